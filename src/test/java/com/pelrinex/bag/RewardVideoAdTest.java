/*
 * Checks RewardVideoAd against the local server. It uses one-config slots per platform id, a slot
 * whose first configs fail, one where all configs fail, an unknown slot and a stopped server.
 * Every case loads through load, which waits for ready or failure. The tests then check the
 * recorded callback order, the event 9 report sent after a show, or that destroy stops a later
 * show.
 */
package com.pelrinex.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelrinex.bag.view.RewardVideoAd;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {
  AdHost host;

  @Before
  public void setUp() throws Exception {
    // Each slot name carries a platform id: r40 GDT, r62 TT, r82 ONEWAY, r80 SIGMOB, r1 SAAS, and
    // r7 an id that AdPlatForm does not list. An empty ad_id makes that platform fail, so the
    // waterfall moves on.
    host = new AdHost(new JSONObject("{"
        + "r40: [{adPlatForm: 40, ad_id: 'ad40'}], r62: [{adPlatForm: 62, ad_id: 'ad62'}],"
        + "r82: [{adPlatForm: 82, ad_id: 'ad82'}], r80: [{adPlatForm: 80, ad_id: 'ad80'}],"
        + "r1: [{adPlatForm: 1, ad_id: 'ad1'}], r7: [{adPlatForm: 7, ad_id: 'ad7'}],"
        + "next: [{adPlatForm: 80, ad_id: ''}, {adPlatForm: 62, ad_id: ''}, {adPlatForm: 1, ad_id: 'mh'}],"
        + "none: [{adPlatForm: 82, ad_id: ''}, {adPlatForm: 40, ad_id: ''}]}"));
  }

  @After
  public void tearDown() {
    host.server.stop();
  }

  // Loads the slot's ad and waits until it is ready or has failed.
  AdHost.Calls load(final String slot, final RewardVideoAd[] ad) throws Exception {
    final AdHost.Calls calls = new AdHost.Calls();
    ad[0] = new RewardVideoAd(host.activity, slot, calls);
    // Fails the test if neither ready nor a failure arrives in about 5 s.
    assertTrue(slot, AdHost.runUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        // A failure entry carries its reason, so the match is made on the joined text.
        return calls.calls.contains("ready") || calls.calls.toString().contains("failed");
      }
    }));
    return calls;
  }

  @Test
  public void eachPlatformLoadsShowsAndReports() throws Exception {
    // Columns are the slot's id, the platform value expected in the report, and the callback order
    // after a show. Id 7 reports platform 0 because valueOf maps it to UNKNOWN, yet it plays like
    // the other ready-first platforms. SIGMOB gives cached before ready, and ONEWAY and SIGMOB end
    // with finish instead of complete.
    String[][] expected = {
        {"40", "40", "[ready, cached, show, complete, close]"},
        {"62", "62", "[ready, cached, show, complete, close]"},
        {"82", "82", "[ready, cached, show, finish, close]"},
        {"80", "80", "[cached, ready, show, finish, close]"},
        {"1", "1", "[ready, cached, show, complete, close]"},
        {"7", "0", "[ready, cached, show, complete, close]"}};
    for (final String[] platform : expected) {
      RewardVideoAd[] ad = new RewardVideoAd[1];
      AdHost.Calls calls = load("r" + platform[0], ad);
      ad[0].showRewardVideo();
      assertEquals(platform[0], platform[2], calls.calls.toString());
      assertTrue(platform[0], AdHost.runUntil(new Callable<Boolean>() {
        @Override
        public Boolean call() {
          // Reports go out on their own threads, so the test waits for them. For r40 the query
          // must contain event=9&platform=40&ad_id=ad40.
          return host.server.events.contains("event=9&platform=" + platform[1] + "&ad_id=ad" + platform[0]);
        }
      }));
    }
  }

  @Test
  public void waterfallMovesOnThenFails() throws Exception {
    RewardVideoAd[] ad = new RewardVideoAd[1];
    // In next, the SIGMOB and TT configs with empty ids fail, then SAAS with "mh" loads, so the
    // listener sees only ready and cached.
    assertEquals("[ready, cached]", load("next", ad).calls.toString());
    // In none, both configs fail, and only the last reason, GDT's, reaches the listener.
    assertEquals("[failed 4001,position id is empty]", load("none", ad).calls.toString());
    // The server has no slot by this name, so there are no configs at all.
    assertEquals("[failed has no config]", load("unknown", ad).calls.toString());
    // With the server stopped, getConfig returns an empty list, and the result matches that of an
    // unknown slot.
    host.server.stop();
    assertEquals("[failed has no config]", load("r40", ad).calls.toString());
  }

  @Test
  public void destroyedAdShowsNothing() throws Exception {
    for (String slot : new String[] {"r82", "r80", "r1"}) {
      RewardVideoAd[] ad = new RewardVideoAd[1];
      AdHost.Calls calls = load(slot, ad);
      ad[0].destroy();
      ad[0].showRewardVideo();
      // Only ready and cached may remain: after destroy, the show must add nothing.
      assertEquals(slot, 2, calls.calls.size());
    }
  }
}
