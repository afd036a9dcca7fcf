/*
 * Stand-in for the splash ad of the maker's own ad SDK (com.pelrinex.admbag): an empty ad id fails;
 * any other is ready at once, and once the app has put this view in its container it shows for 3 s.
 */
package com.pelrinex.admbag.view;

import android.content.Context;

public class MhSplashAd extends AdView {
  public interface SplashAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdFailed(String msg);

    void onAdClose();

    void onAdDismiss();
  }

  final String adId;
  final SplashAdListener listener;
  int type;

  public MhSplashAd(Context context, String adId, SplashAdListener listener) {
    super(context);
    this.adId = adId;
    this.listener = listener;
  }

  public void loadAd(int type) {
    this.type = type;
    if (adId.isEmpty()) {
      listener.onAdFailed("mh" + type + ", no ad id");
      return;
    }
    listener.onAdReady();
    listener.onAdShow();
    splash(this, new Runnable() {
      @Override
      public void run() {
        listener.onAdDismiss();
      }
    });
  }
}
