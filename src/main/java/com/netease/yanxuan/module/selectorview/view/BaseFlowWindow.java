/*
 * LinearLayout base for floating panels that show and hide, with an optional fade-in. Showing sets
 * the view VISIBLE and can play a 300 ms alpha animation from 0 to 1. Hiding switches to GONE at
 * once, with no animation. setPositionY moves the content by changing only the top padding.
 */
package com.netease.yanxuan.module.selectorview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

/**
 * 浮动窗口基类
 */
public abstract class BaseFlowWindow extends LinearLayout {

    public AlphaAnimation animation;

    public BaseFlowWindow(Context context) {
        super(context);
    }

    public BaseFlowWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFlowWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The constructors do not call this. Subclasses must call it, as SelectorCategoryView does,
     * before an animated show, or startAnimation receives a null animation.
     */
    public void init(Context context) {
        animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);
    }

    public void setVisibleAnimated(boolean visible, boolean animated) {
        if (visible) {
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
            if (animated) {
                startAnimation(animation);
            }
        } else {
            if (getVisibility() != View.GONE) {
                setVisibility(View.GONE);
            }
        }
    }


    /**
     * Always asks for the fade when showing; hiding ignores the flag.
     */
    public void setVisible(boolean show) {
        setVisibleAnimated(show, true);
    }

    public void setPositionY(int padding) {
        setPadding(getPaddingLeft(), padding, getPaddingRight(), getPaddingBottom());
    }
}
