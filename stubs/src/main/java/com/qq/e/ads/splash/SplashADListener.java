/*
 * Stand-in for the GDT SDK's splash callbacks.
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * Unlike the GDT SDK's listener, this lacks onADClicked and onADTick.
 */
public interface SplashADListener {
  void onADLoaded();

  void onADPresent();

  void onADExposure();

  void onADDismissed();

  void onNoAD(AdError error);
}
