/*
 * Wraps a native handle and offers static lookups of the XSLT file names for results and reports.
 * Each lookup sends the int codes of the TestStandard, and for reports the TestMode, to the native
 * layer and returns its string.
 */
package com.draletor.lib.det.types;

import com.draletor.lib.DETNativeWrapperJNI;

public class TestStandardHelper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TestStandardHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TestStandardHelper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Calls the native delete only when this wrapper owns the memory, and clears the ownership flag
   * before that call and the pointer after it, so later calls are no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_types_TestStandardHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static String toTestResultsXsltFilename(TestStandard testStandard) {
    return DETNativeWrapperJNI.det_types_TestStandardHelper_toTestResultsXsltFilename(testStandard.swigValue());
  }

  public static String toTestReportXsltFilename(TestStandard testStandard, TestMode testMode) {
    // Both codes go to the native call in this order, and a null argument throws
    // NullPointerException before it is made.
    return DETNativeWrapperJNI.det_types_TestStandardHelper_toTestReportXsltFilename(testStandard.swigValue(), testMode.swigValue());
  }

}
