/*
 * A RelativeLayout that stacks three children vertically (top content, an indicator, bottom
 * content) and switches between showing the top and the bottom by scrolling itself.
 * onInterceptTouchEvent records the down point on each gesture and claims a vertical drag past the
 * touch slop when the top content is scrolled to its end in UP state or the bottom content can't
 * scroll in DOWN state. onTouchEvent then feeds handleTouchMove, which applies damping and updates
 * the indicator; on release shouldSettle picks animateToBottom or animateToTop. Those animate
 * scrollY with a ValueAnimator, flip state and notify the ScrollListener. The fields downX, downY,
 * lastY, dragOffset, intercepted and state are shared across these calls.
 */
package com.netease.talnolor.common.view.scrollviewcontainer;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import androidx.core.view.ViewCompat;

import app.util3.ResourceUtil;
import app.util3.ViewMeasureUtil;
import com.netease.yanxuan.common.view.scrollviewcontainer.IndicatorView;

public class ScrollViewContainer extends RelativeLayout {
    /**
     * Drag distance beyond which applyDamping counts the finger movement at one third.
     */
    public static final float dampingThreshold = ResourceUtil.getDimension(com.netease.talnolor.R.dimen.size_150dp);

    public View topView;
    public IndicatorView indicatorView;
    public View bottomView;

    /**
     * Measured height of this view, cached in onMeasure; each of the top and bottom children is
     * laid out this tall.
     */
    public int containerHeight;  //整个View的高度
    public int contentWidth; //宽度
    public int indicatorMeasuredHeight;  //指示器的高度
    /**
     * Indicator height used by getMaxScrollHeight; set on attach by a measuring helper and
     * refreshed on each ACTION_DOWN from the measured height.
     */
    public int indicatorHeight;//指示器的高度
    /**
     * Subtracted from the maximum scroll, so in DOWN state the bottom view starts this many pixels
     * below the container's top edge.
     */
    public int bottomOverlayHeight;//底部的需要被遮挡的高度

    public ScrollListener scrollListener;
    public TopViewTouchListener topViewTouchListener;
    public ValueAnimator valueAnimator;
    public Animator.AnimatorListener animationListener;

    public Scroller scroller;
    public Context context;
    /**
     * UP shows the top view at scrollY 0, DOWN shows the bottom view at getMaxScrollHeight.
     */
    public State state = State.UP;    //状态

    public float downX;
    public float downY;
    public float lastY;
    /**
     * Latched to true by shouldIntercept and cleared only on the next ACTION_DOWN.
     */
    public boolean intercepted;
    public int touchSlop;

    /**
     * Accumulated finger movement since ACTION_DOWN, clamped to be at most 0 in UP state and at
     * least 0 in DOWN state.
     */
    public float dragOffset;  //滑动距离


    public ScrollViewContainer(Context context) {
        this(context, null);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initScroller();
    }

    /**
     * 滚动到当前状态对应的位置
     */
    public final void scrollToCurrentState() {
        // Called on every ACTION_DOWN so the scroll position snaps back to its resting place
        // before a new gesture begins.
        if (state == State.UP) {
            scrollTo(0, 0);
        } else {
            scrollTo(0, getMaxScrollHeight());
        }
    }

    public OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Forwards the top view's touches to the registered listener; returns false when none
            // is set, so the top view handles them itself.
            return topViewTouchListener != null && topViewTouchListener.onTopViewTouch(v, event);
        }
    };

    /**
     * 判断是否底部的View还能否滑动
     */
    public final boolean canChildScroll(View view, int direction, MotionEvent event) {
        //如果状态是Up说明上面的内容没有显示完成，当然是下面的应该不动
        if (state == State.UP) {
            return true;
        }
        // Returns true unconditionally in UP state. Otherwise it descends through visible children
        // under the touch point and returns true as soon as any of them can scroll in the given
        // direction (negative means up, positive means down).
        if (!isTouchInView(event, view)) {
            return false;
        }
        //使用系统的返回值
        if (ViewCompat.canScrollVertically(view, direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i).getVisibility() != View.VISIBLE) {
                    continue;
                }
                if (canChildScroll(viewGroup.getChildAt(i), direction, event)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Only moves this view while the Scroller still reports an active computation, then posts
        // another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    public final boolean isPullingDown(MotionEvent event) {
        // A downward, mostly vertical drag past the slop, in DOWN state, where nothing under the
        // finger in the bottom view can scroll further up. The direction passed is lastY minus the
        // current y, which is negative when the finger moves down.
        if (Math.abs(event.getY() - downY) > Math.abs(event.getX() - downX) && event.getY() - downY > touchSlop && state == State.DOWN && !canChildScroll(bottomView, (int) (lastY - event.getY()), event)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While an animation runs, every event is swallowed. The coordinates are reset so a
        // gesture that continues after the animation measures from here rather than from a stale
        // point.
        if (isAnimating()) {
            lastY = ev.getY();
            downY = ev.getY();
            downX = ev.getX();
            return true;
        } else {
            requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    public final boolean isPullingUp(MotionEvent event) {
        //内容滑动到底部&并且&视觉状态在上面
        if ((Math.abs(event.getY() - downY) > Math.abs(event.getX() - downX)) && downY - event.getY() > touchSlop && topView.getScrollY() + topView.getHeight() >= ((ViewGroup) topView).getChildAt(0).getMeasuredHeight() && state == State.UP) {
            return true;
        }
        return false;
    }

    /**
     * 处理移动的事件
     */
    public final void handleTouchMove(MotionEvent event) {
        // Moves outside this view are ignored and lastY is left unchanged.
        if (!isTouchInView(event, this)) {
            return;
        }
        float deltaY = event.getY() - lastY;
        // Once the drag exceeds the slop, the event's action is rewritten to cancel, so anything
        // reading this same event object afterwards sees a cancel rather than a move.
        if (Math.abs(dragOffset) > touchSlop) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        if (state == State.UP) {
            dragOffset += deltaY;
            dragOffset = dragOffset > 0 ? 0 : dragOffset;
            // applyDamping returns a positive magnitude, so the upward drag scrolls the container
            // down by the damped amount. In DOWN state the container itself doesn't move; only the
            // indicator reflects the pull.
            scrollTo(0, (int) applyDamping(dragOffset));
            indicatorView.showPullUp((int) applyDamping(dragOffset));
        } else {
            dragOffset += deltaY;
            dragOffset = dragOffset < 0 ? 0 : dragOffset;
            indicatorView.showPullDown((int) applyDamping(dragOffset));
        }
        lastY = event.getY();
    }

    public void animateToBottom(final Object o) {
        int startY = getScrollY();
        int endY = getMaxScrollHeight();
        int min = getMaxScrollHeight() - getScrollY();
        //根据距离计算时间
        min = min * 200 / getMaxScrollHeight();
        int duration = 200;
        // A running animation is never restarted or retargeted.
        if (isAnimating()) {
            return;
        }
        //基础时长为200，按剩余距离增加
        if (min > 0) {
            duration += min;
        }
        if (startY != endY) {
            valueAnimator = ValueAnimator.ofInt(startY, endY);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.setDuration(duration);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator animation) {
                    int currentY = (int) animation.getAnimatedValue();
                    scrollTo(0, currentY);
                }
            });
            if (animationListener != null) {
                valueAnimator.addListener(animationListener);
            }
            valueAnimator.start();
        }
        // The indicator resets and the state flips even when no animation was needed because the
        // view already sits at the target.
        indicatorView.resetWithAnimation(duration);
        if (state == State.UP) {
            state = State.DOWN;
            scrollListener.scrollviewToBottom(o);
        }
    }

    /**
     * 获取滑动的最大距离
     */
    public int getMaxScrollHeight() {
        // With container 1000, indicator 100 and overlay 0, this gives 1100, which puts the bottom
        // view's top edge exactly at the container's top.
        return containerHeight + indicatorHeight - bottomOverlayHeight;
    }

    public View getTopView() {
        return topView;
    }

    public void animateToTop(final boolean isNotify) {
        int startY = getScrollY();
        int endY = 0;
        int min = getScrollY();
        // Same timing rule as animateToBottom, based on the distance to scrollY 0.
        min = min * 200 / getMaxScrollHeight();
        int duration = 200;
        if (isAnimating()) {
            return;
        }
        if (min > 0) {
            duration += min;
        }
        if (startY != endY) {
            valueAnimator = ValueAnimator.ofInt(startY, endY);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.setDuration(duration);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator animation) {
                    int currentY = (int) animation.getAnimatedValue();
                    scrollTo(0, currentY);
                }
            });
            if (animationListener != null) {
                valueAnimator.addListener(animationListener);
            }
            valueAnimator.start();
        }
        indicatorView.resetWithAnimation(duration);
        if (state == State.DOWN) {
            state = State.UP;
            // isNotify only controls the scrollviewToTop callback; the state changes either way.
            if (isNotify) {
                scrollListener.scrollviewToTop();
            }
        }
    }

    /**
     * 阻尼计算：超过阈值的部分按1/3计算
     *
     * @param offset 手指滑动的距离
     */
    public final float applyDamping(float offset) {
        // Returns a magnitude whatever the sign. For example, with a threshold of 300, an offset
        // of -600 gives 300 + 300/3 = 400.
        if (Math.abs(offset) <= dampingThreshold) {
            return Math.abs(offset);
        } else {
            return dampingThreshold + (Math.abs(offset) - dampingThreshold) / 3;
        }
    }

    /**
     * 初始化滑动器
     */
    public final void initScroller() {
        scroller = new Scroller(getContext());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isAnimating() {
        return valueAnimator != null && valueAnimator.isRunning();
    }

    /**
     * 是否处于向下的状态
     */
    public boolean isDown() {
        return state == State.DOWN;
    }

    public boolean isUp() {
        return state == State.UP;
    }

    /**
     * 点击事件是否在view中
     */
    public boolean isTouchInView(MotionEvent event, View view) {
        // Converts raw screen coordinates into the view's own frame using its on-screen location,
        // then tests against its width and height.
        float x = event.getRawX();
        float y = event.getRawY();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        x -= location[0];
        y -= location[1];
        return x >= 0.0F && x < (float) (view.getRight() - view.getLeft()) && y >= 0.0F && y < (float) (view.getBottom() - view.getTop());
    }

    public boolean shouldIntercept(MotionEvent event) {
        //如果没有拦截
        if (!intercepted) {
            // The gesture is claimed once the vertical movement dominates the horizontal and
            // exceeds the touch slop; after that it stays claimed for the rest of the gesture.
            intercepted = Math.abs(event.getY() - downY) > Math.abs(event.getX() - downX) && Math.abs(event.getY() - downY) > touchSlop;
            if (!intercepted) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //测量指示器的高度
        indicatorHeight = ViewMeasureUtil.measureHeight(indicatorView, 0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The order is fixed: child 0 is the top view, child 1 must be an IndicatorView (the cast
        // fails otherwise), and child 2 is the bottom view.
        if (getChildCount() != 3) {
            throw new IllegalArgumentException("this view must have third childView");
        }
        topView = getChildAt(0);
        topView.setOnTouchListener(touchListener);
        indicatorView = (IndicatorView) getChildAt(1);
        bottomView = getChildAt(2);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                indicatorHeight = indicatorView.getMeasuredHeight();
                lastY = ev.getY();
                downY = ev.getY();
                downX = ev.getX();
                dragOffset = 0;
                intercepted = false;
                scrollToCurrentState();
                break;
            case MotionEvent.ACTION_MOVE:
                if (shouldIntercept(ev)) {
                    // Even when the gesture qualifies, the event is stolen only if it is a pull-up
                    // from the end of the top content or a pull-down from the top of the bottom
                    // content.
                    if (isPullingUp(ev) || isPullingDown(ev)) {
                        //拦截掉事件，交给本身处理
                        return true;
                    }
                }
                lastY = ev.getY();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int top = 0;
        int right = contentWidth + paddingLeft + paddingRight;
        int bottom = top + containerHeight;

        //ContentView
        topView.layout(paddingLeft, top, right, bottom);
        top = top + containerHeight;

        //IndicatorView
        bottom = top + indicatorMeasuredHeight + paddingBottom;
        indicatorView.layout(paddingLeft, top, right, bottom);
        top = top + indicatorMeasuredHeight;

        //children
        bottom = top + containerHeight + paddingBottom;
        bottomView.layout(paddingLeft, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These cached sizes drive both onLayout and getMaxScrollHeight.
        containerHeight = getMeasuredHeight();
        contentWidth = getMeasuredWidth();
        indicatorMeasuredHeight = indicatorView.getMeasuredHeight();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scroll changes from dragging, animation and scrollTo are all reported when a listener is
        // set.
        if (scrollListener == null) {
            return;
        }
        scrollListener.scrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (shouldSettle()) {
                    animateToBottom(null);
                } else {
                    animateToTop(true);
                }
                break;
        }
        // Always consumes the event so this view keeps receiving the rest of the gesture it
        // intercepted.
        return true;
    }

    /**
     * 确定是上去还是下来
     */
    public final boolean shouldSettle() {
        // A true result means settle at the bottom. From UP this requires the indicator to report
        // a pull past its threshold and a drag of at least the slop. From DOWN the view stays at
        // the bottom unless both of those hold.
        if (state == State.UP && indicatorView.isPulledBeyondThreshold() && Math.abs(dragOffset) >= touchSlop) {
            return true;
        }
        if (state == State.DOWN && (!indicatorView.isPulledBeyondThreshold() || Math.abs(dragOffset) < touchSlop)) {
            return true;
        }
        return false;
    }

    /**
     * 将TopView滑动到顶部
     * ScrollView使用fullScroll，其他View直接scrollTo(0, 0)
     */
    public void scrollTopViewToTop() {
        // ScrollView gets fullScroll toward the top; any other view is reset directly with
        // scrollTo(0, 0).
        if (topView instanceof ScrollView) {
            ((ScrollView) topView).fullScroll(ScrollView.FOCUS_UP);
        } else {
            topView.scrollTo(0, 0);
        }
    }

    /**
     * Takes effect on the next getMaxScrollHeight call, that is, on the next animation or state
     * snap.
     */
    public void setBottomOverLayHeight(int height) {
        bottomOverlayHeight = height;
    }

    /**
     * The listener is added to each ValueAnimator created afterwards; it is not attached to one
     * that is already running.
     */
    public void setOnAnimationLister(Animator.AnimatorListener animatorListener) {
        animationListener = animatorListener;
    }

    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public void setTopViewTouchListener(TopViewTouchListener topViewTouchListener) {
        this.topViewTouchListener = topViewTouchListener;
    }

    public interface TopViewTouchListener {
        /**
         * The return value is passed back as the top view's onTouch result, so returning true
         * consumes the event before the top view's own handling.
         */
        boolean onTopViewTouch(View v, MotionEvent event);
    }

    public interface ScrollListener {
        void scrollviewToTop();

        /**
         * Receives the object passed to animateToBottom; it is null when the move comes from a
         * finger release.
         */
        void scrollviewToBottom(Object obj);

        void scrollChanged(int l, int t, int oldl, int oldt);
    }

    public enum State {
        UP,
        DOWN
    }
}
