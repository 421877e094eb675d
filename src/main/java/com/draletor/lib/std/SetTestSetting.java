/*
 * Read-only java.util.Set view over a native set of TestSetting values. Queries are answered
 * natively through DETNativeWrapperJNI with swigCPtr, while each mutating method throws
 * UnsupportedOperationException. Memory is released by delete, or by finalize through delete, only
 * when swigCMemOwn says this wrapper owns it.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.types.TestSetting;

public class SetTestSetting extends java.util.AbstractSet<TestSetting> {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
  public SetTestSetting(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(SetTestSetting obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Ownership is dropped before the native free, and swigCPtr is reset even when the set is not
   * owned. A second call, for example from finalize after an explicit delete, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_std_SetTestSetting(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean add(TestSetting x) {
    throw new java.lang.UnsupportedOperationException ("This set is unmodifiable");
  }
  
  public boolean addAll(java.util.Collection<? extends TestSetting> c) {
    throw new java.lang.UnsupportedOperationException ("This set is unmodifiable");
  }
  
  public void clear() {
    throw new java.lang.UnsupportedOperationException ("This set is unmodifiable");
  }
  
  public boolean remove(Object x) {
    throw new java.lang.UnsupportedOperationException ("This set is unmodifiable");
  }

  public boolean removeAll(java.util.Collection<?> c) {
    throw new java.lang.UnsupportedOperationException ("This set is unmodifiable");
  }
  
  public boolean retainAll(java.util.Collection<?> c) {
    throw new java.lang.UnsupportedOperationException ("This set is unmodifiable");
  }
  
  /**
   * Allocates an empty native set owned by this wrapper.
   */
  public SetTestSetting() {
    this(DETNativeWrapperJNI.new_std_SetTestSetting(), true);
  }
  
  public boolean isEmpty() {
    return DETNativeWrapperJNI.std_SetTestSetting_isEmpty(swigCPtr, this);
  }
  
  /**
   * Null throws NullPointerException at swigValue() before reaching native code.
   */
  public boolean contains(TestSetting o) {
    return DETNativeWrapperJNI.std_SetTestSetting_contains(swigCPtr, this, o.swigValue());
  }
  
  public int size() {
    return DETNativeWrapperJNI.std_SetTestSetting_size(swigCPtr, this);
  }
  
  /**
   * Ownership of the returned native vector passes to the new wrapper, built with true.
   */
  public VectorTestSetting toVector() {
    return new VectorTestSetting(DETNativeWrapperJNI.std_SetTestSetting_toVector(swigCPtr, this), true);
  }
  
  public java.util.Iterator<TestSetting> iterator() {
    return null;
  }
  
}
