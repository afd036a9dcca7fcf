/*
 * Stand-in for the log of the maker's own ad SDK (com.pelrinex.admbag): it writes to android.util.Log.
 */
package com.pelrinex.admbag.util;

public class Log {
  public static final String TAG = "admbag";

  public static void d(String tag, String msg) {
    android.util.Log.d(tag, msg);
  }

  public static void d(String msg) {
    d(TAG, msg);
  }

  public static void e(String tag, String msg) {
    android.util.Log.e(tag, msg);
  }
}
