/*
 * Checks multi-selection in the flow-device list of SettingsActivity. Three devices are created
 * through the settings manager and the list page is opened. A long press and taps then check rows,
 * and Delete with confirmation must remove exactly the checked devices, both from the manager and
 * from the adapter.
 */
package com.draletor.autotest;

import static com.draletor.autotest.TestSupport.idle;
import static com.draletor.autotest.TestSupport.press;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETSettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlowDeviceMultiSelectTest {

    /**
     * A long press starts the selection, taps toggle rows while it runs, and Delete removes the
     * rows that were checked when it was chosen, even though the selection ends first.
     */
    @Test
    public void deleteRemovesTheCheckedRows() {
        DETSettingsManager settingsManager = DET.getSettingsManager();
        for (String label : new String[]{"Fan A", "Fan B", "Fan C"})
            settingsManager.createFlowDevice().setLabel(label);
        // Labels in manager index order, which the rows are expected to follow: positions 0, 1 and
        // 2 are Fan A, Fan B and Fan C.
        List<String> expected = labels(settingsManager);

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.onFlowDevicesSelected();
        // idle runs the fragment work that onFlowDevicesSelected queued before the fragment's view
        // is looked up.
        idle();
        RecyclerView rows = activity.getSupportFragmentManager()
                .findFragmentByTag(FlowDeviceListFragment.NAME).getView()
                .findViewById(android.R.id.content);

        // The long press checks row 0 and the tap checks row 2. Row 1 is tapped twice, so it ends
        // unchecked, which leaves rows 0 and 2.
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.action_delete).performClick();
        press(DialogInterface.BUTTON_POSITIVE);

        // Index 2 goes before index 0 so the first removal does not shift the second: [Fan A, Fan
        // B, Fan C] becomes [Fan B].
        expected.remove(2);
        expected.remove(0);
        assertEquals(expected, labels(settingsManager));
        assertEquals(expected.size(), rows.getAdapter().getItemCount());
    }

    /**
     * Reads the labels straight from the settings manager, independent of the UI, so the check
     * covers what was stored.
     */
    private static List<String> labels(DETSettingsManager settingsManager) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < settingsManager.getFlowDeviceCount(); i++)
            labels.add(settingsManager.getFlowDeviceAtIndex(i).getLabel());
        return labels;
    }
}
