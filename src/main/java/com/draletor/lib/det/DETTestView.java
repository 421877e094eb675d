/*
 * Wraps a native test-view object behind a JNI handle: each getter and setter forwards the stored
 * address and this object to a DETNativeWrapperJNI function and returns its result. Enums cross
 * the boundary as ints. Results are read through each type's swigToEnum, and arguments are sent
 * through swigValue. Vectors, sets, test data and the project come back as new wrapper objects
 * that own their native memory. The handle stays in swigCPtr until delete runs, either called
 * directly or from finalize, and the ownership flag decides whether the native object is freed at
 * that point.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.types.AirHandlerMode;
import com.draletor.lib.det.types.BuildingPreparation;
import com.draletor.lib.det.types.LeakageTargetMetric;
import com.draletor.lib.det.types.ReportingPressure;
import com.draletor.lib.det.types.TargetPressuresMode;
import com.draletor.lib.det.types.TestMode;
import com.draletor.lib.det.types.TestPassMode;
import com.draletor.lib.det.types.TestStandard;
import com.draletor.lib.det.types.TestType;
import com.draletor.lib.det.types.WindAssistant;
import com.draletor.lib.det.types.WindClass;
import com.draletor.lib.std.SetAutoTestSetting;
import com.draletor.lib.std.SetTestSetting;
import com.draletor.lib.std.VectorDETTestResults;
import com.draletor.lib.std.VectorInt;
import com.draletor.lib.std.VectorTestMode;
import com.draletor.lib.teccommon.types.FlowUnits;
import com.draletor.lib.teccommon.types.TemperatureUnits;

public class DETTestView {
  /**
   * Native address of the wrapped object, handed to every native call. It is 0 once delete has
   * run.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native object. It is cleared in delete before the native
   * free, so the free happens at most once.
   */
  private transient boolean swigCMemOwn;
  
  /**
   * Takes an address already obtained from native code. When cMemoryOwn is true, this wrapper must
   * free the object; when false, freeing is left to whoever holds it.
   */
  public DETTestView(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Lets other wrappers pass this object into native calls. A null wrapper maps to address 0,
   * which is what lets applyTestPurpose accept null.
   */
  public static long getCPtr(DETTestView obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Runs delete when the garbage collector finalizes this wrapper, so an owned native object that
   * was never freed explicitly is freed here. After an explicit delete, this does nothing.
   */
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized and repeatable. The first call frees the native object only if this wrapper owns
   * it, and any call that finds a non-zero pointer sets it to 0, so later calls fall through. A
   * non-owning wrapper just forgets the address. Accessors called afterwards pass address 0 to
   * native code.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_DETTestView(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Passing this alongside the address keeps this wrapper reachable during the native call, so
   * finalize cannot run delete while the call is still using swigCPtr. The same pattern repeats in
   * every accessor below.
   */
  public String getTestId() {
     return DETNativeWrapperJNI.det_DETTestView_getTestId(swigCPtr, this);
   }
  
  public void setTestId(String testId) {
     DETNativeWrapperJNI.det_DETTestView_setTestId(swigCPtr, this, testId);
   }
  
  public String getProjectId() {
     return DETNativeWrapperJNI.det_DETTestView_getProjectId(swigCPtr, this);
   }
  
  /**
   * The native int is mapped through FlowUnits.swigToEnum. This class has no setter for flow or
   * temperature units.
   */
  public FlowUnits getFlowUnits() {
     return FlowUnits.swigToEnum(DETNativeWrapperJNI.det_DETTestView_getFlowUnits(swigCPtr, this));
   }
  
  public TemperatureUnits getTemperatureUnits() {
     return TemperatureUnits.swigToEnum(DETNativeWrapperJNI.det_DETTestView_getTemperatureUnits(swigCPtr, this));
   }
  
  public String getTechnicianName() {
     return DETNativeWrapperJNI.det_DETTestView_getTechnicianName(swigCPtr, this);
   }
  
  public void setTechnicianName(String name) {
     DETNativeWrapperJNI.det_DETTestView_setTechnicianName(swigCPtr, this, name);
   }
  
  public String getTechnicianCredentials() {
     return DETNativeWrapperJNI.det_DETTestView_getTechnicianCredentials(swigCPtr, this);
   }
  
  public void setTechnicianCredentials(String credentials) {
     DETNativeWrapperJNI.det_DETTestView_setTechnicianCredentials(swigCPtr, this, credentials);
   }
  
  public String getTechnicianEmail() {
     return DETNativeWrapperJNI.det_DETTestView_getTechnicianEmail(swigCPtr, this);
   }
  
  public void setTechnicianEmail(String email) {
     DETNativeWrapperJNI.det_DETTestView_setTechnicianEmail(swigCPtr, this, email);
   }
  
  public String getTestPurpose() {
     return DETNativeWrapperJNI.det_DETTestView_getTestPurpose(swigCPtr, this);
   }
  
  public void applyTestPurpose(DETTestPurposeView testPurposeView) {
     // A null testPurposeView reaches the native side as pointer 0 through getCPtr.
     DETNativeWrapperJNI.det_DETTestView_applyTestPurpose(swigCPtr, this, DETTestPurposeView.getCPtr(testPurposeView));
   }
  
  public TestType getTestType() {
     return TestType.swigToEnum(DETNativeWrapperJNI.det_DETTestView_getTestType(swigCPtr, this));
   }
  
  public TestStandard getTestStandard() {
     return TestStandard.swigToEnum(DETNativeWrapperJNI.det_DETTestView_getTestStandard(swigCPtr, this));
   }
  
  public TargetPressuresMode getTargetPressuresMode() {
     return TargetPressuresMode.swigToEnum(DETNativeWrapperJNI.det_DETTestView_getTargetPressuresMode(swigCPtr, this));
   }
  
  /**
   * Each call builds a new VectorInt with the ownership flag set to true. The caller must delete
   * it or let finalization free its native vector.
   */
  public VectorInt getTargetPressures() {
     return new VectorInt(DETNativeWrapperJNI.det_DETTestView_getTargetPressures(swigCPtr, this), true);
   }
  
  public ReportingPressure getReportingPressure() {
     return ReportingPressure.swigToEnum(DETNativeWrapperJNI.det_DETTestView_getReportingPressure(swigCPtr, this));
   }
  
  public LeakageTargetMetric getLeakageTargetMetric() {
     return LeakageTargetMetric.swigToEnum(DETNativeWrapperJNI.det_DETTestView_getLeakageTargetMetric(swigCPtr, this));
   }
  
  public float getLeakageTarget() {
     return DETNativeWrapperJNI.det_DETTestView_getLeakageTarget(swigCPtr, this);
   }
  
  /**
   * The float goes to native code exactly as given. No range check happens in Java here or in the
   * other float setters.
   */
  public void setLeakageTarget(float target) {
     DETNativeWrapperJNI.det_DETTestView_setLeakageTarget(swigCPtr, this, target);
   }
  
  /**
   * Like getTargetPressures, this returns a new owning vector wrapper on every call.
   */
  public VectorTestMode getTestModeOptions() {
     return new VectorTestMode(DETNativeWrapperJNI.det_DETTestView_getTestModeOptions(swigCPtr, this), true);
   }
  
  public TestMode getTestMode() {
     return TestMode.swigToEnum(DETNativeWrapperJNI.det_DETTestView_getTestMode(swigCPtr, this));
   }
  
  /**
   * swigValue is read before the native call, so a null testMode throws NullPointerException in
   * Java and the native state is not touched.
   */
  public void setTestMode(TestMode testMode) {
     DETNativeWrapperJNI.det_DETTestView_setTestMode(swigCPtr, this, testMode.swigValue());
   }
  
  public void reconcileTestMode() {
     DETNativeWrapperJNI.det_DETTestView_reconcileTestMode(swigCPtr, this);
   }
  
  public int getTimeAveragePeriod() {
     return DETNativeWrapperJNI.det_DETTestView_getTimeAveragePeriod(swigCPtr, this);
   }
  
  /**
   * The int is passed as given. Zero or negative periods are not rejected on the Java side.
   */
  public void setTimeAveragePeriod(int timeAveragePeriod) {
     DETNativeWrapperJNI.det_DETTestView_setTimeAveragePeriod(swigCPtr, this, timeAveragePeriod);
   }
  
  public float getConditionedFloorArea() {
     return DETNativeWrapperJNI.det_DETTestView_getConditionedFloorArea(swigCPtr, this);
   }
  
  public void setConditionedFloorArea(float area) {
     DETNativeWrapperJNI.det_DETTestView_setConditionedFloorArea(swigCPtr, this, area);
   }
  
  public float getAirHandlerFlow() {
     return DETNativeWrapperJNI.det_DETTestView_getAirHandlerFlow(swigCPtr, this);
   }
  
  public void setAirHandlerFlow(float flow) {
     DETNativeWrapperJNI.det_DETTestView_setAirHandlerFlow(swigCPtr, this, flow);
   }
  
  public AirHandlerMode getAirHandlerMode() {
     return AirHandlerMode.swigToEnum(DETNativeWrapperJNI.det_DETTestView_getAirHandlerMode(swigCPtr, this));
   }
  
  /**
   * A null airHandlerMode fails the same way as in setTestMode, before reaching native code.
   */
  public void setAirHandlerMode(AirHandlerMode airHandlerMode) {
     DETNativeWrapperJNI.det_DETTestView_setAirHandlerMode(swigCPtr, this, airHandlerMode.swigValue());
   }
  
  public float getBuildingVolume() {
     return DETNativeWrapperJNI.det_DETTestView_getBuildingVolume(swigCPtr, this);
   }
  
  public void setBuildingVolume(float volume) {
     DETNativeWrapperJNI.det_DETTestView_setBuildingVolume(swigCPtr, this, volume);
   }
  
  public float getEnclosureSurfaceArea() {
     return DETNativeWrapperJNI.det_DETTestView_getEnclosureSurfaceArea(swigCPtr, this);
   }
  
  public void setEnclosureSurfaceArea(float area) {
     DETNativeWrapperJNI.det_DETTestView_setEnclosureSurfaceArea(swigCPtr, this, area);
   }
  
  public float getNetFloorArea() {
     return DETNativeWrapperJNI.det_DETTestView_getNetFloorArea(swigCPtr, this);
   }
  
  public void setNetFloorArea(float area) {
     DETNativeWrapperJNI.det_DETTestView_setNetFloorArea(swigCPtr, this, area);
   }
  
  public BuildingPreparation getBuildingPreparation() {
     return BuildingPreparation.swigToEnum(DETNativeWrapperJNI.det_DETTestView_getBuildingPreparation(swigCPtr, this));
   }
  
  public void setBuildingPreparation(BuildingPreparation buildingPreparation) {
     DETNativeWrapperJNI.det_DETTestView_setBuildingPreparation(swigCPtr, this, buildingPreparation.swigValue());
   }
  
  public WindClass getWindClass() {
     return WindClass.swigToEnum(DETNativeWrapperJNI.det_DETTestView_getWindClass(swigCPtr, this));
   }
  
  public void setWindClass(WindClass windClass) {
     DETNativeWrapperJNI.det_DETTestView_setWindClass(swigCPtr, this, windClass.swigValue());
   }
  
  public float getFanAdjustRate() {
     return DETNativeWrapperJNI.det_DETTestView_getFanAdjustRate(swigCPtr, this);
   }
  
  public void setFanAdjustRate(float rate) {
     DETNativeWrapperJNI.det_DETTestView_setFanAdjustRate(swigCPtr, this, rate);
   }
  
  public float getTargetTolerance() {
     return DETNativeWrapperJNI.det_DETTestView_getTargetTolerance(swigCPtr, this);
   }
  
  public void setTargetTolerance(float tolerance) {
     DETNativeWrapperJNI.det_DETTestView_setTargetTolerance(swigCPtr, this, tolerance);
   }
  
  public int getTargetSearchTime() {
     return DETNativeWrapperJNI.det_DETTestView_getTargetSearchTime(swigCPtr, this);
   }
  
  public void setTargetSearchTime(int targetSearchTime) {
     DETNativeWrapperJNI.det_DETTestView_setTargetSearchTime(swigCPtr, this, targetSearchTime);
   }
  
  public int getHighPressureLimit() {
     return DETNativeWrapperJNI.det_DETTestView_getHighPressureLimit(swigCPtr, this);
   }
  
  public void setHighPressureLimit(int highPressureLimit) {
     DETNativeWrapperJNI.det_DETTestView_setHighPressureLimit(swigCPtr, this, highPressureLimit);
   }
  
  public WindAssistant getWindAssistant() {
     return WindAssistant.swigToEnum(DETNativeWrapperJNI.det_DETTestView_getWindAssistant(swigCPtr, this));
   }
  
  /**
   * A null windAssist throws NullPointerException at swigValue, so the native apply step never
   * runs.
   */
  public void applyWindAssistant(WindAssistant windAssist) {
     DETNativeWrapperJNI.det_DETTestView_applyWindAssistant(swigCPtr, this, windAssist.swigValue());
   }
  
  public String getTestComment() {
     return DETNativeWrapperJNI.det_DETTestView_getTestComment(swigCPtr, this);
   }
  
  public void setTestComment(String comment) {
     DETNativeWrapperJNI.det_DETTestView_setTestComment(swigCPtr, this, comment);
   }
  
  /**
   * Returns a new SetTestSetting that owns its native set. getAutoTestSettings follows the same
   * ownership rule with SetAutoTestSetting.
   */
  public SetTestSetting getTestSettings() {
     return new SetTestSetting(DETNativeWrapperJNI.det_DETTestView_getTestSettings(swigCPtr, this), true);
   }
  
  public SetAutoTestSetting getAutoTestSettings() {
     return new SetAutoTestSetting(DETNativeWrapperJNI.det_DETTestView_getAutoTestSettings(swigCPtr, this), true);
   }
  
  /**
   * The index goes to native code unchecked, since this wrapper enforces no range. The int result
   * is mapped by TestPassMode.swigToEnum.
   */
  public TestPassMode getTestPassMode(int index) {
     return TestPassMode.swigToEnum(DETNativeWrapperJNI.det_DETTestView_getTestPassMode(swigCPtr, this, index));
   }
  
  /**
   * A native address of 0 becomes null rather than a wrapper around 0, so callers must check for
   * null. A non-zero result is owned by the returned DETTestData and is freed when that wrapper is
   * deleted.
   */
  public DETTestData getTestData() {
     long cPtr = DETNativeWrapperJNI.det_DETTestView_getTestData(swigCPtr, this);
     return (cPtr == 0) ? null : new DETTestData(cPtr, true);
   }
  
  /**
   * A new owning VectorDETTestResults is built on each call. Two calls give two separate wrappers,
   * and each frees its own native vector.
   */
  public VectorDETTestResults getTestResults() {
     return new VectorDETTestResults(DETNativeWrapperJNI.det_DETTestView_getTestResults(swigCPtr, this), true);
   }
  
  public void initTestResults() {
     DETNativeWrapperJNI.det_DETTestView_initTestResults(swigCPtr, this);
   }
  
  /**
   * The two save overloads reach two distinct native entry points. This one passes
   * createBackupCopy through unchanged.
   */
  public void save(boolean createBackupCopy) {
     DETNativeWrapperJNI.det_DETTestView_save__SWIG_0(swigCPtr, this, createBackupCopy);
   }
  
  public void save() {
     DETNativeWrapperJNI.det_DETTestView_save__SWIG_1(swigCPtr, this);
   }
  
  /**
   * As with save, each overload calls its own native function. The complete flag is forwarded as
   * given, and the returned string comes straight from native code.
   */
  public String getExportXml(boolean complete) {
     return DETNativeWrapperJNI.det_DETTestView_getExportXml__SWIG_0(swigCPtr, this, complete);
   }
  
  public String getExportXml() {
     return DETNativeWrapperJNI.det_DETTestView_getExportXml__SWIG_1(swigCPtr, this);
   }
  
  public String generateTestResults() {
     return DETNativeWrapperJNI.det_DETTestView_generateTestResults(swigCPtr, this);
   }
  
  public String generateTestReport() {
     return DETNativeWrapperJNI.det_DETTestView_generateTestReport(swigCPtr, this);
   }
  
  /**
   * Same null rule as getTestData: address 0 yields null, and any other address yields a new
   * DETProjectView that owns it. That wrapper is a different Java object on every call.
   */
  public DETProjectView getProject() {
     long cPtr = DETNativeWrapperJNI.det_DETTestView_getProject(swigCPtr, this);
     return (cPtr == 0) ? null : new DETProjectView(cPtr, true);
   }
  
}
