/*
 * Turns RecyclerView scroll events into four callbacks. attach stores the view and callback and
 * registers one listener, and each further call adds another. onReachBottom fires when scrolling
 * settles with no room left to go down. onScrolled first reports onReachTop or onScrollDown, based
 * on whether the list can still scroll up. It then reports onScrollUp or onScrollDown again, based
 * on the sign of dy.
 */
package app.live.im;

import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerView 滚动回调接口
 */
public class ScrollWatcher {
    public RecyclerView recyclerView;
    public ScrollCallback callback;
    public boolean userScrolled = false;

    /**
     * 设置 RecyclerView
     *
     * @param recyclerView RecyclerView
     * @param callback     回调
     */
    public void attach(RecyclerView recyclerView, ScrollCallback callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;

        addScrollListener();
    }

    public interface ScrollCallback {
        void onScrollUp();

        void onScrollDown();

        void onReachTop();

        void onReachBottom();
    }

    public final void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // userScrolled becomes true on any state change, including settling to idle.
                userScrolled = true;
                if (callback != null &&
                        newState == RecyclerView.SCROLL_STATE_IDLE &&
                        !recyclerView.canScrollVertically(1)) {
                    // 到底了
                    callback.onReachBottom();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (callback == null) {
                    return;
                }
                // Here onScrollDown means "not at the top", not a direction. An upward drag that
                // stays below the top fires onScrollDown and then onScrollUp.
                if (recyclerView.canScrollVertically(-1)) {
                    // 没有到顶部
                    callback.onScrollDown();
                } else {
                    callback.onReachTop();
                }
                if (dy < 0) {
                    // 向上滑动
                    callback.onScrollUp();
                }
                // A downward scroll away from the top therefore delivers onScrollDown twice in one
                // event. A dy of 0 gives no direction callback.
                if (dy > 0) {
                    // 向下滑动
                    callback.onScrollDown();
                }
            }
        });
    }

    /**
     * Empty implementations let a caller override only the callbacks it needs, as FadingEdgeEffect
     * does with two of them.
     */
    public static class ScrollCallbackAdapter implements ScrollCallback {

        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {
        }

        @Override
        public void onReachTop() {
        }

        @Override
        public void onReachBottom() {
        }
    }
}
