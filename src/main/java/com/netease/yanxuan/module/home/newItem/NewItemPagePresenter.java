/*
 * Builds and pages one flat list of rows for a goods page, and keeps it in step with a sort and
 * filter selector and with click tracking. loadData asks for new-goods pages until the server
 * reports no more, then asks for upcoming-goods pages. onHttpSuccessResponse matches each response
 * by request class name and hands it to transform methods that append item models to
 * mTAdapterItems, the list the sticky adapter renders. Paging cursors, hasMore flags and section
 * end positions are shared state: clearData resets them, and onEventNotify reads the end positions
 * to pick a tracking event. initRecyclerViewAdapter must run before any response arrives, because
 * both HTTP callbacks use the adapter.
 */
package com.netease.yanxuan.module.home.newItem;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.category.SelectorHelper;
import app.category.SelectorPanel;

import app.filter.FilterParams;
import app.filter2.FakeStickyFilterItem;
import app.filter2.IntegerViewItem;
import app.network.ErrorHandler;
import app.notice2.ArrivalNoticeHandler;
import app.request.search.FilterQueryRequest;
import app.scm.ExhibitTracker;
import app.selector.filter.CombineFilterPopWindow;
import app.track.TrackEvents;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util3.CollectionUtils;
import app.category2.CategoryGoodsBuilder;
import common.adapter.ItemModel;
import events.EventNames;
import events.EventNotifier;
import ui.banner.BannerItem;
import home.list.request.NewGoodsListRequest;
import home.list.request.PreNewGoodsListRequest;

import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyHeaderView;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyRecycleViewAdapter;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.TimePurchaseItemVO;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.home.newitem.NewGoodsItemModel;
import com.netease.talnolor.httptask.home.newitem.NewItemScreeningRoomVO;
import com.netease.talnolor.httptask.home.newitem.NewItemScreeningVO;
import com.netease.talnolor.httptask.home.newitem.NewItemZcVO;
import com.netease.talnolor.httptask.home.newitem.PreNewGoodsItemModel;
import com.netease.talnolor.httptask.home.newitem.ZhongChouVO;
import com.netease.talnolor.httptask.home.recommend.IndexFocusVO;
import com.netease.yanxuan.module.category.viewholder.CategorySpaceViewHolder;
import com.netease.talnolor.module.category.viewholder.item.CategorySpaceViewHolderItem;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.home.recommend.model.JumpTitleModel;
import com.netease.yanxuan.module.home.recommend.model.SelectorViewModel;
import com.netease.yanxuan.module.home.recommend.viewholder.DecorationViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.DecorationWhiteSpaceViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.GoodsListBannerViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.GoodsListSelectorViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.JumpTitleViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.LeftTagTitleViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.NewGoodsTimePurchaseViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.NewItemScreeningListViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.NewItemScreeningViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.TagSpaceViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.ZhongChouNewViewHolder;
import com.netease.talnolor.module.home.recommend.viewholder.item.DecorationViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.DecorationWhiteSpaceViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.GoodsListBannerViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.GoodsListSelectorViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.JumpTitleViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.LeftTagTitleViewHolderItem;
import com.netease.talnolor.module.home.recommend.viewholder.item.NewGoodsEditRcmdViewHolderItem;
import com.netease.talnolor.module.home.recommend.viewholder.item.NewGoodsTimePurchaseViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.NewItemScreeningListViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.NewItemScreeningViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.TagSpaceViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.ZhongChouNewViewHolderItem;
import com.netease.yanxuan.module.selectorview.holder.FakeStickyViewHolder;
import com.netease.yanxuan.module.selectorview.holder.FilterEmptyViewHolder;
import com.netease.yanxuan.module.selectorview.presenter.FilterFBFragmentPresenter;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 上新主页面
 */
public class NewItemPagePresenter extends FilterFBFragmentPresenter<NewItemPageFragment>
        implements OnRefreshListener, OnLoadMoreListener, EventNotifier,
        GoodsListBannerViewHolder.IAutoPager, SelectorPanel.SelectorCallback {
    /**
     * onSelectorClick scrolls the selector row to the top only when the list holds at least this
     * many rows past it; for example, with the selector at index 3 the list needs at least 8 rows.
     */
    private static final int MIN_ITEM_COUNT = 5;
    /**
     * Page size sent with both the new-goods and the upcoming-goods requests.
     */
    private static final int ITEM_NUM_PER_GET = 10;
    /**
     * Screen height minus the status bar, action bar, selector, home tab and main tab heights,
     * computed once at class load. It sizes the filler row added when a finished new-goods list is
     * empty.
     */
    private static final int BLANK_VIEW_HEIGHT = ScreenUtils2.getScreenHeight() - ScreenUtils2.getStatusBarHeight() -
            ResourceUtil.getDimensionPixelSize2(R.dimen.action_bar_height) -
            ResourceUtil.getDimensionPixelSize2(R.dimen.sa_search_result_selector_height) -
            ResourceUtil.getDimensionPixelSize2(R.dimen.home_tab_height) -
            ResourceUtil.getDimensionPixelSize2(R.dimen.activity_main_tab_height);

    /**
     * Maps the view-type key reported by each item model to the holder class the adapter inflates
     * for it. For example, IntegerViewItem(38, ...) is drawn by FilterEmptyViewHolder and
     * FakeStickyFilterItem(40) by FakeStickyViewHolder, so any new row type needs an entry here.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS =
            new SparseArray<Class<? extends TRecycleViewHolder>>() {
                {
                    put(14, GoodsListBannerViewHolder.class);
                    put(1, CategoryGoodsViewHolder.class);
                    put(4, CategorySpaceViewHolder.class);
                    put(21, TagSpaceViewHolder.class);
                    put(22, JumpTitleViewHolder.class);
                    put(19, NewGoodsTimePurchaseViewHolder.class);
                    put(12, DecorationViewHolder.class);
                    put(11, LeftTagTitleViewHolder.class);
                    put(25, GoodsListSelectorViewHolder.class);
                    put(38, FilterEmptyViewHolder.class);
                    put(40, FakeStickyViewHolder.class);
                    put(44, NewItemScreeningViewHolder.class);
                    put(45, NewItemScreeningListViewHolder.class);
                    put(5, DecorationWhiteSpaceViewHolder.class);
                    put(48, ZhongChouNewViewHolder.class);
                }
            };
    /**
     * Created in initRecyclerViewAdapter; both HTTP callbacks dereference it.
     */
    private StickyRecycleViewAdapter mRecyclerViewAdapter;
    /**
     * The adapter reads this list directly, so every append or clear must be followed by a notify
     * call before the view sees it.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();

    private ExhibitTracker mStatistics;
    /**
     * Holds the sort and filter state used to build new-goods requests. A pull refresh resets it;
     * a selector refresh keeps it.
     */
    private SelectorPanel mSelectorModel;

    /**
     * Paging cursors set from the builder's return value; 0 means no page of that kind has been
     * added yet, which is also the signal for adding section headers.
     */
    private long mLastNewItemId;
    private long mLastPreItemId;
    /**
     * loadData checks these flags in order to choose which request to send, or to end load-more.
     */
    private boolean mHasMoreNewItem = true; // 上新商品
    private boolean mHasMorePreItem = true; // 敬请期待
    /**
     * When true, the next new-goods response clears the list before appending. clearData sets it;
     * onLoadMore and the error path clear it.
     */
    private boolean mIsRefresh = true;
    /**
     * List sizes recorded after the recommend-attention, new-goods and recommend-goods sections.
     * onEventNotify compares a clicked position against them in that order, and anything past the
     * last counts as an upcoming item.
     */
    private int mRecommendAttentionEnd = 0;
    private int mNewGoodsEnd = 0;
    private int mRecommendGoodsEnd = 0;

    /**
     * Goods ids per section in display order. Click tracking reports indexOf(id) + 1 as a 1-based
     * rank, so an id missing from the list reports 0.
     */
    private List<Long> mRecommendAttentionIndexes = new ArrayList<>();
    private List<Long> mAllGoodsIndexes = new ArrayList<>();
    private List<Long> mPreGoodsIndexes = new ArrayList<>();
    private List<Long> mRecommendGoodsIndexes = new ArrayList<>();
    /**
     * Set on the first new-goods response after a refresh, so the transform methods empty the id
     * lists before appending to them.
     */
    private boolean mClearNewGoodsIndex = true;
    private boolean mClearPreGoodsIndex = true;

    /**
     * Adapter index of the selector row, or -1 until the first-page headers are added.
     */
    private int mListSelectorPosition = -1;
    /**
     * Marks a reload started by a selector change, so the success handler keeps the selector in
     * place instead of doing a plain reset.
     */
    private boolean mIsSelectorRefresh = false;
    /**
     * Selector status held back while an automatic scroll runs; -1 means nothing is pending.
     */
    private int mAutoScrollRestoredStatus = -1;
    /**
     * Set when a request goes out with no filter params, so that response's filterList can fill
     * the filter panel.
     */
    private boolean mNeedUpdateFilter = false;
    /**
     * Stops onActivityCreated from sending a second first-page request while one is pending.
     */
    private boolean mRequesting = false;

    /**
     * Each builder appends rows and returns the new paging cursor; clearData resets all four.
     */
    private CategoryGoodsBuilder mNewItemListWrap = new CategoryGoodsBuilder(); // 上新商品
    private CategoryGoodsBuilder mPreItemListWrap = new CategoryGoodsBuilder();

    private CategoryGoodsBuilder mEditRcmdListWrap = new CategoryGoodsBuilder();
    private CategoryGoodsBuilder mRcmdListWrap = new CategoryGoodsBuilder();

    //上新筛选室
    private NewItemScreeningRoomVO mNewItemScreeningRoomVOCache;
    //上新众筹
    private NewItemZcVO mNewItemZhongChouVOCache;
    /**
     * Sends arrival-notice requests for goods ids taken from click events.
     */
    private ArrivalNoticeHandler mShowArrivalNoticeWrap;

    /**
     * The target's activity must already exist here, since the notice handler takes it.
     */
    public NewItemPagePresenter(NewItemPageFragment target) {
        super(target);
        mSelectorModel = new SelectorPanel(SelectorHelper.getFilterSimpleOptions());
        mShowArrivalNoticeWrap = new ArrivalNoticeHandler(target.getActivity());
        mStatistics = new ExhibitTracker();
    }

    // set adapter
    public void initRecyclerViewAdapter(HTRefreshRecyclerView recyclerView, StickyHeaderView stickyHeaderView) {
        // The adapter shares mTAdapterItems and holder map instead of copying them.
        mRecyclerViewAdapter = new StickyRecycleViewAdapter(target.getActivity(), VIEW_HOLDERS, mTAdapterItems);
        mRecyclerViewAdapter.setItemEventListener(this);

        recyclerView.setAdapter(mRecyclerViewAdapter);

        // The presenter registers as both the selector listener and the filter callback, so
        // onSelectorClick and onFloatWindowSelectFinish arrive here.
        mSelectorModel.attach(target.getActivity(), stickyHeaderView);
        mSelectorModel.setSelectorListener(this);
        mSelectorModel.setFilterCallback(this);
    }

    /**
     * Each call sends at most one request, new goods first, and only when mHasMoreNewItem is false
     * does it move on to upcoming goods. The result comes back through onHttpSuccessResponse or
     * onHttpErrorResponse.
     */
    public void loadData() {
        if (mHasMoreNewItem) {
            if (CollectionUtils.isEmpty(mSelectorModel.getFilterParams())) {
                mNeedUpdateFilter = true;
            }
            // Passes the cursor of the last new item so the server returns the page after it,
            // along with the panel's current sort and filters.
            NewGoodsListRequest request = new NewGoodsListRequest(1, ITEM_NUM_PER_GET, mLastNewItemId, mSelectorModel.buildSortBean(), mSelectorModel.getFilterParams());
            request.query(this);
        } else if (mHasMorePreItem) {
            // Upcoming goods are paged by their own cursor and sent with no sort or filter.
            new PreNewGoodsListRequest(ITEM_NUM_PER_GET, mLastPreItemId, null, null).query(this);
        } else {
            target.setHasMore(false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads only when nothing has been shown yet, and mRequesting blocks a second call while
        // the first is in flight.
        if (mTAdapterItems == null || mTAdapterItems.size() < 1) {
            if (mRequesting) {
                return;
            }
            target.showProgress();
            loadData();
            mRequesting = true;
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on a float button or on the navigation bar container scroll the list to the top.
        if (v instanceof FloatButton || v.getId() == R.id.navigation_bar_container) {
            target.scrollToTop();
        }
    }

    /**
     * 点击事件处理
     */
    @Override
    public boolean onEventNotify(String action, View srcView, int pos, Object... params) {
        // Goods clicks carry a Bundle, and the click position picks the section. For example, with
        // ends 6, 20 and 20, position 4 is a recommend-attention click, 15 a new-goods click and
        // 25 an upcoming-goods click.
        if (EventNames.isClickEvent(action)) {
            if (params != null && params.length >= 1 && params[0] instanceof Bundle) {
                Bundle bundle = (Bundle) params[0];
                // Defaults to -1 when the Bundle has no goods id, which gives a tracked rank of 0.
                long id = bundle.getLong("goodsId", -1);
                if (pos <= mRecommendAttentionEnd) { // click item of recommend attention
                    TrackEvents.clickNewItemRecoItem(
                            mRecommendAttentionIndexes.indexOf(id) + 1, id, true, (JSONObject)params[1]);
                    return true;
                } else if (pos <= mNewGoodsEnd) { // click item of all new Items
                    TrackEvents.clickNewItemNewAllItem(
                            mAllGoodsIndexes.indexOf(id) + 1, id, true, (JSONObject)params[1], "", "0");
                    return true;
                } else if (pos <= mRecommendGoodsEnd) { // click item of all recommend Goods
                    ExhibitTracker.clickNewMoreItem(id, mRecommendGoodsIndexes.indexOf(id) + 1);
                    return true;
                } else { // click item of pre-new items
                    TrackEvents.clickNewItemPreItem(mPreGoodsIndexes.indexOf(id) + 1, id);
                    return true;
                }

            }
            // Typed sub-actions carry an Integer code in params[0] and their payload in params[1].
            if (params != null && params.length >= 1 && params[0] instanceof Integer) {
                int type = (int) params[0];
                switch (type) {
                    case 201://click arrival notice button
                        if (params[1] instanceof Long) {
                            long goodId2 = (long) params[1];
                            mShowArrivalNoticeWrap.requestNotice(goodId2);
                        }
                        break;

                    case 203:
                        // Checks the position range and row type before the cast. getSequence is
                        // the 1-based order given in transformModelToUpperModule.
                        if (pos >= 0 && pos < mTAdapterItems.size() && mTAdapterItems.get(pos) instanceof NewGoodsTimePurchaseViewHolderItem) {
                            TrackEvents.clickNewItemLimitFreshItem(((NewGoodsTimePurchaseViewHolderItem)mTAdapterItems.get(pos)).getSequence(), (Long)params[1], true);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else if (TextUtils.equals(action, "banner_click")) { // 点击banner
            if (params != null && (params[0] instanceof BannerItem)) {
                BannerItem bannerItem = (BannerItem) params[0];
                // Reports the banner's link, its itemType plus one, and its extras.
                TrackEvents.clickNewItemBanner(bannerItem.link, bannerItem.itemType + 1, true, bannerItem.extras);
            }
        } else if (TextUtils.equals(action, "event_show_screen")) { // 展现推荐室
            // Records an exhibit showing each time this action arrives.
            mStatistics.showExhibit();
        } else if (TextUtils.equals(action, "event_show_zhong_chou")) {
            // 展现众筹
            mStatistics.showCrowdfunding((int) params[0], (ZhongChouVO) params[1]);
        }
        // Every action is reported as handled, matched or not.
        return true;
    }

    /**
     * 接口失败回调
     */
    @Override
    public void onHttpErrorResponse(int tag, String actionName, final int errCode, String errMsg) {
        // Keeps load-more on while either list may still have pages, and shows the error full page
        // when the adapter is empty. Retry runs a full refresh.
        target.dismissProgress();
        target.setHasMore(mHasMoreNewItem || mHasMorePreItem);
        ErrorHandler.showError(target, errCode, errMsg, mRecyclerViewAdapter.getItemCount() == 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.showProgress();
                onRefresh();
            }
        });
        // Later responses append instead of replacing, and the first-load guard is released.
        mIsRefresh = false;
        mRequesting = false;
    }

    /**
     * 接口成功回调
     */
    @Override
    public void onHttpSuccessResponse(int tag, String actionName, Object response) {
        // Responses are routed by comparing actionName with each request's class name.
        target.dismissProgress();
        target.showErrorView(false);
        if (TextUtils.equals(NewGoodsListRequest.class.getName(), actionName)) {
            if (!(response instanceof NewGoodsItemModel)) {
                return;
            }
            // A refresh or selector reload replaces the whole list, and both index flags are set
            // so the id lists are rebuilt too.
            if (mIsRefresh || mIsSelectorRefresh) {
                mTAdapterItems.clear();
                mClearNewGoodsIndex = true;
                mClearPreGoodsIndex = true;
            }
            // The filter panel is only refreshed when the request carried no filters and the
            // response has a filter list; its popup builds filter-only queries.
            if (mNeedUpdateFilter && !CollectionUtils.isEmpty(((NewGoodsItemModel) response).filterList)) {
                mSelectorModel.showFilter(FilterParams.ofItems(((NewGoodsItemModel) response).filterList),
                        new CombineFilterPopWindow.FilterQueryProvider() {
                            @Override
                            public FilterQueryRequest buildQuery(List<CommonFilterParamVO> filterParams) {
                                return FilterQueryRequest.ofFilterOnly(filterParams);
                            }
                        });
            }

            NewGoodsItemModel model = (NewGoodsItemModel) response;
            // Order matters: transformModelToUpperModule adds rows only while the list is empty,
            // so it must run before the new-goods rows are appended.
            transformModelToUpperModule(model);
            transformModelToNewItems(model);

            target.setHasMore(mHasMoreNewItem || mHasMorePreItem);
            // After a selector reload with the selector not stuck, a full redraw is followed by
            // scrolling the selector row to the top. When it is stuck, only the sticky observers
            // are told.
            if (mIsSelectorRefresh && !target.isSelectorSticky()) {
                mRecyclerViewAdapter.notifyDataSetChanged();
                RecyclerView recyclerView = target.getRefreshView().getRecyclerView();
                SelectorHelper.scrollRecyclerToItem(recyclerView, mListSelectorPosition, 0);
            } else if (mIsSelectorRefresh && target.isSelectorSticky()) {
                mRecyclerViewAdapter.notifyStickyObservers();
            } else {
                mRecyclerViewAdapter.notifyDataSetChanged();
            }

            // Cached from the newest new-goods response, then read by addNewItemScreeningRoom when
            // upcoming-goods pages arrive later.
            mNewItemScreeningRoomVOCache = model.screenintRoom;
            mNewItemZhongChouVOCache = model.zcItemList;

            //statistics for exhibit
            mStatistics.resetCrowdfunding();

            // Passes null to the tracker when the response has no screening room.
            mStatistics.setScreeningList(mNewItemScreeningRoomVOCache == null ? null : mNewItemScreeningRoomVOCache.screeningList);

            mNeedUpdateFilter = false;
            mRequesting = false;
        } else if (TextUtils.equals(PreNewGoodsListRequest.class.getName(), actionName)) {
            if (!(response instanceof PreNewGoodsItemModel)) {
                return;
            }
            // Upcoming pages only append; the list is never cleared here.
            transformModelToPreItems((PreNewGoodsItemModel) response);
            target.setHasMore(mHasMoreNewItem || mHasMorePreItem);
            mRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onSelectorClick(int status, boolean isClickTab) {
        switch (status) {
            case 10: // 显示筛选浮层
                adjustSelector(status);
                TrackEvents.clickFilter();
                TrackEvents.clickNewItemFilter(status, true);
                break;
            default: // 滚动列表
                if (!target.isSelectorSticky() && mTAdapterItems.size() >= mListSelectorPosition + MIN_ITEM_COUNT
                        && mAutoScrollRestoredStatus == -1) {
                    // A successful scroll stores the status so onScrollStateChanged can apply it
                    // later; a failed one reloads now.
                    boolean ret = SelectorHelper.scrollRecyclerToItem(target.getRefreshView().getRecyclerView(), mListSelectorPosition, 0);
                    if (ret) {
                        mAutoScrollRestoredStatus = status;
                    } else {
                        adjustSelector(status);
                    }
                } else {
                    adjustSelector(status);
                }
                TrackEvents.clickNewItemFilter(status, true);
                break;
        }
        return true;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // On idle, the pending status is applied only if the selector is now stuck or the list
        // cannot scroll further down. Either way it is cleared, so a scroll that ends elsewhere
        // drops the request.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (mAutoScrollRestoredStatus != -1
                    && (target.isSelectorSticky() || !ViewCompat.canScrollVertically(target.getRefreshView().getRecyclerView(), 1))) {
                adjustSelector(mAutoScrollRestoredStatus);
            }
            mAutoScrollRestoredStatus = -1;
        }
    }

    /**
     * 调整筛选器的位置
     */
    private void adjustSelector(int status) {
        // Status 10 binds the filter panel. Every other status reloads the list and keeps the
        // selector's choices.
        if (status == 10) {
            mSelectorModel.bindFilter();
        } else {
            onSelectorRefresh();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Unlike a selector reload, a pull refresh also resets the selector, and the response does
        // a plain full redraw.
        clearData();
        mSelectorModel.reset();
        mIsSelectorRefresh = false;
        loadData();
    }

    /**
     * 载入更多数据
     */
    @Override
    public void onLoadMore() {
        // Keeps the current rows, so the next response appends after them.
        mIsRefresh = false;
        mIsSelectorRefresh = false;
        loadData();
    }

    @Override
    public boolean isAutoPager() {
        // Banners page on their own only while a fragment is set and visible.
        return target != null && target.isVisible();
    }

    @Override
    public void onFloatWindowSelectFinish() {
        // A finished choice in the filter popup reloads the list like a selector change.
        onSelectorRefresh();
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewNewItem(true);
    }

    /**
     * Resets paging, flags and builders but leaves mTAdapterItems alone. The old rows stay on
     * screen until the next new-goods response clears them, since mIsRefresh is now true.
     */
    private void clearData() {
        mListSelectorPosition = -1;
        scrollY = 0;
        mIsRefresh = true;
        mHasMoreNewItem = true;
        mHasMorePreItem = true;
        mLastNewItemId = 0;
        mLastPreItemId = 0;
        mNewItemListWrap.reset();
        mPreItemListWrap.reset();
        mRcmdListWrap.reset();
        mEditRcmdListWrap.reset();
    }

    /**
     * Shows progress, clears paging state and marks the reload as selector-driven before loading.
     */
    private void onSelectorRefresh() {
        target.showProgress();
        clearData();
        mIsSelectorRefresh = true;
        loadData();
    }

    /**
     * 添加上新模块数据
     * {@link NewGoodsItemModel}
     */
    private void transformModelToNewItems(NewGoodsItemModel newGoodsModel) {
        // Adds nothing when given a null model.
        if (newGoodsModel == null) {
            return;
        }
        mHasMoreNewItem = newGoodsModel.hasMore;

        // Headers go only on the first page with a subtitle: a jump title, then the selector row
        // whose index is saved, then a list title or spacer if any goods are coming.
        if (mLastNewItemId == 0 && !TextUtils.isEmpty(newGoodsModel.subtitle)) {
            mTAdapterItems.add(new JumpTitleViewHolderItem(new JumpTitleModel(
                    newGoodsModel.subtitle, "", R.color.white, false)));
            mTAdapterItems.add(new GoodsListSelectorViewHolderItem(
                    new SelectorViewModel(R.color.white, mSelectorModel)));
            mListSelectorPosition = mTAdapterItems.size() - 1;

            if (newGoodsModel.hasMore || !CollectionUtils.isEmpty(newGoodsModel.itemList)) {
                if (!TextUtils.isEmpty(newGoodsModel.itemListTitle)) {
                    mTAdapterItems.add(new LeftTagTitleViewHolderItem(newGoodsModel.itemListTitle));
                } else {
                    mTAdapterItems.add(new CategorySpaceViewHolderItem());
                }
            }
        }

        // On the first response after a refresh, the new-goods and recommend-goods id lists and
        // their end positions start over.
        if (mClearNewGoodsIndex) {
            mAllGoodsIndexes.clear();
            mClearNewGoodsIndex = false;
            mNewGoodsEnd = 0;
            mRecommendGoodsIndexes.clear();
            mRecommendGoodsEnd = 0;
        }
        if (!CollectionUtils.isEmpty(newGoodsModel.itemList)) {
            // The cursor moves to the builder's result, and ids are kept in display order for rank
            // tracking.
            mLastNewItemId = mNewItemListWrap.appendCategoryItemsSimple(mTAdapterItems, newGoodsModel.itemList, mHasMoreNewItem, mLastNewItemId, null);
            for (CategoryItemVO categoryItem : newGoodsModel.itemList) {
                mAllGoodsIndexes.add(categoryItem.id);
            }
        }

        mNewGoodsEnd = mTAdapterItems.size();

        // On the last new-goods page, the filler row is added if the cursor is still 0, meaning no
        // new goods at all. Then the recommend section and a closing spacer follow once.
        if (!mHasMoreNewItem) {
            if (mLastNewItemId == 0) { // 没有上新商品，添加空白占位
                mTAdapterItems.add(new IntegerViewItem(38, BLANK_VIEW_HEIGHT));
            }
            if (!CollectionUtils.isEmpty(newGoodsModel.rcmdItemList)) {
                mTAdapterItems.add(new TagSpaceViewHolderItem());
                mTAdapterItems.add(new FakeStickyFilterItem(40));
                if (!TextUtils.isEmpty(newGoodsModel.rcmdItemListTitle)) {
                    mTAdapterItems.add(new LeftTagTitleViewHolderItem(newGoodsModel.rcmdItemListTitle));
                } else {
                    mTAdapterItems.add(new CategorySpaceViewHolderItem());
                }
                // Recommend rows are not paged, so they use cursor 0, no-more, and the builder's
                // return is ignored.
                mRcmdListWrap.appendCategoryItemsSimple(mTAdapterItems, newGoodsModel.rcmdItemList, false, 0, null);
                for (CategoryItemVO categoryItem : newGoodsModel.rcmdItemList) {
                    mRecommendGoodsIndexes.add(categoryItem.id);
                }
            }
            mTAdapterItems.add(new TagSpaceViewHolderItem());
        }

        // While new goods still have pages this equals mNewGoodsEnd, so the recommend range is
        // empty.
        mRecommendGoodsEnd = mTAdapterItems.size();
    }

    /**
     * 添加即将发售模块的数据
     * {@link PreNewGoodsItemModel}
     */
    private void transformModelToPreItems(PreNewGoodsItemModel preNewGoodsModel) {
        // Adds nothing when given a null model.
        if (preNewGoodsModel == null) {
            return;
        }
        mHasMorePreItem = preNewGoodsModel.hasMore;

        // An empty upcoming list shows the screening room in its paired-card style only when it is
        // the first and final page; otherwise nothing is added.
        if (CollectionUtils.isEmpty(preNewGoodsModel.itemList)) {
            // 全部都是上新筛选室，没有即将发售。
            if (!mHasMorePreItem && mLastPreItemId == 0) {
                addNewItemScreeningRoom(true);
            }
            return;
        }

        // mClearPreGoodsIndex is set only by a refreshing new-goods response, so the first
        // upcoming page after it starts a fresh id list.
        if (mClearPreGoodsIndex) {
            mPreGoodsIndexes.clear();
            mClearPreGoodsIndex = false;
        }
        for (CategoryItemVO categoryItem : preNewGoodsModel.itemList) {
            mPreGoodsIndexes.add(categoryItem.id);
        }

        // On the first upcoming page, the screening room goes in its compact style, or else a fake
        // sticky row, followed by the upcoming-goods title.
        if (mLastPreItemId == 0) {
            boolean ret = addNewItemScreeningRoom(false);
            if (!ret) {
                // 有即将预售商品，但是没有推荐室。
                // 手动增加一个空卡片
                mTAdapterItems.add(new FakeStickyFilterItem(40));
            }
            mTAdapterItems.add(new JumpTitleViewHolderItem(new JumpTitleModel(
                    ResourceUtil.getString2(R.string.recommend_pre_new_title), "", R.color.white, false)));
        }

        // Advances the upcoming-goods cursor to the builder's result.
        mLastPreItemId = mNewItemListWrap.appendCategoryItemsSimple(mTAdapterItems, preNewGoodsModel.itemList, mHasMorePreItem, mLastPreItemId, null);
    }

    /**
     * 添加上新筛选室模块的数据
     * {@link NewItemScreeningVO}
     *
     * @param hasSelectCard 是否有顶部筛选样式
     */
    private boolean addNewItemScreeningRoom(boolean hasSelectCard) {
        // Returns false without adding any row when the cache is missing or its list is empty;
        // transformModelToPreItems relies on this to add its own fake sticky row.
        if (mNewItemScreeningRoomVOCache == null
                || CollectionUtils.isEmpty(mNewItemScreeningRoomVOCache.screeningList)) {
            return false;
        }

        mTAdapterItems.add(new FakeStickyFilterItem(40));

        //add new item zhong chou
        if (mNewItemZhongChouVOCache != null && !CollectionUtils.isEmpty(mNewItemZhongChouVOCache.zhongChouVOList)) {
            mTAdapterItems.add(new JumpTitleViewHolderItem(new JumpTitleModel(
                    TextUtils.isEmpty(mNewItemZhongChouVOCache.zcTitle) ? ResourceUtil.getString2(R.string.new_goods_zhong_chou_rcmd) : mNewItemZhongChouVOCache.zcTitle,
                    mNewItemZhongChouVOCache.zcJumpUrl,
                    R.color.white, !TextUtils.isEmpty(mNewItemZhongChouVOCache.zcJumpUrl), 6)));
            int size = mNewItemZhongChouVOCache.zhongChouVOList.size();
            for (int i = 0; i < size; i++) {
                ZhongChouVO zhongChouVO = mNewItemZhongChouVOCache.zhongChouVOList.get(i);
                // Sets each cached ZhongChouVO's position to its list index.
                zhongChouVO.position = i;
                mTAdapterItems.add(new ZhongChouNewViewHolderItem(zhongChouVO));
            }
            mTAdapterItems.add(new TagSpaceViewHolderItem());
        }

        mTAdapterItems.add(new JumpTitleViewHolderItem(new JumpTitleModel(
                mNewItemScreeningRoomVOCache.title,
                mNewItemScreeningRoomVOCache.schemeUrl,
                R.color.white, !TextUtils.isEmpty(mNewItemScreeningRoomVOCache.schemeUrl),
                5)));
        // Splits the list into rows of two, numbered from 0, with a last single row when the size
        // is odd. Size 5 gives [0,1] as 0, [2,3] as 1 and [4] as 2; size 4 gives two rows; size 1
        // gives only the single row.
        if (hasSelectCard) {
            int i = 0, j = 0;
            for (i = 0; i < mNewItemScreeningRoomVOCache.screeningList.size() - 1; i += 2) {
                mTAdapterItems.add(new NewItemScreeningListViewHolderItem(mNewItemScreeningRoomVOCache.screeningList.subList(i, i + 2), j++));
                mTAdapterItems.add(new CategorySpaceViewHolderItem());
            }

            if (mNewItemScreeningRoomVOCache.screeningList.size() % 2 != 0) {
                mTAdapterItems.add(new NewItemScreeningListViewHolderItem(
                        mNewItemScreeningRoomVOCache.screeningList.subList(mNewItemScreeningRoomVOCache.screeningList.size() - 1, mNewItemScreeningRoomVOCache.screeningList.size()), j++));
                mTAdapterItems.add(new CategorySpaceViewHolderItem());
            }

            mTAdapterItems.add(new DecorationWhiteSpaceViewHolderItem());
        } else {
            // The compact style gets the whole room in one row.
            mTAdapterItems.add(new NewItemScreeningViewHolderItem(mNewItemScreeningRoomVOCache));
        }

        // Closes the section with a spacer and reports that rows were added.
        mTAdapterItems.add(new TagSpaceViewHolderItem());
        return true;
    }

    /**
     * 添加活动模块的数据
     * {@link NewGoodsItemModel}
     */
    private void transformModelToUpperModule(NewGoodsItemModel model) {
        // Runs only while the list is empty, so banners, time-purchase goods and editor picks
        // appear once per load, on the first page.
        if (model == null || !mTAdapterItems.isEmpty()) {
            return;
        }

        // banner list
        if (!CollectionUtils.isEmpty(model.focusList)) {
            // Each banner wraps its picture, link and source VO. The presenter is passed as the
            // auto-pager check.
            List<BannerItem> bannerItems = new ArrayList<>();
            for (IndexFocusVO itemVO : model.focusList) {
                bannerItems.add(new BannerItem(itemVO.picUrl, itemVO.schemeUrl, itemVO));
            }
            mTAdapterItems.add(new GoodsListBannerViewHolderItem(bannerItems, this));
            mTAdapterItems.add(new TagSpaceViewHolderItem());
        }

        // add time-purchase list
        if (model.timePurchaseList != null && !CollectionUtils.isEmpty(model.timePurchaseList.itemList)) {
            mTAdapterItems.add(new JumpTitleViewHolderItem(new JumpTitleModel(model.timePurchaseList.title, "", R.color.white, false)));
            // Each time-purchase item is preceded by a decoration row and numbered from 1; that
            // number is what click code 203 reports.
            int sequence = 0;
            for (TimePurchaseItemVO itemVO : model.timePurchaseList.itemList) {
                DecorationViewHolderItem tempTimePurchaseSpace = new DecorationViewHolderItem();
                mTAdapterItems.add(tempTimePurchaseSpace);
                ++sequence;
                mTAdapterItems.add(new NewGoodsTimePurchaseViewHolderItem(itemVO, sequence));
            }
            mTAdapterItems.add(new TagSpaceViewHolderItem());
        }

        //edit recommend list
        mRecommendAttentionEnd = 0;
        mRecommendAttentionIndexes.clear();
        if (model.editRcmdList != null && !CollectionUtils.isEmpty(model.editRcmdList.rcmdList)) {
            if (!TextUtils.isEmpty(model.editRcmdList.title)) {
                mTAdapterItems.add(new JumpTitleViewHolderItem(new JumpTitleModel(model.editRcmdList.title, "", R.color.white, false)));
            }
            // The first pick gets its own row and the rest go through the builder, unpaged.
            mTAdapterItems.add(new NewGoodsEditRcmdViewHolderItem(model.editRcmdList.rcmdList.get(0)));
            mTAdapterItems.add(new CategorySpaceViewHolderItem());
            if (model.editRcmdList.rcmdList.size() > 1) {
                mEditRcmdListWrap.appendCategoryItemsSimple(mTAdapterItems, model.editRcmdList.rcmdList.subList(1, model.editRcmdList.rcmdList.size()), false, 0, null);
            }
            // Ids of all picks, the first included, are kept for 1-based rank tracking.
            for (int i = 0; i < model.editRcmdList.rcmdList.size(); ++i) {
                mRecommendAttentionIndexes.add(model.editRcmdList.rcmdList.get(i).id);
            }
            mTAdapterItems.add(new TagSpaceViewHolderItem());
            // End position compared with click positions in onEventNotify.
            mRecommendAttentionEnd = mTAdapterItems.size();
        }
    }
}
