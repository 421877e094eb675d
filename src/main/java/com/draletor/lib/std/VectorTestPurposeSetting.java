/*
 * Presents a native vector of TestPurposeSetting constants as a java List. The Java side keeps
 * only the native handle swigCPtr and an ownership flag. Every element crosses DETNativeWrapperJNI
 * as the int from swigValue and comes back through TestPurposeSetting.swigToEnum, so the list
 * never holds Java references to its elements. When the wrapper owns the vector, delete, called
 * directly or by finalize, frees it once.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.types.TestPurposeSetting;

import java.util.AbstractList;
import java.util.Collection;

public class VectorTestPurposeSetting extends AbstractList<TestPurposeSetting> {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  public VectorTestPurposeSetting(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  public static long getCPtr(VectorTestPurposeSetting obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  protected void finalize() {
    delete();
  }
  /**
   * Example: an owned wrapper that calls delete twice frees the vector on the first call, setting
   * the flag to false and the handle to 0. On the second call it returns at once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_std_VectorTestPurposeSetting(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  /**
   * Appends in the collection's iteration order after one reserve. A null element throws
   * NullPointerException from swigValue, and the elements already appended stay in place.
   */
  VectorTestPurposeSetting(Collection<TestPurposeSetting> collection) {
    this();
    reserve(collection.size());
    for (TestPurposeSetting object : collection) {
      push_back(object);
    }
  }

  public TestPurposeSetting get(int index) {
    return jget(index);
  }

  public TestPurposeSetting set(int index, TestPurposeSetting object) {
    return jset(index, object);
  }


  public VectorTestPurposeSetting() {
    this(DETNativeWrapperJNI.new_std_VectorTestPurposeSetting__SWIG_0(), true);
  }

  public VectorTestPurposeSetting(long n) {
    this(DETNativeWrapperJNI.new_std_VectorTestPurposeSetting__SWIG_1(n), true);
  }

  /**
   * The wrapper other is passed along with its handle, so it stays reachable during the native
   * copy.
   */
  public VectorTestPurposeSetting(VectorTestPurposeSetting other) {
    this(DETNativeWrapperJNI.new_std_VectorTestPurposeSetting__SWIG_2(VectorTestPurposeSetting.getCPtr(other), other), true);
  }

  public long capacity() {
    return DETNativeWrapperJNI.std_VectorTestPurposeSetting_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    DETNativeWrapperJNI.std_VectorTestPurposeSetting_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return DETNativeWrapperJNI.std_VectorTestPurposeSetting_isEmpty(swigCPtr, this);
  }

  public void clear() {
    DETNativeWrapperJNI.std_VectorTestPurposeSetting_clear(swigCPtr, this);
  }

  public void push_back(TestPurposeSetting x) {
    DETNativeWrapperJNI.std_VectorTestPurposeSetting_push_back(swigCPtr, this, x.swigValue());
  }

  public int size() {
    return DETNativeWrapperJNI.std_VectorTestPurposeSetting_size(swigCPtr, this);
  }

  /**
   * add and remove(int) keep AbstractList's UnsupportedOperationException, so push_back,
   * removeRange and clear are what change the length here.
   */
  public void removeRange(int fromIndex, int toIndex) {
    DETNativeWrapperJNI.std_VectorTestPurposeSetting_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

  private TestPurposeSetting jget(int index) {
    return TestPurposeSetting.swigToEnum(DETNativeWrapperJNI.std_VectorTestPurposeSetting_jget(swigCPtr, this, index));
  }

  private TestPurposeSetting jset(int index, TestPurposeSetting object) {
    return TestPurposeSetting.swigToEnum(DETNativeWrapperJNI.std_VectorTestPurposeSetting_jset(swigCPtr, this, index, object.swigValue()));
  }

}
