/*
 * Checks the first-start dialogs that MainActivity shows and what each choice leaves in the DET
 * settings, restarting DET wherever a value must outlast the session. On a fresh DET the region is
 * asked for: international sets metric units, ISO purposes and flow devices, while North America
 * sets CFM. The debug menu items reset the region or the data consent, after which the matching
 * question is asked again.
 */
package com.draletor.autotest;

import static com.draletor.autotest.TestSupport.dialog;
import static com.draletor.autotest.TestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETSettingsManager;
import com.draletor.lib.det.types.TestStandard;
import com.draletor.lib.teccommon.types.FlowUnits;
import com.draletor.lib.teccommon.types.TemperatureUnits;
import com.draletor.lib.teccommon.types.UserRegion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The first-start dialogs of MainActivity: region and data consent. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRegionTest {
    @Before
    public void setUp() {
        TestSupport.startDet();
    }

    @Test
    public void internationalSetsMetricUnitsAndItsPurposesAndSurvivesARestart() {
        assertTrue(DET.shouldShowRegionSelection());
        TestSupport.start(MainActivity.class);
        // The negative button of the region dialog picks international, while
        // theDebugResetAsksForTheRegionAgain shows that the positive button picks North America.
        press(DialogInterface.BUTTON_NEGATIVE);

        TestSupport.startDet();
        DETSettingsManager settings = DET.getSettingsManager();
        assertFalse(DET.shouldShowRegionSelection());
        assertEquals(FlowUnits.FLOWUNITS_M3H, settings.getFlowUnits());
        assertEquals(TemperatureUnits.TEMPERATUREUNITS_CELSIUS, settings.getTemperatureUnits());
        assertEquals(TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015,
                settings.getTestPurposeViewAtIndex(0).getTestStandard());
        assertTrue(settings.getFlowDeviceCount() > 0);
    }

    @Test
    public void theDebugResetAsksForTheRegionAgain() {
        // The region is set beforehand so that no region selection is pending; only the reset menu
        // item brings it back.
        DET.initializeRegion(UserRegion.USERREGION_NORTH_AMERICA);
        MainActivity activity = TestSupport.start(MainActivity.class).get();

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_reset_region));
        assertTrue(DET.shouldShowRegionSelection());
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(DET.shouldShowRegionSelection());
        assertEquals(FlowUnits.FLOWUNITS_CFM, DET.getSettingsManager().getFlowUnits());
    }

    @Test
    public void agreedConsentIsKeptAndTheDebugResetAsksAgain() {
        DET.initializeRegion(UserRegion.USERREGION_NORTH_AMERICA);
        MainActivity activity = TestSupport.start(MainActivity.class).get();
        // Two dialogs are accepted in turn, and the timestamp check below shows that the data
        // consent was one of them.
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);

        // DET is restarted so the timestamp is read from what was stored, not from memory.
        TestSupport.startDet();
        assertTrue(DET.getSettingsManager().getDataConsentTimestamp() > 0);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_reset_data_consent));
        // The reset clears the timestamp to zero and shows the consent dialog again.
        assertEquals(0, DET.getSettingsManager().getDataConsentTimestamp());
        assertTrue(dialog().isShowing());
    }
}
