/*
 * Shows one test's settings as a two-section list, general settings and automated-run settings,
 * and lets the user edit them through dialogs. The host context supplies the test and the
 * navigation callbacks in onAttach. onCreateView loads or creates the test and copies its row
 * lists, onActivityCreated forces a test with an empty ID through an ID-and-purpose dialog, and
 * onPause saves. Each row tap opens a dialog pre-filled from mTest; on OK the value is written
 * back to mTest and the list redrawn. mHasTestData decides which rows can be edited and whether
 * the run or the report action shows.
 */
package com.draletor.autotest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.draletor.lib.DETNativeWrapper;
import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETSettingsManager;
import com.draletor.lib.det.DETTestView;
import com.draletor.lib.det.types.AutoTestSetting;
import com.draletor.lib.det.types.BuildingPreparation;
import com.draletor.lib.det.types.LeakageTargetMetric;
import com.draletor.lib.det.types.LeakageTargetMetricHelper;
import com.draletor.lib.det.types.TestMode;
import com.draletor.lib.det.types.TestSetting;
import com.draletor.lib.det.types.TestType;
import com.draletor.lib.det.types.TestTypeHelper;
import com.draletor.lib.det.types.ValidationResult;
import com.draletor.lib.det.types.WindAssistant;
import com.draletor.lib.det.types.WindClass;
import com.draletor.lib.std.VectorAutoTestSetting;
import com.draletor.lib.std.VectorString;
import com.draletor.lib.std.VectorTestSetting;
import com.draletor.teccommon.BaseSectionedList;
import com.draletor.teccommon.DialogBuilders;
import com.draletor.teccommon.LabelSubLabelItem;
import com.draletor.teccommon.SectionedListAdapter;
import com.draletor.teccommon.SectionedListFragment;
import com.draletor.teccommon.TECUiUtils;
import com.draletor.teccommon.TECUtils;

import java.util.Objects;

/**
 * List fragment whose rows are rendered by the inner SectionedListImpl from the two setting
 * vectors. Row clicks are routed through onListItemClick to per-setting dialogs that read and
 * write mTest.
 */
public class TestDetailFragment extends SectionedListFragment {

    /**
     * Fully qualified class name, exposed as a public constant so callers have a fixed string that
     * identifies this fragment class.
     */
    public static final String NAME = TestDetailFragment.class.getName();

    /**
     * Wraps SectionedListImpl. Every edit path calls notifyDataSetChanged on it, so rows are
     * rebuilt from the current mTest values and the current enabled rules.
     */
    private SectionedListAdapter mListAdapter;

    /**
     * The test being shown and edited. Assigned in onCreateView from mTestProvider, then read and
     * written by every dialog callback, by the row views and by the menu actions.
     */
    private DETTestView mTest;
    /**
     * True once the test has recorded data, that is getTestData() is non-null. It picks run versus
     * report in the menu and locks most run-related rows in isEnabled. Computed in onCreateView
     * and again in onResume after a run.
     */
    private boolean mHasTestData;
    /**
     * Set only when the run activity is launched. onResume then re-reads the test state one time
     * and clears the flag. onCreateView also clears it so that a new view does not reload without
     * cause.
     */
    private boolean mReloadTest;
    /**
     * Ordered list of the general-settings rows. Row index n in the TEST_SETTINGS section is
     * element n. It starts empty, so the adapter reports zero rows until updateTestSettings
     * replaces it with the test's list.
     */
    private VectorTestSetting mTestSettings = new VectorTestSetting();
    /**
     * Ordered list of the automated-run rows, indexed by row in the AUTO_TEST_SETTINGS section. It
     * starts empty for the same reason as mTestSettings.
     */
    private VectorAutoTestSetting mAutoTestSettings = new VectorAutoTestSetting();

    /**
     * Host callbacks used for navigation: picking a technician or air handler, a renamed test, or
     * a cancelled creation.
     */
    private ProjectNavigationListener mNavigationListener;
    /**
     * Host source of the test object and of test-ID validation.
     */
    private TestProvider mTestProvider;

    /**
     * Kept so visibility and enabled state can be changed outside the menu callbacks. It stays
     * null until onCreateOptionsMenu runs.
     */
    private MenuItem mRunTestItem;
    /**
     * Counterpart of mRunTestItem for the report action. Exactly one of the two is visible at a
     * time.
     */
    private MenuItem mShowReportItem;

    /**
     * Requires the host context to implement both ProjectNavigationListener and TestProvider. Each
     * cast is checked in turn. The first one that fails rethrows a ClassCastException naming the
     * missing interface, so the fragment cannot attach to a host that lacks either.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mNavigationListener = (ProjectNavigationListener) context;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ProjectNavigationListener");
        }
        try {
            mTestProvider = (TestProvider) context;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement TestProvider");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // invoked, so the run and report items would never be added.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // Reuses the provider's current test when there is one, otherwise asks the provider to
        // create one. A created test is expected to carry an empty ID, which onActivityCreated
        // then catches.
        if (mTestProvider.hasTest())
            mTest = mTestProvider.getTest();
        else
            mTest = mTestProvider.createTest();
        // A null test-data object means the test has not been run yet, so it stays editable and
        // offers the run action.
        mHasTestData = mTest.getTestData() != null;
        mReloadTest = false;

        // The base class builds the list view first. Only then is the adapter created and
        // attached, and only then are the row lists loaded.
        View result = super.onCreateView(inflater, container, savedInstance);
        mListAdapter = new SectionedListAdapter(new SectionedListImpl());
        setListAdapter(mListAdapter);

        // Must follow adapter creation, because updateTestSettings calls
        // mListAdapter.notifyDataSetChanged and would fail on a null adapter.
        updateTestSettings();

        return result;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both actions are always added and always shown as action-bar icons. Which one is visible
        // is decided in onPrepareOptionsMenu, not here.
        mRunTestItem = menu.add(0, R.id.action_run_test, 0, R.string.test_detail_menu_run_test)
                .setIcon(R.drawable.ic_run_test)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mShowReportItem = menu.add(0, R.id.action_show_report, 0, R.string.test_detail_menu_show_report)
                .setIcon(R.drawable.ic_show_report)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Shows exactly one action. A test without data, for example a freshly created one, shows
        // only run; a test with recorded data shows only report.
        mRunTestItem.setVisible(!mHasTestData);
        mShowReportItem.setVisible(mHasTestData);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An empty ID marks a test that has not been set up. It opens the setup dialog with the
        // empty ID as the starting text and a null purpose key, so the purpose spinner starts at
        // index 0.
        if (mTest.getTestId().isEmpty())
            initializeTest(mTest.getTestId(), null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves only tests that have an ID. A test whose setup dialog was never confirmed is not
        // written.
        if (!mTest.getTestId().isEmpty())
            mTest.save();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both items are disabled when tapped, which blocks a second launch while the first
        // activity starts. Returning here re-enables them. The null checks cover resumes that
        // happen before the menu has been built.
        if (mRunTestItem != null)
            mRunTestItem.setEnabled(true);
        if (mShowReportItem != null)
            mShowReportItem.setEnabled(true);

        // Runs only after returning from the run activity. The test may now hold data, so the code
        // re-reads mHasTestData, reconciles the test mode when data exists, swaps the visible
        // action and reloads the row lists, since both the rows and their enabled state depend on
        // that data.
        if (mReloadTest) {
            mHasTestData = mTest.getTestData() != null;
            if (mHasTestData)
                mTest.reconcileTestMode();
            mRunTestItem.setVisible(!mHasTestData);
            mShowReportItem.setVisible(mHasTestData);
            updateTestSettings();
            mReloadTest = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Run action: it disables itself against double taps and saves the test, so the execution
        // activity starts from the current settings. It passes only the project and test IDs as
        // extras and sets mReloadTest so onResume refreshes afterwards.
        if (id == R.id.action_run_test) {
            mRunTestItem.setEnabled(false);
            mTest.save();
            Intent intent = new Intent(getContext(), TestExecutionActivity.class);
            intent.putExtra("projectId", mTest.getProjectId());
            intent.putExtra("testId", mTest.getTestId());
            startActivity(intent);
            mReloadTest = true;
            return true;
        }
        else if (id == R.id.action_show_report) {
            mShowReportItem.setEnabled(false);
            mTest.save();
            Intent intent = new Intent(getContext(), TestReportActivity.class);
            intent.putExtra("projectId", mTest.getProjectId());
            intent.putExtra("testId", mTest.getTestId());
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the rename dialog pre-filled with the current ID.
     */
    private void onEditTestId() {
        editTestId(mTest.getTestId());
    }

    /**
     * Setup dialog for a new test. It cannot be cancelled by tapping outside, so the user must
     * press OK or Cancel. OK validates the typed ID. If validation fails, OK on the error dialog
     * calls this method again with the typed ID and chosen purpose, so the input survives. Cancel
     * on either dialog reports onCreateTestCanceled. Success stores the ID and purpose, saves,
     * notifies the host and reloads the rows.
     */
    private void initializeTest(String testId, String testPurposeKey) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View body = LayoutInflater.from(getContext()).inflate(R.layout.view_edit_test_id_purpose, null);

        EditText editTestId = body.findViewById(R.id.test_id);
        editTestId.setText(testId);
        // Puts the cursor at the end of the pre-filled ID. With an empty ID that is position 0.
        editTestId.setSelection(testId.length());

        DETSettingsManager settingsManager = DET.getSettingsManager();
        Spinner testPurposeSpinner = body.findViewById(R.id.test_purposes);
        // The purpose labels double as the keys passed to getTestPurposeView, so the spinner's
        // selected string is the key applied on OK.
        VectorString testPurposeList = settingsManager.getTestPurposeLabels();

        ArrayAdapter<String> testPurposeSpinnerAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, testPurposeList);
        // Looks for the given purpose key and defaults to index 0. Objects.equals tolerates the
        // null key used on first setup, so no entry matches and the first purpose is preselected.
        // A key missing from the list also falls back to 0.
        int selectedPurposeIndex = 0;
        for (int i = 0; i < testPurposeList.size(); ++i) {
            if (Objects.equals(testPurposeList.get(i), testPurposeKey)) {
                selectedPurposeIndex = i;
                break;
            }
        }
        testPurposeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        testPurposeSpinner.setAdapter(testPurposeSpinnerAdapter);
        testPurposeSpinner.setSelection(selectedPurposeIndex);
        // A mutable holder is used because the listener and the OK lambda must share the index,
        // and Java lambdas can only capture effectively final locals. It starts at the preselected
        // index in case the user never changes the spinner.
        TECUtils.ObjectHolder<Integer> updatedTestPurposeIdx = new TECUtils.ObjectHolder<>(selectedPurposeIndex);
        testPurposeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updatedTestPurposeIdx.value = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        builder.setTitle(R.string.test_detail_initialize_test_id_purpose_title)
                .setView(body)
                .setPositiveButton(R.string.teccommon_dialog_ok_button_text, (dialog, which) -> {
                    String newTestId = editTestId.getText().toString();
                    // Converts the last selected spinner position back to its label, which becomes
                    // the purpose key.
                    String newTestPurposeKey = testPurposeList.get(updatedTestPurposeIdx.value);
                    validateTestId(newTestId,
                            () -> initializeTest(newTestId, newTestPurposeKey),
                            () -> mNavigationListener.onCreateTestCanceled(),
                            () -> {
                                mTest.setTestId(newTestId);
                                mTest.applyTestPurpose(settingsManager.getTestPurposeView(newTestPurposeKey));
                                mTest.save();
                                mNavigationListener.onTestIdUpdated();
                                updateTestSettings();
                            });
                })
                .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, (dialog, which) -> {
                    mNavigationListener.onCreateTestCanceled();
                })
                .setCancelable(false);
        // Shows the dialog and passes it through the TECUiUtils helpers for the soft keyboard and
        // for key handling.
        TECUiUtils.addKeyHandlers(TECUiUtils.showSoftKeyboard(builder.show()));
    }

    /**
     * Rename dialog for an existing test. A failed validation, followed by OK on the error dialog,
     * reopens this dialog holding the rejected text. The cancel callback is null, so Cancel on the
     * error dialog just closes it and keeps the old ID. On success the ID is saved and the host is
     * told. Only a redraw follows, since renaming does not change which rows exist.
     */
    private void editTestId(String testId) {
        new DialogBuilders.StringInputBuilder(getContext())
                .setTitle(R.string.test_detail_edit_test_id_title)
                .setValue(testId)
                .setHint(R.string.test_detail_edit_test_id_placeholder)
                .setOnOkListener((newTestId) -> validateTestId(newTestId,
                        () -> editTestId(newTestId),
                        null,
                        () -> {
                            mTest.setTestId(newTestId);
                            mTest.save();
                            mNavigationListener.onTestIdUpdated();
                            mListAdapter.notifyDataSetChanged();
                        }))
                .show();
    }

    /**
     * Asks the provider to judge the new ID against the current one. Three results (empty,
     * invalid, duplicate) each map to a message. Any other result leaves the message null and
     * counts as success: onValidateSuccess runs right away and no dialog appears. On failure a
     * non-cancelable error dialog runs onValidateFailed on OK or onCancel on Cancel. Any callback
     * may be null and is then skipped.
     */
    private void validateTestId(String testId, Runnable onValidateFailed, Runnable onCancel, Runnable onValidateSuccess) {
        ValidationResult validationResult = mTestProvider.validateTestId(testId, mTest.getTestId());
        String errorMessage = null;
        switch (validationResult) {
            case VALIDATIONRESULT_EMPTY:
                errorMessage = getString(R.string.test_detail_message_empty_test_id);
                break;
            case VALIDATIONRESULT_INVALID:
                errorMessage = getString(R.string.test_detail_message_invalid_test_id);
                break;
            case VALIDATIONRESULT_DUPLICATE:
                errorMessage = getString(R.string.test_detail_message_duplicate_test_id);
                break;
        }
        // Reached with a null message whenever the result matched none of the three error cases.
        if (errorMessage == null) {
            if (onValidateSuccess != null)
                onValidateSuccess.run();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.test_detail_edit_test_id_title)
                .setMessage(errorMessage)
                .setPositiveButton(R.string.teccommon_dialog_ok_button_text, (dialog, which) -> {
                    if (onValidateFailed != null)
                        onValidateFailed.run();
                })
                .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, (dialog, which) -> {
                    if (onCancel != null)
                        onCancel.run();
                })
                .setCancelable(false);

        TECUiUtils.addKeyHandlers(builder.show());
    }

    /**
     * Copies the test's current setting lists into the fields that drive row counts and row order,
     * then redraws. It is called when the set of rows may change (load, purpose change, return
     * from a run), while single-value edits only call notifyDataSetChanged.
     */
    private void updateTestSettings() {
        mTestSettings = mTest.getTestSettings().toVector();
        mAutoTestSettings = mTest.getAutoTestSettings().toVector();
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Section order in the list. Each constant's ordinal is the section index used by the list, so
     * reordering the constants reorders the sections, and an index outside 0..1 fails when looked
     * up through values().
     */
    private enum Section {
        TEST_SETTINGS,
        AUTO_TEST_SETTINGS,
    }

    /**
     * Maps the tapped section and row to a setting through the same vectors the rows were drawn
     * from, so the tapped row and its dialog always refer to the same setting. Settings with no
     * case here do nothing when tapped: test type, test standard, reporting pressure and
     * leakage-target metric.
     */
    @Override
    public void onListItemClick(ListView listView, View view, int section, int row, long id) {
        Section enumSection = Section.values()[section];
        switch (enumSection) {
            case TEST_SETTINGS: {
                TestSetting setting = mTestSettings.get(row);
                switch (setting) {
                    // The test ID row opens the rename flow, which validates before saving.
                    case TESTSETTING_TEST_ID:
                        onEditTestId();
                        break;
                    case TESTSETTING_TECHNICIAN:
                        // Technician and air-handler rows are edited elsewhere; the host is asked
                        // to navigate there.
                        mNavigationListener.onTestTechnicianSelected();
                        break;
                    // Offers every configured purpose label, with the current purpose preselected.
                    // Applying a purpose goes through getTestPurposeView and can change other
                    // settings, so the row lists are reloaded in full.
                    case TESTSETTING_TEST_PURPOSE: {
                        DETSettingsManager settingsManager = DET.getSettingsManager();
                        VectorString testPurposeList = settingsManager.getTestPurposeLabels();
                        String[] testPurposeOpts = testPurposeList.toArray(new String[0]);
                        new DialogBuilders.SelectionBuilder<String>(getContext(), testPurposeOpts)
                                .setTitle(R.string.test_detail_select_test_purpose_dialog_title)
                                .setSelectedItem(mTest.getTestPurpose())
                                .setOnOkListener((selectedPurpose) -> {
                                    mTest.applyTestPurpose(settingsManager.getTestPurposeView(selectedPurpose));
                                    updateTestSettings();
                                })
                                .show();
                        break;
                    }
                    // The allowed range and the number of decimals both depend on the test's
                    // current leakage-target metric. The message states the same min and max as
                    // the bounds passed to setMinMax, so the text always matches the limits. The
                    // precision value is cast to int for the digit count.
                    case TESTSETTING_LEAKAGE_TARGET: {
                        DialogBuilders.FloatInputBuilder inputBuilder = new DialogBuilders.FloatInputBuilder(getContext());
                        LeakageTargetMetric leakageTargetMetric = mTest.getLeakageTargetMetric();
                        inputBuilder.setMinMax(LeakageTargetMetricHelper.min(leakageTargetMetric),
                                        LeakageTargetMetricHelper.max(leakageTargetMetric))
                                .setFractionalDigits((int)LeakageTargetMetricHelper.precision(leakageTargetMetric))
                                .setTitle(R.string.test_detail_leakage_target_dialog_title)
                                .setMessage(getString(R.string.test_detail_leakage_target_dialog_message_format,
                                        LeakageTargetMetricHelper.min(leakageTargetMetric),
                                        LeakageTargetMetricHelper.max(leakageTargetMetric)))
                                .setValue(mTest.getLeakageTarget())
                                .setDefault(DETNativeWrapper.getDEFAULT_LEAKAGE_TARGET())
                                .setOnOkListener((newTarget) -> {
                                    mTest.setLeakageTarget(newTarget);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    }
                    // Offers only the modes the test reports as available, not every TestMode
                    // value. The item text comes from the same helper used to draw the row.
                    case TESTSETTING_TEST_MODE: {
                        TestMode[] testModeOpts = mTest.getTestModeOptions().toArray(new TestMode[0]);
                        new DialogBuilders.SelectionBuilder<TestMode>(getContext(), testModeOpts)
                                .setTitle(R.string.test_detail_test_mode_dialog_title)
                                .setSelectedItem(mTest.getTestMode())
                                .setItemTextHelper(DETUiHelpers::getTestModeValueText)
                                .setOnOkListener((newTestMode) -> {
                                    mTest.setTestMode(newTestMode);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    }
                    case TESTSETTING_TIME_AVERAGE_PERIOD: {
                        DialogBuilders.IntegerInputBuilder inputBuilder = new DialogBuilders.IntegerInputBuilder(getContext());
                        // The default depends on the test type: envelope tests use the envelope
                        // default, and every other type uses the duct default. The min and max are
                        // the same for all types.
                        int defaultTimeAveragePeriod = mTest.getTestType() == TestType.TESTTYPE_ENVELOPE ?
                                DETNativeWrapper.getDEFAULT_ENVELOPE_TIME_AVERAGE_PERIOD() :
                                DETNativeWrapper.getDEFAULT_DUCT_TIME_AVERAGE_PERIOD();
                        inputBuilder.setMinMax(DETNativeWrapper.getTIME_AVERAGE_PERIOD_MIN(),
                                        DETNativeWrapper.getTIME_AVERAGE_PERIOD_MAX())
                                .setTitle(R.string.test_detail_time_average_period_dialog_title)
                                .setMessage(getString(R.string.test_detail_time_average_period_dialog_message_format,
                                        DETNativeWrapper.getTIME_AVERAGE_PERIOD_MIN(), DETNativeWrapper.getTIME_AVERAGE_PERIOD_MAX()))
                                .setValue(mTest.getTimeAveragePeriod())
                                .setDefault(defaultTimeAveragePeriod)
                                .setOnOkListener((newPeriod) -> {
                                    mTest.setTimeAveragePeriod(newPeriod);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    }
                    // Bounds and precision come from the native area limits. The range text is
                    // built for the test's flow units, and the default is 0.
                    case TESTSETTING_CONDITIONED_FLOOR_AREA: {
                        DialogBuilders.FloatInputBuilder inputBuilder = new DialogBuilders.FloatInputBuilder(getContext());
                        inputBuilder.setMinMax(DETNativeWrapper.getAREA_MIN(), DETNativeWrapper.getAREA_MAX())
                                .setFractionalDigits(DETNativeWrapper.getAREA_PRECISION())
                                .setTitle(R.string.test_detail_conditioned_floor_area_dialog_title)
                                .setMessage(DETUiHelpers.getConditionedFloorAreaRangeText(
                                        DETNativeWrapper.getAREA_MIN(), DETNativeWrapper.getAREA_MAX(), mTest.getFlowUnits()))
                                .setValue(mTest.getConditionedFloorArea())
                                .setDefault(0f)
                                .setOnOkListener((newValue) -> {
                                    mTest.setConditionedFloorArea(newValue);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    }
                    case TESTSETTING_AIR_HANDLER: {
                        mNavigationListener.onTestAirHandlerSelected();
                        break;
                    }
                    // Both title and label depend on the test standard, while bounds and precision
                    // come from the native volume limits. The default is 0.
                    case TESTSETTING_BUILDING_VOLUME: {
                        DialogBuilders.FloatInputBuilder inputBuilder = new DialogBuilders.FloatInputBuilder(getContext());
                        inputBuilder.setMinMax(DETNativeWrapper.getVOLUME_MIN(), DETNativeWrapper.getVOLUME_MAX())
                                .setFractionalDigits(DETNativeWrapper.getVOLUME_PRECISION())
                                .setTitle(DETUiHelpers.getBuildingVolumeDialogTitle(mTest.getTestStandard()))
                                .setMessage(DETUiHelpers.getBuildingVolumeRangeText(
                                        DETNativeWrapper.getVOLUME_MIN(), DETNativeWrapper.getVOLUME_MAX(), mTest.getFlowUnits()))
                                .setValue(mTest.getBuildingVolume())
                                .setDefault(0f)
                                .setOnOkListener((newValue) -> {
                                    mTest.setBuildingVolume(newValue);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    }
                    // Same pattern as building volume, with the surface-area limits and a
                    // standard-dependent title.
                    case TESTSETTING_ENCLOSURE_SURFACE_AREA: {
                        DialogBuilders.FloatInputBuilder inputBuilder = new DialogBuilders.FloatInputBuilder(getContext());
                        inputBuilder.setMinMax(DETNativeWrapper.getSURFACE_AREA_MIN(), DETNativeWrapper.getSURFACE_AREA_MAX())
                                .setFractionalDigits(DETNativeWrapper.getSURFACE_AREA_PRECISION())
                                .setTitle(DETUiHelpers.getEnclosureSurfaceAreaDialogTitle(mTest.getTestStandard()))
                                .setMessage(DETUiHelpers.getEnclosureSurfaceAreaRangeText(
                                        DETNativeWrapper.getSURFACE_AREA_MIN(), DETNativeWrapper.getSURFACE_AREA_MAX(), mTest.getFlowUnits()))
                                .setValue(mTest.getEnclosureSurfaceArea())
                                .setDefault(0f)
                                .setOnOkListener((newValue) -> {
                                    mTest.setEnclosureSurfaceArea(newValue);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    }
                    // Uses the same area limits and precision as conditioned floor area, but
                    // writes the net floor area.
                    case TESTSETTING_NET_FLOOR_AREA: {
                        DialogBuilders.FloatInputBuilder inputBuilder = new DialogBuilders.FloatInputBuilder(getContext());
                        inputBuilder.setMinMax(DETNativeWrapper.getAREA_MIN(), DETNativeWrapper.getAREA_MAX())
                                .setFractionalDigits(DETNativeWrapper.getAREA_PRECISION())
                                .setTitle(R.string.test_detail_net_floor_area_dialog_title)
                                .setMessage(DETUiHelpers.getNetFloorAreaRangeText(
                                        DETNativeWrapper.getAREA_MIN(), DETNativeWrapper.getAREA_MAX(), mTest.getFlowUnits()))
                                .setValue(mTest.getNetFloorArea())
                                .setDefault(0f)
                                .setOnOkListener((newValue) -> {
                                    mTest.setNetFloorArea(newValue);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    }
                    // Every BuildingPreparation constant is offered, so adding a constant adds a
                    // choice here.
                    case TESTSETTING_BUILDING_PREPARATION: {
                        new DialogBuilders.SelectionBuilder<BuildingPreparation>(getContext(), BuildingPreparation.values())
                                .setTitle(R.string.test_detail_building_preparation_dialog_title)
                                .setSelectedItem(mTest.getBuildingPreparation())
                                .setItemTextHelper(DETUiHelpers::getBuildingPreparationValueText)
                                .setOnOkListener((newBuildingPrep) -> {
                                    mTest.setBuildingPreparation(newBuildingPrep);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    }
                    // Every WindClass constant is offered, with the current class preselected.
                    case TESTSETTING_WIND_CLASS: {
                        new DialogBuilders.SelectionBuilder<WindClass>(getContext(), WindClass.values())
                                .setTitle(R.string.test_detail_wind_class_dialog_title)
                                .setSelectedItem(mTest.getWindClass())
                                .setItemTextHelper(DETUiHelpers::getWindClassValueText)
                                .setOnOkListener((newWindClass) -> {
                                    mTest.setWindClass(newWindClass);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    }
                    // Free-text comment edited in a multi-line field that capitalises sentences.
                    // No validation is applied.
                    case TESTSETTING_COMMENT: {
                        new DialogBuilders.StringInputBuilder(getContext())
                                .setTitle(R.string.test_detail_comment_dialog_title)
                                .setHint(R.string.test_detail_comment_label)
                                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                                .setMultiLine(true)
                                .setValue(mTest.getTestComment())
                                .setOnOkListener((newComment) -> {
                                    mTest.setTestComment(newComment);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    }
                }
                break;
            }
            case AUTO_TEST_SETTINGS: {
                AutoTestSetting setting = mAutoTestSettings.get(row);
                switch (setting) {
                    // The title and the default both depend on the test type. The range and
                    // decimal places come from native limits shared by all types.
                    case AUTOTESTSETTING_FAN_ADJUST_RATE: {
                        DialogBuilders.FloatInputBuilder inputBuilder = new DialogBuilders.FloatInputBuilder(getContext());
                        inputBuilder.setMinMax(DETNativeWrapper.getFAN_ADJUST_RATE_MIN(), DETNativeWrapper.getFAN_ADJUST_RATE_MAX())
                                .setFractionalDigits(DETNativeWrapper.getFAN_ADJUST_RATE_PRECISION())
                                .setTitle(DETUiHelpers.getFanAdjustRateDialogTitle(mTest.getTestType()))
                                .setMessage(getString(R.string.test_detail_fan_adjust_rate_dialog_message_format,
                                        DETNativeWrapper.getFAN_ADJUST_RATE_MIN(), DETNativeWrapper.getFAN_ADJUST_RATE_MAX()))
                                .setValue(mTest.getFanAdjustRate())
                                .setDefault(TestTypeHelper.getDefaultFanAdjustRate(mTest.getTestType()))
                                .setOnOkListener((newValue) -> {
                                    mTest.setFanAdjustRate(newValue);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    }
                    // Bounds and precision are shared by all types, but the default follows the
                    // test type through TestTypeHelper.
                    case AUTOTESTSETTING_TARGET_TOLERANCE: {
                        DialogBuilders.FloatInputBuilder inputBuilder = new DialogBuilders.FloatInputBuilder(getContext());
                        inputBuilder.setMinMax(DETNativeWrapper.getTARGET_TOLERANCE_MIN(), DETNativeWrapper.getTARGET_TOLERANCE_MAX())
                                .setFractionalDigits(DETNativeWrapper.getTARGET_TOLERANCE_PRECISION())
                                .setTitle(R.string.test_detail_target_tolerance_dialog_title)
                                .setMessage(getString(R.string.test_detail_target_tolerance_dialog_message_format,
                                        DETNativeWrapper.getTARGET_TOLERANCE_MIN(), DETNativeWrapper.getTARGET_TOLERANCE_MAX()))
                                .setValue(mTest.getTargetTolerance())
                                .setDefault(TestTypeHelper.getDefaultTargetTolerance(mTest.getTestType()))
                                .setOnOkListener((newValue) -> {
                                    mTest.setTargetTolerance(newValue);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    }
                    // An integer input whose default depends on the test type. The message repeats
                    // the native min and max.
                    case AUTOTESTSETTING_TARGET_SEARCH_TIME: {
                        DialogBuilders.IntegerInputBuilder inputBuilder = new DialogBuilders.IntegerInputBuilder(getContext());
                        inputBuilder.setMinMax(DETNativeWrapper.getTARGET_SEARCH_TIME_MIN(), DETNativeWrapper.getTARGET_SEARCH_TIME_MAX())
                                .setTitle(R.string.test_detail_target_search_time_dialog_title)
                                .setMessage(getString(R.string.test_detail_target_search_time_dialog_message_format,
                                        DETNativeWrapper.getTARGET_SEARCH_TIME_MIN(), DETNativeWrapper.getTARGET_SEARCH_TIME_MAX()))
                                .setValue(mTest.getTargetSearchTime())
                                .setDefault(TestTypeHelper.getDefaultTargetSearchTime(mTest.getTestType()))
                                .setOnOkListener((newValue) -> {
                                    mTest.setTargetSearchTime(newValue);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    }
                    // An integer input with the same pattern: native limits and a default that
                    // follows the test type.
                    case AUTOTESTSETTING_HIGH_PRESSURE_LIMIT: {
                        DialogBuilders.IntegerInputBuilder inputBuilder = new DialogBuilders.IntegerInputBuilder(getContext());
                        inputBuilder.setMinMax(DETNativeWrapper.getHIGH_PRESSURE_LIMIT_MIN(), DETNativeWrapper.getHIGH_PRESSURE_LIMIT_MAX())
                                .setTitle(R.string.test_detail_high_pressure_limit_dialog_title)
                                .setMessage(getString(R.string.test_detail_high_pressure_limit_dialog_message_format,
                                        DETNativeWrapper.getHIGH_PRESSURE_LIMIT_MIN(), DETNativeWrapper.getHIGH_PRESSURE_LIMIT_MAX()))
                                .setValue(mTest.getHighPressureLimit())
                                .setDefault(TestTypeHelper.getDefaultHighPressureLimit(mTest.getTestType()))
                                .setOnOkListener((newValue) -> {
                                    mTest.setHighPressureLimit(newValue);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    }
                    // Uses applyWindAssistant instead of a plain setter. The redraw matters:
                    // isEnabled locks time-average period, fan adjust rate and target tolerance
                    // while the wind assistant is on, so those rows change state right after this
                    // choice.
                    case AUTOTESTSETTING_WIND_ASSISTANT: {
                        new DialogBuilders.SelectionBuilder<WindAssistant>(getContext(), WindAssistant.values())
                                .setTitle(R.string.test_detail_wind_assistant_dialog_title)
                                .setSelectedItem(mTest.getWindAssistant())
                                .setItemTextHelper(DETUiHelpers::getWindAssistantTestValueText)
                                .setOnOkListener((newWindAssistant) -> {
                                    mTest.applyWindAssistant(newWindAssistant);
                                    mListAdapter.notifyDataSetChanged();
                                })
                                .show();
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Data source for the list adapter. It reads the fragment's fields on each call instead of
     * holding copies, so replacing the vectors and calling notifyDataSetChanged is enough to
     * refresh it.
     */
    private class SectionedListImpl extends BaseSectionedList {
        /**
         * The number of Section constants. With the current enum this is 2.
         */
        private final int SECTION_COUNT = Section.values().length;

        @Override
        public int getSectionCount() {
            return SECTION_COUNT;
        }

        @Override
        public String getSectionHeaderTitle(int section) {
            Section enumSection = Section.values()[section];
            switch (enumSection) {
                case TEST_SETTINGS:
                    // Resolves the header through getContext(), so it relies on the fragment being
                    // attached when headers are drawn.
                    return getContext().getString(R.string.test_detail_test_settings_header);
                case AUTO_TEST_SETTINGS:
                    return getContext().getString(R.string.test_detail_auto_test_settings_header);
            }
            // Returns null only if a Section constant has no case above.
            return null;
        }

        @Override
        public int getSectionRowCount(int section) {
            Section enumSection = Section.values()[section];
            switch (enumSection) {
                case TEST_SETTINGS:
                    // Row counts are the current vector sizes. Both are 0 before
                    // updateTestSettings first runs.
                    return mTestSettings.size();
                case AUTO_TEST_SETTINGS:
                    return mAutoTestSettings.size();
            }
            return 0;
        }

        @Override
        public View createSectionRowView(ViewGroup parent, int section, int row) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            boolean rowEnabled = isEnabled(section, row);

            Section enumSection = Section.values()[section];
            switch (enumSection) {
                case TEST_SETTINGS: {
                    TestSetting setting = mTestSettings.get(row);
                    switch (setting) {
                        case TESTSETTING_TEST_ID: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            // Shows the raw ID string. For a new test this is empty until setup is
                            // confirmed.
                            view.init(R.string.test_detail_test_id_label, mTest.getTestId(), rowEnabled);
                            return view;
                        }
                        case TESTSETTING_TECHNICIAN: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            view.init(R.string.test_detail_technician_label, mTest.getTechnicianName(), rowEnabled);
                            return view;
                        }
                        case TESTSETTING_TEST_PURPOSE: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            view.init(R.string.test_detail_test_purpose_label, mTest.getTestPurpose(), rowEnabled);
                            return view;
                        }
                        case TESTSETTING_TEST_TYPE: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            view.init(R.string.test_detail_test_type_label, DETUiHelpers.getTestTypeValueText(mTest.getTestType()), rowEnabled);
                            return view;
                        }
                        case TESTSETTING_TEST_STANDARD: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            view.init(R.string.test_detail_test_standard_label, DETUiHelpers.getTestStandardValueText(mTest.getTestStandard()), rowEnabled);
                            return view;
                        }
                        case TESTSETTING_REPORTING_PRESSURE: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            // Reporting pressure is display-only; isEnabled returns false for it
                            // and there is no click case.
                            view.init(R.string.test_detail_reporting_pressure_label,
                                    DETUiHelpers.getReportingPressureValueText(mTest.getReportingPressure()), rowEnabled);
                            return view;
                        }
                        case TESTSETTING_LEAKAGE_TARGET_METRIC: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            // The metric text combines the metric with flow units, reporting
                            // pressure and test standard, so changing any of these changes what
                            // the row shows.
                            view.init(R.string.test_detail_leakage_target_metric_label,
                                    DETUiHelpers.getLeakageTargetMetricValueText(mTest.getLeakageTargetMetric(),
                                            mTest.getFlowUnits(), mTest.getReportingPressure(), mTest.getTestStandard()), rowEnabled);
                            return view;
                        }
                        case TESTSETTING_LEAKAGE_TARGET: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            // The target value is formatted according to its metric, matching the
                            // metric-dependent precision used by the edit dialog.
                            view.init(R.string.test_detail_leakage_target_label,
                                    DETUiHelpers.getLeakageTargetText(mTest.getLeakageTarget(), mTest.getLeakageTargetMetric()), rowEnabled);
                            return view;
                        }
                        case TESTSETTING_TEST_MODE: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            view.init(R.string.test_detail_test_mode_label, DETUiHelpers.getTestModeValueText(mTest.getTestMode()), rowEnabled);
                            return view;
                        }
                        case TESTSETTING_TIME_AVERAGE_PERIOD: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            // Fills a plurals resource, where the count both picks the plural form
                            // and fills the number. For example, 1 and 10 can select different
                            // forms of the period text.
                            int timeAveragePeriod = mTest.getTimeAveragePeriod();
                            view.init(R.string.test_detail_time_average_period_label,
                                getResources().getQuantityString(R.plurals.test_detail_time_average_period_format, timeAveragePeriod,
                                        timeAveragePeriod),
                                rowEnabled);
                            return view;
                        }
                        case TESTSETTING_CONDITIONED_FLOOR_AREA: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            view.init(R.string.test_detail_conditioned_floor_area,
                                    DETUiHelpers.getConditionedFloorAreaValueText(mTest.getConditionedFloorArea(), mTest.getFlowUnits()),
                                    rowEnabled);
                            return view;
                        }
                        case TESTSETTING_AIR_HANDLER: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            // Air-handler text combines flow, flow units and air-handler mode, all
                            // read from the test.
                            view.init(R.string.test_detail_air_handler_flow_label,
                                    DETUiHelpers.getAirHandlerFlowText(mTest.getAirHandlerFlow(), mTest.getFlowUnits(), mTest.getAirHandlerMode()),
                                    rowEnabled);
                            return view;
                        }
                        case TESTSETTING_BUILDING_VOLUME: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            // For volume and surface area the label itself depends on the test
                            // standard, so the label/value overload of init is used instead of a
                            // string resource.
                            view.init(DETUiHelpers.getBuildingVolumeLabelText(mTest.getTestStandard()),
                                    DETUiHelpers.getBuildingVolumeValueText(mTest.getBuildingVolume(), mTest.getFlowUnits()),
                                    rowEnabled);
                            return view;
                        }
                        case TESTSETTING_ENCLOSURE_SURFACE_AREA: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            view.init(DETUiHelpers.getEnclosureSurfaceAreaLabelText(mTest.getTestStandard()),
                                    DETUiHelpers.getEnclosureSurfaceAreaValueText(mTest.getEnclosureSurfaceArea(), mTest.getFlowUnits()),
                                    rowEnabled);
                            return view;
                        }
                        case TESTSETTING_NET_FLOOR_AREA: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            view.init(R.string.test_detail_net_floor_area,
                                    DETUiHelpers.getNetFloorAreaValueText(mTest.getNetFloorArea(), mTest.getFlowUnits()),
                                    rowEnabled);
                            return view;
                        }
                        case TESTSETTING_BUILDING_PREPARATION: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            view.init(R.string.test_detail_building_preparation_label,
                                    DETUiHelpers.getBuildingPreparationValueText(mTest.getBuildingPreparation()),
                                    rowEnabled);
                            return view;
                        }
                        case TESTSETTING_WIND_CLASS: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            view.init(R.string.test_detail_wind_class_label,
                                    DETUiHelpers.getWindClassValueText(mTest.getWindClass()),
                                    rowEnabled);
                            return view;
                        }
                        case TESTSETTING_COMMENT: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            view.init(R.string.test_detail_comment_label, mTest.getTestComment(), rowEnabled);
                            return view;
                        }
                    }
                    break;
                }
                case AUTO_TEST_SETTINGS: {
                    AutoTestSetting setting = mAutoTestSettings.get(row);
                    switch (setting) {
                        case AUTOTESTSETTING_FAN_ADJUST_RATE: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            // The fan-adjust-rate label depends on the test type, matching the
                            // type-dependent title in the edit dialog.
                            String label = DETUiHelpers.getFanAdjustRateLabelText(mTest.getTestType());
                            // Auto-test values are formatted through string resources, which
                            // receive the raw numbers from the test.
                            String value = getString(R.string.label_auto_test_fan_adjust_rate_format, mTest.getFanAdjustRate());
                            view.init(label, value, rowEnabled);
                            return view;
                        }
                        case AUTOTESTSETTING_TARGET_TOLERANCE: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            String value = getString(R.string.label_auto_test_target_tolerance_format, mTest.getTargetTolerance());
                            view.init(R.string.test_detail_target_tolerance_label, value, rowEnabled);
                            return view;
                        }
                        case AUTOTESTSETTING_TARGET_SEARCH_TIME: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            String value = getString(R.string.label_auto_test_target_search_time_format, mTest.getTargetSearchTime());
                            view.init(R.string.test_detail_target_search_time_label, value, rowEnabled);
                            return view;
                        }
                        case AUTOTESTSETTING_HIGH_PRESSURE_LIMIT: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            String value = getString(R.string.label_auto_test_high_pressure_limit_format, mTest.getHighPressureLimit());
                            view.init(R.string.test_detail_high_pressure_limit_label, value, rowEnabled);
                            return view;
                        }
                        case AUTOTESTSETTING_WIND_ASSISTANT: {
                            LabelSubLabelItem view = (LabelSubLabelItem) inflater.inflate(
                                    R.layout.teccommon_view_label_sub_label_item, parent, false);
                            view.init(R.string.test_detail_wind_assistant_label,
                                    DETUiHelpers.getWindAssistantTestValueText(mTest.getWindAssistant()),
                                    rowEnabled);
                            return view;
                        }
                    }
                    break;
                }
            }

            // Reached when a setting enum has no row layout here, so a new setting added to the
            // native lists without a case fails loudly instead of drawing an empty row.
            throw new IllegalArgumentException("Unknown section:" + section + " row:" + row);
        }

        /**
         * Decides editability per setting. ID, technician, dimensions, preparation, wind class,
         * comment and the other entries in the first group are editable at any time. Purpose, mode
         * and the auto-test limits lock once test data exists. For example, a test with data and
         * the wind assistant off still allows editing the comment but not the purpose.
         */
        @Override
        public boolean isEnabled(int section, int row) {
            Section enumSection = Section.values()[section];
            switch (enumSection) {
                case TEST_SETTINGS: {
                    TestSetting setting = mTestSettings.get(row);
                    switch (setting) {
                        case TESTSETTING_TEST_ID:
                        case TESTSETTING_TECHNICIAN:
                        case TESTSETTING_LEAKAGE_TARGET:
                        case TESTSETTING_CONDITIONED_FLOOR_AREA:
                        case TESTSETTING_AIR_HANDLER:
                        case TESTSETTING_BUILDING_VOLUME:
                        case TESTSETTING_ENCLOSURE_SURFACE_AREA:
                        case TESTSETTING_NET_FLOOR_AREA:
                        case TESTSETTING_BUILDING_PREPARATION:
                        case TESTSETTING_WIND_CLASS:
                        case TESTSETTING_COMMENT:
                            return true;
                        case TESTSETTING_TEST_PURPOSE:
                        case TESTSETTING_TEST_MODE:
                            return !mHasTestData;
                        case TESTSETTING_TIME_AVERAGE_PERIOD:
                            // Locked when test data exists or the wind assistant is on. The
                            // setting is editable only for an unrun test with the assistant not
                            // on.
                            return !mHasTestData && mTest.getWindAssistant() != WindAssistant.WINDASSISTANT_ON;
                        case TESTSETTING_TEST_TYPE:
                        case TESTSETTING_TEST_STANDARD:
                        case TESTSETTING_REPORTING_PRESSURE:
                        case TESTSETTING_LEAKAGE_TARGET_METRIC:
                            // Derived or fixed properties are shown but never editable here, which
                            // matches the lack of click cases for them.
                            return false;
                    }
                    break;
                }
                case AUTO_TEST_SETTINGS: {
                    AutoTestSetting setting = mAutoTestSettings.get(row);
                    switch (setting) {
                        case AUTOTESTSETTING_FAN_ADJUST_RATE:
                        case AUTOTESTSETTING_TARGET_TOLERANCE:
                            // Fan adjust rate and target tolerance follow the same rule as
                            // time-average period: unrun test and wind assistant not on.
                            return !mHasTestData && mTest.getWindAssistant() != WindAssistant.WINDASSISTANT_ON;
                        case AUTOTESTSETTING_TARGET_SEARCH_TIME:
                        case AUTOTESTSETTING_HIGH_PRESSURE_LIMIT:
                        case AUTOTESTSETTING_WIND_ASSISTANT:
                            // These stay editable while the wind assistant is on, including the
                            // wind-assistant choice itself, and lock only once test data exists.
                            return !mHasTestData;
                    }
                    break;
                }
            }
            // Used only for a setting with no case above. The base-class default then decides.
            return super.isEnabled(section, row);
        }

    }

}
