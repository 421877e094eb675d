/*
 * Lists the two test types, duct and envelope, coded 0 and 1 in declaration order, with swigToEnum
 * mapping a code back to its constant.
 */
package com.draletor.lib.det.types;

public enum TestType {
  TESTTYPE_DUCT,
  TESTTYPE_ENVELOPE;

  public final int swigValue() {
    return swigValue;
  }

  public static TestType swigToEnum(int swigValue) {
    TestType[] swigValues = TestType.class.getEnumConstants();
    // For example, 1 passes the index check and returns TESTTYPE_ENVELOPE directly; 2 falls
    // through the scan and throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TestType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TestType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TestType() {
    // Codes come from a counter that each constant reads and then increments, so declaration order
    // fixes every code.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TestType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TestType(TestType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
