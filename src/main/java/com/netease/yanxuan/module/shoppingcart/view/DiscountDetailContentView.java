/*
 * Builds a white, clickable content panel for the discount detail dialog by inflating its layout
 * into this ConstraintLayout; all three constructors run the same setup.
 */
package com.netease.yanxuan.module.shoppingcart.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yanxuan.R;

public class DiscountDetailContentView extends ConstraintLayout {

    public DiscountDetailContentView(@NonNull Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_spc_discount_detail_content, this, true);
        setBackgroundColor(Color.WHITE);
        // setPadding takes left, top, right and bottom in that order, so the result is 15dp left,
        // 0 top, 15dp right and 24dp bottom.
        int x = getResources().getDimensionPixelSize(R.dimen.size_15dp);
        int safeLeftMargin = getResources().getDimensionPixelSize(R.dimen.size_15dp);
        int safeRightMargin = getResources().getDimensionPixelSize(R.dimen.size_24dp);
        setPadding(x, 0, safeLeftMargin, safeRightMargin);
        // Being clickable and focusable lets this panel take touches itself, so they do not fall
        // through to views behind it.
        setClickable(true);
        setFocusable(true);
    }

    public DiscountDetailContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DiscountDetailContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
