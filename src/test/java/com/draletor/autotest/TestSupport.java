package com.draletor.autotest;

import android.app.Activity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * Shared by the tests. DETManager is a process singleton that Robolectric keeps from one test to
 * the next, so a test calls startDet() first: it starts DET again as a new app process would, on
 * this test's files (and, called again within a test, re-reads what the app saved).
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static void startDet() {
        try {
            Field instance = DETManager.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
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
}
