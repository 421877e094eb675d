/*
 * Shows one test purpose's settings as a single-section list and edits them through dialogs.
 * onCreate picks the test purpose by label from saved state or arguments, and an empty label
 * creates a new one. onCreateView builds the adapter and takes a snapshot of the setting list,
 * whose order sets the rows. If the purpose still has no label, onActivityCreated asks for one.
 * Each tap changes mTestPurpose, and after apply* calls the setting list is read again. Changes
 * are saved on every pause, and target pressures are handed to the host activity, which onAttach
 * requires to implement SettingsNavigationListener.
 */
package com.draletor.autotest;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draletor.lib.DETNativeWrapper;
import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETSettingsManager;
import com.draletor.lib.det.DETTestPurpose;
import com.draletor.lib.det.types.LeakageTargetMetric;
import com.draletor.lib.det.types.LeakageTargetMetricHelper;
import com.draletor.lib.det.types.ReportingPressure;
import com.draletor.lib.det.types.TestMode;
import com.draletor.lib.det.types.TestPurposeSetting;
import com.draletor.lib.det.types.TestStandard;
import com.draletor.lib.det.types.TestType;
import com.draletor.lib.det.types.ValidationResult;
import com.draletor.lib.std.VectorTestPurposeSetting;
import com.draletor.teccommon.BaseSectionedList;
import com.draletor.teccommon.DialogBuilders;
import com.draletor.teccommon.SectionedListAdapter;
import com.draletor.teccommon.SectionedListFragment;
import com.draletor.teccommon.TECUiUtils;

// Test Purpose Detail View
public class TestPurposeDetailFragment extends SectionedListFragment {

    /**
     * Fully qualified class name, available to callers as a tag for this fragment.
     */
    public static final String NAME = TestPurposeDetailFragment.class.getName();

    // ---------------------------------------------------------------------
    // Construction

    private enum ArgumentKey { LABEL }

    /**
     * An empty label is still stored in the arguments, but onCreate treats it the same as a
     * missing argument, so both lead to createTestPurposeView.
     */
    public static TestPurposeDetailFragment newInstance(String label) {
        // Note:
        // label == null or "" => create new view;
        // Otherwise, get existing view.
        TestPurposeDetailFragment fragment = new TestPurposeDetailFragment();
        if (label != null) {
            Bundle args = new Bundle();
            args.putString(ArgumentKey.LABEL.name(), label);
            fragment.setArguments(args);
        }
        return fragment;
    }

    // ---------------------------------------------------------------------
    // Instance Data

    private final DETSettingsManager mSettingsManager = DET.getSettingsManager();

    /**
     * Set in onCreate and assumed non-null by every later lifecycle method, dialog and row
     * builder.
     */
    private DETTestPurpose mTestPurpose;
    /**
     * Ordered settings shown as the rows of the TEST_PURPOSE section; a row index means an index
     * into this vector in both onListItemClick and createSectionRowView. The initial empty vector
     * gives zero rows until onCreateView refreshes it.
     */
    private VectorTestPurposeSetting mTestPurposeSettings = new VectorTestPurposeSetting();
    /**
     * Assigned in onAttach; used only for the target pressures row.
     */
    private SettingsNavigationListener mNavigationListener;
    /**
     * Created in onCreateView, so updateTestPurposeSettings and the dialog callbacks that notify
     * it must not run before that.
     */
    private SectionedListAdapter mListAdapter;

    // ---------------------------------------------------------------------
    // Boilerplate

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here, and the exception is
            // rethrown with a message naming the host.
            mNavigationListener = (SettingsNavigationListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement SettingsNavigationListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String label = "";
        // Saved state wins over arguments because onSaveInstanceState stores the current label. A
        // new purpose that was named, say "Pump A", is then found again by that label after
        // recreation instead of a second empty purpose being created.
        if (savedInstanceState != null) {
            label = savedInstanceState.getString(ArgumentKey.LABEL.name(), "");
        } else {
            Bundle args = getArguments();
            if (args != null)
                label = args.getString(ArgumentKey.LABEL.name(), "");
        }
        // Both a missing label and "" take the create path.
        if (label.isEmpty())
            mTestPurpose = mSettingsManager.createTestPurposeView();
        else
            mTestPurpose = mSettingsManager.getTestPurposeView(label);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mListAdapter = new SectionedListAdapter(new SectionedListImpl());
        setListAdapter(mListAdapter);
        // Must follow the adapter setup above, since updateTestPurposeSettings notifies
        // mListAdapter.
        updateTestPurposeSettings();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An empty label here means the purpose was just created. The user is asked for a name at
        // once; cancelling removes the purpose by its label read at cancel time, still empty
        // because rejected input is never stored, and leaves the screen.
        String label = mTestPurpose.getLabel();
        if (label.isEmpty()) {
            editLabel(label, () -> {
                mSettingsManager.removeTestPurpose(mTestPurpose.getLabel());
                getFragmentManager().popBackStack();
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists every change made on this screen whenever it leaves the foreground, including
        // before the target pressures screen opens.
        mSettingsManager.save();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stores the current label rather than the original argument, so a rename survives
        // recreation.
        savedInstanceState.putString(ArgumentKey.LABEL.name(), mTestPurpose.getLabel());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the title each time the screen returns, since the label may have changed.
        updateLabel();
    }

    // ---------------------------------------------------------------------
    // UI Helpers

    private void updateLabel() {
        String label = mTestPurpose.getLabel();
        // An unnamed purpose gets a generic title instead of an empty one.
        if (label.isEmpty())
            getActivity().setTitle(R.string.test_purpose_detail_title_new_test_purpose);
        else
            getActivity().setTitle(label);
    }

    /**
     * Passing no cancel handler means cancelling keeps the existing label and the screen stays
     * open.
     */
    private void onEditLabel() {
        editLabel(mTestPurpose.getLabel(), null);
    }

    /**
     * cancelHandler runs only when the user gives up. It is null when editing an existing label, so
     * cancel just keeps the old label.
     */
    private void editLabel(String value, Runnable cancelHandler) {
        // OK hands the text to validateAndSaveLabel together with the same cancelHandler, so the
        // handler survives any number of retry rounds.
        new DialogBuilders.StringInputBuilder(getContext())
            .setTitle(R.string.test_purpose_detail_label_dialog_title)
            .setValue(value)
            .setHint(R.string.test_purpose_detail_label_dialog_placeholder)
            .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            .setOnOkListener(label -> validateAndSaveLabel(label, cancelHandler))
            .setOnCancelListener(() -> {
                if (cancelHandler != null)
                    cancelHandler.run();
            })
            .show();
    }

    private void validateAndSaveLabel(String value, Runnable cancelHandler) {
        String errMessage = null;
        // Any result not handled below, such as a successful one, leaves errMessage null and the
        // label is accepted.
        ValidationResult vres = mSettingsManager.validateTestPurposeLabel(value, mTestPurpose.getLabel());
        switch (vres) {
        case VALIDATIONRESULT_EMPTY:        // Failure: Empty label
            errMessage = getString(R.string.test_purpose_detail_message_empty_label);
            break;
        case VALIDATIONRESULT_INVALID:      // Failure: Invalid label
            errMessage = getString(R.string.test_purpose_detail_message_invalid_label);
            break;
        case VALIDATIONRESULT_DUPLICATE:    // Failure: Duplicate label
            errMessage = getString(R.string.test_purpose_detail_message_duplicate_label);
            break;
        }
        // Only on acceptance is the label written; the title and the label row are then redrawn.
        // The setting list itself is not re-read.
        if (errMessage == null) {
            mTestPurpose.setLabel(value);
            updateLabel();
            mListAdapter.notifyDataSetChanged();
        } else {
            // The error dialog cannot be dismissed by tapping outside, so the user must choose. OK
            // reopens the editor prefilled with the rejected text; Cancel runs the handler. For a
            // new purpose, entering a duplicate and then choosing Cancel removes it and pops the
            // back stack.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder
                .setTitle(R.string.test_purpose_detail_label_dialog_title)
                .setMessage(errMessage)
                .setPositiveButton(R.string.teccommon_dialog_ok_button_text,
                        (DialogInterface dialog, int which) -> editLabel(value, cancelHandler))
                .setNegativeButton(R.string.teccommon_dialog_cancel_button_text,
                        (DialogInterface dialog, int which) -> {
                            if (cancelHandler != null)
                                cancelHandler.run();
                        })
                .setCancelable(false);
            TECUiUtils.addKeyHandlers(builder.show());
        }
    }

    /**
     * Re-reads the purpose's current settings as a vector and redraws, so the row count and which
     * setting each row holds can change after an apply* call.
     */
    void updateTestPurposeSettings() {
        mTestPurposeSettings = mTestPurpose.getTestPurposeSettings().toVector();
        mListAdapter.notifyDataSetChanged();
    }

    // ---------------------------------------------------------------------
    // SectionedListFragment

    @Override
    public void onListItemClick(ListView l, View v, int section, int row, long id) {
        // The section index is the Section ordinal; only TEST_PURPOSE has handling, and other
        // sections fall through to no action.
        switch(Section.values()[section]) {
        case TEST_PURPOSE: {
            // The row indexes the same snapshot the rows were drawn from, so the tapped setting
            // matches the visible row.
            TestPurposeSetting setting = mTestPurposeSettings.get(row);
            switch (setting) {
            case TESTPURPOSESETTING_LABEL: {        // Test Purpose Label
                onEditLabel();
                break;
            }
            case TESTPURPOSESETTING_TEST_TYPE: {    // Test Purpose Test Type
                new DialogBuilders.SelectionBuilder<>(getContext(), TestType.values())
                    .setTitle(R.string.test_purpose_detail_test_type_dialog_title)
                    .setSelectedItem(mTestPurpose.getTestType())
                    .setItemTextHelper(item -> DETUiHelpers.getTestTypeValueText(item))
                    .setOnOkListener((TestType item) -> {
                        // Applying a test type also takes the region from the settings manager;
                        // the list is rebuilt afterward because the available settings may differ.
                        mTestPurpose.applyTestType(item, mSettingsManager.getRegion());
                        updateTestPurposeSettings();
                    })
                    .show();
                break;
            }
            case TESTPURPOSESETTING_TEST_STANDARD: {
                // The choices come from the purpose in its current state, converted to an array
                // for the selection dialog.
                TestStandard[] opts = mTestPurpose.getTestStandardOptions().toArray(new TestStandard[0]);
                new DialogBuilders.SelectionBuilder<>(getContext(), opts)
                    .setTitle(R.string.test_purpose_detail_test_standard_dialog_title)
                    .setSelectedItem(mTestPurpose.getTestStandard())
                    .setItemTextHelper(item -> DETUiHelpers.getTestStandardValueText(item))
                    .setOnOkListener((TestStandard item) -> {
                        mTestPurpose.applyTestStandard(item);
                        updateTestPurposeSettings();
                    })
                    .show();
                break;
            }
            case TESTPURPOSESETTING_TARGET_PRESSURES: {
                // Hands off to the host with the label as key; onPause saves the settings before
                // the next screen reads them.
                mNavigationListener.onTestPurposeTargetPressuresSelected(mTestPurpose.getLabel());
                break;
            }
            case TESTPURPOSESETTING_REPORTING_PRESSURE: {
                new DialogBuilders.SelectionBuilder<>(getContext(), ReportingPressure.values())
                    .setTitle(R.string.test_purpose_detail_reporting_pressure_dialog_title)
                    .setSelectedItem(mTestPurpose.getReportingPressure())
                    .setItemTextHelper(item -> DETUiHelpers.getReportingPressureValueText(item))
                    .setOnOkListener((ReportingPressure item) -> {
                        mTestPurpose.applyReportingPressure(item);
                        updateTestPurposeSettings();
                    })
                    .show();
                break;
            }
            case TESTPURPOSESETTING_LEAKAGE_TARGET_METRIC: {
                // Choices depend on the current purpose. Each item's text also uses flow units,
                // reporting pressure and test standard, matching how the row shows it.
                LeakageTargetMetric[] opts = mTestPurpose.getLeakageTargetMetricOptions()
                    .toArray(new LeakageTargetMetric[0]);
                new DialogBuilders.SelectionBuilder<>(getContext(), opts)
                    .setTitle(R.string.test_purpose_detail_leakage_target_metric_dialog_title)
                    .setSelectedItem(mTestPurpose.getLeakageTargetMetric())
                    .setItemTextHelper(item -> DETUiHelpers.getLeakageTargetMetricValueText(item,
                            mTestPurpose.getFlowUnits(),
                            mTestPurpose.getReportingPressure(),
                            mTestPurpose.getTestStandard()))
                    .setOnOkListener((LeakageTargetMetric item) -> {
                        mTestPurpose.applyLeakageTargetMetric(item);
                        updateTestPurposeSettings();
                    })
                    .show();
                break;
            }
            case TESTPURPOSESETTING_LEAKAGE_TARGET: {
                // The allowed range and number of decimals all come from the currently selected
                // metric, so changing the metric first changes what this dialog accepts.
                DialogBuilders.FloatInputBuilder builder = new DialogBuilders.FloatInputBuilder(getContext());
                float minValue, maxValue;
                LeakageTargetMetric metric = mTestPurpose.getLeakageTargetMetric();
                minValue = LeakageTargetMetricHelper.min(metric);
                maxValue = LeakageTargetMetricHelper.max(metric);
                // The message is formatted with the same min and max given to setMinMax, so the
                // text shows the enforced range.
                builder
                    .setMinMax(minValue, maxValue)
                    .setFractionalDigits((int) LeakageTargetMetricHelper.precision(metric))
                    .setTitle(R.string.test_purpose_detail_leakage_target_dialog_title)
                    .setMessage(getString(R.string.test_purpose_detail_leakage_target_dialog_message_format,
                                minValue,
                                maxValue))
                    .setValue(mTestPurpose.getLeakageTarget())
                    .setDefault(DETNativeWrapper.getDEFAULT_LEAKAGE_TARGET())
                    .setOnOkListener(value -> {
                        // A plain setter, so only the rows are redrawn; the setting list is not
                        // re-read.
                        mTestPurpose.setLeakageTarget(value);
                        mListAdapter.notifyDataSetChanged();
                    })
                    .show();
                break;
            }
            case TESTPURPOSESETTING_TEST_MODE: {
                TestMode[] opts = mTestPurpose.getTestModeOptions().toArray(new TestMode[0]);
                new DialogBuilders.SelectionBuilder<>(getContext(), opts)
                    .setTitle(R.string.test_purpose_detail_test_mode_dialog_title)
                    .setSelectedItem(mTestPurpose.getTestMode())
                    .setItemTextHelper(item -> DETUiHelpers.getTestModeValueText(item))
                    .setOnOkListener((TestMode item) -> {
                        // As with the leakage target, only the rows are redrawn after setting the
                        // mode.
                        mTestPurpose.setTestMode(item);
                        mListAdapter.notifyDataSetChanged();
                    })
                    .show();
                break;
            }
            default: {
                break;
            }
            }
            break;
        }
        default: {
            break;
        }
        }
    }

    // ---------------------------------------------------------------------
    // SectionedListFragment

    private enum Section {
        /**
         * Ordinals double as section indices in the adapter and in onListItemClick.
         */
        TEST_PURPOSE,
        ;
    }

    private class SectionedListImpl extends BaseSectionedList {

        /**
         * Always 1, since Section has one constant.
         */
        private final int SECTION_COUNT = Section.values().length;

        // --------------------------------------------
        // BaseSectionedList

        @Override
        public int getSectionCount() {
            return SECTION_COUNT;
        }

        @Override
        public String getSectionHeaderTitle(int section){
            switch(Section.values()[section]) {
            case TEST_PURPOSE:
                // Header text is read through the outer fragment's context at the time the header
                // is drawn.
                return TestPurposeDetailFragment.this.getContext().getString(R.string.test_purpose_detail_test_purpose_header);
            default:
                return null;
            }
        }

        @Override
        public int getSectionRowCount(int section){
            switch(Section.values()[section]) {
            case TEST_PURPOSE:
                // Row count follows the snapshot, so it stays in step with
                // updateTestPurposeSettings.
                return mTestPurposeSettings.size();
            default:
                return 0;
            }
        }

        @Override
        public View createSectionRowView(ViewGroup parent, int section, int row) {
            // Every row is newly inflated into the same two-line layout: a fixed caption and the
            // purpose's current value as sub-label.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            switch(Section.values()[section]) {
            case TEST_PURPOSE: {
                TestPurposeSetting setting = mTestPurposeSettings.get(row);
                switch (setting) {
                case TESTPURPOSESETTING_LABEL: {
                    View v = inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
                    ((TextView) v.findViewById(R.id.label)).setText(R.string.test_purpose_detail_label);
                    ((TextView) v.findViewById(R.id.sub_label)).setText(mTestPurpose.getLabel());
                    return v;
                }
                case TESTPURPOSESETTING_TEST_TYPE: {
                    View v = inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
                    ((TextView) v.findViewById(R.id.label)).setText(R.string.test_purpose_detail_test_type);
                    ((TextView) v.findViewById(R.id.sub_label)).setText(DETUiHelpers.getTestTypeValueText(mTestPurpose.getTestType()));
                    return v;
                }
                case TESTPURPOSESETTING_TEST_STANDARD: {
                    View v = inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
                    ((TextView) v.findViewById(R.id.label)).setText(R.string.test_purpose_detail_test_standard);
                    ((TextView) v.findViewById(R.id.sub_label)).setText(DETUiHelpers.getTestStandardValueText(mTestPurpose.getTestStandard()));
                    return v;
                }
                case TESTPURPOSESETTING_TARGET_PRESSURES: {
                    View v = inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
                    ((TextView) v.findViewById(R.id.label)).setText(R.string.test_purpose_detail_target_pressures_mode);
                    ((TextView) v.findViewById(R.id.sub_label)).setText(DETUiHelpers.getTargetPressuresModeValueText(mTestPurpose.getTargetPressuresMode()));
                    return v;
                }
                case TESTPURPOSESETTING_REPORTING_PRESSURE: {
                    View v = inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
                    ((TextView) v.findViewById(R.id.label)).setText(R.string.test_purpose_detail_reporting_pressure);
                    ((TextView) v.findViewById(R.id.sub_label)).setText(DETUiHelpers.getReportingPressureValueText(mTestPurpose.getReportingPressure()));
                    return v;
                }
                case TESTPURPOSESETTING_LEAKAGE_TARGET_METRIC: {
                    View v = inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
                    ((TextView) v.findViewById(R.id.label)).setText(R.string.test_purpose_detail_leakage_target_metric);
                    ((TextView) v.findViewById(R.id.sub_label)).setText(DETUiHelpers.getLeakageTargetMetricValueText(
                            mTestPurpose.getLeakageTargetMetric(),
                            mTestPurpose.getFlowUnits(),
                            mTestPurpose.getReportingPressure(),
                            mTestPurpose.getTestStandard()));
                    return v;
                }
                case TESTPURPOSESETTING_LEAKAGE_TARGET: {
                    View v = inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
                    ((TextView) v.findViewById(R.id.label)).setText(R.string.test_purpose_detail_leakage_target);
                    ((TextView) v.findViewById(R.id.sub_label)).setText(DETUiHelpers.getLeakageTargetText(mTestPurpose.getLeakageTarget(), mTestPurpose.getLeakageTargetMetric()));
                    return v;
                }
                case TESTPURPOSESETTING_TEST_MODE: {
                    View v = inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
                    ((TextView) v.findViewById(R.id.label)).setText(R.string.test_purpose_detail_test_mode);
                    ((TextView) v.findViewById(R.id.sub_label)).setText(DETUiHelpers.getTestModeValueText(mTestPurpose.getTestMode()));
                    return v;
                }
                default: {
                    break;
                }
                }
                break;
            }
            default:
                break;
            }
            // Reached for any setting or section without a row layout above, so such a setting
            // fails loudly instead of showing an empty row.
            throw new IllegalArgumentException("Unknown section:" + section + " row:" + row);
        }
    }
}
