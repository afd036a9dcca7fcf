/*
 * Adds reward-video caching and play-through callbacks to the shared AdListener set.
 */
package com.pelrinex.bag.listener;

public interface RewardAdListener extends AdListener {
  void onVideoCached();

  void onAdVideoComplete();
}
