/*
 * Runs a "latest goods" screen: it asks for one feed, turns the reply into a flat list of typed
 * rows for a sticky-header RecyclerView adapter, and keeps adding rows as the user scrolls. The
 * first reply fills a focus banner and the recommend, daily-try and series blocks, then an
 * all-goods section with category tabs. Scrolling past the end of that section first pages the
 * current goods, then goods from an earlier period. After that it pages pre-new goods when opened
 * from home, or appends crowd-fund and screening blocks otherwise. The request fields, mLoadType
 * and the row list are shared by every callback, and mLoadType must be set before a request is
 * sent, because the reply handler dispatches on it. Switching tabs rebuilds only the rows from
 * mTotalLatestStart onward, with a per-tab snapshot so a tab seen before comes back without a
 * request.
 */
package com.netease.yanxuan.module.home.newItem;

import common.adapter.ItemModel;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.netease.hearttouch.http.HttpListener;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.event.EventUtil;
import com.netease.hearttouch.htrecycleview.event.RecycleDataBinder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;
import com.netease.libs.yxcommonbase.collection.CollectionUtils;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.util.ThreadUtils;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyHeaderAdapter;
import com.netease.yanxuan.http.ErrorViewHelper;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.newitem.EditRcmdModuleVO;
import com.netease.talnolor.httptask.home.newitem.NewItemListVO;
import com.netease.talnolor.httptask.home.newitem.NewItemModel;
import com.netease.yanxuan.httptask.home.newitem.NewItemRequests;
import com.netease.talnolor.httptask.home.newitem.NewItemScreeningRoomVO;
import com.netease.talnolor.httptask.home.newitem.NewItemSeriesVO;
import com.netease.talnolor.httptask.home.newitem.NewItemZcVO;
import com.netease.talnolor.httptask.home.newitem.PreNewGoodsItemModel;
import com.netease.yanxuan.httptask.home.newitem.PreNewGoodsRequest;
import com.netease.talnolor.httptask.home.newitem.ZhongChouVO;
import com.netease.talnolor.httptask.home.newrecommend.IndexFocusModuleVO;
import com.netease.yanxuan.module.base.presenter.BaseFloatButtonFragmentPresenter;
import com.netease.yanxuan.module.commoditylist.CommodityListWrap;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.home.statistics.HomeStatistics;
import com.netease.yanxuan.module.home.newItem.model.LatestCache;
import com.netease.yanxuan.module.home.newItem.model.LatestCategoryModel;
import com.netease.yanxuan.module.home.newItem.model.LatestDailyTryModel;
import com.netease.yanxuan.module.home.newItem.model.LatestDividerModel;
import com.netease.yanxuan.module.home.newItem.model.LatestRcmdModel;
import com.netease.yanxuan.module.home.newItem.model.LatestSeriesCommonModel;
import com.netease.yanxuan.module.home.newItem.model.LatestSeriesTopModel;
import com.netease.yanxuan.module.home.newItem.model.LatestTitleModel;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestBannerHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestCategoryHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestCategoryTitleHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestCheckPreviousHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestDailyTryHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestDividerHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestRcmdCommonHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestRcmdTopHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestSeriesCommonHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestSeriesTopHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestTitleHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestCategoryItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestCategoryTitleItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestCheckPreviousItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestCrowdFundItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestDailyTryItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestDividerItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestHorizontalScreenItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestRcmdCommonItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestRcmdTopItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestSeriesCommonItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestSeriesTopItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestTitleItem;
import com.netease.yanxuan.module.home.newrecommend.item.IndexFocusModuleItem;
import com.netease.yanxuan.module.home.recommend.viewholder.NewItemScreeningListViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.NewItemScreeningViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.ZhongChouNewViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.item.NewItemScreeningListViewHolderItem;
import com.netease.yanxuan.module.selectorview.holder.FakeStickyViewHolder;
import app.home.filter.FakeStickyItem;
import com.netease.yanxuan.statistics.PageStatisticsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click, HTTP, row-event, load-more and refresh listener at once, so every callback
 * runs here and works on the same fields below.
 */
public class HomeLatestPresenter extends BaseFloatButtonFragmentPresenter<HomeLatestFragment> implements View.OnClickListener, HttpListener, RecycleDataBinder, OnLoadMoreListener, OnRefreshListener {

    /**
     * Page size sent with every latest and previous goods request.
     */
    public static final int SIZE = 20;
    /**
     * Backing list handed to the StickyHeaderAdapter in initRecyclerViewAdapter; the field is
     * final and is only edited in place, and each edit is followed by notifyDataSetChanged so the
     * adapter picks it up.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();

    /**
     * Maps each row view type to the holder class the adapter creates for it; a row whose type has
     * no key here has no holder.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> HOLDERS;

    /**
     * Builds the goods rows of the all-goods section; it is created lazily in addTotalLatestGoods,
     * and the tab-switch, restore and previous-goods paths call clear() on it without a null
     * check.
     */
    private CommodityListWrap mCurrentGoodsWrap;
    /**
     * Paging cursor for the all-goods section: the value returned by the last appendGoods call,
     * sent as the start id of the next latest or previous request; 0 starts from the beginning.
     */
    private long mCurrentNewItemId;
    /**
     * Builds the pre-new goods rows; it is created on the first advance reply.
     */
    private CommodityListWrap mAdvanceGoodsWrap;
    /**
     * Cursor for the pre-new goods pages, passed to PreNewGoodsRequest; addRestModule resets it to
     * 0.
     */
    private long mAdvanceNewItemId;
    /**
     * Category whose goods are shown; 0 on the first load, because loadData requests category 0.
     */
    private long mCategoryId;
    /**
     * Adapter index where the goods rows of the current tab begin; every row from here to the end
     * belongs to that tab and is cut away when the tab changes, is restored, or previous goods
     * replace it.
     */
    private int mTotalLatestStart;
    /**
     * Adapter index of the category tab row, used as the scroll target for tab changes and the
     * all-goods button; a value of 0 is treated as "no tab row".
     */
    private int mCategoryPosition;
    /**
     * mCurrentHasMore, mLastHasMore and mPreHasMore are checked in that order by onLoadMore, so
     * current goods are paged first, then previous goods, then pre-new goods.
     */
    private boolean mCurrentHasMore = false;
    private boolean mLastHasMore = false;
    private boolean mPreHasMore = false;
    /**
     * Id string from the last reply that had a goods list, passed as the key of follow-up page
     * requests; a reply without a goods list keeps the old value.
     */
    private String mCurrentKey;
    /**
     * Read from the "page_from" argument; 1 means opened from home, which switches the end-of-list
     * behaviour in addRestModule.
     */
    private int mTabType;
    private StickyHeaderAdapter mAdapter;
    private Request mAdvanceRequest;
    private Request mLatestRequest;
    /**
     * Which request is in flight; onNewItemSuccess picks its handler from this, so every sender
     * sets it before calling query.
     */
    private int mLoadType = LOAD_TYPE_INIT;
    /**
     * All goods of the current tab across the pages loaded so far; it is saved to the page cache
     * and used to rebuild the section when previous goods arrive.
     */
    private List<CategoryItemVO> mTotalList = new ArrayList<>();
    private List<CategoryItemVO> mAdvanceList = new ArrayList<>();
    private NewItemScreeningRoomVO mScreeningModel;
    private NewItemZcVO mCrowdFundModel;
    private LatestCategoryModel mCategoryModel;
    /**
     * True while the user drags the list; the all-goods button is then drawn at half alpha.
     */
    private boolean mNeedAlpha = false;
    /**
     * Adapter index of the last goods row of the current section, set before any footer rows are
     * added; 0 means not set, which keeps the all-goods button visible.
     */
    private int mCurrentEnd = 0;
    private int mGoodsButtonVisibility = View.VISIBLE;
    /**
     * False until the first pre-new goods reply (or a reply restored from cache) has added the
     * crowd-fund, screening and pre-new header rows; later replies only append goods.
     */
    private boolean mAdvanceFetched = false;
    private HomeStatistics mStatistics = new HomeStatistics();
    /**
     * Snapshots of each category tab, keyed by tab index, so returning to a tab restores its rows
     * and scroll position without a request.
     */
    private HashMap<Integer, LatestCache> mPageCache = new HashMap<>();
    /**
     * Index of the visible tab; mTempPage and mTempCategoryId hold the tab being switched to until
     * its reply arrives, then go back to 0.
     */
    private int mCurrentPage = 0;
    private int mTempPage = 0;
    private long mTempCategoryId;

    /**
     * Load types mark which request a NewItemModel reply answers; they are compared only to each
     * other, never sent.
     */
    private static final int LOAD_TYPE_INIT = 1;
    private static final int LOAD_TYPE_CURRENT_LOAD_MORE = 2;
    private static final int LOAD_TYPE_CHANGE_CATEGORY = 3;
    private static final int LOAD_TYPE_SHOW_PREVIOUS = 4;
    private static final int LOAD_TYPE_PREVIOUS_LOAD_MORE = 5;

    public HomeLatestPresenter(HomeLatestFragment target) {
        super(target);
    }

    static {
        // Keys are view type ids that the row items report; FakeStickyItem is built with 40 below
        // to match the FakeStickyViewHolder key.
        HOLDERS = new SparseArray<>();
        HOLDERS.put(1, CategoryGoodsViewHolder.class);
        HOLDERS.put(3, LatestDividerHolder.class);
        HOLDERS.put(4, LatestTitleHolder.class);
        HOLDERS.put(5, LatestRcmdTopHolder.class);
        HOLDERS.put(6, LatestRcmdCommonHolder.class);
        HOLDERS.put(7, LatestDailyTryHolder.class);
        HOLDERS.put(8, LatestSeriesTopHolder.class);
        HOLDERS.put(9, LatestSeriesCommonHolder.class);
        HOLDERS.put(10, LatestCategoryHolder.class);
        HOLDERS.put(11, LatestCheckPreviousHolder.class);
        HOLDERS.put(12, ZhongChouNewViewHolder.class);
        HOLDERS.put(13, NewItemScreeningViewHolder.class);
        HOLDERS.put(14, LatestCategoryTitleHolder.class);
        HOLDERS.put(22, LatestBannerHolder.class);
        HOLDERS.put(40, FakeStickyViewHolder.class);
        HOLDERS.put(45, NewItemScreeningListViewHolder.class);
    }

    /**
     * Every reply handler calls mAdapter without a null check, so this must run before the first
     * reply arrives; the adapter gets the same mTAdapterItems instance the handlers edit.
     */
    public void initRecyclerViewAdapter(HTRefreshRecyclerView mHTRefreshRecyclerView) {
        mAdapter = new StickyHeaderAdapter<>(target.getActivity(), HOLDERS, mTAdapterItems);
        mAdapter.setItemEventListener(this);
        mHTRefreshRecyclerView.setAdapter(mAdapter);
        // Bundle.getInt returns 0 when the argument is missing, and isFromHome then treats the
        // screen as not opened from home.
        mTabType = target.getArguments().getInt("page_from");
        mStatistics.setFromHome(isFromHome());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load only when there are no rows yet and no request is pending, so
        // recreating the fragment's activity does not reload existing content.
        if (mTAdapterItems.isEmpty() && mLatestRequest == null) {
            target.showProgress();
            loadData();
        }
    }

    /**
     * Cancels anything pending and asks for the first page with category 0, cursor 0 and an empty
     * key; the reply goes through onInitSuccess, which rebuilds the whole list.
     */
    private void loadData() {
        if (mAdvanceRequest != null) {
            mAdvanceRequest.cancel();
            mAdvanceRequest = null;
        }
        cancelIfNeeded();
        mLoadType = LOAD_TYPE_INIT;
        mLatestRequest = NewItemRequests.requestLatest(0L, 0L, SIZE, "").query(this);
    }

    @Override
    public void onClick(View v) {
        // The float button jumps to the top; the all-goods button jumps to the tab row only while
        // it is shown and a tab row exists (position above 0).
        if (v instanceof FloatButton) {
            target.scrollToTop();
        } else if (v.getId() == R.id.btn_all_goods) {
            if (mGoodsButtonVisibility != View.VISIBLE) {
                return;
            }
            if (mCategoryPosition <= 0) {
                return;
            }
            target.scrollToPosition(mCategoryPosition);
        }
    }

    @Override
    public void onHttpSuccessResponse(int tag, String url, Object result) {
        // Dispatch is by reply type; only a NewItemModel reply hides the error view, because only
        // that request drives the main content.
        if (result instanceof NewItemModel) {
            target.showErrorView(false);
            onNewItemSuccess((NewItemModel) result);
        } else if (result instanceof PreNewGoodsItemModel) {
            onAdvanceItemSuccess((PreNewGoodsItemModel) result);
        }
    }

    @Override
    public void onHttpErrorResponse(int tag, String url, final int code, final String msg) {
        // Errors are told apart by comparing url to the request class names; a main-feed error
        // stops load-more and offers a retry that reloads from scratch.
        if (TextUtils.equals(url, NewItemRequests.class.getName())) {
            target.dismissProgress();
            // Clearing the request lets onActivityCreated start a new load if the fragment is
            // created again while the list is empty.
            mLatestRequest = null;
            target.setHasMore(false);
            ErrorViewHelper.show(target, code, msg, mTAdapterItems.isEmpty(), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    target.showProgress();
                    loadData();
                }

            });
        } else if (TextUtils.equals(url, PreNewGoodsRequest.class.getName())) {
            onAdvanceItemError();
        }
    }

    /**
     * Handles one page of pre-new goods. On the first page (mAdvanceFetched false) the crowd-fund
     * block and the screening block are added first, then the pre-new title and goods. The
     * screening block is one horizontal row when this page has goods and a two-per-row grid when
     * it is empty. For example, a first page of 10 items with hasMore true gives crowd-fund rows,
     * screening title plus a horizontal row and divider, the pre-new title, then the goods, and
     * load-more stays on.
     */
    private void onAdvanceItemSuccess(PreNewGoodsItemModel result) {
        mAdvanceRequest = null;
        if (mAdvanceGoodsWrap == null) {
            mAdvanceGoodsWrap = new CommodityListWrap();
        }
        mPreHasMore = result.hasMore;
        target.setHasMore(mPreHasMore);
        if (!mAdvanceFetched) {
            addCrowdFundModule();
            addScreenModule(!CollectionUtils.isEmpty(result.itemList));
            // The saved pre-new list is reset only on the first page; later pages accumulate into
            // it for the page cache.
            mAdvanceList.clear();
        }
        addAdvanceModule(result.itemList);
        mAdvanceList.addAll(result.itemList);
        mAdapter.notifyDataSetChanged();
        mAdvanceFetched = true;
    }

    /**
     * On failure paging stops; if no pre-new page was shown yet, the crowd-fund and screening
     * blocks are still added so the list gets its tail, with screening as a grid.
     */
    private void onAdvanceItemError() {
        mAdvanceRequest = null;
        mPreHasMore = false;
        target.setHasMore(mPreHasMore);
        if (!mAdvanceFetched) {
            addCrowdFundModule();
            addScreenModule(false);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void onNewItemSuccess(NewItemModel result) {
        // The key is taken before dispatch so that every handler and the next load-more see the
        // latest id string; a reply without a goods list keeps the previous key.
        mCurrentKey = result.wholeItemList == null ? mCurrentKey : result.wholeItemList.itemIds;
        mLatestRequest = null;
        switch (mLoadType) {
            case LOAD_TYPE_INIT:
                onInitSuccess(result);
                break;
            case LOAD_TYPE_CURRENT_LOAD_MORE:
                onCurrentLoadMore(result, mLoadType);
                break;
            case LOAD_TYPE_CHANGE_CATEGORY:
                target.dismissProgress();
                onChangeCategory(result);
                break;
            case LOAD_TYPE_SHOW_PREVIOUS:
                target.dismissProgress();
                onAddPreviousGoods(result);
                break;
            case LOAD_TYPE_PREVIOUS_LOAD_MORE:
                onCurrentLoadMore(result, mLoadType);
                break;
        }
        // After any handler, the statistics range is set to the goods rows between
        // mTotalLatestStart and mCurrentEnd.
        mStatistics.updateRange(mTotalLatestStart, mCurrentEnd);
    }

    /**
     * Shows goods of an earlier period below the current ones by adding them to mTotalList and
     * rebuilding the whole section from that list with cursor 0, instead of appending only the new
     * page. mLastHasMore is cleared first, so a reply without a goods list ends paging.
     */
    private void onAddPreviousGoods(NewItemModel result) {
        mStatistics.resetStatistics();
        mLastHasMore = false;
        if (result.wholeItemList == null) {
            target.setHasMore(false);
            return;
        }
        mTotalList.addAll(result.wholeItemList.itemList);
        // The tail is copied into a new list before removeAll, since a subList view cannot be used
        // while its backing list is being changed.
        List<ItemModel> itemsToRemove = new ArrayList<>(mTAdapterItems.subList(mTotalLatestStart, mTAdapterItems.size()));
        mTAdapterItems.removeAll(itemsToRemove);
        mCurrentGoodsWrap.clear();
        mCurrentNewItemId = mCurrentGoodsWrap.appendGoods(mTAdapterItems,
                mTotalList, result.wholeItemList.hasMore, 0, "");
        mStatistics.addGoodsList(result.wholeItemList.itemList);
        // Recorded before the footer rows so it points at the last goods row.
        mCurrentEnd = mTAdapterItems.size() - 1;
        // When the earlier period has no more pages, a sticky placeholder, a background divider
        // and the end-of-section content are added; no "check previous" row is added here.
        if (!result.wholeItemList.hasMore) {
            mTAdapterItems.add(new FakeStickyItem(40));
            mTAdapterItems.add(new LatestDividerItem(new LatestDividerModel(ResourceUtil.getColor(R.color.yx_background),
                    ResourceUtil.getDimensionPixelSize(R.dimen.latest_common_divider_height))));
            addRestModule(true);
        }
        mLastHasMore = result.wholeItemList.hasMore;
        target.setHasMore(result.wholeItemList.hasMore);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * An empty page adds nothing. The first non-empty page clears the builder and adds the pre-new
     * section title; each page then continues from mAdvanceNewItemId, and the returned cursor
     * feeds the next fetchAdvanceData.
     */
    private void addAdvanceModule(List<CategoryItemVO> itemList) {
        if (itemList.size() > 0) {
            if (!mAdvanceFetched) {
                // first advance page: start a new section
                mAdvanceGoodsWrap.clear();
                mTAdapterItems.add(new LatestTitleItem(new LatestTitleModel(
                        ResourceUtil.getString(R.string.recommend_pre_new_title),
                        ResourceUtil.getDimensionPixelSize(R.dimen.latest_total_goods_title_height),
                        false,
                        "")));
            }
            mAdvanceNewItemId = mAdvanceGoodsWrap.appendGoods(mTAdapterItems, itemList,
                    mPreHasMore, mAdvanceNewItemId, "");
            mStatistics.addAdvanceList(itemList);
        }
    }

    /**
     * Snapshots the current tab under previousPageId: the rows from mTotalLatestStart to the end,
     * the three has-more flags, both cursors, the key, the builders' left sequences and the scroll
     * state, so restoreCache can rebuild the tab without a request.
     */
    private void saveCache(int previousPageId) {
        LatestCache cache = new LatestCache();
        cache.setItemList(new ArrayList<>(mTAdapterItems.subList(mTotalLatestStart, mTAdapterItems.size())));
        mPageCache.put(previousPageId, cache);
        cache.setAdvanceList(mAdvanceList);
        cache.setHasMore(mCurrentHasMore, mLastHasMore, mPreHasMore);
        // A first visible position of NO_POSITION (-1) is stored as 0.
        cache.setScrollPosition(Math.max(target.getFirstVisiblePosition(), 0), target.getFirstChildTop());
        cache.setCategoryId(mCategoryId);
        cache.setAdvanceFetched(mAdvanceFetched);
        cache.setCurrentEndPosition(mCurrentEnd);
        cache.setGoodsList(mTotalList);
        cache.setItemIds(mCurrentKey);
        cache.setLastAdvanceItemId(mAdvanceNewItemId);
        cache.setLastCurrentItemId(mCurrentNewItemId);
        // A builder that was never created is stored with left sequence 0.
        int currentLeftSequence = mCurrentGoodsWrap == null ? 0 : mCurrentGoodsWrap.getLeftSequence();
        int advanceLeftSequence = mAdvanceGoodsWrap == null ? 0 : mAdvanceGoodsWrap.getLeftSequence();
        cache.setLeftSequence(currentLeftSequence, advanceLeftSequence);
    }

    /**
     * Returns false when the tab was never cached, so the caller requests it instead. Otherwise it
     * puts back the flags, cursors and rows, then scrolls. If the saved first visible row was
     * above the tab row, it scrolls to the tab row with offset 0 so the tabs stay on screen;
     * otherwise it restores the exact position and offset. For example, with the tab row at 8, a
     * saved position of 3 scrolls to 8, and a saved position 20 with offset -40 scrolls to 20 at
     * -40.
     */
    private boolean restoreCache(int targetPageId) {
        LatestCache cache = mPageCache.get(targetPageId);
        if (cache == null) {
            return false;
        }
        // The switch finishes synchronously here, so the pending tab target is cleared at once.
        mTempCategoryId = 0;
        mTempPage = 0;

        // restore statistics data for the cached goods
        mStatistics.resetStatistics();
        mStatistics.markContentShown();

        mCurrentPage = targetPageId;
        mAdvanceFetched = cache.isAdvanceFetched();
        mCategoryId = cache.getCategoryId();
        mStatistics.addGoodsList(cache.getGoodsList());
        mStatistics.addAdvanceList(cache.getAdvanceList());
        mCurrentHasMore = cache.isCurrentHasMore();
        mLastHasMore = cache.isPreviousHasMore();
        mPreHasMore = cache.isAdvanceHasMore();
        mCurrentKey = cache.getItemIds();
        mCurrentNewItemId = cache.getLastCurrentItemId();
        mCurrentEnd = cache.getCurrentEndPosition();
        // The pre-new builder may not exist yet if no pre-new page has arrived.
        if (mAdvanceGoodsWrap != null) {
            mAdvanceGoodsWrap.restoreLeftSequence(cache.getAdvanceLeftSequence());
        }
        mAdvanceNewItemId = cache.getLastAdvanceItemId();
        mStatistics.updateRange(mTotalLatestStart, mCurrentEnd);

        mTotalList.clear();
        mTotalList.addAll(cache.getGoodsList());
        List<ItemModel> itemsToRemove = new ArrayList<>(mTAdapterItems.subList(mTotalLatestStart, mTAdapterItems.size()));
        mTAdapterItems.removeAll(itemsToRemove);
        // Assumes the all-goods builder exists, which holds once the first load has built a goods
        // section.
        mCurrentGoodsWrap.clear();
        mCurrentGoodsWrap.restoreLeftSequence(cache.getTotalLeftSequence());
        mTAdapterItems.addAll(cache.getItemList());
        // Load-more stays on if any of the three lists of the restored tab can still page.
        target.setHasMore(cache.isCurrentHasMore() || cache.isPreviousHasMore() || cache.isAdvanceHasMore());
        int firstVisiblePosition = cache.getPosition();
        int firstChildTop = cache.getOffset();
        // If the cached tab had finished its goods but never got its pre-new page, the
        // end-of-section content is requested or added again.
        if (!cache.isAdvanceFetched() && !cache.isCurrentHasMore()) {
            addRestModule(true);
        }
        if (mCategoryModel != null) {
            mCategoryModel.currentItem = mCurrentPage;
        }
        mAdapter.notifyDataSetChanged();
        if (firstVisiblePosition < mCategoryPosition) {
            target.scrollToPositionWithOffset(mCategoryPosition, 0);
        } else {
            target.scrollToPositionWithOffset(firstVisiblePosition, firstChildTop);
        }
        target.refreshStickyHeader();
        // A second full refresh is posted 20 ms later, after the scroll and sticky header calls
        // above.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        }, 20L);
        // The tab name is given to statistics only when the page index lies inside the category
        // list.
        if (mCurrentPage < CollectionUtils.size(mCategoryModel.categoryList)) {
            mStatistics.setCurrentTab(mCategoryModel.categoryList.get(mCurrentPage).name);
        }
        return true;
    }

    /**
     * Applies the first page of a newly chosen tab. A reply without a goods list commits the page
     * index but not the category id, ends paging and adds the end-of-section content without
     * removing the old rows. A normal reply commits both, finds the tab index of the category,
     * replaces everything from mTotalLatestStart with the new goods from cursor 0, and scrolls to
     * the tab row.
     */
    private void onChangeCategory(NewItemModel result) {
        mStatistics.resetStatistics();
        if (result.wholeItemList == null) {
            mTempCategoryId = 0;
            mCurrentHasMore = false;
            mCurrentPage = mTempPage;
            mTempPage = 0;
            mLastHasMore = false;
            target.setHasMore(false);
            addRestModule(true);
            return;
        }
        mCategoryId = mTempCategoryId;
        mCurrentPage = mTempPage;
        mTempPage = 0;
        mTempCategoryId = 0;

        mStatistics.markContentShown();
        if (mCategoryModel != null) {
            // If the category id is not found among the tabs, index 0 is marked as current.
            int temp = 0;
            for (int i = 0; i < mCategoryModel.categoryList.size(); i++) {
                if (mCategoryId == mCategoryModel.categoryList.get(i).id) {
                    temp = i;
                    break;
                }
            }
            mCategoryModel.currentItem = temp;
            if (temp < CollectionUtils.size(mCategoryModel.categoryList)) {
                mStatistics.setCurrentTab(mCategoryModel.categoryList.get(temp).name);
            }
        }
        mTotalList.clear();
        mTotalList.addAll(result.wholeItemList.itemList);
        mStatistics.addGoodsList(result.wholeItemList.itemList);
        List<ItemModel> itemsToRemove = new ArrayList<>(mTAdapterItems.subList(mTotalLatestStart, mTAdapterItems.size()));
        mTAdapterItems.removeAll(itemsToRemove);
        mCurrentGoodsWrap.clear();
        mCurrentNewItemId = mCurrentGoodsWrap.appendGoods(mTAdapterItems, result.wholeItemList.itemList, result.wholeItemList.hasMore, 0, "");
        mCurrentEnd = mTAdapterItems.size() - 1;
        if (!result.wholeItemList.hasMore) {
            mTAdapterItems.add(new FakeStickyItem(40));
            // The "check previous" row is added only when the reply says earlier goods exist;
            // tapping it sends event 100 to onEventNotify.
            if (result.wholeItemList.hasLast) {
                mTAdapterItems.add(new LatestCheckPreviousItem());
            }
            mTAdapterItems.add(new LatestDividerItem(new LatestDividerModel(ResourceUtil.getColor(R.color.yx_background),
                    ResourceUtil.getDimensionPixelSize(R.dimen.latest_common_divider_height))));
            addRestModule(true);
        }
        mCurrentHasMore = result.wholeItemList.hasMore;
        target.setHasMore(result.wholeItemList.hasMore);
        mAdapter.notifyDataSetChanged();
        // Scrolls so the tab row is at the top and the new tab's goods start right below it.
        target.scrollToPositionWithOffset(mCategoryPosition, 0);
        target.refreshStickyHeader();
    }

    /**
     * Appends one page for both the current-period and the previous-period load-more; loadType
     * decides which has-more flag the reply updates. For example, a current page with hasMore
     * false and hasLast true clears mCurrentHasMore, appends the goods, then a sticky placeholder,
     * a "check previous" row, a divider and the end-of-section content.
     */
    private void onCurrentLoadMore(NewItemModel result, int loadType) {
        boolean hasMore = false;
        if (result.wholeItemList != null && result.wholeItemList.hasMore) {
            hasMore = true;
        }
        if (loadType == LOAD_TYPE_CURRENT_LOAD_MORE) {
            mCurrentHasMore = hasMore;
        } else {
            mLastHasMore = hasMore;
        }
        // A reply without a goods list ends paging and adds the end-of-section content.
        if (result.wholeItemList == null) {
            target.setHasMore(false);
            addRestModule(true);
            return;
        }
        boolean hasLast = result.wholeItemList.hasLast;
        mTotalList.addAll(result.wholeItemList.itemList);
        // Continues from the saved cursor so the new rows follow the rows already shown, and
        // stores the returned cursor for the next page.
        mCurrentNewItemId = mCurrentGoodsWrap.appendGoods(mTAdapterItems, result.wholeItemList.itemList, result.wholeItemList.hasMore, mCurrentNewItemId, "");
        mStatistics.addGoodsList(result.wholeItemList.itemList);
        mCurrentEnd = mTAdapterItems.size() - 1;
        if (!result.wholeItemList.hasMore) {
            mTAdapterItems.add(new FakeStickyItem(40));
            if (hasLast) {
                mTAdapterItems.add(new LatestCheckPreviousItem());
            }
            mTAdapterItems.add(new LatestDividerItem(new LatestDividerModel(ResourceUtil.getColor(R.color.yx_background),
                    ResourceUtil.getDimensionPixelSize(R.dimen.latest_common_divider_height))));
            addRestModule(true);
        }
        target.setHasMore(result.wholeItemList.hasMore);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the list from the first reply after resetting all paging state and the page cache.
     * Screening and crowd-fund data are only stored here; they are added later at the end of the
     * goods section. Blocks are added in a fixed order: focus banner, recommend, daily try,
     * series, all goods.
     */
    private void onInitSuccess(NewItemModel result) {
        resetAllData();
        mTAdapterItems.clear();
        target.dismissProgress();
        mScreeningModel = result.screenintRoom;
        mCrowdFundModel = result.zcItemList;
        if (!CollectionUtils.isEmpty(result.focusList)) {
            IndexFocusModuleVO indexFocusModuleVO = new IndexFocusModuleVO();
            indexFocusModuleVO.focusList = result.focusList;
            mTAdapterItems.add(new IndexFocusModuleItem(indexFocusModuleVO));
        }
        addRecommendModule(result.rcmdList);
        addDailyTryModule(result.dailyList);
        addSeriesModule(result.seriesList);
        addTotalLatestGoods(result.wholeItemList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adds a title, the first item as a large top row, and the rest in rows of three. The first
     * item is removed from the reply's own list, so the later indexes are shifted. Rows of three
     * are built only when at least three items remain, and a remainder that does not fill a row is
     * dropped. For example, 8 items give a top row, rows starting at positions 1 and 4, and one
     * item that is not shown.
     */
    private void addRecommendModule(EditRcmdModuleVO rcmdList) {
        if (rcmdList == null || CollectionUtils.isEmpty(rcmdList.rcmdList)) {
            return;
        }
        LatestTitleModel titleModel = new LatestTitleModel(rcmdList.title,
                ResourceUtil.getDimensionPixelSize(R.dimen.latest_common_title_height),
                false,
                "");
        mTAdapterItems.add(new LatestTitleItem(titleModel));
        LatestRcmdModel topRcmd = new LatestRcmdModel(0, rcmdList.rcmdList.get(0));
        mTAdapterItems.add(new LatestRcmdTopItem(topRcmd));
        rcmdList.rcmdList.remove(0);
        if (CollectionUtils.size(rcmdList.rcmdList) >= 3) {
            LatestDividerModel middleDividerModel = new LatestDividerModel(Color.WHITE,
                    ResourceUtil.getDimensionPixelSize(R.dimen.latest_rcmd_header_margin_bottom));
            mTAdapterItems.add(new LatestDividerItem(middleDividerModel));
            List rcmdItems = new ArrayList<>();
            int rcmdListPosition = 0;
            for (int i = 0; i < rcmdList.rcmdList.size(); i++) {
                rcmdItems.add(rcmdList.rcmdList.get(i));
                if (rcmdItems.size() == 3) {
                    // rcmdListPosition * 3 + 1 is the index, in the list before removal, of the
                    // row's first item: row 0 starts at 1 and row 1 starts at 4.
                    LatestRcmdModel rcdModel = new LatestRcmdModel(rcmdListPosition * 3 + 1, rcmdItems);
                    mTAdapterItems.add(new LatestRcmdCommonItem(rcdModel));
                    middleDividerModel = new LatestDividerModel(Color.WHITE,
                            ResourceUtil.getDimensionPixelSize(R.dimen.latest_rcmd_common_margin_bottom));
                    mTAdapterItems.add(new LatestDividerItem(middleDividerModel));
                    rcmdListPosition++;
                    rcmdItems = new ArrayList<>();
                }
            }
            // middleDividerModel now refers to the divider after the last row, so only that
            // divider takes the yx_margin height.
            if (middleDividerModel != null) {
                middleDividerModel.height = ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin);
            }
        }
        LatestDividerModel bottomDividerModel = new LatestDividerModel(ResourceUtil.getColor(R.color.yx_background),
                ResourceUtil.getDimensionPixelSize(R.dimen.latest_common_divider_height));
        mTAdapterItems.add(new LatestDividerItem(bottomDividerModel));
    }

    /**
     * Adds a title and one row per item; each row gets its index and whether it is the last one.
     */
    private void addDailyTryModule(EditRcmdModuleVO dailyList) {
        if (dailyList == null || CollectionUtils.isEmpty(dailyList.rcmdList)) {
            return;
        }
        LatestTitleModel titleModel = new LatestTitleModel(dailyList.title,
                ResourceUtil.getDimensionPixelSize(R.dimen.latest_common_title_height),
                true,
                "");
        mTAdapterItems.add(new LatestTitleItem(titleModel));
        for (int i = 0; i < dailyList.rcmdList.size(); i++) {
            mTAdapterItems.add(new LatestDailyTryItem(new LatestDailyTryModel(i, dailyList.rcmdList.get(i),
                    i >= dailyList.rcmdList.size() - 1)));
        }
        LatestDividerModel dividerModel = new LatestDividerModel(ResourceUtil.getColor(R.color.yx_background),
                ResourceUtil.getDimensionPixelSize(R.dimen.latest_common_divider_height));
        mTAdapterItems.add(new LatestDividerItem(dividerModel));
    }

    /**
     * Shows only series with at least three items, as a header row followed by rows of three; a
     * remainder under three is dropped. For example, 7 items give a header, two rows and no row
     * for the seventh. The index passed on is the series' index in the reply list, counting
     * skipped series.
     */
    private void addSeriesModule(List<NewItemSeriesVO> seriesList) {
        if (CollectionUtils.isEmpty(seriesList)) {
            return;
        }
        for (int i = 0; i < seriesList.size(); i++) {
            NewItemSeriesVO seriesVO = seriesList.get(i);
            if (CollectionUtils.size(seriesVO.itemList) >= 3) {
                mTAdapterItems.add(new LatestSeriesTopItem(new LatestSeriesTopModel(i, seriesVO)));
                List commonItems = new ArrayList<>();
                int rcmdListPosition = 0;
                for (int j = 0; j < seriesVO.itemList.size(); j++) {
                    commonItems.add(seriesVO.itemList.get(j));
                    if (commonItems.size() == 3) {
                        mTAdapterItems.add(new LatestSeriesCommonItem(new LatestSeriesCommonModel(commonItems, rcmdListPosition, i, seriesVO.id)));
                        commonItems = new ArrayList<>();
                        rcmdListPosition++;
                    }

                }
                LatestDividerModel bottomDividerModel = new LatestDividerModel(Color.WHITE,
                        ResourceUtil.getDimensionPixelSize(R.dimen.latest_series_common_margin_bottom));
                mTAdapterItems.add(new LatestDividerItem(bottomDividerModel));
                LatestDividerModel dividerModel = new LatestDividerModel(ResourceUtil.getColor(R.color.yx_background),
                        ResourceUtil.getDimensionPixelSize(R.dimen.latest_common_divider_height));
                mTAdapterItems.add(new LatestDividerItem(dividerModel));
            }
        }
    }

    /**
     * Builds the all-goods section. An empty or missing goods list ends paging and goes straight
     * to the end-of-section content. Otherwise it adds the title and, when categories exist, the
     * tab row (remembered in mCategoryPosition) with its divider. Then it marks where the goods
     * start and appends the first page from cursor 0.
     */
    private void addTotalLatestGoods(NewItemListVO wholeItemList) {
        mStatistics.resetStatistics();
        if (wholeItemList == null || CollectionUtils.isEmpty(wholeItemList.itemList)) {
            mCurrentHasMore = false;
            target.setHasMore(false);
            addRestModule(true);
            return;
        }
        mStatistics.markContentShown();

        mTAdapterItems.add(new LatestCategoryTitleItem(new LatestTitleModel(wholeItemList.title)));
        if (!CollectionUtils.isEmpty(wholeItemList.categoryList)) {
            mCategoryModel = new LatestCategoryModel(wholeItemList.categoryList, 0);
            mTAdapterItems.add(new LatestCategoryItem(mCategoryModel));
            mCategoryPosition = mTAdapterItems.size() - 1;
            LatestDividerModel dividerModel = new LatestDividerModel(Color.WHITE,
                    ResourceUtil.getDimensionPixelSize(R.dimen.latest_category_margin_bottom));
            mTAdapterItems.add(new LatestDividerItem(dividerModel));
            mStatistics.setCurrentTab(wholeItemList.categoryList.get(0).name);
        }
        // Everything added from this index on belongs to the selected tab and is swapped when tabs
        // change.
        mTotalLatestStart = mTAdapterItems.size();
        if (mCurrentGoodsWrap == null) {
            mCurrentGoodsWrap = new CommodityListWrap();
        }
        mTotalList.clear();
        mTotalList.addAll(wholeItemList.itemList);
        mStatistics.addGoodsList(wholeItemList.itemList);
        mCurrentNewItemId = mCurrentGoodsWrap.appendGoods(mTAdapterItems, wholeItemList.itemList,
                wholeItemList.hasMore, 0, "");
        mCurrentEnd = mTAdapterItems.size() - 1;
        mCurrentHasMore = wholeItemList.hasMore;
        // When the first page is also the last one, the "check previous" row comes before the
        // sticky placeholder.
        if (!wholeItemList.hasMore && wholeItemList.hasLast) {
            mTAdapterItems.add(new LatestCheckPreviousItem());
        }
        if (!wholeItemList.hasMore) {
            mTAdapterItems.add(new FakeStickyItem(40));
            LatestDividerModel dividerModel = new LatestDividerModel(ResourceUtil.getColor(R.color.yx_background),
                    ResourceUtil.getDimensionPixelSize(R.dimen.latest_common_divider_height));
            mTAdapterItems.add(new LatestDividerItem(dividerModel));
            addRestModule(true);
        }
        target.setHasMore(wholeItemList.hasMore);
    }

    /**
     * Replaces any pending pre-new request with one for a page of 10 starting after
     * mAdvanceNewItemId.
     */
    private void fetchAdvanceData() {
        if (mAdvanceRequest != null) {
            mAdvanceRequest.cancel();
            mAdvanceRequest = null;
        }
        mAdvanceRequest = new PreNewGoodsRequest(10, mAdvanceNewItemId, null, null).query(this);
    }

    /**
     * Adds the crowd-fund title, which carries its jump url, then one row per entry; each entry
     * object is edited in place to hold its index and whether it is last.
     */
    private void addCrowdFundModule() {
        if (mCrowdFundModel == null) {
            return;
        }
        if (CollectionUtils.isEmpty(mCrowdFundModel.zhongChouVOList)) {
            return;
        }
        mTAdapterItems.add(new LatestTitleItem(new LatestTitleModel(mCrowdFundModel.zcTitle,
                ResourceUtil.getDimensionPixelSize(R.dimen.latest_common_title_height),
                false,
                mCrowdFundModel.zcJumpUrl)));
        for (int i = 0; i < mCrowdFundModel.zhongChouVOList.size(); i++) {
            ZhongChouVO zhongChouVO = mCrowdFundModel.zhongChouVOList.get(i);
            zhongChouVO.position = i;
            zhongChouVO.isLast = (i >= mCrowdFundModel.zhongChouVOList.size() - 1);
            mTAdapterItems.add(new LatestCrowdFundItem(zhongChouVO));
        }
        LatestDividerModel dividerModel = new LatestDividerModel(ResourceUtil.getColor(R.color.yx_background),
                ResourceUtil.getDimensionPixelSize(R.dimen.latest_common_divider_height));
        mTAdapterItems.add(new LatestDividerItem(dividerModel));
    }

    /**
     * Adds the screening title, which carries its scheme url. With singleRow it adds one
     * horizontal row; otherwise it adds a grid of two per row, plus a last single-item row when
     * the count is odd. For example, 5 entries give rows (0,1) and (2,3) at positions 0 and 1,
     * then [4] at position 2.
     */
    private void addScreenModule(boolean singleRow) {
        if (mScreeningModel == null) {
            return;
        }
        if (CollectionUtils.isEmpty(mScreeningModel.screeningList)) {
            return;
        }
        mTAdapterItems.add(new LatestTitleItem(new LatestTitleModel(mScreeningModel.title,
                ResourceUtil.getDimensionPixelSize(R.dimen.latest_common_title_height),
                false,
                mScreeningModel.schemeUrl)));
        if (singleRow) {
            mTAdapterItems.add(new LatestHorizontalScreenItem(mScreeningModel));
            LatestDividerModel dividerModel = new LatestDividerModel(ResourceUtil.getColor(R.color.yx_background),
                    ResourceUtil.getDimensionPixelSize(R.dimen.latest_common_divider_height));
            mTAdapterItems.add(new LatestDividerItem(dividerModel));
        } else {
            int positionIndex = 0;
            // Stopping at size - 1 keeps i + 1 inside the list, so each pair's subList end is
            // valid.
            for (int i = 0; i < mScreeningModel.screeningList.size() - 1; i = i + 2) {
                mTAdapterItems.add(new NewItemScreeningListViewHolderItem(mScreeningModel.screeningList.subList(i, i + 2), positionIndex));
                LatestDividerModel dividerModel = new LatestDividerModel(Color.WHITE,
                        ResourceUtil.getDimensionPixelSize(R.dimen.latest_common_divider_height));
                mTAdapterItems.add(new LatestDividerItem(dividerModel));
                ++positionIndex;
            }
            if (mScreeningModel.screeningList.size() % 2 != 0) {
                mTAdapterItems.add(new NewItemScreeningListViewHolderItem(mScreeningModel.screeningList.subList(
                        mScreeningModel.screeningList.size() - 1, mScreeningModel.screeningList.size()), positionIndex));
                LatestDividerModel dividerModel = new LatestDividerModel(Color.WHITE,
                        ResourceUtil.getDimensionPixelSize(R.dimen.latest_common_divider_height));
                mTAdapterItems.add(new LatestDividerItem(dividerModel));
            }
        }
    }

    /**
     * Statistics are recorded only while the fragment is visible to the user. Click events whose
     * first argument is an Integer are handled here: 100 loads the previous-period goods, and 101
     * switches tab, reading the category id from objects[1] as long and the tab index from
     * objects[2] as int. The method returns true in every case.
     */
    @Override
    public boolean onEventNotify(String eventType, View v, int position, Object... objects) {
        if (target.isVisibleToUser()) {
            mStatistics.onEvent(eventType, position, objects);
        }
        if (objects != null && objects.length > 0 && objects[0] instanceof Integer) {
            if (EventUtil.isClickEvent(eventType)) {
                int type = (Integer) objects[0];
                switch (type) {
                    case 100:
                        mLoadType = LOAD_TYPE_SHOW_PREVIOUS;
                        fetchPreviousData();
                        break;
                    case 101:
                        // Tapping the tab already shown does nothing.
                        if(mCurrentPage == ((int)objects[2])) {
                            return true;
                        }
                        mTempCategoryId = (long)objects[1];
                        mTempPage = (int)objects[2];
                        cancelIfNeeded();
                        // The current tab must be saved before restoreCache replaces its rows; a
                        // cache hit ends the switch with no request.
                        saveCache(mCurrentPage);
                        if (restoreCache(mTempPage)) {
                            return true;
                        }
                        mLoadType = LOAD_TYPE_CHANGE_CATEGORY;
                        target.showProgress();
                        // An uncached tab is requested from cursor 0, and onChangeCategory applies
                        // the pending target when the reply arrives.
                        mLatestRequest = NewItemRequests.requestLatest(mTempCategoryId, 0L, SIZE, "").query(this);
                        break;
                }
            }
        }
        return true;
    }

    /**
     * Requests the previous-period goods of the current category from cursor 0; the caller sets
     * LOAD_TYPE_SHOW_PREVIOUS before this so the reply goes to onAddPreviousGoods.
     */
    private void fetchPreviousData() {
        cancelIfNeeded();
        target.showProgress();
        mLatestRequest = NewItemRequests.requestPrevious(mCategoryId, 0L, SIZE, "").query(this);
    }

    @Override
    public void onLoadMore() {
        if (mCurrentHasMore) {
            mLoadType = LOAD_TYPE_CURRENT_LOAD_MORE;
            cancelIfNeeded();
            mLatestRequest = NewItemRequests.requestLatest(mCategoryId, mCurrentNewItemId, SIZE, mCurrentKey)
                    .query(this);
        } else if (mLastHasMore) {
            mLoadType = LOAD_TYPE_PREVIOUS_LOAD_MORE;
            cancelIfNeeded();
            mLatestRequest = NewItemRequests.requestPrevious(mCategoryId, mCurrentNewItemId, SIZE, mCurrentKey)
                    .query(this);
        } else if (mPreHasMore) {
            fetchAdvanceData();
        }
    }

    /**
     * The progress indicator is dismissed only when a pending main request is actually canceled;
     * both request fields end up null either way.
     */
    private void cancelIfNeeded() {
        if (mLatestRequest != null && !mLatestRequest.isCanceled()) {
            mLatestRequest.cancel();
            target.dismissProgress();
        }
        mLatestRequest = null;
        if (mAdvanceRequest != null && !mAdvanceRequest.isCanceled()) {
            mAdvanceRequest.cancel();
        }
        mAdvanceRequest = null;
    }

    /**
     * Pull-to-refresh reloads from scratch, like the first load.
     */
    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Puts cursors, flags, section indexes, the tab state and the page cache back to their
     * starting values, so the first-load path can rebuild from an empty list.
     */
    private void resetAllData() {
        mCurrentNewItemId = 0;
        mAdvanceNewItemId = 0;
        mCategoryId = 0;
        mScreeningModel = null;
        mCrowdFundModel = null;
        mCurrentHasMore = false;
        mLastHasMore = false;
        mPreHasMore = false;
        mTotalLatestStart = 0;
        mCategoryModel = null;
        mCurrentEnd = 0;
        mCurrentPage = 0;
        mTempPage = 0;
        mAdvanceFetched = false;
        mStatistics.resetAll();
        mPageCache.clear();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The all-goods button is checked on every scroll step.
        updateVisibility();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Dragging dims the button to half alpha and clears focus from the focused child; becoming
        // idle restores full alpha.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            mNeedAlpha = true;
            updateGoodsButton();
            if (recyclerView != null) {
                View view = recyclerView.getLayoutManager().getFocusedChild();
                if (view != null) {
                    view.clearFocus();
                }
            }
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            mNeedAlpha = false;
            updateGoodsButton();
        }
    }

    /**
     * Shows the all-goods button while the goods section is fully off screen, or while its bounds
     * are unknown (0). For example, with the tab row at 10 and mCurrentEnd at 60, showing rows 0–8
     * or 61–66 shows the button, and showing 20–25 hides it.
     */
    private void updateVisibility() {
        boolean goodsButtonVisible = false;
        int firstVisiblePosition = target.getFirstVisiblePosition();

        // Before the first layout there is no visible position, so nothing changes.
        if (firstVisiblePosition == RecyclerView.NO_POSITION) {
            return;
        }

        int lastVisiblePosition = target.getLastVisiblePosition();
        // the button is shown while the all-goods section is out of view
        if (firstVisiblePosition > mCurrentEnd || lastVisiblePosition < mCategoryPosition || mCurrentEnd == 0 || mCategoryPosition == 0) {
            goodsButtonVisible = true;
        }
        // update only on demand
        int currentButtonVisibility = goodsButtonVisible ? View.VISIBLE : View.GONE;
        // The animation runs only when visibility actually changes.
        if (currentButtonVisibility == mGoodsButtonVisibility) {
            return;
        }
        mGoodsButtonVisibility = currentButtonVisibility;
        // Alpha is 0 when hidden, 0.5 while dragging and 1 otherwise.
        target.animateAllGoodsButtonAlpha(goodsButtonVisible, !goodsButtonVisible ? 0.0f : mNeedAlpha ? 0.5f : 1.0f);
    }

    /**
     * Applies the alpha for the current drag state without working out visibility again.
     */
    private void updateGoodsButton() {
        boolean goodsButtonVisible = mGoodsButtonVisibility == View.VISIBLE;
        target.animateAllGoodsButtonAlpha(mGoodsButtonVisibility == View.VISIBLE, !goodsButtonVisible ? 0.0f : mNeedAlpha ? 0.5f : 1.0f);
    }

    public boolean isFromHome() {
        return mTabType == 1;
    }

    /**
     * Runs when a goods section has no more pages. When opened from home it clears mAdvanceFetched
     * and requests pre-new goods, whose first reply adds the crowd-fund and screening blocks.
     * Otherwise those blocks are added at once, with screening as a grid. resetAdvance restarts
     * the pre-new cursor at 0; every call in this class passes true.
     */
    private void addRestModule(boolean resetAdvance) {
        if (resetAdvance) {
            mAdvanceNewItemId = 0;
        }
        if (isFromHome()) {
            mAdvanceFetched = false;
            fetchAdvanceData();
        } else {
            addCrowdFundModule();
            addScreenModule(false);
        }
    }

    @Override
    public void onPageStatistics() {
        // Records the entry point for page statistics and redraws the rows if the adapter exists.
        PageStatisticsHelper.setFromHome(isFromHome());
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
