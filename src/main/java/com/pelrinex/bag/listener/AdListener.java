package com.pelrinex.bag.listener;

/**
 * The callbacks that every ad type gives the app.
 */
public interface AdListener {
  void onAdReady();

  void onAdShow();

  void onAdClick();

  void onAdClose();

  void onAdFinish();

  /**
   * reason is the last config's error, or "has no config" for a slot without configs.
   */
  void onAdFailed(String reason);
}
