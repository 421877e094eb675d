/*
 * Wraps a native test-purpose view object and keeps two handles to it. Its own handle is used by
 * every overridden accessor, and an upcast handle is handed to the DETTestPurpose constructor.
 * Each accessor calls the DETTestPurposeView variant of the native method with the derived handle.
 * As a result, the base class's native calls are reached only through super.delete(). Release runs
 * in order: the derived object first, then super.delete() frees the upcast handle.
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

public class DETTestPurposeView extends DETTestPurpose {
    /**
     * Shadows the base class's private handle of the same name; this field holds the derived
     * pointer, while the base field holds the upcast pointer.
     */
    private transient long swigCPtr;
    /**
     * Kept apart from the base flag because the base flag covers the upcast handle, which the base
     * always owns.
     */
    private transient boolean swigCMemOwnDerived;

    public DETTestPurposeView(long cPtr, boolean cMemoryOwn) {
        // The base is told it owns the upcast handle whatever cMemoryOwn says, so super.delete()
        // always frees it; only the derived handle follows the caller's flag.
        super(DETNativeWrapperJNI.det_DETTestPurposeView_SWIGSmartPtrUpcast(cPtr), true);
        swigCMemOwnDerived = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * Static, so DETTestPurpose.getCPtr called on a view still returns the base's upcast handle,
     * not this one.
     */
    public static long getCPtr(DETTestPurposeView obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    protected void finalize() {
        // Only this delete() runs here; it reaches the base release through super.delete(), so the
        // base finalize() is not needed for cleanup.
        delete();
    }

    @Override
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwnDerived) {
                swigCMemOwnDerived = false;
                // Frees the derived native object only when the caller passed ownership in.
                DETNativeWrapperJNI.delete_det_DETTestPurposeView(swigCPtr);
            }
            swigCPtr = 0;
        }
        // Runs even when the derived handle is already 0, so a view built without ownership still
        // frees its upcast handle.
        super.delete();
    }

    public String getLabel() { return DETNativeWrapperJNI.det_DETTestPurposeView_getLabel(swigCPtr, this); }

    public void setLabel(String label) { DETNativeWrapperJNI.det_DETTestPurposeView_setLabel(swigCPtr, this, label); }

    public FlowUnits getFlowUnits() { return FlowUnits.swigToEnum(DETNativeWrapperJNI.det_DETTestPurposeView_getFlowUnits(swigCPtr, this)); }

    public TestType getTestType() { return TestType.swigToEnum(DETNativeWrapperJNI.det_DETTestPurposeView_getTestType(swigCPtr, this)); }

    /**
     * A null type throws NullPointerException in Java before any native call, as in every
     * enum-taking accessor here.
     */
    public void setTestType(TestType type) { DETNativeWrapperJNI.det_DETTestPurposeView_setTestType(swigCPtr, this, type.swigValue()); }

    public void applyTestType(TestType type, UserRegion userRegion) { DETNativeWrapperJNI.det_DETTestPurposeView_applyTestType(swigCPtr, this, type.swigValue(), userRegion.swigValue()); }

    public VectorTestStandard getTestStandardOptions() { return new VectorTestStandard(DETNativeWrapperJNI.det_DETTestPurposeView_getTestStandardOptions(swigCPtr, this), true); }

    public TestStandard getTestStandard() { return TestStandard.swigToEnum(DETNativeWrapperJNI.det_DETTestPurposeView_getTestStandard(swigCPtr, this)); }

    public void setTestStandard(TestStandard standard) { DETNativeWrapperJNI.det_DETTestPurposeView_setTestStandard(swigCPtr, this, standard.swigValue()); }

    public void applyTestStandard(TestStandard standard) { DETNativeWrapperJNI.det_DETTestPurposeView_applyTestStandard(swigCPtr, this, standard.swigValue()); }

    public TargetPressuresMode getTargetPressuresMode() { return TargetPressuresMode.swigToEnum(DETNativeWrapperJNI.det_DETTestPurposeView_getTargetPressuresMode(swigCPtr, this)); }

    public void setTargetPressuresMode(TargetPressuresMode mode) { DETNativeWrapperJNI.det_DETTestPurposeView_setTargetPressuresMode(swigCPtr, this, mode.swigValue()); }

    public void applyDefaultTargetPressuresMode() { DETNativeWrapperJNI.det_DETTestPurposeView_applyDefaultTargetPressuresMode(swigCPtr, this); }

    /**
     * Like every accessor in this class, this uses the view's native method and the derived
     * handle; the base class's handle is not touched.
     */
    public void generateTargetPressures(int targetCount, int highestTarget, int lowestTarget) { DETNativeWrapperJNI.det_DETTestPurposeView_generateTargetPressures(swigCPtr, this, targetCount, highestTarget, lowestTarget); }

    public VectorInt getTargetPressures() { return new VectorInt(DETNativeWrapperJNI.det_DETTestPurposeView_getTargetPressures(swigCPtr, this), true); }

    /**
     * A null list reaches the native call as handle 0 through VectorInt.getCPtr.
     */
    public void setTargetPressures(VectorInt targetPressures) { DETNativeWrapperJNI.det_DETTestPurposeView_setTargetPressures(swigCPtr, this, VectorInt.getCPtr(targetPressures), targetPressures); }

    public ReportingPressure getReportingPressure() { return ReportingPressure.swigToEnum(DETNativeWrapperJNI.det_DETTestPurposeView_getReportingPressure(swigCPtr, this)); }

    public void setReportingPressure(ReportingPressure pressure) { DETNativeWrapperJNI.det_DETTestPurposeView_setReportingPressure(swigCPtr, this, pressure.swigValue()); }

    public void applyReportingPressure(ReportingPressure pressure) { DETNativeWrapperJNI.det_DETTestPurposeView_applyReportingPressure(swigCPtr, this, pressure.swigValue()); }

    public VectorLeakageTargetMetric getLeakageTargetMetricOptions() { return new VectorLeakageTargetMetric(DETNativeWrapperJNI.det_DETTestPurposeView_getLeakageTargetMetricOptions(swigCPtr, this), true); }

    public LeakageTargetMetric getLeakageTargetMetric() { return LeakageTargetMetric.swigToEnum(DETNativeWrapperJNI.det_DETTestPurposeView_getLeakageTargetMetric(swigCPtr, this)); }

    public void setLeakageTargetMetric(LeakageTargetMetric metric) { DETNativeWrapperJNI.det_DETTestPurposeView_setLeakageTargetMetric(swigCPtr, this, metric.swigValue()); }

    public void applyLeakageTargetMetric(LeakageTargetMetric metric) { DETNativeWrapperJNI.det_DETTestPurposeView_applyLeakageTargetMetric(swigCPtr, this, metric.swigValue()); }

    public float getLeakageTarget() { return DETNativeWrapperJNI.det_DETTestPurposeView_getLeakageTarget(swigCPtr, this); }

    public void setLeakageTarget(float target) { DETNativeWrapperJNI.det_DETTestPurposeView_setLeakageTarget(swigCPtr, this, target); }

    public VectorTestMode getTestModeOptions() { return new VectorTestMode(DETNativeWrapperJNI.det_DETTestPurposeView_getTestModeOptions(swigCPtr, this), true); }

    public TestMode getTestMode() { return TestMode.swigToEnum(DETNativeWrapperJNI.det_DETTestPurposeView_getTestMode(swigCPtr, this)); }

    public void setTestMode(TestMode testMode) { DETNativeWrapperJNI.det_DETTestPurposeView_setTestMode(swigCPtr, this, testMode.swigValue()); }

    public SetTestPurposeSetting getTestPurposeSettings() { return new SetTestPurposeSetting(DETNativeWrapperJNI.det_DETTestPurposeView_getTestPurposeSettings(swigCPtr, this), true); }

}
