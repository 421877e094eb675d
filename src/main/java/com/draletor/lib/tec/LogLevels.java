/*
 * Maps each log level to the integer the native logger uses. Every constant uses the no-argument
 * constructor, so each takes the next counter value: finest is 0 and fatal is 6.
 */
package com.draletor.lib.tec;

public enum LogLevels {
  finest,
  finer,
  fine,
  info,
  warning,
  error,
  fatal;

  public final int swigValue() {
    return swigValue;
  }

  public static LogLevels swigToEnum(int swigValue) {
    LogLevels[] swigValues = LogLevels.class.getEnumConstants();
    // Fast path for values that equal their position. For example, 3 returns info directly.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // The fallback scan covers constants with explicit values. Anything unmatched, such as 7 or
    // -1, reaches the throw.
    for (LogLevels swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + LogLevels.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private LogLevels() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private LogLevels(int swigValue) {
    this.swigValue = swigValue;
    // Implicit constants declared after an explicit value continue counting from it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private LogLevels(LogLevels swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
