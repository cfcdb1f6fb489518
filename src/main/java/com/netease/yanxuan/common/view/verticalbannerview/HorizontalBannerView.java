/*
 * A horizontal carousel that shows one adapter item at a time using two child views: the front
 * view shows currentPosition and the back view shows the next item. setAdapter makes this view the
 * adapter's host and calls setupViews, which cancels any running step and then creates, binds and
 * adds both views. Once the view is attached with more than one item, startAutoScroll posts
 * AutoScrollTask after maxDelay, and the task calls startScrollAnimation. The animation's end
 * listener resets offsets, advances currentPosition with wrap-around, rebinds the old front view
 * to the following item, moves it behind the new front and posts the task again. stopAutoScroll,
 * which also runs on detach, clears the schedule.
 */
package com.netease.yanxuan.common.view.verticalbannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import android.widget.LinearLayout;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import com.netease.yanxuan.R;

import java.lang.ref.WeakReference;

public class HorizontalBannerView extends LinearLayout implements BannerAdapter2.BannerHost {

    //handler runnables
    public static class AutoScrollTask implements Runnable {

        /**
         * The reference is weak so a queued task does not keep a detached view alive.
         */
        public WeakReference<HorizontalBannerView> viewRef;

        public AutoScrollTask(HorizontalBannerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            if (viewRef == null) {
                return;
            }
            HorizontalBannerView view = viewRef.get();
            if (view == null) {
                return;
            }
            // stopAutoScroll clears scheduled, so a run that was already queued before stopping
            // does nothing.
            if (!view.scheduled) {
                return;
            }
            BannerAdapter2 adapter = view.adapter;
            if (adapter == null) {
                return;
            }
            view.startScrollAnimation();
        }
    }

    /**
     * Stays null until setAdapter runs. setupViews and the end listener call it without a null
     * check, so both depend on an adapter having been set.
     */
    public BannerAdapter2 adapter;
    /**
     * The translation animation moves frontView and backView through these fields. The alpha
     * animation and the end listener work by child index instead, and child order swaps after
     * every step.
     */
    public View frontView;
    public View backView;

    public AutoScrollTask autoScrollTask;
    /**
     * Holds the most recently started set. The end listener compares against it so that a set
     * cancelled in setupViews, whose cancel also fires onAnimationEnd, does not advance the
     * position.
     */
    private AnimatorSet scrollAnimator;
    public PropertyValuesHolder frontAlphaHolder;
    public PropertyValuesHolder backAlphaHolder;
    //控件高度，未设置时使用这个默认值
    public float bannerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    //控件宽度，未设置时使用这个默认值
    public float bannerWidth = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin) * 2;
    /**
     * Both values are in milliseconds. The delay is counted from the end of each step, so one full
     * cycle takes about maxDelay plus animDuration.
     */
    public int maxDelay = 4000;
    public int animDuration = 1000;
    public boolean scheduled;
    public boolean alphaSwitchEnabled = false;
    public boolean translateEnabled = true;
    public int currentPosition;
    //仅编辑时使用的画笔
    public Paint editPaint;

    public HorizontalBannerView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public HorizontalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public HorizontalBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Children sit side by side, so the back view starts one child width to the right of the
        // front view; sliding both left by bannerWidth brings the back view into the front view's
        // place.
        setOrientation(LinearLayout.HORIZONTAL);

        autoScrollTask = new AutoScrollTask(this);
        editPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalBannerView);
        try {
            maxDelay = a.getInteger(1, maxDelay);
            animDuration = a.getInteger(0, animDuration);
        } finally {
            a.recycle();
        }

        // A delay no longer than the animation, such as 800 against 1000, resets both to 4000 and
        // 1000.
        if (maxDelay <= animDuration) {
            maxDelay = 4000;
            animDuration = 1000;
        }

        currentPosition = 0;
    }

    public final void startScrollAnimation() {
        // With both effects off, no set starts, so the end listener that reposts the task never
        // runs and stepping stops.
        if (!alphaSwitchEnabled && !translateEnabled) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        if (!alphaSwitchEnabled && translateEnabled) {
            // Targets are relative to the current offset, which the end listener resets to 0, so
            // each step moves exactly one bannerWidth.
            ObjectAnimator moveFrontView = ObjectAnimator.ofFloat(frontView, View.TRANSLATION_X, frontView.getTranslationX() - bannerWidth);
            ObjectAnimator moveBackView = ObjectAnimator.ofFloat(backView, View.TRANSLATION_X, backView.getTranslationX() - bannerWidth);
            //alpha切换不嵌套给animatorSet
            animatorSet.playTogether(moveFrontView, moveBackView);
        } else if (alphaSwitchEnabled && translateEnabled) {
            ObjectAnimator moveFrontView = ObjectAnimator.ofFloat(frontView, View.TRANSLATION_X, frontView.getTranslationX() - bannerWidth);
            ObjectAnimator moveBackView = ObjectAnimator.ofFloat(backView, View.TRANSLATION_X, backView.getTranslationX() - bannerWidth);
            // The alpha animators pick views by child index, so the front holder always applies to
            // whichever view is currently first.
            ObjectAnimator alphaFrontView = ObjectAnimator.ofPropertyValuesHolder(getChildAt(0), frontAlphaHolder);
            ObjectAnimator alphaBackView = ObjectAnimator.ofPropertyValuesHolder(getChildAt(1), backAlphaHolder);
            animatorSet.playTogether(moveFrontView, moveBackView, alphaFrontView, alphaBackView);
        } else if (alphaSwitchEnabled && !translateEnabled) {
            ObjectAnimator alphaFrontView = ObjectAnimator.ofPropertyValuesHolder(getChildAt(0), frontAlphaHolder);
            ObjectAnimator alphaBackView = ObjectAnimator.ofPropertyValuesHolder(getChildAt(1), backAlphaHolder);
            animatorSet.playTogether(alphaFrontView, alphaBackView);
        }

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Ignores ends from a set that setupViews cleared or replaced, so a cancelled step
                // does not advance or rebind.
                if (animation != scrollAnimator) {
                    return;
                }
                frontView.setTranslationX(0.f);
                backView.setTranslationX(0.f);
                View tempView = getChildAt(0);
                // With 3 items and currentPosition 0, this gives currentPosition 1 and position 2.
                // The old front view, which showed item 0, is rebound to item 2, while the view
                // showing item 1 becomes first.
                currentPosition++;
                int position = 0;
                // A count of 0 skips the modulo, which would otherwise divide by zero.
                if (adapter.getCount() > 0) {
                    currentPosition %= adapter.getCount();
                    position = (currentPosition + 1) % adapter.getCount();
                } else {
                    currentPosition = 0;
                }
                adapter.bindView(tempView, adapter.getItem(position));
                adapter.onPositionChanged(currentPosition);

                // Reinserting the old front view at index 1 places it to the right of the new
                // front view, ready for the next slide.
                removeView(tempView);
                addView(tempView, 1);
                // Removing the task first keeps at most one copy pending.
                removeCallbacks(autoScrollTask);
                postDelayed(autoScrollTask, maxDelay);
            }
        });
        animatorSet.setDuration(animDuration);
        // The field is assigned before start so the listener's identity check recognises this set
        // as current.
        scrollAnimator = animatorSet;
        animatorSet.start();
    }

    public final void setupViews() {
        stopAutoScroll();

        // The field is cleared before cancel, so the onAnimationEnd fired by cancel sees a
        // different animator and returns.
        AnimatorSet running = scrollAnimator;
        scrollAnimator = null;
        if (running != null) {
            running.cancel();
        }

        removeAllViews();

        // With no items the view is left empty and returns before setBackground; frontView keeps
        // whatever it referred to before.
        if (adapter.getCount() == 0) {
            return;
        }

        int next;
        if (adapter.getCount() > 0) {
            // Wraps a stored position that is too large: 5 with 3 items becomes 2, and next
            // becomes 0.
            currentPosition %= adapter.getCount();
            next = (currentPosition + 1) % adapter.getCount();
        } else {
            currentPosition = 0;
            next = 0;
        }

        if (adapter.getCount() > 0) {
            // Fresh views are created on every call; the previous ones were removed above.
            frontView = adapter.createView(this);
            backView = adapter.createView(this);

            adapter.bindView(frontView, adapter.getItem(currentPosition));
            adapter.bindView(backView, adapter.getItem(next));

            addView(frontView);
            addView(backView);
        }

        // Copies the front view's background onto the banner itself.
        setBackground(frontView.getBackground());
    }

    public void startAutoScroll() {
        BannerAdapter2 adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        //无需滚动（图片个数不足）
        if (!scheduled && adapter.getCount() > 1) {
            scheduled = true;
            postDelayed(autoScrollTask, maxDelay);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    public void onDetachedFromWindow() {
        // Removing the task here means nothing stays queued for this view once it leaves the
        // window.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            editPaint.setColor(Color.WHITE);
            editPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
            editPaint.setStyle(Paint.Style.STROKE);
            String text = "banner is here";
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
        // With wrap_content, both layout dimensions are rewritten to the defaults (40dp high,
        // screen width less two margins wide), which apply on a later layout pass. Otherwise the
        // measured size replaces them.
        if (LinearLayout.LayoutParams.WRAP_CONTENT == getLayoutParams().height) {
            getLayoutParams().height = (int) bannerHeight;
            getLayoutParams().width = (int) bannerWidth;
        } else {
            bannerHeight = getMeasuredHeight();
            bannerWidth = getMeasuredWidth();
        }
        if (isInEditMode()) {
            setBackgroundColor(Color.GRAY);
        } else {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (child != null) {
                    // Each child gets exactly bannerWidth, so the two children in the row are
                    // offset by exactly the slide distance.
                    child.measure(MeasureSpec.makeMeasureSpec((int) bannerWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec((int) bannerHeight, MeasureSpec.EXACTLY));
                }
            }
        }
    }

    /**
     * The position is stored first so that setupViews, run by setAdapter, binds the front view to
     * it and wraps it to the item count.
     */
    public void setAdapter(BannerAdapter2 adapter, int currentPosition) {
        this.setCurrentPosition(currentPosition);
        this.setAdapter(adapter);
    }

    /**
     * translateEnabled and alphaSwitch choose which of the three animation branches
     * startScrollAnimation builds. The holders are used only when alpha switching is on.
     */
    public void setAlphaSwitch(boolean alphaSwitch, boolean translateEnabled, PropertyValuesHolder frontAlphaHolder, PropertyValuesHolder backAlphaHolder) {
        this.alphaSwitchEnabled = alphaSwitch;
        this.translateEnabled = translateEnabled;
        this.frontAlphaHolder = frontAlphaHolder;
        this.backAlphaHolder = backAlphaHolder;
    }

    public void setAdapter(BannerAdapter2 adapter) {
        if (adapter == null) {
            throw new RuntimeException("adapter must not be null");
        }
        // The previous adapter's host link is cleared before the new adapter is attached.
        // setupViews then stops scrolling, and this method does not restart it.
        BannerAdapter2 old = this.adapter;
        if (old != null) {
            old.setHost(null);
        }
        this.adapter = adapter;
        this.adapter.setHost(this);
        setupViews();
    }

    public void stopAutoScroll() {
        removeCallbacks(autoScrollTask);
        scheduled = false;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Only stores the value. setupViews wraps it to the item count the next time it runs, and each
     * step advances it.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
