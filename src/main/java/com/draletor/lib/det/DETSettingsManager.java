/*
 * Wraps a native settings object behind a raw pointer, and its methods forward through
 * DETNativeWrapperJNI with that pointer plus this wrapper. The settings cover flow devices and
 * test purposes addressed by label or index, units, region and data consent values, envelope and
 * duct leakage tuning numbers, technician and testing company details, and a save call. Native
 * results come back in one of four forms: primitives, strings, enum codes turned into Java enums
 * by swigToEnum, or pointers wrapped in new Java objects, where a zero pointer becomes null. The
 * wrapper's lifetime follows the pointer: delete, called directly or from finalize, frees the
 * native object only when this wrapper owns it, then zeroes the pointer.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.types.DefaultTestPurpose;
import com.draletor.lib.det.types.TestType;
import com.draletor.lib.det.types.ValidationResult;
import com.draletor.lib.det.types.WindAssistant;
import com.draletor.lib.std.VectorFlowDevices;
import com.draletor.lib.std.VectorPairDefaultTestPurposeString;
import com.draletor.lib.std.VectorString;
import com.draletor.lib.teccommon.types.FlowUnits;
import com.draletor.lib.teccommon.types.TemperatureUnits;
import com.draletor.lib.teccommon.types.UserRegion;

public class DETSettingsManager {

    /**
     * Adopts an existing native pointer, and cMemoryOwn decides whether delete will free it. Only
     * one wrapper per pointer should be given true, because each owning wrapper calls the native
     * delete once.
     */
    public DETSettingsManager(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * Static so it can take a possibly null reference; null maps to 0, the same value a deleted
     * wrapper holds.
     */
    public static long getCPtr( DETSettingsManager obj ) {
        return (obj == null) ? 0L : obj.swigCPtr;
    }

    /**
     * Runs delete when the garbage collector finalizes this object, so an owned native object is
     * released even if delete was never called. The JVM does not guarantee when, or whether,
     * finalization runs.
     */
    protected void finalize() {
        delete();
    }

    /**
     * Calling this twice is harmless: the pointer is zeroed on the first call, so later calls and
     * the finalizer skip the outer check.
     */
    public synchronized void delete() {
        if( swigCPtr != 0L ) {
            if( swigCMemOwn ) {
                // Ownership is cleared before the native delete, so no later path can hand this
                // pointer to delete again.
                swigCMemOwn = false;
                DETNativeWrapperJNI.delete_det_DETSettingsManager( swigCPtr);
            }
            // The pointer is zeroed even when it was not owned, so the wrapper stops referring to
            // the object either way; any method called afterward passes 0 to native code.
            swigCPtr = 0L;
        }
    }

    /**
     * label is the proposed name and currentLabel is passed alongside it. The native side returns
     * an int code, which ValidationResult.swigToEnum turns into a constant.
     */
    public ValidationResult validateFlowDeviceLabel( String label, String currentLabel ) {
        return ValidationResult.swigToEnum( DETNativeWrapperJNI.det_DETSettingsManager_validateFlowDeviceLabel( swigCPtr, this, label, currentLabel) );
    }

    /**
     * The count comes back as a long while the index methods take an int, so a caller looping over
     * indices must narrow it.
     */
    public long getFlowDeviceCount() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getFlowDeviceCount( swigCPtr, this);
    }

    /**
     * Each call wraps the returned native vector in a new VectorString marked as owner, so
     * releasing it is up to that wrapper.
     */
    public VectorString getFlowDeviceLabels() {
        return new VectorString( DETNativeWrapperJNI.det_DETSettingsManager_getFlowDeviceLabels( swigCPtr, this), true);
    }

    public DETFlowDevice getFlowDevice( String label ) {
        // A zero pointer from native code becomes null; any other pointer is wrapped in a
        // DETFlowDevice created as its owner.
        long cPtr = DETNativeWrapperJNI.det_DETSettingsManager_getFlowDevice( swigCPtr, this, label);
        return (cPtr == 0L) ? null : new DETFlowDevice( cPtr, true);
    }

    public DETFlowDevice getFlowDeviceAtIndex( int idx ) {
        // Uses the same null mapping and ownership as the lookup by label, but addresses the
        // device by int position.
        long cPtr = DETNativeWrapperJNI.det_DETSettingsManager_getFlowDeviceAtIndex( swigCPtr, this, idx);
        return (cPtr == 0L) ? null : new DETFlowDevice( cPtr, true);
    }

    /**
     * Removal by label and removal by index are separate native calls, and neither reports whether
     * anything was removed.
     */
    public void removeFlowDevice( String label ) {
        DETNativeWrapperJNI.det_DETSettingsManager_removeFlowDevice( swigCPtr, this, label);
    }

    public void removeFlowDeviceAtIndex( int idx ) {
        DETNativeWrapperJNI.det_DETSettingsManager_removeFlowDeviceAtIndex( swigCPtr, this, idx);
    }

    public DETFlowDevice createFlowDevice() {
        // A new device follows the same rule as lookups: a zero pointer gives null, and otherwise
        // the wrapper owns the pointer.
        long cPtr = DETNativeWrapperJNI.det_DETSettingsManager_createFlowDevice( swigCPtr, this);
        return (cPtr == 0L) ? null : new DETFlowDevice( cPtr, true);
    }

    public ValidationResult validateTestPurposeLabel( String label, String currentLabel ) {
        // Same contract as validateFlowDeviceLabel, but applied to test purpose labels through its
        // own native call.
        return ValidationResult.swigToEnum( DETNativeWrapperJNI.det_DETSettingsManager_validateTestPurposeLabel( swigCPtr, this, label, currentLabel) );
    }

    public long getTestPurposeCount() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getTestPurposeCount( swigCPtr, this);
    }

    public VectorString getTestPurposeLabels() {
        return new VectorString( DETNativeWrapperJNI.det_DETSettingsManager_getTestPurposeLabels( swigCPtr, this), true);
    }

    public DETTestPurposeView getTestPurposeView( String label ) {
        // Test purposes are handed out as DETTestPurposeView wrappers that own the returned
        // pointer; a zero pointer gives null.
        long cPtr = DETNativeWrapperJNI.det_DETSettingsManager_getTestPurposeView( swigCPtr, this, label);
        return (cPtr == 0L) ? null : new DETTestPurposeView( cPtr, true);
    }

    public DETTestPurposeView getTestPurposeViewAtIndex( int idx ) {
        long cPtr = DETNativeWrapperJNI.det_DETSettingsManager_getTestPurposeViewAtIndex( swigCPtr, this, idx);
        return (cPtr == 0L) ? null : new DETTestPurposeView( cPtr, true);
    }

    public void removeTestPurpose( String label ) {
        DETNativeWrapperJNI.det_DETSettingsManager_removeTestPurpose( swigCPtr, this, label);
    }

    public void removeTestPurposeAtIndex( int idx ) {
        DETNativeWrapperJNI.det_DETSettingsManager_removeTestPurposeAtIndex( swigCPtr, this, idx);
    }

    public DETTestPurposeView createTestPurposeView() {
        long cPtr = DETNativeWrapperJNI.det_DETSettingsManager_createTestPurposeView( swigCPtr, this);
        return (cPtr == 0L) ? null : new DETTestPurposeView( cPtr, true);
    }

    public VectorPairDefaultTestPurposeString getDefaultTestPurposes() {
        // Returns pairs of DefaultTestPurpose and String inside a new owning vector wrapper.
        return new VectorPairDefaultTestPurposeString( DETNativeWrapperJNI.det_DETSettingsManager_getDefaultTestPurposes( swigCPtr, this), true);
    }

    public void createDefaultTestPurpose( DefaultTestPurpose defaultTestPurpose, String label ) {
        // The enum travels as its swigValue code and the label as given.
        DETNativeWrapperJNI.det_DETSettingsManager_createDefaultTestPurpose( swigCPtr, this, defaultTestPurpose.swigValue(), label);
    }

    /**
     * Takes no argument, so whatever value it records is decided in native code;
     * setDataConsentTimestamp instead stores the caller's int.
     */
    public void initDataConsentTimestamp() {
        DETNativeWrapperJNI.det_DETSettingsManager_initDataConsentTimestamp( swigCPtr, this);
    }

    /**
     * The timestamp is a 32-bit int on the Java side.
     */
    public int getDataConsentTimestamp() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getDataConsentTimestamp( swigCPtr, this);
    }

    public void setDataConsentTimestamp( int timestamp ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setDataConsentTimestamp( swigCPtr, this, timestamp);
    }

    public UserRegion getRegion() {
        // The region is read as an int code and converted by UserRegion.swigToEnum.
        return UserRegion.swigToEnum( DETNativeWrapperJNI.det_DETSettingsManager_getRegion( swigCPtr, this) );
    }

    /**
     * As with every enum parameter in this class, a null region throws NullPointerException in Java
     * before native code is reached.
     */
    public void setRegion( UserRegion region ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setRegion( swigCPtr, this, region.swigValue());
    }

    public FlowUnits getFlowUnits() {
        return FlowUnits.swigToEnum( DETNativeWrapperJNI.det_DETSettingsManager_getFlowUnits( swigCPtr, this) );
    }

    public void setFlowUnits( FlowUnits units ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setFlowUnits( swigCPtr, this, units.swigValue());
    }

    public TemperatureUnits getTemperatureUnits() {
        return TemperatureUnits.swigToEnum( DETNativeWrapperJNI.det_DETSettingsManager_getTemperatureUnits( swigCPtr, this) );
    }

    public void setTemperatureUnits( TemperatureUnits units ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setTemperatureUnits( swigCPtr, this, units.swigValue());
    }

    /**
     * Envelope tuning values are float rates and tolerances plus an int search time and pressure
     * limit. They pass straight through with no range checks in Java.
     */
    public float getEnvelopeFanAdjustRate() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getEnvelopeFanAdjustRate( swigCPtr, this);
    }

    public void setEnvelopeFanAdjustRate( float fanAdjustRate ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setEnvelopeFanAdjustRate( swigCPtr, this, fanAdjustRate);
    }

    public float getEnvelopeTargetTolerance() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getEnvelopeTargetTolerance( swigCPtr, this);
    }

    public void setEnvelopeTargetTolerance( float tolerance ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setEnvelopeTargetTolerance( swigCPtr, this, tolerance);
    }

    public int getEnvelopeTargetSearchTime() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getEnvelopeTargetSearchTime( swigCPtr, this);
    }

    public void setEnvelopeTargetSearchTime( int searchTimeMax ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setEnvelopeTargetSearchTime( swigCPtr, this, searchTimeMax);
    }

    public int getEnvelopeHighPressureLimit() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getEnvelopeHighPressureLimit( swigCPtr, this);
    }

    public void setEnvelopeHighPressureLimit( int highPressureLimit ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setEnvelopeHighPressureLimit( swigCPtr, this, highPressureLimit);
    }

    /**
     * The wind assistant mode has its own averaging period, fan adjust rate and tolerance, each
     * with native getters and setters apart from the plain envelope values.
     */
    public WindAssistant getEnvelopeWindAssistant() {
        return WindAssistant.swigToEnum( DETNativeWrapperJNI.det_DETSettingsManager_getEnvelopeWindAssistant( swigCPtr, this) );
    }

    public void setEnvelopeWindAssistant( WindAssistant windAssistant ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setEnvelopeWindAssistant( swigCPtr, this, windAssistant.swigValue());
    }

    public int getEnvelopeWindAssistantTimeAveragePeriod() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getEnvelopeWindAssistantTimeAveragePeriod( swigCPtr, this);
    }

    public void setEnvelopeWindAssistantTimeAveragePeriod( int period ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setEnvelopeWindAssistantTimeAveragePeriod( swigCPtr, this, period);
    }

    public float getEnvelopeWindAssistantFanAdjustRate() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getEnvelopeWindAssistantFanAdjustRate( swigCPtr, this);
    }

    public void setEnvelopeWindAssistantFanAdjustRate( float rate ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setEnvelopeWindAssistantFanAdjustRate( swigCPtr, this, rate);
    }

    public float getEnvelopeWindAssistantTargetTolerance() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getEnvelopeWindAssistantTargetTolerance( swigCPtr, this);
    }

    public void setEnvelopeWindAssistantTargetTolerance( float tolerance ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setEnvelopeWindAssistantTargetTolerance( swigCPtr, this, tolerance);
    }

    /**
     * The duct total leakage values mirror the envelope fan rate, tolerance, search time and
     * pressure limit through their own native calls.
     */
    public float getDuctTotalLeakageFanAdjustRate() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getDuctTotalLeakageFanAdjustRate( swigCPtr, this);
    }

    public void setDuctTotalLeakageFanAdjustRate( float fanAdjustRate ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setDuctTotalLeakageFanAdjustRate( swigCPtr, this, fanAdjustRate);
    }

    public float getDuctTotalLeakageTargetTolerance() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getDuctTotalLeakageTargetTolerance( swigCPtr, this);
    }

    public void setDuctTotalLeakageTargetTolerance( float tolerance ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setDuctTotalLeakageTargetTolerance( swigCPtr, this, tolerance);
    }

    public int getDuctTotalLeakageTargetSearchTime() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getDuctTotalLeakageTargetSearchTime( swigCPtr, this);
    }

    public void setDuctTotalLeakageTargetSearchTime( int searchTimeMax ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setDuctTotalLeakageTargetSearchTime( swigCPtr, this, searchTimeMax);
    }

    public int getDuctTotalLeakageHighPressureLimit() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getDuctTotalLeakageHighPressureLimit( swigCPtr, this);
    }

    public void setDuctTotalLeakageHighPressureLimit( int highPressureLimit ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setDuctTotalLeakageHighPressureLimit( swigCPtr, this, highPressureLimit);
    }

    /**
     * Technician and testing company fields are plain strings passed through unchanged in both
     * directions; a null argument reaches the JNI call as is.
     */
    public String getTechnicianName() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getTechnicianName( swigCPtr, this);
    }

    public void setTechnicianName( String name ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setTechnicianName( swigCPtr, this, name);
    }

    public String getTechnicianCredentials() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getTechnicianCredentials( swigCPtr, this);
    }

    public void setTechnicianCredentials( String credentials ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setTechnicianCredentials( swigCPtr, this, credentials);
    }

    public String getTechnicianEmail() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getTechnicianEmail( swigCPtr, this);
    }

    public void setTechnicianEmail( String emailAddress ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setTechnicianEmail( swigCPtr, this, emailAddress);
    }

    public String getTestingCompanyName() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getTestingCompanyName( swigCPtr, this);
    }

    public void setTestingCompanyName( String name ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setTestingCompanyName( swigCPtr, this, name);
    }

    public String getTestingCompanyAddress1() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getTestingCompanyAddress1( swigCPtr, this);
    }

    public void setTestingCompanyAddress1( String address1 ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setTestingCompanyAddress1( swigCPtr, this, address1);
    }

    public String getTestingCompanyAddress2() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getTestingCompanyAddress2( swigCPtr, this);
    }

    public void setTestingCompanyAddress2( String address2 ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setTestingCompanyAddress2( swigCPtr, this, address2);
    }

    public String getTestingCompanyCity() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getTestingCompanyCity( swigCPtr, this);
    }

    public void setTestingCompanyCity( String city ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setTestingCompanyCity( swigCPtr, this, city);
    }

    public String getTestingCompanyState() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getTestingCompanyState( swigCPtr, this);
    }

    public void setTestingCompanyState( String stateOrProvince ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setTestingCompanyState( swigCPtr, this, stateOrProvince);
    }

    public String getTestingCompanyZip() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getTestingCompanyZip( swigCPtr, this);
    }

    public void setTestingCompanyZip( String postalCode ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setTestingCompanyZip( swigCPtr, this, postalCode);
    }

    public String getTestingCompanyPhone() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getTestingCompanyPhone( swigCPtr, this);
    }

    public void setTestingCompanyPhone( String phoneNumber ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setTestingCompanyPhone( swigCPtr, this, phoneNumber);
    }

    public String getTestingCompanyWebsite() {
        return DETNativeWrapperJNI.det_DETSettingsManager_getTestingCompanyWebsite( swigCPtr, this);
    }

    public void setTestingCompanyWebsite( String website ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setTestingCompanyWebsite( swigCPtr, this, website);
    }

    public boolean getEmulatorGaugesEnabled() {
        // A boolean toggle read and written directly through native calls.
        return DETNativeWrapperJNI.det_DETSettingsManager_getEmulatorGaugesEnabled( swigCPtr, this);
    }

    public void setEmulatorGaugesEnabled( boolean enabled ) {
        DETNativeWrapperJNI.det_DETSettingsManager_setEmulatorGaugesEnabled( swigCPtr, this, enabled);
    }

    public void setDefaultFlowDevice( TestType testType, String label ) {
        // Associates a flow device label with a TestType; the testType code and label go to native
        // code unchanged.
        DETNativeWrapperJNI.det_DETSettingsManager_setDefaultFlowDevice( swigCPtr, this, testType.swigValue(), label);
    }

    public DETFlowDevice getDefaultFlowDevice( TestType testType ) {
        // Looks up the default device for a TestType and wraps it as an owning DETFlowDevice, or
        // returns null for a zero pointer.
        long cPtr = DETNativeWrapperJNI.det_DETSettingsManager_getDefaultFlowDevice( swigCPtr, this, testType.swigValue());
        return (cPtr == 0L) ? null : new DETFlowDevice( cPtr, true);
    }

    public VectorFlowDevices getFlowDeviceModels() {
        // Fetched through its own native call, separate from the labelled device accessors, and
        // returned in a new owning VectorFlowDevices wrapper.
        return new VectorFlowDevices( DETNativeWrapperJNI.det_DETSettingsManager_getFlowDeviceModels( swigCPtr, this), true);
    }

    public void save() {
        // No method in this class calls save, so callers choose when to invoke it.
        DETNativeWrapperJNI.det_DETSettingsManager_save( swigCPtr, this);
    }

    /**
     * Raw native address: 0 means the wrapper was built from null or has been deleted, and
     * transient keeps it out of Java serialization.
     */
    private transient long swigCPtr;
    /**
     * True only while this wrapper is responsible for freeing the native object; delete clears it.
     */
    private transient boolean swigCMemOwn;
}
