/*
 * Stand-in for the Sigmob SDK's entry point: it keeps the options that the app started it with.
 */
package com.sigmob.windad;

import android.content.Context;

public class WindAds {
  private static final WindAds sharedAds = new WindAds();
  WindAdOptions options;

  public static WindAds sharedAds() {
    return sharedAds;
  }

  public boolean startWithOptions(Context context, WindAdOptions options) {
    this.options = options;
    return true;
  }
}
