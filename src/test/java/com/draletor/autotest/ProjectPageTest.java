/*
 * Tests ProjectActivity, whose pages replace each other in R.id.content_project: the project
 * detail list, the building-and-customer list and the location page. open builds the activity for
 * one project ID and is also used by ProjectExportTest. Rows are addressed by ListView position,
 * so the tests fix the layout. On the detail list, 1 is the ID and 3 the test count. On the
 * building list, 1 is the address, 3 the city, 6 the year built, 7 the location, 10 and 12 the
 * customer address and city, and 17 the footer. Saved values are checked after the page is
 * destroyed and DET is restarted.
 */
package com.draletor.autotest;

import static com.draletor.autotest.TestSupport.click;
import static com.draletor.autotest.TestSupport.enter;
import static com.draletor.autotest.TestSupport.idle;
import static com.draletor.autotest.TestSupport.page;
import static com.draletor.autotest.TestSupport.press;
import static com.draletor.autotest.TestSupport.project;
import static com.draletor.autotest.TestSupport.subLabel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.draletor.lib.DETNativeWrapper;
import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETProjectView;
import com.draletor.lib.teccommon.types.FlowUnits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Locale;

/** The project page (rename, test count) and its building and customer page. */
@RunWith(RobolectricTestRunner.class)
public class ProjectPageTest {
    @Before
    public void setUp() {
        TestSupport.startDet();
    }

    /**
     * The project ID travels in the "projectId" string extra, the same key the test-detail case
     * sets next to "testId".
     */
    static ActivityController<ProjectActivity> open(String projectId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectActivity.class)
                .putExtra("projectId", projectId);
        return Robolectric.buildActivity(ProjectActivity.class, intent).setup();
    }

    @Test
    public void renameMovesTheProjectWithItsTests() {
        project("House 1", "Test 1", "Test 2");
        ActivityController<ProjectActivity> controller = open("House 1");
        ListView list = page(controller.get(), R.id.content_project);
        // The plural for two tests, matching the two seeded ones.
        assertEquals(controller.get().getResources().getQuantityString(R.plurals.project_detail_tests_count_format, 2, 2),
                subLabel(list, 3));
        click(list, 1);
        // The new ID must show at once in the title and row 1. After the reload, the old ID and
        // its directory must be gone, while the new ID keeps both tests.
        enter("House 9");
        assertEquals("House 9", controller.get().getTitle().toString());
        assertEquals("House 9", subLabel(list, 1));
        controller.pause().stop().destroy();

        TestSupport.startDet();
        assertNull(DET.getProjectManager().getProject("House 1"));
        assertFalse(new File(DETManager.getProjectsDir(), "House 1").exists());
        assertEquals(2, DET.getProjectManager().getProject("House 9").getTestCount());
    }

    @Test
    public void openedWithATestItShowsTheTestOverItsListAndUpLeadsBackToTheProject() {
        project("House 1", "Test 1");
        // With "testId" also set, the page opens straight on that test. Each Up press goes back
        // one level: test detail, then test list, then project detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectActivity.class)
                .putExtra("projectId", "House 1").putExtra("testId", "Test 1");
        ProjectActivity activity = Robolectric.buildActivity(ProjectActivity.class, intent).setup().get();
        FragmentManager pages = activity.getSupportFragmentManager();
        assertTrue(pages.findFragmentById(R.id.content_project) instanceof TestDetailFragment);
        assertEquals("Test 1", activity.getTitle().toString());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(pages.findFragmentById(R.id.content_project) instanceof TestListFragment);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(pages.findFragmentById(R.id.content_project) instanceof ProjectDetailFragment);
        assertEquals("House 1", activity.getTitle().toString());
    }

    @Test
    public void buildingFieldsAreSavedAndCopiedToTheCustomer() {
        project("House 1");
        ActivityController<ProjectActivity> controller = open("House 1");
        // Row 2 opens the building page in the same container, so the list is looked up again
        // before use.
        click(page(controller.get(), R.id.content_project), 2);
        ListView list = page(controller.get(), R.id.content_project);
        click(list, 1);
        enter("1 Main St");
        click(list, 3);
        enter("Springfield");
        click(list, 6);
        enter("1990");
        assertEquals("1990", subLabel(list, 6));
        // Tapping year built again and pressing negative clears it. The row shows empty, and the
        // stored value becomes the invalid-year constant.
        click(list, 6);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("", subLabel(list, 6));
        // The last banner child of the footer at row 17 is expected to copy the building address
        // and city into the customer rows. The customer name stays empty.
        LinearLayout footer = list.getAdapter().getView(17, null, list).findViewById(R.id.banner_layout);
        footer.getChildAt(footer.getChildCount() - 1).performClick();
        assertEquals("1 Main St", subLabel(list, 10));
        assertEquals("Springfield", subLabel(list, 12));
        controller.pause().stop().destroy();

        TestSupport.startDet();
        DETProjectView project = DET.getProjectManager().getProject("House 1");
        assertEquals("1 Main St", project.getBuildingAddress1());
        assertEquals(DETNativeWrapper.getINVALID_YEAR_BUILT(), project.getBuildingYearBuilt());
        assertEquals("Springfield", project.getCustomerCity());
        assertEquals("", project.getCustomerName());
    }

    @Test
    public void theLocationPageShowsTheStoredLocationAndEditsItsAltitudeWithoutPlayServices() {
        DETProjectView project = project("House 1");
        ActivityController<ProjectActivity> controller = open("House 1");
        click(page(controller.get(), R.id.content_project), 2);
        ListView list = page(controller.get(), R.id.content_project);
        // Row 7, the location, is disabled until the project has a location. Applying one and
        // saving enables it without reopening the page.
        assertFalse(list.getAdapter().isEnabled(7));
        project.applyBuildingLocation(45.5, -122.25, 100);
        project.save();
        assertTrue(list.getAdapter().isEnabled(7));

        click(list, 7);
        View location = controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.content_project).requireView();
        // Latitude is shown with six decimals in the default locale.
        assertEquals(String.format(Locale.getDefault(), "%.6f", 45.5),
                ((TextView) location.findViewById(R.id.latitude_value)).getText().toString());
        // The altitude passed as 100 is expected to display as the text for 328 under CFM flow
        // units.
        assertEquals(DETUiHelpers.getAltitudeValueText(328, FlowUnits.FLOWUNITS_CFM),
                ((TextView) location.findViewById(R.id.altitude_value)).getText().toString());
        // Back returns from the location page to the building list.
        controller.get().onBackPressed();

        LinearLayout header = page(controller.get(), R.id.content_project).getAdapter()
                .getView(0, null, list).findViewById(R.id.banner_layout);
        // The header's last banner child opens the location page again. idle lets its fragment
        // transaction run before the view is read.
        header.getChildAt(header.getChildCount() - 1).performClick();
        idle();
        location = controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.content_project).requireView();
        location.findViewById(R.id.altitude_edit).performClick();
        enter("7");
        assertEquals(DETUiHelpers.getAltitudeValueText(7, FlowUnits.FLOWUNITS_CFM),
                ((TextView) location.findViewById(R.id.altitude_value)).getText().toString());
        // The entered 7 is stored as the building altitude as entered, and also shows as the text
        // for 7.
        assertEquals(7, (int) project.getBuildingAltitude());
    }
}
