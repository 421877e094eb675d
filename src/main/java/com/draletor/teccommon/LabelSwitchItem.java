/*
 * Sets a row's label text, switch state and enabled flags from its arguments. The four-argument
 * init does the work, and the shorter one passes enabled as true.
 */
package com.draletor.teccommon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row with a label and a switch; the root of teccommon_view_label_switch_item. The switch
 * reports its own changes, so taps on the row itself need no handling.
 */
public class LabelSwitchItem extends LinearLayout {

    public LabelSwitchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int labelResId, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        init(labelResId, checked, true, listener);
    }

    /**
     * The state is set before the listener is attached, so setting up the row reports no change.
     */
    public void init(int labelResId, boolean checked, boolean enabled,
                     CompoundButton.OnCheckedChangeListener listener) {
        TextView labelView = findViewById(R.id.label);
        // Typed as CompoundButton, so the layout may use any checkable button under this id.
        CompoundButton switchView = findViewById(R.id.label_switch);
        labelView.setText(labelResId);
        // The label and the switch take the same enabled flag, so a disabled row is greyed out and
        // its switch cannot be toggled.
        labelView.setEnabled(enabled);
        switchView.setChecked(checked);
        switchView.setEnabled(enabled);
        switchView.setOnCheckedChangeListener(listener);
    }
}
