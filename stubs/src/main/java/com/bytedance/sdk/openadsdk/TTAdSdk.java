/*
 * Stand-in for the TT (Pangle) SDK's entry point: init once with an app id, then hand out the manager.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
  private static TTAdManager manager;

  public static void init(Context context, String appId) {
    manager = new TTAdManager(appId);
  }

  public static TTAdManager getAdManager() {
    return manager;
  }
}
