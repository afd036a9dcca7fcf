/*
 * Loads one splash ad into a caller-supplied container, picking an ad network from the platform in
 * adDspConfig and mapping that network's callbacks onto the shared invokeReady, invokeShow,
 * invokeClick, invokeClose, invokeFinish and failure calls. loadInitial stores the container and
 * requests the "splash" config, and dspAdLoad routes to one per-network loader. The Sigmob, Oneway
 * and in-house loaders use vendor classes directly, while the TT and GDT loaders reach theirs only
 * through reflection and dynamic proxies built from names in AdConstant. Network errors go, with
 * the listener and handler, to adDspManager.onAdNextConfig, and each loader sends event "9"
 * through HttpUtils.reportEvent.
 */
package com.pelrinex.bag.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.pelrinex.admbag.util.Log;
import com.pelrinex.admbag.view.AdView;
import com.pelrinex.admbag.view.MhSplashAd;
import com.pelrinex.bag.config.AdConstant;
import com.pelrinex.bag.listener.RewardAdListener;
import com.pelrinex.bag.listener.SplashAdListener;
import com.pelrinex.bag.manager.MhAdManagerHolder;
import com.pelrinex.bag.utils.HttpUtils;
import com.pelrinex.bag.utils.RfUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

/**
 *开屏
 */
public class SplashAd extends BaseAd {

    public static final String TAG = "SplashAd";

    /**
     * Container every loader renders into; in this class only loadInitial assigns it, so
     * loadInitial must run before any network loader touches it.
     */
    ViewGroup viewGroup;

    /**
     * Holds the live ad object of whichever network ran: a WindSplashAD, the GDT splash instance
     * or an MhSplashAd; for TT it holds first the loaded ad and then its splash view, and the
     * Oneway path never sets it.
     */
    Object initialObject;

    /**
     * Passed to the GDT constructor as its View argument; nothing in this class assigns it, so it
     * is null unless set from elsewhere in the package.
     */
    TextView skipView;

    /**
     * Default size in pixels, read only by the TT slot and overridable through setAdSize.
     */
    int height = 1920;
    int width = 1080;
    /**
     * Fetch timeout in milliseconds; Oneway, TT and GDT receive it as is, while Sigmob receives it
     * as whole seconds.
     */
    int fetchDelay = 2000;

    /**
     * Stores the Activity, slot id and listener for later loading and keeps the 2000 ms default
     * delay; the AdView preload is best-effort and its exceptions are swallowed.
     */
    public SplashAd(Activity context, String sid, SplashAdListener adListener) {
        super();
        this.context = context;
        this.sid = sid;
        this.adDspListener = adListener;
        try {
            AdView.preLoad(context);
        } catch (Exception e) {
            // 预加载失败不影响后续流程
        }
    }

    /**
     * Same as the other constructor except that it overrides the fetch delay, given in
     * milliseconds.
     */
    public SplashAd(Activity context, String sid, SplashAdListener adListener, int fetchDelay) {
        this.context = context;
        this.sid = sid;
        this.adDspListener = adListener;
        this.fetchDelay = fetchDelay;
        try {
            AdView.preLoad(context);
        } catch (Exception e) {
            // 预加载失败不影响后续流程
        }
    }

    /**
     * 初始化
     */
    public void loadInitial(ViewGroup viewGroup) {
        // The base load step runs first, then the container is stored, and only then is the
        // "splash" config requested, so the container is in place before the config is fetched.
        super.loadAd();
        if (this.viewGroup != viewGroup) {
            this.viewGroup = viewGroup;
        }
        loadConfig("splash");
    }


    /**
     * 子类实现各个平台初始化
     */
    @Override
    public void dspAdLoad() {
        Log.d(TAG, "dspAdLoad");
        // Without a config there is no platform to route to, so the load fails at once through
        // invokeFail.
        if (null != adDspConfig) {
            switch (adDspConfig.adPlatForm) {
                // SAAS and MH both use the in-house MhSplashAd and differ only in the type passed
                // to loadAd: 1 for SAAS, 0 for MH.
                case SAAS:
                    Log.d("initial channel saas");
                    mhAdLoad(1);
                    break;
                case MH:
                    mhAdLoad(0);
                    break;
                case GDT:
                    Log.d("initial channel gdt");
                    gdtAdLoad();
                    break;
                case TT:
                    Log.d("initial channel tt");
                    tTInitial();
                    break;
                case SIGMOB:
                    Log.d("initial channel sigmob");
                    smAdLoad();
                    break;
                case ONEWAY:
                    Log.d("initial channel oneway");
                    owAdLoad();
                    break;
                // Any other platform value returns without loading anything or calling back.
                default: break;
            }
        } else {
            invokeFail();
        }
    }

    private void owAdLoad() {
        try {
            // Oneway is initialised with the app id and the splash is shown straight into
            // viewGroup; with no separate load event here, onAdShow fires ready and then show.
            MhAdManagerHolder.initOw(context, adDspConfig.app_id);
            OWSplashAd splashAd = new OWSplashAd(adDspConfig.ad_id);
            HttpUtils.reportEvent(context, "9", adDspConfig);
            splashAd.show(context, viewGroup, new OWSplashAdListener() {
                @Override
                public void onAdShow() {
                    invokeReady();
                    invokeShow();
                }

                @Override
                public void onAdError(OnewaySdkError onewaySdkError, String s) {
                    String msg = "oneway, error " + s;
                    Log.d(TAG, msg);
                    // The error is logged and reported first, then its message is handed to
                    // onAdNextConfig with the same listener and handler.
                    invokeAdError(msg);
                    adDspManager.onAdNextConfig(msg, adDspListener, handler);
                }

                @Override
                public void onAdFinish() {
                    invokeFinish();
                }

                @Override
                public void onAdClick() {
                    invokeClick();
                }
            }, fetchDelay);
        } catch (Throwable throwable) {
            // Any Throwable from setup, including a missing Oneway class, ends in invokeFail with
            // its message.
            String msg = "oneway, catch throwable " + throwable.getMessage();
            invokeFail(msg);
        }
    }

    private void smAdLoad() {
        try {
            MhAdManagerHolder.initSigMob(context, adDspConfig.app_id, adDspConfig.app_Key);
            WindSplashAdRequest smRequest = new WindSplashAdRequest(adDspConfig.ad_id, "", null);
            //设置为不自动隐藏广告
            smRequest.setDisableAutoHideAd(true);
            // Sigmob takes the delay in seconds and integer division truncates: 2000 gives 2, 2500
            // gives 2, and anything under 1000 gives 0.
            smRequest.setFetchDelay(fetchDelay / 1000);
            //mh report
            HttpUtils.reportEvent(context, "9", adDspConfig);
            initialObject = new WindSplashAD(context, viewGroup, smRequest, new WindSplashADListener() {
                @Override
                public void onSplashAdSuccessPresentScreen() {
                    // Successful presentation signals ready and then show, in that order.
                    invokeReady();
                    invokeShow();
                }

                @Override
                public void onSplashAdFailToPresent(WindAdError windAdError, String s) {
                    String msg = "sigMob " + windAdError.getErrorCode() + "," + windAdError.getMessage();
                    Log.d(TAG, msg);
                    invokeAdError(msg);
                    adDspManager.onAdNextConfig(msg, adDspListener, handler);
                }

                @Override
                public void onSplashAdClicked() {
                    invokeClick();
                }


                @Override
                public void onSplashClosed() {
                    invokeClose();
                }
            });
        } catch (Throwable throwable) {
            String msg = "oneway, catch throwable " + throwable.getMessage();
            invokeFail(msg);
        }
    }

    @Override
    public void setAdSize(int width, int height) {
        this.height = height;
        this.width = width;
    }

    /**
     * 头条
     */
    private void tTInitial() {
        try {
            // Loads a TT splash wholly by reflection: the native loader comes from the manager
            // instance, a slot object is filled field by field, and both go with a proxy load
            // listener and fetchDelay to the load method named AdConstant.method10.
            String id = adDspConfig.ad_id;
            MhAdManagerHolder.init(context, adDspConfig.app_id);
            //获取TTAdManager实例的方法，用于获取adSlot和TTAdNative
            Object adNative = Class.forName(AdConstant.ClassName8)
                    .getMethod(AdConstant.method3, Context.class)
                    .invoke(MhAdManagerHolder.get(), context);

            //mh report
            HttpUtils.reportEvent(context, "9", adDspConfig);
            // 构建SplashAdRequestParams对象，填写广告位ID
            Class adSlotClass = Class.forName(AdConstant.ClassName9);
            // The no-arg constructor is looked up as declared and made accessible, so it works
            // even when that constructor is not public.
            Constructor constructor = adSlotClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object adSlot = constructor.newInstance();
            // Slot fields are set by name: "a" gets the ad id, "g" gets true, "b" the width and
            // "c" the height, which default to 1080 and 1920.
            RfUtil.setField("a", adSlot, id);
            RfUtil.setField("g", adSlot, true);
            RfUtil.setField("b", adSlot, width);
            RfUtil.setField("c", adSlot, height);
            Class adNativeClass = Class.forName(AdConstant.ClassName2);
            Class loadListenerClass = Class.forName(AdConstant.ClassName10);
            Log.d(TAG, "c1="+AdConstant.ClassName9+"  c2="+AdConstant.ClassName2+"   c3="+AdConstant.ClassName10);

            //SplashAdLoadListener
            Object proxy = Proxy.newProxyInstance(loadListenerClass.getClassLoader(), new Class<?>[]{loadListenerClass}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    // The proxy reacts by method name only, and every call, including ones it
                    // ignores, returns null.
                    Log.d(TAG, method.getName());
                    if (method.getName().equals("onSplashAdLoad")) {
                        // initialObject holds the loaded ad until it is replaced by the splash
                        // view below, when one exists.
                        initialObject = args[0];
                        invokeReady();
                        //拿到广告实体
                        Object ttSplashAd = args[0];
                        //拿到splashView
                        View view = (View) ttSplashAd.getClass().getMethod("getSplashView").invoke(ttSplashAd);
                        //把SplashView 添加到ViewGroup中
                        if (null != view) {
                            initialObject = view;
                            // The container is cleared before adding, so the splash view becomes
                            // its only child.
                            viewGroup.removeAllViews();
                            viewGroup.addView((View) initialObject);
                        } else {
                            Log.e(TAG, "view is null");
                            // With no view the failure is passed on, yet the block below still
                            // attaches the interaction listener to the loaded ad.
                            adDspManager.onAdNextConfig("tt, view is null " + " ", adDspListener, handler);
                        }

                        //设置SplashView的交互监听器
                        try {
                            // A second proxy maps interaction events: show to invokeShow, skip to
                            // invokeClose, click to invokeClick and time-over to invokeFinish.
                            Class splashAdInteractionListener = Class.forName(AdConstant.ClassName12);
                            Object obj = Proxy.newProxyInstance(splashAdInteractionListener.getClassLoader(), new Class<?>[]{splashAdInteractionListener}, new InvocationHandler() {
                                @Override
                                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                    if (method.getName().equals("onAdShow")) {
                                        invokeShow();
                                    } else if (method.getName().equals("onAdSkip")) {
                                        invokeClose();
                                    } else if (method.getName().equals("onAdClicked")) {
                                        invokeClick();
                                    } else if (method.getName().equals("onAdTimeOver")) {
                                        invokeFinish();
                                    }
                                    return null;
                                }
                            });
                            // The setter named AdConstant.method9 is looked up on the ClassName11
                            // type and invoked on the loaded ad with that proxy.
                            Class.forName(AdConstant.ClassName11).getMethod(AdConstant.method9, splashAdInteractionListener).invoke(args[0], obj);
                        } catch (NoSuchMethodException e) {
                            // Only reflective lookup and call failures are caught; they are
                            // printed and loading goes on without interaction callbacks.
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }

                    } else if (method.getName().equals("onError")) {
                        // The first two error arguments are joined with a comma, so code 5 and
                        // message "timeout" give "5,timeout".
                        adDspManager.onAdNextConfig(args[0] + "," + args[1], adDspListener, handler);
                    }
                    return null;
                }
            });
            //invoke splash ad
            adNativeClass.getMethod(AdConstant.method10, adSlotClass, loadListenerClass, int.class).invoke(adNative, adSlot, proxy, fetchDelay);


        } catch (Throwable throwable) {
            // Any failure before the load call is printed, reported through invokeAdError and
            // passed to onAdNextConfig, whereas the Oneway and Sigmob paths end in invokeFail.
            throwable.printStackTrace();
            Log.d(TAG, "tt throwable ");
            invokeAdError("tt throwable ");
            adDspManager.onAdNextConfig("tt throwable ", adDspListener, handler);
        }
    }


    /**
     * 广点通
     */
    private void gdtAdLoad() {
        try {
            // The GDT splash class and listener type are found by name, and the splash is built
            // through the public constructor taking an Activity, a View, app id, ad id, listener
            // and fetch delay.
            Class splashADClass = Class.forName(AdConstant.ClassName13);
            Class listenerClass = Class.forName(AdConstant.ClassName14);
            Constructor constructor = splashADClass.getConstructor(Activity.class, View.class, String.class, String.class, listenerClass, int.class);
            Object proxy = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class<?>[]{listenerClass}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    // Ready fires on onADLoaded but show waits for onADExposure; onADPresent
                    // triggers nothing.
                    if (method.getName().equals("onADLoaded")) {
                        invokeReady();
                    } else if (method.getName().equals("onADPresent")) {

                    } else if (method.getName().equals("onADExposure")) {
                        invokeShow();
                    } else if (method.getName().equals("onADDismissed")) {
                        invokeFinish();
                    } else if (method.getName().equals("onADClicked")) {
                        invokeClick();
                    } else if (method.getName().equals("onNoAD")) {
                        // The no-ad error object is read through its fields "a" and "b", joined
                        // with a comma, to build the message.
                        String msg = "gdt " + RfUtil.getField("a", args[0]) + "," + RfUtil.getField("b", args[0]);
                        Log.d(TAG, msg);
                        invokeAdError(msg);
                        adDspManager.onAdNextConfig(msg, adDspListener, handler);
                    }
                    return null;
                }
            });
            initialObject = constructor.newInstance(context, skipView, adDspConfig.app_id, adDspConfig.ad_id, proxy, fetchDelay);
            //mh report
            HttpUtils.reportEvent(context, "9", adDspConfig);
            // After the report, the stored splash is displayed into viewGroup through the method
            // named AdConstant.method11.
            splashADClass.getMethod(AdConstant.method11, ViewGroup.class).invoke(initialObject, viewGroup);
        } catch (Exception ex) {
            // Only Exception subclasses reach invokeFail here, while the Oneway and Sigmob paths
            // catch every Throwable.
            invokeFail(ex.getMessage());
        }

    }


    @Override
    public void mhAdLoad(int type) {
        // initialObject is assigned before loadAd runs, which onAdReady relies on when it casts it
        // back to MhSplashAd and adds it to the container.
        initialObject = new MhSplashAd(context, adDspConfig.ad_id, new MhSplashAd.SplashAdListener() {
            @Override
            public void onAdReady() {
                invokeReady();
                viewGroup.addView((MhSplashAd) initialObject);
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
            public void onAdFailed(String msg) {
                // Unlike the other networks, a failure here skips invokeAdError and goes straight
                // to onAdNextConfig with the message.
                adDspManager.onAdNextConfig(msg, adDspListener, handler);
            }

            @Override
            public void onAdClose() {
                invokeClose();
            }

            @Override
            public void onAdDismiss() {
                invokeFinish();
            }
        });
        //mh report
        HttpUtils.reportEvent(context, "9", adDspConfig);
        ((MhSplashAd) initialObject).loadAd(type);

    }


}
