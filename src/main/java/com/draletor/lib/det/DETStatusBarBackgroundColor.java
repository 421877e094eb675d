/*
 * Maps the native integer codes for the status bar background color to Java constants and back.
 * GREEN, YELLOW and DARKGRAY take codes 0, 1 and 2 from the shared counter, matching their
 * ordinals, so swigToEnum usually resolves a code by direct indexing and otherwise falls back to a
 * linear scan before throwing.
 */
package com.draletor.lib.det;

public enum DETStatusBarBackgroundColor {
    STATUSBARBGCOLOR_GREEN,
    STATUSBARBGCOLOR_YELLOW,
    STATUSBARBGCOLOR_DARKGRAY;

    public final int swigValue() {
        return swigValue;
    }

    public static DETStatusBarBackgroundColor swigToEnum( int swigValue ) {
        DETStatusBarBackgroundColor[] swigValues = DETStatusBarBackgroundColor.class.getEnumConstants();
        // Direct lookup when the code lies in 0 to length-1 and matches the stored code; for
        // example, 2 gives DARKGRAY.
        if( (swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue) ) {
            return swigValues[swigValue];
        }
        int i = 0;
        // Fallback scan for codes that differ from positions; a code such as 3 fails here and
        // reaches the exception.
        for( i = 0 ; i < swigValues.length; i++ ) {
            if( swigValues[i].swigValue == swigValue ) {
                return swigValues[i];
            }
        }
        throw new IllegalArgumentException( "No enum " + DETStatusBarBackgroundColor.class + " with value " + swigValue );
    }

    private DETStatusBarBackgroundColor() {
        // The counter hands out 0, 1, 2 in declaration order.
        this.swigValue = SwigNext.next++;
    }

    private DETStatusBarBackgroundColor( int swigValue ) {
        this.swigValue = swigValue;
        // An explicit code moves the counter to one past it.
        SwigNext.next = swigValue+1;
    }

    private DETStatusBarBackgroundColor( DETStatusBarBackgroundColor swigEnum ) {
        this.swigValue = swigEnum.swigValue;
        // Copies another constant's code and continues numbering after it.
        SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    // Enum constructors cannot touch the enum's own static fields, so the counter lives here.
    private static class SwigNext {
        private static int next = 0;
    }

}
