/*
 * Drives a goods list screen with a sticky tab row. The activity wires the adapter through
 * initRecyclerViewAdapter, then loadData sends a TopGoodsRequest for requestTabId with this
 * presenter as callback. On success the item list is cleared and rebuilt by bindData, and the
 * adapter is notified either through its sticky observers after a tab switch or with a full data
 * change. A tab click updates the selection state. If the tab row is not yet stuck at the top, it
 * first smooth-scrolls there and defers the request until scrolling goes idle in
 * onScrollStateChanged. mAutoScrollState, isTabClicked and requestTabId carry state between these
 * paths, and statistics are reported for tab views, tab clicks and goods clicks.
 */
package com.netease.yanxuan.module.home.recommend.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyRecycleViewAdapter;
import com.netease.talnolor.httptask.home.PopularListTabVO;
import com.netease.talnolor.httptask.home.TopGoodsItemModel;
import com.netease.talnolor.httptask.home.TopTabModel;
import com.netease.yanxuan.module.category.viewholder.CategorySpaceViewHolder;
import com.netease.talnolor.module.category.viewholder.item.CategorySpaceViewHolderItem;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.home.recommend.activity.TopGoodsRcmdActivity;
import com.netease.yanxuan.module.home.recommend.viewholder.GoodsListFakeTitleViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.GoodsListImgTitleViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.TagSpaceViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.TopTabViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.item.GoodsListFakeTitleViewHolderItem;
import com.netease.talnolor.module.home.recommend.viewholder.item.GoodsListImgTitleViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.TagSpaceViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.TopTabViewHolderItem;

import app.util3.ResourceUtil;
import app.ui.dialog2.ProgressDialogUtil;
import sticky.header.StickyHeaderListener;
import app.network.ErrorHandler;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import app.category.goods.CategoryGoodsBuilder;
import app.request.home.TopGoodsRequest;
import app.statistics.StatEvents;
import common.adapter.ItemModel;
import events.EventNames;
import events.EventNotifier;
import app.http.request.ResponseCallback;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * TopGoodsRcmdActivity 的业务逻辑控制器
 */
public class TopGoodsRcmdPresenter extends BaseActivityPresenter<TopGoodsRcmdActivity> implements ResponseCallback,
        HTBaseRecyclerView.OnScrollListener, OnRefreshListener, EventNotifier, StickyHeaderListener {

    /**
     * ENABLE marks a smooth scroll started by a tab click whose data request is still pending.
     * DISABLE means no request is waiting on a scroll.
     */
    public static final int AUTO_SCROLL_STATE_ENABLE = 1;
    public static final int AUTO_SCROLL_STATE_DISABLE = -1;
    public static final long DEFAULT_TAB_ID = 0L;
    public int mAutoScrollState = AUTO_SCROLL_STATE_DISABLE;
    /**
     * Maps adapter view-type ints to the holder class the adapter instantiates. Every item put
     * into mTAdapterItems must report one of these keys.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(15, GoodsListFakeTitleViewHolder.class);
            put(1, CategoryGoodsViewHolder.class);
            put(4, CategorySpaceViewHolder.class);
            put(21, TagSpaceViewHolder.class);
            put(35, GoodsListImgTitleViewHolder.class);
            put(37, TopTabViewHolder.class);
        }
    };

    public StickyRecycleViewAdapter mRecyclerViewAdapter;

    /**
     * The adapter is built with this same list, so responses clear and refill it in place rather
     * than replacing it.
     */
    public List<ItemModel> mTAdapterItems = new ArrayList();

    // Tab条目在列表中的位置
    public int mTopTabPosition = 1;

    /**
     * mSelectedTab is the tab the user picked. mLastSelectedTab stays -1 until the first bind that
     * has tabs, and after that equals the tab whose data is shown, so a click on that same tab is
     * ignored.
     */
    public int mSelectedTab = 0;
    public int mLastSelectedTab = -1;
    // 记下当前Tab的Bean，供上报使用
    public PopularListTabVO mCurrentTab;

    // 是否还有下一页
    public boolean mHasMore = false;
    /**
     * Running vertical scroll offset, kept at zero or above by onScrolled.
     */
    public int mScrollY = 0;

    /**
     * Created on the first bind with tabs and then reused, with its fields overwritten on each
     * rebuild.
     */
    public TopTabModel mTopTabModel;
    public CategoryGoodsBuilder mCommodityListWrap;

    public boolean isTabClicked = false;   // 标记Tab是否被点击
    /**
     * Starts at DEFAULT_TAB_ID for the first load and is replaced with the clicked tab's id before
     * a tab request.
     */
    public long requestTabId = DEFAULT_TAB_ID;   // 标记请求数据的TabId

    public TopGoodsRcmdPresenter(TopGoodsRcmdActivity recommendActivity) {
        super(recommendActivity);
    }

    /**
     * Must run before any response arrives, because onHttpSuccessResponse and bindData dereference
     * mRecyclerViewAdapter and mCommodityListWrap. A null view returns early and leaves both
     * unset.
     */
    public void initRecyclerViewAdapter(HTRefreshRecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }

        mRecyclerViewAdapter = new StickyRecycleViewAdapter(target, VIEW_HOLDERS, mTAdapterItems);
        mRecyclerViewAdapter.setEventListener(this);
        recyclerView.setAdapter(mRecyclerViewAdapter);
        mCommodityListWrap = new CategoryGoodsBuilder();
    }

    /**
     * 拉取服务器数据
     */
    public void loadData(boolean isShowProgressBar) {
        // The dialog is dismissed in both response callbacks. A pull-to-refresh passes false so
        // only the refresh indicator shows.
        if (isShowProgressBar) {
            ProgressDialogUtil.showProgressDialogCancelable(target, true);
        }
        // The result comes back to onHttpSuccessResponse or onHttpErrorResponse on this presenter.
        new TopGoodsRequest(requestTabId).query(this);
    }

    /**
     * Builds rows in a fixed order: title, tab row, spacer, goods, trailing spacer. For example, a
     * picture URL, two tabs and three goods give [image title, tab row, space, goods…, tag space],
     * with the tab row at index 1 to match mTopTabPosition.
     */
    private void bindData(TopGoodsItemModel topGoodsItemModel) {

        if (mTAdapterItems == null) {
            mTAdapterItems = new ArrayList();
        }

        // The caller clears the list before each call, so the header rows are always rebuilt here.
        if (mTAdapterItems.isEmpty()) {
            if (!TextUtils.isEmpty(topGoodsItemModel.listPicUrl)) {
                mTAdapterItems.add(new GoodsListImgTitleViewHolderItem(topGoodsItemModel.listPicUrl));
            } else {
                mTAdapterItems.add(new GoodsListFakeTitleViewHolderItem());
            }

            if (!CollectionUtils2.isCollectionEmpty(topGoodsItemModel.tabList)) {

                // The existing model is refreshed in place so the tab row keeps the same data
                // object across rebuilds.
                if (null != mTopTabModel) {
                    mTopTabModel.selectedTab = mSelectedTab;
                    mTopTabModel.lastSelectedTab = mLastSelectedTab;
                    mTopTabModel.listTabVOs = topGoodsItemModel.tabList;
                    mTAdapterItems.add(new TopTabViewHolderItem(mTopTabModel));
                } else {
                    mTopTabModel = new TopTabModel(mSelectedTab, mLastSelectedTab, topGoodsItemModel.tabList);
                    mTAdapterItems.add(new TopTabViewHolderItem(mTopTabModel));
                }

                // Records the tab whose data is now bound, so a later click on it returns early in
                // onEventNotify.
                mLastSelectedTab = mSelectedTab;
            }

            if (!CollectionUtils2.isCollectionEmpty(topGoodsItemModel.itemList)) {
                mTAdapterItems.add(new CategorySpaceViewHolderItem());
            }
        }

        // The builder is reset because the goods are appended to a freshly cleared list each time.
        mCommodityListWrap.reset();
        mCommodityListWrap.buildGoods(mTAdapterItems, topGoodsItemModel.itemList, mHasMore, 0L, null);

        // 添加末尾空隙
        mTAdapterItems.add(new TagSpaceViewHolderItem());

        // With no tab chosen yet, the first tab is used as the current tab for reporting.
        if (null == mCurrentTab && null != mTopTabModel && !CollectionUtils2.isCollectionEmpty(mTopTabModel.listTabVOs)) {
            mCurrentTab = mTopTabModel.listTabVOs.get(0);
        }

        // 上报：Tab进入
        viewPopularPageTab();
    }

    /**
     * Only TopGoodsRequest responses rebuild the list. If the payload is not a TopGoodsItemModel,
     * the list is left empty.
     */
    @Override
    public void onHttpSuccessResponse(int requestId, String requestName, Object object) {
        ProgressDialogUtil.dismissProgressDialog(target);

        if (TextUtils.equals(requestName, TopGoodsRequest.class.getName())) {
            target.showErrorView(false);
            target.showBlankView(false);

            mTAdapterItems.clear();
            if (object instanceof TopGoodsItemModel) {
                bindData((TopGoodsItemModel) object);
            }

            // A tab-driven reload notifies through the sticky observers instead of a full data-set
            // change. The flag is then cleared so later loads use the full notify.
            if (isTabClicked) {
                mRecyclerViewAdapter.notifyStickyObservers();
            } else {
                mRecyclerViewAdapter.notifyDataSetChanged();
            }

            isTabClicked = false;
        }

        // Ends the refresh indicator for every successful response, whatever the request name.
        target.setRefreshComplete(true);
    }

    /**
     * The error view is shown only when there is no data at all, so a failed refresh keeps the
     * current list on screen. Its retry reloads with the progress dialog.
     */
    @Override
    public void onHttpErrorResponse(int requestId, String requestName, int errorCode, String msg) {
        ProgressDialogUtil.dismissProgressDialog(target);

        target.setRefreshComplete(true);

        if (CollectionUtils2.isCollectionEmpty(mTAdapterItems)) {
            ErrorHandler.showError(target, errorCode, msg,
                    mRecyclerViewAdapter.getItemCount() == 0,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Accumulates dy and clamps at 0. For example, 50 then -80 gives -30, which is stored as
        // 0.
        mScrollY += dy;
        mScrollY = Math.max(0, mScrollY);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Fires the deferred tab request only once scrolling stops with the tab header stuck
        // (getStickyHeader() > 0). The state resets only in that case.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && target.getStickyHeader() > 0) {
            if (mAutoScrollState != AUTO_SCROLL_STATE_DISABLE) {
                tabClickRequest();
            }
            mAutoScrollState = AUTO_SCROLL_STATE_DISABLE;
        }
    }

    /**
     * Marks the load as tab-driven so the success handler uses the sticky notify.
     */
    private void tabClickRequest() {
        isTabClicked = true;
        loadData(true);
    }

    /**
     * Handles two kinds of click. For a tab, objects holds the index (Integer), the tab id (Long)
     * and the tab VO. For goods, objects holds a Bundle and a JSONObject. It always returns true.
     */
    @Override
    public boolean onEventNotify(String event, View view, int position, Object... objects) {
        if (EventNames.isClickEvent(event)) {
            // Tab点击
            if (null != objects && objects.length >= 2 && null != view && view.getId() == R.id.top_tab) {
                boolean requestData = true;
                int selectedTab = (Integer) objects[0];
                // Set before the early return, so re-clicking the shown tab still updates the tab
                // used for reporting.
                mCurrentTab = (PopularListTabVO) objects[2];

                if (selectedTab == mLastSelectedTab) {
                    return true;
                }

                requestTabId = (Long) objects[1];

                // Writes the selection into the first tab row's model. mSelectedTab changes only
                // when such a row exists.
                for (int i = 0; i < mTAdapterItems.size(); i++) {
                    if (mTAdapterItems.get(i) instanceof TopTabViewHolderItem) {
                        ((TopTabModel) mTAdapterItems.get(i).getDataModel()).selectedTab = selectedTab;
                        mSelectedTab = selectedTab;
                        break;
                    }
                }

                // 如果没有悬浮,则需要滚到tab悬浮位置,再请求列表数据
                if (target.getStickyHeader() == 0 && mAutoScrollState == AUTO_SCROLL_STATE_DISABLE) {
                    // The tab row is scrolled to the top first, and the data request is deferred
                    // to onScrollStateChanged.
                    RecyclerView recyclerView = target.getRv().getRecyclerView();
                    // Returns false when the row is not laid out or the list cannot scroll that
                    // far. In that case the request is sent immediately below.
                    if (smoothScrollToItem(recyclerView, mTopTabPosition)) {
                        mAutoScrollState = AUTO_SCROLL_STATE_ENABLE;
                        requestData = false;
                    }
                }

                if (null != mCurrentTab) {
                    StatEvents.reportPopularClick(mCurrentTab.name, mCurrentTab.id);
                }

                if (requestData) {
                    tabClickRequest();
                }
            } else if (null != objects && objects.length > 0 && objects[0] instanceof Bundle) { // 商品点击
                // Goods id and sequence default to -1 when their keys are missing from the bundle.
                Bundle bundle = (Bundle) objects[0];
                long itemId = bundle.getLong("goodsId", -1);
                int itemSequen = bundle.getInt("goodsSequen", -1);
                JSONObject bestBrandTab = (JSONObject) objects[1];
                StatEvents.reportPopularItemClick(null != mCurrentTab ? mCurrentTab.name : null, itemSequen, itemId, bestBrandTab);
            }
        }
        return true;
    }

    /**
     * Scrolls by the item's top plus the one_px dimension so the row just passes the top edge. For
     * example, a top of 120 and a dimension of 1 gives 121. Returns true only when a scroll was
     * started.
     */
    private boolean smoothScrollToItem(RecyclerView recyclerView, int position) {
        if (recyclerView == null) {
            return false;
        }

        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
        if (itemView == null) return false;
        int distance = itemView.getTop() + ResourceUtil.getDimensionPixelSize2(R.dimen.one_px);
        if (ViewCompat.canScrollVertically(recyclerView, distance)) {
            recyclerView.smoothScrollBy(0, distance);
            return true;
        }
        return false;
    }

    /**
     * The separator line is hidden while a sticky header is shown, and shown again when the header
     * clears.
     */
    @Override
    public void onHeadUpdate(int index, ItemModel adapterItem) {
        target.setSepLineVisible(false);
    }

    @Override
    public void onHeadClear() {
        target.setSepLineVisible(true);
    }

    /**
     * Pull-to-refresh reloads the current requestTabId without the progress dialog.
     */
    @Override
    public void onRefresh() {
        loadData(false);
    }

    /**
     * Reports only when a current tab is known and the activity is still alive.
     */
    public void viewPopularPageTab() {
        if (null != mCurrentTab && null != target && !target.isFinishing()) {
            StatEvents.reportPopularView(mCurrentTab.name);
        }
    }


}
