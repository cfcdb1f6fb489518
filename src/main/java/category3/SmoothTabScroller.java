package category3;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.Scroller;

import app.util.ScreenUtils2;

/**
 * Simple horizontal scroll view helper class.
 */
public final class SmoothTabScroller implements TabScroller {

    public int[] scrollLocation = null;
    public HorizontalScrollView scrollView;
    public ViewGroup container;
    public final Scroller scroller;
    /**
     * Computed once when the class loads, so later screen width changes are not picked up. A 1080
     * px wide screen gives 540.
     */
    public static final int CENTER_X = ScreenUtils2.getScreenWidth() / 2;

    public SmoothTabScroller(Context val) {
        scroller = new Scroller(val);
    }

    /**
     * Bind a scroll view.
     *
     * @param view The source scroll view
     */
    @Override
    public void bindScrollView(HorizontalScrollView view) {
        scrollView = view;
        scrollLocation = new int[2];
        view.getLocationOnScreen(scrollLocation);
    }

    /**
     * Bind a container which contains the child view scrolled to.
     */
    @Override
    public void bindContainer(ViewGroup group) {
        container = group;
    }

    /**
     * Scroll to specific index, should combined with {@link SmoothTabScroller#animateStep()}
     */
    @Override
    public void scrollToItem(int index) {
        if (scrollView == null) {
            return;
        }
        ViewGroup group = container;
        if (group == null) {
            return;
        }
        View childAt = group.getChildAt(index);
        if (childAt == null) {
            return;
        }
        int[] location = new int[2];
        childAt.getLocationOnScreen(location);
        // x is coordinate relative to screen, index 0 is x coordinate
        int xPos = location[0];
        // distance that brings the child's center to the screen center
        int moveXPos = xPos - CENTER_X + childAt.getMeasuredWidth() / 2;
        // The offset is relative to the current scroll. For example, a child at x=900 with width
        // 200 and CENTER_X 540 gives a move of 460 px to the right over 800 ms.
        scroller.startScroll(scrollView.getScrollX(), 0, moveXPos, 0, 800);
        // The scroller only computes positions. The view moves when animateStep is called on each
        // frame.
        scrollView.postInvalidate();
    }

    /**
     * Move forward by an animation step.
     */
    @Override
    public void animateStep() {
        if (scrollView == null) {
            return;
        }
        // Returns false once the scroll has finished, so later calls do nothing.
        if (scroller.computeScrollOffset()) {
            scrollView.scrollTo(scroller.getCurrX(), 0);
            scrollView.postInvalidate();
            View view = scrollView;
            ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0.0f);
        }
    }
}
