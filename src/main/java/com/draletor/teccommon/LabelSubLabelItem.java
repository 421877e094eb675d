/*
 * Fills the label and sub-label TextViews of an inflated row. The two resource-id init overloads
 * resolve the label through the context and end in the String version, and the shortest one also
 * passes enabled as true.
 */
package com.draletor.teccommon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row with a label above a sub-label; the root of teccommon_view_label_sub_label_item.
 * The layout also holds sub_label2, row_icon (both hidden until a list shows them) and
 * accessory_icon, which lists without this class reach through findViewById.
 */
public class LabelSubLabelItem extends LinearLayout {

    public LabelSubLabelItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int labelResId, String subLabel) {
        init(getContext().getString(labelResId), subLabel, true);
    }

    public void init(int labelResId, String subLabel, boolean enabled) {
        init(getContext().getString(labelResId), subLabel, enabled);
    }

    /**
     * @param enabled false greys both texts, for a row that does not react to taps.
     */
    public void init(String label, String subLabel, boolean enabled) {
        // The views are looked up on each call, so init can run again on the same row to refresh
        // it. It must run after inflation has added the children, or the lookups find nothing.
        TextView labelView = findViewById(R.id.label);
        TextView subLabelView = findViewById(R.id.sub_label);
        labelView.setText(label);
        subLabelView.setText(subLabel);
        labelView.setEnabled(enabled);
        subLabelView.setEnabled(enabled);
    }
}
