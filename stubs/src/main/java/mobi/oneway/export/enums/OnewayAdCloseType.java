/*
 * Stand-in for the OneWay SDK's close types.
 */
package mobi.oneway.export.enums;

public enum OnewayAdCloseType {
  COMPLETED
}
