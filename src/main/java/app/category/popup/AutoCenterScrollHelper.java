/*
 * Scrolls a HorizontalScrollView so that a chosen child of a container ends up centered on the
 * screen. centerOnChild works out the distance and starts the Scroller, and update must then be
 * called again and again to apply each step until the Scroller finishes. setScrollView and
 * setContainer must both be called before centerOnChild does anything.
 */
package app.category.popup;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.Scroller;

import app.util3.LogUtils2;
import app.util3.ScreenUtil;

public final class AutoCenterScrollHelper implements CenterScrollHelper {

    public final Scroller scroller;

    /**
     * Computed once when the class loads, so a later change to ScreenUtil.screenWidth is not
     * picked up.
     */
    public static final int halfWidth = ScreenUtil.screenWidth / 2;

    public HorizontalScrollView scrollView;
    public ViewGroup container;
    public int[] location;

    public AutoCenterScrollHelper(Context context) {

        scroller = new Scroller(context);
    }

    @Override
    public void centerOnChild(int index) {
        if (scrollView != null && container != null) {
            View centerChild = container.getChildAt(index);
            // An index outside the container's children gives a null child and no scroll.
            if (centerChild == null) {
                return;
            }
            int[] childLocation = new int[2];
            centerChild.getLocationOnScreen(childLocation);
            // The child's screen x plus half its width, minus half the screen width. With a screen
            // of 1080 (halfWidth 540), a child at x 900 and width 200 gives 900 - 540 + 100 = 460,
            // so scrolling right by 460 puts the child's center at 540.
            int distanceToMove = childLocation[0] - halfWidth + centerChild.getMeasuredWidth() / 2;
            // Starts at the current scrollX and runs for 800 ms. The Scroller only computes
            // positions; update applies them.
            scroller.startScroll(scrollView.getScrollX(), 0, distanceToMove, 0, 800);
            scrollView.postInvalidate();
        }

    }

    @Override
    public void setScrollView(HorizontalScrollView horizontalScrollView) {
        scrollView = horizontalScrollView;
        if (scrollView == null) {
            LogUtils2.error("AutoCenterScrollHelper", "HorizontalScrollView = null");
            return;
        }
        location = new int[2];
        scrollView.getLocationOnScreen(location);
    }

    @Override
    public void update() {
        // computeScrollOffset moves the Scroller's clock forward and returns false once it has
        // finished, so calls after the scroll ends do nothing.
        if (scrollView != null && scroller.computeScrollOffset()) {
            scrollView.scrollTo(scroller.getCurrX(), 0);
            // Asks for another redraw while the scroll is still running, so later frames keep
            // moving it.
            scrollView.postInvalidate();
        }
        ObjectAnimator anim = scrollView == null ? null : ObjectAnimator.ofFloat(scrollView, "translationY", scrollView.getTranslationY(), 0);//TODO: 此处anim没调用，是不是应该删除
    }

    @Override
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

}
