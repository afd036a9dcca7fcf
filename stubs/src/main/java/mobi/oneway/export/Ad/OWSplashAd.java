/*
 * Stand-in for the OneWay SDK's splash ad: an empty placement id fails; any other puts a plain view
 * into the container at once, shows it for 3 s, then finishes.
 */
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.pelrinex.admbag.view.AdView;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWSplashAd {
  final String placementId;

  public OWSplashAd(String placementId) {
    this.placementId = placementId;
  }

  public void show(Activity activity, ViewGroup container, final OWSplashAdListener listener, int fetchDelay) {
    if (placementId.isEmpty()) {
      listener.onAdError(OnewaySdkError.INVALID_PLACEMENT, placementId);
      return;
    }
    AdView view = new AdView(activity);
    container.addView(view);
    listener.onAdShow();
    AdView.splash(view, new Runnable() {
      @Override
      public void run() {
        listener.onAdFinish();
      }
    });
  }
}
