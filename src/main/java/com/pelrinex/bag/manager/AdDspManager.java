package com.pelrinex.bag.manager;

import android.os.Handler;

import com.pelrinex.bag.config.AdDspConfig;
import com.pelrinex.bag.listener.AdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a slot's waterfall: the first config is tried first, each platform error moves on.
 */
public class AdDspManager {
  List<AdDspConfig> configs = new ArrayList<>();
  /**
   * Position of the config in use; setConfigs resets it to 0.
   */
  int index;

  public void setConfigs(List<AdDspConfig> configs) {
    this.configs = configs;
    index = 0;
  }

  // Sends the next config to the handler, or fails with the reason when none is left.
  public void onAdNextConfig(final String reason, final AdListener listener, Handler handler) {
    // Pre-increment: config 0 is loaded by the caller, so the first error tries config 1; with 3
    // configs the third error fails.
    if (++index < configs.size()) {
      handler.sendMessage(handler.obtainMessage(0, configs.get(index)));
    } else {
      // Posted, not called, so onAdFailed runs later on the handler's looper.
      handler.post(new Runnable() {
        @Override
        public void run() {
          listener.onAdFailed(reason);
        }
      });
    }
  }
}
