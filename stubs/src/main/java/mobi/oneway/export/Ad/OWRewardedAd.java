/*
 * Stand-in for the OneWay SDK's reward ad: an empty placement id fails to load, any other loads at
 * once; a show plays through at once, unless the ad is not ready or was destroyed.
 */
package mobi.oneway.export.Ad;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWRewardedAd {
  final String placementId;
  final OWRewardedAdListener listener;
  boolean ready;

  public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
    this.placementId = placementId;
    this.listener = listener;
  }

  public void loadAd() {
    if (placementId.isEmpty()) {
      listener.onSdkError(OnewaySdkError.INVALID_PLACEMENT, placementId);
      return;
    }
    ready = true;
    listener.onAdReady();
  }

  public void show(Activity activity) {
    if (ready) {
      ready = false;
      listener.onAdShow(placementId);
      listener.onAdFinish(placementId, OnewayAdCloseType.COMPLETED, null);
      listener.onAdClose(placementId, OnewayAdCloseType.COMPLETED);
    }
  }

  public void destory() {
    ready = false;
  }
}
