/*
 * Shows one tab-style label whose underline marks the checked state; the layout is inflated into
 * this RelativeLayout, and the starting text and checked flag come from the XML attributes listed
 * in ATTRS.
 */
package com.netease.yanxuan.module.shoppingcart.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.netease.yanxuan.R;

public class CouponGroupIndicator extends RelativeLayout {

    /**
     * The order matters: ids stay in ascending order; index 0 is read as checked and index 1 as text below.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.checked, android.R.attr.text};
    public final View underline;
    public final TextView textView;

    public CouponGroupIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dialog_spc_coupon_group_indicator, this);
        textView = findViewById(R.id.text);
        underline = findViewById(R.id.underline);

        // Only the two attributes in ATTRS are read. An unset text gives null, and an unset
        // checked gives false, so the tab starts unchecked.
        TypedArray a = getContext().obtainStyledAttributes(attrs, ATTRS);
        setText(a.getString(1));
        setChecked(a.getBoolean(0, false));
        a.recycle();

    }

    /**
     * Checked selects the text view and shows the underline; unchecked removes the underline from
     * the layout with GONE.
     */
    public void setChecked(boolean checked) {
        textView.setSelected(checked);
        underline.setVisibility(checked ? VISIBLE : GONE);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setText(@StringRes int resId) {
        textView.setText(resId);
    }
}
