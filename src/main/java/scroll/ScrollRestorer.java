package scroll;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;

/**
 * Brings a list back to its top from the vertical offset its page has tracked.
 */
public class ScrollRestorer {

    /** Scrolls the list up by verticalScroll, smoothly; nothing happens for an offset of 0 or less. */
    public static void scrollToTop(int verticalScroll, HTRefreshRecyclerView recyclerView) {
        if (recyclerView != null && verticalScroll > 0) {
            recyclerView.smoothScrollBy(0, -verticalScroll);
        }
    }

    public static void restore(int verticalScroll, HTRefreshRecyclerView recyclerView) {
        scrollToTop(verticalScroll, recyclerView);
    }
}
