/*
 * Stand-in for the TT (Pangle) SDK's manager: it creates the loaders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
  final String appId;

  TTAdManager(String appId) {
    this.appId = appId;
  }

  public TTAdNative createAdNative(Context context) {
    return new TTAdNative(context);
  }
}
