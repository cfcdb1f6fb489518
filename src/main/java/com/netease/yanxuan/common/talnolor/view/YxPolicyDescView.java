/*
 * A text view that stays GONE from construction until something else shows it. Tapping it records
 * a tracking click and opens a PolicyDialog, but only when policy and its dialog data are both
 * set.
 */
package com.netease.yanxuan.common.talnolor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.netease.yanxuan.httptask.shoppingcart.CartPolicyVO;

import cart.tracking.CartTracker;

/**
 * <p>自定义购物车标签的对话框</p>
 */
public class YxPolicyDescView extends AppCompatTextView {
    /**
     * Assigned from outside; while this or its dialog is null, clicks do nothing.
     */
    public CartPolicyVO policy = null;

    public YxPolicyDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this::showPolicyDialog);
        setVisibility(View.GONE);
    }

    private void showPolicyDialog(View v) {
        if (policy != null && policy.dialog != null) {
            // Tracking fires only when a dialog is actually about to be shown.
            CartTracker.clickWuyou();
            new PolicyDialog(getContext(), policy.dialog).show();
        }
    }
}
