package com.netease.yanxuan.module.synolor.view.autoscalegallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import util.ScreenUtils2;

/**
 * The look's text under the picture: at most half the screen high, so a long text is pulled up to
 * read on. Scrolling back towards the top shrinks it to its first lines again; the listener hears
 * when that starts and when the text is back at its top.
 */
public class MaxPullUpScrollView extends ScrollView {

    public interface OnShrinkListener {
        void onShrinkStart();

        void onShrinkEnd();
    }

    public OnShrinkListener onShrinkListener;
    public View scrollContentView;
    public boolean shrinking;

    public MaxPullUpScrollView(Context context) {
        super(context);
    }

    public MaxPullUpScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollContentView(int contentViewId) {
        scrollContentView = findViewById(contentViewId);
    }

    public void setOnShrinkListener(OnShrinkListener listener) {
        onShrinkListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = ScreenUtils2.getScreenHeight() / 2;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onShrinkListener == null) {
            return;
        }
        if (t < oldt && !shrinking) {
            shrinking = true;
            onShrinkListener.onShrinkStart();
        }
        if (t == 0 && shrinking) {
            shrinking = false;
            onShrinkListener.onShrinkEnd();
        }
    }
}
