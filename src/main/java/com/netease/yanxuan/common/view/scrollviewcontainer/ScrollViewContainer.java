/*
 * Stacks three children vertically (a top view, an IndicatorView and a bottom view) and switches
 * between them by scrolling itself: State.UP rests at scroll 0 and State.DOWN rests at
 * getMaxScrollHeight(). onInterceptTouchEvent takes over a vertical drag in two cases: an upward
 * drag once the top view's content has reached its end, or a downward drag in DOWN state when the
 * touched bottom content cannot scroll further. onTouchEvent then passes moves to handleTouchMove,
 * which accumulates and damps dragDistance and updates the indicator. On release,
 * shouldCompleteSwipe chooses expandToBottom or collapseToTop, which animate the scroll, reset the
 * indicator and notify scrollListener when state flips.
 */
package com.netease.yanxuan.common.view.scrollviewcontainer;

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

import com.netease.yanxuan.R;

import app.util.ResourceUtil;
import app.util.ViewMeasureUtil;

public class ScrollViewContainer extends RelativeLayout {

    /**
     * Drag distance in pixels beyond which applyDamping counts further movement at a third.
     */
    public static final float dragLimit = ResourceUtil.getDimension2(R.dimen.size_150dp);
    public View topView;
    public IndicatorView indicatorView;
    public View bottomView;
    public ScrollListener scrollListener;
    public int containerHeight;
    public int containerWidth;
    public int indicatorHeight;
    public Scroller scroller;
    public ValueAnimator scrollAnimator;
    public Context context;
    public ScrollViewContainer.State state = ScrollViewContainer.State.UP;
    /**
     * Signed drag accumulated since ACTION_DOWN, kept at or below 0 in UP state and at or above 0
     * in DOWN state.
     */
    public float dragDistance;
    public boolean isDirectionDecided;
    public int touchSlop;
    public float touchDownY;
    public float touchDownX;
    public float lastTouchY;
    public Animator.AnimatorListener animatorListener;
    /**
     * Subtracted from the fully scrolled position, so DOWN state stops this many pixels short of
     * the full range.
     */
    public int bottomOverLayHeight;
    /**
     * Indicator height added to the scroll range; it is set on attach and refreshed from the
     * measured height on each ACTION_DOWN.
     */
    public int indicatorOffset;
    public TopViewTouchListener topViewTouchListener;

    /**
     * Returning false when no listener is set lets the top view handle its own touches.
     */
    public OnTouchListener topTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return topViewTouchListener != null && topViewTouchListener.onTouch2(v, event);
        }
    };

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

    public final void initScroller() {
        scroller = new Scroller(getContext());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by index, so their order in the layout matters, and the cast makes a
        // non-IndicatorView second child throw ClassCastException.
        if (getChildCount() != 3) {
            throw new IllegalArgumentException("this view must have third childView");
        }
        topView = getChildAt(0);
        topView.setOnTouchListener(topTouchListener);
        indicatorView = (IndicatorView) getChildAt(1);
        bottomView = getChildAt(2);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        indicatorOffset = ViewMeasureUtil.measureHeight(indicatorView, 0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollAnimator != null) {
            scrollAnimator.removeAllListeners();
            scrollAnimator = null;
            animatorListener = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture resets the drag bookkeeping and snaps the scroll to the current
                // state's resting position, so an offset left by an earlier drag does not carry
                // over.
                indicatorOffset = indicatorView.getMeasuredHeight();
                lastTouchY = ev.getY();
                touchDownY = ev.getY();
                touchDownX = ev.getX();
                dragDistance = 0;
                isDirectionDecided = false;
                scrollToState();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isVerticalDrag(ev)) {
                    // Interception waits until the gesture is judged vertical, then needs one of
                    // the two direction-specific conditions.
                    if (shouldInterceptUp(ev) || isDraggingDown(ev)) {
                        return true;
                    }
                }
                // Only reached while not intercepting; isDraggingDown uses this previous y to tell
                // which way the finger last moved.
                lastTouchY = ev.getY();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public boolean isVerticalDrag(MotionEvent ev) {
        // The decision latches until the next ACTION_DOWN: with touchSlop 8, a move of dy 10 and
        // dx 3 sets it true for every later move, while dy 5 and dx 1 leaves it false.
        if (!isDirectionDecided) {
            isDirectionDecided = Math.abs(ev.getY() - touchDownY) > Math.abs(ev.getX() - touchDownX)
                    && Math.abs(ev.getY() - touchDownY) > touchSlop;
        }
        return isDirectionDecided;
    }

    public final boolean isDraggingDown(MotionEvent event) {
        // The direction passed on is lastTouchY minus the current y, which is negative for a
        // downward finger move, so it asks whether the bottom content can still scroll back
        // towards its top.
        return Math.abs(event.getY() - touchDownY) > Math.abs(event.getX() - touchDownX)
                && event.getY() - touchDownY > touchSlop
                && state == State.DOWN
                && !canViewScroll(bottomView, (int) (lastTouchY - event.getY()), event);
    }

    /**
     * Whether the touched view or one of its visible touched children can still scroll in the given direction.
     */
    public final boolean canViewScroll(View view, int direction, MotionEvent event) {
        // In UP state this reports true without looking at the view.
        if (state == State.UP) {
            return true;
        }
        // Views not under the finger are skipped, so only the touched branch of the bottom view is
        // asked.
        if (!isTouchInView(event, view)) {
            return false;
        }
        if (ViewCompat.canScrollVertically(view, direction)) {
            return true;
        }
        // Recursing into visible children lets a scrollable nested child, such as a list inside a
        // non-scrolling wrapper, block the downward takeover.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                if (group.getChildAt(index).getVisibility() == VISIBLE && canViewScroll(group.getChildAt(index), direction, event)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean shouldInterceptUp(MotionEvent event) {
        // The content-end test needs topView to be a ViewGroup whose first child holds the
        // content: scrollY 1400 plus height 600 reaches a 2000-pixel child.
        return Math.abs(event.getY() - touchDownY) > Math.abs(event.getX() - touchDownX)
                && touchDownY - event.getY() > touchSlop
                && topView.getScrollY() + topView.getHeight() >= ((ViewGroup) topView).getChildAt(0).getMeasuredHeight()
                && state == State.UP;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the scroll animator runs, every event is consumed and the touch anchors move to
        // it, so a drag continuing afterwards measures from its latest position.
        if (isAnimating()) {
            lastTouchY = ev.getY();
            touchDownY = ev.getY();
            touchDownX = ev.getX();
            return true;
        } else {
            // Clears a disallow flag that a child may have set, on this container and its parents,
            // so each new event can be intercepted again.
            requestDisallowInterceptTouchEvent(false);
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                handleTouchMove(ev);
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                // Cancel, up and outside all settle the gesture, and a short or sub-threshold drag
                // springs back to the state it started from.
                if (shouldCompleteSwipe()) {
                    expandToBottom(null);
                } else {
                    collapseToTop(true);
                }
                return true;
            case MotionEvent.ACTION_DOWN:
            default:
                break;
        }
        return true;
    }

    /**
     * True means end in DOWN. From UP this needs a pull past the indicator threshold of at least
     * touchSlop; from DOWN the view stays down unless the pull passed the threshold with at least
     * touchSlop, which leads to collapseToTop.
     */
    public final boolean shouldCompleteSwipe() {
        return (state == State.UP && indicatorView.isPulledBeyondThreshold() && Math.abs(dragDistance) >= touchSlop) ||
                (state == State.DOWN && (!indicatorView.isPulledBeyondThreshold() || Math.abs(dragDistance) < touchSlop));
    }

    public final void handleTouchMove(MotionEvent ev) {
        if (!isTouchInView(ev, this)) {
            return;
        }
        float distanceY = ev.getY() - lastTouchY;
        if (Math.abs(dragDistance) > touchSlop) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        if (state == State.UP) {
            // In UP state the finger moves up, so distanceY is negative and downward drags are
            // clamped away: moves of -30 then +50 give -30 and then 0.
            dragDistance += distanceY;
            if (dragDistance > 0) {
                dragDistance = 0;
            }
            // applyDamping returns a magnitude, so the container scrolls down by the damped amount
            // and the indicator shows that same value as its bottom margin.
            scrollTo(0, (int) applyDamping(dragDistance));
            indicatorView.showPullUp((int) applyDamping(dragDistance));
        } else {
            // In DOWN state the container does not scroll during the drag; only the indicator's
            // top margin follows the finger.
            dragDistance += distanceY;
            if (dragDistance < 0) {
                dragDistance = 0;
            }
            indicatorView.showPullDown((int) applyDamping(dragDistance));
        }
        lastTouchY = ev.getY();
    }

    public boolean isTouchInView(MotionEvent ev, View view) {
        // Comparing raw screen coordinates with the view's on-screen origin works for a view at
        // any depth; the right and bottom edges count as outside.
        float x = ev.getRawX();
        float y = ev.getRawY();
        int[] l = new int[2];
        view.getLocationOnScreen(l);
        x -= l[0];
        y -= l[1];
        return (x >= 0 && x < (view.getRight() - view.getLeft())) && (y >= 0 && y < (view.getBottom() - view.getTop()));
    }

    // Beyond dragLimit the drag only counts a third
    public final float applyDamping(float dragDistance) {
        // If dragLimit were 150 px, 300 px of drag would give 150 + 150 / 3 = 200; the sign is
        // dropped in both branches.
        if (Math.abs(dragDistance) <= dragLimit) {
            return Math.abs(dragDistance);
        }
        return dragLimit + (Math.abs(dragDistance) - dragLimit) / 3f;
    }

    public final void scrollToState() {
        if (state == State.UP) {
            scrollTo(0, 0);
        } else {
            scrollTo(0, getMaxScrollHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        containerHeight = getMeasuredHeight();
        containerWidth = getMeasuredWidth();
        indicatorHeight = indicatorView.getMeasuredHeight();
    }

    public void setBottomOverLayHeight(int bottomOverLayHeight) {
        this.bottomOverLayHeight = bottomOverLayHeight;
    }

    public int getMaxScrollHeight() {
        // A 1000 px container with an 80 px indicator and a 100 px overlay gives a range of 980.
        return containerHeight + indicatorOffset - bottomOverLayHeight;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children go at fixed offsets from y 0, with top and bottom each one container height
        // tall and the indicator between them, so the bottom view starts below the visible area
        // until the container scrolls.
        int left = getPaddingLeft();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();
        topView.layout(left, 0, left + containerWidth + right, 0 + containerHeight);
        indicatorView.layout(left, 0 + containerHeight, left + containerWidth + right, 0 + containerHeight + indicatorHeight + bottom);
        bottomView.layout(left, 0 + containerHeight + indicatorHeight, left + containerWidth + right,
                0 + containerHeight + containerHeight + indicatorHeight + bottom);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    public void expandToBottom(Object obj) {
        final int scrollY = getScrollY();
        int destScrollY = getMaxScrollHeight();
        int animatorDuration = 200;
        // Duration grows with the share of the range left to travel, adding up to 200 ms to the
        // base 200: with a range of 1000 and scrollY 250 it is 200 + 150 = 350 ms.
        int extraDuration = (getMaxScrollHeight() - getScrollY()) * 200 / getMaxScrollHeight();
        if (isAnimating()) {
            return;
        }
        if (extraDuration > 0) {
            animatorDuration = 200 + extraDuration;
        }
        // When the scroll is already at the target no animator starts, but the indicator still
        // resets and state still flips.
        if (scrollY != destScrollY) {
            scrollAnimator = ValueAnimator.ofInt(scrollY, destScrollY);
            scrollAnimator.setInterpolator(new DecelerateInterpolator());
            scrollAnimator.setDuration(animatorDuration);
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    scrollTo(0, value);
                }
            });
            if (animatorListener != null) {
                scrollAnimator.addListener(animatorListener);
            }
            scrollAnimator.start();
        }
        indicatorView.resetWithAnimation(animatorDuration);
        // The listener hears only a real UP to DOWN change, and it is called without a null check,
        // so it must be set first.
        if (state == State.UP) {
            state = State.DOWN;
            scrollListener.scrollviewToBottom(obj);
        }
    }

    public void collapseToTop(final boolean shouldToTop) {
        int scrollY = getScrollY();
        int destScrollY = 0;
        int animatorDuration = 200;
        // With a range of 1000 and scrollY 500 the duration is 200 + 100 = 300 ms.
        int extraDuration = getScrollY() * 200 / getMaxScrollHeight();
        if (isAnimating()) {
            return;
        }
        if (extraDuration > 0) {
            animatorDuration = 200 + extraDuration;
        }
        if (scrollY != destScrollY) {
            scrollAnimator = ValueAnimator.ofInt(scrollY, destScrollY);
            scrollAnimator.setInterpolator(new DecelerateInterpolator());
            scrollAnimator.setDuration(animatorDuration);
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    scrollTo(0, value);
                }
            });
            if (animatorListener != null) {
                scrollAnimator.addListener(animatorListener);
            }
            scrollAnimator.start();
        }
        indicatorView.resetWithAnimation(animatorDuration);
        if (state == State.DOWN) {
            state = State.UP;
            // A caller can pass false to collapse without the scrollviewToTop callback; touch
            // release always passes true.
            if (shouldToTop) {
                scrollListener.scrollviewToTop();
            }
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Unlike the state callbacks, scroll changes are reported only when a listener is set.
        if (scrollListener == null) {
            return;
        }
        scrollListener.scrollChanged(l, t, oldl, oldt);
    }

    /**
     * Only the container's scroll animator counts here; the indicator's reset animation does not
     * block touches.
     */
    public boolean isAnimating() {
        return scrollAnimator != null && scrollAnimator.isRunning();
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setOnAnimationLister(Animator.AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    public void scrollTopViewToTop() {
        // fullScroll scrolls a ScrollView to its top and may also move focus there; any other view
        // has its scroll position set directly.
        if (topView instanceof ScrollView) {
            ((ScrollView) topView).fullScroll(ScrollView.FOCUS_UP);
        } else {
            topView.scrollTo(0, 0);
        }
    }

    public boolean isExpanded() {
        return state == State.DOWN;
    }

    public boolean isCollapsed() {
        return state == State.UP;
    }

    public View getTopView() {
        return topView;
    }

    public void setTopViewTouchListener(TopViewTouchListener flingViewContainerListener) {
        this.topViewTouchListener = flingViewContainerListener;
    }

    public interface ScrollListener {
        void scrollviewToBottom(Object obj);

        void scrollviewToTop();

        void scrollChanged(int curHorizontalPos, int curVerticalPos, int paramHorizontalPos, int paramVerticalPos);
    }

    public interface TopViewTouchListener {
        boolean onTouch2(View v, MotionEvent event);
    }

    public enum State {
        UP,
        DOWN
    }
}
