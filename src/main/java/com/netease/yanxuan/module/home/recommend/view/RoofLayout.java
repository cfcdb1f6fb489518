/*
 * A vertical LinearLayout that hides a header child above a RecyclerView-backed content child
 * using a negative top margin, and lets the user pull it down. For each move, dispatchTouchEvent
 * decides whether the gesture goes to the children or drags the header. moveRoof clamps the
 * margin, and applyRoofOffset writes it and reports progress. Once the pull passes the threshold,
 * the listener receives an offset and the header snaps shut after 300 ms. Releasing earlier
 * animates it closed instead.
 */
package com.netease.yanxuan.module.home.recommend.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

/**
 * 下拉自定义view
 */

public class RoofLayout extends LinearLayout {

    /**
     * The header id comes from styleable index 1 and the content id from index 0.
     */
    public int headerId;
    public int contentId;


    /**
     * Ensures hiddenMargin is taken from the header's height only on the first measure pass.
     */
    public boolean needMeasure = true;

    // 是否正在拖动头部
    public boolean dragging = false;
    // 正在动画
    public boolean animating = false;

    public View headerView;
    public HTRefreshRecyclerView contentView;

    // 上次触摸事件的Y坐标
    public float lastTouchY;
    // 当前header的margin
    public int roofMargin;
    // header全部隐藏时的margin
    public int hiddenMargin;
    // 达到callback的阈值,0.5表示 下拉到header一半为止
    public float threshold = .4f;
    // 下拉时header的margin上限
    public int minHeaderMargin = 0;

    /**
     * Progress runs from 0 (hidden) to 1 (at or past the threshold). The offset is the pixels
     * pulled beyond the hidden position, minus minHeaderMargin.
     */
    public interface OnRoofChangedListener {
        void onRoofProgress(@FloatRange(from = 0.0, to = 1.0) float progress);

        void onRoofOffset(int offset);
    }

    public OnRoofChangedListener roofListener;

    // 本次下拉是否已回调过
    private boolean roofTriggered = false;

    public RoofLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Throws if either id attribute is missing, so the XML must supply both.
     */
    public RoofLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoofLayout);
        try {
            headerId = typedArray.getResourceId(1, 0);
            contentId = typedArray.getResourceId(0, 0);
        } finally {
            typedArray.recycle();
        }

        if (headerId == 0 || contentId == 0) {
            throw new RuntimeException("没找到roof或者content");
        }
    }

    public void setMinHeaderMargin(int minHeaderMargin) {
        this.minHeaderMargin = minHeaderMargin;
    }

    public void setOnRoofChangedListener(OnRoofChangedListener listener) {
        roofListener = listener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Both ids must resolve to descendants, because the touch and measure code dereference
        // these fields without checks.
        headerView = findViewById(headerId);
        contentView = findViewById(contentId);
    }


    // 这里获得展开和收起时候的高度差
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 只在第一次测量时初始化
        if (needMeasure) {
            // For example, a header 300 px tall gives -300, which places it fully above the top.
            hiddenMargin = -headerView.getMeasuredHeight();
            hideRoof();
            needMeasure = false;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming every event keeps later moves coming to this view when no child takes the down.
        return true; // 让自己的move处理
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (animating) { // 动画结束前无法触摸
            // Requires a grandparent to exist.
            getParent().getParent().requestDisallowInterceptTouchEvent(true); // 不让祖父布局拦截,避免打断动画
            return true; // 消费掉事件
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                // Each new gesture can fire the threshold callback once.
                roofTriggered = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                float yDis = y - lastTouchY;
                lastTouchY = y;
                // Damps the drag. For example, a 40 px finger move shifts the header 30 px.
                yDis *= 0.75f;
                // 未拖动、向上滑且头部已全部隐藏时,交给子view处理
                if (!dragging && yDis <= 0 && roofMargin <= hiddenMargin) {
                    return super.dispatchTouchEvent(ev);
                }

                // 列表还能向上滚动时,交给子view处理
                if (contentView.getRecyclerView().canScrollVertically(-1)) {
                    return super.dispatchTouchEvent(ev);
                }

                // 这时候开始偏移
                dragging = true;
                // Dragging starts only when the list is already at its top.
                moveRoof(yDis);

                // 超过阈值时回调并收起头部
                if (isPastThreshold() && roofListener != null) {
                    // With hiddenMargin -300, minHeaderMargin 0 and threshold 0.4, this fires at
                    // roofMargin -180, giving an offset of 120.
                    if (!roofTriggered) {
                        roofTriggered = true;
                        roofListener.onRoofOffset(roofMargin - hiddenMargin - minHeaderMargin);
                        // After 300 ms the header jumps shut without animation.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideRoof();
                            }
                        }, 300);
                    }
                    return false;
                }

                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release below the threshold animates the header shut over 300 ms.
                if (dragging) {
                    dragging = false;
                    if (!isPastThreshold()) {
                        animateRoofClose();
                    }
                    return true; // 自己消化
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void hideRoof() {
        // Snaps the header shut with no animation.
        roofMargin = hiddenMargin;
        applyRoofOffset();
    }

    /**
     * While animating, dispatchTouchEvent swallows input. The end listener clears the flag and
     * lets the grandparent intercept again.
     */
    public final void animateRoofClose() {
        ValueAnimator vaRoofTop = ValueAnimator.ofInt(roofMargin, hiddenMargin);
        vaRoofTop.setDuration(300);
        vaRoofTop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                roofMargin = (int) animation.getAnimatedValue();
                applyRoofOffset();
            }
        });
        vaRoofTop.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                // 动画结束,恢复触摸
                getParent().getParent().requestDisallowInterceptTouchEvent(false);
            }
        });
        animating = true;
        vaRoofTop.start();
    }

    public final boolean isPastThreshold() {
        // The pulled fraction of the full range. For example, (-180 - (-300)) / 300 = 0.4.
        return (roofMargin - hiddenMargin) * 1f / (-hiddenMargin + minHeaderMargin) >= threshold;
    }

    // 由dispatchTouchEvent的move调用
    // yDis为下滑的增量,单位像素
    public final void moveRoof(float yDis) {
        // The compound assignment truncates toward zero: -300 + 30.6 gives -269. The next two
        // lines clamp the result into [hiddenMargin, minHeaderMargin].
        roofMargin += yDis;
        roofMargin = Math.max(roofMargin, hiddenMargin); // 最小为整个头都隐藏
        roofMargin = Math.min(roofMargin, minHeaderMargin);
        applyRoofOffset();
    }

    // 更新header的margin并回调进度
    public final void applyRoofOffset() {
        ((MarginLayoutParams) headerView.getLayoutParams()).topMargin = roofMargin;
        // Re-layout is needed for the new top margin to take effect.
        requestLayout();
        if (roofListener != null) {
            // 全部隐藏是0;全部出来是1
            float progress = (roofMargin - hiddenMargin) * 1.0f / (-hiddenMargin + minHeaderMargin);
            // Stretches the part below the threshold across the whole range. For example, a raw
            // value of 0.2 becomes 0.5, and anything above 0.4 becomes 1.
            progress = progress > threshold ? 1 : progress / threshold; // 阈值前的部分映射到整个range
            roofListener.onRoofProgress(progress);
        }
    }

}
