/*
 * Exposes a native vector of doubles as a List<Double>, with all storage held natively and reached
 * through DETNativeWrapperJNI. Values cross the boundary as primitives: get boxes each double it
 * reads, and set and push_back unbox. As with the other vector wrappers, the held pointer and
 * ownership flag decide whether delete(), called directly or from finalize(), frees the native
 * vector.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;

import java.util.AbstractList;
import java.util.Collection;

public class VectorDouble extends AbstractList<Double> {
	protected transient boolean swigCMemOwn;
	/**
	 * Becomes 0 after delete(); each later call still passes this value to the native side.
	 */
	private transient long swigCPtr;
	
	public VectorDouble(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(VectorDouble obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}
	
	public synchronized void delete() {
		// Clearing swigCMemOwn before the native delete keeps repeated or concurrent calls from
		// freeing the same vector twice.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				DETNativeWrapperJNI.delete_std_VectorDouble(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	/**
	 * Creates a new instance containing a copy of each element in given collection.
	 * 
	 * @param values	a collection of <code>Double</code> objects
	 */
	VectorDouble(Collection<Double> values) {
		this();
		this.reserve(values.size());
		
		for (Double value : values) {
			// Passing it unboxes it, so a null element throws NullPointerException partway through and
			// leaves the earlier ones appended.
			this.push_back(value);
		}
	}
	
	public Double get(int index) {
		// jget returns a primitive double, which is boxed here into a Double; this method never
		// returns null.
		return jget(index);
	}
	
	public Double set(int index, Double element) {
		// Passing element to jset unboxes it, so a null element throws NullPointerException before
		// any native call.
		return jset(index, element);
	}
	
	public VectorDouble() {
		this(DETNativeWrapperJNI.new_std_VectorDouble__SWIG_0(), true);
	}
	  
	public VectorDouble(long n) {
		this(DETNativeWrapperJNI.new_std_VectorDouble__SWIG_1(n), true);
	}
	  
	public VectorDouble(VectorDouble other) {
		// Sends other's pointer together with other itself; the new vector belongs to this
		// wrapper.
		this(DETNativeWrapperJNI.new_std_VectorDouble__SWIG_2(getCPtr(other), other), true);
	}
	  
	public long capacity() {
		return DETNativeWrapperJNI.std_VectorDouble_capacity(swigCPtr, this);
	}
	  
	public void reserve(long n) {
		DETNativeWrapperJNI.std_VectorDouble_reserve(swigCPtr, this, n);
	}
	  
	public boolean isEmpty() {
		return DETNativeWrapperJNI.std_VectorDouble_isEmpty(swigCPtr, this);
	}
	  
	public void clear() {
		DETNativeWrapperJNI.std_VectorDouble_clear(swigCPtr, this);
	}
	  
	public void push_back(double x) {
		DETNativeWrapperJNI.std_VectorDouble_push_back(swigCPtr, this, x);
	}
	  
	public int size()	 {
		// Size is reported as an int by the native call.
		return DETNativeWrapperJNI.std_VectorDouble_size(swigCPtr, this);
	}
	  
	public void removeRange(int from, int to) {
		DETNativeWrapperJNI.std_VectorDouble_removeRange(swigCPtr, this, from, to);
	}
	  
	private double jget(int index) {
		return DETNativeWrapperJNI.std_VectorDouble_jget(swigCPtr, this, index);
	}
	  
	private double jset(int index, double value) {
		// Returns the double that the native jset call returns, which set then boxes.
		return DETNativeWrapperJNI.std_VectorDouble_jset(swigCPtr, this, index, value);
	}
}
