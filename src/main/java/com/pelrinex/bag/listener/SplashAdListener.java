/*
 * Splash ads use only the AdListener callbacks; this type adds none.
 */
package com.pelrinex.bag.listener;

public interface SplashAdListener extends AdListener {
}
