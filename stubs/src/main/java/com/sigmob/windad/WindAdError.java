/*
 * Stand-in for the Sigmob SDK's error: a code and a message.
 */
package com.sigmob.windad;

public class WindAdError {
  final int code;
  final String message;

  public WindAdError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public int getErrorCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }
}
