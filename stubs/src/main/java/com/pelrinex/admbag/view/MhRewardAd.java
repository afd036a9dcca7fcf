/*
 * Stand-in for the reward ad of the maker's own ad SDK (com.pelrinex.admbag): an empty ad id fails,
 * any other loads at once, and a show plays through at once.
 */
package com.pelrinex.admbag.view;

import android.content.Context;

public class MhRewardAd {
  public interface RewardAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdFailed(String mhError);

    void onAdClose();

    void onAdVideoComplete();

    void onVideoCached();
  }

  final String adId;
  final RewardAdListener listener;
  int type;
  boolean ready;

  public MhRewardAd(Context context, String adId, RewardAdListener listener) {
    this.adId = adId;
    this.listener = listener;
  }

  public void loadAd(int type) {
    this.type = type;
    if (adId.isEmpty()) {
      listener.onAdFailed("mh" + type + ", no ad id");
      return;
    }
    ready = true;
    listener.onAdReady();
    listener.onVideoCached();
  }

  public void showRewardVideo() {
    if (ready) {
      ready = false;
      listener.onAdShow();
      listener.onAdVideoComplete();
      listener.onAdClose();
    }
  }

  public void destroy() {
    ready = false;
  }
}
