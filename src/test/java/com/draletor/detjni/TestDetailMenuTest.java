/*
 * Checks that a test's ProjectActivity menu offers Run test before the test has data and Show
 * report after it does. Between the two menu reads, a whole run is driven on TestExecutionActivity
 * through TestExecutionRunTest.Screen. The page is stopped while the run screen is in front and
 * restarted afterwards, as on a phone, and its menu is then read again.
 */
package com.draletor.detjni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;

import com.draletor.autotest.ProjectActivity;
import com.draletor.autotest.R;
import com.draletor.autotest.TestExecutionActivity;
import com.draletor.autotest.TestReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TestDetailMenuTest {

    /** The test page offers Run test until the test has run; then it offers Show report. */
    @Test
    public void runTestUntilTheTestHasDataThenShowReport() {
        // createTest resets DET and saves the project, its test and a fan. Its returned intent is
        // not used here, because the page is opened as a ProjectActivity with the same two ids.
        TestExecutionRunTest.Screen.createTest();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProjectActivity.class)
                .putExtra("projectId", TestExecutionRunTest.PROJECT_ID).putExtra("testId", TestExecutionRunTest.TEST_ID);
        ActivityController<ProjectActivity> page = Robolectric.buildActivity(ProjectActivity.class, open).setup();
        Menu menu = shadowOf(page.get()).getOptionsMenu();
        assertTrue(menu.findItem(R.id.action_run_test).isVisible());
        assertFalse(menu.findItem(R.id.action_show_report).isVisible());

        // performIdentifierAction calls the item's handler as a tap would; 0 means no flags.
        menu.performIdentifierAction(R.id.action_run_test, 0);
        Intent run = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(TestExecutionActivity.class.getName(), run.getComponent().getClassName());
        // The page goes behind the run screen, as it would when the system starts the new
        // activity.
        page.pause().stop();
        // The run screen is built from the exact intent the menu started, so it carries the page's
        // project and test ids.
        TestExecutionRunTest.Screen screen = new TestExecutionRunTest.Screen(run);
        screen.connectWithRingA();
        screen.runToCompletion();
        // After runToCompletion the latest dialog is the test-complete message; the negative
        // button closes it before the screen is left.
        screen.answer(DialogInterface.BUTTON_NEGATIVE);
        screen.activity.onBackPressed();
        page.restart().resume();

        // The menu is read again after the restart, because its visibility must now reflect the
        // stored run.
        menu = shadowOf(page.get()).getOptionsMenu();
        assertFalse(menu.findItem(R.id.action_run_test).isVisible());
        assertTrue(menu.findItem(R.id.action_show_report).isVisible());
        menu.performIdentifierAction(R.id.action_show_report, 0);
        Intent report = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(TestReportActivity.class.getName(), report.getComponent().getClassName());
        // Both extras are checked so the report opens the same test the page showed.
        assertEquals(TestExecutionRunTest.PROJECT_ID, report.getStringExtra("projectId"));
        assertEquals(TestExecutionRunTest.TEST_ID, report.getStringExtra("testId"));
    }
}
