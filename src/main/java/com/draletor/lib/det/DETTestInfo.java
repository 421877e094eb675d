/*
 * Gives a read-only view of a native test record: id, purpose, uuid, project-uploaded flag and an
 * integer timestamp, fetched through DETNativeWrapperJNI on each call rather than cached, with
 * delete freeing the record only when this wrapper owns it.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;

public class DETTestInfo {
  public DETTestInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DETTestInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Zeroing the pointer makes repeated delete calls, including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_DETTestInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getTestId() {
      return DETNativeWrapperJNI.det_DETTestInfo_getTestId(swigCPtr, this);
  }

  public String getTestPurpose() {
      return DETNativeWrapperJNI.det_DETTestInfo_getTestPurpose(swigCPtr, this);
  }

  public String getTestUuid() {
      return DETNativeWrapperJNI.det_DETTestInfo_getTestUuid(swigCPtr, this);
  }

  public boolean getProjectUploaded() {
    return DETNativeWrapperJNI.det_DETTestInfo_getProjectUploaded(swigCPtr, this);
  }

  public int getTestTimestamp() {
    return DETNativeWrapperJNI.det_DETTestInfo_getTestTimestamp(swigCPtr, this);
  }

  private transient long swigCPtr;
  private transient boolean swigCMemOwn;
}
