/*
 * Stand-in for the Sigmob SDK's splash ad: an empty placement id fails to present; any other puts a
 * plain view into the container at once, shows it for 3 s, then closes.
 */
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.pelrinex.admbag.view.AdView;
import com.sigmob.windad.WindAdError;

public class WindSplashAD {
  public WindSplashAD(Activity activity, ViewGroup container, WindSplashAdRequest request,
      final WindSplashADListener listener) {
    if (request.placementId.isEmpty()) {
      listener.onSplashAdFailToPresent(new WindAdError(600100, "placement id is empty"), request.placementId);
      return;
    }
    AdView view = new AdView(activity);
    container.addView(view);
    listener.onSplashAdSuccessPresentScreen();
    AdView.splash(view, new Runnable() {
      @Override
      public void run() {
        listener.onSplashClosed();
      }
    });
  }
}
