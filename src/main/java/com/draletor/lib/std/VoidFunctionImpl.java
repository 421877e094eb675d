/*
 * Base for Java-implemented callbacks that native code can invoke. The no-argument constructor
 * creates a native counterpart and connects it back to this Java object, so native calls to call()
 * can land in a subclass override. swigReleaseOwnership and swigTakeOwnership move ownership of
 * the native side by updating the flag and informing the native side in one step.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;

public abstract class VoidFunctionImpl {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VoidFunctionImpl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VoidFunctionImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_std_VoidFunctionImpl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Gives up ownership first, so delete() only zeroes the pointer and frees nothing.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // After this, delete() no longer frees the native object.
    DETNativeWrapperJNI.std_VoidFunctionImpl_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    DETNativeWrapperJNI.std_VoidFunctionImpl_change_ownership(this, swigCPtr, true);
  }

  public void call() {
    DETNativeWrapperJNI.std_VoidFunctionImpl_call(swigCPtr, this);
  }

  public VoidFunctionImpl() {
    this(DETNativeWrapperJNI.new_std_VoidFunctionImpl(), true);
    // Must run after the delegated constructor, because connecting needs swigCPtr and swigCMemOwn
    // to be set.
    DETNativeWrapperJNI.std_VoidFunctionImpl_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
