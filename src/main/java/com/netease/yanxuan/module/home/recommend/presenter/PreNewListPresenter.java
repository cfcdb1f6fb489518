/*
 * Presenter for a paged list of upcoming new goods. Each page is fetched with
 * PreNewGoodsListRequest, keyed by the last item id already shown. The response is turned into
 * item models in one shared list: a banner or fake-title header on the first page, then spacers,
 * goods rows, and a blank filler and tail spacer on the last page. The mIsRefresh flag decides
 * whether a successful response replaces the list or appends to it. initData must run before any
 * response arrives, because the callbacks use the adapter it creates.
 */
package com.netease.yanxuan.module.home.recommend.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.talnolor.httptask.home.newitem.PreNewGoodsItemModel;
import com.netease.talnolor.httptask.home.recommend.IndexFocusVO;
import com.netease.yanxuan.module.category.viewholder.CategorySpaceViewHolder;
import com.netease.talnolor.module.category.viewholder.item.CategorySpaceViewHolderItem;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.home.recommend.activity.PreNewListFragment;
import com.netease.yanxuan.module.home.recommend.viewholder.GoodsListBannerViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.GoodsListFakeTitleViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.GoodsListImgTitleViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.TagSpaceViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.item.GoodsListBannerViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.GoodsListFakeTitleViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.TagSpaceViewHolderItem;
import com.netease.yanxuan.module.selectorview.holder.FilterEmptyViewHolder;
import com.netease.yanxuan.module.selectorview.presenter.FilterFBFragmentPresenter;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import app.filter2.IntegerViewItem;

import java.util.ArrayList;
import java.util.List;

import app.network.ErrorHandler;

import app.track.TrackEvents;

import app.category2.CategoryGoodsBuilder;

import app.util3.CollectionUtils;

import home.list.request.PreNewGoodsListRequest;

import common.adapter.ItemModel;

import events.EventNames;
import events.EventNotifier;

import ui.banner.BannerItem;

/**
 * 新品预告Tab
 */

public class PreNewListPresenter extends FilterFBFragmentPresenter<PreNewListFragment> implements OnRefreshListener, OnLoadMoreListener, EventNotifier, GoodsListBannerViewHolder.IAutoPager {
    /**
     * Page size sent with every request.
     */
    private static final int ITEM_NUM_PER_GET = 10; // 每一页商品数

    /**
     * Maps each view type id that item models report to its holder class; 38 is the type used
     * below for the blank filler row.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(14, GoodsListBannerViewHolder.class);
            put(15, GoodsListFakeTitleViewHolder.class);
            put(1, CategoryGoodsViewHolder.class);
            put(4, CategorySpaceViewHolder.class);
            put(21, TagSpaceViewHolder.class);
            put(35, GoodsListImgTitleViewHolder.class);
            put(38, FilterEmptyViewHolder.class);
        }
    };

    /**
     * Scroll distance past which the float button is shown.
     */
    private static final int DISPLAY_HEIGHT = ScreenUtils2.getScreenHeight();

    /**
     * Screen height minus the status bar, action bar and selector bar, plus one pixel; used as the
     * filler height when the last page holds no goods.
     */
    private static final int BLANK_VIEW_HEIGHT = ScreenUtils2.getScreenHeight() - ScreenUtils2.getStatusBarHeight() - ResourceUtil.getDimensionPixelSize(R.dimen.action_bar_height) - ResourceUtil.getDimensionPixelSize(R.dimen.sa_search_result_selector_height) + 1;

    private TRecycleViewAdapter mRecyclerViewAdapter;
    /**
     * Passed to the adapter in initData and changed in place, so the adapter shows new rows after
     * notifyDataSetChanged.
     */
    private List<ItemModel> mTAdapterItems = new ArrayList<>();
    private boolean mHasMore = true;
    private boolean mIsRefresh = true;
    /**
     * Paging cursor; 0 requests the first page.
     */
    private long mLastItemId = 0L;
    private CategoryGoodsBuilder mCommodityListWrap = new CategoryGoodsBuilder();

    public PreNewListPresenter(PreNewListFragment target) {
        super(target);
    }

    /**
     * Builds rows from one page of the response. The only caller passes isTail as true.
     */
    private void transformModelToItems(PreNewGoodsItemModel model, boolean isTail) {
        if (model == null) {
            return;
        }

        // Updated first, because the spacer check below and the tail handling read it.
        mHasMore = model.hasMore;

        // A first page with no goods shows the empty view and adds no header rows.
        if (isTail && mTAdapterItems.isEmpty() && CollectionUtils.isEmpty(model.itemList)) {
            target.setEmptyViewVisible(true);
            return;
        }

        // The header is added only while the list is still empty, which means on the first page.
        if (mTAdapterItems.isEmpty()) {
            if (!CollectionUtils.isEmpty(model.focusList)) {
                List<BannerItem> bannerItems = new ArrayList<>();
                for (IndexFocusVO focusVO : model.focusList) {
                    bannerItems.add(new BannerItem(focusVO.picUrl, focusVO.schemeUrl, focusVO));
                }
                mTAdapterItems.add(new GoodsListBannerViewHolderItem(bannerItems, this));
            } else {
                mTAdapterItems.add(new GoodsListFakeTitleViewHolderItem());
            }

            // Skips the spacer under the header when this page has no goods and no more pages
            // follow.
            if (mHasMore || !CollectionUtils.isEmpty(model.itemList)) {
                mTAdapterItems.add(new CategorySpaceViewHolderItem());
            }
        }

        // The returned id becomes the next cursor; 0 is read as "this page had no goods".
        long newLastItemId = mCommodityListWrap.appendCategoryItemsSimple(mTAdapterItems, model.itemList, mHasMore, mLastItemId, null);
        // On the last page, a page with no goods gets the full-height filler, and every last page
        // ends with the tag spacer.
        if (!mHasMore) {

            if (newLastItemId == 0) { // 本页无数据
                mTAdapterItems.add(new IntegerViewItem(38, BLANK_VIEW_HEIGHT));
            }
            mTAdapterItems.add(new TagSpaceViewHolderItem());
        }

        mLastItemId = newLastItemId;
    }

    /**
     * Returns to the first-page state. mIsRefresh is set to false so later pages append instead of
     * clearing again.
     */
    public void clear() {
        mTAdapterItems.clear();
        mLastItemId = 0L;
        mHasMore = true;
        mIsRefresh = false;
        mCommodityListWrap.reset();
    }

    public void initData(HTRefreshRecyclerView recyclerView) {
        mRecyclerViewAdapter = new TRecycleViewAdapter(target.getActivity(), VIEW_HOLDERS, mTAdapterItems);
        mRecyclerViewAdapter.setEventListener(this);
        recyclerView.setAdapter(mRecyclerViewAdapter);
    }

    public void loadData(boolean showLoading) {
        if (showLoading) {
            LoadingDialogHelper.showLoading(target.getActivity(), true);
        }
        // Requests ITEM_NUM_PER_GET goods after the current cursor; this presenter receives the
        // result.
        new PreNewGoodsListRequest(ITEM_NUM_PER_GET, mLastItemId, null, null).query(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mIsRefresh starts as true, so this first success runs clear() on a list that is still
        // empty.
        loadData(true);
    }

    @Override
    public void onClick(View v) {
        // The float button and the navigation bar both scroll the list to the top.
        if (v instanceof FloatButton) {
            target.scrollToTop();
        } else if (v.getId() == R.id.navigation_bar_container) {
            target.scrollToTop();
        }
    }

    @Override
    public boolean onEventNotify(String eventName, View source, int eventId, Object... params) {
        if (EventNames.isClickEvent(eventName)) {
            // Every path returns true; only Bundle parameters are read.
            if (params == null || params.length < 1) {
                return true;
            }
            long goodsId;
            if (params[0] instanceof Bundle) {
                goodsId = ((Bundle) params[0]).getLong("goodsId", -1L);
            } else {
                return true;
            }
            // Both values default to -1, and the click is tracked only when the id is positive and
            // the index is non-negative.
            int pageIndex = ((Bundle) params[0]).getInt("goodsSequen", -1);
            if (goodsId > 0 && pageIndex >= 0) {
                TrackEvents.clickNewItemPreItem(pageIndex, goodsId);
            }
        }
        return true;
    }

    @Override
    public void onHttpErrorResponse(int requestId, String url, int errorCode, String msg) {
        if (target == null || target.getActivity() == null) {
            return;
        }
        LoadingDialogHelper.dismissLoading(target.getActivity());
        // Shows the full-page error form when the adapter has no rows; tapping retry starts a
        // fresh refresh.
        ErrorHandler.showError(target, errorCode, msg, mRecyclerViewAdapter.getItemCount() == 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        target.setHasMore(mHasMore);
        // The next response, if any, appends instead of replacing.
        mIsRefresh = false;
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String url, Object msg) {
        if (target == null || target.getActivity() == null) {
            return;
        }
        LoadingDialogHelper.dismissLoading(target.getActivity());
        target.showErrorView(false);
        target.setEmptyViewVisible(false);
        // The url argument carries the request class name, and only that request is handled here.
        if (TextUtils.equals(url, PreNewGoodsListRequest.class.getName())) {
            if (msg instanceof PreNewGoodsItemModel) {
                // The old rows stay visible until new data arrives; they are cleared only here,
                // just before the new page is applied.
                if (mIsRefresh) {
                    clear();
                }
                transformModelToItems((PreNewGoodsItemModel) msg, true);
                mRecyclerViewAdapter.notifyDataSetChanged();
                target.setHasMore(mHasMore);
            } else {
                target.setHasMore(mHasMore);
                mIsRefresh = false;
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Keeps the cursor, so the next page is appended.
        mIsRefresh = false;
        loadData(false);
    }

    @Override
    public void onRefresh() {
        // Resets the cursor so the first page is requested; the old rows are cleared in
        // onHttpSuccessResponse.
        mIsRefresh = true;
        mHasMore = true;
        mLastItemId = 0L;
        loadData(false);
    }

    /***********************************首个Item变化监听处理功能**********************************/
    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        // While the banner row is the first visible row, the running scrollY is reset to 0 before
        // dy is added. For example, on a 1920-pixel screen, scrolling down 2000 pixels past the
        // banner shows the float button.
        final int firstPosition = ((LinearLayoutManager) target.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
        if (firstPosition > -1 && firstPosition < mTAdapterItems.size()) {//有数据
            if (mTAdapterItems.get(firstPosition) instanceof GoodsListBannerViewHolderItem) {
                scrollY = 0;
            }
        }
        scrollY += dy;
        // Clamped so that scrolling up never drives the total below zero.
        scrollY = Math.max(scrollY, 0);
        target.showFloatButton(scrollY > DISPLAY_HEIGHT);
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {

    }

    @Override
    public boolean isAutoPager() {
        // The banner pages on its own only while the fragment is visible.
        return target != null && target.isVisible();
    }

    @Override
    public void onPageStatistics() {
        // Reports a view of this tab.
        TrackEvents.viewNewItemPre();
    }
}
