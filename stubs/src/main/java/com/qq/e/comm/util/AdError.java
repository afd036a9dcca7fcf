/*
 * Stand-in for the GDT SDK's error: code a, message b.
 */
package com.qq.e.comm.util;

/**
 * No getters here, unlike the GDT SDK's getErrorCode and getErrorMsg.
 */
public class AdError {
  private final int a;
  private final String b;

  public AdError(int code, String message) {
    a = code;
    b = message;
  }
}
