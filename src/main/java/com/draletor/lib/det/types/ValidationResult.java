package com.draletor.lib.det.types;

/**
 * VALID is 0, DUPLICATE 1, INVALID 2 and EMPTY 3, by declaration order. The comments above each
 * constant do not affect numbering, but moving a constant does.
 */
public enum ValidationResult {
  /**
	 * No problems were discovered with the item being validated
	 */
	VALIDATIONRESULT_VALID,

	/**
	 * An item similar to the one being validated already exists
	 */
	VALIDATIONRESULT_DUPLICATE,

	/**
	 * Something about the item being validated is incorrect
	 */
	VALIDATIONRESULT_INVALID,

	/**
	 * An empty string was provided as the name of an item being validated
	 */
	VALIDATIONRESULT_EMPTY;

  public final int swigValue() {
    return swigValue;
  }

  public static ValidationResult swigToEnum(int swigValue) {
    ValidationResult[] swigValues = ValidationResult.class.getEnumConstants();
    // An integer that matches none of the four constants throws IllegalArgumentException rather
    // than returning null.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ValidationResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ValidationResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ValidationResult() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ValidationResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ValidationResult(ValidationResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
