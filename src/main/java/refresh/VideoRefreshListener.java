package refresh;

import com.netease.yanxuan.common.view.pullrefresh.VideoRefreshLayout;

/**
 * Gesture callbacks; parent is the VideoRefreshLayout that fired the event.
 */
public interface VideoRefreshListener {

    /** Called when a swipe gesture triggers a refresh. */
    void onRefresh(VideoRefreshLayout parent);

    /** Called when a swipe gesture loadmore. */
    void onLoadMore(VideoRefreshLayout parent);

}
