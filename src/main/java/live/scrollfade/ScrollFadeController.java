/*
 * Turns a RecyclerView's scroll events into four callbacks: reaching the bottom, showing the top
 * fade, hiding it, and scrolling up. bind must run before attachScrollListener, since the listener
 * needs the stored view. The listener reads the callback field on every event, so replacing that
 * field redirects later events.
 */
package live.scrollfade;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表滚动遮罩渐变，控制器
 */

public class ScrollFadeController {

    public RecyclerView recyclerView;
    public ScrollCallback callback;

    /**
     * Set true on any scroll-state change and never cleared in this class.
     */
    public boolean userScrolled;

    /**
     * Each call adds one more listener to rv, and every listener reads the current callback field.
     */
    public void bind(RecyclerView rv, ScrollCallback callback) {
        this.recyclerView = rv;
        this.callback = callback;
        attachScrollListener();
    }

    public final void attachScrollListener() {
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                userScrolled = true;
                // 上拉加载更多
                if (callback != null && newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    // Fires once scrolling settles and canScrollVertically(1) reports no more
                    // content below.
                    callback.onReachBottom();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (callback != null) {
                    // canScrollVertically(-1) is true whenever content is hidden above the top
                    // edge, so the fade shows everywhere except the very top.
                    if (recyclerView.canScrollVertically(-1)) {
                        callback.onShowFade();
                    } else {
                        callback.onHideFade();
                    }

                    if (dy < 0) {
                        // 手动向上滑动
                        callback.onScrollUp();
                    }

                    // A downward scroll away from the top calls onShowFade twice in one event, for
                    // example with dy 30.
                    if (dy > 0) {
                        // 手动向下滑动
                        callback.onShowFade();
                    }
                }
            }
        });
    }

    /**
     * No-op callback for subclassing, so a caller overrides only the hooks it needs.
     */
    public static class EmptyScrollCallback implements ScrollCallback {

        @Override
        public void onReachBottom() {
            // do nothing
        }

        @Override
        public void onShowFade() {
            // do nothing
        }

        @Override
        public void onScrollUp() {
            // do nothing
        }

        @Override
        public void onHideFade() {
            // do nothing
        }
    }

    public interface ScrollCallback {
        /**
         * 触底后执行，例如加载
         */
        void onReachBottom();

        /**
         * 显示fade
         */
        void onShowFade();

        /**
         * 向上滑动
         */
        void onScrollUp();

        /**
         * 隐藏fade
         */
        void onHideFade();
    }

}
