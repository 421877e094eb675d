/*
 * Read-only view of a native project record: ID, UUID, upload flag and creation timestamp, each
 * fetched by JNI on demand.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;

public class DETProjectInfo {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  public DETProjectInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DETProjectInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native delete so repeated calls free nothing twice.
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_DETProjectInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getProjectId() {
    return DETNativeWrapperJNI.det_DETProjectInfo_getProjectId(swigCPtr, this);
  }

  public boolean getProjectUploaded() {
    // Reads native state at call time; no value is cached.
    return DETNativeWrapperJNI.det_DETProjectInfo_getProjectUploaded(swigCPtr, this);
  }

  public int getCreateTimestamp() {
    // Returned as a Java int, so the timestamp is limited to the signed 32-bit range on this side.
    return DETNativeWrapperJNI.det_DETProjectInfo_getCreateTimestamp(swigCPtr, this);
  }

  public String getProjectUuid() {
    return DETNativeWrapperJNI.det_DETProjectInfo_getProjectUuid(swigCPtr, this);
  }

}
