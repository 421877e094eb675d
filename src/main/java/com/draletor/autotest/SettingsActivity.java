/*
 * Shows the settings pages as fragments in one container and moves between them when the pages
 * call the SettingsNavigationListener methods. Each navigation method builds its page fragment and
 * passes it to showPage, which replaces the container content and records the change on the back
 * stack. A back stack listener keeps the flow device add button visible only on the flow device
 * list. Pages may also hand in a FloatingActionMenu, which is added to settings_layout and removed
 * again, at most one at a time.
 */
package com.draletor.autotest;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.draletor.teccommon.FloatingActionMenu;
import com.draletor.teccommon.FloatingActionMenuLifecycleHandler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Hosts the settings pages in one container, R.id.content_settings. SettingsFragment is the start
 * page; every other page is pushed on the back stack, so Back and Up return to the page it was
 * opened from. The pages set the title themselves when they resume.
 */
public class SettingsActivity extends AppCompatActivity
    implements SettingsNavigationListener, FloatingActionMenuLifecycleHandler
{
    /**
     * The menu currently in settings_layout, or null; kept so that it can be removed before
     * another is added or when the page clears it.
     */
    private FloatingActionMenu mFloatingActionMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Every push and pop, including those made by the Back key, updates the button through
        // this listener.
        fragmentManager.addOnBackStackChangedListener(this::updateFlowDeviceButton);

        // Only on first creation; after recreation the fragment manager restores the pages.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.content_settings, new SettingsFragment(), SettingsFragment.NAME);
            fragmentTransaction.commit();
        }
        // The start page is added without a back stack entry, so the listener does not fire for
        // it; this call sets the button for the first page and, after recreation, for the restored
        // one.
        updateFlowDeviceButton();
    }

    /**
     * The add button of the activity layout belongs to the flow device list, so it is shown only
     * while that page is on top.
     */
    private void updateFlowDeviceButton() {
        // After a replace, the page in the container is the one on top, so this is the page the
        // user sees.
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.content_settings);
        FloatingActionButton fab = findViewById(R.id.fab_flow_device_list);
        if (top instanceof FlowDeviceListFragment)
            fab.show();
        else
            fab.hide();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Pop the page; on the start page, close the activity.
                if (!getSupportFragmentManager().popBackStackImmediate())
                    finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //region SettingsNavigationListener
    @Override
    public void onTestPurposesSelected() {
        showPage(new TestPurposeListFragment(), TestPurposeListFragment.NAME);
    }

    @Override
    public void onCreateTestPurpose() {
        // Creating and selecting a test purpose open the same page under the same tag; they differ
        // only in the label given, null here.
        showPage(TestPurposeDetailFragment.newInstance(null), TestPurposeDetailFragment.NAME);
    }

    @Override
    public void onTestPurposeSelected(String testPurposeLabel) {
        showPage(TestPurposeDetailFragment.newInstance(testPurposeLabel), TestPurposeDetailFragment.NAME);
    }

    @Override
    public void onTestPurposeTargetPressuresSelected(String testPurposeLabel) {
        showPage(TargetPressuresDetailFragment.newInstance(testPurposeLabel), TargetPressuresDetailFragment.NAME);
    }

    @Override
    public void onFlowDevicesSelected() {
        showPage(new FlowDeviceListFragment(), FlowDeviceListFragment.NAME);
    }

    @Override
    public void onCreateFlowDevice() {
        showPage(FlowDeviceDetailFragment.newInstance(null), FlowDeviceDetailFragment.NAME);
    }

    @Override
    public void onFlowDeviceSelected(String flowDeviceLabel) {
        showPage(FlowDeviceDetailFragment.newInstance(flowDeviceLabel), FlowDeviceDetailFragment.NAME);
    }

    @Override
    public void onWindAssistantSelected() {
        showPage(WindAssistantDetailFragment.newInstance(), WindAssistantDetailFragment.NAME);
    }
    //endregion

    //region FloatingActionMenuLifecycleHandler
    /**
     * Shows the page's menu in the bottom end corner, where the add button of the flow device list
     * sits on that page.
     */
    @Override
    public void setFloatingActionMenu(FloatingActionMenu floatingActionMenu) {
        // Any earlier menu is removed first, so the layout never holds two menus.
        clearFloatingActionMenu();
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        int margin = getResources().getDimensionPixelOffset(R.dimen.teccommon_fab_margin);
        // The same margin on all four sides keeps the menu clear of both edges of the bottom end
        // corner.
        layoutParams.setMargins(margin, margin, margin, margin);
        ((ViewGroup) findViewById(R.id.settings_layout)).addView(floatingActionMenu, layoutParams);
        mFloatingActionMenu = floatingActionMenu;
    }

    @Override
    public void clearFloatingActionMenu() {
        // Does nothing when no menu is set, so a page can call it whether or not it added one.
        if (mFloatingActionMenu != null) {
            ((ViewGroup) findViewById(R.id.settings_layout)).removeView(mFloatingActionMenu);
            mFloatingActionMenu = null;
        }
    }
    //endregion

    /**
     * Replaces the current page and puts the change on the back stack. The detail pages pop
     * themselves when the creation of a new item is cancelled.
     */
    private void showPage(Fragment fragment, String name) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The four animations are enter, exit, pop enter and pop exit, so going back fades just as
        // going forward does.
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        fragmentTransaction.replace(R.id.content_settings, fragment, name);
        // The tag doubles as the back stack entry name, so opening the same page twice gives two
        // entries with the same name.
        fragmentTransaction.addToBackStack(name);
        fragmentTransaction.commit();
    }
}
