/*
 * End-to-end tests of an automatic run against SimulatedGauge that check the run data stored in
 * ProjectStore, together with the Screen helper that other test classes reuse. Screen creates the
 * project, starts and binds TestExecutionService by hand, and opens TestExecutionActivity. It then
 * advances the main looper one simulated second at a time, waiting before each second until the
 * gauge's fan matches the slider. Its dialog helpers remember the last dialog handled in
 * mLastDialog, so a step can wait for, or insist on, a dialog newer than the one just answered.
 * runToCompletion, runTargets and enterConditions encode the order of the prompts the run raises.
 */
package com.draletor.detjni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draletor.autotest.R;
import com.draletor.autotest.TestExecutionActivity;
import com.draletor.autotest.TestExecutionService;
import com.draletor.autotest.TestSupport;
import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETFlowDevice;
import com.draletor.lib.det.DETProjectView;
import com.draletor.lib.det.DETSettingsManager;
import com.draletor.lib.det.DETTestView;
import com.draletor.lib.det.types.TestMode;
import com.draletor.lib.det.types.TestPassMode;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TestExecutionRunTest {
    /**
     * Ids shared with the other run-screen test classes through createTest and Screen.
     */
    static final String PROJECT_ID = "Maple Street 12";
    static final String TEST_ID = "Blower door";

    /**
     * Start runs the whole automatic test: the conditions typed in, the baseline, the six target
     * pressures, the post-test conditions. Then the test holds the points and the curve found.
     */
    @Test
    public void automaticRunStoresItsPointsAndResults() throws Exception {
        Screen screen = new Screen();
        screen.connectWithRingA();
        screen.runToCompletion();

        assertEquals(screen.getString(R.string.test_execution_test_complete_message), screen.dialogMessage());
        DETTestView test = DET.getProjectManager().getProject(PROJECT_ID).getTest(TEST_ID);
        assertNotNull(test.getTestData());
        // The stored JSON is read straight from ProjectStore, beside the DET view checked above.
        JSONObject data = new JSONObject(ProjectStore.get(PROJECT_ID).tests.get(TEST_ID).runData);
        JSONObject pass = data.getJSONArray("passes").getJSONObject(0);
        assertEquals(6, pass.getJSONArray("points").length());
        JSONObject results = pass.getJSONObject("results");
        // The fitted exponent must be within 0.02 of the building's n.
        assertEquals(SimulatedGauge.BUILDING_N, results.getDouble("n"), 0.02);
        // Expected flow at 50 Pa is C·50^n divided by TestRunResults.M3H_PER_CFM, and it is
        // allowed a 2 % tolerance.
        double flowAt50 = SimulatedGauge.BUILDING_C * Math.pow(50, SimulatedGauge.BUILDING_N) / TestRunResults.M3H_PER_CFM;
        assertEquals(flowAt50, results.getDouble("flowAt50"), flowAt50 * 0.02);
        // ach50 is the flow times 60 divided by the building volume. For example, a flow of 1000
        // gives 1000·60/16000 = 3.75.
        assertEquals(flowAt50 * 60 / Screen.VOLUME, results.getDouble("ach50"), 0.2);
        // The 21 that enterConditions types into the first field is stored as the pretest indoor
        // temperature.
        assertEquals(21.0f, data.getJSONObject("environment").getDouble("VALUETYPE_PRETEST_INDOOR_TEMPERATURE"), 0);
    }

    /**
     * A dual test depressurizes, shows that pass's report, and pressurizes once the fan is turned
     * round: the test holds both passes, each with the building's curve, and stays dual.
     */
    @Test
    public void dualRunStoresBothPasses() throws Exception {
        Intent intent = Screen.createTest();
        DETTestView test = DET.getProjectManager().getProject(PROJECT_ID).getTest(TEST_ID);
        // The dual mode is saved before the screen opens, because Screen(intent) receives only the
        // intent and the screen reads the test itself.
        test.setTestMode(TestMode.TESTMODE_DUAL);
        test.save();
        Screen screen = new Screen(intent);
        screen.connectWithRingA();
        screen.click(R.id.start_stop_button);
        // The fan is set up to depressurize; the conditions, the baseline and the targets; View report.
        screen.answer(DialogInterface.BUTTON_POSITIVE);
        screen.enterConditions();
        screen.runTargets();
        screen.answer(DialogInterface.BUTTON_POSITIVE);

        // The report of the depressurization pass opens; closing it continues the run.
        Intent report = shadowOf(screen.activity).getNextStartedActivityForResult().intent;
        assertTrue(TestReportTest.html(report).contains("Data points (depressurize)"));
        screen.controller.pause().stop();
        // The result arrives while the screen is stopped, and the screen is then restarted, in the
        // order the system uses when returning from a report.
        shadowOf(screen.activity).receiveResult(report, Activity.RESULT_CANCELED, null);
        screen.controller.restart().resume();
        screen.idle(0);
        // The fan is turned round; the targets again and the post-test conditions.
        screen.answer(DialogInterface.BUTTON_POSITIVE);
        screen.idleUntilDialog(150);
        screen.answer(DialogInterface.BUTTON_POSITIVE);

        assertEquals(screen.getString(R.string.test_execution_test_complete_message), screen.dialogMessage());
        var stored = ProjectStore.get(PROJECT_ID).tests.get(TEST_ID);
        // Passes are stored in run order: depressurize first, pressurize second.
        assertArrayEquals(new TestPassMode[] {TestPassMode.TESTPASSMODE_DEPRESSURIZE,
                TestPassMode.TESTPASSMODE_PRESSURIZE}, stored.runPasses);
        JSONArray passes = new JSONObject(stored.runData).getJSONArray("passes");
        for (int i = 0; i < 2; i++) {
            JSONObject pass = passes.getJSONObject(i);
            assertEquals(6, pass.getJSONArray("points").length());
            assertEquals(SimulatedGauge.BUILDING_N, pass.getJSONObject("results").getDouble("n"), 0.02);
        }
        // Reconciling the mode against the stored passes keeps the test dual.
        test.reconcileTestMode();
        assertEquals(TestMode.TESTMODE_DUAL, test.getTestMode());
        // The same report intent now renders both passes.
        String html = TestReportTest.html(report);
        assertTrue(html.contains("Data points (depressurize)") && html.contains("Data points (pressurize)"));
    }

    /** Drives the test screen as a user would: its page, its service, its buttons and dialogs. */
    static final class Screen {
        /**
         * Building volume given to the test; automaticRunStoresItsPointsAndResults also uses it to
         * compute the expected ach50.
         */
        static final float VOLUME = 16000f;

        final ActivityController<TestExecutionActivity> controller;
        final TestExecutionActivity activity;
        final ServiceController<TestExecutionService> service;
        final SimulatedGauge gauge;
        /**
         * Last dialog the helpers handled. It starts null, so the first dialog shown counts as
         * new.
         */
        private Dialog mLastDialog;

        /** A project with a building and one test, a fan in the settings, and the test screen open. */
        Screen() {
            this(createTest());
        }

        /**
         * The test screen opened by the intent, with its service started and bound as the system
         * does; the gauge is switched on near the phone, whose Bluetooth is on.
         */
        Screen(Intent intent) {
            // Bluetooth is on and the gauge switched on before the service and screen exist, so
            // the first scan can find it.
            TestSupport.bluetoothOn();
            gauge = SimulatedGauge.switchOn();
            Application app = RuntimeEnvironment.getApplication();
            Intent serviceIntent = new Intent(app, TestExecutionService.class);
            // The service is created and started (flags 0, start id 1) before the activity binds
            // to it.
            service = Robolectric.buildService(TestExecutionService.class, serviceIntent).create().startCommand(0, 1);
            // Makes bindService for this intent hand out this service's binder, since the shadowed
            // application does not bind services on its own.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(serviceIntent,
                    new ComponentName(app, TestExecutionService.class), service.get().onBind(serviceIntent));
            controller = Robolectric.buildActivity(TestExecutionActivity.class, intent).setup();
            activity = controller.get();
            WebView page = activity.findViewById(R.id.test_readings);
            // Calls the page-finished callback with the last loaded URL, so the screen goes on as
            // it would after the readings page has loaded.
            shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
            idle(0);
        }

        /** A project with a building and one test, and a fan in the settings; returns the intent that runs the test. */
        static Intent createTest() {
            // DET is reset first; the fan is added and saved in the settings before the project
            // and test are created.
            TestSupport.startDet();
            DETSettingsManager settings = DET.getSettingsManager();
            DETFlowDevice fan = settings.createFlowDevice();
            fan.setLabel("Fan 1");
            settings.save();
            DETProjectView project = DET.getProjectManager().createProject();
            project.setProjectId(PROJECT_ID);
            project.save();
            DETTestView test = project.createTest();
            test.setTestId(TEST_ID);
            test.setBuildingVolume(VOLUME);
            test.setConditionedFloorArea(2000f);
            test.save();
            return new Intent(RuntimeEnvironment.getApplication(), TestExecutionActivity.class)
                    .putExtra("projectId", PROJECT_ID).putExtra("testId", TEST_ID);
        }

        /** Connect: the scan finds the gauge, which is taken at once; waits until it is connected. */
        void connect() {
            click(R.id.gauge_button);
            // Polls in 100 ms looper steps, for at most 30 s of real time, until the gauge button
            // shows the gauge's id.
            TestSupport.idleUntil(Duration.ofMillis(100), () -> SimulatedGauge.ID.equals(text(R.id.gauge_button)));
            idle(0);
        }

        /** Connects the gauge and sets the fan's ring A, which the whole run can do with. */
        void connectWithRingA() {
            connect();
            click(R.id.flow_device_config_button);
            // choose() asserts that the ring dialog is newer than the last one handled, then picks
            // ring A and presses OK.
            choose(getString(R.string.flowdeviceconfig_ring_a));
        }

        /** Start, the conditions, both baseline prompts, the targets and the post-test conditions. */
        void runToCompletion() {
            start();
            runTargets();
            // Answers the post-test conditions dialog that runTargets waited for.
            answer(DialogInterface.BUTTON_POSITIVE);
            idle(0);
        }

        /** Both baseline prompts and the targets, until the dialog that follows them. */
        void runTargets() {
            answer(DialogInterface.BUTTON_POSITIVE);
            idleUntilDialog(15);
            answer(DialogInterface.BUTTON_POSITIVE);
            idleUntilDialog(150);
        }

        /** Start, and the pre-test conditions typed in. */
        void start() {
            click(R.id.start_stop_button);
            enterConditions();
        }

        void enterConditions() {
            // The first two fields of the conditions dialog; "21" is stored as the pretest indoor
            // temperature.
            List<EditText> fields = TestSupport.fields(dialog());
            fields.get(0).setText("21");
            fields.get(1).setText("5");
            answer(DialogInterface.BUTTON_POSITIVE);
        }

        void click(int id) {
            activity.findViewById(id).performClick();
            // idle(0) lets whatever the click posted run, and waits for the fan to match.
            idle(0);
        }

        String text(int id) {
            return ((TextView) activity.findViewById(id)).getText().toString();
        }

        String getString(int id, Object... args) {
            // The arguments fill format strings, for example the cruise status formatted with 20.
            return activity.getString(id, args);
        }

        /**
         * Lets the given seconds pass. Before each, the fan has taken the speed the screen shows:
         * the writes to the gauge go on TECAndroidBluetooth's thread.
         */
        void idle(int seconds) {
            // Due tasks run first. Each second then waits for the fan to match the slider before
            // the clock moves, and a last wait covers the final second. idle(0) only runs due
            // tasks and waits.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < seconds; i++) {
                TestSupport.idleUntil(Duration.ZERO, this::fanAsShown);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            TestSupport.idleUntil(Duration.ZERO, this::fanAsShown);
        }

        private boolean fanAsShown() {
            SeekBar slider = activity.findViewById(R.id.fan_speed_slider);
            // The gauge speed is in percent and the slider progress is ten times that: a speed of
            // 18 matches progress 180, within less than one step.
            return Math.abs(gauge.fanSpeed() * 10 - slider.getProgress()) < 1;
        }

        /** Lets the run go on, a second at a time, until it shows a new dialog. */
        void idleUntilDialog(int maxSeconds) {
            // Stops as soon as the latest dialog differs from the one last handled. If none
            // appears within maxSeconds it returns silently, and the next dialog() call fails.
            for (int i = 0; i < maxSeconds && ShadowDialog.getLatestDialog() == mLastDialog; i++) {
                idle(1);
            }
        }

        /** The dialog shown last, which must be a new one. */
        AlertDialog dialog() {
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            // Returning the dialog already answered would let a step act on a stale prompt.
            if (dialog == mLastDialog) {
                throw new AssertionError("no new dialog");
            }
            mLastDialog = dialog;
            return (AlertDialog) dialog;
        }

        String dialogMessage() {
            // Marks the latest dialog as handled without requiring it to be new, so it can read a
            // dialog that was already answered.
            mLastDialog = ShadowDialog.getLatestDialog();
            return TestSupport.message(mLastDialog);
        }

        /** Picks an item of the selection dialog shown now, and OK. */
        void choose(String item) {
            ListView list = dialog().getListView();
            // Every item whose text matches is clicked, with a null view, before OK is pressed.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i).toString().equals(item)) {
                    list.performItemClick(null, i, i);
                }
            }
            answer(DialogInterface.BUTTON_POSITIVE);
        }

        /** Presses a button of the dialog shown last. */
        void answer(int button) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog is marked as handled before its button is pressed, so a later
            // idleUntilDialog waits for a different one.
            mLastDialog = dialog;
            ((AlertDialog) dialog).getButton(button).performClick();
            idle(0);
        }
    }
}
