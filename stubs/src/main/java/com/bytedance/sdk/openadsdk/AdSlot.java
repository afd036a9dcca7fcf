/*
 * Stand-in for the TT (Pangle) SDK's ad request: code id a, g, orientation l, width b, height c.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
  String a;
  boolean g;
  int l;
  int b;
  int c;

  private AdSlot() {
  }
}
