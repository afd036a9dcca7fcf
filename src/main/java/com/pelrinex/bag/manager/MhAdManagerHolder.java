/*
 * Starts the ad SDKs. TT is started by reflection: its entry class and its init and manager-getter
 * methods are found by the names in AdConstant. OneWay and Sigmob are started by direct calls. A
 * static flag makes TT's init run only once per process, and get reaches the TT manager through
 * the same entry class.
 */
package com.pelrinex.bag.manager;

import android.app.Activity;
import android.content.Context;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.pelrinex.bag.config.AdConstant;

import mobi.oneway.export.OnewaySdk;

/**
 * Starts the platforms' SDKs. TT is reached by reflection only.
 */
public class MhAdManagerHolder {
  /**
   * Set only after invoke returns, so an init that throws leaves it false and the next call tries
   * again.
   */
  private static boolean sInit;

  public static void init(Context context, String appId) throws Exception {
    if (!sInit) {
      // The methods are static, so invoke takes null as its receiver. A missing class or method,
      // or an error thrown inside init, comes out of this method as the checked exception.
      Class.forName(AdConstant.ClassName1).getMethod(AdConstant.method1, Context.class, String.class)
          .invoke(null, context, appId);
      sInit = true;
    }
  }

  public static Object get() throws Exception {
    return Class.forName(AdConstant.ClassName1).getMethod(AdConstant.method2).invoke(null);
  }

  public static void initOw(Activity activity, String appId) {
    OnewaySdk.configure(activity, appId);
  }

  public static void initSigMob(Context context, String appId, String appKey) {
    WindAds.sharedAds().startWithOptions(context, new WindAdOptions(appId, appKey));
  }
}
