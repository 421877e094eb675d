/*
 * Wraps a native handle and offers static conversions between TestMode and TestPassMode. The
 * native layer does each conversion on int codes, and the result is mapped back through
 * swigToEnum.
 */
package com.draletor.lib.det.types;

import com.draletor.lib.DETNativeWrapperJNI;

public class TestPassModeHelper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TestPassModeHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TestPassModeHelper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when this wrapper owns it, and zeroes the pointer so a repeat
   * call, including the one from finalize, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_types_TestPassModeHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static TestPassMode fromTestMode(TestMode testMode) {
    // A null argument throws NullPointerException before the native call, and a returned code
    // outside 0 and 1 makes swigToEnum throw.
    return TestPassMode.swigToEnum(DETNativeWrapperJNI.det_types_TestPassModeHelper_fromTestMode(testMode.swigValue()));
  }

  public static TestMode toTestMode(TestPassMode testPassMode) {
    return TestMode.swigToEnum(DETNativeWrapperJNI.det_types_TestPassModeHelper_toTestMode(testPassMode.swigValue()));
  }

}
