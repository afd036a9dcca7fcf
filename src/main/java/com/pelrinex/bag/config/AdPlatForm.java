/*
 * Maps the ad server's numeric platform ids to constants and back, with UNKNOWN for any id not
 * listed.
 */
package com.pelrinex.bag.config;

public enum AdPlatForm {
  SAAS(1), GDT(40), MH(41), TT(62), SIGMOB(80), ONEWAY(82), UNKNOWN(0);

  private final int value;

  AdPlatForm(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  // An unlisted id gives UNKNOWN.
  public static AdPlatForm valueOf(int value) {
    // A field that the server left out is read as 0 by optInt, and 0 matches UNKNOWN itself.
    for (AdPlatForm platForm : values()) {
      if (platForm.value == value) {
        return platForm;
      }
    }
    return UNKNOWN;
  }
}
