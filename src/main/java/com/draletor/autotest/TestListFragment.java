/*
 * Shows a project's tests in a sortable list where the user can open a test, duplicate one under a
 * new ID, or select several rows and delete them after a confirmation. The host activity must
 * implement both ProjectNavigationListener and ProjectProvider. onCreateView takes the project
 * from the provider and builds TestItemAdapter from its test list. The adapter copies each
 * DETTestInfo into a TestItem snapshot and sorts the copies with the current SortType comparator;
 * onResume and a successful duplicate rebuild that copy. Deletions remove rows from the adapter
 * and tests from the project together, and updateEmptyView switches between the list and an empty
 * placeholder.
 */
package com.draletor.autotest;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletor.lib.det.DETProjectView;
import com.draletor.lib.det.DETTestInfo;
import com.draletor.lib.det.types.ValidationResult;
import com.draletor.lib.std.VectorDETTestInfo;
import com.draletor.teccommon.MultiChoiceHelper;
import com.draletor.teccommon.TECUiUtils;
import com.draletor.teccommon.TECUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class TestListFragment extends Fragment {
    public static final String NAME = TestListFragment.class.getName();

    private TestItemAdapter mTestItemAdapter;
    /**
     * Starting value of the sort cycle; onSortClicked steps by ordinal, so from here the order
     * goes LABEL_DESCENDING, DATE_DESCENDING, DATE_ASCENDING and back to LABEL_ASCENDING.
     */
    private SortType mSortType = SortType.LABEL_ASCENDING;

    private ProjectNavigationListener mNavigationListener;
    private ProjectProvider mProjectProvider;
    /**
     * Set in onCreateView, so onResume, the delete dialog and the duplicate flow all depend on the
     * view having been created first.
     */
    private DETProjectView mProject;

    /**
     * Kept so updateEmptyView can find both the list and the empty placeholder inside the
     * fragment's own layout.
     */
    private View mRootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This makes sure that the container activity has implemented
        // the callback interface.
        try {
            mNavigationListener = (ProjectNavigationListener) context;
        } catch (ClassCastException e) {
            // The rethrown exception replaces the bare cast failure with a message naming the host
            // context and the interface it lacks.
            throw new ClassCastException(context.toString()
                    + " must implement ProjectNavigationListener");
        }

        try {
            mProjectProvider = (ProjectProvider) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ProjectProvider");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called, so the sort action would
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
            Bundle savedInstanceState) {
        // The project is fetched again each time the view is recreated, so the provider must
        // already hold one when the view is built.
        mProject = mProjectProvider.getProject();

        mRootView = inflater.inflate(R.layout.fragment_test_list, parent, false);
        // In this layout the RecyclerView uses android.R.id.content as its ID; updateEmptyView
        // toggles that same ID.
        RecyclerView recyclerView = mRootView.findViewById(android.R.id.content);
        recyclerView.setHasFixedSize(true);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(itemDecoration);

        final VectorDETTestInfo testList = mProject.getTestList();
        // The adapter is stored in a field in the same expression because the menu, resume, delete
        // and duplicate paths all reach it through mTestItemAdapter.
        recyclerView.setAdapter(
                mTestItemAdapter = new TestItemAdapter(getActivity(), testList, mSortType.getComparator()));

        // Must come after the adapter is assigned, since updateEmptyView reads its item count.
        updateEmptyView();
        return mRootView;
    }

    /**
     * Keeps exactly one of the two views visible: with 0 items the list is GONE and the
     * placeholder VISIBLE, with 1 or more it is the reverse.
     */
    private void updateEmptyView() {
        View content = mRootView.findViewById(android.R.id.content);
        View emptyList = mRootView.findViewById(android.R.id.empty);

        if (mTestItemAdapter.getItemCount() > 0) {
            emptyList.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
            emptyList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The floating button belongs to the activity's layout, so it is looked up through
        // getActivity once the activity exists; TestsModeListener hides and shows the same button.
        FloatingActionButton fab = getActivity().findViewById(R.id.fab_test_list);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCreateTest();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The icon comes from mSortType, so a rebuilt menu shows the order currently in use.
        menu.add(Menu.NONE, R.id.action_sort, Menu.NONE, R.string.action_sort)
                .setIcon(mSortType.getIcon())
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the snapshot list from the project so tests created or edited on another screen
        // appear, sorted by the current comparator.
        mTestItemAdapter.setItems(mProject.getTestList());
        updateEmptyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_sort:
                onSortClicked(item);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Advances to the next SortType and wraps at the end: from LABEL_DESCENDING (ordinal 3), (3 +
     * 1) % 4 = 0 gives DATE_DESCENDING.
     */
    private void onSortClicked(MenuItem item) {
        SortType[] sortTypes = SortType.values();
        mSortType = sortTypes[(mSortType.ordinal() + 1) % sortTypes.length];
        mTestItemAdapter.updateSort(mSortType.getComparator());
        // The clicked item's icon is changed in place, so the menu does not need to be rebuilt.
        item.setIcon(mSortType.getIcon());
    }

    private void onDeleteClicked(final ActionMode actionMode,
    		final SparseBooleanArray checkedItemPositions) {
        // Counts checked positions within the current item range only, to choose the confirmation
        // text; the count is passed twice, once to pick the plural form and once as the format
        // argument.
        int itemsToDelete = 0;
        for (int i = 0; i < mTestItemAdapter.getItemCount(); i++) {
        	if (checkedItemPositions.get(i)) {
                itemsToDelete++;
        	}
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final Resources resources = getResources();
        builder.setMessage(resources
                .getQuantityString(R.plurals.test_list_multiple_delete_confirmation, itemsToDelete, itemsToDelete))
                .setPositiveButton(R.string.teccommon_dialog_ok_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ending the action mode first runs onDestroyActionMode, which shows the
                        // floating button again and rebinds rows so their duplicate icons return.
                        actionMode.finish();

                        int deletedCount = 0;
                        // SparseBooleanArray keys are in ascending order, so walking from the last
                        // key removes higher positions first. With rows 1 and 3 checked, removing
                        // 3 and then 1 keeps 1 pointing at the right row; removing 1 first would
                        // shift row 3 to position 2.
                        for (int i = checkedItemPositions.size() - 1; i >= 0; i--) {
                        	final int itemPosition = checkedItemPositions.keyAt(i);
                        	// The array can hold entries whose value is false, so each key's value
                        	// is checked before deleting.
                        	if (checkedItemPositions.get(itemPosition)) {
                                TestItem item = mTestItemAdapter.deleteItem(itemPosition);
                                // The project deletion uses the ID of the row just removed, so the
                                // adapter and the project lose the same test.
                                mProject.deleteTest(item.testId);
                                deletedCount++;
                        	}
                        }

                        // Reports how many rows the loop actually removed.
                        Toast.makeText(getContext(), resources.getQuantityString(
                                R.plurals.test_list_multiple_deleted_notification, deletedCount, deletedCount),
                                Toast.LENGTH_SHORT).show();

                        // The deletion may have emptied the list, so the placeholder may need to
                        // show.
                        updateEmptyView();
                    }
                })
                .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, null)
                .setCancelable(false);
        TECUiUtils.addKeyHandlers(builder.show());
    }

    private void onCreateTest() {
        mNavigationListener.onCreateTest();
    }

    private void onOpenTest(String testId) {
        mNavigationListener.onTestSelected(testId);
    }

    private void onDuplicateTest(String srcTestId) {
        // The entry dialog opens with the source ID as its text, ready for the user to edit into a
        // new ID.
        duplicateTest(srcTestId, /* dstTestId */srcTestId);
    }

    /**
     * Shows the ID entry dialog. The error path also calls it with the rejected text, so the user
     * can correct that text rather than start over.
     */
    private void duplicateTest(final String srcTestId, String initialDstTestId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        View editItemIdView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_edit_item_id, /* root */null);
        final EditText testIdEditText = editItemIdView.findViewById(R.id.item_id);
        testIdEditText.setText(initialDstTestId);
        testIdEditText.setHint(R.string.test_list_duplicate_test_placeholder);
        // Puts the cursor after the prefilled ID.
        testIdEditText.setSelection(initialDstTestId.length());

        builder.setTitle(R.string.test_list_duplicate_test_title)
                .setView(editItemIdView)
                .setPositiveButton(R.string.teccommon_dialog_ok_button_text, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The ID is read when OK is pressed; validation and the duplication run
                        // after that.
                        String dstTestId = testIdEditText.getText().toString();
                        validateTestIdAndDuplicate(srcTestId, dstTestId);
                    }
                })
                .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, null)
                .setCancelable(false);
        TECUiUtils.addKeyHandlers(builder.show());
    }

    private void validateTestIdAndDuplicate(final String srcTestId, final String dstTestId) {
        String errorMessage = null;
        final ValidationResult validationResult = mProject.validateTestId(dstTestId, /* retainID */"");
        // Three results map to their own error messages; any other ValidationResult leaves
        // errorMessage null and counts as acceptable.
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

            default:
                errorMessage = null;
                break;
        }

        if (errorMessage == null) {
            // After the project copies the test, the adapter is rebuilt from the project so the
            // new test appears in its sorted place.
            mProject.duplicateTest(srcTestId, dstTestId);
            mTestItemAdapter.setItems(mProject.getTestList());
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.test_detail_edit_test_id_title)
                    .setMessage(errorMessage)
                    .setPositiveButton(R.string.teccommon_dialog_ok_button_text,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // OK on the error dialog reopens the entry dialog with the
                                    // rejected ID, so the user can keep correcting it until it
                                    // passes or they cancel.
                                    duplicateTest(srcTestId, dstTestId);
                                }
                            })
                    .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, null)
                    .setCancelable(false);
            TECUiUtils.addKeyHandlers(builder.show());
        }
    }

    private interface TestItemListener {
        void onClick(String testId);

        void onDuplicate(String testId);
    }

    /**
     * Holds one pair of click listeners shared by every row. Each finds its test ID in the clicked
     * view's tag, which bind sets on the row and on the duplicate icon.
     */
    private static class TestItemViewListener {
        final View.OnClickListener viewOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on bind having set the row's tag to its test ID before any click.
                mListener.onClick(v.getTag().toString());
            }
        };

        final View.OnClickListener accessoryOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onDuplicate(v.getTag().toString());
            }
        };

        final TestItemListener mListener;

        TestItemViewListener(TestItemListener listener) {
            mListener = listener;
        }
    }

    /**
     * Backs the list with sorted TestItem snapshots; positions in the RecyclerView are indexes
     * into mTestItems.
     */
    private class TestItemAdapter extends RecyclerView.Adapter<TestItemViewHolder> {
        private Comparator<TestItem> mComparator;
        private final MultiChoiceHelper mMultiChoiceHelper;
        private final TestItemViewListener mViewListener;
        /**
         * Replaced with a new list by each setItemsImpl call; deleteItem removes from it in place.
         */
        private List<TestItem> mTestItems;

        TestItemAdapter(FragmentActivity activity, VectorDETTestInfo testInfoVector, Comparator<TestItem> comparator) {
            // Set before setItemsImpl because that method sorts with mComparator.
            mComparator = comparator;
            setItemsImpl(testInfoVector);

            // The cast requires the host to be an AppCompatActivity, or construction fails with
            // ClassCastException.
            mMultiChoiceHelper = new MultiChoiceHelper((AppCompatActivity) activity, this);
            mMultiChoiceHelper.setMultiChoiceModeListener(new TestsModeListener(mMultiChoiceHelper));

            // Routes row clicks to opening the test and duplicate-icon clicks to the duplicate
            // dialog.
            mViewListener = new TestItemViewListener(new TestItemListener() {
                @Override
                public void onClick(String testId) {
                    onOpenTest(testId);
                }

                @Override
                public void onDuplicate(String testId) {
                    onDuplicateTest(testId);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mTestItems.size();
        }

        @Override
        public TestItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.teccommon_view_label_sub_label_item, parent, false);

            final ImageView iconView = view.findViewById(R.id.row_icon);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.selector_test_list_item_icon));
            // SRC_IN takes the drawable's shape and fills it with the test icon color.
            iconView.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.test_list_test_icon),
                    PorterDuff.Mode.SRC_IN);

            return new TestItemViewHolder(view, mViewListener);
        }

        @Override
        public void onBindViewHolder(TestItemViewHolder holder, int position) {
            // The position is passed so the multi-choice helper can link this row to its checked
            // state.
            holder.bind(mTestItems.get(position), mMultiChoiceHelper, position);
        }

        void setItems(VectorDETTestInfo testInfoVector) {
            setItemsImpl(testInfoVector);
            notifyDataSetChanged();
        }

        /**
         * Removes the row and notifies only that position, then returns the snapshot so the caller
         * can delete the matching test by ID; a position out of range throws
         * IndexOutOfBoundsException from List.remove.
         */
        TestItem deleteItem(int position) {
            final TestItem testItem = mTestItems.remove(position);
            notifyItemRemoved(position);
            return testItem;
        }

        private void setItemsImpl(VectorDETTestInfo testInfoVector) {
            mTestItems = new LinkedList<>();
            for (DETTestInfo testInfo : testInfoVector) {
                mTestItems.add(new TestItem(testInfo));
            }
            // Collections.sort is stable, so tests with equal keys, such as equal timestamps, keep
            // the project's order.
            Collections.sort(mTestItems, mComparator);
        }

        void updateSort(Comparator<TestItem> comparator) {
            // Stored so later setItems rebuilds use the same order.
            mComparator = comparator;
            Collections.sort(mTestItems, comparator);
            notifyDataSetChanged();
        }
    }

    private class TestsModeListener implements MultiChoiceHelper.MultiChoiceModeListener {
        private final MultiChoiceHelper mMultiChoiceHelper;

        private TestsModeListener(MultiChoiceHelper multiChoiceHelper) {
            mMultiChoiceHelper = multiChoiceHelper;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.fragment_test_list_context, menu);

            FloatingActionButton fab = getActivity().findViewById(R.id.fab_test_list);
            fab.hide();

            // Rebinding every row lets bind see the active mode and hide the duplicate icons while
            // rows are being selected.
            mTestItemAdapter.notifyDataSetChanged();

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Keeps the action mode title in step with the number of checked rows.
            updateSelectedCountDisplay(actionMode);
            return true;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode actionMode, MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.action_delete:
                    onDeleteClicked(actionMode, mMultiChoiceHelper.getCheckedItemPositions());
                    return true;

                default:
                    // Any other context action only shows a toast with its title and is reported
                    // as not handled.
                    Toast.makeText(getActivity(), "Clicked " + menuItem.getTitle(), Toast.LENGTH_LONG).show();
                    return false;
            }
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode actionMode,
                int position, long id, boolean checked) {
            updateSelectedCountDisplay(actionMode);
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            FloatingActionButton fab = getActivity().findViewById(R.id.fab_test_list);
            fab.show();

            // Rebinds rows so the duplicate icons come back once selection ends.
            mTestItemAdapter.notifyDataSetChanged();
        }

        /**
         * With 3 rows checked, 3 picks the plural form and also fills the format, giving the title
         * for three selected tests.
         */
        private void updateSelectedCountDisplay(ActionMode actionMode) {
            final int selectedCount = mMultiChoiceHelper.getCheckedItemCount();
            actionMode.setTitle(
                    getResources().getQuantityString(R.plurals.test_list_selected_count_format,
                                                    selectedCount, selectedCount));
        }
    }

    private static class TestItemViewHolder extends MultiChoiceHelper.ViewHolder {
        private final TextView mTestIdView;
        private final TextView mTestPurposeView;
        private final TextView mTestTimestampView;
        private ImageView mAccessoryIcon;

        TestItemViewHolder(View itemView, TestItemViewListener listener) {
            super(itemView);
            mTestIdView = itemView.findViewById(R.id.label);
            mTestPurposeView = itemView.findViewById(R.id.sub_label);
            mTestTimestampView = itemView.findViewById(R.id.sub_label2);
            setOnClickListener(listener.viewOnClickListener);

            mAccessoryIcon = itemView.findViewById(R.id.accessory_icon);
            mAccessoryIcon.setImageResource(R.drawable.ic_action_duplicate);
            mAccessoryIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.borderless_button_color),
                    PorterDuff.Mode.SRC_IN);
            mAccessoryIcon.setOnClickListener(listener.accessoryOnClickListener);
        }

        void bind(TestItem testItem, MultiChoiceHelper multiChoiceHelper, int position) {
            super.bind(multiChoiceHelper, position);
            final String testId = testItem.testId;
            // The tags on the row and on the icon are what the shared listeners read to know which
            // test was clicked.
            itemView.setTag(testId);
            mTestIdView.setText(testId);
            mTestPurposeView.setText(testItem.testPurpose);
            // Only a positive timestamp is shown; 0 or a negative value hides the timestamp line,
            // and the GONE view takes no space in the row.
            if (testItem.testTimestamp > 0) {
                mTestTimestampView.setText(TECUtils.getTimestampString(testItem.testTimestamp));
                mTestTimestampView.setVisibility(View.VISIBLE);
            } else {
                mTestTimestampView.setVisibility(View.GONE);
            }
            // The duplicate button is hidden while multi-choice is active, so a tap then goes to
            // selection and not to duplication.
            if (multiChoiceHelper.isMultiChoiceActive()) {
                mAccessoryIcon.setVisibility(View.GONE);
            } else {
                mAccessoryIcon.setVisibility(View.VISIBLE);
            }
            mAccessoryIcon.setTag(testId);
        }
    }

    /**
     * Declaration order sets the order in which onSortClicked cycles through these values.
     */
    private enum SortType {
        DATE_DESCENDING(R.drawable.ic_action_sort_date_descending, new Comparator<TestItem>() {
            @Override
            public int compare(TestItem item1, TestItem item2) {
                // Negating the ascending result puts newer items first: timestamps 200 and 100
                // compare as positive for the 100 item, so the 200 item comes first.
                return Integer.compare(item1.testTimestamp, item2.testTimestamp) * -1;
            }
        }), DATE_ASCENDING(R.drawable.ic_action_sort_date_ascending, new Comparator<TestItem>() {
            @Override
            public int compare(TestItem item1, TestItem item2) {
                return Integer.compare(item1.testTimestamp, item2.testTimestamp);
            }
        }), LABEL_ASCENDING(R.drawable.ic_action_sort_label_ascending, new Comparator<TestItem>() {
            @Override
            public int compare(TestItem item1, TestItem item2) {
                // String.compareTo orders by UTF-16 code values, so it is case-sensitive and not
                // numeric: "B" sorts before "a" and "test10" before "test2".
                return item1.testId.compareTo(item2.testId);
            }
        }), LABEL_DESCENDING(R.drawable.ic_action_sort_label_descending, new Comparator<TestItem>() {
            @Override
            public int compare(TestItem item1, TestItem item2) {
                return item1.testId.compareTo(item2.testId) * -1;
            }
        });

        private final int mIconId;
        private final Comparator<TestItem> mComparator;

        SortType(int iconId, Comparator<TestItem> comparator) {
            mIconId = iconId;
            mComparator = comparator;
        }

        int getIcon() {
            return mIconId;
        }

        Comparator<TestItem> getComparator() {
            return mComparator;
        }
    }

    /**
     * A snapshot of three test fields copied at construction; changes to the project show only
     * after the adapter list is rebuilt.
     */
    private static class TestItem {
        private final String testId;
        private final String testPurpose;
        /**
         * A value of 0 or less means the row shows no timestamp, and the date sorts still compare
         * it like any other number.
         */
        private final int testTimestamp;

        TestItem(DETTestInfo testInfo) {
            testId = testInfo.getTestId();
            testPurpose = testInfo.getTestPurpose();
            testTimestamp = testInfo.getTestTimestamp();
        }
    }
}
