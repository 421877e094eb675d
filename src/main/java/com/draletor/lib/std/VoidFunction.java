/*
 * Wraps a native callable that takes no arguments and returns nothing, and lets Java code supply
 * that callable. The no-argument constructor builds an anonymous VoidFunctionImpl whose call()
 * forwards to this object's call(). It then wraps that in a native-backed VoidFunction kept as
 * proxy. makeNative hands out that proxy, so native callers reach whatever call() this object has,
 * including a subclass override.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;

public class VoidFunction {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public VoidFunction(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VoidFunction obj) {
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
        DETNativeWrapperJNI.delete_std_VoidFunction(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VoidFunction() {
    this.wrapper = new VoidFunctionImpl() {
      public void 
      call() {
	      VoidFunction.this.call();
      }
    };
    // The proxy owns a native function built around wrapper, so both fields must live as long as
    // this object is used natively.
    this.proxy = new VoidFunction(this.wrapper);
  }

  public static VoidFunction 
  makeNative(VoidFunction adaptor) {
      // Example: an object made with VoidFunction() returns its proxy. One made from a pointer or
      // from another VoidFunction has a null wrapper and returns itself.
      return (adaptor.wrapper == null) ? adaptor : adaptor.proxy;
  }

  /**
   * Set only by the no-argument constructor. Null marks an instance that already wraps a native
   * function directly.
   */
  private VoidFunctionImpl wrapper;
  private VoidFunction proxy;

  public VoidFunction(VoidFunction other) {
    this(DETNativeWrapperJNI.new_std_VoidFunction__SWIG_0(VoidFunction.getCPtr(other), other), true);
  }

  public void call() {
    DETNativeWrapperJNI.std_VoidFunction_call(swigCPtr, this);
  }

  public VoidFunction(VoidFunctionImpl wrapper) {
    this(DETNativeWrapperJNI.new_std_VoidFunction__SWIG_1(VoidFunctionImpl.getCPtr(wrapper), wrapper), true);
  }

}
