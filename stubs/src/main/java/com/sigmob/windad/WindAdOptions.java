/*
 * Stand-in for the Sigmob SDK's start options: an app id and key.
 */
package com.sigmob.windad;

public class WindAdOptions {
  final String appId;
  final String appKey;

  public WindAdOptions(String appId, String appKey) {
    this.appId = appId;
    this.appKey = appKey;
  }
}
