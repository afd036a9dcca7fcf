/*
 * Stand-in for the TT (Pangle) SDK's loader: an empty code id fails through onError, any other loads
 * at once.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdNative {
  public interface RewardVideoAdListener {
    void onError(int code, String message);

    void onRewardVideoAdLoad(TTRewardVideoAd ad);

    void onRewardVideoCached();
  }

  public interface SplashAdListener {
    void onError(int code, String message);

    void onSplashAdLoad(TTSplashAd ad);
  }

  final Context context;

  TTAdNative(Context context) {
    this.context = context;
  }

  /**
   * Answers at once; the real SDK answers after loading.
   */
  public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
    if (slot.a.isEmpty()) {
      listener.onError(40006, "code id is empty");
      return;
    }
    listener.onRewardVideoAdLoad(new j());
    listener.onRewardVideoCached();
  }

  public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
    if (slot.a.isEmpty()) {
      listener.onError(40006, "code id is empty");
      return;
    }
    listener.onSplashAdLoad(new TTSplashAd(context));
  }
}
