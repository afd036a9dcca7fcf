/*
 * Stand-in for the OneWay SDK's splash callbacks.
 */
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewaySdkError;

public interface OWSplashAdListener {
  void onAdShow();

  void onAdError(OnewaySdkError error, String message);

  void onAdFinish();

  void onAdClick();
}
