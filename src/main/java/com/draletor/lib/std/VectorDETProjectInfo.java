/*
 * Presents a native vector of DETProjectInfo objects as a java.util.List. Elements enter by
 * address, taken from DETProjectInfo.getCPtr. They leave as new DETProjectInfo wrappers built
 * around the address the native call returns. The vector's own address is kept in swigCPtr and
 * passed with this to each DETNativeWrapperJNI call.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.DETProjectInfo;

public class VectorDETProjectInfo extends java.util.AbstractList<DETProjectInfo> {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
  public VectorDETProjectInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(VectorDETProjectInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees the native vector only when owned, and only once. The flag is cleared before the free,
   * and swigCPtr is zeroed afterwards in either case.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_std_VectorDETProjectInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Starts from an empty owned vector, reserves list.size() slots, then pushes each element's
   * address in iteration order.
   */
  VectorDETProjectInfo(java.util.Collection<DETProjectInfo> list) {
    this();
    reserve(list.size());
    for (DETProjectInfo element: list) {
        push_back(element);
    }
  }
  /**
   * Routes AbstractList's indexed write through jset; the returned value is a new wrapper or null.
   */
  @Override
  public DETProjectInfo set(int index, DETProjectInfo e) {
    return jset(index, e);
  }
  
  @Override
  public DETProjectInfo get(int index) {
    return jget(index);
  }
  
  public VectorDETProjectInfo() {
    this(DETNativeWrapperJNI.new_std_VectorDETProjectInfo__SWIG_0(), true);
  }
  
  public VectorDETProjectInfo(long capacity) {
    this(DETNativeWrapperJNI.new_std_VectorDETProjectInfo__SWIG_1(capacity), true);
  }
  
  public VectorDETProjectInfo(VectorDETProjectInfo v) {
    this(DETNativeWrapperJNI.new_std_VectorDETProjectInfo__SWIG_2(getCPtr(v), v), true);
  }
  
  public long capacity() {
    return DETNativeWrapperJNI.std_VectorDETProjectInfo_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    DETNativeWrapperJNI.std_VectorDETProjectInfo_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return DETNativeWrapperJNI.std_VectorDETProjectInfo_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    DETNativeWrapperJNI.std_VectorDETProjectInfo_clear(swigCPtr, this);
  }
  
  /**
   * Only the address from DETProjectInfo.getCPtr(x) is handed over, not the Java wrapper itself.
   */
  public void push_back(DETProjectInfo x) {
    DETNativeWrapperJNI.std_VectorDETProjectInfo_push_back(swigCPtr, this, DETProjectInfo.getCPtr(x));
  }
  
  public int size() {
    return DETNativeWrapperJNI.std_VectorDETProjectInfo_size(swigCPtr, this);
  }
  
  public void removeRange(int fromIndex, int toIndex) {
    DETNativeWrapperJNI.std_VectorDETProjectInfo_removeRange(swigCPtr, this, fromIndex, toIndex);
  }
  
  private DETProjectInfo jget(int index) {
    // A zero address becomes null. Any other address gets a fresh wrapper with ownership true, so
    // two get calls on the same index return distinct Java objects, and == between them is false.
    long cPtr = DETNativeWrapperJNI.std_VectorDETProjectInfo_jget(swigCPtr, this, index);
    return (cPtr == 0) ? null : new DETProjectInfo(cPtr, true);
  }
  
  private DETProjectInfo jset(int index, DETProjectInfo val) {
    // The same zero-to-null rule applies to the value the native set reports back, which is
    // wrapped with ownership true.
    long cPtr = DETNativeWrapperJNI.std_VectorDETProjectInfo_jset(swigCPtr, this, index, DETProjectInfo.getCPtr(val));
    return (cPtr == 0) ? null : new DETProjectInfo(cPtr, true);
  }
  
}
