/*
 * Checks the test list page of a project. openTests() and testList() are shared with
 * TestDetailTest: the first opens the project page and taps the row that leads to the test list,
 * the second idles and returns that page's RecyclerView. One test creates a test from the add
 * button's dialog, including a refused duplicate ID, and follows its purpose into the detail page,
 * the list and a restarted DET. The other duplicates a test through its accessory icon, deletes
 * the original with multi-select, and checks that the copy kept its comment.
 */
package com.draletor.autotest;

import static com.draletor.autotest.TestSupport.click;
import static com.draletor.autotest.TestSupport.dialog;
import static com.draletor.autotest.TestSupport.enter;
import static com.draletor.autotest.TestSupport.idle;
import static com.draletor.autotest.TestSupport.labels;
import static com.draletor.autotest.TestSupport.message;
import static com.draletor.autotest.TestSupport.page;
import static com.draletor.autotest.TestSupport.press;
import static com.draletor.autotest.TestSupport.project;
import static com.draletor.autotest.TestSupport.row;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETProjectView;
import com.draletor.lib.det.DETTestView;
import com.draletor.lib.teccommon.types.UserRegion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The test list of a project: create from the FAB with ID and purpose, duplicate, delete. */
@RunWith(RobolectricTestRunner.class)
public class TestListTest {
    @Before
    public void setUp() {
        TestSupport.startDet();
        DET.initializeRegion(UserRegion.USERREGION_NORTH_AMERICA);
    }

    /** The project page with its test list opened. */
    static ActivityController<ProjectActivity> openTests(String projectId) {
        // ProjectPageTest.open opens the project's page, where row 3 leads to the test list.
        ActivityController<ProjectActivity> controller = ProjectPageTest.open(projectId);
        click(page(controller.get(), R.id.content_project), 3);
        return controller;
    }

    static RecyclerView testList(ProjectActivity activity) {
        // Idles first so the list fragment's transaction has run before the fragment is looked up;
        // requireView throws if the fragment has no view.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_project)
                .requireView().findViewById(android.R.id.content);
    }

    @Test
    public void fabCreatesTestWithItsIdAndPurpose() {
        project("House 1", "Test 1");
        // The spinner in the create dialog lists purposes in the same order as these labels, so
        // selection 2 below picks this one.
        String purpose = DET.getSettingsManager().getTestPurposeLabels().get(2);
        ActivityController<ProjectActivity> controller = openTests("House 1");
        controller.get().findViewById(R.id.fab_test_list).performClick();

        // Test 1 already exists, so the first attempt is refused with the duplicate ID message.
        AlertDialog init = dialog();
        ((EditText) init.findViewById(R.id.test_id)).setText("Test 1");
        ((Spinner) init.findViewById(R.id.test_purposes)).setSelection(2);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(controller.get().getString(R.string.test_detail_message_duplicate_test_id), message(dialog()));
        press(DialogInterface.BUTTON_POSITIVE);
        // The create dialog is shown again and only the ID is retyped; the purpose asserted later
        // still comes from selection 2.
        init = dialog();
        ((EditText) init.findViewById(R.id.test_id)).setText("Test 2");
        press(DialogInterface.BUTTON_POSITIVE);
        // Accepting opens the new test's detail page, titled with its ID, and its row 3 shows the
        // purpose.
        assertEquals("Test 2", controller.get().getTitle().toString());
        assertEquals(purpose, TestSupport.subLabel(page(controller.get(), R.id.content_project), 3));

        // Back on the list, both tests are shown and the new one has its purpose as sub-label; the
        // DET restart then checks that the purpose was stored.
        controller.get().getSupportFragmentManager().popBackStackImmediate();
        RecyclerView list = testList(controller.get());
        assertEquals(List.of("Test 1", "Test 2"), labels(list));
        assertEquals(purpose, ((TextView) row(list, "Test 2").findViewById(R.id.sub_label)).getText().toString());
        controller.pause().stop().destroy();
        TestSupport.startDet();
        assertEquals(purpose, DET.getProjectManager().getProject("House 1").getTest("Test 2").getTestPurpose());
    }

    @Test
    public void duplicateAndMultiSelectDelete() {
        project("House 1", "Test 1");
        // The comment is saved on the original so the duplicate can later be checked for a copy of
        // it.
        DETTestView original = DET.getProjectManager().getProject("House 1").getTest("Test 1");
        original.setTestComment("north wall");
        original.save();
        ActivityController<ProjectActivity> controller = openTests("House 1");
        RecyclerView list = testList(controller.get());
        // The accessory icon duplicates the test, and the prompt takes the copy's ID.
        row(list, "Test 1").findViewById(R.id.accessory_icon).performClick();
        enter("Test 2");
        assertEquals(List.of("Test 1", "Test 2"), labels(list));

        // A long click selects Test 1 alone for deletion.
        row(list, "Test 1").performLongClick();
        controller.get().findViewById(R.id.action_delete).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // The toast text uses the plural resource with a count of one.
        assertEquals(controller.get().getResources().getQuantityString(R.plurals.test_list_multiple_deleted_notification, 1, 1),
                ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Test 2"), labels(list));

        TestSupport.startDet();
        DETProjectView project = DET.getProjectManager().getProject("House 1");
        assertEquals(1, project.getTestCount());
        // After the restart only the copy remains, and it carries the original's comment.
        assertEquals("north wall", project.getTest("Test 2").getTestComment());
    }
}
