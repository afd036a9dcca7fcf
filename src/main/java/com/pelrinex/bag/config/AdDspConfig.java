package com.pelrinex.bag.config;

/**
 * One config of a slot's waterfall, as the ad server gives it.
 */
public class AdDspConfig {
  public String ad_id;
  public String app_id;
  public String app_Key;
  /**
   * HttpUtils never leaves this null: an unlisted platform id gives UNKNOWN.
   */
  public AdPlatForm adPlatForm;
}
