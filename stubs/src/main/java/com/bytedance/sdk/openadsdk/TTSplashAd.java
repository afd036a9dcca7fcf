/*
 * Stand-in for the TT (Pangle) SDK's loaded splash: a plain view that, once the app listens to it,
 * shows for 3 s, then times over.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.pelrinex.admbag.view.AdView;

public class TTSplashAd {
  public interface AdInteractionListener {
    void onAdShow();

    void onAdTimeOver();
  }

  final View view;

  TTSplashAd(Context context) {
    view = new AdView(context);
  }

  public View getSplashView() {
    return view;
  }

  public void setSplashInteractionListener(final AdInteractionListener listener) {
    listener.onAdShow();
    AdView.splash(view, new Runnable() {
      @Override
      public void run() {
        listener.onAdTimeOver();
      }
    });
  }
}
