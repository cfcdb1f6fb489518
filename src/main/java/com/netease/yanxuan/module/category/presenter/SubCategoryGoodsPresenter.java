/*
 * Loads the goods of one sub-category group into a RecyclerView and keeps that list in step with
 * paging and statistics. init reads the group id, "show_more", "name" and "position" from the
 * fragment arguments, takes the activity-scoped CategoryDataModel, builds the statistics handler,
 * view-holder map and AsyncAdapter, then starts the first fetch. fetchGoodsList rebuilds mItems
 * from scratch, while onLoadMore appends to it. Both pass mLastItemId to CategoryGoodsBuilder and
 * store what it returns, then update mHashMore and may add a bottom item. init must run before any
 * load-more or scroll callback, since those use the model, builder, adapter and statistics it
 * creates.
 */
package com.netease.yanxuan.module.category.presenter;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import app.category2.CategoryGoodsBuilder;
import events.EventNotifier;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import app.network.ErrorHandler;
import app.stats.category.CategoryEventHandler;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.talnolor.httptask.category.SubCategoryDataVO;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.category.activity.SubCategoryGoodsFragment;
import com.netease.talnolor.module.category.model.CategoryDataModel;
import com.netease.yanxuan.module.category.model.ICategoryDataModel;
import com.netease.yanxuan.module.category.viewholder.CategoryBottomSpaceViewHolder;
import com.netease.yanxuan.module.category.viewholder.CategorySubGoodsViewHolder;
import com.netease.talnolor.module.category.viewholder.item.CategoryBottomSpaceViewHolderItem;
import com.netease.talnolor.module.home.newrecommend.opt.AsyncAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 子分类商品的P逻辑
 */
public class SubCategoryGoodsPresenter extends BaseFragmentPresenter<SubCategoryGoodsFragment>
        implements OnLoadMoreListener, HTBaseRecyclerView.OnScrollListener, EventNotifier {

    /**
     * Read from the "groupId" argument, -1 when absent, and passed to every fetch and loadMore
     * call.
     */
    private long mGroupId;
    /**
     * Cursor that is returned by appendCategoryItems and handed back to it on the next append, so
     * paged results continue where the list ended.
     */
    private long mLastItemId;
    /**
     * Copy of the last response's hasMore flag, or false after any failure; it gates scroll
     * handling and the bottom item.
     */
    private boolean mHashMore;
    /**
     * Taken from the "show_more" argument, true when the argument is missing.
     */
    private boolean mShowSwitchText;
    /**
     * Created only once per presenter; because the provider is built on the activity, the instance
     * is the one scoped to that activity.
     */
    private CategoryDataModel mDataModel;
    private TRecycleViewAdapter mAdapter;
    private CategoryGoodsBuilder mWrap;
    /**
     * Maps view type keys to holder classes; filled by initViewHolders before the adapter is built
     * from it.
     */
    private final SparseArray<Class<? extends TRecycleViewHolder>> mViewHolders = new SparseArray<>();
    /**
     * Handed to the adapter in init and afterwards only changed in place (clear, append, add),
     * each time followed by notifyDataSetChanged.
     */
    private List<ItemModel> mItems = new ArrayList<>();
    private CategoryEventHandler mStatistics;

    public SubCategoryGoodsPresenter(SubCategoryGoodsFragment target) {
        super(target);
    }

    /**
     * Needs non-null fragment arguments. The data model must exist before the statistics handler,
     * which takes its category id, and the view holders must be registered before the adapter is
     * constructed.
     */
    public void init(HTRefreshRecyclerView recyclerView) {
        Bundle bundle = target.getArguments();
        mGroupId = bundle.getLong("groupId", -1L);
        mShowSwitchText = bundle.getBoolean("show_more", true);
        if (mDataModel == null) {
            mDataModel = new ViewModelProvider(target.getActivity()).get(CategoryDataModel.class);
        }
        mStatistics = new CategoryEventHandler(mDataModel.getCategoryId(), false);
        mStatistics.setCategory(bundle.getString("name", ""), mGroupId, bundle.getInt("position", 0));
        initViewHolders();
        mWrap = new CategoryGoodsBuilder();
        mAdapter = new AsyncAdapter(getContext(), mViewHolders, mItems);
        mAdapter.setEventListener(this);
        ((AsyncAdapter) mAdapter).setViewPool(new com.netease.talnolor.module.home.newrecommend.opt.AsyncViewPool(getContext(), null));
        recyclerView.setAdapter(mAdapter);
        fetchGoodsList();
    }

    public void notifyAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int sequence, Object... objects) {
        // Events are passed on only while the fragment is visible to the user, so pages in the
        // background do not report; the method returns true in every case.
        if (mStatistics != null && target.isUserVisible()) {
            mStatistics.onEventNotify(eventName, view, sequence, objects);
        }
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onLoadMore() {
        mDataModel.loadMore(mGroupId, new ICategoryDataModel.FetchCallback() {
            @Override
            public void onDataFetched(SubCategoryDataVO subCategoryDataList) {
                // Exposure tracking is reset before the new page is appended.
                mStatistics.resetExposureItems();
                // 23 is the same key that initViewHolders maps to CategorySubGoodsViewHolder.
                mLastItemId = mWrap.appendCategoryItems(mItems, subCategoryDataList.itemList,
                        subCategoryDataList.hasMore, mLastItemId, "", 23, true);
                target.setRefreshComplete(subCategoryDataList.hasMore);
                mAdapter.notifyDataSetChanged();
                mHashMore = subCategoryDataList.hasMore;
                addSwitchTextIfNeeded();
            }

            @Override
            public void onDataFailed(int errorCode, String message) {
                // A failed page shows only an error message with no retry. Setting mHashMore to
                // false lets the bottom item be added.
                ErrorHandler.showErrorCode(errorCode, message);
                target.setRefreshComplete(false);
                mHashMore = false;
                addSwitchTextIfNeeded();
            }
        });
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only acts while scrolling down or not moving vertically (dy >= 0), when more pages exist
        // and the fragment reports the end was reached.
        if (dy >= 0 && mHashMore && target.isReachedEnd()) {
            target.stopLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {

    }

    private void fetchGoodsList() {
        target.showLoading();
        mDataModel.fetch(mGroupId, new ICategoryDataModel.FetchCallback() {

            @Override
            public void onDataFetched(SubCategoryDataVO subCategoryDataList) {
                // The first page restarts the cursor at 0 and empties the list, so a retry or
                // refetch replaces the items instead of adding to them.
                mLastItemId = 0;
                mItems.clear();
                mLastItemId = mWrap.appendCategoryItems(mItems, subCategoryDataList.itemList,
                        subCategoryDataList.hasMore, mLastItemId, "", 23, true);
                target.setRefreshComplete(subCategoryDataList.hasMore);
                mAdapter.notifyDataSetChanged();
                target.hideLoading();
                mHashMore = subCategoryDataList.hasMore;
                addSwitchTextIfNeeded();
            }

            @Override
            public void onDataFailed(int errorCode, String message) {
                // The retry click reruns the whole first-page load, including the loading
                // indicator.
                ErrorHandler.showError(target, errorCode, message, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchGoodsList();
                    }
                });
                target.setRefreshComplete(false);
                target.hideLoading();
                mHashMore = false;
                addSwitchTextIfNeeded();
            }
        });
    }

    private void initViewHolders() {
        // Cleared first so repeated init calls leave only these two keys.
        mViewHolders.clear();
        mViewHolders.put(23, CategorySubGoodsViewHolder.class);
        mViewHolders.put(8, CategoryBottomSpaceViewHolder.class);
    }

    private void addSwitchTextIfNeeded() {
        // Example: the first page returns hasMore=false and "show_more" was not passed (default
        // true), so one CategoryBottomSpaceViewHolderItem is added after the goods and the adapter
        // is refreshed again.
        if (!mHashMore && mShowSwitchText) {
            mItems.add(new CategoryBottomSpaceViewHolderItem(null));
            mAdapter.notifyDataSetChanged();
        }
    }
}
