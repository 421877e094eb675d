/*
 * Presents a native byte vector as a java.util.List<Byte>. The List methods box and unbox at the
 * boundary, while the native calls take and return primitive byte. The address lives in swigCPtr
 * and is passed with this on every call. delete frees the vector when it is owned.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;

public class VectorByte extends java.util.AbstractList<Byte> {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
  public VectorByte(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(VectorByte obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * The ownership flag is cleared before the native free, so repeated or concurrent calls,
   * including one from finalize, never free twice. swigCPtr is then zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_std_VectorByte(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Builds a new owned vector from a collection. One reserve of list.size(), then push_back per
   * element in iteration order. Each Byte is unboxed for push_back, so a null element throws
   * NullPointerException.
   */
  VectorByte(java.util.Collection<Byte> list) {
    this();
    reserve(list.size());
    for (Byte element: list) {
        push_back(element);
    }
  }
  /**
   * e is unboxed to byte for jset (null throws), and the byte returned is boxed back to Byte.
   */
  @Override
  public Byte set(int index, Byte e) {
    return jset(index, e);
  }
  
  /**
   * jget returns a primitive byte, which is boxed on return to satisfy List<Byte>.
   */
  @Override
  public Byte get(int index) {
    return jget(index);
  }
  
  public VectorByte() {
    this(DETNativeWrapperJNI.new_std_VectorByte__SWIG_0(), true);
  }
  
  public VectorByte(long capacity) {
    this(DETNativeWrapperJNI.new_std_VectorByte__SWIG_1(capacity), true);
  }
  
  public VectorByte(VectorByte v) {
    this(DETNativeWrapperJNI.new_std_VectorByte__SWIG_2(getCPtr(v), v), true);
  }
  
  public long capacity() {
    return DETNativeWrapperJNI.std_VectorByte_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    DETNativeWrapperJNI.std_VectorByte_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return DETNativeWrapperJNI.std_VectorByte_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    DETNativeWrapperJNI.std_VectorByte_clear(swigCPtr, this);
  }
  
  public void push_back(byte x) {
    DETNativeWrapperJNI.std_VectorByte_push_back(swigCPtr, this, x);
  }
  
  public int size() {
    return DETNativeWrapperJNI.std_VectorByte_size(swigCPtr, this);
  }
  
  /**
   * Public override of AbstractList's protected removeRange; both indices go unchanged to native
   * code.
   */
  public void removeRange(int fromIndex, int toIndex) {
    DETNativeWrapperJNI.std_VectorByte_removeRange(swigCPtr, this, fromIndex, toIndex);
  }
  
  private byte jget(int index) {
    return DETNativeWrapperJNI.std_VectorByte_jget(swigCPtr, this, index);
  }
  
  private byte jset(int index, byte val) {
    return DETNativeWrapperJNI.std_VectorByte_jset(swigCPtr, this, index, val);
  }
  
}
