package com.draletor.autotest;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETProjectView;
import com.draletor.lib.det.DETTestView;
import com.draletor.lib.teccommon.types.UserRegion;
import com.draletor.teccommon.TECUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The project list of MainActivity: create a project from the FAB and its ID prompt, duplicate a
 * project and delete several. The static helpers drive the project and test screens for the other
 * Project*Test and Test*Test classes too.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectListTest {
    @Before
    public void setUp() {
        TestSupport.startDet();
    }

    /** MainActivity past its start-up dialogs (region, consent, welcome). */
    static ActivityController<MainActivity> startMain() {
        DET.initializeRegion(UserRegion.USERREGION_NORTH_AMERICA);
        DET.getSettingsManager().initDataConsentTimestamp();
        Context context = RuntimeEnvironment.getApplication();
        try {
            new File(context.getDir("", Context.MODE_PRIVATE), MainActivity.FILE_FIRST_RUN_HANDLED).createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return TestSupport.start(MainActivity.class);
    }

    /**
     * FileProvider keeps the shared folders it read in a static cache, which Robolectric carries
     * into the next test with the folders of that test's app; a new process starts without it.
     */
    static void forgetFileProviderPaths() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A saved project with the given tests, each with the settings' first test purpose. */
    static DETProjectView project(String projectId, String... testIds) {
        DETProjectView project = DET.getProjectManager().createProject();
        project.setProjectId(projectId);
        project.save();
        for (String testId : testIds) {
            DETTestView test = project.createTest();
            test.setTestId(testId);
            test.applyTestPurpose(DET.getSettingsManager().getTestPurposeViewAtIndex(0));
            test.save();
        }
        return project;
    }

    /** The rows of the RecyclerView list of the fragment, laid out. */
    static List<View> rows(RecyclerView list) {
        shadowOf(getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        for (View row : rows(list)) {
            labels.add(((TextView) row.findViewById(R.id.label)).getText().toString());
        }
        return labels;
    }

    static View row(RecyclerView list, String label) {
        for (View row : rows(list)) {
            if (label.equals(((TextView) row.findViewById(R.id.label)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("No row " + label);
    }

    static RecyclerView projectList(MainActivity activity) {
        shadowOf(getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag(ProjectListFragment.NAME)
                .requireView().findViewById(android.R.id.content);
    }

    /** The sectioned list of the page on top in the activity's container. */
    static ListView page(FragmentActivity activity, int containerId) {
        shadowOf(getMainLooper()).idle();
        return ((ListFragment) activity.getSupportFragmentManager().findFragmentById(containerId)).getListView();
    }

    static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(getMainLooper()).idle();
    }

    static String subLabel(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.sub_label)).getText().toString();
    }

    static AlertDialog dialog() {
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Types text into the open dialog's field and presses OK. */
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

    /** Runs the activity that the screen started last. */
    static <T extends FragmentActivity> ActivityController<T> startNext(FragmentActivity from, Class<T> activityClass) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, intent).setup();
    }

    @Test
    public void fabCreatesNamedProjectThatSurvivesRestart() {
        MainActivity main = startMain().get();
        main.findViewById(R.id.fab_project_list).performClick();
        ActivityController<ProjectActivity> project = startNext(main, ProjectActivity.class);
        enter("House 1");
        assertEquals("House 1", project.get().getTitle().toString());
        project.pause().stop().destroy();

        TestSupport.startDet();
        RecyclerView list = projectList(startMain().get());
        View row = row(list, "House 1");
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

        enter("  ");
        assertEquals(main.getString(R.string.project_detail_message_empty_project_id), message(dialog()));
        press(DialogInterface.BUTTON_POSITIVE);
        enter("a/b");
        assertEquals(main.getString(R.string.project_detail_message_invalid_project_id), message(dialog()));
        press(DialogInterface.BUTTON_POSITIVE);
        enter("House 1");
        assertEquals(main.getString(R.string.project_detail_message_duplicate_project_id), message(dialog()));
        press(DialogInterface.BUTTON_NEGATIVE);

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
        row(projectList(main), "House 1").findViewById(R.id.accessory_icon).performClick();
        enter("House 2");
        assertEquals(List.of("House 1", "House 2"), labels(projectList(main)));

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
        row(list, "A").performLongClick();
        row(list, "C").performClick();
        main.findViewById(R.id.action_delete).performClick();
        press(DialogInterface.BUTTON_POSITIVE);

        assertEquals(main.getResources().getQuantityString(R.plurals.project_list_multiple_deleted_notification, 2, 2),
                ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("B"), labels(list));
        TestSupport.startDet();
        assertEquals(1, DET.getProjectManager().getProjectList().size());
        assertNull(DET.getProjectManager().getProject("A"));
        assertFalse(new File(DETManager.getProjectsDir(), "C").exists());
    }
}
