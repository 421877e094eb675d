/*
 * Wraps a native environment input, a value type paired with a float that hasValue reports as
 * present or not, through a raw pointer. The constructors create the native object and take
 * ownership, and the getters forward the pointer to DETNativeWrapperJNI. delete, called directly
 * or from finalize, frees an owned native object once and then clears the pointer.
 */
package com.draletor.lib.det.types;

import com.draletor.lib.DETNativeWrapperJNI;

public class EnvironmentInput {
  private transient long swigCPtr;
  /**
   * Tells delete whether it must free the native object; it is false when the pointer was passed
   * in unowned.
   */
  private transient boolean swigCMemOwn;

  public EnvironmentInput(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(EnvironmentInput obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_types_EnvironmentInput(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EnvironmentInput(EnvironmentValueType type) {
    this(DETNativeWrapperJNI.new_det_types_EnvironmentInput__SWIG_0(type.swigValue()), true);
  }

  public EnvironmentInput(EnvironmentValueType type, float value) {
    this(DETNativeWrapperJNI.new_det_types_EnvironmentInput__SWIG_1(type.swigValue(), value), true);
  }

  public EnvironmentValueType getType() {
    return EnvironmentValueType.swigToEnum(DETNativeWrapperJNI.det_types_EnvironmentInput_getType(swigCPtr, this));
  }

  public boolean hasValue() {
    return DETNativeWrapperJNI.det_types_EnvironmentInput_hasValue(swigCPtr, this);
  }

  public float getValue() {
    return DETNativeWrapperJNI.det_types_EnvironmentInput_getValue(swigCPtr, this);
  }

}
