/*
 * Walks through the test purpose pages of SettingsActivity: the list with its floating action menu
 * for custom and default purposes, the detail page whose type, standard and metric rows depend on
 * each other, and the target pressure page. start() launches the screen for a region and opens the
 * purpose list. tapMenuItem() drives the menu. labels() snapshots the stored labels so a test can
 * compare them before and after an action. Several tests restart DET before asserting, so the
 * check covers what was saved rather than what the page holds in memory.
 */
package com.draletor.autotest;

import static com.draletor.autotest.TestSupport.choose;
import static com.draletor.autotest.TestSupport.click;
import static com.draletor.autotest.TestSupport.dialog;
import static com.draletor.autotest.TestSupport.enter;
import static com.draletor.autotest.TestSupport.idle;
import static com.draletor.autotest.TestSupport.message;
import static com.draletor.autotest.TestSupport.page;
import static com.draletor.autotest.TestSupport.press;
import static com.draletor.autotest.TestSupport.subLabel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETTestPurpose;
import com.draletor.lib.det.types.LeakageTargetMetric;
import com.draletor.lib.det.types.TestStandard;
import com.draletor.lib.det.types.TestType;
import com.draletor.lib.teccommon.types.FlowUnits;
import com.draletor.lib.teccommon.types.UserRegion;
import com.draletor.teccommon.FloatingActionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The test purpose pages: list, detail and target pressures. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTestPurposeTest {

    /**
     * DET must be started and its region set before the activity is launched, since the default
     * purposes and the standards offered depend on the region.
     */
    private static SettingsActivity start(UserRegion region) {
        TestSupport.startDet();
        DET.initializeRegion(region);
        SettingsActivity activity = TestSupport.start(SettingsActivity.class).get();
        // Opens the purpose list page, then idles until its fragment transaction has run.
        activity.onTestPurposesSelected();
        idle();
        return activity;
    }

    /** Opens the list page's floating action menu and taps its item. */
    private static void tapMenuItem(SettingsActivity activity, int titleId) {
        // The menu is found among the layout's direct children, and its child at index 1 is
        // clicked to open it; every FloatingActionMenu child found is clicked, not just the first.
        ViewGroup layout = activity.findViewById(R.id.settings_layout);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof FloatingActionMenu) {
                ((ViewGroup) layout.getChildAt(i)).getChildAt(1).performClick();
            }
        }
        // Menu items are matched by content description against the title string; views.get(0)
        // throws IndexOutOfBoundsException when nothing matches, which fails the test.
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, activity.getString(titleId),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        views.get(0).performClick();
        idle();
    }

    private static void assertMessage(SettingsActivity activity, int messageId) {
        // Checks the message of the dialog on top and accepts it, so the label prompt can be
        // answered again.
        assertEquals(activity.getString(messageId), message(dialog()));
        press(DialogInterface.BUTTON_POSITIVE);
    }

    private static List<String> labels() {
        // The labels are copied into a new ArrayList so tests can change the copy with remove and
        // compare it with equals, independently of the manager's own list.
        return new ArrayList<>(DET.getSettingsManager().getTestPurposeLabels());
    }

    @Test
    public void aCustomPurposeRefusesEmptyInvalidAndTakenLabels() {
        SettingsActivity activity = start(UserRegion.USERREGION_NORTH_AMERICA);
        tapMenuItem(activity, R.string.test_purpose_list_custom_title);
        // An empty label, one starting with a space and one already used by a default purpose are
        // each refused with their own message; only the fourth label is accepted.
        enter("");
        assertMessage(activity, R.string.test_purpose_detail_message_empty_label);
        enter(" Padded");
        assertMessage(activity, R.string.test_purpose_detail_message_invalid_label);
        enter("IECC envelope");
        assertMessage(activity, R.string.test_purpose_detail_message_duplicate_label);
        enter("Blower door");
        // An accepted label becomes the page title.
        assertEquals("Blower door", activity.getTitle().toString());

        // Leaving the page comes before the DET restart, so the labels checked are the stored
        // ones; none of the refused attempts may have left an empty purpose behind.
        activity.getSupportFragmentManager().popBackStackImmediate();
        TestSupport.startDet();
        assertTrue(labels().contains("Blower door"));
        assertFalse(labels().contains(""));
    }

    @Test
    public void cancellingANewPurposeRemovesIt() {
        SettingsActivity activity = start(UserRegion.USERREGION_NORTH_AMERICA);
        // The snapshot is taken before the menu creates the new purpose, so after cancelling the
        // labels must match it exactly.
        List<String> before = labels();
        tapMenuItem(activity, R.string.test_purpose_list_custom_title);
        press(DialogInterface.BUTTON_NEGATIVE);
        idle();

        assertEquals(before, labels());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_settings)
                instanceof TestPurposeListFragment);
    }

    @Test
    public void addingDefaultsOffersOnlyTheMissingOnes() {
        SettingsActivity activity = start(UserRegion.USERREGION_NORTH_AMERICA);
        int count = labels().size();
        // The dialog lists only the defaults not already present; the first one offered is picked
        // and checked to be missing from the current labels.
        tapMenuItem(activity, R.string.test_purpose_list_default_title);
        ListView list = dialog().getListView();
        int offered = list.getCount();
        String first = list.getAdapter().getItem(0).toString();
        assertFalse(labels().contains(first));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        press(DialogInterface.BUTTON_POSITIVE);

        assertEquals(count + 1, labels().size());
        // For the North American defaults, the first missing default is a duct purpose.
        assertEquals(TestType.TESTTYPE_DUCT, DET.getSettingsManager().getTestPurposeView(first).getTestType());
        tapMenuItem(activity, R.string.test_purpose_list_default_title);
        // Reopening the dialog offers one entry fewer, since the added default is no longer
        // missing.
        assertEquals(offered - 1, dialog().getListView().getCount());
    }

    @Test
    public void aDuctTypeBringsTheDuctStandardAndMetrics() {
        SettingsActivity activity = start(UserRegion.USERREGION_NORTH_AMERICA);
        // Opens the detail page of a North American default directly, skipping the list.
        activity.onTestPurposeSelected("IECC envelope");
        ListView list = page(activity, R.id.content_settings);
        // Row 2 is the type; choosing duct replaces the standard in row 3 and the metrics offered
        // in row 4.
        click(list, 2);
        choose(DETUiHelpers.getTestTypeValueText(TestType.TESTTYPE_DUCT));

        assertEquals(DETUiHelpers.getTestStandardValueText(TestStandard.TESTSTANDARD_RESNET_380_TOTAL_DUCT_LEAKAGE_2016),
                subLabel(list, 3));
        click(list, 4);
        ListView metrics = dialog().getListView();
        // Four metrics are offered for the duct standard; item 1 is flow at 25 in CFM at the
        // purpose's reporting pressure, formatted by the same helper the dialog uses.
        assertEquals(4, metrics.getCount());
        assertEquals(DETUiHelpers.getLeakageTargetMetricValueText(LeakageTargetMetric.LEAKAGETARGETMETRIC_FLOW_AT_25,
                FlowUnits.FLOWUNITS_CFM, DET.getSettingsManager().getTestPurposeView("IECC envelope").getReportingPressure(),
                TestStandard.TESTSTANDARD_RESNET_380_TOTAL_DUCT_LEAKAGE_2016), metrics.getAdapter().getItem(1).toString());
    }

    @Test
    public void internationalPurposesOfferTheIsoStandards() {
        SettingsActivity activity = start(UserRegion.USERREGION_INTERNATIONAL);
        tapMenuItem(activity, R.string.test_purpose_list_custom_title);
        enter("Passive house");
        // Row 3 of the new purpose's detail page is the standard, and the international region
        // offers exactly the two ISO 9972 variants.
        click(page(activity, R.id.content_settings), 3);
        ListView standards = dialog().getListView();

        assertEquals(2, standards.getCount());
        assertEquals(DETUiHelpers.getTestStandardValueText(TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015),
                standards.getAdapter().getItem(0).toString());
        assertEquals(DETUiHelpers.getTestStandardValueText(TestStandard.TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018),
                standards.getAdapter().getItem(1).toString());
    }

    @Test
    public void aLeakageTargetMetricBringsItsTargetRow() {
        SettingsActivity activity = start(UserRegion.USERREGION_NORTH_AMERICA);
        activity.onTestPurposeSelected("RESNET multi-point envelope");
        ListView list = page(activity, R.id.content_settings);
        // Row 6 is the metric; choosing a metric brings in target row 7, whose value is then
        // typed.
        click(list, 6);
        choose(DETUiHelpers.getLeakageTargetMetricValueText(LeakageTargetMetric.LEAKAGETARGETMETRIC_ACH50,
                FlowUnits.FLOWUNITS_CFM, DET.getSettingsManager().getTestPurposeView("RESNET multi-point envelope")
                        .getReportingPressure(), TestStandard.TESTSTANDARD_RESNET_380_MULTI_POINT_ENVELOPE_2016));
        click(list, 7);
        enter("2.75");

        // The manager already holds both values without a restart.
        DETTestPurpose purpose = DET.getSettingsManager().getTestPurposeView("RESNET multi-point envelope");
        assertEquals(LeakageTargetMetric.LEAKAGETARGETMETRIC_ACH50, purpose.getLeakageTargetMetric());
        assertEquals(2.75f, purpose.getLeakageTarget(), 0);
        assertEquals(DETUiHelpers.getLeakageTargetText(2.75f, LeakageTargetMetric.LEAKAGETARGETMETRIC_ACH50),
                subLabel(list, 7));
    }

    @Test
    public void multiSelectDeleteRemovesTheCheckedPurposes() {
        SettingsActivity activity = start(UserRegion.USERREGION_NORTH_AMERICA);
        List<String> expected = labels();
        // The purpose list is a RecyclerView, found by android.R.id.content inside the settings
        // container.
        RecyclerView list = activity.findViewById(R.id.content_settings).findViewById(android.R.id.content);
        // A long click starts multi-select with row 0 checked, and a plain click then adds row 2.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.action_delete).performClick();
        press(DialogInterface.BUTTON_POSITIVE);

        // Index 2 is removed before index 0 so that the first removal does not shift the second;
        // remove(int) removes by position.
        expected.remove(2);
        expected.remove(0);
        TestSupport.startDet();
        assertEquals(expected, labels());
    }

    /** ISO 9972: count pressures from the highest down to 10 Pa, evenly spaced and rounded; kept after a restart. */
    @Test
    public void generatedTargetPressuresRunFromTheHighestDownToTen() {
        SettingsActivity activity = start(UserRegion.USERREGION_INTERNATIONAL);
        String label = "ISO 9972 multi-point envelope";
        activity.onTestPurposeTargetPressuresSelected(label);
        idle();
        activity.findViewById(R.id.custom_mode).performClick();
        // Generating targets needs custom mode first. In the dialog, the highest-pressure spinner
        // is set to index 100 - 55 and the count spinner to its first entry; the final assertion
        // expects these to give a highest pressure of 100 and five pressures.
        activity.findViewById(R.id.generate_targets).performClick();
        ((Spinner) dialog().findViewById(R.id.highest_target_pressure_spinner)).setSelection(100 - 55);
        ((Spinner) dialog().findViewById(R.id.target_pressure_count_spinner)).setSelection(0);
        press(DialogInterface.BUTTON_POSITIVE);
        // Leaving the page before the DET restart makes the check read the stored pressures.
        activity.getSupportFragmentManager().popBackStackImmediate();

        TestSupport.startDet();
        // Five pressures from 100 down to 10 leave four steps of 22.5, giving 100, 77.5, 55, 32.5
        // and 10; the halves round up to 78 and 33.
        assertEquals(Arrays.asList(100, 78, 55, 33, 10),
                new ArrayList<>(DET.getSettingsManager().getTestPurposeView(label).getTargetPressures()));
    }
}
