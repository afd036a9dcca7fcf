/*
 * Test fixture standing in for an app. It starts an AdServer with the given slot map and builds a
 * Robolectric Activity whose content is a single FrameLayout. It then writes the server's base URL
 * into the app's MH_AD_HOST meta-data, so HttpUtils sends its requests there. runUntil drives the
 * main looper from the test thread while HTTP threads work. Calls records listener callbacks as
 * strings for comparison.
 */
package com.pelrinex.bag;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.pelrinex.bag.listener.RewardAdListener;
import com.pelrinex.bag.listener.SplashAdListener;
import com.pelrinex.server.AdServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * An app's part: an Activity with a container, whose MH_AD_HOST points at an AdServer on this machine.
 */
class AdHost {
  final AdServer server;
  final Activity activity;
  final FrameLayout container;

  AdHost(JSONObject slots) throws Exception {
    server = new AdServer(slots);
    String host = server.start();
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    container = new FrameLayout(activity);
    activity.setContentView(container);
    // The meta-data goes on the package info held by Robolectric's package manager, which is where
    // HttpUtils looks up MH_AD_HOST.
    ApplicationInfo info = shadowOf(activity.getPackageManager())
        .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo;
    info.metaData = new Bundle();
    info.metaData.putString("MH_AD_HOST", host);
  }

  // Runs the main looper until done holds, for 5 s at most.
  static boolean runUntil(Callable<Boolean> done) throws Exception {
    // idle runs only what is already due on the main looper. The 20 ms sleep gives the background
    // HTTP threads time to post their results.
    for (int i = 0; i < 250; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.call()) {
        return true;
      }
      Thread.sleep(20);
    }
    // False means the time ran out. Some callers assert on this result and others ignore it.
    return false;
  }

  /**
   * Records every callback it is given, in order.
   */
  static class Calls implements RewardAdListener, SplashAdListener {
    /**
     * Entries are plain names, with the reason added for failures, e.g. "failed has no config", so
     * a whole run compares by toString. The class implements both listener types, so it serves
     * reward and splash ads alike.
     */
    final List<String> calls = new ArrayList<>();

    @Override
    public void onAdReady() {
      calls.add("ready");
    }

    @Override
    public void onAdShow() {
      calls.add("show");
    }

    @Override
    public void onAdClick() {
      calls.add("click");
    }

    @Override
    public void onAdClose() {
      calls.add("close");
    }

    @Override
    public void onAdFinish() {
      calls.add("finish");
    }

    @Override
    public void onAdFailed(String reason) {
      calls.add("failed " + reason);
    }

    @Override
    public void onVideoCached() {
      calls.add("cached");
    }

    @Override
    public void onAdVideoComplete() {
      calls.add("complete");
    }
  }
}
