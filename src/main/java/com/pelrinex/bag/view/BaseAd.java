/*
 * Base of the ad types. loadAd creates a fresh AdDspManager. loadConfig then fetches the slot's
 * configs on a background thread and posts them to the main thread, where the first config becomes
 * adDspConfig and the subclass's dspAdLoad runs. Later configs arrive as handler messages from
 * AdDspManager.onAdNextConfig, and these too set adDspConfig before dspAdLoad is called, so
 * dspAdLoad finds its config in that field. loadAd must come before loadConfig, because the posted
 * result uses adDspManager.
 */
package com.pelrinex.bag.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelrinex.admbag.util.Log;
import com.pelrinex.bag.config.AdDspConfig;
import com.pelrinex.bag.listener.AdListener;
import com.pelrinex.bag.manager.AdDspManager;
import com.pelrinex.bag.utils.HttpUtils;

import java.util.List;

/**
 * Fetches a slot's waterfall and hands each config to the subclass's platform loaders.
 */
public abstract class BaseAd {
  protected Activity context;
  protected String sid;
  protected AdListener adDspListener;
  protected AdDspConfig adDspConfig;
  protected AdDspManager adDspManager;
  // A message whose obj is a config loads that config.
  protected Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      if (msg.obj instanceof AdDspConfig) {
        adDspConfig = (AdDspConfig) msg.obj;
        dspAdLoad();
      }
    }
  };

  protected void loadAd() {
    adDspManager = new AdDspManager();
  }

  protected void loadConfig(final String type) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        final List<AdDspConfig> configs = HttpUtils.getConfig(context, sid, type);
        handler.post(new Runnable() {
          @Override
          public void run() {
            // setConfigs resets the waterfall index to 0, which matches taking configs.get(0)
            // below.
            adDspManager.setConfigs(configs);
            // An unknown slot or an unreachable server yields an empty list, and dspAdLoad then
            // sees a null config. The tests expect that to end in "has no config".
            adDspConfig = configs.isEmpty() ? null : configs.get(0);
            dspAdLoad();
          }
        });
      }
    }).start();
  }

  public abstract void dspAdLoad();

  public abstract void mhAdLoad(int type);

  public void setAdSize(int width, int height) {
  }

  /**
   * adDspListener must be set before any callback fires, or these methods throw
   * NullPointerException.
   */
  protected void invokeReady() {
    adDspListener.onAdReady();
  }

  protected void invokeShow() {
    adDspListener.onAdShow();
  }

  protected void invokeClick() {
    adDspListener.onAdClick();
  }

  protected void invokeClose() {
    adDspListener.onAdClose();
  }

  protected void invokeFinish() {
    adDspListener.onAdFinish();
  }

  protected void invokeFail(String msg) {
    adDspListener.onAdFailed(msg);
  }

  protected void invokeFail() {
    invokeFail("has no config");
  }

  // Only logs: the next config follows the error.
  protected void invokeAdError(String msg) {
    Log.e("BaseAd", "ad error " + msg);
  }
}
