/*
 * Lets the user view and edit the target pressures of one test purpose, looked up in the settings
 * by a label taken from saved state or fragment arguments. The pressures are copied into an
 * Integer array sized TARGET_COUNT_MAX, in which null marks an empty slot, and the list shows one
 * row per slot. Rows can be edited only in custom mode. The two radio buttons switch between
 * default mode, which reloads the purpose's pressures, and custom mode, which keeps the current
 * values. The generate dialog asks the purpose to compute pressures from a chosen count and
 * highest value. When the fragment pauses, the non-null slots are written back and the settings
 * are saved.
 */
package com.draletor.autotest;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETSettingsManager;
import com.draletor.lib.det.DETTestPurpose;
import com.draletor.lib.det.types.TargetPressuresMode;
import com.draletor.lib.det.types.TestStandard;
import com.draletor.lib.std.VectorInt;
import com.draletor.teccommon.BaseSectionedList;
import com.draletor.teccommon.InputValidators;
import com.draletor.teccommon.SectionedListAdapter;
import com.draletor.teccommon.SectionedListFragment;
import com.draletor.teccommon.TECUiUtils;
import com.draletor.teccommon.TECUtils;

import java.util.Locale;

public class TargetPressuresDetailFragment extends SectionedListFragment {

  public static final String NAME = TargetPressuresDetailFragment.class.getName();

  /**
   * Bundle key under which the test purpose label is passed in and also saved across recreation.
   */
  private enum ArgumentKey {
    LABEL
  }

  /**
   * Count and highest-target bounds fill the generate dialog's spinners, and the pressure bounds
   * limit a single typed value; all of them are inclusive.
   */
  public static final int TARGET_COUNT_MIN = 5;
  public static final int TARGET_COUNT_MAX = 12;
  public static final int HIGHEST_TARGET_MIN = 55;
  public static final int HIGHEST_TARGET_MAX = 100;
  public static final int TARGET_PRESSURE_MIN = 1;
  public static final int TARGET_PRESSURE_MAX = 150;

  private enum Section {
    TARGET_PRESSURES
  }

  /**
   * Factory that stores the label in the arguments, where onCreate reads it when there is no saved
   * state.
   */
  public static TargetPressuresDetailFragment newInstance(final String label) {
    final TargetPressuresDetailFragment fragment = new TargetPressuresDetailFragment();
    final Bundle args = new Bundle();
    args.putString(ArgumentKey.LABEL.name(), label);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Settings manager used both to look up the purpose and to persist it in onPause.
   */
  private final DETSettingsManager mSettingsManager = DET.getSettingsManager();

  private DETTestPurpose mTestPurpose;
  /**
   * Working copy of the pressures, one element per list row, with null for an empty slot; each
   * edit changes this array and onPause copies it back to mTestPurpose.
   */
  private Integer[] mTargetPressures;

  /**
   * True only for the two multi-point envelope standards; the generate button is shown only when
   * this is true and custom mode is active.
   */
  private boolean mShowAutoGenerateButton;

  private Button mGenerateTargetsButton;

  private SectionedListAdapter mListAdapter;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    String label = "";
    // Saved state takes priority because onSaveInstanceState writes the label of the purpose
    // currently shown; if both sources are missing, the empty label is used for the lookup.
    if (savedInstanceState != null) {
      label = savedInstanceState.getString(ArgumentKey.LABEL.name(), "");
    } else {
      final Bundle args = getArguments();
      if (args != null) {
        label = args.getString(ArgumentKey.LABEL.name(), "");
      }
    }

    mTestPurpose = mSettingsManager.getTestPurposeView(label);
    // The array is allocated with TARGET_COUNT_MAX slots so the list offers that many rows; slots
    // beyond the stored pressures stay null and appear blank.
    mTargetPressures = mTestPurpose.getTargetPressures().toArray(new Integer[TARGET_COUNT_MAX ]);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {

    // Computed here rather than in onCreate, but it depends only on the purpose's standard, so it
    // gives the same result each time the view is rebuilt.
    mShowAutoGenerateButton =
      mTestPurpose.getTestStandard() == TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015
      ||
      mTestPurpose.getTestStandard() == TestStandard.TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018;

    final View rootView = inflater.inflate(R.layout.fragment_target_pressures_detail, container, false);

    final RadioButton defaultRadioButton = (RadioButton) rootView.findViewById(R.id.default_mode);
    defaultRadioButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        onDefaultSelected();
      }
    });
    final RadioButton customRadioButton = (RadioButton) rootView.findViewById(R.id.custom_mode);
    customRadioButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        onCustomSelected();
      }
    });

    mGenerateTargetsButton = (Button) rootView.findViewById(R.id.generate_targets);
    mGenerateTargetsButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        onGenerateTargets();
      }
    });

    // The initial radio state and button visibility mirror the purpose's stored mode, using the
    // same rule that the click handlers apply later.
    if (mTestPurpose.getTargetPressuresMode() == TargetPressuresMode.TARGETPRESSURESMODE_DEFAULT) {
      defaultRadioButton.setChecked(true);
      mGenerateTargetsButton.setVisibility(View.INVISIBLE);
    } else {
      customRadioButton.setChecked(true);
      mGenerateTargetsButton.setVisibility(mShowAutoGenerateButton ? View.VISIBLE : View.INVISIBLE);
    }

    mListAdapter = new SectionedListAdapter(new SectionedListImpl());
    setListAdapter(mListAdapter);

    return rootView;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Null slots are skipped, so the saved list is packed in order; for example, slots [50, null,
    // 40] are stored as [50, 40].
    VectorInt targetPressures = new VectorInt();
    for (Integer targetPressure: mTargetPressures) {
      if (targetPressure != null) {
        targetPressures.push_back(targetPressure);
      }
    }
    mTestPurpose.setTargetPressures(targetPressures);
    mSettingsManager.save();
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    // Only the label is saved, and onCreate uses it to look the purpose up again; any unsaved
    // pressure edits are written by onPause before this point.
    outState.putString(ArgumentKey.LABEL.name(), mTestPurpose.getLabel());
  }

  @Override
  public void onListItemClick(final ListView l, final View v, final int section, final int
      row, final long id) {
    switch (Section.values()[section]) {
      case TARGET_PRESSURES:
        // Rows are zero-based while the dialog text numbers targets from 1, so row 0 is shown as
        // target 1.
        final int targetNum = row + 1;
        final AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(getContext());

        // Starts with 50 pixels as a fallback, then replaces it with the theme's dialog padding
        // when that attribute resolves; the TypedArray must be recycled after it is read.
        int padding = 50;
        int[] attrs = new int[] { R.attr.dialogPreferredPadding };
        TypedArray ta = dlgBuilder.getContext().obtainStyledAttributes(attrs);
        padding = ta.getDimensionPixelOffset(0, padding);
        ta.recycle();

        final LinearLayoutCompat layout = new LinearLayoutCompat(dlgBuilder.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayoutCompat.VERTICAL);
        layout.setPadding(padding, 0, padding, 0);

        final AppCompatEditText input = new AppCompatEditText(dlgBuilder.getContext());
        input.setHint(getString(R.string.target_pressures_detail_target_pressure_dialog_hint_format,
          targetNum));
        input.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The validator enforces TARGET_PRESSURE_MIN..TARGET_PRESSURE_MAX (1 to 150), both as
        // input filters while typing and through isValid when OK is pressed.
        final InputValidators.ValidatorList valList =
          new InputValidators.ValidatorList(false, true).add(new InputValidators.MinMaxIntInputValidator(TARGET_PRESSURE_MIN, TARGET_PRESSURE_MAX));
        input.setFilters(valList.getFilters());

        // An existing value is pre-filled and the cursor is placed at its end, so typing appends
        // to the value.
        if (mTargetPressures[row] != null) {
          input.setText(String.format(Locale.getDefault(), "%d", mTargetPressures[row]));
        }
        input.setSelection(input.getText().length());
        layout.addView(input);

        // Cancel leaves the slot unchanged, and Clear sets it to null. The dialog is not
        // cancelable, so it can only be closed through one of the three buttons.
        dlgBuilder.setView(layout)
          .setTitle(getString(R.string.target_pressures_detail_target_pressure_dialog_title_format,
            targetNum))
          .setMessage(getString(R.string.target_pressures_detail_target_pressure_dialog_message_format,
            TARGET_PRESSURE_MIN, TARGET_PRESSURE_MAX))
          .setPositiveButton(R.string.teccommon_dialog_ok_button_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
              final String targText = input.getText().toString();
              // Text that is empty or out of range clears the slot instead of keeping the old
              // value; for example, entering 200 leaves this target blank.
              if (valList.isValid(targText)) {
                mTargetPressures[row] = TECUtils.parseInLocale(targText).intValue();
              } else {
                mTargetPressures[row] = null;
              }

              // The adapter is refreshed so the row shows the new value or a blank.
              mListAdapter.notifyDataSetChanged();
            }
          })
          .setNeutralButton(R.string.teccommon_dialog_cancel_button_text, null)
          .setNegativeButton(R.string.target_pressures_detail_target_pressure_dialog_clear_button_title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
              mTargetPressures[row] = null;
              mListAdapter.notifyDataSetChanged();
            }
          })
          .setCancelable(false);

        // Shows the dialog with the soft keyboard raised, so the number can be typed right away.
        TECUiUtils.addKeyHandlers(TECUiUtils.showSoftKeyboard(dlgBuilder.show()));

        break;

    }
  }

  /**
   * Switching to default mode discards the custom values: the purpose applies its defaults, and
   * the array is rebuilt from them.
   */
  private void onDefaultSelected() {
    mGenerateTargetsButton.setVisibility(View.INVISIBLE);
    mTestPurpose.applyDefaultTargetPressuresMode();
    mTargetPressures = mTestPurpose.getTargetPressures().toArray(new Integer[TARGET_COUNT_MAX ]);
    mListAdapter.notifyDataSetChanged();
  }

  /**
   * Only the mode changes; the current pressures remain. The refresh makes the rows clickable,
   * because isEnabled checks for custom mode.
   */
  private void onCustomSelected() {
    mGenerateTargetsButton.setVisibility(mShowAutoGenerateButton ? View.VISIBLE : View.INVISIBLE);
    mTestPurpose.setTargetPressuresMode(TargetPressuresMode.TARGETPRESSURESMODE_CUSTOM);
    mListAdapter.notifyDataSetChanged();
  }

  /**
   * Builds a dialog with two spinners, one for the highest target and one for the target count. It
   * shows the resulting spacing between targets live, and on OK replaces all pressures with
   * generated ones.
   */
  private void onGenerateTargets() {
    final AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(getContext());

    int padding = 50;
    int[] attrs = new int[] { R.attr.dialogPreferredPadding };
    TypedArray ta = dlgBuilder.getContext().obtainStyledAttributes(attrs);
    padding = ta.getDimensionPixelOffset(0, padding);
    ta.recycle();

    final View layout = getLayoutInflater().inflate(R.layout.generate_target_pressures_dialog, null);
    layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT));
    layout.setPadding(padding, 0, padding, 0);

    // Fills the spinner with 55..100, which is 46 entries; index 15 selects 70 as the starting
    // value.
    final Integer[] highestTargets = new Integer[HIGHEST_TARGET_MAX - HIGHEST_TARGET_MIN + 1];
    for (int i = 0; i < highestTargets.length; i++) {
      highestTargets[i] = HIGHEST_TARGET_MIN + i;
    }
    final Spinner highestTargetSpinner = (Spinner) layout.findViewById(R.id.highest_target_pressure_spinner);
    ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(getContext(), android.R.layout.simple_spinner_item, highestTargets);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    highestTargetSpinner.setAdapter(adapter);
    highestTargetSpinner.setSelection(15);

    // Fills the spinner with 5..12, which is 8 entries; index 5 selects 10 as the starting value.
    final Integer[] targetCounts = new Integer[TARGET_COUNT_MAX - TARGET_COUNT_MIN + 1];
    for (int i = 0; i < targetCounts.length; i++) {
      targetCounts[i] = TARGET_COUNT_MIN + i;
    }
    final Spinner targetCountSpinner = (Spinner) layout.findViewById(R.id.target_pressure_count_spinner);
    adapter = new ArrayAdapter<Integer>(getContext(), android.R.layout.simple_spinner_item, targetCounts);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    targetCountSpinner.setAdapter(adapter);
    targetCountSpinner.setSelection(5);

    final TextView tgtPressIntLabel = (TextView) layout.findViewById(R.id.target_pressure_interval_label);
    final TextView tgtPressIntValueLabel = (TextView) layout.findViewById(R.id.target_pressure_interval_value_label);
    int targetCount = targetCounts[targetCountSpinner.getSelectedItemPosition()];
    int highestTarget = highestTargets[highestTargetSpinner.getSelectedItemPosition()];
    // The lowest target is fixed at 10, the same value passed to generateTargetPressures on OK.
    // With the defaults, the interval is round((70 - 10) / 9) = 7.
    int lowestTarget = 10;
    updateTargetPressureInterval(tgtPressIntLabel, tgtPressIntValueLabel, targetCount, highestTarget, lowestTarget);

    // Each listener reads both spinners' current positions, so the interval stays correct
    // whichever spinner changed.
    highestTargetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        int targetCount = targetCounts[targetCountSpinner.getSelectedItemPosition()];
        int highestTarget = highestTargets[highestTargetSpinner.getSelectedItemPosition()];
        int lowestTarget = 10;
        updateTargetPressureInterval(tgtPressIntLabel, tgtPressIntValueLabel, targetCount, highestTarget, lowestTarget);
      }

      @Override
      public void onNothingSelected(final AdapterView<?> adapterView) {
      }
    });

    targetCountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        int targetCount = targetCounts[targetCountSpinner.getSelectedItemPosition()];
        int highestTarget = highestTargets[highestTargetSpinner.getSelectedItemPosition()];
        int lowestTarget = 10;
        updateTargetPressureInterval(tgtPressIntLabel, tgtPressIntValueLabel, targetCount, highestTarget, lowestTarget);
      }

      @Override
      public void onNothingSelected(final AdapterView<?> adapterView) {
      }
    });

    dlgBuilder.setView(layout)
      .setTitle(R.string.generate_target_pressures_dialog_title)
      .setPositiveButton(R.string.teccommon_dialog_ok_button_text, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
          // Generation replaces the purpose's pressures, and the array is then rebuilt from them
          // so the list shows the new set.
          mTestPurpose.generateTargetPressures(
            targetCounts[targetCountSpinner.getSelectedItemPosition()],
            highestTargets[highestTargetSpinner.getSelectedItemPosition()],
            10);
          mTargetPressures = mTestPurpose.getTargetPressures().toArray(new Integer[TARGET_COUNT_MAX]);
          mListAdapter.notifyDataSetChanged();
        }
      })
      .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, null)
      .setCancelable(false);

    TECUiUtils.addKeyHandlers(dlgBuilder.show());
  }

  /**
   * Spacing is computed as round((high - low) / (count - 1)). The count is at least 5, so the
   * divisor is never zero. For example, count 5 and high 100 give 90 / 4 = 22.5, which rounds to
   * 23.
   */
  private void updateTargetPressureInterval(final TextView textView, final TextView valueView, final int count, final int high, final int low) {
    final int interval = Math.round((high - low) / (float) (count - 1));
    // For the two multi-point standards, both labels turn red when the spacing is above 10 and use
    // the normal text color otherwise; for other standards the color is left as set by the layout.
    if (mTestPurpose.getTestStandard() == TestStandard.TESTSTANDARD_ISO_9972_MULTI_POINT_ENVELOPE_2015
          ||
        mTestPurpose.getTestStandard() == TestStandard.TESTSTANDARD_DIN_EN_ISO_9972_MULTI_POINT_ENVELOPE_2018) {
      // Ensure that the user is warned if the maximum interval is exceeded for ISO9972.
      final int textColor = (interval > 10)
        ? ContextCompat.getColor(getContext(), android.R.color.holo_red_dark)
        : ContextCompat.getColor(getContext(), android.R.color.primary_text_light);
      textView.setTextColor(textColor);
      valueView.setTextColor(textColor);
    }

    valueView.setText(String.format(Locale.getDefault(), "%d", interval));
  }

  /**
   * Adapter model with a single section whose row count equals the length of the pressure array.
   */
  private class SectionedListImpl extends BaseSectionedList {

    private final int SECTION_COUNT = Section.values().length;

    @Override
    public int getSectionCount() {
      return SECTION_COUNT;
    }

    @Override
    public String getSectionHeaderTitle(final int section) {
      switch (Section.values()[section]) {
        case TARGET_PRESSURES:
          return getContext().getString(R.string.target_pressures_detail_target_pressures_header);
      }
      return null;
    }

    @Override
    public int getSectionRowCount(final int section) {
      switch (Section.values()[section]) {
        case TARGET_PRESSURES:
          return mTargetPressures.length;
      }
      return 0;
    }

    @Override
    public View createSectionRowView(final ViewGroup parent, final int section, final int row) {
      final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

      switch (Section.values()[section]) {
        case TARGET_PRESSURES:
          final View v = inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
          final TextView label = (TextView)v.findViewById(R.id.label);
          label.setText(getString(R.string.target_pressures_detail_target_pressure_label_format, (row + 1)));
          final TextView valueLabel = (TextView)v.findViewById(R.id.sub_label);

          // A null slot is drawn with an empty value so the row stays visible but blank.
          if (mTargetPressures[row] != null) {
            valueLabel.setText(String.format(Locale.getDefault(), "%d", mTargetPressures[row]));
          } else {
            valueLabel.setText("");
          }
          return v;
      }

      throw new IllegalArgumentException("Unknown section:" + section + " row:" + row);
    }

    @Override
    public boolean isEnabled(final int section, final int row) {
      switch (Section.values()[section]) {
        case TARGET_PRESSURES:
          // Rows accept clicks only in custom mode, so in default mode the pressures are
          // display-only.
          return mTestPurpose.getTargetPressuresMode() == TargetPressuresMode.TARGETPRESSURESMODE_CUSTOM;
      }
      return super.isEnabled(section, row);
    }
  }
}
