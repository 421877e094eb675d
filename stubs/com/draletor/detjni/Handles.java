package com.draletor.detjni;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the detjni stand-in: the table behind the long handles that the SWIG proxies hold. A
 * handle names one object; 0 is null. Several handles may name the same live object, and dropping
 * one handle (delete_*) leaves the object to the others.
 */
final class Handles {
    private static final Map<Long, Object> sObjects = new HashMap<>();
    private static long sNext = 1;

    private Handles() {
    }

    /** A new handle onto object, or 0 when object is null. */
    static synchronized long put(Object object) {
        if (object == null) {
            return 0;
        }
        long handle = sNext++;
        sObjects.put(handle, object);
        return handle;
    }

    /** The object behind a handle; throws when the handle is 0 or already dropped. */
    @SuppressWarnings("unchecked")
    static synchronized <T> T get(long handle) {
        Object object = sObjects.get(handle);
        if (object == null) {
            throw new IllegalArgumentException("Unknown handle: " + handle);
        }
        return (T) object;
    }

    static synchronized void drop(long handle) {
        sObjects.remove(handle);
    }
}
