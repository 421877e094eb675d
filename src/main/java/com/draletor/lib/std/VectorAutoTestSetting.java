/*
 * Presents a native vector of AutoTestSetting values as a java.util.List. get, set, size, isEmpty,
 * clear and removeRange are routed to DETNativeWrapperJNI with the stored address swigCPtr.
 * Elements cross as swigValue() and return through swigToEnum. Appending goes through push_back,
 * since AbstractList's add is not overridden here.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.types.AutoTestSetting;

public class VectorAutoTestSetting extends java.util.AbstractList<AutoTestSetting> {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
  public VectorAutoTestSetting(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(VectorAutoTestSetting obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees only an owned vector, and only once. The flag is cleared before the native call, and
   * swigCPtr becomes zero so later calls return at once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_std_VectorAutoTestSetting(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Copies a Java collection in. reserve(list.size()) sizes the native storage once, then each
   * element is appended in iteration order. For a list of 3 settings: one reserve(3), then three
   * push_back calls. A null element throws at swigValue().
   */
  VectorAutoTestSetting(java.util.Collection<AutoTestSetting> list) {
    this();
    reserve(list.size());
    for (AutoTestSetting element: list) {
        push_back(element);
    }
  }
  /**
   * Overrides AbstractList so that indexed writes reach the native vector through jset.
   */
  @Override
  public AutoTestSetting set(int index, AutoTestSetting e) {
    return jset(index, e);
  }
  
  @Override
  public AutoTestSetting get(int index) {
    return jget(index);
  }
  
  public VectorAutoTestSetting() {
    this(DETNativeWrapperJNI.new_std_VectorAutoTestSetting__SWIG_0(), true);
  }
  
  public VectorAutoTestSetting(long capacity) {
    this(DETNativeWrapperJNI.new_std_VectorAutoTestSetting__SWIG_1(capacity), true);
  }
  
  /**
   * Passes both the address and v, so v stays reachable while the native copy is made.
   */
  public VectorAutoTestSetting(VectorAutoTestSetting v) {
    this(DETNativeWrapperJNI.new_std_VectorAutoTestSetting__SWIG_2(getCPtr(v), v), true);
  }
  
  public long capacity() {
    return DETNativeWrapperJNI.std_VectorAutoTestSetting_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    DETNativeWrapperJNI.std_VectorAutoTestSetting_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return DETNativeWrapperJNI.std_VectorAutoTestSetting_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    DETNativeWrapperJNI.std_VectorAutoTestSetting_clear(swigCPtr, this);
  }
  
  public void push_back(AutoTestSetting x) {
    DETNativeWrapperJNI.std_VectorAutoTestSetting_push_back(swigCPtr, this, x.swigValue());
  }
  
  public int size() {
    return DETNativeWrapperJNI.std_VectorAutoTestSetting_size(swigCPtr, this);
  }
  
  /**
   * Widens AbstractList's protected removeRange to public and hands both indices directly to the
   * native call.
   */
  public void removeRange(int fromIndex, int toIndex) {
    DETNativeWrapperJNI.std_VectorAutoTestSetting_removeRange(swigCPtr, this, fromIndex, toIndex);
  }
  
  private AutoTestSetting jget(int index) {
    return AutoTestSetting.swigToEnum(DETNativeWrapperJNI.std_VectorAutoTestSetting_jget(swigCPtr, this, index));
  }
  
  /**
   * Returns what the native call reports for the slot, mapped back with swigToEnum.
   */
  private AutoTestSetting jset(int index, AutoTestSetting val) {
    return AutoTestSetting.swigToEnum(DETNativeWrapperJNI.std_VectorAutoTestSetting_jset(swigCPtr, this, index, val.swigValue()));
  }
  
}
