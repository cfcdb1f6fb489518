/*
 * Drives the paged goods list of one second-level category. It reads the tab's arguments, requests
 * pages with the current sort and filters, and turns each response into adapter rows: a top space,
 * an optional selector row, a header, goods rows and an optional bottom space. The id of the last
 * shown good is the paging cursor, and clearData resets it to 0 so that the next response rebuilds
 * the list from the top. Pull to refresh and selector changes both run clearData then loadData,
 * and the HTTP callbacks feed bindData, which ends in notifyDataSetChange. Goods are also cached
 * in display order so that a clicked row can be mapped back to a good and, on resume, the goods
 * after it can be re-ranked on a background thread.
 */
package com.netease.yanxuan.module.category.presenter;

import app.home.filter.SelectorSpec;
import app.home.filter.SortOptions;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.abtest2.tester.EJLMExperiment;
import com.netease.yanxuan.ai.good.GoodItemVO;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyRecycleViewAdapter;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL2ItemModel;
import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.yanxuan.module.base.presenter.BaseFloatButtonFragmentPresenter;
import com.netease.yanxuan.module.category.activity.BaseL2ItemFragment;
import com.netease.yanxuan.module.category.activity.CategoryL2Activity;
import com.netease.talnolor.module.category.model.CategoryGoodsModel;
import com.netease.yanxuan.module.category.model.CategorySelectorViewModel;
import com.netease.yanxuan.module.category.viewholder.CategoryBottomSwitchViewHolder;
import com.netease.yanxuan.module.category.viewholder.CategoryL2DescViewHolder;
import com.netease.yanxuan.module.category.viewholder.CategorySelectorViewHolder;
import com.netease.yanxuan.module.category.viewholder.CategorySpaceViewHolder;
import com.netease.talnolor.module.category.viewholder.item.CategoryBottomSpaceViewHolderItem;
import com.netease.talnolor.module.category.viewholder.item.CategoryGoodsViewHolderItem;
import com.netease.yanxuan.module.category.viewholder.item.CategoryL2DescViewHolderItem;
import com.netease.yanxuan.module.category.viewholder.item.CategorySelectorViewHolderItem;
import com.netease.talnolor.module.category.viewholder.item.CategorySpaceViewHolderItem;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.DecorationSpaceViewHolder;
import com.netease.talnolor.module.home.recommend.viewholder.item.DecorationSpaceViewHolderItem;
import com.netease.talnolor.module.selector.view.FilterOption;
import com.netease.talnolor.module.selector.view.FilterSelection;
import com.netease.talnolor.module.selector.view.FilterUiState;
import com.netease.talnolor.module.selector.view.SelectorItem;
import com.netease.yanxuan.module.selector.view.SelectorsViewModel;

import common.adapter.ItemModel;
import events.EventNotifier;
import events.ItemClickListener;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import app.util.HandlerUtil;
import app.util.ResourceUtil;

import app.category2.CategoryGoodsBuilder;
import app.stats.category.CategoryStatistics;
import app.util3.CollectionUtils;
import app.task.BackgroundExecutor;
import app.valreren.PendingValreRen;
import app.category.SelectorHelper;
import app.network.ErrorHandler;
import app.track.TrackEvents;
import kotlin.Unit;
import app.category3.CategoryL2ItemRequest;
import goods.recommend.GoodRecommender;
import category4.CategoryStats;
import category4.CategoryListUtil;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class BaseL2ItemPresenter extends BaseFloatButtonFragmentPresenter<BaseL2ItemFragment> implements OnRefreshListener, OnLoadMoreListener, EventNotifier, ItemClickListener {

    /**
     * Page size sent with every CategoryL2ItemRequest.
     */
    private static final int DEFAULT_ITEM_PAGE_SIZE = 30;
    /**
     * View-type keys and their holder classes, handed to the adapter together with mAdapterItems
     * in initData.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, CategoryGoodsViewHolder.class);
            put(4, CategorySpaceViewHolder.class);
            put(6, CategoryL2DescViewHolder.class);
            put(8, CategoryBottomSwitchViewHolder.class);
            put(18, DecorationSpaceViewHolder.class);
            put(25, CategorySelectorViewHolder.class);
        }
    };

    /**
     * Set to true by onRefresh; while true, bindData appends goods in server order instead of
     * re-ranking them in the background.
     */
    private boolean isPullToRefresh;
    private StickyRecycleViewAdapter mRecycleViewAdapter;

    private String mSecondCategoryName; //二级类目名称
    private long mCategoryL2Id;
    /**
     * Number of tabs from the arguments (-1 if absent); the bottom space row is only added when it
     * is above 1.
     */
    private long mCategoryL2TabSize;
    /**
     * Server's hasMore flag. It gates onLoadMore, the bottom space row and the state passed to
     * setRefreshComplete.
     */
    private boolean mHasMoreData;

    private long mL1Id;
    private long mSource = 0;
    /**
     * Paging cursor sent by loadData. 0 means the next response is a first page, so bindData
     * clears and rebuilds the rows.
     */
    private long mLastItemId = 0;
    private String mFlagUrl;

    /**
     * True after a pull to refresh and false after a load-more, so only failures of a refresh show
     * the full error view with retry.
     */
    private boolean isShowError = false;

    private SelectorsViewModel mSelectorsViewModel;
    /**
     * When true, the next notifyDataSetChange loads the response's filter list into the selectors;
     * it is cleared after every call.
     */
    private boolean mNeedUpdateFilter;

    /**
     * Backing list shared with the adapter; rows are appended in place and never replaced by a new
     * list.
     */
    private List<ItemModel> mAdapterItems = new ArrayList<>();
    private CategoryGoodsBuilder mCommodityListWrap;

    /**
     * 统计相关参数
     */
    private CategoryStatistics mStatistics = new CategoryStatistics();
    private String mTopItemId;
    private boolean isLastPage;
    private String mNextPageName;
    private boolean mShowFloatIcon;
    /**
     * Whether the last response had no goods; an empty first page shows the empty view and gets no
     * bottom space row.
     */
    private boolean mIsItemsEmpty;

    /**
     * 区分selector refresh与pull to refresh, load more
     */
    private boolean mIsSelectorRefresh = false;
    /**
     * 支持排名功能下setSelection的位置
     */
    private int mListSelectorPosition = -1;
    /**
     * 排名功能下的 {@code mCategoryItemCache} 起始位置
     */
    private int mItemListStartIndex = -1;
    /**
     * 排名功能下 记录本页面所有getCategoryItem所返回的数据
     */
    private List<CategoryItemVO> mCategoryItemCache = new ArrayList<>();

    /**
     * 上次请求返回的商品id串，刷新时清空
     */
    private String mItemIdsStr = "";

    /**
     * Adapter row of the last clicked goods row, or -1. A value above -1 makes onResume re-rank
     * the goods below it.
     */
    private int mClickIndex = -1;
    /**
     * Side of the last clicked good; together with mClickIndex it selects one good of a two-good
     * row.
     */
    private boolean mIsLeft;

    /**
     * initSelectorsViewModel runs before initData has read the category id, so the id is still 0
     * here and the four-option sort list is chosen; onRefresh builds it again with the real id.
     */
    public BaseL2ItemPresenter(BaseL2ItemFragment fragment) {
        super(fragment);
        initSelectorsViewModel();
    }

    /**
     * The bottom row carries the next page name and is only added when needBottomSpaceView allows
     * it.
     */
    private void addBottomSpaceView() {
        if (needBottomSpaceView()) {
            mAdapterItems.add(new CategoryBottomSpaceViewHolderItem(mNextPageName));
        }
    }

    /**
     * Turns a response into rows. On a first page it rebuilds the header rows and records where
     * goods start; on a later page it only appends goods. The goods go both into
     * mCategoryItemCache and, through addGoodsRows, into mAdapterItems, so the two lists must stay
     * in the same order.
     */
    private void bindData(CategoryL2ItemModel model) {
        mShowFloatIcon = model.redPacketFlag;
        showFloatIcon(true);

        final CategoryL2VO category = model.category;

        // 以lastGoodsId 判断是首页的初始数据
        category.frontNameIcon = mFlagUrl;
        mHasMoreData = model.hasMore;
        mSecondCategoryName = category.name;
        mListSelectorPosition = -1;
        mIsItemsEmpty = CollectionUtils.isEmpty(model.itemList);
        if (mLastItemId == 0) {
            // A selector refresh keeps the current scroll position, so notifyDataSetChange can
            // keep the selector row in view.
            if (!mIsSelectorRefresh) {
                target.scrollToTop();  //restore to topScrollView的位置
            }
            mAdapterItems.clear();
            //add top space view
            mAdapterItems.add(new DecorationSpaceViewHolderItem());
            if (model.showFilter) {
                mAdapterItems.add(new CategorySelectorViewHolderItem(new CategorySelectorViewModel(R.color.white, mSelectorsViewModel)));
                // With the top space at 0, the selector row lands at position 1.
                mListSelectorPosition = mAdapterItems.size() - 1;
            }
            //add desc view
            if (TextUtils.isEmpty(category.frontName) || mIsItemsEmpty || mSelectorsViewModel.hasSortChanged()) { //无个性化空间位时，添加默认空间位
                mAdapterItems.add(new CategorySpaceViewHolderItem());
            } else {
                mAdapterItems.add(new CategoryL2DescViewHolderItem(category));
            }

            // Position of the first goods row: 3 with a selector row (space, selector, header),
            // otherwise 2. Click positions are mapped to cache indexes relative to this value.
            mItemListStartIndex = mAdapterItems.size();

            //about empty goods
            if (mIsItemsEmpty) {
                target.setEmptyViewVisible(true);
                notifyDataSetChange(model);
                return;
            }
        } else if (mIsItemsEmpty) {
            // A later page without goods keeps the rows and the paging cursor as they are.
            notifyDataSetChange(model);
            return;
        }
        target.setEmptyViewVisible(false);
        // items must be non-empty here, because its last id becomes the paging cursor sent by the
        // next loadData. An empty page already returned above.
        List<CategoryItemVO> items = mCommodityListWrap.trimToEvenCount(mAdapterItems, model.itemList, mHasMoreData);
        mLastItemId = items.get(items.size() - 1).id;
        // Under decision one, outside pull to refresh, the page is re-ranked remotely on a
        // background thread. The cache and rows are appended there, and only the adapter
        // notification is posted back to the main thread.
        if (CategoryListUtil.isDecisionOne() && !isPullToRefresh) {
            BackgroundExecutor.getInstance().execute(() -> {
                List<CategoryItemVO> cacheItems = refreshAllFromUserPersonality(items);
                mCategoryItemCache.addAll(cacheItems);
                mCommodityListWrap.addGoodsRows(mAdapterItems, cacheItems, category.name, 1, false, "");
                HandlerUtil.runOnMainThread(() -> notifyDataSetChange(model));
            });
        } else {
            // 添加商品列表
            mCategoryItemCache.addAll(items);
            mCommodityListWrap.addGoodsRows(mAdapterItems, items, category.name, 1, false, "");
            notifyDataSetChange(model);
        }
    }

    /**
     * B方案:从用户点击商品之后的商品重新排序
     */
    private void reAdjustLocalItemsAccordingToAISort(int clickIndex, boolean isLeft) {
        // Re-ranks the goods below a clicked row when the user returns to the list. Decision three
        // always proceeds; decision two proceeds only if a pending record exists for this
        // activity; any other decision returns.
        LogUtil.logVerbose("lishang", EJLMExperiment.getInstance().getDecision() + "");
        if (!CategoryListUtil.isDecisionThree()) {
            if (!CategoryListUtil.isDecisionTwo()) return;
            if (!PendingValreRen.isPending(target.getActivity())) return;
        }

        // Re-ranking only applies to the sort of type 0 while the page is visible to the user.
        if (mSelectorsViewModel == null || mSelectorsViewModel.getCurrentSort() == null || mSelectorsViewModel.getCurrentSort().type != 0 || !target.isUserVisible()) {
            return;
        }

        if (CollectionUtils.isEmpty(mCategoryItemCache) && mItemListStartIndex < 0)
            return;

        // With no further pages, a click on one of the last two rows is left as it is.
        if (!mHasMoreData && clickIndex >= mAdapterItems.size() - 2) return;

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<CategoryItemVO> categoryItemVOS = new ArrayList<>();
                // Two goods per row: with goods starting at row 3, a right click on row 5 gives
                // 2*(5-3)+1 = 5.
                int cacheIndex = 2 * (clickIndex - mItemListStartIndex) + (isLeft ? 0 : 1);
                CategoryItemVO clickItemAfter = null;
                // After a right click, the next good (index 6 in that example) starts the
                // following row. It is kept unsorted and placed first, so the rows after the click
                // keep their pairing.
                if (!isLeft) {
                    if (cacheIndex + 1 < mCategoryItemCache.size()) {
                        clickItemAfter = mCategoryItemCache.get(cacheIndex + 1);
                    } else {
                        return;
                    }
                }
                // 移除clickIndex之后的item
                removeClickAfterItem(mAdapterItems, clickIndex + 1);
                // The first good to re-rank: for a left click at cache index 4 that is 6, skipping
                // the right partner that stays in the clicked row; for a right click at 5 it is 7,
                // the good after the kept one.
                cacheIndex = cacheIndex + 2;
                List<CategoryItemVO> items;
                if (clickItemAfter != null) {
                    categoryItemVOS.add(clickItemAfter);
                }
                //重新排序
                if (CategoryListUtil.isDecisionTwo()) { // 选择本地排序
                    // Decision two ranks the tail locally; decision three asks for a remote
                    // ranking.
                    items = refreshPartFromLastItem(getClickAfterItem(mCategoryItemCache, cacheIndex));
                } else {
                    items = refreshAllFromUserPersonality(getClickAfterItem(mCategoryItemCache, cacheIndex));
                }
                // Replaces the cache tail from the same index, so the cache order matches the
                // rebuilt rows.
                removeClickAfterItem(mCategoryItemCache, cacheIndex);
                mCategoryItemCache.addAll(items);

                categoryItemVOS.addAll(items);
                mCommodityListWrap.addGoodsRows(mAdapterItems, categoryItemVOS, mSecondCategoryName, 1, false, "");
                HandlerUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        addBottomSpaceView();
                        // Redraws from the row after the click to the end, because every later row
                        // was rebuilt.
                        mRecycleViewAdapter.notifyItemRangeChanged(mClickIndex + 1
                                , mAdapterItems.size());
                    }
                });
            }
        });
    }

    /**
     * B方案 本地排序
     */
    private List<CategoryItemVO> refreshPartFromLastItem(List<CategoryItemVO> categoryItemVOS) {
        // Empty or null input is returned as it is; otherwise the local rank order is returned.
        if (CollectionUtils.isEmpty(categoryItemVOS)) return categoryItemVOS;
        List<CategoryItemVO> result = CategoryListUtil.sortByRank(target.getActivity(), categoryItemVOS);
        return result;
    }

    /**
     * A方案 远程排序
     */
    private List<CategoryItemVO> refreshAllFromUserPersonality(List<CategoryItemVO> categoryItemVOS) {
        // Outside the sort of type 0, or while the page is hidden, the goods are returned
        // unchanged.
        if (mSelectorsViewModel == null || mSelectorsViewModel.getCurrentSort() == null || mSelectorsViewModel.getCurrentSort().type != 0 || !target.isUserVisible()) {
            return categoryItemVOS;
        }
        // Reports the size of the good vector pool each time a ranking is attempted.
        CategoryStats.reportVectorCount(GoodRecommender.cacheSize());// 向量池大小
        long start = System.nanoTime();

        if (CollectionUtils.isEmpty(categoryItemVOS) || !target.isUserVisible()) {
            LogUtil.logVerbose("lishang", " " + (System.nanoTime() - start));
            return categoryItemVOS;
        }
        List<CategoryItemVO> items = new ArrayList<>();
        // 入口商品不参与排序，放在第一个位置
        if (mLastItemId == 0 && mTopItemId != null) {
            items.add(categoryItemVOS.get(0));
            categoryItemVOS = categoryItemVOS.subList(1, categoryItemVOS.size());
        }
        items.addAll(CategoryListUtil.sortByRankRemote(target.getActivity(), categoryItemVOS));
        return items;
    }

    /**
     * Resetting the cursor to 0 makes the next bindData treat the response as a first page.
     * Clearing mClickIndex stops onResume from re-ranking rows that no longer exist.
     */
    private void clearData() {
        mLastItemId = 0;
        mCategoryItemCache.clear();
        mClickIndex = -1;
    }

    /**
     * BG thread
     */
    private void removeClickAfterItem(List items, int startCommodityIndex) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        // An index equal to the size is allowed and removes nothing; a larger index also removes
        // nothing.
        if (startCommodityIndex > items.size()) {
            return;
        }
        // Removes from the start index to the end through the iterator, so the list shrinks in
        // place.
        ListIterator listIterator = items.listIterator(startCommodityIndex);
        while (listIterator.hasNext()) {
            listIterator.next();
            listIterator.remove();
        }
    }

    /**
     * Returns a new list copied from the start index to the end; a negative or out-of-range index
     * gives an empty list.
     */
    private List<CategoryItemVO> getClickAfterItem(List<CategoryItemVO> categoryItemVOS, int startCommodityIndex) {
        List<CategoryItemVO> items = new ArrayList<>();
        int size = categoryItemVOS.size();
        if (startCommodityIndex < 0 || startCommodityIndex >= size) {
            return items;
        }
        ListIterator<CategoryItemVO> listIterator = categoryItemVOS.listIterator(startCommodityIndex);
        while (listIterator.hasNext()) {
            items.add(listIterator.next());
        }
        return items;
    }

    /**
     * Registers this presenter as the refresh, load-more and scroll listener and attaches the
     * adapter. The adapter is created once and reused on later calls, while the goods builder is
     * replaced on every call. Missing arguments leave every id at its default and skip the rest.
     */
    public void initData(HTRefreshRecyclerView refreshRecyclerView) {
        refreshRecyclerView.setOnLoadMoreListener(this);
        refreshRecyclerView.setOnRefreshListener(this);
        refreshRecyclerView.addOnScrollListener(this);

        if (mRecycleViewAdapter == null) {
            mRecycleViewAdapter = new StickyRecycleViewAdapter(target.getActivity(), sViewHolders, mAdapterItems);
        }
        refreshRecyclerView.setAdapter(mRecycleViewAdapter);

        mRecycleViewAdapter.setEventListener(this);
        mRecycleViewAdapter.setItemClickListener(this);

        mCommodityListWrap = new CategoryGoodsBuilder();

        Bundle args = target.getArguments();
        if (args == null) {
            return;
        }

        // Ids missing from the arguments default to -1; the source defaults to 0.
        mL1Id = args.getLong("supercategoryid", -1);
        mCategoryL2Id = args.getLong("categoryid", -1);
        mCategoryL2TabSize = args.getLong("category_tab_size_android", -1);
        mSource = args.getLong("source", 0);
        mTopItemId = args.getString("topItemId", null);
        mFlagUrl = args.getString("key_flag_url", "");
        mNextPageName = args.getString("key_next_page_name", "");
        isLastPage = args.getBoolean("key_is_last_page", false);
        mStatistics.setSource(args.getString("key_from_page", ""));

        // Caches the vector of the entry good so that later ranking can use it.
        if (!TextUtils.isEmpty(mTopItemId) && target.getActivity() != null) {
            GoodRecommender.cacheGoodVector(target.getActivity().getApplicationContext(), new GoodItemVO(mTopItemId, String.valueOf(mCategoryL2Id)));
        }
    }

    /**
     * Stores the clicked row and side for onResume and records a pending entry with the good's id
     * and category. That entry is what reAdjustLocalItemsAccordingToAISort checks under decision
     * two.
     */
    @Override
    public void itemClick(int position, boolean isLeft) {
        mClickIndex = position;
        mIsLeft = isLeft;
        int cacheIndex = 2 * (position - mItemListStartIndex) + (isLeft ? 0 : 1);
        // A row past the cached goods, such as a header row, leaves no pending record.
        if (cacheIndex < mCategoryItemCache.size()) {
            CategoryItemVO itemVO = mCategoryItemCache.get(cacheIndex);
            PendingValreRen.recordPending(target.getActivity(), String.valueOf(itemVO.id), String.valueOf(itemVO.categoryId));
        }
    }

    public void loadData(boolean refresh) {
        if (refresh) mItemIdsStr = "";// clear itemIdsStr when refresh
        // The response comes back through onHttpSuccessResponse or onHttpErrorResponse.
        // mItemIdsStr is the id string from the previous response, sent back so the server can
        // continue from it.
        putRequest(new CategoryL2ItemRequest(mCategoryL2Id, mLastItemId, DEFAULT_ITEM_PAGE_SIZE, mL1Id, mSource, mTopItemId, mSelectorsViewModel.getCurrentSort(),
                mSelectorsViewModel.getFiltersViewModel().getSelectedParams(), mItemIdsStr).query(this));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment that still has more data is told again that its refresh has completed.
        if (mHasMoreData) {
            target.setRefreshComplete(true);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageStatistics() {
        mStatistics.viewCategory(mCategoryL2Id, mL1Id);
    }

    /**
     * Always reports the event as handled. Exposure events are only counted while the page is
     * visible to the user.
     */
    @Override
    public boolean onEventNotify(String eventName, View view, int position, Object... args) {
        if (args == null || args.length < 1) {
            return true;
        }
        if (TextUtils.equals(eventName, "guess_like")) {
            if (target == null || !target.isUserVisible()) {
                return true;
            }
            if (args[0] instanceof Integer) {
                int index = (int) args[0];
                if (mAdapterItems.get(position) instanceof CategoryGoodsViewHolderItem) {
                    CategoryGoodsModel model = ((CategoryGoodsViewHolderItem) mAdapterItems.get(position)).getDataModel();
                    // An even index is the left good of the row and an odd index is the right one.
                    CategoryItemVO categoryItemVO = index % 2 == 0 ? model.getLeftGood() : model.getRightGood();
                    if (null != categoryItemVO) {
                        CategoryStatistics.showCategoryItem(categoryItemVO.id, index, categoryItemVO.categoryId, model.getSecondCategoryName(), categoryItemVO.extra);
                    }
                }
            }
        } else if (args[0] instanceof Bundle) {
            Bundle bundle = (Bundle) args[0];
            long goodId = bundle.getLong("goodsId", -1);
            int goodSequence = bundle.getInt("goodsSequen", -1);
            String secondCategoryName = bundle.getString("secondCategoryName", "");
            JSONObject extObj = null;
            if (args.length >= 2 && args[1] instanceof JSONObject) {
                extObj = (JSONObject) args[1];
            }
            // A click is tracked only when the good id, its sequence and the first-level id are
            // all positive.
            if (goodId > 0 && goodSequence > 0 && mL1Id > 0) {
                TrackEvents.clickCateLev2Item(mCategoryL2Id, goodId, goodSequence, secondCategoryName, extObj);
            }
        }
        return true;
    }

    /**
     * Only failures of the category request change the error UI; the refresh state is always
     * completed, whatever the request.
     */
    @Override
    public void onHttpErrorResponse(int id, String name, int errorCode, String msg) {
        target.hideProgress();
        boolean isHadData;
        if (TextUtils.equals(name, CategoryL2ItemRequest.class.getName())) {
            // The full error view gets a retry that reloads from a fresh request, and it is offset
            // by the tab height plus twice the bottom margin.
            if (isShowError) {//设置是否展示错误页
                isHadData = mRecycleViewAdapter.getItemCount() == 0;
                ErrorHandler.showErrorView(target, errorCode, msg, isHadData, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.showProgress();
                        loadData(true);
                    }
                }, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.mfa_tab_height) + ResourceUtil.getDimensionPixelSize2(R.dimen.category_error_view_margin_bottom) * 2);
            } else {
                isHadData = false;
                ErrorHandler.showError(target, errorCode, msg, isHadData, null);
            }
        }
        target.setRefreshComplete(mHasMoreData);
    }

    /**
     * The id string is stored before bindData so the next loadData sends it back.
     */
    @Override
    public void onHttpSuccessResponse(int id, String name, Object response) {
        target.showErrorView(false);
        target.hideProgress();
        if (TextUtils.equals(name, CategoryL2ItemRequest.class.getName()) && response instanceof CategoryL2ItemModel) {
            CategoryL2ItemModel model = (CategoryL2ItemModel) response;
            mItemIdsStr = model.itemIdsStr;
            bindData(model);
        }
    }

    @Override
    public void onLoadMore() {
        isShowError = false;
        // Without more data no request is made and the footer is told that loading ended with
        // nothing left.
        if (mHasMoreData) {
            loadData(false);
        } else {
            target.setRefreshComplete(false);
        }
    }

    /**
     * Builds a new selector model, which drops the chosen sort and filters, then resets the paging
     * and cache. Filters are reloaded from the response, and the builder is reset.
     */
    @Override
    public void onRefresh() {
        initSelectorsViewModel();
        clearData();
        isShowError = true;
        mHasMoreData = true;
        scrollY = 0;
        mNeedUpdateFilter = true;
        mIsSelectorRefresh = false;
        loadData(true);
        mCommodityListWrap.reset();
        isPullToRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty list means nothing has loaded yet, so the first page is requested with a
        // progress indicator.
        if (mAdapterItems.isEmpty()) {
            target.showProgress();
            onRefresh();
            return;
        }
        if (mClickIndex > -1) {
            long start = System.nanoTime();
            reAdjustLocalItemsAccordingToAISort(mClickIndex, mIsLeft);
            // Measures the checks and the handoff to the background thread, not the ranking
            // itself, which runs later.
            float stop = (System.nanoTime() - start) * 1.0f / 1000000f;
            LogUtil.logVerbose("lishang", "排序耗时" + stop);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        target.setRefreshComplete(mHasMoreData);
    }

    /**
     * Category 101 offers only the default and new sorts; others also get price and a default-type
     * sort. Any selector change reloads from the first page through onSelectorRefresh. Filter UI
     * events are mapped to statistics calls, one call per event type.
     */
    private void initSelectorsViewModel() {
        if (mCategoryL2Id == 101) {
            mSelectorsViewModel = new SelectorsViewModel(CollectionsKt.listOf(new SelectorSpec.SelectorOption[]{SortOptions.DEFAULT, SortOptions.NEW}));
        } else {
            mSelectorsViewModel = new SelectorsViewModel(CollectionsKt.listOf(new SelectorSpec[]{SortOptions.DEFAULT, SortOptions.PRICE, SortOptions.NEW, SortOptions.DEFAULT_TYPE}));
        }
        mSelectorsViewModel.addObserver(new SelectorsViewModel.ChangeObserver() {
            @Override
            public void onChanged() {
                onSelectorRefresh();
            }
        });
        mSelectorsViewModel.addListener((event) -> {
            if (event instanceof FilterUiState.SelectionChanged) {
                FilterSelection selection = ((FilterUiState.SelectionChanged) event).getViewModel();
                mStatistics.clickFilter(mCategoryL2Id, selection.getFilter().getVo(), selection.getIndex());
            } else if (event instanceof FilterUiState.SelectionCleared) {
                FilterSelection selection = ((FilterUiState.SelectionCleared) event).getViewModel();
                mStatistics.clickFilterConfirm(mCategoryL2Id, selection.getFilter().getVo(), selection.getIndex());
            } else if (event instanceof FilterUiState.FilterApplied) {
                FilterSelection selection = ((FilterUiState.FilterApplied) event).getViewModel();
                mStatistics.clickFilterReset(mCategoryL2Id, selection.getFilter().getVo(), selection.getIndex());
            } else if (event instanceof FilterUiState.OptionChanged) {
                FilterOption option = ((FilterUiState.OptionChanged) event).getViewModel();
                mStatistics.clickFilterItem(mCategoryL2Id, option.getFilter().getVo(), option.getIndex(), ((SelectorItem) option.getOption().getItem()).getName());
            } else if (event instanceof FilterUiState.OptionCleared) {
                FilterOption option = ((FilterUiState.OptionCleared) event).getViewModel();
                mStatistics.showFilterItem(mCategoryL2Id, option.getFilter().getVo(), option.getIndex(), ((SelectorItem) option.getOption().getItem()).getName());
            }
        });
        // Reports every exposed filter option and filter while the page is visible; the Kotlin
        // function type needs Unit returned.
        mSelectorsViewModel.getFiltersViewModel().addExposedAttrObserver(state -> {
            if (target.isUserVisible()) {
                for (FilterOption option : state.getFilterOptions()) {
                    mStatistics.showFilterItem(mCategoryL2Id, option.getFilter().getVo(), option.getIndex(), ((SelectorItem) option.getOption().getItem()).getName());
                }
                for (FilterSelection selection : state.getFilters()) {
                    mStatistics.showFilter(mCategoryL2Id, selection.getFilter().getVo(), selection.getIndex());
                }
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * UI thread
     */
    private void notifyDataSetChange(CategoryL2ItemModel model) {
        // An empty page gets no bottom space row.
        if (!mIsItemsEmpty) {//该空页面没有最底部空间位
            addBottomSpaceView();
        }

        target.setRefreshComplete(mHasMoreData);
        // After a selector change that has a selector row, a sticky header only needs its
        // observers notified. Otherwise the whole list is redrawn and scrolled so the selector row
        // stays at the top.
        if (mIsSelectorRefresh && mListSelectorPosition > -1) {
            if (target.hasStickyHeaderIndex()) {
                mRecycleViewAdapter.notifyStickyObservers();
            } else {
                mRecycleViewAdapter.notifyDataSetChanged();
                SelectorHelper.scrollRecyclerToItem(target.getInternalRecyclerView(), mListSelectorPosition, 0);
            }
        } else {
            mRecycleViewAdapter.notifyDataSetChanged();
        }
        if (mNeedUpdateFilter) {
            if (!CollectionUtils.isEmpty(model.filterList)) {
                mSelectorsViewModel.getFiltersViewModel().loadFilters(model.filterList);
            }
        }
        // Filters are loaded at most once per refresh, so later pages keep the user's filter
        // state.
        mNeedUpdateFilter = false;
    }

    /**
     * Marks the reload as a selector refresh so bindData keeps the scroll position and
     * notifyDataSetChange keeps the selector row in view.
     */
    private void onSelectorRefresh() {
        target.showProgress();
        clearData();
        mIsSelectorRefresh = true;
        loadData(true);
    }

    /**
     * With true, the icon is only ever turned on, when the response's red packet flag is set, the
     * host is CategoryL2Activity and the page is visible. With false, it is set visible or
     * invisible from the flag and host alone.
     */
    public void showFloatIcon(boolean isShow) {
        if (target.getContext() == null) return;
        boolean shouldShow = mShowFloatIcon && (target.getContext() instanceof CategoryL2Activity);
        if (isShow) {
            if (shouldShow && target.isUserVisible()) {
                ((CategoryL2Activity) (target.getContext())).setFloatIconVisibility(View.VISIBLE);
            }
        } else {
            ((CategoryL2Activity) (target.getContext())).setFloatIconVisibility(shouldShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The bottom row appears only once no more pages remain, there is more than one tab, and the
     * arguments did not mark this as the last page.
     */
    private boolean needBottomSpaceView() {
        return !mHasMoreData && mCategoryL2TabSize > 1 && !isLastPage;
    }

    public long getCategoryId() {
        return mCategoryL2Id;
    }
}
