/*
 * Lists the two pass directions, coded 0 and 1 in declaration order, with swigToEnum turning such
 * a code back into its constant.
 */
package com.draletor.lib.det.types;

public enum TestPassMode {
  TESTPASSMODE_PRESSURIZE,
  TESTPASSMODE_DEPRESSURIZE;

  public final int swigValue() {
    return swigValue;
  }

  public static TestPassMode swigToEnum(int swigValue) {
    TestPassMode[] swigValues = TestPassMode.class.getEnumConstants();
    // For example, 1 is in range and matches, so it returns TESTPASSMODE_DEPRESSURIZE directly; 2
    // or -1 fails the scan and throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TestPassMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TestPassMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TestPassMode() {
    // Each constant takes the counter's current value and then advances it, so inserting a
    // constant shifts every later code.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TestPassMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TestPassMode(TestPassMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
