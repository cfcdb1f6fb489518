/*
 * Pages a list of pre-announced items into a sticky-header adapter for an activity. init builds
 * the adapter over mTAdapterItems and loads the first page with id 0, and onLoadMore asks for the
 * page after mLastItemId. Retrying after an error clears the cursor and the rows and starts again.
 * Each successful page is appended, and every row records its position in the whole list.
 */
package com.netease.yanxuan.module.home.recommend.presenter;

import common.adapter.ItemModel;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyRecycleViewAdapter;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.newitem.NewItemListVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.home.newItem.model.LatestNewItemModel;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestPreNewGoodsHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestNewItem;
import com.netease.yanxuan.module.home.recommend.activity.PreNewGoodsListActivity;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import home.list.request.PreNewItemListRequest;

import app.network.ErrorHandler;

import app.scm.NewItemPreTracker;

/**
 * 新商品预告（预热商品）
 */

public class PreNewGoodsPresenter extends BaseActivityPresenter<PreNewGoodsListActivity> implements OnLoadMoreListener {
    /**
     * The only view type, key 17, maps to the pre-new goods holder.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> HOLDERS = new SparseArray<>();

    static {
        HOLDERS.put(17, LatestPreNewGoodsHolder.class);
    }

    private long mLastItemId;
    private boolean hasMore;

    private final List<ItemModel> mTAdapterItems = new ArrayList<>();
    private HTRefreshRecyclerView mRecyclerView;
    private StickyRecycleViewAdapter mAdapter;
    private PreNewItemListRequest mGetPreNewItemHttpTask;

    public PreNewGoodsPresenter(PreNewGoodsListActivity activity) {
        super(activity);
    }

    /**
     * Requests the first page (id 0) and shows the activity's progress indicator.
     */
    private void load() {
        load(0);
        target.showProgress();
    }

    /**
     * Resetting the cursor, flag and rows makes a retry rebuild the list from its first page
     * instead of appending.
     */
    private void reLoad() {
        mLastItemId = 0;
        hasMore = false;
        mTAdapterItems.clear();
        load();
    }

    public void init(HTRefreshRecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        mAdapter = new StickyRecycleViewAdapter(target.getActivity(), HOLDERS, mTAdapterItems);
        mAdapter.setEventListener(new NewItemPreTracker());
        mRecyclerView.setAdapter(mAdapter);
        load();
    }

    @Override

    public void onHttpErrorResponse(int reqId, String className, int errCode, String msg) {
        // The progress indicator is dismissed before the request name is checked.
        target.dismissProgress();
        if (TextUtils.equals(className, PreNewItemListRequest.class.getName())) {
            LoadingDialogHelper.dismiss(target);
            target.setHasMore(hasMore);

            ErrorHandler.showError(target, errCode, msg, mAdapter.getItemCount() == 0, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reLoad();
                }
            });
        }
    }

    @Override

    public void onHttpSuccessResponse(int reqId, String className, Object response) {
        this.target.dismissProgress();
        ((PreNewGoodsListActivity) target).showErrorView(false);
        target.showBlankView(false);
        if (response instanceof NewItemListVO) {
            NewItemListVO listVO = (NewItemListVO) response;
            // A null item list returns before hasMore is updated, so the previous value stays.
            if (listVO.itemList == null) {
                return;
            }
            hasMore = listVO.hasMore;
            target.setHasMore(hasMore);
            int size = listVO.itemList.size();
            // An empty page shows the blank view only when no earlier pages are listed.
            if (size == 0) {
                target.showBlankView(mTAdapterItems.isEmpty());
                return;
            }
            // Rows carry their absolute position: with 20 rows already listed, the third row of a
            // new page gets 22.
            int currentSize = mTAdapterItems.size();
            for (int i = 0; i < size; i++) {
                CategoryItemVO categoryItemVO = listVO.itemList.get(i);
                mTAdapterItems.add(new LatestNewItem(new LatestNewItemModel(categoryItemVO, currentSize + i, "")));
                // The cursor becomes the id of the page's last item, which onLoadMore sends with
                // the next request.
                if (i == size - 1) {
                    mLastItemId = categoryItemVO.id;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        load(mLastItemId);
    }

    /**
     * Keeps a reference to the most recent request before it is sent.
     */
    private void load(long lastId) {
        mGetPreNewItemHttpTask = new PreNewItemListRequest(lastId);
        mGetPreNewItemHttpTask.query(this);
    }
}
