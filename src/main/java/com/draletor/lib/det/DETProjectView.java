/*
 * Java handle over one native project: its getters and setters read and write building, customer
 * and identity fields by forwarding the held address to DETNativeWrapperJNI. It also manages the
 * project's tests. Test lookups and creations return DETTestView or VectorDETTestInfo wrappers
 * that own their addresses, and save writes changes through the same native object. Unit settings
 * come back as FlowUnits and TemperatureUnits through swigToEnum. Lifetime follows the same
 * pattern as the other handles: delete, called directly or from finalize, frees the native object
 * only if this handle owns it, then zeroes the address.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.types.ValidationResult;
import com.draletor.lib.std.VectorDETTestInfo;
import com.draletor.lib.teccommon.types.FlowUnits;
import com.draletor.lib.teccommon.types.TemperatureUnits;

public class DETProjectView {
  /**
   * Address of the native project; zero once delete has run.
   */
  private transient long swigCPtr;
  /**
   * True only when this handle must free the native project; it is cleared on the first delete.
   */
  private transient boolean swigCMemOwn;

  public DETProjectView(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DETProjectView obj) {
    // Lets other wrappers, such as DETProjectManager.createProject, pass a view, or address zero
    // for null, into native calls.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Guarded and synchronized, so repeated or concurrent deletes free the native object no more
    // than once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_DETProjectView(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getProjectId() {
    return DETNativeWrapperJNI.det_DETProjectView_getProjectId(swigCPtr, this);
  }

  public void setProjectId(String projectId) {
    DETNativeWrapperJNI.det_DETProjectView_setProjectId(swigCPtr, this, projectId);
  }

  /**
   * Timestamps cross the boundary as Java int, so they are signed 32-bit values.
   */
  public int getCreateTimestamp() {
    return DETNativeWrapperJNI.det_DETProjectView_getCreateTimestamp(swigCPtr, this);
  }

  public void setCreateTimestamp(int ts) {
    DETNativeWrapperJNI.det_DETProjectView_setCreateTimestamp(swigCPtr, this, ts);
  }

  public FlowUnits getFlowUnits() {
    // This class has no setter for flow or temperature units; they can only be read here.
    return FlowUnits.swigToEnum(DETNativeWrapperJNI.det_DETProjectView_getFlowUnits(swigCPtr, this));
  }

  public TemperatureUnits getTemperatureUnits() {
    return TemperatureUnits.swigToEnum(DETNativeWrapperJNI.det_DETProjectView_getTemperatureUnits(swigCPtr, this));
  }

  public String getBuildingAddress1() {
    return DETNativeWrapperJNI.det_DETProjectView_getBuildingAddress1(swigCPtr, this);
  }

  public void setBuildingAddress1(String buildingAddress1) {
    DETNativeWrapperJNI.det_DETProjectView_setBuildingAddress1(swigCPtr, this, buildingAddress1);
  }

  public String getBuildingAddress2() {
    return DETNativeWrapperJNI.det_DETProjectView_getBuildingAddress2(swigCPtr, this);
  }

  public void setBuildingAddress2(String buildingAddress2) {
    DETNativeWrapperJNI.det_DETProjectView_setBuildingAddress2(swigCPtr, this, buildingAddress2);
  }

  public String getBuildingCity() {
    return DETNativeWrapperJNI.det_DETProjectView_getBuildingCity(swigCPtr, this);
  }

  public void setBuildingCity(String buildingCity) {
    DETNativeWrapperJNI.det_DETProjectView_setBuildingCity(swigCPtr, this, buildingCity);
  }

  public String getBuildingState() {
    return DETNativeWrapperJNI.det_DETProjectView_getBuildingState(swigCPtr, this);
  }

  public void setBuildingState(String buildingState) {
    DETNativeWrapperJNI.det_DETProjectView_setBuildingState(swigCPtr, this, buildingState);
  }

  public String getBuildingZip() {
    return DETNativeWrapperJNI.det_DETProjectView_getBuildingZip(swigCPtr, this);
  }

  public void setBuildingZip(String buildingZip) {
    DETNativeWrapperJNI.det_DETProjectView_setBuildingZip(swigCPtr, this, buildingZip);
  }

  /**
   * Year built is a plain int with no range check on the Java side.
   */
  public int getBuildingYearBuilt() {
    return DETNativeWrapperJNI.det_DETProjectView_getBuildingYearBuilt(swigCPtr, this);
  }

  public void setBuildingYearBuilt(int buildingYearBuilt) {
    DETNativeWrapperJNI.det_DETProjectView_setBuildingYearBuilt(swigCPtr, this, buildingYearBuilt);
  }

  /**
   * Coordinates are passed through as doubles unchanged, with no validation in Java.
   */
  public double getBuildingLatitude() {
    return DETNativeWrapperJNI.det_DETProjectView_getBuildingLatitude(swigCPtr, this);
  }

  public void setBuildingLatitude(double buildingLatitude) {
    DETNativeWrapperJNI.det_DETProjectView_setBuildingLatitude(swigCPtr, this, buildingLatitude);
  }

  public double getBuildingLongitude() {
    return DETNativeWrapperJNI.det_DETProjectView_getBuildingLongitude(swigCPtr, this);
  }

  public void setBuildingLongitude(double buildingLongitude) {
    DETNativeWrapperJNI.det_DETProjectView_setBuildingLongitude(swigCPtr, this, buildingLongitude);
  }

  public double getBuildingAltitude() {
    return DETNativeWrapperJNI.det_DETProjectView_getBuildingAltitude(swigCPtr, this);
  }

  public void setBuildingAltitude(double buildingAltitude) {
    DETNativeWrapperJNI.det_DETProjectView_setBuildingAltitude(swigCPtr, this, buildingAltitude);
  }

  /**
   * building altitude in meters.
   */
  public double getBuildingAltitudeMeters() {
    return DETNativeWrapperJNI.det_DETProjectView_getBuildingAltitudeMeters(swigCPtr, this);
  }

  public int getBuildingLocationTimestamp() {
    return DETNativeWrapperJNI.det_DETProjectView_getBuildingLocationTimestamp(swigCPtr, this);
  }

  public void setBuildingLocationTimestamp(int buildingLocationTimestamp) {
    DETNativeWrapperJNI.det_DETProjectView_setBuildingLocationTimestamp(swigCPtr, this, buildingLocationTimestamp);
  }

  /**
   * Sends all three coordinates in one native call, unlike the separate setters above.
   */
  public void applyBuildingLocation(double buildingLatitude, double buildingLongitude, double buildingAltitude) {
    DETNativeWrapperJNI.det_DETProjectView_applyBuildingLocation(swigCPtr, this, buildingLatitude, buildingLongitude, buildingAltitude);
  }

  public String getCustomerName() {
    return DETNativeWrapperJNI.det_DETProjectView_getCustomerName(swigCPtr, this);
  }

  public void setCustomerName(String customerName) {
    DETNativeWrapperJNI.det_DETProjectView_setCustomerName(swigCPtr, this, customerName);
  }

  public String getCustomerAddress1() {
    return DETNativeWrapperJNI.det_DETProjectView_getCustomerAddress1(swigCPtr, this);
  }

  public void setCustomerAddress1(String customerAddress1) {
    DETNativeWrapperJNI.det_DETProjectView_setCustomerAddress1(swigCPtr, this, customerAddress1);
  }

  public String getCustomerAddress2() {
    return DETNativeWrapperJNI.det_DETProjectView_getCustomerAddress2(swigCPtr, this);
  }

  public void setCustomerAddress2(String customerAddress2) {
    DETNativeWrapperJNI.det_DETProjectView_setCustomerAddress2(swigCPtr, this, customerAddress2);
  }

  public String getCustomerCity() {
    return DETNativeWrapperJNI.det_DETProjectView_getCustomerCity(swigCPtr, this);
  }

  public void setCustomerCity(String customerCity) {
    DETNativeWrapperJNI.det_DETProjectView_setCustomerCity(swigCPtr, this, customerCity);
  }

  public String getCustomerState() {
    return DETNativeWrapperJNI.det_DETProjectView_getCustomerState(swigCPtr, this);
  }

  public void setCustomerState(String customerState) {
    DETNativeWrapperJNI.det_DETProjectView_setCustomerState(swigCPtr, this, customerState);
  }

  public String getCustomerZip() {
    return DETNativeWrapperJNI.det_DETProjectView_getCustomerZip(swigCPtr, this);
  }

  public void setCustomerZip(String customerZip) {
    DETNativeWrapperJNI.det_DETProjectView_setCustomerZip(swigCPtr, this, customerZip);
  }

  public String getCustomerPhone() {
    return DETNativeWrapperJNI.det_DETProjectView_getCustomerPhone(swigCPtr, this);
  }

  public void setCustomerPhone(String phone) {
    DETNativeWrapperJNI.det_DETProjectView_setCustomerPhone(swigCPtr, this, phone);
  }

  public String getCustomerEmail() {
    return DETNativeWrapperJNI.det_DETProjectView_getCustomerEmail(swigCPtr, this);
  }

  public void setCustomerEmail(String email) {
    DETNativeWrapperJNI.det_DETProjectView_setCustomerEmail(swigCPtr, this, email);
  }

  public ValidationResult validateTestId(String testId, String currentTestId) {
    // The native result is mapped through ValidationResult.swigToEnum, the same way as the project
    // checks in DETProjectManager.
    return ValidationResult.swigToEnum(DETNativeWrapperJNI.det_DETProjectView_validateTestId(swigCPtr, this, testId, currentTestId));
  }

  public long getTestCount() {
    // The native count is returned as a Java long.
    return DETNativeWrapperJNI.det_DETProjectView_getTestCount(swigCPtr, this);
  }

  public VectorDETTestInfo getTestList() {
    // The wrapper is built as owner, so deleting it frees the native test list.
    return new VectorDETTestInfo(DETNativeWrapperJNI.det_DETProjectView_getTestList(swigCPtr, this), true);
  }

  public DETTestView getTest(String testId) {
    long cPtr = DETNativeWrapperJNI.det_DETProjectView_getTest(swigCPtr, this, testId);
    // A zero address yields null, so the caller must check the result before using it.
    return (cPtr == 0) ? null : new DETTestView(cPtr, true);
  }

  public DETTestView createTest() {
    long cPtr = DETNativeWrapperJNI.det_DETProjectView_createTest__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new DETTestView(cPtr, true);
  }

  public DETTestView createTest(DETTestView sourceTest) {
    // A null sourceTest reaches native code as address zero through getCPtr.
    long cPtr = DETNativeWrapperJNI.det_DETProjectView_createTest__SWIG_1(swigCPtr, this, DETTestView.getCPtr(sourceTest));
    return (cPtr == 0) ? null : new DETTestView(cPtr, true);
  }

  public void deleteTest(String testId) {
    // Returns nothing, so the caller gets no status back from deleting, renaming or duplicating a
    // test.
    DETNativeWrapperJNI.det_DETProjectView_deleteTest(swigCPtr, this, testId);
  }

  public void renameTest(String oldName, String newName) {
    DETNativeWrapperJNI.det_DETProjectView_renameTest(swigCPtr, this, oldName, newName);
  }

  public void duplicateTest(String srcTestId, String dstTestId) {
    DETNativeWrapperJNI.det_DETProjectView_duplicateTest(swigCPtr, this, srcTestId, dstTestId);
  }

  public void save(boolean saveTests) {
    // saveTests is forwarded as given; how the tests are saved is decided by the native call.
    DETNativeWrapperJNI.det_DETProjectView_save__SWIG_0(swigCPtr, this, saveTests);
  }

  public void save() {
    // Calls its own native entry instead of delegating to save(boolean), so no saveTests value is
    // chosen on the Java side.
    DETNativeWrapperJNI.det_DETProjectView_save__SWIG_1(swigCPtr, this);
  }

}
