/*
 * Runs a demo app under Robolectric. It reads the slot map from the file named by the slots system
 * property and starts a splash in the container. It also starts a reward video whose listener
 * shows the ad as soon as it is ready. It then pumps the main looper for about 4 s, prints both
 * callback lists and stops the server.
 */
package com.pelrinex.bag;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.pelrinex.bag.view.RewardVideoAd;
import com.pelrinex.bag.view.SplashAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * An app that loads the slots "splash" and "reward" from -Dslots (default stubs/slots.json):
 * mvn -B -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
  /**
   * A field, so that the anonymous listener below can reach the ad, which is created after it.
   */
  RewardVideoAd rewardVideoAd;

  @Test
  public void run() throws Exception {
    AdHost host = new AdHost(new JSONObject(new String(Files.readAllBytes(
        Paths.get(System.getProperty("slots", "stubs/slots.json"))), "UTF-8")));
    AdHost.Calls splash = new AdHost.Calls();
    new SplashAd(host.activity, "splash", splash).loadInitial(host.container);
    AdHost.Calls reward = new AdHost.Calls() {
      @Override
      public void onAdReady() {
        super.onAdReady();
        // Posted rather than called inside onAdReady, so the show runs after the ready callback
        // has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            rewardVideoAd.showRewardVideo();
          }
        });
      }
    };
    rewardVideoAd = new RewardVideoAd(host.activity, "reward", reward);
    // 40 rounds of a real 100 ms sleep plus 100 ms of looper time, about 4 s in total. That is
    // enough for the 3 s splash to end and the report threads to run.
    for (int i = 0; i < 40; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    System.out.println("splash: " + splash.calls);
    System.out.println("reward: " + reward.calls);
    host.server.stop();
  }
}
