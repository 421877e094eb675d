/*
 * Drives one shared Screen through a whole sequence in which each step depends on the dialogs
 * answered before it. First Back is tried while a run is active, then the run is stopped through
 * the start/stop button. Finally the test checks that nothing was stored for the test and that
 * Back now finishes the activity.
 */
package com.draletor.detjni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.draletor.autotest.R;
import com.draletor.lib.det.DET;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestExecutionStopTest {

    /** While the test runs the screen does not close; Stop asks first, then ends the run unstored. */
    @Test
    public void stopAsksThenEndsTheRunWithoutStoringIt() {
        TestExecutionRunTest.Screen screen = new TestExecutionRunTest.Screen();
        screen.connectWithRingA();
        screen.start();
        // Start leaves a dialog open, and it must be answered before the run is underway and the
        // Back check below means anything.
        screen.answer(DialogInterface.BUTTON_POSITIVE);

        screen.activity.onBackPressed();
        assertEquals(screen.getString(R.string.test_execution_close_error_test_running), screen.dialogMessage());
        assertFalse(screen.activity.isFinishing());
        // Dismisses the close-error dialog so that the following click reaches the button rather
        // than the dialog.
        screen.answer(DialogInterface.BUTTON_POSITIVE);

        screen.click(R.id.start_stop_button);
        assertEquals(screen.getString(R.string.test_execution_confirmation_warning_stop_test), screen.dialogMessage());
        // Negative is the answer that goes ahead with the stop here: the assertions below expect
        // the button back at its start text and no stored test data.
        screen.answer(DialogInterface.BUTTON_NEGATIVE);
        screen.idle(15);
        assertEquals(screen.getString(R.string.test_execution_start_stop_button_text_start_test),
                screen.text(R.id.start_stop_button));
        // Null test data is what shows the stopped run was dropped rather than saved.
        assertNull(DET.getProjectManager().getProject(TestExecutionRunTest.PROJECT_ID)
                .getTest(TestExecutionRunTest.TEST_ID).getTestData());
        screen.activity.onBackPressed();
        assertTrue(screen.activity.isFinishing());
    }
}
