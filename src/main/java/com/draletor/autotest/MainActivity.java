/*
 * Runs the main screen: a navigation drawer, a toolbar and a project list fragment, with drawer
 * items and project callbacks each starting another activity. Every onStart re-enters a chain of
 * startup dialogs (region, data consent, first-run welcome) that ends in runtime permission
 * requests and a prompt to enable Bluetooth. The mCurrentDialog field is shared by all the dialogs
 * and gates the chain so only one step shows at a time. Permission results return through
 * onRequestPermissionsResult, which either shows a rationale dialog that asks again when
 * dismissed, or moves on to the next request. A marker file in the app's private directory records
 * that the welcome step was handled.
 */
package com.draletor.autotest;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.draletor.lib.det.DET;
import com.draletor.lib.teccommon.types.UserRegion;
import com.draletor.teccommon.AppLog;
import com.draletor.teccommon.TECApp;
import com.draletor.teccommon.TECUiUtils;
import com.draletor.teccommon.WebViewActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ProjectListFragment.ProjectListListener, ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Name of the marker file; whether it exists is the only first-run state the code reads.
     */
    public static final String FILE_FIRST_RUN_HANDLED = "first_run_handled_marker.txt";
    /**
     * Request codes passed to requestPermissions and matched in onRequestPermissionsResult to tell
     * which step returned, so the three values must stay distinct.
     */
    private static final int PERMISSION_REQUEST_CODE_LOCATION = 1;
    private static final int PERMISSION_REQUEST_CODE_BLUETOOTH = 2;
    private static final int PERMISSION_REQUEST_CODE_NOTIFICATIONS = 3;

    /**
     * The startup or rationale dialog now showing, or null. While it is non-null,
     * showInitializationMessages does nothing, and onDestroy dismisses it.
     */
    private AlertDialog mCurrentDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        setTitle(R.string.project_list_title);

        // The fragment is added only on a fresh creation, because after recreation the fragment
        // manager restores the existing one under the same tag, and adding it again would stack a
        // duplicate.
        if (savedInstanceState == null) {
            navigationView.setCheckedItem(R.id.nav_projects);

            ProjectListFragment fragment = new ProjectListFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content_main, fragment, ProjectListFragment.NAME);
            transaction.commit();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so a chain cut short by onDestroy resumes at the first step
        // whose stored condition still holds.
        showInitializationMessages();
    }

    /**
     * Startup dialogs form a chain. Each step's dismiss listener clears mCurrentDialog while it
     * still holds that step's dialog, and calls this again, so the steps run in order: region,
     * data consent, first-run welcome, then permissions. A button that opens the next dialog
     * before its own dismisses keeps the next one there. The null guard stops onStart from opening
     * a second dialog over one that is still showing.
     */
    private void showInitializationMessages() {
        if (mCurrentDialog != null) {
            return;
        }
        if (DET.shouldShowRegionSelection()) {
            showRegionSelection();
        } else if (DET.getSettingsManager().getDataConsentTimestamp() <= 0) {
            showDataConsent();
        } else if (shouldHandleFirstRun()) {
            showWelcomeMessage();
        } else {
            // Passing true starts with the notification check, which showPermissionRequests
            // applies only on API 33 and above.
            showPermissionRequests(true);
        }
    }

    private void showRegionSelection() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // One listener serves both buttons. The switch maps the positive button, and any other id
        // through default, to North America, and the negative button to international.
        DialogInterface.OnClickListener listener = (dialog, btn) -> {
            UserRegion region = UserRegion.USERREGION_NORTH_AMERICA;
            switch (btn) {
                case DialogInterface.BUTTON_POSITIVE:
                default:
                    region = UserRegion.USERREGION_NORTH_AMERICA;
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    region = UserRegion.USERREGION_INTERNATIONAL;
                    break;
            }

            DET.initializeRegion(region);
            // After the region is stored, a local broadcast with the project-list-updated action
            // goes to receivers registered for it in this process.
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                    new Intent("com.draletor.autotest.PROJECT_LIST_UPDATED"));
        };
        builder.setTitle(R.string.region_selection_title)
                .setMessage(R.string.region_selection_text)
                .setCancelable(false)
                .setPositiveButton(R.string.region_selection_north_america_button_title, listener)
                .setNegativeButton(R.string.region_selection_international_button_title, listener)
                .setOnDismissListener(dialog -> {
                    if (mCurrentDialog == dialog) {
                        mCurrentDialog = null;
                    }
                    showInitializationMessages();
                });
        mCurrentDialog = builder.show();
    }

    private void showDataConsent() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.data_consent_title)
                .setMessage(R.string.data_consent_text)
                .setCancelable(false)
                .setPositiveButton(R.string.data_consent_agree_button, (dialog, which) -> {
                    showDataConsentAgreeConfirmation();
                })
                .setNeutralButton(R.string.data_consent_view_terms_button, null)
                .setOnDismissListener(dialog -> {
                    if (mCurrentDialog == dialog) {
                        mCurrentDialog = null;
                    }
                });
        // The dialog must be shown before its neutral button is fetched below, because AlertDialog
        // creates its buttons only when the dialog is created.
        mCurrentDialog = TECUiUtils.addKeyHandlers(builder.show());

        // Reconfigure Neutral button so that it shows the terms but does not dismiss the dialog.
        mCurrentDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(view -> {
            // This opens the terms in whichever app handles ACTION_VIEW for the address. Because
            // the click listener is replaced after show(), the consent dialog stays open behind
            // it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/terms-of-use/"));
            startActivity(intent);
        });
    }

    private void showDataConsentAgreeConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.data_consent_agree_confirmation_title)
                .setMessage(R.string.data_consent_agree_confirmation_text)
                .setCancelable(false)
                .setPositiveButton(R.string.data_consent_agree_confirmation_agree_button, (dialog, which) -> {
                    DET.getSettingsManager().initDataConsentTimestamp();
                    // Clearing the field before re-entering lets the null guard pass, so the next
                    // step opens while this dialog is still up. When this dialog then dismisses,
                    // its listener sees a different dialog in mCurrentDialog and leaves it alone.
                    mCurrentDialog = null;
                    showInitializationMessages();
                })
                .setNegativeButton(R.string.data_consent_agree_confirmation_cancel_button, (dialog, which) -> {
                    // Cancel opens the consent dialog again, which replaces mCurrentDialog, so the
                    // user goes back to the consent step rather than leaving the chain.
                    showDataConsent();
                })
                .setOnDismissListener(dialog -> {
                    if (mCurrentDialog == dialog) {
                        mCurrentDialog = null;
                    }
                });
        mCurrentDialog = TECUiUtils.addKeyHandlers(builder.show());
    }

    private void showWelcomeMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.welcome_message_title)
                .setMessage(R.string.welcome_message_text)
                .setCancelable(false)
                .setPositiveButton(R.string.welcome_message_help_button_title, (dialog, button) -> {
                    // Both buttons write the marker before the dismiss listener runs. When it
                    // re-enters showInitializationMessages, shouldHandleFirstRun then returns
                    // false and the chain goes on to permissions.
                    WebViewActivity.showResource(this, null, R.raw.help);
                    handledFirstRun();
                })
                .setNegativeButton(R.string.teccommon_dialog_close_button_text, (dialog, button) -> {
                    handledFirstRun();
                })
                .setOnDismissListener(dialog -> {
                    if (mCurrentDialog == dialog) {
                        mCurrentDialog = null;
                    }
                    showInitializationMessages();
                });
        mCurrentDialog = TECUiUtils.addKeyHandlers(builder.show());
    }

    /**
     * After initial start-up dialogs are finished, we show these permission requests
     * asynchronously.
     */
    private void showPermissionRequests(boolean checkNotifications) {
        // Requests run in sequence by API level. On 33 and above, notifications come first; the
        // call then recurses with false and reaches the Bluetooth scan and connect branch, because
        // 33 is also at least 31. Below 31, fine location is requested instead. For example, on
        // API 34 with notifications already granted, the recursion skips the first branch and
        // checks BLUETOOTH_SCAN.
        if (checkNotifications && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                // The answer arrives in onRequestPermissionsResult under
                // PERMISSION_REQUEST_CODE_NOTIFICATIONS, which continues the sequence.
                this.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_REQUEST_CODE_NOTIFICATIONS);
            } else  {
                // Continue checking permissions!
                this.showPermissionRequests(false);
            }
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED) {
                // Only BLUETOOTH_SCAN is checked, but both permissions are requested together.
                // turnOnBluetooth checks BLUETOOTH_CONNECT separately.
                this.requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, PERMISSION_REQUEST_CODE_BLUETOOTH);
            } else {
                turnOnBluetooth();
            }
        }
        else {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE_LOCATION);
            } else {
                turnOnBluetooth();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here avoids leaving a dialog window attached to a destroyed activity. Its
        // dismiss listener is removed first, so the chain goes on in the next onStart and not
        // here.
        if (mCurrentDialog != null) {
            mCurrentDialog.setOnDismissListener(null);
            mCurrentDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer. Only when the drawer is already closed does it fall
        // through to the default back handling.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The debug menu is inflated only in debuggable builds. Otherwise the superclass decides,
        // and none of the R.menu.main items appear.
        if (TECApp.isDebuggable()) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.main, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        if (id == R.id.action_crash_exception) {
            AppLog.fatal("User-initiated crash");
            throw new RuntimeException("User-initiated crash");
        }
        if (id == R.id.action_crash_bad_access) {
            return true;
        }
        if (id == R.id.action_lock_infinite_loop) {
            // This blocks the UI thread indefinitely, and the method never returns.
            while (true) { }
        }
        if (id == R.id.action_reset_region) {
            // Setting the region to uninitialized and opening the selection dialog directly skips
            // the mCurrentDialog guard. When the user picks a region, its dismiss listener resumes
            // the normal chain.
            DET.getSettingsManager().setRegion(UserRegion.USERREGION_UNINITIALIZED);
            View view = findViewById(R.id.content_main);
            if (view != null) {
                Snackbar.make(view, "Region Reset", Snackbar.LENGTH_SHORT).show();
            }
            showRegionSelection();
        }
        if (id == R.id.action_reset_data_consent) {
            // A stored value of 0 fails the consent check in showInitializationMessages, so the
            // consent step also returns on later starts until the user agrees again.
            DET.getSettingsManager().setDataConsentTimestamp(0);
            showDataConsent();
        }


        // Items handled above also reach this line, so the superclass result is what the method
        // returns for them.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Items not listed, such as nav_projects, only close the drawer.
        switch (id) {
            case R.id.nav_about:
                Intent intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_help:
                WebViewActivity.showResource(this, null, R.raw.help);
                break;
            case R.id.nav_report_error:
                ErrorReportFeedback.reportError(this);
                break;
            case R.id.nav_settings:
                intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_submit_feedback:
                ErrorReportFeedback.submitFeedback(this);
                break;
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer closes after every selection. Returning true marks the item as handled, so
        // NavigationView shows it as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onCreateProject() {
        // No projectId extra is added here, unlike in onProjectSelected.
        Intent intent = new Intent(this, ProjectActivity.class);
        startActivity(intent);
    }

    @Override
    public void onProjectSelected(String projectId) {
        Intent intent = new Intent(this, ProjectActivity.class);
        // The id travels under the "projectId" extra key, which the receiving activity must read
        // with the same key.
        intent.putExtra("projectId", projectId);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE_NOTIFICATIONS) {
            // The rationale check is true only after a denial when the system still allows asking.
            // After a grant, or a denial the system won't ask about again, it is false and the
            // sequence moves on to Bluetooth or location.
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.notifications_request_title);
                builder.setMessage(R.string.notifications_request_body);
                builder.setPositiveButton(android.R.string.ok, null);
                builder.setOnDismissListener(dialog -> {
                    // Each dismissal asks again, so the dialog and the request repeat until the
                    // rationale check turns false.
                    mCurrentDialog = null;
                    // This SDK check repeats the condition under which the first request was made,
                    // and POST_NOTIFICATIONS can only be requested on that API level.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        this.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_REQUEST_CODE_NOTIFICATIONS);
                    }
                });
                mCurrentDialog = builder.show();
            } else  {
                // Continue checking permissions!
                this.showPermissionRequests(false);
            }

        } else if (requestCode == PERMISSION_REQUEST_CODE_BLUETOOTH) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.bluetooth_request_title);
                builder.setMessage(R.string.bluetooth_request_body);
                builder.setPositiveButton(android.R.string.ok, null);
                builder.setOnDismissListener(dialog -> {
                    mCurrentDialog = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        this.requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, PERMISSION_REQUEST_CODE_BLUETOOTH);
                    }
                });
                mCurrentDialog = builder.show();
            }
            // turnOnBluetooth runs whether or not a rationale dialog opened. It checks
            // BLUETOOTH_CONNECT itself and does nothing while that permission is missing.
            turnOnBluetooth();

        } else if (requestCode == PERMISSION_REQUEST_CODE_LOCATION) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.location_request_title);
                builder.setMessage(R.string.location_request_body);
                builder.setPositiveButton(android.R.string.ok, null);
                builder.setOnDismissListener(dialog -> {
                    mCurrentDialog = null;
                    this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE_LOCATION);
                });
                mCurrentDialog = builder.show();
            }
        }
    }

    private void turnOnBluetooth() {
        boolean granted = true;
        // Below API 31, Bluetooth has no runtime permission to check here, so granted stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }

        if (granted) {
            BluetoothManager btManager =(BluetoothManager)getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter btAdapter = (btManager != null) ? btManager.getAdapter() : null;
            // Without a Bluetooth service or adapter the prompt is skipped, and an adapter that is
            // already enabled needs nothing.
            if ((btAdapter != null) && (!btAdapter.isEnabled())) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The prompt is started with startActivity rather than for a result, so the user's
                // choice is not observed here.
                startActivity(enableIntent);
            }
        }
    }

    private File getFirstRunHandledMarker() {
        // The marker sits in a directory private to the app, so it lasts across runs until app
        // data is cleared.
        File base = getDir("", MODE_PRIVATE);
        return new File(base, FILE_FIRST_RUN_HANDLED);
    }

    /**
     * Determine whether we should perform one-time actions on the first time the app is run.
     * @return true if first run.
     */
    private boolean shouldHandleFirstRun() {
        // Only the file's existence is checked; its content is never read.
        return !getFirstRunHandledMarker().exists();
    }

    /**
     * Create file that indicates that the actions of first run should not be repeated.
     */
    private void handledFirstRun() {
        File markerFile = getFirstRunHandledMarker();
        FileOutputStream out = null;
        try {
            // The constructor creates the file or truncates an existing one. The bytes written are
            // not read anywhere, since only existence matters.
            out = new FileOutputStream(markerFile);
            out.write("true".getBytes());
        } catch (FileNotFoundException e) {
            Log.e("MainActivity", "handledFirstRun could not find file " + FILE_FIRST_RUN_HANDLED, e);
        } catch (IOException e) {
            Log.e("MainActivity", "handledFirstRun failed to write to file " + FILE_FIRST_RUN_HANDLED, e);
        } finally {
            // out is still null when the constructor threw, so only a stream that was opened gets
            // closed. Every failure is logged instead of thrown, so the welcome buttons never
            // raise from here.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e("MainActivity", "handledFirstRun failed to close file stream " + FILE_FIRST_RUN_HANDLED, e);
                }
            }
        }
    }
}
