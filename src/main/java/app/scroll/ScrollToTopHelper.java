/*
 * Scrolls an HTRefreshRecyclerView back to its first item. When pos is below scrollThreshold it
 * scrolls smoothly; otherwise it starts a smooth scroll and follows it with a delayed jump. The
 * delay comes from scrollDistance, which multiplies the threshold by the per-pixel scroll time
 * from getPixelScale. scrollToTopWithCallback follows the same two paths and notifies the listener
 * once the list has stopped or jumped.
 */
package app.scroll;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;

import app.util3.ScreenUtil;
import app.util3.ThreadUtil;
import com.netease.yanxuan.application.AppContext;

public class ScrollToTopHelper {
    /**
     * Computed once at class load from the screen height in pixels, so later height changes are
     * not reflected; e.g. a height of 1920 gives 3940.
     */
    public static final int scrollThreshold = 2 * ScreenUtil.getScreenHeight() + 100;

    public static float scrollDistance() {
        float scale = getPixelScale();
        return Math.abs(scrollThreshold) * scale;
    }

    /**
     * 计算滚动速度
     **/
    public static float getPixelScale() {
        Resources resources = AppContext.getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float densityDpi = metrics.densityDpi;
        // Matches the default LinearSmoothScroller speed of 25 ms per inch and yields milliseconds
        // per pixel; e.g. 480 dpi gives about 0.052.
        return 25.0f / densityDpi;
    }

    public static void scrollToTop(final int pos, final HTRefreshRecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        final RecyclerView list = recyclerView.getRecyclerView();
        if (pos < scrollThreshold) {
            layoutManager.smoothScrollToPosition(list, null, 0);
        } else {
            // Far from the top: start a smooth scroll, then jump to the top once the estimated time has passed
            int time;
            // Delay in ms for a default smooth scroller to cover scrollThreshold pixels; e.g. 3940
            // px at 480 dpi is about 205.2, truncated to 205.
            time = (int) scrollDistance();
            layoutManager.smoothScrollToPosition(list, null, 0);
            ThreadUtil.postToMainDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutManager.scrollToPosition(0);
                }
            }, time);
        }
    }

    public static void scrollToTopWithCallback(final int pos, final HTRefreshRecyclerView recyclerView, final OnScrollToTopListener listener) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (pos < scrollThreshold) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(AppContext.getContext()) {
                @Override
                public void onStop() {
                    super.onStop();
                    // onStop runs when the smooth scroll stops, so the listener fires once the
                    // list reaches the top or the scroll is halted; listener must not be null.
                    listener.onScrollToTop();
                }
            };
            smoothScroller.setTargetPosition(0);
            layoutManager.startSmoothScroll(smoothScroller);
        } else {
            int time;
            time = (int) scrollDistance();
            layoutManager.smoothScrollToPosition(recyclerView.getRecyclerView(), null, 0);
            ThreadUtil.postToMainDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutManager.scrollToPosition(0);
                    // Called on the main thread right after the jump, so the list is already at
                    // the first item when the listener runs.
                    listener.onScrollToTop();
                }
            }, time);
        }
    }

    public interface OnScrollToTopListener {
        /**
         * 滑动到顶部
         */
        void onScrollToTop();
    }
}
