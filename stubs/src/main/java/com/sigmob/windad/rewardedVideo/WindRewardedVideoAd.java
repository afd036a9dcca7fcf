/*
 * Stand-in for the Sigmob SDK's shared reward video ad: an empty placement id fails to load, any
 * other loads at once and is ready until it is shown or the ad is destroyed.
 */
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.content.Context;

import com.sigmob.windad.WindAdError;

import java.util.HashSet;
import java.util.Set;

public class WindRewardedVideoAd {
  private static final WindRewardedVideoAd sharedInstance = new WindRewardedVideoAd();
  final Set<String> ready = new HashSet<>();
  WindRewardedVideoAdListener listener;

  public static WindRewardedVideoAd sharedInstance() {
    return sharedInstance;
  }

  public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
    this.listener = listener;
  }

  public void loadAd(WindRewardAdRequest request) {
    String id = request.getPlacementId();
    if (id.isEmpty()) {
      listener.onVideoAdLoadError(new WindAdError(600100, "placement id is empty"), id);
      return;
    }
    ready.add(id);
    listener.onVideoAdLoadSuccess(id);
    listener.onVideoAdPreLoadSuccess(id);
  }

  public boolean isReady(String placementId) {
    return ready.contains(placementId);
  }

  public void show(Activity activity, WindRewardAdRequest request) {
    String id = request.getPlacementId();
    if (ready.remove(id)) {
      listener.onVideoAdPlayStart(id);
      listener.onVideoAdPlayEnd(id);
      listener.onVideoAdClosed(new WindRewardInfo(), id);
    }
  }

  public void onDestroy(Context context) {
    ready.clear();
  }
}
