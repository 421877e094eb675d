/*
 * Adapts a native vector of EnvironmentInput to the java.util List interface, with the Java object
 * holding only a native address and an ownership flag. Reads and writes pass through
 * DETNativeWrapperJNI, and elements cross as pointers obtained from EnvironmentInput.getCPtr. Each
 * element returned by get or set is a fresh EnvironmentInput wrapper that owns its pointer. The
 * vector is freed once, by delete(), and only if this wrapper owns it.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.det.types.EnvironmentInput;

import java.util.AbstractList;
import java.util.Collection;

public class VectorEnvironmentInput extends AbstractList<EnvironmentInput> {
	protected transient boolean swigCMemOwn;
	/**
	 * Set only by the constructor that takes a pointer and by delete(), which sets it to 0.
	 */
	private transient long swigCPtr;
	
	public VectorEnvironmentInput(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(VectorEnvironmentInput obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}
	
	public synchronized void delete() {
		// A wrapper built with cMemoryOwn false never frees the vector here, because the native
		// delete is skipped and only the pointer is dropped.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				DETNativeWrapperJNI.delete_std_VectorEnvironmentInput(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	/**
	 * Creates a new instance containing a copy of each element in given collection.
	 * 
	 * @param inputs	a collection of <code>EnvironmentInput</code> objects
	 */
	VectorEnvironmentInput(Collection<EnvironmentInput> inputs) {
		// Starts from a newly allocated owned vector, so the elements are appended to this
		// wrapper's own storage.
		this();
		// Reserving inputs.size() first means pushing every element needs no regrowth; for example,
		// three inputs reserve three slots.
		this.reserve(inputs.size());
		
		for (EnvironmentInput input : inputs) {
			this.push_back(input);
		}
	}
	
	public EnvironmentInput get(int index) {
		return jget(index);
	}
	
	public EnvironmentInput set(int index, EnvironmentInput element) {
		// Replaces the element in place; inserting or removing single elements is left to
		// AbstractList, which does not support it.
		return jset(index, element);
	}
	
	public VectorEnvironmentInput() {
		this(DETNativeWrapperJNI.new_std_VectorEnvironmentInput__SWIG_0(), true);
	}
	  
	public VectorEnvironmentInput(long n) {
		// Passes n unchanged to a separate native constructor, and the result is owned by this
		// wrapper.
		this(DETNativeWrapperJNI.new_std_VectorEnvironmentInput__SWIG_1(n), true);
	}
	  
	public VectorEnvironmentInput(VectorEnvironmentInput other) {
		this(DETNativeWrapperJNI.new_std_VectorEnvironmentInput__SWIG_2(getCPtr(other), other), true);
	}
	  
	public long capacity() {
		return DETNativeWrapperJNI.std_VectorEnvironmentInput_capacity(swigCPtr, this);
	}
	  
	public void reserve(long n) {
		DETNativeWrapperJNI.std_VectorEnvironmentInput_reserve(swigCPtr, this, n);
	}
	  
	public boolean isEmpty() {
		return DETNativeWrapperJNI.std_VectorEnvironmentInput_isEmpty(swigCPtr, this);
	}
	  
	public void clear() {
		DETNativeWrapperJNI.std_VectorEnvironmentInput_clear(swigCPtr, this);
	}
	  
	public void push_back(EnvironmentInput x) {
		// Sends the element's native pointer rather than the Java object.
		DETNativeWrapperJNI.std_VectorEnvironmentInput_push_back(swigCPtr, this, EnvironmentInput.getCPtr(x));
	}
	  
	public int size() {
		// AbstractList's iterator and equals rely on this count together with get.
		return DETNativeWrapperJNI.std_VectorEnvironmentInput_size(swigCPtr, this);
	}
	  
	public void removeRange(int from, int to) {
		DETNativeWrapperJNI.std_VectorEnvironmentInput_removeRange(swigCPtr, this, from, to);
	} 
	  
	private EnvironmentInput jget(int index) {
		long cPtr = DETNativeWrapperJNI.std_VectorEnvironmentInput_jget(swigCPtr, this, index);
		// Two calls with the same index give two separate wrapper objects, each marked as owning
		// its pointer.
		return (cPtr == 0) ? null : new EnvironmentInput(cPtr, true);
	}
	  
	private EnvironmentInput jset(int index, EnvironmentInput value) {
		long cPtr = DETNativeWrapperJNI.std_VectorEnvironmentInput_jset(swigCPtr, this, index, EnvironmentInput.getCPtr(value));
		return (cPtr == 0) ? null : new EnvironmentInput(cPtr, true);
	}
}
