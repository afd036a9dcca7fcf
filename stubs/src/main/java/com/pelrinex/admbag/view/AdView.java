/*
 * Stand-in for the view of the maker's own ad SDK (com.pelrinex.admbag): a plain coloured View, which
 * every splash stand-in shows for 3 s.
 */
package com.pelrinex.admbag.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
  public static final long SPLASH_TIME = 3000;

  public AdView(Context context) {
    super(context);
    setBackgroundColor(0xFF1565C0);
  }

  // The real SDK warms its caches here; the stand-in has none.
  public static void preLoad(Context context) {
  }

  // After SPLASH_TIME takes the shown view out of its container and reports the end.
  public static void splash(final View view, final Runnable end) {
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        if (view.getParent() instanceof ViewGroup) {
          ((ViewGroup) view.getParent()).removeView(view);
        }
        end.run();
      }
    }, SPLASH_TIME);
  }
}
