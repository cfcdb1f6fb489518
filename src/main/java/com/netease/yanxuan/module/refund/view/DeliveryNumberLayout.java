/*
 * Lays out a label, a value and an action in one row. When the three would not fit, it narrows the
 * value to the space left, so its text wraps and the row grows taller. It acts only with exactly
 * three children, and the child fields stay null until such a measure pass has run.
 */
package com.netease.yanxuan.module.refund.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class DeliveryNumberLayout extends LinearLayout {

    public TextView valueView;
    public View labelView, actionView;

    public DeliveryNumberLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() != 3) {
            return;
        }
        labelView = getChildAt(0);
        valueView = (TextView) getChildAt(1);
        int textWidth = labelView.getMeasuredWidth() + valueView.getMeasuredWidth();
        actionView = getChildAt(2);
        int marginLeft = ((ViewGroup.MarginLayoutParams) actionView.getLayoutParams()).leftMargin;
        // Example: with a width of 300, a label of 80, an action of 60 and a left margin of 10,
        // the value is remeasured at exactly 150.
        if (textWidth + marginLeft + actionView.getMeasuredWidth() >= getMeasuredWidth()) { //需要换行，重新测量valueView
            int newWidthSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth() - actionView.getMeasuredWidth() - marginLeft - labelView.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            // The value takes the height its wrapped lines need, and this layout grows to hold it.
            int newHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            valueView.measure(newWidthSpec, newHeightSpec);
            ViewGroup.MarginLayoutParams valueParams = (ViewGroup.MarginLayoutParams) valueView.getLayoutParams();
            // The needed height adds the value's vertical margins and this layout's padding. The
            // larger of this and the first-pass height is then limited by the parent's spec
            // through resolveSize.
            int height = valueView.getMeasuredHeight() + valueParams.topMargin + valueParams.bottomMargin + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(getMeasuredWidth(), resolveSize(Math.max(getMeasuredHeight(), height), heightMeasureSpec));
        }
    }
}
