/*
 * Stand-in for the TT (Pangle) SDK's loaded reward video.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd {
  interface RewardAdInteractionListener {
    void onAdShow();

    void onVideoComplete();

    void onAdClose();
  }

  void setRewardAdInteractionListener(RewardAdInteractionListener listener);

  void showRewardVideoAd(Activity activity);
}
