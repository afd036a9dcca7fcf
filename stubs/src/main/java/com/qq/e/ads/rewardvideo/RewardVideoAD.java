/*
 * Stand-in for the GDT SDK's reward video: an empty position id fails through onError, any other
 * loads at once; a show plays through at once, once.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
  final String appId;
  final String posId;
  final RewardVideoADListener listener;
  boolean ready;

  public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
    this.appId = appId;
    this.posId = posId;
    this.listener = listener;
  }

  public void loadAD() {
    if (posId.isEmpty()) {
      listener.onError(new AdError(4001, "position id is empty"));
      return;
    }
    ready = true;
    listener.onADLoad();
    listener.onVideoCached();
  }

  public void showAD() {
    if (ready) {
      ready = false;
      listener.onADShow();
      listener.onADExpose();
      listener.onVideoComplete();
      listener.onADClose();
    }
  }
}
