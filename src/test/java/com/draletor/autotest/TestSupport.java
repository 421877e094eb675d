/*
 * Static helpers for Robolectric tests that reset process-wide state and drive screens through the
 * shadowed main looper. Most helpers call idle() before they look up a view or dialog, so posted
 * work such as fragment transactions and dialog shows has already run. The dialog helpers build on
 * one another: press, enter and choose all fetch the newest dialog through dialog(). startDet and
 * forgetFileProviderPaths clear static fields by reflection, and startMain and project rely on DET
 * having been started first in the same test.
 */
package com.draletor.autotest;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests. DETManager is a process singleton that Robolectric keeps from one test to
 * the next, so a test calls startDet() first: it starts DET again as a new app process would, on
 * this test's files (and, called again within a test, re-reads what the app saved). The other
 * helpers drive the screens as a user does: lists, dialogs and the activities they start.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Nulls the private static sInstance field and then calls getInstance().start(). Any
     * reflective failure is rethrown unchecked, so the test stops at once instead of running on
     * whatever instance an earlier test left.
     */
    public static void startDet() {
        try {
            Field instance = DETManager.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            // The target object is null because the field is static.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        DETManager.getInstance().start();
    }

    /** Creates, starts and resumes the activity. */
    public static <T extends Activity> ActivityController<T> start(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).setup();
    }

    /** MainActivity past its start-up dialogs (region, consent, welcome). */
    public static ActivityController<MainActivity> startMain() {
        // Region, consent timestamp and first-run marker must all exist before start() runs,
        // because setup() creates and resumes the activity in a single call.
        DET.initializeRegion(UserRegion.USERREGION_NORTH_AMERICA);
        DET.getSettingsManager().initDataConsentTimestamp();
        Context context = RuntimeEnvironment.getApplication();
        try {
            // The marker is an empty file in the directory returned by getDir(""). createNewFile
            // returns false without error when the file already exists, so calling startMain twice
            // in one test does no harm.
            new File(context.getDir("", Context.MODE_PRIVATE), MainActivity.FILE_FIRST_RUN_HANDLED).createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return start(MainActivity.class);
    }

    /** Runs the activity that the screen started last. */
    public static <T extends FragmentActivity> ActivityController<T> startNext(FragmentActivity from, Class<T> activityClass) {
        // The shadow hands out the next recorded started intent and removes it from its queue. If
        // nothing was started the intent is null, and getComponent() throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names makes a wrong target fail with a readable message before any
        // activity is built.
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        // The new activity is built with the same intent, so it receives every extra the screen
        // put in.
        return Robolectric.buildActivity(activityClass, intent).setup();
    }

    /**
     * FileProvider keeps the shared folders it read in a static cache, which Robolectric carries
     * into the next test with the folders of that test's app; a new process starts without it.
     */
    public static void forgetFileProviderPaths() {
        try {
            // sCache is a private static field of FileProvider. Clearing the map drops the cached
            // paths of every authority, not only this app's.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A saved project with the given tests, each with the settings' first test purpose. */
    public static DETProjectView project(String projectId, String... testIds) {
        // The project is saved with its id before any test is added, and each test is saved on its
        // own once it has its id and purpose. With no testIds the result is an empty, saved
        // project.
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

    /** Runs what the main looper has due now. */
    public static void idle() {
        // Runs only the tasks due at the current looper time. The clock does not move, so delayed
        // posts stay queued.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Bluetooth on, and the app allowed to scan for and connect to devices, as the user and the
     * system would have it on a phone.
     */
    public static void bluetoothOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /**
     * Waits for what other threads (TECAndroidBluetooth's) bring about: runs the main looper, its
     * clock going on by step, until the condition holds; fails after thirty seconds.
     */
    public static void idleUntil(Duration step, BooleanSupplier condition) {
        // The deadline is measured on the real clock, not the looper clock, because the condition
        // depends on threads that run in real time.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (!condition.getAsBoolean()) {
            // The condition is checked before every pass. A condition that already holds returns
            // at once without idling.
            if (System.nanoTime() > end) {
                throw new AssertionError("Timed out waiting");
            }
            // Yielding gives the background threads a chance to run between passes. With
            // Duration.ZERO as step the looper clock stays still and only due tasks run.
            Thread.yield();
            shadowOf(getMainLooper()).idleFor(step);
        }
    }

    /** The rows of the RecyclerView list, laid out. */
    public static List<View> rows(RecyclerView list) {
        // idle() first lets pending adapter updates apply. Then an exact 1000×4000 px measure and
        // layout makes the list bind its view holders. findViewHolderForAdapterPosition gives null
        // for a position that was not laid out, and the .itemView access then throws.
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /**
     * Reads the R.id.label TextView of each row in adapter order; every row must contain a
     * TextView with that id.
     */
    public static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        for (View row : rows(list)) {
            labels.add(((TextView) row.findViewById(R.id.label)).getText().toString());
        }
        return labels;
    }

    /**
     * Returns the first row whose label equals the text exactly. The list is measured and laid out
     * again on every call, through rows().
     */
    public static View row(RecyclerView list, String label) {
        for (View row : rows(list)) {
            if (label.equals(((TextView) row.findViewById(R.id.label)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("No row " + label);
    }

    /** The sectioned list of the page on top in the activity's container. */
    public static ListView page(FragmentActivity activity, int containerId) {
        // findFragmentById returns the fragment currently in the container. The cast fails with
        // ClassCastException if that fragment is not a ListFragment.
        idle();
        return ((ListFragment) activity.getSupportFragmentManager().findFragmentById(containerId)).getListView();
    }

    public static void click(ListView list, int position) {
        // getView with a null convertView builds a fresh row just for the click. The position is
        // passed as the item id too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    public static String subLabel(ListView list, int position) {
        // Reads a freshly built row view without idling first, so it shows the adapter's current
        // state.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.sub_label)).getText().toString();
    }

    /** The dialog shown last. */
    public static AlertDialog dialog() {
        idle();
        // Returns null when no dialog has been shown. Any dialog that is not an androidx
        // AlertDialog fails the cast.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static String message(Dialog dialog) {
        // android.R.id.message is the framework id under which an AlertDialog shows its message
        // text.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses a button of the dialog shown last. */
    public static void press(int button) {
        // dialog() idles before the lookup, and the idle after the click runs whatever the button
        // posted.
        dialog().getButton(button).performClick();
        idle();
    }

    /** Types text into the open dialog's field and presses OK. */
    public static void enter(String text) {
        // Takes the first EditText in the depth-first order used by collect.
        fields(dialog()).get(0).setText(text);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Picks the item shown as text in the open selection dialog, then OK if it has one. */
    public static void choose(CharSequence text) {
        AlertDialog dialog = dialog();
        ListView list = dialog.getListView();
        // Matching goes by the toString of each adapter item, and only the first match is clicked.
        // When nothing matches, no item is clicked, but OK is still pressed if the dialog is
        // showing.
        for (int i = 0; i < list.getCount(); i++) {
            if (text.toString().equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                break;
            }
        }
        // A dialog that closes on an item click is no longer showing at this point, so OK is
        // pressed only while it remains open.
        if (dialog.isShowing()) {
            press(DialogInterface.BUTTON_POSITIVE);
        }
        // press() already idles; this call covers the path where no button was pressed.
        idle();
    }

    /** The text fields of the dialog, in layout order. */
    public static List<EditText> fields(Dialog dialog) {
        // The decor view is the root of the dialog's window, so every part of the window is
        // searched.
        List<EditText> fields = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), fields);
        return fields;
    }

    private static void collect(View view, List<EditText> fields) {
        // Depth-first and pre-order, with children in index order, so fields come back in layout
        // order.
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }
}
