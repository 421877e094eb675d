/*
 * Runs an automatic test with the fan's default configuration, without connectWithRingA. It checks
 * that at the 20 Pa target the run asks to fit ring A, that the screen shows ring A once the
 * prompt is accepted, and that the run then goes on to the post-test conditions dialog.
 */
package com.draletor.detjni;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import com.draletor.autotest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestExecutionRingChangeTest {

    /** On the open fan the flow at 20 Pa is too small to measure: the run asks for ring A and goes on with it. */
    @Test
    public void tooSmallFlowAsksForTheNextRing() {
        TestExecutionRunTest.Screen screen = new TestExecutionRunTest.Screen();
        screen.connect();
        screen.start();
        screen.answer(DialogInterface.BUTTON_POSITIVE);
        screen.idleUntilDialog(15);
        screen.answer(DialogInterface.BUTTON_POSITIVE);
        // Uses the same 150-second bound that Screen.runTargets gives the targets.
        screen.idleUntilDialog(150);

        assertEquals(screen.getString(R.string.test_execution_update_message_flow_too_small_adjust_config_ring_a),
                screen.dialogMessage());
        assertEquals(screen.getString(R.string.test_execution_status_text_cruise_format, 20), screen.text(R.id.status_text));
        // Accepting the prompt changes the flow device configuration shown on its button.
        screen.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(screen.getString(R.string.flowdeviceconfig_ring_a), screen.text(R.id.flow_device_config_button));
        screen.idleUntilDialog(150);
        assertEquals(screen.getString(R.string.test_execution_environmental_conditions_message), screen.dialogMessage());
    }
}
