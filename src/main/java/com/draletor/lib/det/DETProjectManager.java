/*
 * Java handle over a native project store, in which each method forwards the held address and this
 * object to DETNativeWrapperJNI, and the native side does the work. Lookups and creations return
 * DETProjectView or VectorDETProjectInfo wrappers, and each of those owns the address it receives.
 * Validation calls map the native code to a ValidationResult through swigToEnum. The native object
 * stays alive until delete runs, whether called directly or from finalize; after that the held
 * address is zero and later calls pass zero to native code.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.types.ValidationResult;
import com.draletor.lib.std.VectorDETProjectInfo;
import com.draletor.lib.std.VectorString;

public class DETProjectManager {
  /**
   * Address of the native object; zero means there is none or it has already been released.
   */
  private transient long swigCPtr;
  /**
   * Decides whether delete frees the native object; a handle built with false only borrows it.
   */
  private transient boolean swigCMemOwn;

  public DETProjectManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DETProjectManager obj) {
    // A null handle maps to address zero, so an absent object can be passed straight on to native
    // calls.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The zero check makes a second delete, or a finalize after an explicit delete, do nothing.
    // The flag is cleared before the native free, so the free is attempted at most once per
    // handle.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_DETProjectManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ValidationResult validateProjectId(String projectId, String currentProjectId) {
    return ValidationResult.swigToEnum(DETNativeWrapperJNI.det_DETProjectManager_validateProjectId(swigCPtr, this, projectId, currentProjectId));
  }

  public long getProjectCount() {
    return DETNativeWrapperJNI.det_DETProjectManager_getProjectCount(swigCPtr, this);
  }

  public VectorDETProjectInfo getProjectList() {
    // The list wrapper is built as owner, so the native list is freed when that wrapper is
    // deleted.
    return new VectorDETProjectInfo(DETNativeWrapperJNI.det_DETProjectManager_getProjectList(swigCPtr, this), true);
  }

  public DETProjectView getProject(String projectId) {
    long cPtr = DETNativeWrapperJNI.det_DETProjectManager_getProject(swigCPtr, this, projectId);
    // A zero address becomes null instead of a view over nothing, so callers must check the result
    // before using it.
    return (cPtr == 0) ? null : new DETProjectView(cPtr, true);
  }

  public DETProjectView createProject() {
    long cPtr = DETNativeWrapperJNI.det_DETProjectManager_createProject__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new DETProjectView(cPtr, true);
  }

  public DETProjectView createProject(DETProjectView sourceProject) {
    // A null sourceProject goes through getCPtr and arrives as address zero.
    long cPtr = DETNativeWrapperJNI.det_DETProjectManager_createProject__SWIG_1(swigCPtr, this, DETProjectView.getCPtr(sourceProject));
    return (cPtr == 0) ? null : new DETProjectView(cPtr, true);
  }

  public void deleteProject(String projectId) {
    DETNativeWrapperJNI.det_DETProjectManager_deleteProject(swigCPtr, this, projectId);
  }

  public void renameProject(String oldName, String newName) {
    DETNativeWrapperJNI.det_DETProjectManager_renameProject(swigCPtr, this, oldName, newName);
  }

  public void duplicateProject(String srcProjectId, String dstProjectId) {
    DETNativeWrapperJNI.det_DETProjectManager_duplicateProject(swigCPtr, this, srcProjectId, dstProjectId);
  }

  public boolean importProject(String zipFilePath) {
    return DETNativeWrapperJNI.det_DETProjectManager_importProject(swigCPtr, this, zipFilePath);
  }

  public ValidationResult validateProjectExportName(String exportName) {
    return ValidationResult.swigToEnum(DETNativeWrapperJNI.det_DETProjectManager_validateProjectExportName(swigCPtr, this, exportName));
  }

  public String exportProject(String projectId, VectorString testIds, String exportName) {
    // testIds goes in both as address and as object, keeping the Java vector reachable until
    // the native call returns.
    return DETNativeWrapperJNI.det_DETProjectManager_exportProject(swigCPtr, this, projectId, VectorString.getCPtr(testIds), testIds, exportName);
  }

  public String generateTestResults(String projectId, String testId) {
    return DETNativeWrapperJNI.det_DETProjectManager_generateTestResults(swigCPtr, this, projectId, testId);
  }

  public String generateTestReport(String projectId, String testId) {
    return DETNativeWrapperJNI.det_DETProjectManager_generateTestReport(swigCPtr, this, projectId, testId);
  }

  public String getTestReportPDFPath(String projectId, String testId) {
    return DETNativeWrapperJNI.det_DETProjectManager_getTestReportPDFPath(swigCPtr, this, projectId, testId);
  }

}
