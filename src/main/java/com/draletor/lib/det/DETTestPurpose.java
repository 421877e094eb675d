/*
 * Wraps a native test-purpose object held as a long handle. Each getter and setter forwards that
 * handle, plus this instance, to a static method on DETNativeWrapperJNI. Enum values go out as
 * ints through swigValue() and come back through each enum's swigToEnum. Collection results come
 * back as new wrapper objects around the returned handles. The handle stays usable until delete()
 * runs, either called directly or from finalize(); after that, every accessor passes 0 to the
 * native side.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.types.LeakageTargetMetric;
import com.draletor.lib.det.types.ReportingPressure;
import com.draletor.lib.det.types.TargetPressuresMode;
import com.draletor.lib.det.types.TestMode;
import com.draletor.lib.det.types.TestStandard;
import com.draletor.lib.det.types.TestType;
import com.draletor.lib.std.SetTestPurposeSetting;
import com.draletor.lib.std.VectorInt;
import com.draletor.lib.std.VectorLeakageTargetMetric;
import com.draletor.lib.std.VectorTestMode;
import com.draletor.lib.std.VectorTestStandard;
import com.draletor.lib.teccommon.types.FlowUnits;
import com.draletor.lib.teccommon.types.UserRegion;

public class DETTestPurpose {
    /**
     * Native handle; 0 means there is no object, either because none was set or because delete()
     * has already released it.
     */
    private transient long swigCPtr;
    /**
     * Whether this wrapper must free the native object; when false, delete() only drops the handle
     * and leaves the object alive.
     */
    private transient boolean swigCMemOwn;

    public DETTestPurpose(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * Returns 0 for a null wrapper, so callers can pass a missing argument to native code as a
     * null handle rather than failing with a NullPointerException.
     */
    public static long getCPtr(DETTestPurpose obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    protected void finalize() {
        // Relies on delete() being safe to call twice, since an explicit delete() may already have
        // run before collection.
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                // Cleared before the native delete so that a repeated call, serialized by
                // synchronized, cannot free the same object twice.
                swigCMemOwn = false;
                DETNativeWrapperJNI.delete_det_DETTestPurpose(swigCPtr);
            }
            // Zeroed even for handles this wrapper does not own, so no accessor keeps using a
            // pointer the wrapper has let go of.
            swigCPtr = 0;
        }
    }

    public String getLabel() { return DETNativeWrapperJNI.det_DETTestPurpose_getLabel(swigCPtr, this); }

    public void setLabel(String label) { DETNativeWrapperJNI.det_DETTestPurpose_setLabel(swigCPtr, this, label); }

    public FlowUnits getFlowUnits() { return FlowUnits.swigToEnum(DETNativeWrapperJNI.det_DETTestPurpose_getFlowUnits(swigCPtr, this)); }

    public TestType getTestType() { return TestType.swigToEnum(DETNativeWrapperJNI.det_DETTestPurpose_getTestType(swigCPtr, this)); }

    /**
     * A null type throws NullPointerException here in Java before any native call; the same holds
     * for every method that takes an enum.
     */
    public void setTestType(TestType type) { DETNativeWrapperJNI.det_DETTestPurpose_setTestType(swigCPtr, this, type.swigValue()); }

    public void applyTestType(TestType type, UserRegion userRegion) { DETNativeWrapperJNI.det_DETTestPurpose_applyTestType(swigCPtr, this, type.swigValue(), userRegion.swigValue()); }

    /**
     * The returned vector wrapper is built with its ownership flag set to true, and so are the
     * other vector and set results below.
     */
    public VectorTestStandard getTestStandardOptions() { return new VectorTestStandard(DETNativeWrapperJNI.det_DETTestPurpose_getTestStandardOptions(swigCPtr, this), true); }

    public TestStandard getTestStandard() { return TestStandard.swigToEnum(DETNativeWrapperJNI.det_DETTestPurpose_getTestStandard(swigCPtr, this)); }

    public void setTestStandard(TestStandard standard) { DETNativeWrapperJNI.det_DETTestPurpose_setTestStandard(swigCPtr, this, standard.swigValue()); }

    public void applyTestStandard(TestStandard standard) { DETNativeWrapperJNI.det_DETTestPurpose_applyTestStandard(swigCPtr, this, standard.swigValue()); }

    public TargetPressuresMode getTargetPressuresMode() { return TargetPressuresMode.swigToEnum(DETNativeWrapperJNI.det_DETTestPurpose_getTargetPressuresMode(swigCPtr, this)); }

    public void setTargetPressuresMode(TargetPressuresMode mode) { DETNativeWrapperJNI.det_DETTestPurpose_setTargetPressuresMode(swigCPtr, this, mode.swigValue()); }

    public void applyDefaultTargetPressuresMode() { DETNativeWrapperJNI.det_DETTestPurpose_applyDefaultTargetPressuresMode(swigCPtr, this); }

    /**
     * Java does no check on the three ints; they go to the native call unchanged.
     */
    public void generateTargetPressures(int targetCount, int highestTarget, int lowestTarget) { DETNativeWrapperJNI.det_DETTestPurpose_generateTargetPressures(swigCPtr, this, targetCount, highestTarget, lowestTarget); }

    public VectorInt getTargetPressures() { return new VectorInt(DETNativeWrapperJNI.det_DETTestPurpose_getTargetPressures(swigCPtr, this), true); }

    /**
     * VectorInt.getCPtr maps a null list to handle 0, so null is not rejected on the Java side.
     */
    public void setTargetPressures(VectorInt targetPressures) { DETNativeWrapperJNI.det_DETTestPurpose_setTargetPressures(swigCPtr, this, VectorInt.getCPtr(targetPressures), targetPressures); }

    public ReportingPressure getReportingPressure() { return ReportingPressure.swigToEnum(DETNativeWrapperJNI.det_DETTestPurpose_getReportingPressure(swigCPtr, this)); }

    public void setReportingPressure(ReportingPressure pressure) { DETNativeWrapperJNI.det_DETTestPurpose_setReportingPressure(swigCPtr, this, pressure.swigValue()); }

    public void applyReportingPressure(ReportingPressure pressure) { DETNativeWrapperJNI.det_DETTestPurpose_applyReportingPressure(swigCPtr, this, pressure.swigValue()); }

    public VectorLeakageTargetMetric getLeakageTargetMetricOptions() { return new VectorLeakageTargetMetric(DETNativeWrapperJNI.det_DETTestPurpose_getLeakageTargetMetricOptions(swigCPtr, this), true); }

    public LeakageTargetMetric getLeakageTargetMetric() { return LeakageTargetMetric.swigToEnum(DETNativeWrapperJNI.det_DETTestPurpose_getLeakageTargetMetric(swigCPtr, this)); }

    public void setLeakageTargetMetric(LeakageTargetMetric metric) { DETNativeWrapperJNI.det_DETTestPurpose_setLeakageTargetMetric(swigCPtr, this, metric.swigValue()); }

    public void applyLeakageTargetMetric(LeakageTargetMetric metric) { DETNativeWrapperJNI.det_DETTestPurpose_applyLeakageTargetMetric(swigCPtr, this, metric.swigValue()); }

    public float getLeakageTarget() { return DETNativeWrapperJNI.det_DETTestPurpose_getLeakageTarget(swigCPtr, this); }

    public void setLeakageTarget(float target) { DETNativeWrapperJNI.det_DETTestPurpose_setLeakageTarget(swigCPtr, this, target); }

    public VectorTestMode getTestModeOptions() { return new VectorTestMode(DETNativeWrapperJNI.det_DETTestPurpose_getTestModeOptions(swigCPtr, this), true); }

    public TestMode getTestMode() { return TestMode.swigToEnum(DETNativeWrapperJNI.det_DETTestPurpose_getTestMode(swigCPtr, this)); }

    public void setTestMode(TestMode testMode) { DETNativeWrapperJNI.det_DETTestPurpose_setTestMode(swigCPtr, this, testMode.swigValue()); }

    /**
     * Each call builds a new Java wrapper around the handle the native getter returns.
     */
    public SetTestPurposeSetting getTestPurposeSettings() { return new SetTestPurposeSetting(DETNativeWrapperJNI.det_DETTestPurpose_getTestPurposeSettings(swigCPtr, this), true); }

}
