/*
 * Exposes native helpers for leakage target metrics. The static methods pass the metric's integer
 * code, plus flow unit codes for conversion, to DETNativeWrapperJNI and return the native result.
 * Instances only hold a native pointer, which delete frees once if it is owned.
 */
package com.draletor.lib.det.types;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.teccommon.types.FlowUnits;

public class LeakageTargetMetricHelper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public LeakageTargetMetricHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(LeakageTargetMetricHelper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that delete and finalize cannot both free the native object. Ownership and the
   * pointer are cleared, so later calls do nothing.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_types_LeakageTargetMetricHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static long precision(LeakageTargetMetric metric) {
    // A null metric throws NullPointerException before any native call.
    return DETNativeWrapperJNI.det_types_LeakageTargetMetricHelper_precision(metric.swigValue());
  }

  public static float min(LeakageTargetMetric metric) {
    return DETNativeWrapperJNI.det_types_LeakageTargetMetricHelper_min(metric.swigValue());
  }

  public static float max(LeakageTargetMetric metric) {
    return DETNativeWrapperJNI.det_types_LeakageTargetMetricHelper_max(metric.swigValue());
  }

  /**
   * Every enum argument is reduced to its code before the call, so a null metric or flow unit
   * throws NullPointerException in Java and the native conversion never runs.
   */
  public static float convertLeakageTarget(float value, LeakageTargetMetric toMetric, FlowUnits fromFlowUnits, FlowUnits toFlowUnits) {
    return DETNativeWrapperJNI.det_types_LeakageTargetMetricHelper_convertLeakageTarget(value, toMetric.swigValue(), fromFlowUnits.swigValue(), toFlowUnits.swigValue());
  }

}
