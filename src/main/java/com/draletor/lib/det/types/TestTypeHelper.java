/*
 * Wraps a native handle and gives static, per-TestType lookups: four default tuning values and two
 * XSLT file names. Each method sends the test type's int code, and for the report file name also
 * the standard's code, to the native layer and returns its result unchanged.
 */
package com.draletor.lib.det.types;

import com.draletor.lib.DETNativeWrapperJNI;

public class TestTypeHelper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TestTypeHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TestTypeHelper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only if owned, zeroing the pointer afterwards so that a second call,
   * such as from finalize after an explicit delete, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_types_TestTypeHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The four default getters all look up by the test type's code alone, so duct and envelope can
   * each return a different value; a null test type throws NullPointerException before the native
   * call.
   */
  public static float getDefaultFanAdjustRate(TestType testType) {
    return DETNativeWrapperJNI.det_types_TestTypeHelper_getDefaultFanAdjustRate(testType.swigValue());
  }

  public static float getDefaultTargetTolerance(TestType testType) {
    return DETNativeWrapperJNI.det_types_TestTypeHelper_getDefaultTargetTolerance(testType.swigValue());
  }

  public static int getDefaultTargetSearchTime(TestType testType) {
    return DETNativeWrapperJNI.det_types_TestTypeHelper_getDefaultTargetSearchTime(testType.swigValue());
  }

  public static int getDefaultHighPressureLimit(TestType testType) {
    return DETNativeWrapperJNI.det_types_TestTypeHelper_getDefaultHighPressureLimit(testType.swigValue());
  }

  public static String toTestResultsXsltFilename(TestType testType) {
    return DETNativeWrapperJNI.det_types_TestTypeHelper_toTestResultsXsltFilename(testType.swigValue());
  }

  /**
   * The result depends on both the test type and the standard, unlike the results file name, which
   * uses the test type alone.
   */
  public static String toTestReportXsltFilename(TestType testType, TestStandard standard) {
    return DETNativeWrapperJNI.det_types_TestTypeHelper_toTestReportXsltFilename(testType.swigValue(), standard.swigValue());
  }

}
