/*
 * Shows a read-only about screen whose version and build date come from TECApp and are formatted
 * through string resources; the action bar's Up button, drawn as a close icon, ends the activity.
 */
package com.draletor.autotest;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.draletor.teccommon.TECApp;

/**
 * The about page: the app's name, version and build date.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle(R.string.about_title);

        // getSupportActionBar returns null when the theme has no action bar, so the close button
        // is set up only when there is one.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.teccommon_ic_action_close);
        }

        ((TextView) findViewById(R.id.about_version)).setText(
                getString(R.string.about_version_format, TECApp.getAppVersion()));
        ((TextView) findViewById(R.id.about_build_date)).setText(
                getString(R.string.about_build_date_format, TECApp.getAppBuildDate()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up only finishes this activity; it does not navigate to a parent. Other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
