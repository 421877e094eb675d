/*
 * Backs a java List of TestMode constants with a native vector reached through the handle in
 * swigCPtr. Writes send a constant's swigValue int to DETNativeWrapperJNI, and reads turn the
 * returned int back into a constant with TestMode.swigToEnum. delete frees the native vector only
 * while swigCMemOwn is true, which the public constructors ensure, and finalize calls it as a
 * fallback.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.types.TestMode;

import java.util.AbstractList;
import java.util.Collection;

public class VectorTestMode extends AbstractList<TestMode> {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  public VectorTestMode(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  /**
   * Returns 0 for null, which is the handle the copy constructor passes when given a null vector.
   */
  public static long getCPtr(VectorTestMode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  protected void finalize() {
    delete();
  }
  /**
   * A wrapper built with cMemoryOwn false never frees the native vector; it only sets its handle
   * to 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_std_VectorTestMode(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  VectorTestMode(Collection<TestMode> collection) {
    this();
    reserve(collection.size());
    for (TestMode object : collection) {
      push_back(object);
    }
  }

  public TestMode get(int index) {
    return jget(index);
  }

  /**
   * A null object throws NullPointerException in jset from swigValue.
   */
  public TestMode set(int index, TestMode object) {
    return jset(index, object);
  }


  public VectorTestMode() {
    this(DETNativeWrapperJNI.new_std_VectorTestMode__SWIG_0(), true);
  }

  /**
   * Hands n to the native sized constructor, and the new wrapper owns the result.
   */
  public VectorTestMode(long n) {
    this(DETNativeWrapperJNI.new_std_VectorTestMode__SWIG_1(n), true);
  }

  public VectorTestMode(VectorTestMode other) {
    this(DETNativeWrapperJNI.new_std_VectorTestMode__SWIG_2(VectorTestMode.getCPtr(other), other), true);
  }

  public long capacity() {
    return DETNativeWrapperJNI.std_VectorTestMode_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    DETNativeWrapperJNI.std_VectorTestMode_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return DETNativeWrapperJNI.std_VectorTestMode_isEmpty(swigCPtr, this);
  }

  public void clear() {
    DETNativeWrapperJNI.std_VectorTestMode_clear(swigCPtr, this);
  }

  public void push_back(TestMode x) {
    DETNativeWrapperJNI.std_VectorTestMode_push_back(swigCPtr, this, x.swigValue());
  }

  public int size() {
    return DETNativeWrapperJNI.std_VectorTestMode_size(swigCPtr, this);
  }

  public void removeRange(int fromIndex, int toIndex) {
    DETNativeWrapperJNI.std_VectorTestMode_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

  private TestMode jget(int index) {
    return TestMode.swigToEnum(DETNativeWrapperJNI.std_VectorTestMode_jget(swigCPtr, this, index));
  }

  /**
   * The returned int is mapped to a constant before it is handed back.
   */
  private TestMode jset(int index, TestMode object) {
    return TestMode.swigToEnum(DETNativeWrapperJNI.std_VectorTestMode_jset(swigCPtr, this, index, object.swigValue()));
  }

}
