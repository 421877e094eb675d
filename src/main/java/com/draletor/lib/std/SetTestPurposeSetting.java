/*
 * Gives read-only java.util.Set access to a native set of TestPurposeSetting values. isEmpty,
 * contains, size and toVector forward to DETNativeWrapperJNI along with swigCPtr and this. add,
 * addAll, clear, remove, removeAll and retainAll all throw UnsupportedOperationException, so only
 * native code fills the set. Ownership decides whether delete frees the native object.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.types.TestPurposeSetting;

public class SetTestPurposeSetting extends java.util.AbstractSet<TestPurposeSetting> {
  /**
   * Set by the pointer constructor's caller, or true when the no-argument constructor allocates
   * the set itself.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
  public SetTestPurposeSetting(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(SetTestPurposeSetting obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Clearing swigCMemOwn before the native free means a repeated or concurrent call can never free
   * twice. Zeroing swigCPtr also disconnects a borrowed set without freeing it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_std_SetTestPurposeSetting(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean add(TestPurposeSetting x) {
    throw new java.lang.UnsupportedOperationException ("This set is unmodifiable");
  }
  
  public boolean addAll(java.util.Collection<? extends TestPurposeSetting> c) {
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
   * The new native set belongs to this wrapper and starts empty; nothing on the Java side can add
   * to it.
   */
  public SetTestPurposeSetting() {
    this(DETNativeWrapperJNI.new_std_SetTestPurposeSetting(), true);
  }
  
  public boolean isEmpty() {
    return DETNativeWrapperJNI.std_SetTestPurposeSetting_isEmpty(swigCPtr, this);
  }
  
  /**
   * The element crosses as swigValue(), so a null element throws NullPointerException here.
   */
  public boolean contains(TestPurposeSetting o) {
    return DETNativeWrapperJNI.std_SetTestPurposeSetting_contains(swigCPtr, this, o.swigValue());
  }
  
  public int size() {
    return DETNativeWrapperJNI.std_SetTestPurposeSetting_size(swigCPtr, this);
  }
  
  /**
   * Wrapped with ownership true, so the returned vector is released by its own delete,
   * independently of this set.
   */
  public VectorTestPurposeSetting toVector() {
    return new VectorTestPurposeSetting(DETNativeWrapperJNI.std_SetTestPurposeSetting_toVector(swigCPtr, this), true);
  }
  
  public java.util.Iterator<TestPurposeSetting> iterator() {
    return null;
  }
  
}
