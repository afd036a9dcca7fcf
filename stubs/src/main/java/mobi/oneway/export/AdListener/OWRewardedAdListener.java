/*
 * Stand-in for the OneWay SDK's reward ad callbacks.
 */
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public interface OWRewardedAdListener {
  void onAdReady();

  void onAdShow(String placementId);

  void onAdClick(String placementId);

  void onAdClose(String placementId, OnewayAdCloseType closeType);

  void onAdFinish(String placementId, OnewayAdCloseType closeType, String customData);

  void onSdkError(OnewaySdkError error, String placementId);
}
