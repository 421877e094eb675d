/*
 * Shows a main floating action button with a hidden column of menu rows above it, all aligned to
 * the end edge. Tapping the main button flips the column's visibility through setExpanded, which
 * also swaps the main icon between add and close. Tapping a row's mini button or the row itself
 * first collapses the menu and then passes the row's id to the listener, if one is set. Rows are
 * inflated into the column in the order addMenuItem is called. hide and show act on the main
 * button, and hide also collapses the menu.
 */
package com.draletor.teccommon;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A floating action button that opens a short menu of labelled mini buttons above it. Choosing
 * an item reports its id to the listener and closes the menu; a second tap on the main button
 * closes it too. The menu is built in code and placed by the host activity (see
 * FloatingActionMenuLifecycleHandler).
 */
public class FloatingActionMenu extends LinearLayout {

    public interface OnMenuItemSelectedListener {
        /**
         * @return true if the item was handled.
         */
        boolean onMenuItemSelected(int itemId);
    }

    /**
     * The column of item rows. Its visibility is the only record of whether the menu is open, and
     * the main button's click handler reads it.
     */
    private final LinearLayout mItems;
    private final FloatingActionButton mMainButton;
    private OnMenuItemSelectedListener mListener;

    public FloatingActionMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);

        mItems = new LinearLayout(context);
        mItems.setOrientation(VERTICAL);
        mItems.setGravity(Gravity.END);
        mItems.setVisibility(GONE);
        addView(mItems);

        mMainButton = new FloatingActionButton(context);
        mMainButton.setImageResource(android.R.drawable.ic_input_add);
        mMainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the visibility rather than a separate flag, so a menu collapsed by hide()
                // or by an item tap opens again on the next tap.
                setExpanded(mItems.getVisibility() != VISIBLE);
            }
        });
        addView(mMainButton);
    }

    /**
     * Items are listed top to bottom in the order they are added.
     */
    public void addMenuItem(final int itemId, @DrawableRes int icon, String title) {
        // Inflated with attachToRoot false, so the row gets the column's layout params but is
        // attached explicitly by addView below.
        View item = LayoutInflater.from(getContext())
                .inflate(R.layout.teccommon_view_floating_action_menu_item, mItems, false);
        ((TextView) item.findViewById(R.id.fam_item_label)).setText(title);
        FloatingActionButton button = item.findViewById(R.id.fam_item_button);
        button.setImageResource(icon);
        button.setContentDescription(title);
        // One listener is shared by the mini button and the whole row, so a tap on the label acts
        // the same as a tap on the button. The listener's boolean result is ignored.
        OnClickListener onClick = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapsing before the listener runs means the menu is already closed if the
                // listener opens another screen or calls hide().
                setExpanded(false);
                if (mListener != null)
                    mListener.onMenuItemSelected(itemId);
            }
        };
        button.setOnClickListener(onClick);
        item.setOnClickListener(onClick);
        mItems.addView(item);
    }

    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Closes the menu and hides the main button, for example while a contextual action bar is
     * shown.
     */
    public void hide() {
        setExpanded(false);
        mMainButton.hide();
    }

    public void show() {
        mMainButton.show();
    }

    private void setExpanded(boolean expanded) {
        // GONE rather than INVISIBLE, so the collapsed column takes no space above the main
        // button.
        mItems.setVisibility(expanded ? VISIBLE : GONE);
        mMainButton.setImageResource(expanded ? R.drawable.teccommon_ic_action_close : android.R.drawable.ic_input_add);
    }
}
