/*
 * Exposes a native set of AutoTestSetting values as a read-only java.util.Set. Queries go through
 * DETNativeWrapperJNI with the stored address swigCPtr. Every mutator throws
 * UnsupportedOperationException, so the contents come only from the native side. delete releases
 * the native set when this wrapper owns it, and finalize calls delete as a fallback.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.types.AutoTestSetting;

public class SetAutoTestSetting extends java.util.AbstractSet<AutoTestSetting> {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
  public SetAutoTestSetting(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(SetAutoTestSetting obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Ownership is cleared before the native free and swigCPtr is zeroed afterwards, so a second
   * call finds zero and does nothing. Being synchronized stops two threads from both passing the
   * check.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_std_SetAutoTestSetting(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean add(AutoTestSetting x) {
    throw new java.lang.UnsupportedOperationException ("This set is unmodifiable");
  }
  
  public boolean addAll(java.util.Collection<? extends AutoTestSetting> c) {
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
   * Creates an empty native set owned by this wrapper. Because the mutators are blocked, it stays
   * empty from the Java side.
   */
  public SetAutoTestSetting() {
    this(DETNativeWrapperJNI.new_std_SetAutoTestSetting(), true);
  }
  
  public boolean isEmpty() {
    return DETNativeWrapperJNI.std_SetAutoTestSetting_isEmpty(swigCPtr, this);
  }
  
  /**
   * A null argument throws NullPointerException from swigValue() before the native lookup runs.
   */
  public boolean contains(AutoTestSetting o) {
    return DETNativeWrapperJNI.std_SetAutoTestSetting_contains(swigCPtr, this, o.swigValue());
  }
  
  public int size() {
    return DETNativeWrapperJNI.std_SetAutoTestSetting_size(swigCPtr, this);
  }
  
  /**
   * The result is built with ownership true, so its own delete, not this set's, releases what the
   * native call returned.
   */
  public VectorAutoTestSetting toVector() {
    return new VectorAutoTestSetting(DETNativeWrapperJNI.std_SetAutoTestSetting_toVector(swigCPtr, this), true);
  }
  
  public java.util.Iterator<AutoTestSetting> iterator() {
    return null;
  }
  
}
