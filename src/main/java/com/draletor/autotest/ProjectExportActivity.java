/*
 * Shows the export screen for one existing project, looked up by the id from the launching intent
 * or, after recreation, from saved state, and hands it to its export fragment through the project
 * provider interface. Only a non-empty id is saved, and the up button, shown as a close icon,
 * closes the screen.
 */
package com.draletor.autotest;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETProjectView;

public class ProjectExportActivity extends AppCompatActivity
    implements ProjectProvider {

    private DETProjectView mProject;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If we have saved state, reinstate the project object, if non-null.
        String projectId;
        // Saved state takes precedence over the intent; with no id, mProject stays null and
        // hasProject reports false.
        if (savedInstanceState != null)
            projectId = savedInstanceState.getString("projectId");
        else {
            Intent intent = getIntent();
            projectId = intent.getStringExtra("projectId");
        }
        if (projectId != null)
            mProject = DET.getProjectManager().getProject(projectId);

        setContentView(R.layout.activity_project_export);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.teccommon_ic_action_close);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding again would put a second one in the container.
        if (savedInstanceState == null) {
            ProjectExportFragment fragment = new ProjectExportFragment();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.content_project_export, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save the project view, if any and if it has a projectId set.
        if (mProject != null) {
            String projectId = mProject.getProjectId();
            if (!projectId.isEmpty())
                outState.putString("projectId", projectId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up finishes the activity instead of navigating back, matching the close icon set
                // in onCreate.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //region ProjectProvider
    @Override
    public boolean hasProject() {
        return mProject != null;
    }

    @Override
    public DETProjectView getProject() {
        if (mProject != null)
            return mProject;
        throw new IllegalStateException("Project is null; call hasProject() first");
    }

    @Override
    public DETProjectView createProject() {
        // This host only serves an existing project, so creating one throws.
        throw new IllegalStateException("createProject() not implemented");
    }
    //endregion
}
