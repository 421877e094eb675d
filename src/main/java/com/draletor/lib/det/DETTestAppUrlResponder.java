/*
 * Wraps a native URL responder behind a JNI handle and exposes its client id plus results, cancel
 * and error URLs. Each getter fetches a fresh string from native code on every call. getResultsUrl
 * passes the view's native address through DETTestView.getCPtr, so a null view reaches native code
 * as 0.
 */
package com.draletor.lib.det;

import com.draletor.lib.DETNativeWrapperJNI;

public class DETTestAppUrlResponder {
    private transient long swigCPtr;
    /**
     * When true, delete frees the native object; when false, delete only zeroes the handle.
     */
    private transient boolean swigCMemOwn;

    public DETTestAppUrlResponder(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(DETTestAppUrlResponder responder) {
        return responder == null?0L:responder.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        // The flag is cleared before the native delete, and the pointer is zeroed afterwards, so
        // any later call (including the one from finalize) frees nothing twice.
        if(this.swigCPtr != 0L && this.swigCMemOwn) {
            this.swigCMemOwn = false;
            DETNativeWrapperJNI.delete_det_DETTestAppUrlResponder(this.swigCPtr);
        }

        this.swigCPtr = 0L;
    }

    public String getClientId() {
        return DETNativeWrapperJNI.det_DETTestAppUrlResponder_getClientId(this.swigCPtr, this);
    }

    public String getResultsUrl(DETTestView view) {
        return DETNativeWrapperJNI.det_DETTestAppUrlResponder_getResultsUrl(this.swigCPtr, this, DETTestView.getCPtr(view));
    }

    public String getCancelUrl() {
        return DETNativeWrapperJNI.det_DETTestAppUrlResponder_getCancelUrl(this.swigCPtr, this);
    }

    public String getErrorUrl(String error) {
        return DETNativeWrapperJNI.det_DETTestAppUrlResponder_getErrorUrl(this.swigCPtr, this, error);
    }
}
