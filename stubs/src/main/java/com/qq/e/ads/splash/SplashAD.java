/*
 * Stand-in for the GDT SDK's splash ad: an empty position id gives onNoAD; any other puts a plain
 * view into the container at once, shows it for 3 s, then is dismissed.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.pelrinex.admbag.view.AdView;
import com.qq.e.comm.util.AdError;

public class SplashAD {
  final Activity activity;
  final View skipView;
  final String appId;
  final String posId;
  final SplashADListener listener;
  final int fetchDelay;

  public SplashAD(Activity activity, View skipView, String appId, String posId,
      SplashADListener listener, int fetchDelay) {
    this.activity = activity;
    this.skipView = skipView;
    this.appId = appId;
    this.posId = posId;
    this.listener = listener;
    this.fetchDelay = fetchDelay;
  }

  /**
   * This stub ignores fetchDelay, which the GDT SDK uses as its fetch timeout.
   */
  public void fetchAndShowIn(ViewGroup container) {
    if (posId.isEmpty()) {
      listener.onNoAD(new AdError(4001, "position id is empty"));
      return;
    }
    AdView view = new AdView(activity);
    container.addView(view);
    listener.onADLoaded();
    listener.onADPresent();
    listener.onADExposure();
    AdView.splash(view, new Runnable() {
      @Override
      public void run() {
        listener.onADDismissed();
      }
    });
  }
}
