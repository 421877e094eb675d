/*
 * Platform services the native engine calls back into: queuing work on the UI thread, a temp
 * directory, an access token, a user ID and a CA bundle location. The no-argument constructor
 * connects the native object to this Java instance as a director, so a subclass supplies the
 * answers. DET.initialize receives it by address, and ownership moves through swigReleaseOwnership
 * and swigTakeOwnership.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.std.VoidFunction;

public class DETNativeHelper {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  public DETNativeHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DETNativeHelper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_det_DETNativeHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Dropping ownership first means delete only forgets the address.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // The Java flag and the native ownership are changed together so they agree.
    DETNativeWrapperJNI.det_DETNativeHelper_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    DETNativeWrapperJNI.det_DETNativeHelper_change_ownership(this, swigCPtr, true);
  }

  public void queueFunctionOnUiThread(VoidFunction function) {
    // The Java function is converted with VoidFunction.makeNative, and both that native address
    // and the original object go to the native call.
    DETNativeWrapperJNI.det_DETNativeHelper_queueFunctionOnUiThread(swigCPtr, this, VoidFunction.getCPtr(VoidFunction.makeNative(function)), function);
  }

  public String getTempDirPath() {
    return DETNativeWrapperJNI.det_DETNativeHelper_getTempDirPath(swigCPtr, this);
  }

  public String getAccessToken() {
    return DETNativeWrapperJNI.det_DETNativeHelper_getAccessToken(swigCPtr, this);
  }

  public String getUserID() {
    return DETNativeWrapperJNI.det_DETNativeHelper_getUserID(swigCPtr, this);
  }

  public String getCABundleLocation() {
    return DETNativeWrapperJNI.det_DETNativeHelper_getCABundleLocation(swigCPtr, this);
  }

  public DETNativeHelper() {
    this(DETNativeWrapperJNI.new_det_DETNativeHelper(), true);
    // Runs after this() has set swigCPtr and the ownership flag it passes on.
    DETNativeWrapperJNI.det_DETNativeHelper_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
