/*
 * Stand-in for the Sigmob SDK's reward ad request: a placement id, a user id and options.
 */
package com.sigmob.windad.rewardedVideo;

import java.util.Map;

public class WindRewardAdRequest {
  final String placementId;
  final String userId;
  final Map<String, Object> options;

  public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
    this.placementId = placementId;
    this.userId = userId;
    this.options = options;
  }

  public String getPlacementId() {
    return placementId;
  }
}
