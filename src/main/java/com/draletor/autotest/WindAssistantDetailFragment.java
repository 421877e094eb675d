/*
 * An Android settings screen that shows four wind assistant settings as rows in one list section
 * and lets the user edit each one in a dialog. Row views read their values from the shared DET
 * settings manager each time they are built. A confirmed dialog writes the new value to the
 * manager, then tells the adapter to refresh so the changed row is rebuilt. Edits stay in the
 * manager until onPause calls save. The ordinals of the Section and WindAssistantRow enums are the
 * list's section and row indexes.
 */
package com.draletor.autotest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.draletor.lib.DETNativeWrapper;
import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETSettingsManager;
import com.draletor.lib.det.types.WindAssistant;
import com.draletor.teccommon.BaseSectionedList;
import com.draletor.teccommon.DialogBuilders;
import com.draletor.teccommon.LabelSubLabelItem;
import com.draletor.teccommon.SectionedListAdapter;
import com.draletor.teccommon.SectionedListFragment;

public class WindAssistantDetailFragment extends SectionedListFragment {
    /**
     * Holds the fully qualified name of this class as a fixed string.
     */
    public static final String NAME = "com.draletor.autotest.WindAssistantDetailFragment";

    /**
     * Taken once when the fragment is constructed. The row views read from it and the dialog
     * listeners write to it, so both always work on the same settings.
     */
    private final DETSettingsManager mSettingsManager = DET.getSettingsManager();
    /**
     * Stays null until onCreateView runs. The OK listeners call notifyDataSetChanged on it so the
     * list re-reads the values that were just changed.
     */
    private SectionedListAdapter mListAdapter;

    public static WindAssistantDetailFragment newInstance() {
        return new WindAssistantDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The parent builds the view first. The adapter is attached only after that, because
        // setListAdapter needs the list that was created here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter gets its structure and row views from SectionedListImpl, which reads current
        // settings instead of cached copies.
        mListAdapter = new SectionedListAdapter(new SectionedListImpl());
        setListAdapter(mListAdapter);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists every change made through the dialogs while the screen was visible. A change
        // that is set but never saved exists only in the manager.
        mSettingsManager.save();
    }

    @Override
    public void onListItemClick(ListView l, View v, int section, int row, long id) {
        Context ctx = getContext();
        // The section index is turned back into its enum by ordinal. An index outside the enum's
        // range throws before any case is chosen.
        switch (Section.values()[section]) {
            case WIND_ASSISTANT:
                switch (WindAssistantRow.values()[row]) {
                    case WIND_ASSISTANT: {
                        // Offers every WindAssistant constant, with the current setting
                        // preselected. Items are labelled through the same helper the row uses, so
                        // the dialog and the row show the same text.
                        new DialogBuilders.SelectionBuilder<>(ctx, WindAssistant.values())
                                .setTitle(R.string.wind_assistant_wind_assistant_dialog_title)
                                .setSelectedItem(mSettingsManager.getEnvelopeWindAssistant())
                                .setItemTextHelper(new DialogBuilders.ItemTextHelper<WindAssistant>() {
                                    @Override
                                    public CharSequence toItemText(WindAssistant item) {
                                        return DETUiHelpers.getWindAssistantSettingsValueText(item);
                                    }
                                })
                                .setOnOkListener(new DialogBuilders.OnOkListener<WindAssistant>() {
                                    @Override
                                    public void onOk(WindAssistant newValue) {
                                        mSettingsManager.setEnvelopeWindAssistant(newValue);
                                        // The setter runs before the refresh, so the rebuilt row
                                        // shows the new value.
                                        mListAdapter.notifyDataSetChanged();
                                    }
                                }).show();
                        break;
                    }
                    case TIME_AVERAGE_PERIOD: {
                        // The native range is used twice: once to bound the input, and once as the
                        // arguments to the message, so the text shows the same limits the check
                        // enforces.
                        new DialogBuilders.IntegerInputBuilder(ctx)
                                .setMinMax(DETNativeWrapper.getTIME_AVERAGE_PERIOD_MIN(), DETNativeWrapper.getTIME_AVERAGE_PERIOD_MAX())
                                .setTitle(R.string.wind_assistant_time_average_period_dialog_title)
                                .setMessage(getString(R.string.wind_assistant_time_average_period_dialog_message_format, DETNativeWrapper.getTIME_AVERAGE_PERIOD_MIN(), DETNativeWrapper.getTIME_AVERAGE_PERIOD_MAX()))
                                .setValue(mSettingsManager.getEnvelopeWindAssistantTimeAveragePeriod())
                                .setDefault(DETNativeWrapper.getDEFAULT_ENVELOPE_WIND_ASSISTANT_TIME_AVERAGE_PERIOD())
                                .setOnOkListener(new DialogBuilders.OnOkListener<Integer>() {
                                    @Override
                                    public void onOk(Integer newValue) {
                                        mSettingsManager.setEnvelopeWindAssistantTimeAveragePeriod(newValue);
                                        mListAdapter.notifyDataSetChanged();
                                    }
                                }).show();
                        break;
                    }
                    case FAN_ADJUST_RATE: {
                        // Like the integer dialog, but the native precision limits how many
                        // fractional digits may be typed.
                        new DialogBuilders.FloatInputBuilder(ctx)
                                .setMinMax(DETNativeWrapper.getFAN_ADJUST_RATE_MIN(), DETNativeWrapper.getFAN_ADJUST_RATE_MAX())
                                .setFractionalDigits(DETNativeWrapper.getFAN_ADJUST_RATE_PRECISION())
                                .setTitle(R.string.wind_assistant_fan_adjust_rate_dialog_title)
                                .setMessage(getString(R.string.wind_assistant_fan_adjust_rate_dialog_message_format, DETNativeWrapper.getFAN_ADJUST_RATE_MIN(), DETNativeWrapper.getFAN_ADJUST_RATE_MAX()))
                                .setValue(mSettingsManager.getEnvelopeWindAssistantFanAdjustRate())
                                .setDefault(DETNativeWrapper.getDEFAULT_ENVELOPE_WIND_ASSISTANT_FAN_ADJUST_RATE())
                                .setOnOkListener(new DialogBuilders.OnOkListener<Float>() {
                                    @Override
                                    public void onOk(Float newValue) {
                                        mSettingsManager.setEnvelopeWindAssistantFanAdjustRate(newValue);
                                        mListAdapter.notifyDataSetChanged();
                                    }
                                }).show();
                        break;
                    }
                    case TARGET_TOLERANCE: {
                        // Same pattern as the fan adjust rate, using the target tolerance range,
                        // precision and default.
                        new DialogBuilders.FloatInputBuilder(ctx)
                                .setMinMax(DETNativeWrapper.getTARGET_TOLERANCE_MIN(), DETNativeWrapper.getTARGET_TOLERANCE_MAX())
                                .setFractionalDigits(DETNativeWrapper.getTARGET_TOLERANCE_PRECISION())
                                .setTitle(R.string.wind_assistant_target_tolerance_dialog_title)
                                .setMessage(getString(R.string.wind_assistant_target_tolerance_dialog_message_format, DETNativeWrapper.getTARGET_TOLERANCE_MIN(), DETNativeWrapper.getTARGET_TOLERANCE_MAX()))
                                .setValue(mSettingsManager.getEnvelopeWindAssistantTargetTolerance())
                                .setDefault(DETNativeWrapper.getDEFAULT_ENVELOPE_WIND_ASSISTANT_TARGET_TOLERANCE())
                                .setOnOkListener(new DialogBuilders.OnOkListener<Float>() {
                                    @Override
                                    public void onOk(Float newValue) {
                                        mSettingsManager.setEnvelopeWindAssistantTargetTolerance(newValue);
                                        mListAdapter.notifyDataSetChanged();
                                    }
                                }).show();
                        break;
                    }
                }
                break;
            // Section has one constant, so only an index that maps to a future section lands here,
            // and a click there does nothing.
            default:
                break;
        }
    }

    private class SectionedListImpl extends BaseSectionedList {
        /**
         * Computed once per instance from the enum length, so adding a Section constant changes
         * the count with no further edits here.
         */
        private final int SECTION_COUNT = Section.values().length;

        @Override
        public int getSectionCount() {
            return SECTION_COUNT;
        }

        @Override
        public String getSectionHeaderTitle(int section) {
            // A section without a case gets a null header title.
            switch (Section.values()[section]) {
                case WIND_ASSISTANT:
                    return getContext().getString(R.string.wind_assistant_wind_assistant_header);
                default:
                    return null;
            }
        }

        @Override
        public int getSectionRowCount(int section) {
            switch (Section.values()[section]) {
                case WIND_ASSISTANT:
                    // One row per WindAssistantRow constant, in declaration order; for example,
                    // four constants give rows 0 to 3.
                    return WindAssistantRow.values().length;
                default:
                    return 0;
            }
        }

        @Override
        public View createSectionRowView(ViewGroup parent, int section, int row) {
            // Uses the parent's context, so the inflated items match the list's theme.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (Section.values()[section]) {
                case WIND_ASSISTANT:
                    switch (WindAssistantRow.values()[row]) {
                        case WIND_ASSISTANT: {
                            // A new item view is inflated on every call. The label is a fixed
                            // string and the sub-label is the formatted current value.
                            LabelSubLabelItem view = (LabelSubLabelItem)
                                    inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
                            view.init(R.string.wind_assistant_wind_assistant_label, DETUiHelpers.getWindAssistantSettingsValueText(mSettingsManager.getEnvelopeWindAssistant()));
                            return view;
                        }
                        case TIME_AVERAGE_PERIOD: {
                            LabelSubLabelItem view = (LabelSubLabelItem)
                                    inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
                            int timeAveragePeriod = mSettingsManager.getEnvelopeWindAssistantTimeAveragePeriod();
                            // The value does two jobs here. It picks the plural form and it is the
                            // format argument, so a value of 1 and a value of 30 can read
                            // differently.
                            view.init(R.string.wind_assistant_time_average_period_label, getResources().getQuantityString(R.plurals.wind_assistant_time_average_period_format, timeAveragePeriod, timeAveragePeriod));
                            return view;
                        }
                        case FAN_ADJUST_RATE: {
                            LabelSubLabelItem view = (LabelSubLabelItem)
                                    inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
                            // The float from the manager is handed straight to the format
                            // resource. How many digits appear is decided by the format, not by
                            // the input precision.
                            view.init(R.string.wind_assistant_fan_adjust_rate_label, getString(R.string.label_auto_test_fan_adjust_rate_format, mSettingsManager.getEnvelopeWindAssistantFanAdjustRate()));
                            return view;
                        }
                        case TARGET_TOLERANCE: {
                            LabelSubLabelItem view = (LabelSubLabelItem)
                                    inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
                            view.init(R.string.wind_assistant_target_tolerance_label, getString(R.string.label_auto_test_target_tolerance_format, mSettingsManager.getEnvelopeWindAssistantTargetTolerance()));
                            return view;
                        }
                    }
            }
            // Java needs a result after the switches. Any section and row pair that has no case,
            // such as a future enum constant, ends here.
            throw new IllegalArgumentException("Unknown section:" + section + " row:" + row);
        }
    }

    /**
     * Each constant's ordinal is a section index. A new constant needs matching cases in the
     * header, row count, view creation and click handling.
     */
    private enum Section {
        WIND_ASSISTANT
    }

    /**
     * Declaration order is display order. The click switch and the view switch both decode the
     * same row index by ordinal, so reordering these constants moves both together.
     */
    private enum WindAssistantRow {
        WIND_ASSISTANT,
        TIME_AVERAGE_PERIOD,
        FAN_ADJUST_RATE,
        TARGET_TOLERANCE
    }
}
