/*
 * Exercises the main list of SettingsActivity by row position. A value chosen or typed in a row
 * must show in that row's sub-label, both at once and after restart() tears the activity down,
 * reloads DET from its files and opens the screen again. mController is replaced on every restart,
 * so rows() and mController.get() always refer to the live activity. Positions come from the class
 * comment and shift if a row or header is added. The last test swaps the application's private
 * properties through reflection before restarting, so the emulator gauges switch at row 31 can be
 * toggled.
 */
package com.draletor.autotest;

import static com.draletor.autotest.TestSupport.choose;
import static com.draletor.autotest.TestSupport.click;
import static com.draletor.autotest.TestSupport.enter;
import static com.draletor.autotest.TestSupport.page;
import static com.draletor.autotest.TestSupport.subLabel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.ListView;

import com.draletor.lib.det.DET;
import com.draletor.lib.det.types.WindAssistant;
import com.draletor.lib.teccommon.types.FlowUnits;
import com.draletor.lib.teccommon.types.TemperatureUnits;
import com.draletor.lib.teccommon.types.UserRegion;
import com.draletor.teccommon.TECApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The settings screen: a value set in a row shows there, and again after the app restarts. List
 * positions count the section headers: units 4-5, envelope 7-11, duct 13-16, technician 18-20,
 * testing company 22-29, emulator gauges 31.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Reassigned by restart(), so callers must take the activity from it again after each restart.
     */
    private ActivityController<SettingsActivity> mController;

    @Before
    public void setUp() {
        TestSupport.startDet();
        DET.initializeRegion(UserRegion.USERREGION_NORTH_AMERICA);
        mController = TestSupport.start(SettingsActivity.class);
    }

    /** The list of the page on top. */
    private ListView rows() {
        // The list is looked up afresh on every call, because a restart or an opened sub-page puts
        // a different list on top.
        return page(mController.get(), R.id.content_settings);
    }

    /** Leaves the screen (which saves), restarts DET from the files and opens the screen anew. */
    private ListView restart() {
        // Destroying the activity is what saves the settings; DET is restarted only after that, so
        // the reload sees the stored values.
        mController.pause().stop().destroy();
        TestSupport.startDet();
        mController = TestSupport.start(SettingsActivity.class);
        return rows();
    }

    @Test
    public void unitsShowInTheirRowsAfterARestart() {
        ListView list = rows();
        click(list, 4);
        choose(DETUiHelpers.getFlowUnitsValueText(FlowUnits.FLOWUNITS_LPS));
        click(list, 5);
        choose(DETUiHelpers.getTemperatureUnitsValueText(TemperatureUnits.TEMPERATUREUNITS_CELSIUS));
        // This is checked before the restart to show that the row updates at once, not only when
        // the screen is rebuilt.
        assertEquals(DETUiHelpers.getFlowUnitsValueText(FlowUnits.FLOWUNITS_LPS), subLabel(list, 4));

        list = restart();
        assertEquals(DETUiHelpers.getFlowUnitsValueText(FlowUnits.FLOWUNITS_LPS), subLabel(list, 4));
        assertEquals(DETUiHelpers.getTemperatureUnitsValueText(TemperatureUnits.TEMPERATUREUNITS_CELSIUS), subLabel(list, 5));
    }

    @Test
    public void autoTestDefaultsShowInTheirRowsAfterARestart() {
        ListView list = rows();
        // Row 8 lies in the envelope section and row 16 in the duct section, and each takes a
        // typed number.
        click(list, 8);
        enter("2.5");
        click(list, 16);
        enter("40");

        list = restart();
        SettingsActivity activity = mController.get();
        // The expected sub-labels go through the same format strings as the rows, so 2.5 and 40
        // are compared as formatted text.
        assertEquals(activity.getString(R.string.label_auto_test_target_tolerance_format, 2.5f), subLabel(list, 8));
        assertEquals(activity.getString(R.string.label_auto_test_high_pressure_limit_format, 40), subLabel(list, 16));
    }

    @Test
    public void windAssistantPageKeepsItsValues() {
        // Row 11 opens the wind assistant sub-page, and rows() then returns that page's list,
        // where row 1 is the mode and row 2 takes a number.
        click(rows(), 11);
        ListView list = rows();
        click(list, 1);
        choose(DETUiHelpers.getWindAssistantSettingsValueText(WindAssistant.WINDASSISTANT_ON));
        click(list, 2);
        enter("45");

        restart();
        // The mode is read from the settings directly here, because restart() returns the main
        // list; the sub-page is then reopened to check its rows too.
        assertEquals(WindAssistant.WINDASSISTANT_ON, DET.getSettingsManager().getEnvelopeWindAssistant());
        click(rows(), 11);
        list = rows();
        assertEquals(DETUiHelpers.getWindAssistantSettingsValueText(WindAssistant.WINDASSISTANT_ON), subLabel(list, 1));
        // Only containment is checked, because the sub-label wraps 45 in formatting; the sub-label
        // itself serves as the failure message.
        assertTrue(subLabel(list, 2), subLabel(list, 2).contains("45"));
    }

    @Test
    public void technicianAndCompanyShowInTheirRowsAfterARestart() {
        ListView list = rows();
        click(list, 18);
        enter("Ann Smith");
        click(list, 22);
        enter("Tight Homes Ltd");
        click(list, 29);
        enter("tight.example");
        assertEquals("Ann Smith", subLabel(list, 18));

        list = restart();
        assertEquals("Ann Smith", subLabel(list, 18));
        assertEquals("Tight Homes Ltd", subLabel(list, 22));
        assertEquals("tight.example", subLabel(list, 29));
    }

    @Test
    public void emulatorGaugesSwitchIsKeptInDebuggableBuilds() throws ReflectiveOperationException {
        // Replaces the application's private mAppProperties through reflection. restart() follows
        // so the screen is rebuilt with the new properties before the switch in row 31 is toggled.
        java.lang.reflect.Field properties = TECApp.class.getDeclaredField("mAppProperties");
        properties.setAccessible(true);
        properties.set(RuntimeEnvironment.getApplication(), new TECApp.AppProperties("1", 1, 0, true));
        ListView list = restart();
        ((CompoundButton) list.getAdapter().getView(31, null, list).findViewById(R.id.label_switch)).toggle();
        // The toggle is stored at once, before any restart.
        assertTrue(DET.getSettingsManager().getEmulatorGaugesEnabled());

        restart();
        assertTrue(DET.getSettingsManager().getEmulatorGaugesEnabled());
    }
}
