/*
 * Fills one category tab's list: header rows built from an optional quavoZa list, banners and
 * recommendation modules, followed by paged goods rows. Data comes from a NewCategory2DataModel
 * shared across the activity; its loadData reports header and goods through two success and two
 * error callbacks, and loadMore appends further goods pages. Both paths write into mItems, the
 * list the adapter shows, and carry mLastItemId from one append to the next. init must be called
 * first, since it reads the fragment arguments, builds the adapter and triggers the first load;
 * onRefresh starts over, and onEventNotify turns item events into tracking calls.
 */
package com.netease.yanxuan.module.category.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.category2.CategoryGoodsBuilder;
import app.network.ErrorHandler;
import analytics.EventTracker;

import common.adapter.ItemModel;

import events.EventNotifier;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.talnolor.httptask.category.CategoryRcmdModuleVO;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.talnolor.module.category.model.CategorySeriesModel;
import com.netease.talnolor.module.category.model.new2.NewCategory2DataModel;
import com.netease.yanxuan.module.category.viewholder.CategoryBottomSpaceViewHolder;
import com.netease.yanxuan.module.category.viewholder.CategoryDividerHolder;
import com.netease.yanxuan.module.category.viewholder.CategorySeriesHolder;
import com.netease.yanxuan.module.category.viewholder.CategorySubGoodsViewHolder;
import com.netease.talnolor.module.category.viewholder.item.CategoryBottomSpaceViewHolderItem;
import com.netease.talnolor.module.category.viewholder.item.CategoryDividerItem;
import com.netease.talnolor.module.category.viewholder.item.CategorySeriesItem;
import com.netease.yanxuan.module.category.viewholder.new2.NewCategoryBannerHolder;
import com.netease.yanxuan.module.category.viewholder.new2.NewCategoryBannerItem;
import com.netease.yanxuan.module.category.viewholder.new2.NewCategoryQuavoZaHolder;
import com.netease.yanxuan.module.category.viewholder.new2.NewCategoryQuavoZaItem;
import app.util3.CollectionUtils;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewCategory2Presenter extends BaseFragmentPresenter<NewCategory2Fragment> implements EventNotifier, OnLoadMoreListener, OnRefreshListener {
    private TRecycleViewAdapter mAdapter;
    /**
     * Maps each view type to its holder class; 23 is the goods row type that appendCategoryItems
     * is told to use.
     */
    private final SparseArray<Class<? extends TRecycleViewHolder>> mViewHolders = new SparseArray<>();
    private Long l1CategoryId = 0L;
    private Long tabId = 0L;
    private Long groupId = 0L;
    private String tabName = "";
    private int tabPosition = 0;
    /**
     * Value returned by the last appendCategoryItems call and passed into the next one; reset to 0
     * when a full reload starts.
     */
    private long mLastItemId;

    /**
     * Backing list handed to the adapter; each change to it is followed by notifyDataSetChanged.
     */
    private List<ItemModel> mItems = new ArrayList<>();
    private NewCategory2DataModel mDataModel;
    private CategoryGoodsBuilder mWrap;

    public NewCategory2Presenter(NewCategory2Fragment pv) {
        super(pv);
    }

    /**
     * Full reload: shows loading, resets mLastItemId and asks the data model for the tab's content
     * by tabId.
     */
    private void loadData() {
        target.showLoading();

        mLastItemId = 0;
        mDataModel.loadData(target, tabId, (vo) -> {
            target.hideLoading();
            // The header callback clears the list first, so a reload replaces everything shown
            // before, goods included.
            mItems.clear();
            // The quavoZa row appears only with at least five entries; four or fewer are left out
            // entirely. Each header block is followed by a divider item.
            if (!CollectionUtils.isEmpty(vo.quavoZaList) && vo.quavoZaList.size() >= 5) {
                mItems.add(new NewCategoryQuavoZaItem(vo.quavoZaList));
                mItems.add(new CategoryDividerItem(0));
            }

            if (!CollectionUtils.isEmpty(vo.bannerPicList)) {
                mItems.add(new NewCategoryBannerItem(vo.bannerPicList));
                mItems.add(new CategoryDividerItem(0));
            }

            if (!CollectionUtils.isEmpty(vo.rcmdModuleList)) {
                for (int i = 0; i < vo.rcmdModuleList.size(); i++) {
                    CategoryRcmdModuleVO categoryRcmdModuleVO = vo.rcmdModuleList.get(i);
                    CategorySeriesModel categorySeriesModel = new CategorySeriesModel();

                    // moduleSequence is 1-based: three modules get 1, 2 and 3, each followed by a
                    // divider.
                    categorySeriesModel.moduleSequence = i + 1;
                    categorySeriesModel.categoryRcmdModuleVO = categoryRcmdModuleVO;
                    mItems.add(new CategorySeriesItem(categorySeriesModel));
                    mItems.add(new CategoryDividerItem(0));
                }
            }
            mAdapter.notifyDataSetChanged();
            target.setRefreshCompleted(false);
            return null;
        }, (code, msg) -> {
            target.hideLoading();
            // On header failure, clicking the error view reruns the whole loadData.
            ErrorHandler.showError(target, code, msg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
            return null;
        }, (vo) -> {
            // Goods callback: an empty item list changes nothing, not even the refresh state.
            // Otherwise rows are appended as type 23, the returned id becomes the new mLastItemId,
            // and when hasMore is false a bottom-space item closes the list.
            if (!CollectionUtils.isEmpty(vo.itemList)) {
                mLastItemId = mWrap.appendCategoryItems(mItems, vo.itemList, vo.hasMore, mLastItemId, "", 23, true);
                if (!vo.hasMore) {
                    mItems.add(new CategoryBottomSpaceViewHolderItem(null));
                }
                target.setRefreshCompleted(vo.hasMore);
                mAdapter.notifyDataSetChanged();
            }
            return null;
        }, (code, msg) -> null);
    }

    /**
     * Must run before the other methods, since it creates the data model, adapter and holder
     * table. The model comes from ViewModelProvider on the activity, so fragments of the same
     * activity share one instance. Missing category and tab ids default to -1.
     */
    public void init(HTRefreshRecyclerView hTRefreshRecyclerView) {
        mDataModel = new ViewModelProvider(target.getActivity()).get(NewCategory2DataModel.class);
        Bundle args = target.getArguments();
        l1CategoryId = args.getLong("categoryL1Id", -1);
        tabId = args.getLong("categoryTabId", -1);
        groupId = args.getLong("groupId", 0);
        tabName = args.getString("name", "");
        tabPosition = args.getInt("position", 0);

        mWrap = new CategoryGoodsBuilder();

        // Clearing first makes a repeated init start from an empty table.
        mViewHolders.clear();
        mViewHolders.put(1, NewCategoryBannerHolder.class);
        mViewHolders.put(2, NewCategoryQuavoZaHolder.class);
        mViewHolders.put(11, CategorySeriesHolder.class);
        mViewHolders.put(23, CategorySubGoodsViewHolder.class);
        mViewHolders.put(5, CategoryDividerHolder.class);
        mViewHolders.put(8, CategoryBottomSpaceViewHolder.class);
        mAdapter = new TRecycleViewAdapter(getContext(), mViewHolders, mItems);
        mAdapter.setEventListener(this);

        hTRefreshRecyclerView.setAdapter(mAdapter);
        hTRefreshRecyclerView.setOnRefreshListener(this);
        hTRefreshRecyclerView.setOnLoadMoreListener(this);
        hTRefreshRecyclerView.addOnScrollListener(new HTBaseRecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Posts true while the list is dragging or settling and false once it is idle
                // (state 0) into the shared data model.
                mDataModel.getInnerContentScrolling().postValue(newState != 0);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
            }
        });

        loadData();
    }

    @Override
    public boolean onEventNotify(String eventType, View callerView, int position, Object... data) {
        Map<String, Object> map = new HashMap<>();
        if (TextUtils.equals(eventType, "guess_like")) {
            // guess_like events are not tracked here
        } else if (data != null && data.length > 0) {
            Object data0 = data[0];

            if (data0 instanceof Integer) {
                switch ((int) data0) {
                    case 1:
                        map.put("categoryId", l1CategoryId);
                        EventTracker.getInstance().trackWithParams("show_category2_banner", "category2", map);
                        break;

                    case 2:
                        map.put("categoryId", l1CategoryId);
                        EventTracker.getInstance().trackWithParams("click_category2_banner", "category2", map);
                        break;

                    case 9:
                        map.put("categoryId", l1CategoryId);
                        EventTracker.getInstance().trackWithParams("show_category2_item", "category2", map);
                        break;

                    case 10:
                    // These three codes share one click event.
                    case 17:
                    case 21:
                        map.put("categoryId", l1CategoryId);
                        EventTracker.getInstance().trackWithParams("click_category2_categoryrank", "category2", map);
                        break;

                    case 23:
                        map.put("categoryId", l1CategoryId);
                        EventTracker.getInstance().trackWithParams("show_category2_categoryrank", "category2", map);
                        break;

                    case 15:
                        map.put("categoryId", l1CategoryId);
                        EventTracker.getInstance().trackWithParams("show_category2_jingangqu", "category2", map);
                        break;

                    case 16:
                        map.put("categoryId", l1CategoryId);
                        EventTracker.getInstance().trackWithParams("click_category2_jingangqu", "category2", map);
                        break;

                    default:
                        break;
                }
            } else if (data0 instanceof Bundle) {
                map.put("categoryId", l1CategoryId);
                EventTracker.getInstance().trackWithParams("click_category2_item", "category2", map);
            }
        }
        return false;
    }

    public Long getL1CategoryId() {
        return l1CategoryId;
    }

    @Override
    public void onLoadMore() {
        mDataModel.loadMore(target, tabId, (vo) -> {
            if (!CollectionUtils.isEmpty(vo.itemList)) {
                mLastItemId = mWrap.appendCategoryItems(mItems, vo.itemList, vo.hasMore, mLastItemId, "", 23, true);
                if (!vo.hasMore) {
                    mItems.add(new CategoryBottomSpaceViewHolderItem(null));
                }
                target.setRefreshCompleted(vo.hasMore);
                mAdapter.notifyDataSetChanged();
            }
            return null;
        }, (code, msg) -> {
            ErrorHandler.showErrorCode(code, msg);
            return null;
        });
    }

    @Override
    public void onPageStatistics() {
        EventTracker.getInstance().trackSimple("view_category2", "category2");
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
