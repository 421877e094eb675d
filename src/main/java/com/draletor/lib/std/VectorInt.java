/*
 * Presents a native vector of ints as a java.util.List of Integer. Each read, write and size query
 * goes through DETNativeWrapperJNI using the handle in swigCPtr, so no elements are held on the
 * Java side. The swigCMemOwn flag decides whether delete, called directly or from finalize, frees
 * the native vector, and the public constructors set it to true.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;

import java.util.AbstractList;
import java.util.Collection;

public class VectorInt extends AbstractList<Integer> {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  public VectorInt(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  public static long getCPtr(VectorInt obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  protected void finalize() {
    delete();
  }
  /**
   * A second call does nothing, for example the one from finalize after an explicit delete. The
   * flag is cleared before the native free and the handle is zeroed afterwards, so that call finds
   * 0 and returns.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_std_VectorInt(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  /**
   * Reserves once for collection.size(), then appends in iteration order. A null element fails
   * unboxing to int with NullPointerException.
   */
  VectorInt(Collection<Integer> collection) {
    this();
    reserve(collection.size());
    for (Integer object : collection) {
      push_back(object);
    }
  }

  public Integer get(int index) {
    return jget(index);
  }

  public Integer set(int index, Integer object) {
    return jset(index, object);
  }


  public VectorInt() {
    this(DETNativeWrapperJNI.new_std_VectorInt__SWIG_0(), true);
  }

  public VectorInt(long n) {
    this(DETNativeWrapperJNI.new_std_VectorInt__SWIG_1(n), true);
  }

  public VectorInt(VectorInt other) {
    this(DETNativeWrapperJNI.new_std_VectorInt__SWIG_2(VectorInt.getCPtr(other), other), true);
  }

  public long capacity() {
    return DETNativeWrapperJNI.std_VectorInt_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    DETNativeWrapperJNI.std_VectorInt_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return DETNativeWrapperJNI.std_VectorInt_isEmpty(swigCPtr, this);
  }

  public void clear() {
    DETNativeWrapperJNI.std_VectorInt_clear(swigCPtr, this);
  }

  public void push_back(int x) {
    DETNativeWrapperJNI.std_VectorInt_push_back(swigCPtr, this, x);
  }

  public int size() {
    return DETNativeWrapperJNI.std_VectorInt_size(swigCPtr, this);
  }

  public void removeRange(int fromIndex, int toIndex) {
    DETNativeWrapperJNI.std_VectorInt_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

  private int jget(int index) {
    return DETNativeWrapperJNI.std_VectorInt_jget(swigCPtr, this, index);
  }

  private int jset(int index, int object) {
    return DETNativeWrapperJNI.std_VectorInt_jset(swigCPtr, this, index, object);
  }

}
