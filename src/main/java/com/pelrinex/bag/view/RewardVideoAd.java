/*
 * Loads and shows one rewarded video ad and picks the ad SDK at load time from the platform in
 * adDspConfig. Each branch builds that SDK's ad object, keeps it in rewardView and maps the SDK's
 * callbacks onto the shared invokeReady/Show/Click/Close/Finish/Fail helpers and the
 * RewardAdListener extras. When a branch reports an error, it usually hands over to
 * adDspManager.onAdNextConfig so the next config can be tried. showRewardVideo and destroy later
 * test the runtime type of rewardView to reach the right SDK, so they only work after a load has
 * stored an object there.
 */
package com.pelrinex.bag.view;

import android.app.Activity;
import android.content.Context;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;
import com.pelrinex.admbag.util.Log;
import com.pelrinex.admbag.view.AdView;
import com.pelrinex.admbag.view.MhRewardAd;
import com.pelrinex.bag.config.AdConstant;
import com.pelrinex.bag.listener.RewardAdListener;
import com.pelrinex.bag.manager.MhAdManagerHolder;
import com.pelrinex.bag.utils.HttpUtils;
import com.pelrinex.bag.utils.RfUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class RewardVideoAd extends BaseAd{
  public static final String TAG = "RewardVideoAd";
  /**
   * Holds the loaded ad of whichever branch ran last: an MhRewardAd, an OWRewardedAd, a
   * WindRewardAdRequest, the object built for the GDT branch, or the object delivered by the TT
   * load callback. Later calls dispatch on its type.
   */
  Object rewardView;
  /**
   * Read only when the TT branch builds its slot. Changing it later has no effect on a slot that
   * has already been built.
   */
  int orientation = 1;

  public RewardVideoAd(final Activity context, String sid,
      RewardAdListener adListener) {
    // The listener, context and sid are assigned before loadConfig and super.loadAd run, so any
    // callback reached during that loading already sees them.
    this.adDspListener = adListener;
    this.context = context;
    this.sid = sid;
    Log.d(TAG, "RewardVideoAd init");

    try {
      // A failed preload is ignored, and construction still goes on to load the config.
      AdView.preLoad(context);
    } catch (Exception e) {
    }

    loadConfig("reward");
    super.loadAd();
  }

  public void setOrientation(int orientation) {
    this.orientation = orientation;
  }

  /**
   * Overrides the base hook that starts a load from the current config. With no config it fails at
   * once, and unknown platforms fall back to MhRewardAd.
   */
  @Override
  public void dspAdLoad() {
    if (adDspConfig != null) {
      Log.d(TAG, adDspConfig.ad_id);
      // platform ids: 40 GDT, 62 TT, 82 OneWay, 80 Sigmob, 1 SAAS
      switch (adDspConfig.adPlatForm) {
        case GDT:
          Log.d(TAG, "GDT way");
          gdtInvokeAdLoad();
          break;
        case TT:
          Log.d(TAG, "TT way");
          tTInvokeAdLoad();
          break;

        case ONEWAY:
          Log.d(TAG, "ONE way");
          owAdLoad();
          break;
        case SIGMOB:
          Log.d(TAG, "SM way");
          smAdLoad();
          break;
        case SAAS:
          Log.d(TAG, "SAAS way");
          // SAAS loads MhRewardAd with type 1, while the default case uses type 0.
          mhAdLoad(1);
          break;
        default:
          mhAdLoad(0);
          break;
      }
    } else {
      invokeFail("has no config");
    }
  }

  /**
   * Any throwable here ends the method without a callback and without trying the next config.
   */
  private void owAdLoad() {
    try {
      Log.d(TAG, adDspConfig.app_id);
      MhAdManagerHolder.initOw(context, adDspConfig.app_id);
      OWRewardedAdListener owRewardedAdListener = new OWRewardedAdListener() {
        @Override
        public void onAdReady() {
          // Ready and cached are reported together, because this branch has only one readiness
          // callback.
          invokeReady();
          if(adDspListener instanceof RewardAdListener){
            ((RewardAdListener)adDspListener).onVideoCached();
          }
        }

        @Override
        public void onAdShow(String placementId) {
          invokeShow();
        }

        @Override
        public void onAdClick(String placementId) {
          invokeClick();
        }

        @Override
        public void onAdClose(String placementId, OnewayAdCloseType closeType) {
          invokeClose();
        }

        @Override
        public void onAdFinish(String placementId, OnewayAdCloseType closeType, String customData) {
          invokeFinish();
        }

        @Override
        public void onSdkError(OnewaySdkError error, String placementId) {
         // The failure reason sent on is "ow," plus the placement id, for example "ow,p1".
         adDspManager.onAdNextConfig("ow," + placementId,adDspListener,handler);

        }
      };
      HttpUtils.reportEvent(context,"9",adDspConfig);
      rewardView = new OWRewardedAd(context,adDspConfig.ad_id,owRewardedAdListener);
      ((OWRewardedAd)rewardView).loadAd();

    } catch (Throwable e) {
    }
  }

  /**
   * The Sigmob listener is set on the SDK's shared instance, so each load replaces whatever
   * listener a previous load registered.
   */
  private void smAdLoad() {
    try {
      Log.d(TAG, adDspConfig.app_id);
      MhAdManagerHolder.initSigMob(context, adDspConfig.app_id,adDspConfig.app_Key);
      WindRewardedVideoAd xWindRewardedVideoAd = WindRewardedVideoAd.sharedInstance();

      WindRewardedVideoAdListener xWindRewardedVideoAdListener = new WindRewardedVideoAdListener() {
        @Override
        public void onVideoAdLoadSuccess(String s) {
          // In this branch a full load means the video is cached, while a preload success is what
          // marks the ad ready.
          if(adDspListener instanceof RewardAdListener) {
            ((RewardAdListener) adDspListener).onVideoCached();
          }
        }

        @Override
        public void onVideoAdPreLoadSuccess(String s) {
          invokeReady();
        }

        @Override
        public void onVideoAdPreLoadFail(String s) {
          adDspManager.onAdNextConfig(s,adDspListener,handler);
        }

        @Override
        public void onVideoAdPlayStart(String s) {
          invokeShow();
        }

        @Override
        public void onVideoAdPlayEnd(String s) {
          invokeFinish();
        }

        @Override
        public void onVideoAdClicked(String s) {
          invokeClick();
        }

        @Override
        public void onVideoAdClosed(WindRewardInfo windRewardInfo, String s) {
          invokeClose();
        }

        @Override
        public void onVideoAdLoadError(WindAdError e, String s) {
          // The error code and message are joined, so code 600 with message "timeout" becomes
          // "sig600,timeout".
          adDspManager.onAdNextConfig("sig"+ e.getErrorCode() + "," + e.getMessage(),adDspListener,handler);
        }

        @Override
        public void onVideoAdPlayError(WindAdError e, String s) {
          // A playback error fails the ad outright instead of moving to the next config.
          invokeFail("sig VideoError");
        }
      };
      xWindRewardedVideoAd.setWindRewardedVideoAdListener(xWindRewardedVideoAdListener);
      // The request object is stored as rewardView so show and destroy can later read its
      // placement id.
      rewardView = new WindRewardAdRequest(adDspConfig.ad_id, "", null);
      HttpUtils.reportEvent(context,"9",adDspConfig);
      xWindRewardedVideoAd.loadAd((WindRewardAdRequest) rewardView);
    } catch (Throwable e) {
    }
  }

  /**
   * Every TT class and method is reached through reflection, with names taken from AdConstant. Any
   * throwable from the setup moves on to the next config.
   */
  private void tTInvokeAdLoad() {
    try {
      String adId = adDspConfig.ad_id;
      int width = 640;
      int height = 320;
      MhAdManagerHolder.init(context, adDspConfig.app_id);
      // The native ad loader is obtained by invoking AdConstant.method3 on the holder returned by
      // MhAdManagerHolder.get(), which follows init with the app id.
      Object adNative = Class
          .forName(AdConstant.ClassName8).getMethod(AdConstant.method3,
              Context.class)
          .invoke(MhAdManagerHolder.get(), context);
      Class adSlotClass = Class.forName(AdConstant.ClassName9);
      Constructor adSlotConstructor = adSlotClass.getDeclaredConstructor();
      adSlotConstructor.setAccessible(true);
      Object adSlot = adSlotConstructor.newInstance();
      // The ad id, true, the orientation and the 640 by 320 size are written into the slot through
      // RfUtil.setField. The slot's no-arg constructor is made accessible first.
      RfUtil.setField("a", adSlot, adId);
      RfUtil.setField("g", adSlot, true);
      RfUtil.setField("l", adSlot, orientation);
      RfUtil.setField("b", adSlot, width);
      RfUtil.setField("c", adSlot, height);
      HttpUtils.reportEvent(context,"9",adDspConfig);
      Class adNativeClass = Class
          .forName(AdConstant.ClassName2);
      Class loadListenerClass = Class.forName(AdConstant.ClassName3);
      // A dynamic proxy implements the load-listener interface. It dispatches on method name,
      // ignores names it does not handle, and returns null for every call.
      Object loadListener = Proxy.newProxyInstance(loadListenerClass.getClassLoader(),
          new Class[]{loadListenerClass}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args)
                throws Throwable {
              Log.d(TAG, method.getName());

              if (method.getName().equals("onRewardVideoCached")) {
                if(adDspListener instanceof RewardAdListener) {
                  ((RewardAdListener) adDspListener).onVideoCached();
                }
              } else if (method.getName().equals("onRewardVideoAdLoad")) {
                // The first callback argument becomes rewardView, so a later showRewardVideo works
                // on this loaded object.
                rewardView = args[0];
                invokeReady();
                try {
                  Class listener = Class
                      .forName(AdConstant.ClassName5);
                  // A second proxy handles interaction callbacks and is attached to the loaded
                  // object through AdConstant.ClassName4 and method4.
                  Object adListener = Proxy.newProxyInstance(listener
                          .getClassLoader(), new Class[]{listener},
                      new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args)
                            throws Throwable {
                          if (method.getName().equals("onAdShow")) {
                            invokeShow();
                          } else if (method.getName().equals("onAdVideoBarClick")) {
                            invokeClick();
                          } else if (method.getName().equals("onAdClose")) {
                            invokeClose();
                          } else if (method.getName().equals("onVideoComplete")) {
                            // 视频播放完成
                            if(adDspListener instanceof RewardAdListener) {
                              ((RewardAdListener) adDspListener).onAdVideoComplete();
                            }
                          } else if (method.getName().equals("onVideoError")) {
                            invokeFail("VideoError");

                          } else if (method.getName().equals("onSkippedVideo")) {
                            // A skipped video is reported as finished, not as closed.
                            invokeFinish();
                          }
                          return null;
                        }
                      });
                  Class.forName(AdConstant.ClassName4).getMethod(AdConstant.method4, listener).invoke(
                      rewardView, adListener);

                } catch (NoSuchMethodException e) {
                  // A failure to attach the interaction listener is only printed, and the ad stays
                  // marked ready.
                  e.printStackTrace();
                } catch (IllegalAccessException e) {
                  e.printStackTrace();
                } catch (InvocationTargetException e) {
                  e.printStackTrace();
                }

              } else if (method.getName().equals("onError")) {
                // The first two callback arguments are joined with a comma, so code 40001 with
                // message "no fill" becomes "40001,no fill".
                adDspManager.onAdNextConfig(args[0] + "," + args[1],adDspListener,handler);
              }
              return null;
            }
          });
      adNativeClass.getMethod(AdConstant.method5, adSlotClass, loadListenerClass).invoke( adNative, adSlot, loadListener);
    } catch (Throwable e) {

      e.printStackTrace();
      adDspManager.onAdNextConfig("tt, error ",adDspListener,handler);
    }
  }

  /**
   * The GDT branch builds the ad through its constructor with the context, app id, ad id and a
   * proxy listener, then starts loading by invoking method6.
   */
  private void gdtInvokeAdLoad() {

    try {
      HttpUtils.reportEvent(context,"9",adDspConfig);
      Class rewardVideoADClass = Class.forName(AdConstant.ClassName6);
      Class listenerClass = Class.forName(AdConstant.ClassName7);
      Constructor rewardvideoAdConstructor = rewardVideoADClass.getConstructor(Context.class, String.class, String.class, listenerClass);
      Object listener = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class<?>[]{listenerClass}, new InvocationHandler() {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
          if (method.getName().equals("onADLoad")) {
            invokeReady();
          } else if (method.getName().equals("onVideoCached")) {
            if (adDspListener instanceof RewardAdListener) {
              ((RewardAdListener) adDspListener).onVideoCached();
            }
          } else if (method.getName().equals("onADShow")) {

          } else if (method.getName().equals("onADExpose")) {
            invokeShow();
          } else if (method.getName().equals("onReward")) {
          } else if (method.getName().equals("onADClick")) {
            invokeClick();
          } else if (method.getName().equals("onVideoComplete")) {
            if (adDspListener instanceof RewardAdListener) {
              ((RewardAdListener) adDspListener).onAdVideoComplete();
            }
          } else if (method.getName().equals("onADClose")) {
            invokeClose();
          } else if (method.getName().equals("onError")) {
            // The failure reason is read from fields a and b of the error argument and joined with
            // a comma.
            adDspManager.onAdNextConfig(RfUtil.getField("a", args[0]) + "," + RfUtil.getField("b", args[0]),adDspListener, handler);
          }
          return null;
        }
      });
      rewardView = rewardvideoAdConstructor.newInstance(context, adDspConfig.app_id, adDspConfig.ad_id, listener);
      rewardVideoADClass.getMethod(AdConstant.method6).invoke(rewardView);
    } catch (Exception e) {
      // A reflection failure here calls invokeFail with the exception message and does not try the
      // next config.
      invokeFail(e.getMessage());
    }
  }

  /**
   * adType reaches MhRewardAd.loadAd unchanged: 1 when called from the SAAS case and 0 from the
   * default case.
   */
  @Override
  public void mhAdLoad(int adType) {
    Log.d(TAG, "MH way");
    HttpUtils.reportEvent(context,"9",adDspConfig);
    rewardView = new MhRewardAd(context, adDspConfig.ad_id, new MhRewardAd
        .RewardAdListener() {

      @Override
      public void onAdReady() {
        invokeReady();
      }

      @Override
      public void onAdShow() {
        invokeShow();
      }

      @Override
      public void onAdClick() {
        invokeClick();
      }

      @Override
      public void onAdFailed(String mhError) {
       // The error string from MhRewardAd is passed on unchanged as the reason for moving to the
       // next config.
       adDspManager.onAdNextConfig(mhError,adDspListener,handler);
      }

      @Override
      public void onAdClose() {
        invokeClose();
      }

      @Override
      public void onAdVideoComplete() {
        if (adDspListener instanceof RewardAdListener) {
          ((RewardAdListener) adDspListener).onAdVideoComplete();
        }
      }

      @Override
      public void onVideoCached() {
        if (adDspListener instanceof RewardAdListener) {
          ((RewardAdListener) adDspListener).onVideoCached();
        }
      }
    });
    ((MhRewardAd)rewardView).loadAd(adType);
  }

  /**
   * Calls the show method that matches the type of rewardView. Nothing happens if no load has
   * stored an object yet, and any throwable is only printed.
   */
  public void showRewardVideo() {
    Log.d(TAG, "RewardVideoAd showRewardVideo ");
    try {
      if (rewardView != null) {
        if (rewardView instanceof MhRewardAd) {
          ((MhRewardAd)rewardView).showRewardVideo();
        } else if (rewardView.getClass().getName().equals(AdConstant.ClassName6)) {
          Class rewardVideoADClass = Class.forName(AdConstant.ClassName6);
          rewardVideoADClass.getMethod(AdConstant.method7).invoke(rewardView);
        } else if (rewardView.getClass().getSimpleName().equals("j")) {
          Class.forName(AdConstant.ClassName4)
              .getMethod(AdConstant.method8, Activity.class).invoke(rewardView,context);
        } else if (rewardView instanceof OWRewardedAd){
          ((OWRewardedAd)rewardView).show(context);
        } else if (rewardView instanceof WindRewardAdRequest){
          WindRewardedVideoAd xWindRewardedVideoAd = WindRewardedVideoAd.sharedInstance();
          // If the placement is not ready, the request is only logged and no callback reaches the
          // listener.
          if(xWindRewardedVideoAd.isReady(((WindRewardAdRequest) rewardView).getPlacementId())){
              xWindRewardedVideoAd.show(context, (WindRewardAdRequest)rewardView);
          }else {
            Log.d("Ad not Ready [ " + ((WindRewardAdRequest) rewardView).getPlacementId() + " ]");
          }
        }
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Only MhRewardAd, OWRewardedAd and Sigmob requests are released. Objects from the GDT or TT
   * branch are left as they are, and any throwable is swallowed.
   */
  public void destroy(){
    try{
      if (rewardView != null) {
        if (rewardView instanceof MhRewardAd) {
          ((MhRewardAd)rewardView).destroy();
        } else if (rewardView instanceof OWRewardedAd){
          ((OWRewardedAd)rewardView).destory();
        } else if (rewardView instanceof WindRewardAdRequest){
          WindRewardedVideoAd xWindRewardedVideoAd = WindRewardedVideoAd.sharedInstance();
          // This call goes to the shared instance, so it affects that instance as a whole and not
          // only this request.
          xWindRewardedVideoAd.onDestroy(context);
        }
      }
    }catch (Throwable e){

    }
  }


}
