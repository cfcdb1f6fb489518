/*
 * Bridges a refresh recycler view's load-more callback to a feed listener, and starts a request
 * only when more data exists and no load is already running. bind attaches the helper and a custom
 * footer holder to one view at a time. onLoadMore starts a load only when hasMore is set and
 * loading is clear. onRefreshCompleted records the new hasMore, tells the view and clears loading,
 * so each started load must end with that call or later loads stay blocked.
 */
package app.home.feed.tangram;

import android.content.Context;
import android.view.View;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.talnolor.common.view.refreshviewholder.BoxStyleRefreshViewHolder;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import app.tangram.promo.HomeTangramManager;
import app.util3.ResourceUtil;

public class LoadMoreHelper implements OnLoadMoreListener {

    public boolean hasMore = false;
    public HTRefreshRecyclerView recyclerView;
    public boolean loading = false;
    public HomeTangramManager.LoadMoreListener loadMoreListener;

    public void bind(Context context, HTRefreshRecyclerView refreshRecyclerView) {
        // Rebinding the same view does nothing, so the listener and holder are not installed a
        // second time.
        if (recyclerView == refreshRecyclerView) {
            return;
        }
        // Detach from the previous view so it stops calling back into this helper.
        if (recyclerView != null) {
            recyclerView.setOnLoadMoreListener(null);
        }
        recyclerView = refreshRecyclerView;
        refreshRecyclerView.setOnLoadMoreListener(this);
        refreshRecyclerView.setRefreshViewHolder(new LoadMoreViewHolder(context));
        refreshRecyclerView.setLoadMoreViewShow(false);
        refreshRecyclerView.enableLoadMore(true);
        refreshRecyclerView.setNoMoreTextAndHeight("", 0);
    }


    public boolean isLoading() {
        return loading;
    }

    public void onRefreshCompleted(boolean hasMore) {
        this.hasMore = hasMore;
        if (recyclerView != null) {
            recyclerView.setRefreshCompleted(hasMore);
        }
        loading = false;
    }

    public void setLoadMoreListener(HomeTangramManager.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onLoadMore() {
        // With nothing more to load, the footer is completed at once instead of being left
        // waiting.
        if (!hasMore) {
            if (recyclerView != null) {
                recyclerView.setRefreshCompleted(false);
            }
            return;
        }
        // The loading flag stops repeated end-of-list callbacks from firing a second request
        // before the first one completes.
        if (loadMoreListener != null && !loading) {
            loading = true;
            loadMoreListener.onLoadMoreData();
        }
    }

    public static class LoadMoreViewHolder extends BoxStyleRefreshViewHolder {

        public LoadMoreViewHolder(Context context) {
            super(context);
            setRefreshViewBackgroundResId(com.allevex.faceid5sdk.R.color.transparent);
        }

        @Override
        public View onInitLoadMoreView() {
            View loadMoreView = super.onInitLoadMoreView();
            loadMoreView.setBackgroundColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_ee));
            return loadMoreView;
        }

        @Override
        public View onInitRefreshView() {
            View ret = super.onInitRefreshView();
            // mBoxView is reset right after the parent has set up the refresh view.
            mBoxView.reset();
            return ret;
        }
    }
}
