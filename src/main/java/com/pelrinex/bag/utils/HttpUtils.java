/*
 * Fetches a slot's ad configs and sends event reports as GET requests to the base URL kept in the
 * app's manifest meta-data. getConfig parses the reply as a JSON array into AdDspConfig objects.
 * On any failure it logs and returns whatever it had parsed before the error. reportEvent sends
 * its request on a new thread and ignores the reply. Both methods build their queries with UTF-8
 * URL encoding and share get, which reads the whole response body as a string.
 */
package com.pelrinex.bag.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.pelrinex.admbag.util.Log;
import com.pelrinex.bag.config.AdDspConfig;
import com.pelrinex.bag.config.AdPlatForm;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Talks to the ad server named by the app's manifest meta-data MH_AD_HOST.
 */
public class HttpUtils {
  public static final String TAG = "HttpUtils";

  // The slot's configs, or none when the server can't be reached.
  public static List<AdDspConfig> getConfig(Context context, String sid, String type) {
    List<AdDspConfig> configs = new ArrayList<>();
    try {
      // get blocks on the network on the calling thread, so callers run this off the main thread,
      // as BaseAd.loadConfig does.
      JSONArray array = new JSONArray(get(context, "/config?sid=" + encode(sid) + "&type=" + encode(type)));
      for (int i = 0; i < array.length(); i++) {
        JSONObject object = array.getJSONObject(i);
        AdDspConfig config = new AdDspConfig();
        // optInt and optString give 0 and an empty string for missing keys, so an entry with no
        // platform becomes UNKNOWN instead of an error.
        config.adPlatForm = AdPlatForm.valueOf(object.optInt("adPlatForm"));
        config.app_id = object.optString("app_id");
        config.app_Key = object.optString("app_Key");
        config.ad_id = object.optString("ad_id");
        configs.add(config);
      }
    } catch (Exception e) {
      Log.e(TAG, "config " + sid + ": " + e);
    }
    return configs;
  }

  public static void reportEvent(final Context context, final String event, final AdDspConfig config) {
    // Each report gets its own thread and its own connection, and the caller never learns whether
    // it arrived. For example, event 9 on a GDT config with ad_id ad40 sends
    // /report?event=9&platform=40&ad_id=ad40.
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          get(context, "/report?event=" + encode(event) + "&platform=" + config.adPlatForm.getValue()
              + "&ad_id=" + encode(config.ad_id));
        } catch (Exception e) {
          Log.e(TAG, "report " + event + ": " + e);
        }
      }
    }).start();
  }

  private static String get(Context context, String path) throws Exception {
    // If MH_AD_HOST is absent, the URL starts with "null" and fails to parse; without any
    // meta-data, metaData is null. Either way the exception reaches the callers' catch blocks.
    String host = context.getPackageManager().getApplicationInfo(context.getPackageName(),
        PackageManager.GET_META_DATA).metaData.getString("MH_AD_HOST");
    HttpURLConnection connection = (HttpURLConnection) new URL(host + path).openConnection();
    // getInputStream throws an IOException for HTTP error statuses such as 404, so such replies
    // end up as failures too.
    try (InputStream in = connection.getInputStream()) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
      return out.toString("UTF-8");
    } finally {
      connection.disconnect();
    }
  }

  /**
   * Encodes a single query value: spaces become '+', and '&' and '=' become %26 and %3D, so a
   * value cannot split the query.
   */
  private static String encode(String value) throws Exception {
    return URLEncoder.encode(value, "UTF-8");
  }
}
