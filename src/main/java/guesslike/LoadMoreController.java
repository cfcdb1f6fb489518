/*
 * Connects a refresh view's load-more callback to a TangramBizHelper listener and keeps two flags.
 * loadReady says whether another page may be requested, and loadingMore says whether a request is
 * in flight. onLoadMore fires the listener at most once until finishRefresh clears loadingMore,
 * and refuses entirely when the last result said there is nothing more. The nested holder supplies
 * the footer and header views with a box loading animation.
 */
package guesslike;

import android.content.Context;
import android.view.View;

import com.chinaums.pppay.R;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.talnolor.common.view.refreshviewholder.BoxStyleRefreshViewHolder;
import com.netease.yanxuan.tangram.domain.bizhelper.TangramBizHelper;

import app.util.ResourceUtil;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;

/**
 * 负责上滑加载和相关动画切换控制
 *
 */
public class LoadMoreController implements OnLoadMoreListener {

    public BoxLoadMoreViewHolder refreshViewHolder;
    public HTRefreshRecyclerView recyclerView;
    public TangramBizHelper.HelperListener loadMoreListener;
    /**
     * loadReady starts false, so no page is requested until the first finishRefresh(true).
     */
    public boolean loadReady = false, loadingMore = false;

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadMoreListener(TangramBizHelper.HelperListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Replaces any previous view's listener with this one and installs a fresh footer holder. Load
     * more is enabled, the load-more view starts hidden, and the no-more text is empty with zero
     * height.
     */
    public void attachRecyclerView(Context context, HTRefreshRecyclerView refreshRecyclerView) {
        if (recyclerView == refreshRecyclerView) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.setOnLoadMoreListener(null);
        }
        recyclerView = refreshRecyclerView;
        recyclerView.setOnLoadMoreListener(this);
        refreshViewHolder = new BoxLoadMoreViewHolder(context);
        recyclerView.setRefreshViewHolder(refreshViewHolder);
        recyclerView.setLoadMoreViewShow(false);
        recyclerView.enableLoadMore(true);
        recyclerView.setNoMoreTextAndHeight("", 0);
    }

    /**
     * No-op before attachRecyclerView has created the holder.
     */
    public void setLoadingVisible(boolean visible) {
        if (refreshViewHolder == null) {
            return;
        }
        refreshViewHolder.setBoxLoading(visible);
    }

    /**
     * 加载更多完成
     */
    public void finishRefresh(boolean loadOK) {
        // loadOK is whether more pages exist; it also clears the in-flight flag so that the next
        // request can go out.
        loadReady = loadOK;
        if (recyclerView != null) {
            recyclerView.setRefreshCompleted(loadOK);
        }
        loadingMore = false;
    }

    @Override
    public void onLoadMore() {
        // When no more pages exist, the footer is completed with false instead of firing a
        // request.
        if (!loadReady) {
            if (recyclerView != null) {
                recyclerView.setRefreshCompleted(false);
            }
            return;
        }
        // Duplicate triggers while a request is in flight are dropped.
        if (loadMoreListener != null && loadingMore == false) {
            loadingMore = true;
            loadMoreListener.onLoadMoreData();
        }
    }

    public static class BoxLoadMoreViewHolder extends BoxStyleRefreshViewHolder {

        public BoxLoadMoreViewHolder(Context context) {
            super(context);
            setRefreshViewBackgroundResId(R.color.transparent);
        }

        @Override
        public View onInitLoadMoreView() {
            View view = super.onInitLoadMoreView();
            // Footer background is the gray_ee color, while the refresh view background is
            // transparent.
            view.setBackgroundColor(ResourceUtil.getColor2(com.qiyukf.unicorn.R.color.gray_ee));
            return view;
        }

        @Override
        public View onInitRefreshView() {
            View view = super.onInitRefreshView();
            // The box view is reset each time the refresh view is created.
            mBoxView.reset();
            return view;
        }

        public void setBoxLoading(boolean visible) {
            if (visible) {
                mBoxView.startLoading();
            } else {
                mBoxView.cancelIconAnimation();
            }
        }
    }
}
