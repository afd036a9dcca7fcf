/*
 * Holds the fully qualified class names and method names of the TT and GDT SDK types as strings,
 * so that the classes and methods can be looked up at run time with Class.forName and getMethod.
 * MhAdManagerHolder pairs ClassName1 with method1 and method2.
 */
package com.pelrinex.bag.config;

/**
 * Class and method names of the platforms that are reached by reflection.
 */
public class AdConstant {
  /**
   * Prefix of every TT name below. Nested types are written with '$', the binary name that
   * Class.forName needs for a member class.
   */
  private static final String TT = "com.bytedance.sdk.openadsdk.";

  public static final String ClassName1 = TT + "TTAdSdk";
  public static final String ClassName2 = TT + "TTAdNative";
  public static final String ClassName3 = TT + "TTAdNative$RewardVideoAdListener";
  public static final String ClassName4 = TT + "TTRewardVideoAd";
  public static final String ClassName5 = TT + "TTRewardVideoAd$RewardAdInteractionListener";
  /**
   * The GDT names live in their own packages, so they are spelled out in full.
   */
  public static final String ClassName6 = "com.qq.e.ads.rewardvideo.RewardVideoAD";
  public static final String ClassName7 = "com.qq.e.ads.rewardvideo.RewardVideoADListener";
  public static final String ClassName8 = TT + "TTAdManager";
  public static final String ClassName9 = TT + "AdSlot";
  public static final String ClassName10 = TT + "TTAdNative$SplashAdListener";
  public static final String ClassName11 = TT + "TTSplashAd";
  public static final String ClassName12 = TT + "TTSplashAd$AdInteractionListener";
  public static final String ClassName13 = "com.qq.e.ads.splash.SplashAD";
  public static final String ClassName14 = "com.qq.e.ads.splash.SplashADListener";

  /**
   * getMethod matches these names exactly, case included, against the public methods of the class
   * they are looked up on.
   */
  public static final String method1 = "init";
  public static final String method2 = "getAdManager";
  public static final String method3 = "createAdNative";
  public static final String method4 = "setRewardAdInteractionListener";
  public static final String method5 = "loadRewardVideoAd";
  public static final String method6 = "loadAD";
  public static final String method7 = "showAD";
  public static final String method8 = "showRewardVideoAd";
  public static final String method9 = "setSplashInteractionListener";
  public static final String method10 = "loadSplashAd";
  public static final String method11 = "fetchAndShowIn";
}
