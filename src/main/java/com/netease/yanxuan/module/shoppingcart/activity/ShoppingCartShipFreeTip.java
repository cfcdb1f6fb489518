/*
 * Shows a tip line next to an arrow and an optional second view that share one visibility setting.
 * Child views are looked up once in onFinishInflate, and the only constructor is the XML one, so
 * the setters must be called after inflation.
 */
package com.netease.yanxuan.module.shoppingcart.activity;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;

public class ShoppingCartShipFreeTip extends LinearLayout {

    public TextView tipText;
    public View mergeOrderView;
    public View arrowView;

    public ShoppingCartShipFreeTip(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        tipText = findViewById(R.id.tv_ship_free_banner);
        mergeOrderView = findViewById(R.id.tv_merge_order);
        arrowView = findViewById(R.id.tv_ship_arrow);
    }

    public void setArrowVisibility(int visibility) {
        arrowView.setVisibility(visibility);
        // The arrow must exist, but the second view may be missing from a layout and is then
        // skipped.
        if (mergeOrderView != null) {
            mergeOrderView.setVisibility(visibility);
        }
    }

    public void setTip(final SpannableStringBuilder tip) {
        tipText.setText(tip);
    }
}
