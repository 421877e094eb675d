/*
 * Lists FlowDevices enum constants held in a native vector, translating each one to and from its
 * int value. Writes send swigValue(), and reads map the returned int back with
 * FlowDevices.swigToEnum. Only the vector has native memory, and it is released through delete()
 * when this wrapper owns it.
 */
package com.draletor.lib.std;

import com.draletor.lib.DETNativeWrapperJNI;
import com.draletor.lib.teccommon.types.FlowDevices;

import java.util.AbstractList;
import java.util.Collection;

public class VectorFlowDevices extends AbstractList<FlowDevices> {
	protected transient boolean swigCMemOwn;
	/**
	 * Native address that every method passes to DETNativeWrapperJNI.
	 */
	private transient long swigCPtr;
	
	public VectorFlowDevices(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(VectorFlowDevices obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		// If the wrapper is collected without delete(), this frees the vector when it is owned.
		delete();
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				DETNativeWrapperJNI.delete_std_VectorFlowDevices(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	/**
	 * Creates a new instance containing a copy of each element in given collection.
	 * 
	 * @param devices	a collection of <code>FlowDevices</code> values
	 */
	VectorFlowDevices(Collection<FlowDevices> devices) {
		this();
		// A collection of three devices reserves three slots and then makes three push_back calls.
		this.reserve(devices.size());
		
		for (FlowDevices device : devices) {
			this.push_back(device);
		}
	}
	
	public FlowDevices get(int index) {
		return jget(index);
	}
	
	public FlowDevices set(int index, FlowDevices element) {
		// A null element throws NullPointerException in jset at value.swigValue().
		return jset(index, element);
	}
	
	public VectorFlowDevices() {
		this(DETNativeWrapperJNI.new_std_VectorFlowDevices__SWIG_0(), true);
	}
	  
	public VectorFlowDevices(long n) {
		this(DETNativeWrapperJNI.new_std_VectorFlowDevices__SWIG_1(n), true);
	}
	  
	public VectorFlowDevices(VectorFlowDevices other) {
		// The copy is a distinct native vector owned by this wrapper, with other passed alongside
		// its pointer.
		this(DETNativeWrapperJNI.new_std_VectorFlowDevices__SWIG_2(getCPtr(other), other), true);
	}
	  
	public long capacity() {
		return DETNativeWrapperJNI.std_VectorFlowDevices_capacity(swigCPtr, this);
	}
	  
	public void reserve(long n) {
		DETNativeWrapperJNI.std_VectorFlowDevices_reserve(swigCPtr, this, n);
	}
	  
	public boolean isEmpty() {
		return DETNativeWrapperJNI.std_VectorFlowDevices_isEmpty(swigCPtr, this);
	}
	  
	public void clear() {
		DETNativeWrapperJNI.std_VectorFlowDevices_clear(swigCPtr, this);
	}
	  
	public void push_back(FlowDevices x) {
		// Stores the constant's int value rather than a pointer.
		DETNativeWrapperJNI.std_VectorFlowDevices_push_back(swigCPtr, this, x.swigValue());
	}
	  
	public int size() {
		return DETNativeWrapperJNI.std_VectorFlowDevices_size(swigCPtr, this);
	}
	  
	public void removeRange(int from, int to) {
		// Both bounds go unchanged to the native side.
		DETNativeWrapperJNI.std_VectorFlowDevices_removeRange(swigCPtr, this, from, to);
	} 
	  
	private FlowDevices jget(int index) {
		return FlowDevices.swigToEnum(DETNativeWrapperJNI.std_VectorFlowDevices_jget(swigCPtr, this, index));
	}
	  
	private FlowDevices jset(int index, FlowDevices value) {
		// Returns the constant that swigToEnum maps from the int returned by the native call.
		return FlowDevices.swigToEnum(DETNativeWrapperJNI.std_VectorFlowDevices_jset(swigCPtr, this, index, value.swigValue()));
	}
}
