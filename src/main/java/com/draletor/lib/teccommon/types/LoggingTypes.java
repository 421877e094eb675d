/*
 * Maps native integer codes to the logging kinds NONE and WIFILINK and back; each constant uses
 * the no-argument constructor, so NONE is 0 and WIFILINK is 1.
 */
package com.draletor.lib.teccommon.types;

public enum LoggingTypes
{
  NONE,
  WIFILINK;

  public final int swigValue() {
    return swigValue;
  }

  public static LoggingTypes swigToEnum(int swigValue) {
    LoggingTypes[] swigValues = LoggingTypes.class.getEnumConstants();
    // Tries the code as an array index first, so swigToEnum(1) returns WIFILINK at once; the scan
    // is a fallback, and a code like 2 or -1 throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (LoggingTypes swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + LoggingTypes.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private LoggingTypes() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private LoggingTypes(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private LoggingTypes(LoggingTypes swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext
  {
    private static int next = 0;
  }
}
