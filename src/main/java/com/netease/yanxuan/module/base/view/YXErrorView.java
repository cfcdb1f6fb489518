package com.netease.yanxuan.module.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 错误界面: the blank view (icon and hint) shown when a page failed to load; a tap on it reloads.
 * Used as a layout element or made in code with YXErrorView.create(activity).
 */
public class YXErrorView extends YXBlankView {

    public YXErrorView(Context context) {
        super(context);
    }

    public YXErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YXErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * MATCH_PARENT lets the view cover the whole parent FrameLayout when it is added from code.
     */
    public static YXErrorView create(Context context) {
        YXErrorView errorView = new YXErrorView(context);
        errorView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return errorView;
    }

    public void setReloadClickListener(View.OnClickListener listener) {
        blankRoot.setOnClickListener(listener);
    }

    public void setMargin(int left, int top, int right, int bottom) {
        setBlankViewMargin(left, top, right, bottom);
    }
}
