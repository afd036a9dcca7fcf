/*
 * Stand-in for the OneWay SDK's entry point: it keeps the app id that it was configured with.
 */
package mobi.oneway.export;

import android.app.Activity;

public class OnewaySdk {
  static String publishId;

  public static void configure(Activity activity, String publishId) {
    OnewaySdk.publishId = publishId;
  }
}
