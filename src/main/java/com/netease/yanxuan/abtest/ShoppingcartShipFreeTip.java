/*
 * A horizontal tip bar for the cart's free-shipping reminder. Once inflated, it finds a banner
 * text view, a merge-order view and an arrow view among its children. setTip fills the banner, and
 * setArrowVisibility shows or hides the arrow together with the merge-order view. Call the setters
 * only after onFinishInflate has run.
 */
package com.netease.yanxuan.abtest;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;

/**
 * 购物车包邮提醒
 * 可以直接用，不用判断AB
 */
public class ShoppingcartShipFreeTip extends LinearLayout {

    private TextView shipFreeBanner;
    private View mergeOrderView;
    private View arrowView;

    public ShoppingcartShipFreeTip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        shipFreeBanner = findViewById(R.id.tv_ship_free_banner);
        mergeOrderView = findViewById(R.id.tv_merge_order);
        arrowView = findViewById(R.id.tv_ship_arrow);
    }

    public void setTip(SpannableStringBuilder tip) {
        shipFreeBanner.setText(tip);
    }

    public void setArrowVisibility(int visibility) {
        arrowView.setVisibility(visibility);
        // The merge-order view is null-checked so a layout may leave it out; when present, it
        // always follows the arrow.
        if (mergeOrderView != null) {
            mergeOrderView.setVisibility(visibility);
        }
    }

}
