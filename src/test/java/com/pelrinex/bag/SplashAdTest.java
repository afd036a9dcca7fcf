/*
 * Checks SplashAd under Robolectric. For each platform a slot is loaded into the shared container.
 * After ready and show the container must hold the splash view. After 3 s of looper time it must
 * be empty again, with a final finish or close recorded. A second test covers falling through the
 * waterfall, an unlisted platform id and an unknown slot.
 */
package com.pelrinex.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelrinex.bag.view.SplashAd;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
  AdHost host;

  @Before
  public void setUp() throws Exception {
    host = new AdHost(new JSONObject("{"
        + "s1: [{adPlatForm: 1, ad_id: 'ad1'}], s41: [{adPlatForm: 41, ad_id: 'ad41'}],"
        + "s40: [{adPlatForm: 40, ad_id: 'ad40'}], s62: [{adPlatForm: 62, ad_id: 'ad62'}],"
        + "s80: [{adPlatForm: 80, ad_id: 'ad80'}], s82: [{adPlatForm: 82, ad_id: 'ad82'}],"
        + "next: [{adPlatForm: 62, ad_id: ''}, {adPlatForm: 82, ad_id: 'ow'}],"
        + "unlisted: [{adPlatForm: 7, ad_id: 'ad7'}]}"));
  }

  @After
  public void tearDown() {
    host.server.stop();
  }

  // Loads the slot's splash into the container and runs the main looper until it reports n callbacks.
  AdHost.Calls load(String slot, final int n) throws Exception {
    final AdHost.Calls calls = new AdHost.Calls();
    new SplashAd(host.activity, slot, calls).loadInitial(host.container);
    // The wait's result is not asserted; a timeout shows up in the caller's equality checks
    // instead.
    AdHost.runUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        // The test is >= rather than ==, so extra callbacks also end the wait and then fail the
        // assertion.
        return calls.calls.size() >= n;
      }
    });
    return calls;
  }

  @Test
  public void eachPlatformShowsInTheContainerThenEnds() throws Exception {
    // Only SIGMOB (80) ends with close; every other platform ends with finish.
    String[][] expected = {{"1", "finish"}, {"41", "finish"}, {"40", "finish"}, {"62", "finish"},
        {"80", "close"}, {"82", "finish"}};
    for (String[] platform : expected) {
      AdHost.Calls calls = load("s" + platform[0], 2);
      assertEquals(platform[0], "[ready, show]", calls.calls.toString());
      // Exactly one child: the view was added once, and the previous case's view has already been
      // removed.
      assertEquals(platform[0], 1, host.container.getChildCount());
      // Advances the looper clock by 3 s, after which the splash must leave the container and
      // report its end.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      assertEquals(platform[0], "[ready, show, " + platform[1] + "]", calls.calls.toString());
      assertEquals(platform[0], 0, host.container.getChildCount());
    }
  }

  @Test
  public void waterfallMovesOnOrEnds() throws Exception {
    // TT with an empty id fails first, then ONEWAY with "ow" shows.
    assertEquals("[ready, show]", load("next", 2).calls.toString());
    // Id 7 maps to UNKNOWN. This splash reports no callback at all, so the wait runs out and the
    // list stays empty.
    assertEquals("[]", load("unlisted", 1).calls.toString());
    // With no configs, the listener gets the "has no config" failure.
    assertEquals("[failed has no config]", load("unknown", 1).calls.toString());
  }
}
