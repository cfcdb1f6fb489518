/*
 * Holds the child views of one discount group row, found once when the row is inflated, so
 * DiscountListAdapter can rebind a recycled row without searching it again.
 */
package com.netease.epay.sdk.pay.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.epay.sdk.pay.R;

public class DiscountGroupViewHolder {
    public View divider;
    public TextView nameView;
    public TextView expandView;
    public TextView timeView;
    public ImageView chooseView;
    public TextView amountView;
    public TextView descView;
    public TextView deadlineView;
    /**
     * Card body whose background shows usability and whose click selects the group.
     */
    public RelativeLayout contentLayout;

    /**
     * The lookups run once per inflated row; the adapter stores the holder in the row's tag and
     * reads it back when the row is reused.
     */
    public DiscountGroupViewHolder(View view) {
        divider = view.findViewById(R.id.divider);
        nameView = view.findViewById(R.id.tvDiscountName);
        expandView = view.findViewById(R.id.tvExpand);
        timeView = view.findViewById(R.id.tvTime);
        chooseView = view.findViewById(R.id.ivChoose);
        amountView = view.findViewById(R.id.tvDiscountAmount);
        descView = view.findViewById(R.id.tvDesc);
        deadlineView = view.findViewById(R.id.tvDeadline);
        contentLayout = view.findViewById(R.id.rlContent);
    }
}
