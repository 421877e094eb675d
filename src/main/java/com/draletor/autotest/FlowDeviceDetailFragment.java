/*
 * Edits one flow device owned by the settings manager, showing its label, model, serial number,
 * custom-calibration switch and calibration date as rows of a single list section. onCreate
 * resolves the device from a saved or argument label, creating a new device when the label is
 * empty. For a new device, onActivityCreated then forces a label prompt, and cancelling it removes
 * the device and pops the back stack. Row clicks open dialogs whose OK handlers write into
 * mFlowDevice and call notifyDataSetChanged, so SectionedListImpl rebuilds every row from the
 * device's current state. The settings manager is saved on each pause.
 */
package com.draletor.autotest;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETFlowDevice;
import com.draletor.lib.det.DETSettingsManager;
import com.draletor.lib.det.types.ValidationResult;
import com.draletor.lib.std.VectorFlowDevices;
import com.draletor.lib.teccommon.types.FlowDevices;
import com.draletor.lib.teccommon.types.TECDate;
import com.draletor.teccommon.BaseSectionedList;
import com.draletor.teccommon.DialogBuilders;
import com.draletor.teccommon.LabelSubLabelItem;
import com.draletor.teccommon.LabelSwitchItem;
import com.draletor.teccommon.SectionedListAdapter;
import com.draletor.teccommon.SectionedListFragment;
import com.draletor.teccommon.TECUiUtils;
import com.draletor.teccommon.TECUtils;

public class FlowDeviceDetailFragment extends SectionedListFragment {

    public static final String NAME = "com.draletor.autotest.FlowDeviceDetailFragment";

    /**
     * A null label leaves the fragment without arguments, so onCreate falls back to an empty label
     * and creates a new device.
     */
    public static FlowDeviceDetailFragment newInstance(String flowDeviceLabel) {
        FlowDeviceDetailFragment fragment = new FlowDeviceDetailFragment();
        if (flowDeviceLabel != null) {
            Bundle arguments = new Bundle();
            arguments.putString(ArgumentKey.LABEL.name(), flowDeviceLabel);
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String label = "";
        // Saved state wins over the arguments because the label can be renamed after creation. For
        // example, a fragment created for "A" and renamed to "B" saves "B", while its arguments
        // would still name "A".
        if (savedInstanceState != null) {
            label = savedInstanceState.getString(ArgumentKey.LABEL.name(), "");
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                label = arguments.getString(ArgumentKey.LABEL.name(), "");
            }
        }

        // An empty label is the marker for a brand-new device, which later drives both the label
        // prompt and the placeholder title.
        if (label.isEmpty()) {
            mFlowDevice = mSettingsManager.createFlowDevice();
        } else {
            mFlowDevice = mSettingsManager.getFlowDevice(label);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = super.onCreateView(inflater, container, savedInstanceState);

        // The adapter is built before any dialog can open, so every OK callback below can rely on
        // mListAdapter being non-null.
        mListAdapter = new SectionedListAdapter(new SectionedListImpl());
        setListAdapter(mListAdapter);

        updateLabel();
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only an unlabeled, new device gets the prompt. Its cancel handler removes the device
        // under its still-empty label and leaves the screen, so no nameless device stays in the
        // manager.
        String label = mFlowDevice.getLabel();
        if (label.isEmpty()) {
            editLabel(label, new Runnable() {
                @Override
                public void run() {
                    mSettingsManager.removeFlowDevice(mFlowDevice.getLabel());
                    getFragmentManager().popBackStack();
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause persists all dialog edits whether the user leaves the screen or
        // backgrounds the app.
        mSettingsManager.save();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current label, which may differ from the original argument after a rename, so
        // that onCreate finds the same device on recreation.
        outState.putString(ArgumentKey.LABEL.name(), mFlowDevice.getLabel());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title belongs to the activity, so it is set again on each resume rather than only
        // once in onCreateView.
        updateLabel();
    }

    private void updateLabel() {
        String label = mFlowDevice.getLabel();
        // An unlabeled device shows a generic title resource; otherwise the label itself is the
        // title.
        if (label.isEmpty()) {
            getActivity().setTitle(R.string.flow_device_detail_title_new_flow_device);
        } else
            getActivity().setTitle(label);
    }

    private void onEditLabel() {
        // Renaming an existing device passes no cancel handler, so cancelling only closes the
        // dialog and the old label is kept.
        editLabel(mFlowDevice.getLabel(), null);
    }

    /**
     * The text input is prefilled with the given label. OK hands the text to validation, which may
     * reopen this same dialog, and the cancel handler is carried through every retry so cancelling
     * at any step behaves the same.
     */
    private void editLabel(String label, final Runnable cancelHandler) {
        new DialogBuilders.StringInputBuilder(getContext())
                .setTitle(R.string.flow_device_detail_label_dialog_title)
                .setValue(label)
                .setHint(R.string.flow_device_detail_label_dialog_hint)
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .setOnOkListener(new DialogBuilders.OnOkListener<String>() {
                    @Override
                    public void onOk(String label) {
                        validateAndSaveLabel(label, cancelHandler);
                    }
                })
                .setOnCancelListener(new DialogBuilders.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        if (cancelHandler != null)
                            cancelHandler.run();
                    }
                })
                .show();
    }

    private void validateAndSaveLabel(final String label, final Runnable cancelHandler) {
        // The candidate label is checked together with the device's current label, and each
        // rejecting result is mapped to its own message.
        ValidationResult validationResult =
                mSettingsManager.validateFlowDeviceLabel(label, mFlowDevice.getLabel());

        String errorMessage;
        switch (validationResult) {
            case VALIDATIONRESULT_EMPTY:
                errorMessage = getString(R.string.flow_device_detail_message_empty_label);
                break;

            case VALIDATIONRESULT_DUPLICATE:
                errorMessage = getString(R.string.flow_device_detail_message_duplicate_label);
                break;

            case VALIDATIONRESULT_INVALID:
                errorMessage = getString(R.string.flow_device_detail_message_invalid_label);
                break;

            // Any other result, including success, leaves the message null, and the label is
            // applied below.
            default:
                errorMessage = null;
                break;
        }
        if (errorMessage != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            // OK reopens the input holding the rejected text so it can be corrected. Cancel runs
            // the same cancel handler, so a new device that never got an accepted label is still
            // removed. setCancelable(false) leaves the two buttons as the only way out, so that
            // handler cannot be skipped.
            builder.setTitle(R.string.flow_device_detail_label_dialog_title)
                    .setMessage(errorMessage)
                    .setPositiveButton(R.string.teccommon_dialog_ok_button_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            editLabel(label, cancelHandler);
                        }
                    })
                    .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (cancelHandler != null)
                                cancelHandler.run();
                        }
                    })
                    .setCancelable(false);

            TECUiUtils.addKeyHandlers(builder.show());
        } else {
            // Applying the label also refreshes the title and the list row that shows it.
            mFlowDevice.setLabel(label);
            updateLabel();
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int section, int row, long id) {
        // Section and row indexes are used as enum ordinals, so the order of FlowDeviceRow must
        // match the row order that SectionedListImpl builds.
        switch (Section.values()[section]) {
            case FLOW_DEVICE:
                switch (FlowDeviceRow.values()[row]) {
                    case LABEL:
                        onEditLabel();
                        break;

                    case MODEL:
                        // The manager's model list is copied into an array for the selection
                        // dialog. The current model is preselected, and each entry is shown with
                        // the same text helper used by the MODEL row.
                        VectorFlowDevices flowDeviceModels = mSettingsManager.getFlowDeviceModels();
                        FlowDevices[] flowDevices = flowDeviceModels.toArray(new FlowDevices[flowDeviceModels.size()]);

                        new DialogBuilders.SelectionBuilder<FlowDevices>(getContext(), flowDevices)
                                .setTitle(R.string.flow_device_detail_model_dialog_title)
                                .setSelectedItem(mFlowDevice.getModel())
                                .setItemTextHelper(new DialogBuilders.ItemTextHelper<FlowDevices>() {
                                    @Override
                                    public CharSequence toItemText(FlowDevices item) {
                                        return DETUiHelpers.getFlowDeviceValueText(item);
                                    }
                                })
                                .setOnOkListener(new DialogBuilders.OnOkListener<FlowDevices>() {
                                    @Override
                                    public void onOk(FlowDevices model) {
                                        mFlowDevice.setModel(model);
                                        mListAdapter.notifyDataSetChanged();
                                    }
                                })
                                .show();
                        break;

                    case SERIAL_NUMBER:
                        // The serial number is stored as typed, with no validation, so empty text
                        // is accepted.
                        new DialogBuilders.StringInputBuilder(getContext())
                                .setTitle(R.string.flow_device_detail_serial_number_dialog_title)
                                .setHint(R.string.flow_device_detail_serial_number_dialog_hint)
                                .setInputType(InputType.TYPE_CLASS_TEXT)
                                .setValue(mFlowDevice.getSerialNumber())
                                .setOnOkListener(new DialogBuilders.OnOkListener<String>() {
                                    @Override
                                    public void onOk(String serialNumber) {
                                        mFlowDevice.setSerialNumber(serialNumber);
                                        mListAdapter.notifyDataSetChanged();
                                    }
                                })
                                .show();
                        break;

                    case CUSTOM_CALIBRATION:
                        // Clicking the custom-calibration row does nothing here, because the
                        // switch inside the row handles the toggle itself.
                        break;

                    case CALIBRATION_DATE:
                        // TECDate months run 1 to 12 while DatePicker months run 0 to 11, so the
                        // picker is opened with month minus one and the result is stored with
                        // month plus one. For example, a stored 3 (March) opens as picker month 2,
                        // and picking month 2 stores 3 again.
                        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                mFlowDevice.setCalibrationDate(new TECDate(year, month + 1, dayOfMonth));
                                mListAdapter.notifyDataSetChanged();
                            }
                        };
                        TECDate date = mFlowDevice.getCalibrationDate();
                        DatePickerDialog dialog = new DatePickerDialog(getContext(), listener,
                                date.getYear(), date.getMonth() - 1, date.getDay());
                        dialog.setTitle(R.string.flow_device_detail_calibration_date_dialog_title);
                        DatePicker datePicker = dialog.getDatePicker();
                        datePicker.setMinDate(315554400000L); // = 1/1/1980
                        // Capping the range at the current time keeps future calibration dates out
                        // of reach.
                        datePicker.setMaxDate(System.currentTimeMillis());
                        dialog.show();
                        break;
                }
                break;
        }
    }

    /**
     * Reports section and row counts to the adapter and builds each row view fresh from
     * mFlowDevice, so every notifyDataSetChanged reflects the latest edits.
     */
    private class SectionedListImpl extends BaseSectionedList {

        /**
         * Fixed at construction from the Section constants; there is currently one section.
         */
        private final int SECTION_COUNT = Section.values().length;

        @Override
        public int getSectionCount() {
            return SECTION_COUNT;
        }

        @Override
        public String getSectionHeaderTitle(int section) {
            // Only FLOW_DEVICE has a header; any other index gets null.
            switch (Section.values()[section]) {
                case FLOW_DEVICE:
                    return getContext().getString(R.string.flow_device_detail_flow_device_header);
            }
            return null;
        }

        @Override
        public int getSectionRowCount(int section) {
            switch (Section.values()[section]) {
                case FLOW_DEVICE:
                    // All five rows are shown while custom calibration is on. Otherwise the count
                    // drops to four, which hides CALIBRATION_DATE only because it is the last
                    // FlowDeviceRow constant.
                    int numberOfRows = FlowDeviceRow.values().length;
                    if (!mFlowDevice.hasCustomCalibration())
                        --numberOfRows;
                    return numberOfRows;
            }
            return 0;
        }

        @Override
        public View createSectionRowView(ViewGroup parent, int section, int row) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The enabled state comes from the base list's isEnabled and is passed into each row
            // view.
            boolean enabled = isEnabled(section, row);
            switch (Section.values()[section]) {
                case FLOW_DEVICE:
                    switch (FlowDeviceRow.values()[row]) {
                        case LABEL: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
                            item.init(R.string.flow_device_detail_label, mFlowDevice.getLabel(), enabled);
                            return item;
                        }

                        case MODEL: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
                            item.init(R.string.flow_device_detail_model, DETUiHelpers.getFlowDeviceValueText(mFlowDevice.getModel()), enabled);
                            return item;
                        }

                        case SERIAL_NUMBER: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
                            item.init(R.string.flow_device_detail_serial_number, mFlowDevice.getSerialNumber(), enabled);
                            return item;
                        }

                        case CUSTOM_CALIBRATION: {
                            LabelSwitchItem item = (LabelSwitchItem) inflater.inflate(R.layout.teccommon_view_label_switch_item, parent, false);
                            // Toggling writes the new state at once. The delayed notify also
                            // changes the row count, adding or removing the calibration-date row.
                            item.init(R.string.flow_device_detail_custom_calibration, mFlowDevice.hasCustomCalibration(), enabled, new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                    mFlowDevice.applyHasCustomCalibration(isChecked);
                                    // delay list adapter notify for 250 ms.
                                    // this gives the switch time to animate before the list is rebuilt.
                                    compoundButton.postOnAnimationDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mListAdapter.notifyDataSetChanged();
                                        }
                                    }, 250);
                                }
                            });
                            return item;
                        }

                        case CALIBRATION_DATE: {
                            LabelSubLabelItem item = (LabelSubLabelItem) inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
                            TECDate calibrationDate = mFlowDevice.getCalibrationDate();
                            // The month is passed zero-based, matching the DatePicker convention
                            // used when the date is edited.
                            item.init(R.string.flow_device_detail_calibration_date,
                                    TECUtils.getCalibrationDateString(calibrationDate.getYear(), calibrationDate.getMonth() - 1, calibrationDate.getDay()),
                                    enabled);
                            return item;
                        }
                    }
                    break;

            } // switch
            // Reached only when the section has no matching row case, so an unexpected index fails
            // loudly instead of returning an empty view.
            throw new IllegalArgumentException("Unknown section:" + section + " row:" + row);
        }
    }

    /**
     * The single device being edited, resolved in onCreate and shared by all lifecycle methods,
     * dialog callbacks and the list implementation.
     */
    private DETFlowDevice mFlowDevice;
    private View mRootView;
    private SectionedListAdapter mListAdapter;

    /**
     * The constant's name is the bundle key for both the fragment arguments and the saved instance
     * state.
     */
    private enum ArgumentKey {
        LABEL
    }

    /**
     * Fetched when the fragment is constructed. It supplies device lookup, creation, removal,
     * label validation, the model list and saving.
     */
    private final DETSettingsManager mSettingsManager = DET.getSettingsManager();

    private enum Section {
        FLOW_DEVICE
    }

    /**
     * Each ordinal is a row index. CALIBRATION_DATE must stay last so that getSectionRowCount can
     * hide it by dropping the final row.
     */
    private enum FlowDeviceRow {
        LABEL,
        MODEL,
        SERIAL_NUMBER,
        CUSTOM_CALIBRATION,
        CALIBRATION_DATE,
    }
}
