/*
 * Shows and edits the technician name, credentials and email of the test supplied by the hosting
 * activity, which must implement TestProvider. onAttach binds the provider, and onCreateView
 * fetches the test, builds a one-section list with one row per TechnicianRow and sets the activity
 * title to the test id. Tapping a row opens a text-input dialog pre-filled with the current value;
 * OK calls the matching setter and refreshes the list. Changes are saved to the test when the
 * fragment pauses.
 */
package com.draletor.autotest;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.draletor.lib.det.DETTestView;
import com.draletor.teccommon.BaseSectionedList;
import com.draletor.teccommon.DialogBuilders;
import com.draletor.teccommon.SectionedListAdapter;
import com.draletor.teccommon.SectionedListFragment;

public class TechnicianDetailFragment extends SectionedListFragment {

  public static final String NAME = TechnicianDetailFragment.class.getName();

  private enum Section {
    TECHNICIAN
  }

  /**
   * The order of these constants fixes both the row order and the mapping from the clicked row
   * index to the field being edited.
   */
  private enum TechnicianRow {
    NAME,
    CREDENTIALS,
    EMAIL
  }

  private TestProvider mTestProvider;

  private DETTestView mTest;

  private SectionedListAdapter mListAdapter;

  /**
   * The hosting context must implement TestProvider; otherwise the cast failure is rethrown with a
   * message naming that context.
   */
  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);

    try {
      mTestProvider = (TestProvider)context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement TestProvider");
    }
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {

    // The test is fetched from the provider bound in onAttach, and it is fetched again each time
    // the view is rebuilt.
    mTest = mTestProvider.getTest();

    // Uses the list view supplied by SectionedListFragment instead of inflating a separate layout.
    final View view = super.onCreateView(inflater, container, savedInstanceState);

    mListAdapter = new SectionedListAdapter(new SectionedListImpl());
    setListAdapter(mListAdapter);

    getActivity().setTitle(mTest.getTestId());

    return view;
  }

  /**
   * Saves edits made through the dialogs whenever the fragment leaves the foreground.
   */
  @Override
  public void onPause() {
    super.onPause();
    mTest.save();
  }

  @Override
  public void onListItemClick(final ListView l, final View v, final int section, final int row,
      final long id) {
    switch (Section.values()[section]) {

      case TECHNICIAN:
        // The row index is mapped to TechnicianRow by position, in the same order that
        // createSectionRowView uses.
        switch (TechnicianRow.values()[row]) {
          case NAME:
            new DialogBuilders.StringInputBuilder(getContext())
              .setTitle(R.string.technician_detail_name_dialog_title)
              .setHint(R.string.technician_detail_name_dialog_hint)
              .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
              .setValue(mTest.getTechnicianName())
              .setOnOkListener(new DialogBuilders.OnOkListener<String>() {
                @Override
                public void onOk(final String newValue) {
                  mTest.setTechnicianName(newValue);
                  mListAdapter.notifyDataSetChanged();
                }
              }).show();
            break;

          case CREDENTIALS:
            // Credentials are entered in a multi-line field with sentence capitalisation, unlike
            // the single-line name and email fields.
            new DialogBuilders.StringInputBuilder(getContext())
              .setTitle(R.string.technician_detail_credentials_dialog_title)
              .setHint(R.string.technician_detail_credentials_label)
              .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
              .setMultiLine(true)
              .setValue(mTest.getTechnicianCredentials())
              .setOnOkListener(new DialogBuilders.OnOkListener<String>() {
                @Override
                public void onOk(final String newValue) {
                  mTest.setTechnicianCredentials(newValue);
                  mListAdapter.notifyDataSetChanged();
                }
              }).show();
              break;

          case EMAIL:
            new DialogBuilders.StringInputBuilder(getContext())
              .setTitle(R.string.technician_detail_email_dialog_title)
              .setHint(R.string.technician_detail_email_dialog_hint)
              .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
              .setValue(mTest.getTechnicianEmail())
              .setOnOkListener(new DialogBuilders.OnOkListener<String>() {
                @Override
                public void onOk(final String newValue) {
                  mTest.setTechnicianEmail(newValue);
                  mListAdapter.notifyDataSetChanged();
                }
              }).show();
            break;

        } // TechnicianRow
        break;

    } // Section
  }

  /**
   * List model with one section that has exactly three rows, one per TechnicianRow value.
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
        case TECHNICIAN:
          return getContext().getString(R.string.technician_detail_technician_header);
      }
      return null;
    }

    @Override
    public int getSectionRowCount(final int section) {
      switch (Section.values()[section]) {
        case TECHNICIAN:
          return TechnicianRow.values().length;
      }
      return 0;
    }

    @Override
    public View createSectionRowView(final ViewGroup parent, final int section, final int row) {
      final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

      switch (Section.values()[section]) {

        case TECHNICIAN:
          // Each row shows a fixed label resource and the test's current value for that field,
          // read fresh whenever the row view is created.
          switch (TechnicianRow.values()[row]) {
            case NAME:
              View view = inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
              ((TextView)view.findViewById(R.id.label)).setText(R.string.technician_detail_name_label);
              ((TextView)view.findViewById(R.id.sub_label)).setText(mTest.getTechnicianName());
              return view;

            case CREDENTIALS:
              view = inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
              ((TextView)view.findViewById(R.id.label)).setText(R.string.technician_detail_credentials_label);
              ((TextView)view.findViewById(R.id.sub_label)).setText(mTest.getTechnicianCredentials());
              return view;

            case EMAIL:
              view = inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);
              ((TextView)view.findViewById(R.id.label)).setText(R.string.technician_detail_email_label);
              ((TextView)view.findViewById(R.id.sub_label)).setText(mTest.getTechnicianEmail());
              return view;
          }
          break; // TECHNICIAN
      }
      throw new IllegalArgumentException("Unknown section:" + section + " row:" + row);
    }
  }
}
