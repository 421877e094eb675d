/*
 * Shows a sectioned list with one editable export-name row above a RecyclerView of the project's
 * tests, lets the user choose tests, and shares an exported file through a chooser. onAttach takes
 * the ProjectProvider from the host activity; onCreateView reads the project from it, seeds the
 * export name with the project ID and builds both adapters. mExportName is shared by the name row,
 * the rename dialog and the share action. Sharing collects the checked tests from the
 * MultiChoiceHelper, asks the project manager to export them and passes the resulting file to
 * other apps as a FileProvider URI. A rename is validated first, and a rejected name reopens the
 * dialog holding the same text.
 */
package com.draletor.autotest;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETProjectView;
import com.draletor.lib.det.DETTestInfo;
import com.draletor.lib.det.types.ValidationResult;
import com.draletor.lib.std.VectorDETTestInfo;
import com.draletor.lib.std.VectorString;
import com.draletor.teccommon.BaseSectionedList;
import com.draletor.teccommon.MultiChoiceHelper;
import com.draletor.teccommon.SectionedListAdapter;
import com.draletor.teccommon.SectionedListFragment;
import com.draletor.teccommon.TECUiUtils;
import com.draletor.teccommon.TECUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Provides UI to export project data
 *
 * This fragment requires an activity that implements the ProjectProvider interface.
 */
public class ProjectExportFragment extends SectionedListFragment {

    /**
     * Set in onAttach and read in onCreateView, so the fragment must be attached to a
     * ProjectProvider before its view is built.
     */
    private ProjectProvider mProjectProvider;
    private SectionedListAdapter mListAdapter;
    private DETProjectView mProject;
    /**
     * Starts as the project ID and is replaced only after validation passes; it is shown in the
     * name row and used as both the export name and the share subject.
     */
    private String mExportName;
    /**
     * Created in onCreateView; onShare reads the user's test selection from it.
     */
    private TestItemAdapter mTestItemAdapter;

    /**
     * Stays null until the options menu is inflated, which is why onResume checks it before use.
     */
    private MenuItem mShareExportItem;

    public ProjectExportFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement ProjectProvider fails here, and the rethrown
            // exception names the offending context.
            mProjectProvider = (ProjectProvider) context;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ProjectProvider");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked and the share action never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on onAttach having set mProjectProvider; the project ID becomes the default
        // export name.
        mProject = mProjectProvider.getProject();
        mExportName = mProject.getProjectId();

        View view = inflater.inflate(R.layout.fragment_project_export, container, false);

        // SectionedListImpl renders mExportName, so the name has to be assigned before this
        // adapter is built.
        mListAdapter = new SectionedListAdapter(new SectionedListImpl());
        setListAdapter(mListAdapter);

        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.test_list);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), layoutManager.getOrientation()));

        // The adapter's constructor also pre-checks every test that has a positive timestamp.
        recyclerView.setAdapter(mTestItemAdapter = new TestItemAdapter(getActivity(), mProject.getTestList()));

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_project_export, menu);
        // Kept so that onResume can enable the share action again later.
        mShareExportItem = menu.findItem(R.id.action_share);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mShareExportItem != null) {
            // Enables the share action again on each resume once the menu exists.
            mShareExportItem.setEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items other than share go to the superclass so that other handlers can process
        // them.
        switch (item.getItemId()) {
            case R.id.action_share:
                onShare();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Exports the checked tests under the current export name and opens a share chooser for the
     * resulting file.
     */
    private void onShare() {
        // Build list of test IDs to export
        List<TestItem> testItems = mTestItemAdapter.getSelectedTestItems();
        VectorString testIds = new VectorString();
        for (TestItem testItem: testItems) {
            // IDs are pushed in adapter order, which is sorted by test ID.
            testIds.push_back(testItem.testId);
        }

        // Create the export file
        String filePath = DET.getProjectManager().exportProject(mProject.getProjectId(), testIds, mExportName);
        // An empty path is treated as a failed export: no intent is started and nothing is shown
        // to the user.
        if (!filePath.isEmpty()) {
            File zipFile = new File(filePath);

            // The read-URI grant lets the receiving app open the content URI, and the authority
            // must match the FileProvider the app declares, otherwise getUriForFile throws.
            Intent shareIntent = new Intent(Intent.ACTION_SEND)
                .setType("text/xml")
                .putExtra(Intent.EXTRA_SUBJECT, mExportName)
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), "com.draletor.autotest.fileprovider", zipFile))
                .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A chooser is shown so the user picks the target app each time instead of a
            // remembered default.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.project_detail_share_title)));
        }
    }

    private void onEditExportName() {
        editExportName(mExportName);
    }

    /**
     * Takes the text to prefill rather than reading mExportName, so a retry after a failed
     * validation reopens with the rejected input and the user can correct it.
     */
    private void editExportName(String defaultExportName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.view_edit_item_id, null);
        final EditText exportNameEditText = (EditText) dialogView.findViewById(R.id.item_id);
        exportNameEditText.setText(defaultExportName);
        exportNameEditText.setHint(R.string.project_export_edit_export_name_placeholder);
        // Places the cursor at the end of the prefilled text.
        exportNameEditText.setSelection(defaultExportName.length());

        builder.setTitle(R.string.project_export_edit_export_name_title)
            .setView(dialogView)
            .setPositiveButton(R.string.teccommon_dialog_ok_button_text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // The text is read only when OK is pressed; cancel just dismisses the dialog
                    // and leaves mExportName unchanged.
                    final String exportName = exportNameEditText.getText().toString();

                    // An invalid name shows an error whose OK reopens this editor with the same
                    // text, and a valid name runs the second handler.
                    validateExportName(
                        exportName,
                        new Runnable() {
                            @Override
                            public void run() {
                                editExportName(exportName);
                            }
                        },
                        new Runnable() {
                            @Override
                            public void run() {
                                mExportName = exportName;
                                // Refreshing the sectioned list rebinds the name row so its
                                // sub-label shows the new name.
                                mListAdapter.notifyDataSetChanged();
                            }
                        }
                    );
                }
            })
            .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, null)
            .setCancelable(false);

        TECUiUtils.addKeyHandlers(builder.show());
    }

    /**
     * Runs okHandler at once when the name passes, otherwise shows an error dialog whose OK runs
     * retryHandler; either handler may be null.
     */
    private void validateExportName(String exportName, Runnable retryHandler, Runnable okHandler) {
        String message = null;

        // Only INVALID and EMPTY produce a message; any other result falls through with message
        // null and counts as success.
        switch (DET.getProjectManager().validateProjectExportName(exportName)) {
            case VALIDATIONRESULT_INVALID:
                message = getString(R.string.project_export_message_invalid_export_name);
                break;

            case VALIDATIONRESULT_EMPTY:
                message = getString(R.string.project_export_message_empty_export_name);
                break;
        }

        if (message == null) {
            // Successful validation
            if (okHandler != null) {
                okHandler.run();
            }
        }
        else {
            // Cancelling this error dialog drops the edit entirely, so mExportName keeps its
            // previous value.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.project_export_edit_export_name_title)
                .setMessage(message)
                .setPositiveButton(R.string.teccommon_dialog_ok_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (retryHandler != null) {
                            retryHandler.run();
                        }
                    }
                })
                .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, null)
                .setCancelable(false);

            TECUiUtils.addKeyHandlers(builder.show());
        }
    }

    @Override
    public void onListItemClick(ListView listView, View view, int section, int row, long id) {
        // Section and row indices are enum ordinals, e.g. section 0, row 0 is PROJECT/EXPORT_NAME;
        // only that row reacts, because test rows live in the RecyclerView, not in this list.
        switch (Section.values()[section]) {
            case PROJECT:
                switch (ProjectRow.values()[row]) {
                    case EXPORT_NAME:
                        onEditExportName();
                        break;
                }
                break;
        }
    }

    /**
     * Declaration order defines section indices; TESTS contributes only a header in this list,
     * since it has zero rows here.
     */
    private enum Section {
        PROJECT,
        TESTS
    }

    private enum ProjectRow {
        EXPORT_NAME
    }

    private class SectionedListImpl extends BaseSectionedList {
        /**
         * Computed once per instance from the enum, so adding a Section value changes the count
         * automatically.
         */
        private final int SECTION_COUNT = Section.values().length;

        @Override
        public int getSectionCount() {
            return SECTION_COUNT;
        }

        @Override
        public String getSectionHeaderTitle(int section) {
            // Indices outside 0 to SECTION_COUNT - 1 get a null header.
            if (section >= 0 && section < SECTION_COUNT) {
                switch (Section.values()[section]) {
                    case PROJECT:
                        return ProjectExportFragment.this.getContext().getString(R.string.project_export_project_header);

                    case TESTS:
                        return ProjectExportFragment.this.getContext().getString(R.string.project_export_tests_header);
                }
            }

            return null;
        }

        @Override
        public int getSectionRowCount(int section) {
            // TESTS falls through to 0, so with PROJECT at index 0 and TESTS at 1, section 1 has
            // no rows and section 0 has one.
            if (section >= 0 && section < SECTION_COUNT) {
                switch (Section.values()[section]) {
                    case PROJECT:
                        return ProjectRow.values().length;
                }
            }

            return 0;
        }

        @Override
        public View createSectionRowView(ViewGroup parent, int section, int row) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            // Indices are used without a range check here, so a bad section or row index raises an
            // array index exception before reaching the IllegalArgumentException below.
            switch (Section.values()[section]) {
                case PROJECT:
                    switch (ProjectRow.values()[row]) {
                        case EXPORT_NAME: {
                            // The sub-label reflects mExportName at bind time, which is why a
                            // rename triggers notifyDataSetChanged.
                            View view = inflater.inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);

                            ((TextView)view.findViewById(R.id.label)).setText(R.string.project_export_name_label);
                            ((TextView)view.findViewById(R.id.sub_label)).setText(mExportName);

                            return view;
                        }
                    }
            }

            throw new IllegalArgumentException("Unknown section:" + section + " row:" + row);
        }
    }

    /**
     * Container for storing data about a test (used by tests RecyclerView).
     */
    private class TestItem {
        /**
         * Values are copied out of the DETTestInfo when the item is built, so later changes to
         * that object are not reflected.
         */
        private final String testId;
        private final String testPurpose;
        /**
         * A value of zero or less is treated as no timestamp: the test is not preselected and its
         * timestamp label is hidden.
         */
        private final int testTimestamp;

        TestItem(DETTestInfo testInfo) {
            this.testId = testInfo.getTestId();
            this.testPurpose = testInfo.getTestPurpose();
            this.testTimestamp = testInfo.getTestTimestamp();
        }
    }

    /**
     * Supplies the checkable test rows; selection state lives in the MultiChoiceHelper, keyed by
     * adapter position.
     */
    private class TestItemAdapter extends RecyclerView.Adapter<TestItemViewHolder> {
        private List<TestItem> mTestItems;
        private final MultiChoiceHelper mMultiChoiceHelper;

        /**
         * Create an adapter to provide access to test data.
         */
        TestItemAdapter(FragmentActivity activity, VectorDETTestInfo testInfoVector) {
            // Must run before the loop below, because check positions refer to the sorted list it
            // builds.
            setItemsImpl(testInfoVector);
            mMultiChoiceHelper = new MultiChoiceHelper((AppCompatActivity)activity, this);

            // Check tests that have a timestamp
            for (int i = 0; i < mTestItems.size(); i++) {
                if (mTestItems.get(i).testTimestamp > 0) {
                    mMultiChoiceHelper.setItemChecked(i, true, false);
                }
            }
        }

        @Override
        public int getItemCount() {
            // mTestItems is assigned in the constructor, so it is never null here.
            return mTestItems.size();
        }

        @Override
        public TestItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);

            // Show the row icon and tint it
            ImageView rowIcon = (ImageView) view.findViewById(R.id.row_icon);
            rowIcon.setVisibility(View.VISIBLE);
            // The selector drawable can change the icon's appearance with the row's state.
            rowIcon.setImageDrawable(getResources().getDrawable(R.drawable.selector_test_list_item_icon));
            // SRC_IN keeps the drawable's shape but paints it entirely in the given color.
            rowIcon.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.test_list_test_icon), PorterDuff.Mode.SRC_IN);

            return new TestItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final TestItemViewHolder holder, int position) {
            holder.bind(mTestItems.get(position), mMultiChoiceHelper, position);
        }

        /**
         * Get the available tests
         */
        private void setItemsImpl(VectorDETTestInfo testInfoVector) {
            // Get list of tests
            mTestItems = new LinkedList<>();

            // Each test in the vector becomes one TestItem; an empty vector gives an empty list.
            for (DETTestInfo testInfo: testInfoVector) {
                mTestItems.add(new TestItem(testInfo));
            }

            // Sort the list by test ID
            Collections.sort(mTestItems, new Comparator<TestItem>() {
                @Override
                public int compare(TestItem a, TestItem b) {
                    return a.testId.compareTo(b.testId);
                }
            });
        }

        /**
         * Walks every position and keeps those marked checked; SparseBooleanArray.get returns
         * false for positions never stored, so unchecked rows are skipped, and the result stays in
         * sorted order.
         */
        List<TestItem> getSelectedTestItems() {
            List<TestItem> selectedTestItems = new ArrayList<>();

            SparseBooleanArray checkedItems = mMultiChoiceHelper.getCheckedItemPositions();

            for (int i = 0; i < mTestItems.size(); i++) {
                if (checkedItems.get(i)) {
                    selectedTestItems.add(mTestItems.get(i));
                }
            }

            return selectedTestItems;
        }
    }

    /**
     * Provides row item view.
     */
    private class TestItemViewHolder extends MultiChoiceHelper.ViewHolder {
        private final TextView mTestIdView;
        private final TextView mTestPurposeView;
        private final TextView mTestTimestampView;

        TestItemViewHolder(View itemView) {
            super(itemView);
            mTestIdView = (TextView) itemView.findViewById(R.id.label);
            mTestPurposeView = (TextView) itemView.findViewById(R.id.sub_label);
            mTestTimestampView = (TextView) itemView.findViewById(R.id.sub_label2);
        }

        void bind(TestItem testItem, MultiChoiceHelper multiChoiceHelper, int position) {
            // Lets the MultiChoiceHelper base class bind selection state for this position before
            // the text fields are filled.
            super.bind(multiChoiceHelper, position);

            String testId = testItem.testId;
            // Tags the row view with its test ID.
            itemView.setTag(testId);

            mTestIdView.setText(testId);
            mTestPurposeView.setText(testItem.testPurpose);

            // Holders are recycled, so the else branch must hide the label, or a row without a
            // timestamp would keep one from a previously bound test.
            if (testItem.testTimestamp > 0) {
                mTestTimestampView.setText(TECUtils.getTimestampString(testItem.testTimestamp));
                mTestTimestampView.setVisibility(View.VISIBLE);
            }
            else {
                mTestTimestampView.setVisibility(View.GONE);
            }
        }
    }
}
