/*
 * Entry activity that shows no screen of its own: when started, it reads a boolean extra and
 * forwards either to the test execution screen or to the main screen, then finishes so it is not
 * left on the back stack. If the intent is null, it forwards nowhere and stays open.
 */
package com.draletor.autotest;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.draletor.teccommon.AppLog;

public class LaunchActivity extends AppCompatActivity {
    /**
     * Intent extra key; when it is absent, the value defaults to false and the main screen opens.
     */
    public static final String EXTRA_RESUME_TEST_EXECUTION = "resumeTestExecution";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppLog.info(getClass().getSimpleName() + " onCreate savedInstanceState == null: " +
                        (savedInstanceState == null));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        if (intent == null) {
            // With no intent there is nothing to forward, so the activity remains in place.
            return;
        }
        boolean resumeTestExecution =
                intent.getBooleanExtra(EXTRA_RESUME_TEST_EXECUTION, false);
        if (resumeTestExecution) {
            startTestExecutionActivity();
        } else {
            startMainActivity();
        }
    }

    private void startMainActivity() {
        AppLog.info(getClass().getSimpleName() + " startMainActivity");

        Intent mainIntent = new Intent(this, MainActivity.class);
        startActivity(mainIntent);

        finish();
    }

    private void startTestExecutionActivity() {
        AppLog.info(getClass().getSimpleName() + " startTestExecutionActivity");

        Intent resumeTestIntent = new Intent(this, TestExecutionActivity.class);
        // If a test execution activity is already in the task, the activities above it are cleared
        // and that instance receives the intent instead of a new one being created.
        resumeTestIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(resumeTestIntent);

        // Finishing removes this launcher from the back stack, so pressing back does not return to
        // it.
        finish();
    }
}
