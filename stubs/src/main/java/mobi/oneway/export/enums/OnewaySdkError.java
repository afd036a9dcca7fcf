/*
 * Stand-in for the OneWay SDK's errors.
 */
package mobi.oneway.export.enums;

public enum OnewaySdkError {
  INVALID_PLACEMENT
}
