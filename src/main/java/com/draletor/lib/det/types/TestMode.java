/*
 * Lists three test modes, each holding an int code of 0, 1 or 2 in declaration order, which
 * swigToEnum maps back to a constant.
 */
package com.draletor.lib.det.types;

public enum TestMode {
  TESTMODE_PRESSURIZE,
  TESTMODE_DEPRESSURIZE,
  TESTMODE_DUAL;

  public final int swigValue() {
    return swigValue;
  }

  public static TestMode swigToEnum(int swigValue) {
    TestMode[] swigValues = TestMode.class.getEnumConstants();
    // Codes normally equal the index, so 2 returns TESTMODE_DUAL at once; other codes fall to a
    // scan, and an unmatched one such as 3 throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TestMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TestMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TestMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TestMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TestMode(TestMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Keeps the counter outside the enum because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
