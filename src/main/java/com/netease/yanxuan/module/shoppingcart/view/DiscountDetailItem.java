/*
 * Holds one row of the discount detail: the row layout is added as a child in the constructor, and
 * its title, amount, suffix and sub-item container are looked up when inflation of this view
 * finishes.
 */
package com.netease.yanxuan.module.shoppingcart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;

public class DiscountDetailItem extends FrameLayout {

    public DiscountDetailItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot false returns the row's root view, which addView then
        // attaches as the only child.
        addView(inflater.inflate(R.layout.dialog_spc_discount_detail_item, this, false));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.title);
        amountView = findViewById(R.id.amount);
        amountSuffixView = findViewById(R.id.amountSuffix);
        subItemContainer = findViewById(R.id.sub_item_container);
    }

    public TextView titleView;
    public TextView amountView;
    public TextView amountSuffixView;
    public ViewGroup subItemContainer;
    public final LayoutInflater inflater;
}
