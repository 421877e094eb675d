package com.draletor.autotest;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen: a value set in a row shows there, and again after the app restarts. List
 * positions count the section headers: units 4-5, envelope 7-11, duct 13-16, technician 18-20,
 * testing company 22-29, emulator gauges 31.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private ActivityController<SettingsActivity> mController;

    @Before
    public void setUp() {
        TestSupport.startDet();
        DET.initializeRegion(UserRegion.USERREGION_NORTH_AMERICA);
        mController = TestSupport.start(SettingsActivity.class);
    }

    /** The list of the page on top. */
    static ListView rows(SettingsActivity activity) {
        shadowOf(getMainLooper()).idle();
        return activity.findViewById(R.id.content_settings).findViewById(android.R.id.list);
    }

    static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(getMainLooper()).idle();
    }

    static String subLabel(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.sub_label)).getText().toString();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Types text into the open input dialog and presses OK. */
    static void enter(String text) {
        editText(dialog().getWindow().getDecorView()).setText(text);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the item shown as text in the open selection dialog, then OK if it has one. */
    static void choose(CharSequence text) {
        AlertDialog dialog = dialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (text.toString().equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                break;
            }
        }
        if (dialog.isShowing()) {
            press(DialogInterface.BUTTON_POSITIVE);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Leaves the screen (which saves), restarts DET from the files and opens the screen anew. */
    private ListView restart() {
        mController.pause().stop().destroy();
        TestSupport.startDet();
        mController = TestSupport.start(SettingsActivity.class);
        return rows(mController.get());
    }

    @Test
    public void unitsShowInTheirRowsAfterARestart() {
        ListView list = rows(mController.get());
        click(list, 4);
        choose(DETUiHelpers.getFlowUnitsValueText(FlowUnits.FLOWUNITS_LPS));
        click(list, 5);
        choose(DETUiHelpers.getTemperatureUnitsValueText(TemperatureUnits.TEMPERATUREUNITS_CELSIUS));
        assertEquals(DETUiHelpers.getFlowUnitsValueText(FlowUnits.FLOWUNITS_LPS), subLabel(list, 4));

        list = restart();
        assertEquals(DETUiHelpers.getFlowUnitsValueText(FlowUnits.FLOWUNITS_LPS), subLabel(list, 4));
        assertEquals(DETUiHelpers.getTemperatureUnitsValueText(TemperatureUnits.TEMPERATUREUNITS_CELSIUS), subLabel(list, 5));
    }

    @Test
    public void autoTestDefaultsShowInTheirRowsAfterARestart() {
        ListView list = rows(mController.get());
        click(list, 8);
        enter("2.5");
        click(list, 16);
        enter("40");

        list = restart();
        SettingsActivity activity = mController.get();
        assertEquals(activity.getString(R.string.label_auto_test_target_tolerance_format, 2.5f), subLabel(list, 8));
        assertEquals(activity.getString(R.string.label_auto_test_high_pressure_limit_format, 40), subLabel(list, 16));
    }

    @Test
    public void windAssistantPageKeepsItsValues() {
        click(rows(mController.get()), 11);
        ListView list = rows(mController.get());
        click(list, 1);
        choose(DETUiHelpers.getWindAssistantSettingsValueText(WindAssistant.WINDASSISTANT_ON));
        click(list, 2);
        enter("45");

        restart();
        assertEquals(WindAssistant.WINDASSISTANT_ON, DET.getSettingsManager().getEnvelopeWindAssistant());
        click(rows(mController.get()), 11);
        list = rows(mController.get());
        assertEquals(DETUiHelpers.getWindAssistantSettingsValueText(WindAssistant.WINDASSISTANT_ON), subLabel(list, 1));
        assertTrue(subLabel(list, 2), subLabel(list, 2).contains("45"));
    }

    @Test
    public void technicianAndCompanyShowInTheirRowsAfterARestart() {
        ListView list = rows(mController.get());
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
        java.lang.reflect.Field properties = TECApp.class.getDeclaredField("mAppProperties");
        properties.setAccessible(true);
        properties.set(RuntimeEnvironment.getApplication(), new TECApp.AppProperties("1", 1, 0, true));
        ListView list = restart();
        ((CompoundButton) list.getAdapter().getView(31, null, list).findViewById(R.id.label_switch)).toggle();
        assertTrue(DET.getSettingsManager().getEmulatorGaugesEnabled());

        restart();
        assertTrue(DET.getSettingsManager().getEmulatorGaugesEnabled());
    }
}
