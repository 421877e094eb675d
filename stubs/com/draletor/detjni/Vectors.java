package com.draletor.detjni;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Part of the detjni stand-in: the std vectors, sets and pairs. A vector handle names a
 * java.util.List whose elements are Integer (ints, and enums as their swigValue()), Double, String,
 * or, for vectors of objects (project and test infos, environment inputs, test results), the
 * element objects themselves. A set handle names a TreeSet of Integer. A pair (an element of
 * VectorPairDefaultTestPurposeString) is a Map.Entry of Integer and String.
 */
final class Vectors {
    private Vectors() {
    }

    /** A new vector handle holding the values; enums are stored as their swigValue(). */
    static long put(Collection<?> values) {
        List<Object> list = new ArrayList<>();
        for (Object value : values) {
            list.add(value instanceof Enum ? swigValue((Enum<?>) value) : value);
        }
        return Handles.put(list);
    }

    /** A new set handle holding the enums' swigValue()s, kept in ascending order. */
    static long putSet(Collection<? extends Enum<?>> values) {
        TreeSet<Integer> set = new TreeSet<>();
        for (Enum<?> value : values) {
            set.add(swigValue(value));
        }
        return Handles.put(set);
    }

    static List<Object> list(long handle) {
        return Handles.get(handle);
    }

    /** The ints of a vector handle (VectorInt or a vector of enums). */
    static List<Integer> ints(long handle) {
        List<Integer> ints = new ArrayList<>();
        for (Object value : list(handle)) {
            ints.add((Integer) value);
        }
        return ints;
    }

    static List<String> strings(long handle) {
        List<String> strings = new ArrayList<>();
        for (Object value : list(handle)) {
            strings.add((String) value);
        }
        return strings;
    }

    static Object get(long handle, int index) {
        List<Object> list = list(handle);
        if (index < 0 || index >= list.size()) {
            throw new IndexOutOfBoundsException("vector index out of range");
        }
        return list.get(index);
    }

    static Map.Entry<Integer, String> entry(long handle) {
        return Handles.get(handle);
    }

    static int swigValue(Enum<?> value) {
        try {
            return (Integer) value.getClass().getMethod("swigValue").invoke(value);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalArgumentException(value.toString(), e);
        }
    }
}
