/*
 * A FrameLayout whose height is 40dp when its layout height is wrap_content and otherwise follows
 * the measured height; every child is measured to exactly the view's width and that height.
 * initAttributes reads the switch delays from styled attributes. Attaching to the window calls
 * startAutoSwitch, and detaching calls stopAutoSwitch, which removes any pending AutoSwitchTask
 * and clears running. AutoSwitchTask reaches the view only through a weak reference and returns
 * early once the view is gone or running is false. In the layout editor the view paints a gray
 * background and a placeholder label instead of measuring its children.
 */
package com.netease.yanxuan.common.view.verticalbannerview;

import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import app.generic.GenericBase;

import com.netease.yanxuan.R;

import java.lang.ref.WeakReference;

public class FrontBackBannerView extends FrameLayout {

    //handler runnables
    public static class AutoSwitchTask implements Runnable {

        /**
         * The reference is weak so a task still waiting in the message queue does not keep a
         * detached view alive.
         */
        public WeakReference<FrontBackBannerView> viewRef;

        public AutoSwitchTask(FrontBackBannerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            if (viewRef == null) {
                return;
            }
            FrontBackBannerView view = viewRef.get();
            if (view == null) {
                return;
            }
            if (!view.running) {
                return;
            }
        }

    }

    public AutoSwitchTask switchTask;
    public PropertyValuesHolder frontAlphaValues;
    public PropertyValuesHolder backAlphaValues;

    //控件高度，未设置时使用这个默认值
    public float bannerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    /**
     * maxDelay and minDelay are in milliseconds. initAttributes keeps the styled values only when
     * max is strictly greater than min.
     */
    public int maxDelay = 4000;
    public int minDelay = 1000;
    /**
     * Cleared by stopAutoSwitch; AutoSwitchTask checks it before going further.
     */
    public boolean running;
    public boolean alphaSwitchEnabled = true;
    public int currentPosition;
    //仅编辑时使用的画笔
    public Paint editPaint;

    public FrontBackBannerView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public FrontBackBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public FrontBackBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // One task instance per view, so removeCallbacks in stopAutoSwitch matches the same object
        // that was posted.
        switchTask = new AutoSwitchTask(this);
        editPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FrontBackBannerView);
        try {
            maxDelay = a.getInteger(1, maxDelay);
            minDelay = a.getInteger(0, minDelay);
        } finally {
            a.recycle();
        }

        // An equal or inverted pair, such as max 1000 with min 2000, resets both values together
        // rather than keeping either one.
        if (maxDelay <= minDelay) {
            maxDelay = 4000;
            minDelay = 1000;
        }

        currentPosition = 0;
    }

    public void stopAutoSwitch() {
        removeCallbacks(switchTask);
        running = false;
    }

    public void startAutoSwitch() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoSwitch();
    }

    @Override
    public void onDetachedFromWindow() {
        // Removing the task here means nothing stays queued for this view once it leaves the
        // window.
        stopAutoSwitch();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            editPaint.setColor(Color.WHITE);
            // 16dp converted to pixels for the current display density.
            editPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
            editPaint.setStyle(Paint.Style.STROKE);
            String text = "banner is here";
            // The baseline sits at two thirds of the height by integer division, 20px from the
            // left; a 120px-tall view draws at y = 80.
            canvas.drawText(text, 20, getHeight() * 2 / 3, editPaint);

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reads getLayoutParams() without a null check, so the view needs layout params from its
        // parent before measuring. With wrap_content the params are rewritten to the default
        // height, which applies on a later layout pass; otherwise the measured height replaces the
        // default.
        if (FrameLayout.LayoutParams.WRAP_CONTENT == getLayoutParams().height) {
            getLayoutParams().height = (int) bannerHeight;
        } else {
            bannerHeight = getMeasuredHeight();
        }
        if (isInEditMode()) {
            setBackgroundColor(Color.GRAY);
        } else {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (child != null) {
                    // Every child gets the full width and exactly the banner height, so stacked
                    // children cover the same area.
                    child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec((int) bannerHeight, MeasureSpec.EXACTLY));
                }
            }
        }
    }

    public void setAdapter(GenericBase adapter, int position) {
        this.setCurrentPosition(position);
        this.setAdapter(adapter);
    }

    /**
     * Stores the alpha holders as given; nothing here checks them for null.
     */
    public void setAlphaSwitch(boolean alphaSwitch, PropertyValuesHolder frontAlphaValues, PropertyValuesHolder backAlphaValues) {
        this.alphaSwitchEnabled = alphaSwitch;
        this.frontAlphaValues = frontAlphaValues;
        this.backAlphaValues = backAlphaValues;
    }

    public void setAdapter(GenericBase adapter) {
        throw new RuntimeException("adapter must not be null");
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
