/*
 * Gives Java a List view of a native vector of TestSetting constants. get, set and size each call
 * DETNativeWrapperJNI with the handle in swigCPtr, and no copy of the elements is kept in Java.
 * Constants go in as their swigValue ints and come out through TestSetting.swigToEnum. The public
 * constructors take ownership, so delete or, as a fallback, finalize frees the vector.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.types.TestSetting;

import java.util.AbstractList;
import java.util.Collection;

public class VectorTestSetting extends AbstractList<TestSetting> {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  public VectorTestSetting(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  /**
   * Yields 0 for null and the raw handle otherwise. The ownership flag is left unchanged.
   */
  public static long getCPtr(VectorTestSetting obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  protected void finalize() {
    delete();
  }
  /**
   * Synchronized so that concurrent calls cannot both pass the owner check and free the native
   * vector twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_std_VectorTestSetting(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  VectorTestSetting(Collection<TestSetting> collection) {
    this();
    reserve(collection.size());
    for (TestSetting object : collection) {
      push_back(object);
    }
  }

  public TestSetting get(int index) {
    return jget(index);
  }

  public TestSetting set(int index, TestSetting object) {
    return jset(index, object);
  }


  public VectorTestSetting() {
    this(DETNativeWrapperJNI.new_std_VectorTestSetting__SWIG_0(), true);
  }

  public VectorTestSetting(long n) {
    this(DETNativeWrapperJNI.new_std_VectorTestSetting__SWIG_1(n), true);
  }

  public VectorTestSetting(VectorTestSetting other) {
    this(DETNativeWrapperJNI.new_std_VectorTestSetting__SWIG_2(VectorTestSetting.getCPtr(other), other), true);
  }

  public long capacity() {
    return DETNativeWrapperJNI.std_VectorTestSetting_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    DETNativeWrapperJNI.std_VectorTestSetting_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return DETNativeWrapperJNI.std_VectorTestSetting_isEmpty(swigCPtr, this);
  }

  public void clear() {
    DETNativeWrapperJNI.std_VectorTestSetting_clear(swigCPtr, this);
  }

  /**
   * A null x throws NullPointerException at swigValue before the native call.
   */
  public void push_back(TestSetting x) {
    DETNativeWrapperJNI.std_VectorTestSetting_push_back(swigCPtr, this, x.swigValue());
  }

  public int size() {
    return DETNativeWrapperJNI.std_VectorTestSetting_size(swigCPtr, this);
  }

  public void removeRange(int fromIndex, int toIndex) {
    DETNativeWrapperJNI.std_VectorTestSetting_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

  private TestSetting jget(int index) {
    return TestSetting.swigToEnum(DETNativeWrapperJNI.std_VectorTestSetting_jget(swigCPtr, this, index));
  }

  /**
   * A null object fails the same way here. Otherwise the int the native side returns goes through
   * swigToEnum.
   */
  private TestSetting jset(int index, TestSetting object) {
    return TestSetting.swigToEnum(DETNativeWrapperJNI.std_VectorTestSetting_jset(swigCPtr, this, index, object.swigValue()));
  }

}
