package com.netease.yanxuan.module.refund.prompt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class AddressLayout extends LinearLayout {
    public TextView titleView, contentView;

    public AddressLayout(Context context) {
        super(context);
    }

    public AddressLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Expects a title TextView at child 0 and a content TextView at child 1. When both texts plus
     * a 24dp gap overflow, the title shrinks and the content keeps its full width. For example,
     * width 300, content 200 and gap 24 give a title max of 76. The children are then measured again
     * with that limit.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        titleView = (TextView) getChildAt(0);
        contentView = (TextView) getChildAt(1);
        float titleWidth = titleView.getPaint().measureText(titleView.getText().toString());
        float contentWidth = contentView.getPaint().measureText(contentView.getText().toString());
        int gap = isInEditMode() ? getResources().getDimensionPixelSize(R.dimen.size_24dp) : ResourceUtil.getDimensionPixelSize2(R.dimen.size_24dp);
        if ((titleWidth + contentWidth + gap) > width) {
            int titleMaxWidth = (int) (width - gap - contentWidth);
            if (titleView.getMaxWidth() != titleMaxWidth) {
                titleView.setMaxWidth(titleMaxWidth);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
