/*
 * Checks that the sectioned list of SettingsFragment maps a list position to its section and row:
 * headers refuse taps, row 4 opens the flow units dialog and row 1 opens the flow device list
 * page.
 */
package com.draletor.autotest;

import static com.draletor.autotest.TestSupport.click;
import static com.draletor.autotest.TestSupport.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsSectionedListTest {

    /**
     * The settings list is GENERAL (header, flow devices, test purposes), then UNITS (header,
     * flow, temperature), ... A tap must reach the fragment as its section and row.
     */
    @Test
    public void rowTapsReachTheirSectionAndRow() {
        // The activity is built with Robolectric directly, and the fragment is found by its tag
        // rather than by its container.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SettingsFragment.NAME);
        ListView list = settings.getListView();

        // Positions 0 and 3 are the GENERAL and UNITS headers, so they must not accept taps.
        assertFalse(list.getAdapter().isEnabled(0));
        assertFalse(list.getAdapter().isEnabled(3));

        // UNITS, FLOW: the flow units dialog offers CFM, L/s and m3/h.
        click(list, 4);
        AlertDialog dialog = dialog();
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        // The dialog is dismissed so that the next tap is not answered by it.
        dialog.dismiss();

        // GENERAL, FLOW_DEVICES: the flow device list opens with its add button.
        click(list, 1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_settings)
                instanceof FlowDeviceListFragment);
        // The add button must be visible once the list page is on top.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_flow_device_list).getVisibility());
    }
}
