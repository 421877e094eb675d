/*
 * Maps the native integer codes for the start/stop button label to Java constants and back, with
 * each constant holding the code used by native code. Both constants use the no-argument
 * constructor, so START is 0 and STOP is 1, which match their ordinals; swigToEnum relies on this
 * for its direct lookup.
 */
package com.draletor.lib.det;

public enum DETStartStopButtonText {
    STARTSTOPBUTTONTEXT_START,
    STARTSTOPBUTTONTEXT_STOP;

    public final int swigValue() {
        return swigValue;
    }

    public static DETStartStopButtonText swigToEnum( int swigValue ) {
        DETStartStopButtonText[] swigValues = DETStartStopButtonText.class.getEnumConstants();
        // Fast path: when the code equals a position, index straight in; for example, 1 returns
        // STOP.
        if( (swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue) ) {
            return swigValues[swigValue];
        }
        int i = 0;
        // The scan covers codes that differ from positions; 2 or -1 matches nothing here and
        // throws.
        for( i = 0 ; i < swigValues.length; i++ ) {
            if( swigValues[i].swigValue == swigValue ) {
                return swigValues[i];
            }
        }
        throw new IllegalArgumentException( "No enum " + DETStartStopButtonText.class + " with value " + swigValue );
    }

    private DETStartStopButtonText() {
        // Each implicit constant takes the current counter value and then advances it.
        this.swigValue = SwigNext.next++;
    }

    private DETStartStopButtonText( int swigValue ) {
        this.swigValue = swigValue;
        // An explicit code resets the counter so that later implicit constants continue right
        // after it.
        SwigNext.next = swigValue+1;
    }

    private DETStartStopButtonText( DETStartStopButtonText swigEnum ) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    // Enum constructors cannot touch the enum's own static fields, so the counter lives here.
    private static class SwigNext {
        private static int next = 0;
    }

}
