/*
 * Lists the settings manager's test purposes in a RecyclerView and lets the user open one, add
 * purposes (a custom one through the host, or defaults from a dialog), or select several and
 * delete them through a contextual action bar. The adapter copies the settings manager's purposes
 * into its own list, so list positions match settings-manager indices. Each add or delete changes
 * the settings manager, saves it, refreshes the adapter and re-runs updateEmptyView. The host
 * context must implement SettingsNavigationListener and FloatingActionMenuLifecycleHandler. The
 * floating action menu is handed to the host in onCreateView, hidden during selection mode, and
 * cleared in onDestroyView.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletor.lib.det.DET;
import com.draletor.lib.det.DETSettingsManager;
import com.draletor.lib.det.DETTestPurposeView;
import com.draletor.lib.det.types.TestStandard;
import com.draletor.lib.std.PairDefaultTestPurposeString;
import com.draletor.lib.std.VectorPairDefaultTestPurposeString;
import com.draletor.teccommon.FloatingActionMenu;
import com.draletor.teccommon.FloatingActionMenuLifecycleHandler;
import com.draletor.teccommon.MultiChoiceHelper;
import com.draletor.teccommon.TECUiUtils;

import java.util.ArrayList;
import java.util.List;

public class TestPurposeListFragment extends Fragment {

    public static final String NAME = TestPurposeListFragment.class.getName();

    /**
     * Created in onCreateView and read by updateEmptyView, so updateEmptyView must not run before
     * the adapter exists.
     */
    private TestPurposeItemAdapter mTestPurposeItemAdapter;
    private SettingsNavigationListener mNavigationListener;
    private FloatingActionMenu mFloatingActionMenu;
    private FloatingActionMenuLifecycleHandler mFamLifecycleHandler;
    private View mRootView;

    /**
     * Holds the stored test purposes that the adapter copies; deletes and adds go through it and
     * are then saved.
     */
    private final DETSettingsManager mSettingsManager = DET.getSettingsManager();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A failed cast is rethrown with a message naming the context, so a host missing the
            // interface fails at attach time.
            mNavigationListener = (SettingsNavigationListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement SettingsNavigationListener");
        }

        // Checked with instanceof instead of a caught cast; either way a host missing the
        // interface cannot attach.
        if (!(context instanceof FloatingActionMenuLifecycleHandler)) {
            throw new RuntimeException(context.toString() + " must implement FloatingActionMenuLifecycleHandler");
        }
        mFamLifecycleHandler = (FloatingActionMenuLifecycleHandler) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_test_purpose_list, container, false);

        // The list uses the android.R.id.content id, which updateEmptyView looks up again to
        // toggle it against the android.R.id.empty view.
        RecyclerView recyclerView = mRootView.findViewById(android.R.id.content);
        // Item changes are declared not to alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Add a line between each item
        recyclerView.addItemDecoration(
                new DividerItemDecoration(getActivity(),  layoutManager.getOrientation()));

        mTestPurposeItemAdapter = new TestPurposeItemAdapter(getActivity());
        recyclerView.setAdapter(mTestPurposeItemAdapter);

        // Sets the first visibility from the adapter's item count, so it has to follow the
        // adapter's creation.
        updateEmptyView();

        // Configure FAM.
        mFloatingActionMenu = new FloatingActionMenu(getContext());
        mFloatingActionMenu.addMenuItem(
                R.id.test_purpose_list_create_custom,
                R.drawable.ic_fam_custom,
                getString(R.string.test_purpose_list_custom_title));
        mFloatingActionMenu.addMenuItem(
                R.id.test_purpose_list_create_default,
                R.drawable.ic_fam_default,
                getString(R.string.test_purpose_list_default_title));

        // The custom item goes to the host for navigation, the default item opens the defaults
        // dialog, and any other id returns false as unhandled.
        mFloatingActionMenu.setOnMenuItemSelectedListener(new FloatingActionMenu.OnMenuItemSelectedListener() {
            @Override
            public boolean onMenuItemSelected(int itemId) {
                switch (itemId) {
                case R.id.test_purpose_list_create_custom:
                    mNavigationListener.onCreateTestPurpose();
                    return true;
                case R.id.test_purpose_list_create_default:
                    onAddDefaultTestPurpose();
                    return true;
                default:
                    return false;
                }
            }
        });

        // The host keeps this menu until onDestroyView clears it.
        mFamLifecycleHandler.setFloatingActionMenu(mFloatingActionMenu);

        return mRootView;
    }



    /**
     * Shows the list when the adapter has at least one item and the empty view otherwise. Adapter
     * notifications do not change these views, so every add or delete calls this afterwards.
     */
    private void updateEmptyView() {
        View contentView = mRootView.findViewById(android.R.id.content);
        View emptyView = mRootView.findViewById(android.R.id.empty);

        if (mTestPurposeItemAdapter.getItemCount() > 0) {
            emptyView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title is set again after returning from another screen.
        getActivity().setTitle(R.string.test_purpose_list_title);
    }

    public void onDestroyView() {
        // Clears the host's menu before the view goes, so the host does not keep a menu from a
        // destroyed view.
        mFamLifecycleHandler.clearFloatingActionMenu();
        super.onDestroyView();
    }

    /**
     * Counts the checked positions for the confirmation text and deletes only after OK; cancelling
     * leaves the list and the selection mode unchanged.
     */
    private void onDeleteClicked(final ActionMode actionMode, final SparseBooleanArray checkedItemPositions) {
        int numSelected = 0;
        // Only positions inside the current item count are counted. Example: three items with
        // positions 0 and 2 checked gives numSelected 2.
        for (int position = 0; position < mTestPurposeItemAdapter.getItemCount(); ++position) {
            if (checkedItemPositions.get(position)) {
                ++numSelected;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final Resources resources = getResources();
        // numSelected picks the plural form and also fills the format argument.
        builder.setMessage(resources.getQuantityString(R.plurals.test_purpose_list_multiple_delete_confirmation, numSelected, numSelected))
                .setPositiveButton(R.string.teccommon_dialog_ok_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Finishing the action mode runs onDestroyActionMode, which shows the
                        // floating action menu again.
                        actionMode.finish();
                        int deleted = 0;
                        //reverse iteration for proper deletion order
                        for (int index = checkedItemPositions.size() - 1; index >= 0; --index) {
                            // SparseBooleanArray keys are sorted ascending, so walking backwards
                            // removes the highest positions first and the lower ones stay valid.
                            // Example: items A, B, C, D with 1 and 3 checked removes D and then B,
                            // leaving A, C. Going forwards would remove B first and leave position
                            // 3 past the end.
                            int position = checkedItemPositions.keyAt(index);
                            // Keys can remain with a false value, so only entries still marked
                            // true are deleted.
                            if (checkedItemPositions.get(position)) {
                                // Both lists are removed at the same position, which keeps adapter
                                // positions equal to settings-manager indices.
                                mTestPurposeItemAdapter.deleteItem(position);
                                mSettingsManager.removeTestPurposeAtIndex(position);
                                ++deleted;
                            }
                        }
                        // Saves once, after all removals.
                        mSettingsManager.save();
                        Toast.makeText(getContext(), resources.getQuantityString(R.plurals.test_purpose_list_multiple_deleted_notification, deleted, deleted), Toast.LENGTH_SHORT).show();
                        updateEmptyView();
                    }
                })
                .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, null)
                .setCancelable(false);

        TECUiUtils.addKeyHandlers(builder.show());
    }




    /**
     * Builds a multi-choice dialog from the default test purposes, using the second element of
     * each pair as its label. The labels and the selection flags are parallel arrays with the same
     * indices as the defaults list.
     */
    private void onAddDefaultTestPurpose() {
        //Properties
        final VectorPairDefaultTestPurposeString defaultTestPurposesList = mSettingsManager.getDefaultTestPurposes();
        final int numDefaults = defaultTestPurposesList.size();
        final String[]  testPurposeLabels      = new String[numDefaults];
        // Starts all false, which matches the null checked-items argument, so the dialog opens
        // with nothing ticked.
        final boolean[] selectedTestPurposes   = new boolean[numDefaults];

        //Retrieve test purpose labels
        for (int index = 0; index < defaultTestPurposesList.size(); index++) {
            testPurposeLabels[index] = defaultTestPurposesList.get(index).getSecond();
        }

        //Create dialog box
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.test_purpose_list_default_dialog_title)
                .setMultiChoiceItems(testPurposeLabels, null, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // which is the label index, and therefore also the index into the defaults
                        // list.
                        selectedTestPurposes[which] = isChecked;
                    }
                })
                .setPositiveButton(R.string.test_purpose_list_default_dialog_add_button_title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Creates the ticked defaults in list order. If none are ticked, nothing
                        // is created, but the list is still saved and refreshed.
                        for (int index = 0; index < testPurposeLabels.length; index++) {
                            if (selectedTestPurposes[index]) {
                                PairDefaultTestPurposeString defaultTestPurpose = defaultTestPurposesList.get(index);
                                mSettingsManager.createDefaultTestPurpose(defaultTestPurpose.getFirst(), defaultTestPurpose.getSecond());
                            }
                        }
                        // Rebuilds the whole list from the settings manager, because the settings
                        // manager decides where the new purposes go.
                        mTestPurposeItemAdapter.setItems();
                        mSettingsManager.save();
                        updateEmptyView();
                    }
                })
                .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, null)
                .setCancelable(false);
        TECUiUtils.addKeyHandlers(builder.show());
    }

    private void onOpenTestPurpose(String label) {
        mNavigationListener.onTestPurposeSelected(label);
    }

    /**
     * Shows a purpose's label and test-standard text. A click reports the label stored by the last
     * bind, so a recycled holder reports the item it currently shows.
     */
    private static class TestPurposeItemViewHolder extends MultiChoiceHelper.ViewHolder {

        private String mLabel;
        private final TextView mLabelView;
        private final TextView mTestStandardView;
        private TestPurposeItemListener mListener;

        TestPurposeItemViewHolder(View itemView) {
            super(itemView);
            mLabelView = itemView.findViewById(R.id.label);
            mTestStandardView = itemView.findViewById(R.id.sub_label);

            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is set right after the holder is created in onCreateViewHolder;
                    // until then clicks are ignored.
                    if (mListener != null) {
                        mListener.onClick(mLabel);
                    }
                }
            });
        }

        void bind(TestPurposeItem item, MultiChoiceHelper multiChoiceHelper, int position) {
            super.bind(multiChoiceHelper, position);
            mLabel = item.getLabel();

            mLabelView.setText(mLabel);
            mTestStandardView.setText(DETUiHelpers.getTestStandardValueText(item.getTestStandard()));
        }

        void setTestPurposeItemListener(TestPurposeItemListener listener) {
            mListener = listener;
        }
    }

    private interface TestPurposeItemListener {
        void onClick(String label);
    }

    /**
     * Snapshot of a purpose's label and test standard, taken when the adapter list is built. Later
     * settings changes show only after setItems rebuilds the list.
     */
    private static class TestPurposeItem {
        private final String mLabel;
        private final TestStandard mTestStandard;

        TestPurposeItem(DETTestPurposeView testPurposeView) {
            mLabel = testPurposeView.getLabel();
            mTestStandard = testPurposeView.getTestStandard();
        }

        String getLabel() { return mLabel; }
        TestStandard getTestStandard() { return mTestStandard; }
    }

    /**
     * Adapter over the snapshot list, with a MultiChoiceHelper that tracks checked positions and
     * starts the contextual action mode.
     */
    private class TestPurposeItemAdapter extends RecyclerView.Adapter<TestPurposeItemViewHolder> {

        private List<TestPurposeItem> mTestPurposeItems;
        private final MultiChoiceHelper mMultiChoiceHelper;

        TestPurposeItemAdapter(FragmentActivity activity) {
            // Fills the list before the selection helper is created with this adapter.
            setItemsImpl();

            //Setup context-menu
            mMultiChoiceHelper = new MultiChoiceHelper((AppCompatActivity) activity, this);
            // The mode listener gets the same helper, so it can read the checked positions and
            // count.
            mMultiChoiceHelper.setMultiChoiceModeListener(new TestPurposeListModeListener(mMultiChoiceHelper));
        }

        @Override
        public int getItemCount() {
            return mTestPurposeItems.size();
        }

        @Override
        public TestPurposeItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.teccommon_view_label_sub_label_item, parent, false);

            ImageView iconView = itemView.findViewById(R.id.row_icon);
            iconView.setVisibility(View.VISIBLE);
            // Uses a selector drawable for the row icon, tinted with the purpose icon colour in
            // SRC_IN mode.
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.selector_test_purpose_list_item_icon));
            iconView.setColorFilter(
                    ContextCompat.getColor(itemView.getContext(), R.color.test_purpose_list_test_purpose_icon),
                    PorterDuff.Mode.SRC_IN);
            TestPurposeItemViewHolder holder = new TestPurposeItemViewHolder(itemView);
            // A row click passes the bound label to onOpenTestPurpose, which forwards it to the
            // host.
            holder.setTestPurposeItemListener(new TestPurposeItemListener() {
                @Override
                public void onClick(String label) {
                    onOpenTestPurpose(label);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull TestPurposeItemViewHolder holder, int position) {
            holder.bind(mTestPurposeItems.get(position), mMultiChoiceHelper, position);
        }

        void setItems() {
            setItemsImpl();
            // The whole list is replaced, so the adapter signals a full data change instead of
            // single-item events.
            notifyDataSetChanged();
        }

        TestPurposeItem deleteItem(int position) {
            // Removes the item only from the adapter's list; the caller must remove the same index
            // from the settings manager.
            TestPurposeItem item = mTestPurposeItems.remove(position);
            notifyItemRemoved(position);
            return item;
        }

        private void setItemsImpl() {
            // Builds a new list on each call, reading the purpose count from the settings manager
            // on every pass.
            mTestPurposeItems = new ArrayList<>();
            for (int index = 0; index < mSettingsManager.getTestPurposeCount(); index++) {
                mTestPurposeItems.add(new TestPurposeItem(mSettingsManager.getTestPurposeViewAtIndex(index)));
            }
        }
    }

    /**
     * Drives the contextual action bar: it hides the floating action menu while selecting, keeps
     * the title showing the checked count, sends delete to onDeleteClicked, and shows the menu
     * again on exit.
     */
    private class TestPurposeListModeListener implements MultiChoiceHelper.MultiChoiceModeListener {

        private final MultiChoiceHelper mMultiChoiceHelper;

        private TestPurposeListModeListener(MultiChoiceHelper multiChoiceHelper) {
            mMultiChoiceHelper = multiChoiceHelper;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.fragment_test_purpose_list_context, menu);
            mFloatingActionMenu.hide();

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            updateSelectedCountDisplay(mode);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
            case R.id.action_delete:
                onDeleteClicked(mode, mMultiChoiceHelper.getCheckedItemPositions());
                return true;
            default:
                // Any other action shows a toast with the item title and returns false.
                Toast.makeText(getActivity(), "Clicked " + item.getTitle(), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
            updateSelectedCountDisplay(mode);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Restore  FAM state.
            mFloatingActionMenu.show();
        }


        /**
         * Updates the display with the number of selected items while operating in Contextual Action Bar Mode.
         *
         * @param mode    The {@link ActionMode}.
         */
        private void updateSelectedCountDisplay(ActionMode mode) {
            // The count comes from the helper shared with the adapter, so the title follows each
            // checked-state change.
            final int checkedCount = mMultiChoiceHelper.getCheckedItemCount();
            mode.setTitle(getString(R.string.selected_count_format, checkedCount));
        }
    }

}
