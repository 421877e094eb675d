/*
 * Presents a natively held vector of TestStandard values as a java.util.List, so ordinary Java
 * list code can read and change it. Every operation passes swigCPtr to a DETNativeWrapperJNI call.
 * Enum values cross that boundary as their swigValue ints and come back through
 * TestStandard.swigToEnum. AbstractList builds iteration, indexOf and equals on top of get and
 * size.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.types.TestStandard;

public class VectorTestStandard extends java.util.AbstractList<TestStandard> {
  /**
   * Address of the native vector. It is set to 0 once delete() has run, and later calls then pass
   * 0 to the native side.
   */
  private transient long swigCPtr;
  /**
   * True when this proxy must free the native vector. It is cleared before the free, so the vector
   * is freed at most once.
   */
  protected transient boolean swigCMemOwn;

  public VectorTestStandard(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorTestStandard obj) {
    // A null proxy maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native vector only when this proxy owns it, then zeroes the pointer. Repeated calls,
   * including the finalizer's, do nothing further.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_std_VectorTestStandard(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Fills a new native vector from a Java collection, reserving room for every element before
   * pushing them one by one in iteration order.
   */
  VectorTestStandard(java.util.Collection<TestStandard> collection) {
    this();
    reserve(collection.size());
    for (TestStandard en : collection) {
      this.push_back(en);
    }
  }

  public TestStandard get(int index) {
    return jget(index);
  }

  public TestStandard set(int index, TestStandard e) {
    return jset(index, e);
  }

  public VectorTestStandard() {
    this(DETNativeWrapperJNI.new_std_VectorTestStandard__SWIG_0(), true);
  }

  /**
   * Creates a native vector from the count n, owned by this proxy.
   */
  public VectorTestStandard(long n) {
    this(DETNativeWrapperJNI.new_std_VectorTestStandard__SWIG_1(n), true);
  }

  /**
   * Builds a new owned native vector from rhs's native address.
   */
  public VectorTestStandard(VectorTestStandard rhs) {
    this(DETNativeWrapperJNI.new_std_VectorTestStandard__SWIG_2(VectorTestStandard.getCPtr(rhs), rhs), true);
  }

  public long capacity() {
    return DETNativeWrapperJNI.std_VectorTestStandard_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    DETNativeWrapperJNI.std_VectorTestStandard_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return DETNativeWrapperJNI.std_VectorTestStandard_isEmpty(swigCPtr, this);
  }

  public void clear() {
    DETNativeWrapperJNI.std_VectorTestStandard_clear(swigCPtr, this);
  }

  public void push_back(TestStandard x) {
    // Sends the enum's integer value rather than the object. A null x throws NullPointerException
    // before any native call.
    DETNativeWrapperJNI.std_VectorTestStandard_push_back(swigCPtr, this, x.swigValue());
  }

  public int size() {
    return DETNativeWrapperJNI.std_VectorTestStandard_size(swigCPtr, this);
  }

  /**
   * Removes indices from fromIndex up to but not including toIndex, following AbstractList's
   * contract. subList(...).clear() reaches this method.
   */
  public void removeRange(int fromIndex, int toIndex) {
    DETNativeWrapperJNI.std_VectorTestStandard_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

  private TestStandard jget(int position) {
    return TestStandard.swigToEnum(DETNativeWrapperJNI.std_VectorTestStandard_jget(swigCPtr, this, position));
  }

  private TestStandard jset(int position, TestStandard x) {
    return TestStandard.swigToEnum(DETNativeWrapperJNI.std_VectorTestStandard_jset(swigCPtr, this, position, x.swigValue()));
  }

}
