/*
 * Covers MainActivity's project list: creating through the FAB and its ID prompt, duplicating,
 * multi-select delete and sorting. Most tests call startDet again after acting, to reload from
 * storage and show that changes were saved, not only displayed. projectList idles before it looks
 * up the RecyclerView, so the rows reflect pending work. The sort test needs creation times a
 * whole second apart, which nextSecond provides.
 */
package com.draletor.autotest;

import static com.draletor.autotest.TestSupport.dialog;
import static com.draletor.autotest.TestSupport.enter;
import static com.draletor.autotest.TestSupport.idle;
import static com.draletor.autotest.TestSupport.labels;
import static com.draletor.autotest.TestSupport.message;
import static com.draletor.autotest.TestSupport.press;
import static com.draletor.autotest.TestSupport.project;
import static com.draletor.autotest.TestSupport.row;
import static com.draletor.autotest.TestSupport.startMain;
import static com.draletor.autotest.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETProjectView;
import com.draletor.teccommon.TECUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * The project list of MainActivity: create a project from the FAB and its ID prompt, duplicate a
 * project, delete several and sort.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectListTest {
    @Before
    public void setUp() {
        TestSupport.startDet();
    }

    /**
     * idle first runs queued work, so pending fragment commits and list updates land before the
     * view is read. requireView throws if the fragment has no view yet.
     */
    private static RecyclerView projectList(MainActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag(ProjectListFragment.NAME)
                .requireView().findViewById(android.R.id.content);
    }

    @Test
    public void fabCreatesNamedProjectThatSurvivesRestart() {
        MainActivity main = startMain().get();
        // The FAB opens ProjectActivity, which asks for the new project's ID before anything else.
        main.findViewById(R.id.fab_project_list).performClick();
        ActivityController<ProjectActivity> project = startNext(main, ProjectActivity.class);
        enter("House 1");
        assertEquals("House 1", project.get().getTitle().toString());
        // The project page is torn down before DET restarts, so the reload sees what the page left
        // behind.
        project.pause().stop().destroy();

        TestSupport.startDet();
        RecyclerView list = projectList(startMain().get());
        View row = row(list, "House 1");
        // The only project's creation timestamp must be positive and appear, formatted by
        // TECUtils, as the row's sub-label.
        int created = DET.getProjectManager().getProjectList().get(0).getCreateTimestamp();
        assertTrue(created > 0);
        assertEquals(TECUtils.getTimestampString(created),
                ((TextView) row.findViewById(R.id.sub_label)).getText().toString());
    }

    @Test
    public void idPromptRefusesEmptyInvalidAndDuplicateIdsAndCancelLeavesNoProject() {
        project("House 1");
        MainActivity main = startMain().get();
        main.findViewById(R.id.fab_project_list).performClick();
        ActivityController<ProjectActivity> project = startNext(main, ProjectActivity.class);

        // Whitespace-only is rejected as empty, "a/b" as invalid and an existing ID as a
        // duplicate. Positive dismisses the first two errors so another ID can be entered;
        // negative on the last ends the creation.
        enter("  ");
        assertEquals(main.getString(R.string.project_detail_message_empty_project_id), message(dialog()));
        press(DialogInterface.BUTTON_POSITIVE);
        enter("a/b");
        assertEquals(main.getString(R.string.project_detail_message_invalid_project_id), message(dialog()));
        press(DialogInterface.BUTTON_POSITIVE);
        enter("House 1");
        assertEquals(main.getString(R.string.project_detail_message_duplicate_project_id), message(dialog()));
        press(DialogInterface.BUTTON_NEGATIVE);

        // Cancelling finishes the page. The count stays 1 before and after the reload, so no
        // half-created project remains in memory or on disk.
        assertTrue(project.get().isFinishing());
        project.pause().stop().destroy();
        assertEquals(1, DET.getProjectManager().getProjectList().size());
        TestSupport.startDet();
        assertEquals(1, DET.getProjectManager().getProjectList().size());
    }

    @Test
    public void duplicateCopiesProjectWithItsTests() {
        project("House 1", "Test 1");
        MainActivity main = startMain().get();
        // The row's accessory icon starts duplication, and the prompt asks for the copy's ID.
        row(projectList(main), "House 1").findViewById(R.id.accessory_icon).performClick();
        enter("House 2");
        // Rows come in ascending label order, the same initial order the sort test starts from.
        assertEquals(List.of("House 1", "House 2"), labels(projectList(main)));

        // Reloading confirms that the copy and its test were written, not just held in memory.
        TestSupport.startDet();
        DETProjectView copy = DET.getProjectManager().getProject("House 2");
        assertEquals(1, copy.getTestCount());
        assertEquals("Test 1", copy.getTestList().get(0).getTestId());
    }

    @Test
    public void multiSelectDeleteRemovesCheckedProjects() {
        project("A");
        project("B");
        project("C");
        MainActivity main = startMain().get();
        RecyclerView list = projectList(main);
        // The long press starts selection with A checked, and the tap on C adds it, so only B
        // stays.
        row(list, "A").performLongClick();
        row(list, "C").performClick();
        main.findViewById(R.id.action_delete).performClick();
        press(DialogInterface.BUTTON_POSITIVE);

        // The plural for two deleted projects; 2 is passed both as quantity and as format
        // argument.
        assertEquals(main.getResources().getQuantityString(R.plurals.project_list_multiple_deleted_notification, 2, 2),
                ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("B"), labels(list));
        TestSupport.startDet();
        assertEquals(1, DET.getProjectManager().getProjectList().size());
        assertNull(DET.getProjectManager().getProject("A"));
        // C's directory must be gone as well as its list entry.
        assertFalse(new File(DETManager.getProjectsDir(), "C").exists());
    }

    /** The sort item steps label descending, date descending, date ascending, label ascending; its icon follows. */
    @Test
    public void sortCyclesDateAndLabelOrdersBothWays() throws InterruptedException {
        // B, C and A are created a second apart, so date order B, C, A differs from label order A,
        // B, C and every step of the cycle can be told apart.
        project("B");
        nextSecond();
        project("C");
        nextSecond();
        project("A");
        MainActivity main = startMain().get();
        RecyclerView list = projectList(main);
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertEquals(List.of("A", "B", "C"), labels(list));

        // icons[i] and orders[i] describe the state after press i+1. For example, the second press
        // gives date descending, newest first: A, C, B. The fourth press returns to the starting
        // label-ascending order.
        int[] icons = {R.drawable.ic_action_sort_label_descending, R.drawable.ic_action_sort_date_descending,
                R.drawable.ic_action_sort_date_ascending, R.drawable.ic_action_sort_label_ascending};
        List<?>[] orders = {List.of("C", "B", "A"), List.of("A", "C", "B"), List.of("B", "C", "A"), List.of("A", "B", "C")};
        for (int i = 0; i < icons.length; i++) {
            menu.performIdentifierAction(R.id.action_sort, 0);
            assertEquals(orders[i], labels(list));
            // getCreatedFromResId reports which drawable resource the item's icon was loaded from.
            assertEquals(icons[i], shadowOf(menu.findItem(R.id.action_sort).getIcon()).getCreatedFromResId());
        }
    }

    /** Waits for the clock's next second, so that the next project is created later. */
    private static void nextSecond() throws InterruptedException {
        // Dividing by 1000 gives the current whole second; polling every 20 ms returns within
        // about 20 ms of it changing.
        long second = System.currentTimeMillis() / 1000;
        while (System.currentTimeMillis() / 1000 == second) {
            Thread.sleep(20);
        }
    }
}
