/*
 * Stand-in for the TT (Pangle) SDK's reward video implementation: a show plays through at once, once.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

class j implements TTRewardVideoAd {
  RewardAdInteractionListener listener;
  boolean shown;

  @Override
  public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    this.listener = listener;
  }

  @Override
  public void showRewardVideoAd(Activity activity) {
    if (!shown && listener != null) {
      shown = true;
      listener.onAdShow();
      listener.onVideoComplete();
      listener.onAdClose();
    }
  }
}
