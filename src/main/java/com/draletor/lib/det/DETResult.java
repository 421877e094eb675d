/*
 * Java handle that reads a native success flag and error message, freeing the native result on
 * delete when it owns it.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;

/**
 * DET result. It indicates success or failure and an error
 * message in case of failure.
 */
public class DETResult {
  private transient long swigCPtr;
  /**
   * Protected, unlike the address, so subclasses can read or change whether this handle frees the
   * native result.
   */
  protected transient boolean swigCMemOwn;

  public DETResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DETResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zero check and early flag reset keep the free to at most one call.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_DETResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean success() {
    return DETNativeWrapperJNI.det_DETResult_success(swigCPtr, this);
  }

  public String errorMessage() {
    return DETNativeWrapperJNI.det_DETResult_errorMessage(swigCPtr, this);
  }

}
