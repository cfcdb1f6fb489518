/*
 * Single operation for showing a latest-content module together with a listener for its lifecycle
 * callbacks.
 */
package app.home.recommend.latest;

import com.netease.talnolor.httptask.home.newrecommend.HomeLatestModule;

public interface LatestContentPresenter {
    void showLatestContent(HomeLatestModule homeLatestModule, LatestContentListener latestContentListener);
}
