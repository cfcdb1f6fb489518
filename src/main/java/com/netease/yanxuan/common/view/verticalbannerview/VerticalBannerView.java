/*
 * Shows two adapter rows stacked vertically, each itemHeight tall, and periodically slides and/or
 * fades them up by one row. When an animation ends, the top view is rebound to the item after the
 * new current one and moved below the other, so the same two views are reused for every item. Auto
 * switching starts on attach and stops on detach. The single switchRunnable starts an animation,
 * and that animation's end listener posts the runnable again, forming the loop. setAdapter
 * rebuilds both views from currentPosition.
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
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netease.yanxuan.R;

import java.lang.ref.WeakReference;

/**
 * 定时切换的View/竖直方向
 */
public class VerticalBannerView extends LinearLayout implements BannerAdapter2.BannerHost {

    /**
     * Defaults to 40dp. onMeasure replaces it with the measured height unless the layout height is
     * wrap_content.
     */
    public float itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    /**
     * Index of the item in the top row. It is reduced modulo the item count in setupViews and
     * after each switch, and holds any value set until then.
     */
    public int currentPosition;
    public BannerAdapter2 adapter;
    public View firstView;
    public View secondView;

    /**
     * Both values are in milliseconds. initView resets both when the interval does not exceed the
     * duration.
     */
    public int switchInterval = 4000;
    public int animDuration = 1000;

    // 是否开启透明度切换
    public boolean alphaEnabled = false;
    // 是否开启平移切换
    public boolean translateEnabled = true;
    // 透明度切换的属性（第一个和第二个item）
    public PropertyValuesHolder firstChildValues;
    public PropertyValuesHolder secondChildValues;

    //auto switch
    public boolean isRunning;
    /**
     * A single shared instance, so each removeCallbacks call cancels whatever switch is pending
     * before another is posted.
     */
    public SwitchRunnable switchRunnable = new SwitchRunnable(this);
    /**
     * The set currently animating. The end listener acts only while its set is still this one, so
     * a set that setupViews cleared and cancelled is ignored when it ends.
     */
    private AnimatorSet switchAnimator;

    public VerticalBannerView(Context context) {
        super(context);

        initView(context, null, 0);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public VerticalBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    public Paint editPaint;

    public final void initView(Context context, AttributeSet attrs, int defStyle) {
        setOrientation(VERTICAL);
        editPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //读取切换间隔和动画时长
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalBannerView);
        try {
            // Reads index 1 of the VerticalBannerView styleable as the interval and index 0 as the
            // duration, keeping the defaults when unset.
            switchInterval = a.getInteger(1, switchInterval);
            animDuration = a.getInteger(0, animDuration);
        } finally {
            a.recycle();
        }

        // For example, an interval of 800 with a duration of 1000 fails this check, so both fall
        // back to 4000 and 1000.
        if (switchInterval <= animDuration) {
            switchInterval = 4000;
            animDuration = 1000;
        }

        //默认显示第0和第1个，当currentIndex＝1时，显示第1和第2个
        currentPosition = 0;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only in the layout preview: draws a placeholder label two thirds of the way down.
        if (isInEditMode()) {
            editPaint.setColor(0xffffffff);
            editPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
            editPaint.setStyle(Paint.Style.STROKE);
            canvas.drawText("banner is here", 20, getHeight() * 2 / 3, editPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ViewGroup.LayoutParams lp = getLayoutParams();
        // -2 is WRAP_CONTENT. In that case the layout height is fixed to itemHeight, taking effect
        // on a later measure pass; otherwise the measured height becomes the row height.
        if (-2 == lp.height) {
            getLayoutParams().height = (int) itemHeight;
        } else {
            itemHeight = getMeasuredHeight();
        }

        if (isInEditMode()) {
            setBackgroundColor(0xff888888);
            //edit mode下不再进行子view的初始化了
            return;
        }

        // Each child gets the full width and exactly itemHeight, so the second row sits just below
        // the visible area until translated up.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child != null) {
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec((int) itemHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Starts only if an adapter with at least two items is already set.
        startAutoScroll();
    }

    @Override
    public void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    /**
     * The position is stored before setAdapter, so setupViews wraps it. For example, 7 with 3
     * items shows items 1 and 2.
     */
    public void setAdapter(BannerAdapter2 adapter, int firstPosition) {
        setCurrentPosition(firstPosition);
        setAdapter(adapter);
    }

    /**
     * 开启或关闭切换动画
     * 
     * @param alphaEnabled      是否开启透明度切换
     * @param translateEnabled  是否开启平移切换
     * @param firstChild        第一个item的切换操作
     * @param secondChild       第二个item的切换操作
     */
    public void setAlphaSwitch(boolean alphaEnabled, boolean translateEnabled, PropertyValuesHolder firstChild, PropertyValuesHolder secondChild) {
        // Takes effect on the next switch. The holders are applied to child 0 (top) and child 1
        // (bottom).
        this.alphaEnabled = alphaEnabled;
        this.translateEnabled = translateEnabled;
        this.firstChildValues = firstChild;
        this.secondChildValues = secondChild;
    }

    /**
     * setupViews stops auto switching and nothing here restarts it. Switching resumes on a later
     * startAutoScroll call, such as the one made on attach.
     */
    public void setAdapter(BannerAdapter2 adapter) {
        if (adapter == null) {
            throw new RuntimeException("adapter must not be null");
        }

        if (this.adapter != null) {
            this.adapter.setHost(null);
        }

        this.adapter = adapter;
        this.adapter.setHost(this);

        setupViews();
    }

    public void startAutoScroll() {
        if (adapter == null) {
            return;
        }

        //至少有两个页面才开始自动切换
        if (isRunning || adapter.getCount() <= 1) {
            return;
        }

        // The flag stops a second call from posting another runnable while one is pending.
        isRunning = true;
        postDelayed(switchRunnable, switchInterval);
    }

    /**
     * Cancels any pending switch and any running animation, then rebuilds both rows from
     * currentPosition.
     */
    public final void setupViews() {
        stopAutoScroll();

        // The field is cleared before cancel so the identity check in the end listener fails, and
        // the cancelled set neither rebinds nor reposts.
        AnimatorSet running = switchAnimator;
        switchAnimator = null;
        if (running != null) {
            running.cancel();
        }

        removeAllViews();

        // With no items the view stays empty and its background is left unchanged.
        if (adapter.getCount() == 0) {
            return;
        }

        int nextIndex;

        if (adapter.getCount() > 0) {
            // For example, 3 items at position 4 show items 1 and 2. With one item, both rows show
            // item 0.
            currentPosition = currentPosition % adapter.getCount();
            nextIndex = (currentPosition + 1) % adapter.getCount();
        } else {
            nextIndex = 0;
            currentPosition = 0;
        }

        if (adapter.getCount() > 0) {
            firstView = adapter.createView(this);
            secondView = adapter.createView(this);
            adapter.bindView(firstView, adapter.getItem(currentPosition));
            adapter.bindView(secondView, adapter.getItem(nextIndex));
            addView(firstView);
            addView(secondView);
        }

        // The banner takes the first row's background.
        setBackground(firstView.getBackground());
    }

    /**
     * An animation already running still ends and reposts the runnable, but run() then returns
     * because isRunning is false.
     */
    public void stopAutoScroll() {
        removeCallbacks(switchRunnable);
        isRunning = false;
    }

    public final void startSwitchAnimation() {
        // With both kinds disabled nothing animates, and since only the end listener reposts, no
        // further switch is scheduled.
        if (!alphaEnabled && !translateEnabled) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();

        // 两个item不改变透明度
        // 首先使两个item同时平移一个身位
        if (!alphaEnabled && translateEnabled) {
            // Both rows move up by one row height from a translation of 0: the top row leaves the
            // view while the bottom row moves into it.
            ObjectAnimator o1 = ObjectAnimator.ofFloat(firstView, TRANSLATION_Y, firstView.getTranslationY() - itemHeight);
            ObjectAnimator o2 = ObjectAnimator.ofFloat(secondView, TRANSLATION_Y, secondView.getTranslationY() - itemHeight);
            animatorSet.playTogether(o1, o2);
        }
        // 两个item一起改变透明度，两个item首先同时平移一个身位
        else if (alphaEnabled && translateEnabled) {
            ObjectAnimator o1 = ObjectAnimator.ofFloat(firstView, TRANSLATION_Y, firstView.getTranslationY() - itemHeight);
            ObjectAnimator o2 = ObjectAnimator.ofFloat(secondView, TRANSLATION_Y, secondView.getTranslationY() - itemHeight);
            // Translation targets firstView and secondView whichever is on top, which works
            // because both move by the same amount. Alpha targets children by index, so the
            // holders always go to the top and bottom rows.
            ObjectAnimator o3 = ObjectAnimator.ofPropertyValuesHolder(getChildAt(0), firstChildValues);
            ObjectAnimator o4 = ObjectAnimator.ofPropertyValuesHolder(getChildAt(1), secondChildValues);
            animatorSet.playTogether(o1, o2, o3, o4);
        }
        // 两个item同时改变透明度，但不平移
        else if (alphaEnabled && !translateEnabled) {
            ObjectAnimator o1 = ObjectAnimator.ofPropertyValuesHolder(getChildAt(0), firstChildValues);
            ObjectAnimator o2 = ObjectAnimator.ofPropertyValuesHolder(getChildAt(1), secondChildValues);
            animatorSet.playTogether(o1, o2);
        }
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Ignores the end of a set that setupViews has already replaced or cleared.
                if (animation != switchAnimator) {
                    return;
                }
                // Translation is reset so that child order alone positions the rows again.
                firstView.setTranslationY(0);
                secondView.setTranslationY(0);
                //这里重新设置view的内容
                View toStartView = getChildAt(0);
                int newNextDataIndex;
                // For example, with 3 items, position 2 becomes 0 and the next index becomes 1.
                currentPosition++;
                if (adapter.getCount() > 0) {
                    currentPosition = currentPosition % adapter.getCount();
                    newNextDataIndex = (currentPosition + 1) % adapter.getCount();
                } else {
                    newNextDataIndex = 0;
                    currentPosition = 0;
                }

                // The row that just scrolled out gets the item after the new current one and is
                // moved to index 1, below the row that already shows the current item.
                adapter.bindView(toStartView, adapter.getItem(newNextDataIndex));
                // 通知Adapter当前位置
                adapter.onPositionChanged(currentPosition);
                //先去掉，防止multi add
                removeView(toStartView);
                //重新add到最后
                addView(toStartView, 1);

                //resume switch.
                removeCallbacks(switchRunnable);
                // The next switch waits the full interval after the animation ends, so one cycle
                // takes 5000 ms with the defaults.
                postDelayed(switchRunnable, switchInterval);
            }
        });

        animatorSet.setDuration(animDuration);
        // Stored before start so the end listener's identity check matches this set.
        switchAnimator = animatorSet;
        animatorSet.start();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Does not rebind the rows; the value is used by the next setupViews or switch.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Reaches the view only through a WeakReference, and does nothing once the view is gone.
     */
    public static class SwitchRunnable implements Runnable {
        public WeakReference<VerticalBannerView> viewRef;

        public SwitchRunnable(VerticalBannerView view) {
            this.viewRef = new WeakReference<VerticalBannerView>(view);
        }

        @Override
        public void run() {
            if (viewRef == null) {
                return;
            }

            VerticalBannerView view = viewRef.get();
            if (view == null) {
                return;
            }

            // Covers a runnable reposted by an animation that ended after stopAutoScroll.
            if (!view.isRunning) {
                return;
            }

            if (view.adapter != null) {
                view.startSwitchAnimation();
            }
        }
    }
}
