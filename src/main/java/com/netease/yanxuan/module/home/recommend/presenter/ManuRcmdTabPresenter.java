/*
 * Drives a paged, pull-to-refresh list of tags in a fragment: each request asks for 20 tags after
 * mLastItemId, and the reply either replaces or extends mTAdapterItems, the list the adapter
 * renders. initData, onRefresh and onLoadMore set mIsRefresh and mLastItemId before calling
 * loadData, and the response handler reads them back to decide whether to clear. Scrolling keeps a
 * running vertical offset that shows a float button once it passes one screen height, and clicking
 * that button scrolls the list back to the top.
 */
package com.netease.yanxuan.module.home.recommend.presenter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.talnolor.httptask.home.ManuTagListModel;
import com.netease.talnolor.httptask.home.ManuTagVO;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.home.recommend.activity.ManuRcmdTabFragment;
import com.netease.yanxuan.module.home.recommend.viewholder.ManuTagListUnitViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.TagSpaceViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.item.MenuTagListUnitViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.TagSpaceViewHolderItem;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import app.util.ScreenUtils2;

import app.home.request.ManuTagListRequest;

import app.network.ErrorHandler;

import app.util3.CollectionUtils;

import common.adapter.ItemModel;

import java.util.ArrayList;
import java.util.List;

public class ManuRcmdTabPresenter extends BaseFragmentPresenter<ManuRcmdTabFragment> implements OnRefreshListener, OnLoadMoreListener, HTBaseRecyclerView.OnScrollListener {
    /**
     * Maps view-type keys to holder classes; the adapter creates holders for the items from this
     * table.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(24, ManuTagListUnitViewHolder.class);
        put(21, TagSpaceViewHolder.class);
    }};

    private TRecycleViewAdapter mRecycleViewAdapter;

    /**
     * -1 means "start from the first page"; initData and onRefresh reset the cursor to it.
     */
    private static final long INVALIDE_LIST_LAST_ID = -1;
    private static final int ITEM_NUM_PER_GET = 20;
    private long mLastItemId = INVALIDE_LIST_LAST_ID;
    private boolean mHasMore = true;
    private boolean mIsRefresh = true;
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();
    private final int DISPLAY_HEIGHT = ScreenUtils2.getScreenHeight();
    private int scrollY = 0;

    public ManuRcmdTabPresenter(ManuRcmdTabFragment target) {
        super(target);
    }

    /**
     * Each tag yields two rows, its unit row then a spacer, so 3 tags add 6 items; the cursor then
     * moves to the last tag's tagId. An empty or null page leaves both the rows and the cursor
     * unchanged.
     */
    private void bindData(List<ManuTagVO> manuTagList) {
        if (CollectionUtils.isEmpty(manuTagList)) {
            return;
        }

        for (int i = 0; i < manuTagList.size(); i++) {
            ManuTagVO data = manuTagList.get(i);
            mTAdapterItems.add(new MenuTagListUnitViewHolderItem(data));
            mTAdapterItems.add(new TagSpaceViewHolderItem());
        }

        mLastItemId = manuTagList.get(manuTagList.size() - 1).tagId;
    }

    private void loadData() {
        (new ManuTagListRequest(mLastItemId, ITEM_NUM_PER_GET)).query(this);
    }

    public void initData(HTRefreshRecyclerView refreshRecyclerView) {
        if (null == refreshRecyclerView) {
            return;
        }
        // The adapter is built over mTAdapterItems itself, so every later change to that list must
        // be followed by notifyDataSetChanged.
        mRecycleViewAdapter = new TRecycleViewAdapter(target.getContext(), VIEW_HOLDERS, mTAdapterItems);
        refreshRecyclerView.setAdapter(mRecycleViewAdapter);
        refreshRecyclerView.setOnLoadMoreListener(this);
        refreshRecyclerView.setOnRefreshListener(this);

        LoadingDialogHelper.show(target.getActivity(), true);
        mIsRefresh = true;
        mLastItemId = INVALIDE_LIST_LAST_ID;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The cursor is left as is, so the request continues after the last tag already shown.
        mIsRefresh = false;
        loadData();
    }

    @Override
    public void onRefresh() {
        mIsRefresh = true;
        mLastItemId = INVALIDE_LIST_LAST_ID;
        loadData();
    }

    @Override
    public void onClick(View v) {
        if (v instanceof FloatButton) {
            target.scrollToTop();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        //nothing
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The offset is the sum of all dy values, clamped at 0. With a 1920 px screen, scrolling
        // down 2000 px shows the button, and scrolling back up 100 px (offset 1900) hides it
        // again.
        scrollY += dy;
        scrollY = scrollY > 0 ? scrollY : 0;

        target.showFloatButton(scrollY > DISPLAY_HEIGHT ? true : false);
    }

    @Override
    public void onHttpSuccessResponse(int reqId, String className, Object response) {
        if (ManuTagListRequest.class.getName().equals(className)) {
            LoadingDialogHelper.dismiss(target.getActivity());
            if (response instanceof ManuTagListModel) {
                target.setEmptyViewVisible(false);
                target.showErrorView(false);

                ManuTagListModel data = (ManuTagListModel) response;
                // Old rows are cleared only once a refresh succeeds, so a failed refresh keeps the
                // previous list on screen.
                if (mIsRefresh) {
                    mTAdapterItems.clear();
                }
                bindData(data.manuTagList);

                mHasMore = data.hasMore;
                mRecycleViewAdapter.notifyDataSetChanged();
            }
            // Runs even when the response is not a ManuTagListModel, and then it reports the
            // previous mHasMore.
            target.setRefreshCompleted(mHasMore);
        }
    }

    @Override
    public void onHttpErrorResponse(int reqId, String className, int errCode, String msg) {
        if (ManuTagListRequest.class.getName().equals(className)) {
            LoadingDialogHelper.dismiss(target.getActivity());
            target.setRefreshCompleted(true);

            // The flag passed is whether the adapter has no rows. The retry reuses the current
            // cursor and mIsRefresh, so it repeats the request that failed.
            ErrorHandler.showError(target, errCode, msg, mRecycleViewAdapter.getItemCount() == 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialogHelper.show(target.getActivity(), true);
                    loadData();
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends any refresh or load-more indicator still running when the fragment stops.
        target.setRefreshCompleted(mHasMore);
    }

    /**
     * Clamped offset accumulated in onScrolled; resetVerticalScroll sets it back to 0.
     */
    public int getVerticalScroll() {
        return scrollY;
    }

    public void resetVerticalScroll() {
        scrollY = 0;
    }
}
