/*
 * Exposes a recorded test's results, held in a native object, as read-only queries that each make
 * one JNI call. The data is nested: environments counted by getEnvironmentCount, test passes
 * counted by getTestPassCount, data points per pass counted by getDataPointCount, and per-gauge
 * values picked by a gauge id string. Indexes and ids reach native code exactly as given, with no
 * checks on the Java side. Native enum codes come back as ints and become Java enums through
 * swigToEnum, and vectors come back wrapped in new owning Java objects.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.types.BarometricPressureSource;
import com.draletor.lib.det.types.DataPointType;
import com.draletor.lib.det.types.SampleMethod;
import com.draletor.lib.det.types.TestPassMode;
import com.draletor.lib.std.VectorDouble;
import com.draletor.lib.std.VectorString;
import com.draletor.lib.teccommon.types.FlowDeviceConfigs;

public class DETTestData {
    /**
     * Native address of the wrapped object. It is 0 after delete, and from then on every getter
     * hands 0 to native code.
     */
    private transient long swigCPtr;
    /**
     * Decides whether delete, and therefore finalize, frees the native object or only forgets it.
     */
    private transient boolean swigCMemOwn;

    /**
     * Allocates nothing and only adopts the given address. Passing cMemoryOwn as true makes this
     * wrapper responsible for freeing it.
     */
    public DETTestData(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Maps a null wrapper to address 0, so native signatures can take a missing object.
     */
    public static long getCPtr(DETTestData data) {
        return data == null?0L:data.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        // Freeing happens at most once: ownership is cleared first and the pointer is zeroed
        // after, so a second delete or the finalizer does nothing.
        if(this.swigCPtr != 0L && this.swigCMemOwn) {
            this.swigCMemOwn = false;
            DETNativeWrapperJNI.delete_det_DETTestData(this.swigCPtr);
        }

        this.swigCPtr = 0L;
    }

    public String getAppVersion() {
        // Passing this alongside the pointer keeps the wrapper reachable during the native call,
        // so its finalizer cannot free the object mid-call.
        return DETNativeWrapperJNI.det_DETTestData_getAppVersion(this.swigCPtr, this);
    }

    public int getStartTimestamp() {
        return DETNativeWrapperJNI.det_DETTestData_getStartTimestamp(this.swigCPtr, this);
    }

    public int getEnvironmentCount() {
        return DETNativeWrapperJNI.det_DETTestData_getEnvironmentCount(this.swigCPtr, this);
    }

    public BarometricPressureSource getBarometricPressureSource(int environmentIndex) {
        // The native int code is mapped to the Java enum constant. environmentIndex selects which
        // environment's pre-test setup is read.
        return BarometricPressureSource.swigToEnum(DETNativeWrapperJNI.det_DETTestData_getBarometricPressureSource(this.swigCPtr, this, environmentIndex));
    }

    public float getPreTestIndoorTemperature(int environmentIndex) {
        return DETNativeWrapperJNI.det_DETTestData_getPreTestIndoorTemperature(this.swigCPtr, this, environmentIndex);
    }

    public float getPreTestOutdoorTemperature(int environmentIndex) {
        return DETNativeWrapperJNI.det_DETTestData_getPreTestOutdoorTemperature(this.swigCPtr, this, environmentIndex);
    }

    public float getPreTestBarometricPressure(int environmentIndex) {
        return DETNativeWrapperJNI.det_DETTestData_getPreTestBarometricPressure(this.swigCPtr, this, environmentIndex);
    }

    public float getPostTestIndoorTemperature(int environmentIndex) {
        return DETNativeWrapperJNI.det_DETTestData_getPostTestIndoorTemperature(this.swigCPtr, this, environmentIndex);
    }

    public float getPostTestOutdoorTemperature(int environmentIndex) {
        return DETNativeWrapperJNI.det_DETTestData_getPostTestOutdoorTemperature(this.swigCPtr, this, environmentIndex);
    }

    public float getAltitude(int environmentIndex) {
        return DETNativeWrapperJNI.det_DETTestData_getAltitude(this.swigCPtr, this, environmentIndex);
    }

    public VectorString getGaugeIds() {
        // The true flag makes the returned VectorString own the native vector it receives, so that
        // vector is freed with the VectorString rather than with this object.
        return new VectorString(DETNativeWrapperJNI.det_DETTestData_getGaugeIds(this.swigCPtr, this), true);
    }

    public int getTestPassCount() {
        return DETNativeWrapperJNI.det_DETTestData_getTestPassCount(this.swigCPtr, this);
    }

    public TestPassMode getTestPassMode(int passIndex) {
        return TestPassMode.swigToEnum(DETNativeWrapperJNI.det_DETTestData_getTestPassMode(this.swigCPtr, this, passIndex));
    }

    public int getDataPointCount(int passIndex) {
        return DETNativeWrapperJNI.det_DETTestData_getDataPointCount(this.swigCPtr, this, passIndex);
    }

    public DataPointType getDataPointType(int passIndex, int pointIndex) {
        // passIndex picks the pass and pointIndex picks the point within it. For example, (1, 0)
        // asks for the first point of the second pass.
        return DataPointType.swigToEnum(DETNativeWrapperJNI.det_DETTestData_getDataPointType(this.swigCPtr, this, passIndex, pointIndex));
    }

    public SampleMethod getDataPointSampleMethod(int passIndex, int pointIndex) {
        return SampleMethod.swigToEnum(DETNativeWrapperJNI.det_DETTestData_getDataPointSampleMethod(this.swigCPtr, this, passIndex, pointIndex));
    }

    public int getDataPointTargetPressure(int passIndex, int pointIndex) {
        return DETNativeWrapperJNI.det_DETTestData_getDataPointTargetPressure(this.swigCPtr, this, passIndex, pointIndex);
    }

    public double getDataPointPressureAAverage(int passIndex, int pointIndex, String gaugeId) {
        // The gaugeId narrows the chosen pass and point to one gauge's channel A average.
        return DETNativeWrapperJNI.det_DETTestData_getDataPointPressureAAverage(this.swigCPtr, this, passIndex, pointIndex, gaugeId);
    }

    public FlowDeviceConfigs getDataPointFlowDeviceConfig(int passIndex, int pointIndex, String gaugeId) {
        return FlowDeviceConfigs.swigToEnum(DETNativeWrapperJNI.det_DETTestData_getDataPointFlowDeviceConfig(this.swigCPtr, this, passIndex, pointIndex, gaugeId));
    }

    public double getDataPointPressureBAverage(int passIndex, int pointIndex, String gaugeId) {
        return DETNativeWrapperJNI.det_DETTestData_getDataPointPressureBAverage(this.swigCPtr, this, passIndex, pointIndex, gaugeId);
    }

    public double getDataPointFlowBAverage(int passIndex, int pointIndex, String gaugeId) {
        return DETNativeWrapperJNI.det_DETTestData_getDataPointFlowBAverage(this.swigCPtr, this, passIndex, pointIndex, gaugeId);
    }

    public VectorDouble getDataPointIntervalPressureAAverages(int passIndex, int pointIndex, String gaugeId) {
        // Like getGaugeIds, the result owns its native vector and frees it independently of this
        // DETTestData.
        return new VectorDouble(DETNativeWrapperJNI.det_DETTestData_getDataPointIntervalPressureAAverages(this.swigCPtr, this, passIndex, pointIndex, gaugeId), true);
    }
}
