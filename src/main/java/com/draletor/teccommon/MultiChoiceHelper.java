/*
 * Keeps the set of checked adapter positions and ties it to an AppCompat action mode. The
 * ViewHolder click handlers route taps and long presses into toggleItemChecked, which goes through
 * setItemChecked. That method records the check, rebinds the row so bind can set its activated
 * state, starts the mode on the first check when a listener is set, reports each change, and
 * finishes the mode once nothing is checked. ActionModeWrapper forwards the mode callbacks and,
 * when the mode is destroyed, drops all checks and rebinds every row. bind must be called from
 * onBindViewHolder, because it is what links a holder to the helper.
 */
package com.draletor.teccommon;

import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Multiple selection for the rows of a RecyclerView. A long press on a row checks it and starts a
 * contextual action bar run by the MultiChoiceModeListener; while the bar is shown, taps toggle
 * rows instead of opening them, and unchecking the last row or closing the bar ends the
 * selection and clears the checks. Without a listener there is no action bar: rows are checked
 * with setItemChecked or by taps on rows that have no click listener of their own.
 * Checked rows are shown activated.
 */
public class MultiChoiceHelper {

    /**
     * A row that takes part in the selection. Subclasses call bind from onBindViewHolder.
     */
    public static abstract class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until the first bind; the click handlers do nothing while it is null.
         */
        private MultiChoiceHelper mMultiChoiceHelper;
        private View.OnClickListener mClickListener;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION, as for a row being removed, makes the tap do nothing.
                    int position = getBindingAdapterPosition();
                    if (mMultiChoiceHelper == null || position == RecyclerView.NO_POSITION)
                        return;
                    // During a selection, taps always toggle. Outside one, a row without its own
                    // click listener toggles, which is how rows get checked when no mode listener
                    // is set.
                    if (mMultiChoiceHelper.isMultiChoiceActive() || mClickListener == null)
                        mMultiChoiceHelper.toggleItemChecked(position);
                    else
                        mClickListener.onClick(view);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = getBindingAdapterPosition();
                    // Returning false without a mode listener leaves the long press unconsumed, so
                    // no selection starts.
                    if (mMultiChoiceHelper == null || position == RecyclerView.NO_POSITION
                            || mMultiChoiceHelper.mListener == null)
                        return false;
                    mMultiChoiceHelper.toggleItemChecked(position);
                    return true;
                }
            });
        }

        /**
         * The listener for a tap outside selection. It is called with the row's itemView.
         */
        public void setOnClickListener(View.OnClickListener clickListener) {
            mClickListener = clickListener;
        }

        public void bind(MultiChoiceHelper multiChoiceHelper, int position) {
            mMultiChoiceHelper = multiChoiceHelper;
            // Set on every bind because holders are recycled; a holder reused at another position
            // must drop the previous row's state.
            itemView.setActivated(multiChoiceHelper.isItemChecked(position));
        }
    }

    /**
     * The action mode callbacks, plus a call after every change of a row's check.
     */
    public interface MultiChoiceModeListener extends ActionMode.Callback {
        void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked);
    }

    private final AppCompatActivity mActivity;
    private final RecyclerView.Adapter<?> mAdapter;
    /**
     * Holds only checked positions. It is replaced, never cleared, when a selection ends, so
     * arrays handed out earlier keep their content.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    /**
     * Also read by ViewHolder's long-press handler. While it is null, long presses are ignored and
     * no action mode starts.
     */
    private MultiChoiceModeListener mListener;
    /**
     * Non-null exactly while the action mode runs. It is set in setItemChecked and cleared in
     * onDestroyActionMode.
     */
    private ActionMode mChoiceActionMode;

    public MultiChoiceHelper(AppCompatActivity activity, RecyclerView.Adapter<?> adapter) {
        mActivity = activity;
        mAdapter = adapter;
    }

    public void setMultiChoiceModeListener(MultiChoiceModeListener listener) {
        mListener = listener;
    }

    /**
     * True while the contextual action bar is shown.
     */
    public boolean isMultiChoiceActive() {
        return mChoiceActionMode != null;
    }

    /**
     * @return a copy of the checked positions, which stays valid after the selection ends.
     */
    public SparseBooleanArray getCheckedItemPositions() {
        return mCheckStates.clone();
    }

    public int getCheckedItemCount() {
        return mCheckStates.size();
    }

    boolean isItemChecked(int position) {
        // get returns false for a missing key, which means unchecked, because only checked
        // positions are stored.
        return mCheckStates.get(position);
    }

    void toggleItemChecked(int position) {
        setItemChecked(position, !isItemChecked(position), true);
    }

    /**
     * Checking a row while a listener is set starts the action bar if it is not shown yet.
     *
     * @param notifyChanged whether to rebind the row, so it shows its new state.
     */
    public void setItemChecked(int position, boolean value, boolean notifyChanged) {
        if (value)
            mCheckStates.put(position, true);
        else
            mCheckStates.delete(position);
        if (notifyChanged)
            mAdapter.notifyItemChanged(position);

        if (mListener == null)
            return;
        // If startSupportActionMode returns null, the change is not reported, and the next check
        // tries again.
        if (value && mChoiceActionMode == null)
            mChoiceActionMode = mActivity.startSupportActionMode(new ActionModeWrapper());
        // Changes made while no mode runs, such as unchecks after it ended, are not reported.
        if (mChoiceActionMode != null) {
            mListener.onItemCheckedStateChanged(mChoiceActionMode, position, mAdapter.getItemId(position), value);
            // Example: with two rows checked, unchecking one leaves size 1 and the mode stays.
            // Unchecking the other leaves 0, and finish() ends the mode, whose onDestroyActionMode
            // resets the state.
            if (mCheckStates.size() == 0)
                mChoiceActionMode.finish();
        }
    }

    /**
     * Passes the action mode calls to the listener and ends the selection when the mode ends.
     */
    private class ActionModeWrapper implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return mListener.onCreateActionMode(mode, menu);
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return mListener.onPrepareActionMode(mode, menu);
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return mListener.onActionItemClicked(mode, item);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Cleared first, so isMultiChoiceActive is already false while the listener and the
            // rebinds run, and later taps open rows again.
            mChoiceActionMode = null;
            mCheckStates = new SparseBooleanArray();
            mListener.onDestroyActionMode(mode);
            // Every row is rebound so that bind resets its activated state; the old array that
            // held the checked positions has just been replaced.
            mAdapter.notifyDataSetChanged();
        }
    }
}
