/*
 * Checks the test detail page inside ProjectActivity. setUp creates a project with one test, opens
 * its test list through TestListTest.openTests and taps the test, so each test starts on that
 * test's detail page. Rows are found by their label text through row(), not by fixed positions,
 * because the rows shown change with the test's purpose, and -1 marks a row that is absent. The
 * first test edits rows and reads them back from a restarted DET. The second checks how choosing a
 * purpose and the wind assistant changes other rows.
 */
package com.draletor.autotest;

import static com.draletor.autotest.TestSupport.choose;
import static com.draletor.autotest.TestSupport.click;
import static com.draletor.autotest.TestSupport.enter;
import static com.draletor.autotest.TestSupport.page;
import static com.draletor.autotest.TestSupport.project;
import static com.draletor.autotest.TestSupport.subLabel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETTestView;
import com.draletor.lib.det.types.TestType;
import com.draletor.lib.det.types.WindAssistant;
import com.draletor.lib.teccommon.types.UserRegion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The test detail page: its rows edit and keep the test's values, the purpose sets the others. */
@RunWith(RobolectricTestRunner.class)
public class TestDetailTest {
    private ActivityController<ProjectActivity> mController;
    /**
     * Taken once in setUp; the controller is destroyed only at the end of a test.
     */
    private ProjectActivity mActivity;

    @Before
    public void setUp() {
        TestSupport.startDet();
        DET.initializeRegion(UserRegion.USERREGION_NORTH_AMERICA);
        project("House 1", "Test 1");
        mController = TestListTest.openTests("House 1");
        mActivity = mController.get();
        // TestSupport.row finds the list item by its label, and tapping it opens the detail page.
        TestSupport.row(TestListTest.testList(mActivity), "Test 1").performClick();
    }

    private ListView list() {
        // Looked up on every call, because the page on top changes as rows open sub-pages and the
        // back stack is popped.
        return page(mActivity, R.id.content_project);
    }

    /** The position of the row labelled with the string. */
    private int row(int labelId) {
        ListView list = list();
        // Builds every adapter view and compares its label with the resource string; rows without
        // a label view are skipped, and -1 is returned when no row matches.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView label = list.getAdapter().getView(i, null, list).findViewById(R.id.label);
            if (label != null && label.getText().toString().equals(mActivity.getString(labelId))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void rowsEditTheTestAndSurviveARestart() {
        // Each row's position is looked up just before tapping, since edits can change which rows
        // are shown.
        click(list(), row(R.string.test_detail_test_id_label));
        enter("Test 9");
        click(list(), row(R.string.test_detail_comment_label));
        enter("windy day");
        click(list(), row(R.string.test_detail_conditioned_floor_area));
        enter("1500");
        click(list(), row(R.string.test_detail_technician_label));
        // The technician row opens its own page, where row 1 takes the name; popping the back
        // stack returns to the detail page.
        click(list(), 1);
        enter("Bob");
        mActivity.getSupportFragmentManager().popBackStackImmediate();
        assertEquals("Bob", subLabel(list(), row(R.string.test_detail_technician_label)));
        // Changing the test ID also changes the title.
        assertEquals("Test 9", mActivity.getTitle().toString());
        mController.pause().stop().destroy();

        TestSupport.startDet();
        DETTestView test = DET.getProjectManager().getProject("House 1").getTest("Test 9");
        assertEquals("windy day", test.getTestComment());
        assertEquals(1500f, test.getConditionedFloorArea(), 0f);
        assertEquals("Bob", test.getTechnicianName());
        // The ID change renamed the test rather than adding a second one.
        assertEquals(1, DET.getProjectManager().getProject("House 1").getTestCount());
    }

    @Test
    public void purposeSetsItsRowsAndWindAssistantLocksTheTimeAveragePeriod() {
        // The purpose label at index 2 is a duct purpose, as the type check below shows.
        String duct = DET.getSettingsManager().getTestPurposeLabels().get(2);
        click(list(), row(R.string.test_detail_test_purpose_label));
        choose(duct);
        DETTestView test = DET.getProjectManager().getProject("House 1").getTest("Test 1");
        assertEquals(TestType.TESTTYPE_DUCT, test.getTestType());
        assertEquals(DETUiHelpers.getTestTypeValueText(TestType.TESTTYPE_DUCT), subLabel(list(), row(R.string.test_detail_test_type_label)));
        // A duct purpose brings in the air handler flow row and drops the reporting pressure row.
        assertTrue(row(R.string.test_detail_air_handler_flow_label) > 0);
        assertEquals(-1, row(R.string.test_detail_reporting_pressure_label));

        click(list(), row(R.string.test_detail_test_purpose_label));
        choose(DET.getSettingsManager().getTestPurposeLabels().get(0));
        click(list(), row(R.string.test_detail_wind_assistant_label));
        choose(DETUiHelpers.getWindAssistantTestValueText(WindAssistant.WINDASSISTANT_ON));
        // With the wind assistant on, the test's time average period is taken from the envelope
        // settings and its row is disabled.
        assertEquals(DET.getSettingsManager().getEnvelopeWindAssistantTimeAveragePeriod(), test.getTimeAveragePeriod());
        assertFalse(list().getAdapter().isEnabled(row(R.string.test_detail_time_average_period_label)));
    }
}
