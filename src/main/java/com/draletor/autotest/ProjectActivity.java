/*
 * Hosts the screens of one project: a project detail page fills the content container, and test
 * list, test detail and other detail pages are pushed over it as back-stack entries. It holds the
 * current project and test and hands them to its fragments through the provider interfaces.
 * Fragments call back through the navigation listener to push pages, pop them or refresh the
 * title. The project and test are found by id, from the launching intent on first creation or from
 * saved state after recreation, and a back-stack listener clears the test when the user returns to
 * the test list.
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
import com.draletor.lib.det.DETTestView;
import com.draletor.lib.det.types.ValidationResult;

import java.util.Objects;

public class ProjectActivity extends AppCompatActivity
    implements ProjectNavigationListener, ProjectProvider, TestProvider
{
    /**
     * The current project; null until it is looked up by id or created by createProject, which the
     * detail fragment calls when no project id was supplied.
     */
    private DETProjectView mProject;
    /**
     * The current test; set when one is created or selected, and cleared by the back-stack
     * listener once the test list is back on top.
     */
    private DETTestView mTest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If we have saved state, reinstate the project and test objects, if non-null.
        boolean restoreViews;
        String projectId = null;
        String testId = null;
        // After recreation the fragment manager restores the back stack itself, so only the ids
        // are read here and the pages are not rebuilt.
        if (savedInstanceState != null) {
            restoreViews = false;
            projectId = savedInstanceState.getString("projectId");
            testId = savedInstanceState.getString("testId");
        } else {
            // On a fresh launch that carries both ids, the test list and test detail pages are
            // pushed without animation, so the screen opens straight on that test and back leads
            // to the list and then the project.
            restoreViews = true;
            Intent intent = getIntent();
            projectId = intent.getStringExtra("projectId");
            testId = intent.getStringExtra("testId");
        }
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragments, and adding again would put a second one in the container. It is added before
        // any test pages, so they go over it and back returns to it.
        if (savedInstanceState == null) {
            ProjectDetailFragment fragment = new ProjectDetailFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.content_project, fragment);
            fragmentTransaction.commit();
        }
        if (projectId != null) {
            mProject = DET.getProjectManager().getProject(projectId);
            if (testId != null) {
                // getTest is called directly on the looked-up project, so a test id is only usable
                // together with a project id that resolves.
                mTest = mProject.getTest(testId);
                if (restoreViews) {
                    // Initialize fragments to mirror the original test detail page.
                    addProjectTestList(false);
                    addTestDetail(false);
                }
            }
        }

        setContentView(R.layout.activity_project);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Did we pop back to TestListFragment?  If so, nullify test.
                for (int index = fragmentManager.getBackStackEntryCount() - 1; index >= 0; --index) {
                    FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(index);
                    if (Objects.equals(backStackEntry.getName(), TestDetailFragment.NAME))
                        break;
                    else if (Objects.equals(backStackEntry.getName(), TestListFragment.NAME)) {
                        mTest = null;
                    }
                }
                // Runs on every push and pop, so the title switches between test and project as
                // pages come and go.
                setTitle();
            }
        });

        setTitle();
    }

    /**
     * Picks the title from the most specific object: the test id if a test is current, else the
     * project id, with the "new" string used when that id is empty or there is no project yet.
     */
    private void setTitle() {
        if (mTest != null) {
            String testId = mTest.getTestId();
            if (testId.isEmpty()) {
                setTitle(R.string.test_detail_title_new_test);
            } else {
                setTitle(testId);
            }
        } else if (mProject != null) {
            String projectId = mProject.getProjectId();
            if (projectId.isEmpty()) {
                setTitle(R.string.project_detail_title_new_project);
            } else {
                setTitle(projectId);
            }
        } else
            setTitle(R.string.project_detail_title_new_project);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Pop the fragment; if that fails, close the activity.
                if (!getSupportFragmentManager().popBackStackImmediate())
                    finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save the project view, if any and if it has a projectId set.
        if (mProject != null) {
            String projectId = mProject.getProjectId();
            // Only named objects are saved, so a project or test whose id was never set is not
            // restored; the test id is stored only together with the project id, matching
            // onCreate, which looks the test up through its project.
            if (!projectId.isEmpty()) {
                outState.putString("projectId", projectId);

                // Save the test view, if any and if it has a testId set.
                if (mTest != null) {
                    String testId = mTest.getTestId();
                    if (!testId.isEmpty())
                        outState.putString("testId", testId);
                }
            }
        }
    }

    @Override
    public void onCreateProjectCanceled() {
        // Close the activity.
        finish();
    }

    @Override
    public void onProjectIdUpdated() {
        setTitle();
    }

    @Override
    public void onBuildingCustomerSelected() {
        // Each detail page replaces the container content and is added to the back stack under its
        // NAME, so back returns to the previous page with the reverse fade.
        BuildingCustomerDetailFragment fragment = new BuildingCustomerDetailFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        fragmentTransaction.replace(R.id.content_project, fragment);
        fragmentTransaction.addToBackStack(BuildingCustomerDetailFragment.NAME);
        fragmentTransaction.commit();
    }

    @Override
    public void onLocationSelected(boolean displayOnly) {
        // displayOnly is passed into the new fragment; the page is also tagged with its NAME so it
        // can be found through the fragment manager.
        LocationDetailFragment fragment = LocationDetailFragment.newInstance(displayOnly);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        fragmentTransaction.replace(R.id.content_project, fragment, LocationDetailFragment.NAME);
        fragmentTransaction.addToBackStack(LocationDetailFragment.NAME);
        fragmentTransaction.commit();
    }

    @Override
    public void onProjectTestsSelected() {
        addProjectTestList(true);
    }

    @Override
    public void onCreateTest() {
        // Needs a current project; the new test becomes current before its detail page is pushed,
        // so that page reads it through getTest.
        mTest = mProject.createTest();

        addTestDetail(true);
    }

    @Override
    public void onTestSelected(String testId) {
        // Same order as onCreateTest: make the test current first, then show its page.
        mTest = mProject.getTest(testId);
        addTestDetail(true);
    }

    @Override
    public void onCreateTestCanceled() {
        // Pops the new test's detail page at once; the back-stack listener then runs and clears
        // mTest if the test list is now on top.
        getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onTestIdUpdated() {
        setTitle();
    }

    @Override
    public void onTestTechnicianSelected() {
        TechnicianDetailFragment fragment = new TechnicianDetailFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        fragmentTransaction.replace(R.id.content_project, fragment);
        fragmentTransaction.addToBackStack(TechnicianDetailFragment.NAME);
        fragmentTransaction.commit();
    }

    @Override
    public void onTestAirHandlerSelected() {
        AirHandlerDetailFragment detailFragment = new AirHandlerDetailFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        fragmentTransaction.replace(R.id.content_project, detailFragment);
        fragmentTransaction.addToBackStack(AirHandlerDetailFragment.NAME);
        fragmentTransaction.commit();
    }

    //region ProjectProvider
    @Override
    public boolean hasProject() {
        // Fragments are expected to check hasProject before getProject, which throws rather than
        // returning null.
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
        // Replaces any current project with a new one from the project manager.
        mProject = DET.getProjectManager().createProject();
        return mProject;
    }
    //endregion

    //region TestProvider
    @Override
    public boolean hasTest() {
        return mTest != null;
    }

    @Override
    public DETTestView getTest() {
        if (mTest != null)
            return mTest;
        throw new IllegalStateException("Test is null; call hasTest() first");
    }

    @Override
    public DETTestView createTest() {
        // Like onCreateTest but without navigation; it also needs a current project.
        mTest = mProject.createTest();
        return mTest;
    }

    @Override
    public ValidationResult validateTestId(String testId, String excludeTestId) {
        // Validation is delegated to the current project; excludeTestId is passed through
        // unchanged.
        return mProject.validateTestId(testId, excludeTestId);
    }
    //endregion

    //region Misc
    private void addProjectTestList(boolean animate) {
        TestListFragment fragment = new TestListFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // animate is false only when onCreate rebuilds pages from the intent, so they appear
        // without a transition.
        if (animate)
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        fragmentTransaction.replace(R.id.content_project, fragment);
        // TestListFragment.NAME is the back-stack name the listener matches to clear the test.
        fragmentTransaction.addToBackStack(TestListFragment.NAME);
        fragmentTransaction.commit();
    }

    private void addTestDetail(boolean animate) {
        TestDetailFragment fragment = new TestDetailFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (animate)
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        // Tagged and named with TestDetailFragment.NAME; the listener stops its scan at this name,
        // so the test is kept while its page is on the stack.
        fragmentTransaction.replace(R.id.content_project, fragment, TestDetailFragment.NAME);
        fragmentTransaction.addToBackStack(TestDetailFragment.NAME);
        fragmentTransaction.commit();
    }
    //endregion
}
