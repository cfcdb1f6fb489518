/*
 * Drives one second-level category goods list in a refreshable recycler view. It reads category
 * ids and display flags from the fragment arguments, then sends paged item requests that carry the
 * current sort, the selected filters and the chosen virtual group. Responses come back through
 * onHttpSuccessResponse, where bindData turns them into adapter rows: a first page rebuilds the
 * banner, group/selector header and goods, and later pages only append goods after the mLastItemId
 * cursor. Sort or filter changes, virtual group taps and pull-to-refresh all reset the cursor and
 * reload. initData must run before any response is bound, because binding notifies the adapter it
 * creates.
 */
package com.netease.yanxuan.module.category.presenter;

import app.home.filter.SelectorSpec;
import app.home.filter.SortOptions;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyRecycleViewAdapter;
import com.netease.talnolor.httptask.category.CategoryGroupListVO;
import com.netease.talnolor.httptask.category.CategoryGroupVO;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL2ItemModel;
import com.netease.talnolor.httptask.goods.AddCartABTVO;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.module.base.presenter.BaseFloatButtonFragmentPresenter;
import com.netease.yanxuan.module.category.activity.CategoryL2Activity;
import com.netease.yanxuan.module.category.activity.NewHomeL2ItemFragment;
import com.netease.yanxuan.module.category.model.CategorySelectorViewModel;
import com.netease.yanxuan.module.category.view.CategoryVirtualGroupPanel;
import com.netease.yanxuan.module.category.viewholder.CategoryBottomSwitchViewHolder;
import com.netease.yanxuan.module.category.viewholder.CategoryL2DescViewHolder;
import com.netease.yanxuan.module.category.viewholder.CategorySelectorViewHolder;
import com.netease.yanxuan.module.category.viewholder.CategorySpaceViewHolder;
import com.netease.yanxuan.module.category.viewholder.NewCategoryGoodViewHolder;
import com.netease.yanxuan.module.category.viewholder.catel2banner.NewCategoryL2BannerViewHolder;
import com.netease.yanxuan.module.category.viewholder.catel2banner.NewCategoryL2BannerViewHolderItem;
import com.netease.talnolor.module.category.viewholder.item.CategoryBottomSpaceViewHolderItem;
import com.netease.talnolor.module.category.viewholder.item.CategorySpaceViewHolderItem;
import com.netease.yanxuan.module.category.viewholder.item.NewCategoryCateL2GoodItem;
import com.netease.yanxuan.module.category.viewholder.new2.NewCategoryBlankViewHolder;
import com.netease.yanxuan.module.category.viewholder.new2.NewCategoryBlankViewItem;
import com.netease.yanxuan.module.category.viewholder.new2.NewCategoryVirtualGroupAndSelectorHolder;
import com.netease.yanxuan.module.category.viewholder.new2.NewCategoryVirtualGroupAndSelectorItem;
import com.netease.yanxuan.module.category.viewholder.virtualgroup.NewCategoryVirtualGroupViewHolder;
import com.netease.yanxuan.module.goods.view.shopingcart.ShoppingCartView;
import com.netease.yanxuan.module.home.recommend.viewholder.DecorationSpaceViewHolder;
import com.netease.yanxuan.module.selector.view.SelectorsViewModel;
import com.netease.talnolor.module.selector.view.FilterUiState;
import com.netease.talnolor.module.selector.view.FilterOption;
import com.netease.talnolor.module.selector.view.FilterSelection;
import com.netease.talnolor.module.selector.view.SelectorItem;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import app.util.ResourceUtil;

import app.httptask.SkuSpecInfoRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;

import app.network.ErrorHandler;

import category4.CategoryListUtil;

import analytics.EventTracker;

import app.category3.CategoryItemsRequest;

import app.category2.CategoryGoodsBuilder;
import app.stats.category.CategoryStatistics;
import common.adapter.ItemModel;
import events.EventNotifier;
import events.ItemClickListener;
import category4.CategoryStats;
import goods.recommend.GoodRecommender;
import app.util3.CollectionUtils;
import kotlin.Unit;

public class NewHomeL2ItemPresenter extends BaseFloatButtonFragmentPresenter<NewHomeL2ItemFragment> implements OnRefreshListener, OnLoadMoreListener, EventNotifier, ItemClickListener, ShoppingCartView.CartActionListener {

    /**
     * Page size sent with every CategoryItemsRequest.
     */
    private static final int DEFAULT_ITEM_PAGE_SIZE = 30;
    /**
     * Static table handed to StickyRecycleViewAdapter in initData to pick a holder class for each
     * view-type id; every presenter instance shares it.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(27, NewCategoryGoodViewHolder.class);
        put(4, CategorySpaceViewHolder.class);
        put(6, CategoryL2DescViewHolder.class);
        put(8, CategoryBottomSwitchViewHolder.class);
        put(18, DecorationSpaceViewHolder.class);
        put(25, CategorySelectorViewHolder.class);
        put(28, NewCategoryL2BannerViewHolder.class);
        put(29, NewCategoryVirtualGroupViewHolder.class);
        put(30, NewCategoryVirtualGroupAndSelectorHolder.class);
        put(31, NewCategoryBlankViewHolder.class);
    }}; // applied for multi layout
    /**
     * Recorded by itemClick together with mClickIndex.
     */
    private boolean mIsLeft;
    /**
     * Copied from model.hasMore on each bound response; onLoadMore only requests another page
     * while it is true, and setRefreshComplete is given it after every load.
     */
    private boolean mHasMoreData;
    private long mL1Id; // 商品所属一级类目id
    private long mCategoryL2Id; // 请求的商品所属二级类目id
    private long mCategoryL2TabSize; // 二级类目个数
    /**
     * Forwarded unchanged to each request; 0 when the argument is absent.
     */
    private long mSource = 0;
    /**
     * Paging cursor: 0 means the next response is a first page that rebuilds all rows, otherwise
     * it is the id of the last goods item shown and the next request continues after it; clearData
     * resets it.
     */
    private long mLastItemId = 0;
    /**
     * Pinned item id from the arguments, null when absent; on a first page it keeps data[0] out of
     * the re-ranking in refreshAllFromUserPersonality.
     */
    private String mTopItemId;
    /**
     * Set true by pull-to-refresh and false by load-more; onHttpErrorResponse uses it to choose
     * the full error view with retry over a plain error message.
     */
    private boolean isShowError = false;
    /**
     * Row list handed to the adapter in initData; bindData clears and appends to this same list
     * before notifying, and onResume treats an empty list as nothing loaded yet.
     */
    private List<ItemModel> mAdapterItems = new ArrayList<>();
    private String mFlagUrl;
    private String mNextPageName;
    private boolean isLastPage;
    private CategoryStatistics mStatistics = new CategoryStatistics();  //统计打点参数类
    /**
     * Read from the arguments (default 0) and forwarded with each request.
     */
    private int selfSupport = 0; //自营类型
    private boolean mShowFloatIcon;
    /**
     * Created in initData and reset after each pull-to-refresh request.
     */
    private CategoryGoodsBuilder mCommodityListWrap;
    private SelectorsViewModel mSelectorsViewModel;
    private StickyRecycleViewAdapter mRecycleViewAdapter;
    /**
     * Taken from the serialized arguments; when non-empty, bindData adds the group/selector header
     * and picks the first group as the default.
     */
    private List<CategoryGroupVO> mCategoryGroupList;  //虚拟类目列表
    /**
     * -1 means no group chosen yet; bindData replaces it with the first group's id (0 if that
     * entry is null), and tag taps or panel choices overwrite it before reloading.
     */
    private long mVirtualCategoryId;
    private String mL1Name; //一级类目名称
    private String mSecondCategoryName; //二级类目名称
    /**
     * True when a sort, filter or group change started the reload: bindData then keeps the scroll
     * position, and notifyDataSetChange also notifies sticky observers.
     */
    private boolean mIsSelectorRefresh = false;// 只刷新 筛选组件之下的数据
    /**
     * Adapter index of the group/selector header row, or -1 when the current first page has none;
     * passed to showVirtualGroupPanel.
     */
    private int mListSelectorPosition = -1;
    private boolean mIsItemsEmpty; //列表是否为空
    /**
     * Index of the first goods row, e.g. 3 when a spacer, a banner and the header come before it.
     */
    private int mItemListStartIndex = -1; //列表数据开始的位置
    /**
     * Overwritten with model.itemIdsStr on every successful response and emptied by
     * loadData(true).
     */
    private String mItemIdsStr = "";//每页的商品id，翻页使用，以后的页都带上上一页的商品ids
    /**
     * Keeps the last non-zero sort type, so a change whose current sort type is 0 reports the
     * previous type again.
     */
    private int mLastFilterType = 0; // 上一次请求的类型
    /**
     * One-shot flag: notifyDataSetChange loads the response's filter list only while it is set,
     * then clears it.
     */
    private boolean mNeedUpdateFilter; // 是否更新筛选信息
    /**
     * Read from the arguments in getParams (default false) and consulted by initSelectorsViewModel
     * to choose the sort option list.
     */
    private boolean mShowFilterTab; //是否展示筛选器

    /**
     * -1 marks no virtual group chosen; the selectors view model is built here so loadData can
     * read the sort and filters.
     */
    public NewHomeL2ItemPresenter(NewHomeL2ItemFragment target) {
        super(target);
        mVirtualCategoryId = -1;
        initSelectorsViewModel();
    }

    /**
     * Appends the footer row carrying the next page's name, only when needBottomSpaceView holds.
     */
    private void addBottomSpaceView() {
        if (needBottomSpaceView()) {
            mAdapterItems.add(new CategoryBottomSpaceViewHolderItem(mNextPageName));
        }
    }

    /**
     * Binds one response. A first page (cursor 0) rebuilds the header rows and may stop at the
     * empty view; every other case appends the goods, advances the cursor and notifies the
     * adapter.
     */
    private void bindData(CategoryL2ItemModel model) {
        mShowFloatIcon = model.redPacketFlag;
        // With true, showFloatIcon can only show the icon, never hide it.
        showFloatIcon(true);
        if (model.category != null) {
            model.category.frontNameIcon = mFlagUrl;
            mSecondCategoryName = model.category.name;
        }

        mHasMoreData = model.hasMore;
        mListSelectorPosition = -1;

        // Computed before the first-page branch because both the empty view check and the blank
        // row below depend on it.
        mIsItemsEmpty = CollectionUtils.isEmpty(model.itemList);

        if (mLastItemId == 0) {
            if (!mIsSelectorRefresh) {
                // A selector refresh keeps the list where the user is, so only full reloads
                // restore the saved scroll position.
                target.restoreScrollPosition();
            }
            mAdapterItems.clear();
            if (!CollectionUtils.isEmpty(model.bannerList)) {
                mAdapterItems.add(new CategorySpaceViewHolderItem());
                mAdapterItems.add(new NewCategoryL2BannerViewHolderItem(model));
            }
            if (!CollectionUtils.isEmpty(mCategoryGroupList) || model.showFilter) { // 添加虚拟分类或者筛选组件数据
                mAdapterItems.add(new NewCategoryVirtualGroupAndSelectorItem(
                        new CategorySelectorViewModel(R.color.white, mSelectorsViewModel, model, mCategoryGroupList)));
                if (!CollectionUtils.isEmpty(mCategoryGroupList) && mVirtualCategoryId < 0) {
                    // Only the first binding picks a default group; later bindings keep the user's
                    // choice because the id is then no longer negative.
                    mVirtualCategoryId = mCategoryGroupList.get(0) == null ? 0 : mCategoryGroupList.get(0).id;
                }
                // The header is the last row added so far.
                mListSelectorPosition = mAdapterItems.size() - 1;
            }
            mItemListStartIndex = mAdapterItems.size();

            //首页不存在虚拟分组的情况
            boolean isItemsEmpty = mIsItemsEmpty && !mRequestHasFilter;
            // Example: first page, no goods, no filter selected, empty group list, so the group id
            // stays -1 and the empty view shows; with a group chosen whose id is neither 0 nor -1,
            // control falls through and a blank row is added instead.
            if (isItemsEmpty && (mVirtualCategoryId == 0 || mVirtualCategoryId == -1)) { //列表为空展示无货界面
                target.setEmptyViewVisible(true);
                notifyDataSetChange(model);
                return;
            }
        }
        target.setEmptyViewVisible(false);
        List<CategoryItemVO> list = model.itemList;

        for (CategoryItemVO item : list) {
            item.localL1Id = mL1Id;
            item.localL1Label = mL1Name;
            // Items that come without a category take the requested second-level category id.
            if (item.categoryId == 0) {
                item.categoryId = mCategoryL2Id;
            }
            mAdapterItems.add(new NewCategoryCateL2GoodItem(item));
        }

        if (!mIsItemsEmpty) {
            // The next loadData(false) sends this id as the cursor, so the following page starts
            // after the last shown item.
            mLastItemId = list.get(list.size() - 1).id;
        } else {
            // An empty page that passed the check above, such as a filtered result, still gets a
            // blank row under the header.
            mAdapterItems.add(new NewCategoryBlankViewItem());
        }
        // Stored on the model so initVirtualGroupPanel can mark the active group.
        model.localVirtualGroupId = mVirtualCategoryId;
        notifyDataSetChange(model);

    }

    /**
     * Set in loadData from the filters actually sent; with filters applied, an empty first page
     * shows a blank row instead of the empty view.
     */
    private boolean mRequestHasFilter; //当前请求是否有筛选

    /**
     * Resets the cursor so the next response rebuilds from the first page, and forgets the
     * recorded click.
     */
    private void clearData() {
        mLastItemId = 0;
        mClickIndex = -1;
    }

    /**
     * Returns a new list of the items from clickIndex to the end, e.g. size 5 and index 3 give
     * items 3 and 4; an index outside 0..size-1 gives an empty list.
     */
    private List<CategoryItemVO> getClickAfterItem(List<CategoryItemVO> items, int clickIndex) {
        List<CategoryItemVO> targetItems = new ArrayList<>();
        int size = items.size();
        if (clickIndex < 0 || clickIndex >= size) {
            return targetItems;
        }

        ListIterator<CategoryItemVO> iterator = items.listIterator(clickIndex);
        while (iterator.hasNext()) {
            targetItems.add(iterator.next());
        }
        return targetItems;
    }

    /**
     * Builds a selectors view model with three sort options, or four when mShowFilterTab adds
     * DEFAULT_TYPE, defaulting to SortOptions.DEFAULT, and attaches the reload, statistics and
     * exposure callbacks. Runs from the constructor and from onRefresh, so each pull-to-refresh
     * replaces the object.
     */
    private void initSelectorsViewModel() {
        // 当前三个排序类似和数据
        if (!mShowFilterTab) {
            mSelectorsViewModel = new SelectorsViewModel(
                    CollectionsKt.listOf(new SelectorSpec.SelectorOption[]{SortOptions.SOLD_COUNT_10, SortOptions.PRICE, SortOptions.NEW}),
                    null,
                    SortOptions.DEFAULT,
                    false,
                    true);
        } else {
            mSelectorsViewModel = new SelectorsViewModel(
                    CollectionsKt.listOf(new SelectorSpec[]{SortOptions.SOLD_COUNT_10, SortOptions.PRICE, SortOptions.NEW, SortOptions.DEFAULT_TYPE}),
                    null,
                    SortOptions.DEFAULT,
                    false,
                    true);
        }

        mSelectorsViewModel.addObserver(new SelectorsViewModel.ChangeObserver() {
            @Override
            public void onChanged() {   //外部需要关心 刷新列表
                // The reload is requested before the click is reported.
                onSelectorRefresh();   // 筛选条件发生变化请求网络

                int filterType = mLastFilterType;
                if (mSelectorsViewModel.getCurrentSort() != null) {
                    int type = mSelectorsViewModel.getCurrentSort().type;
                    // Example: the previous sort type was 1; a change whose current sort type is 0
                    // keeps 1 and reports 2 again.
                    filterType = type == 0 ? filterType : type;
                    mLastFilterType = filterType;
                }

                // 按排序类型上报筛选点击
                switch (filterType) {
                    // Sort types 10, 1 and 4 report codes 1, 2 and 3; any other type reports
                    // nothing.
                    case 10:
                        clickCatelistScreen(1);
                        break;
                    case 1:
                        clickCatelistScreen(2);
                        break;
                    case 4:
                        clickCatelistScreen(3);
                        break;
                }
            }
        });
        // Forwards each filter UI event to the statistics helper with the category id, the
        // filter's vo and its index; option events also pass the option's name.
        mSelectorsViewModel.addListener(uiState -> {
            if (uiState instanceof FilterUiState.SelectionChanged) {
                FilterSelection filterSelection = ((FilterUiState.SelectionChanged) uiState).getViewModel();
                mStatistics.clickFilter(mCategoryL2Id, filterSelection.getFilter().getVo(), filterSelection.getIndex());
            } else if (uiState instanceof FilterUiState.SelectionCleared) {
                FilterSelection filterSelection = ((FilterUiState.SelectionCleared) uiState).getViewModel();
                mStatistics.clickFilterConfirm(mCategoryL2Id, filterSelection.getFilter().getVo(), filterSelection.getIndex());
            } else if (uiState instanceof FilterUiState.FilterApplied) {
                FilterSelection filterSelection = ((FilterUiState.FilterApplied) uiState).getViewModel();
                mStatistics.clickFilterReset(mCategoryL2Id, filterSelection.getFilter().getVo(), filterSelection.getIndex());
            } else if (uiState instanceof FilterUiState.OptionChanged) {
                FilterOption filterOption = ((FilterUiState.OptionChanged) uiState).getViewModel();
                mStatistics.clickFilterItem(mCategoryL2Id, filterOption.getFilter().getVo(), filterOption.getIndex(), ((SelectorItem) filterOption.getOption().getItem()).getName());
            } else if (uiState instanceof FilterUiState.OptionCleared) {
                FilterOption filterOption = ((FilterUiState.OptionCleared) uiState).getViewModel();

                mStatistics.showFilterItem(mCategoryL2Id, filterOption.getFilter().getVo(), filterOption.getIndex(), ((SelectorItem) filterOption.getOption().getItem()).getName());
            }
        });
        // Exposures are only recorded while the page is visible. The Kotlin callback must return
        // Unit, hence Unit.INSTANCE.
        mSelectorsViewModel.getFiltersViewModel().addExposedAttrObserver(state -> {
            if (target.isUserVisible()) {
                // Each exposed option is reported first, then each exposed filter.
                for (FilterOption optionss : state.getFilterOptions()) {
                    mStatistics.showFilterItem(mCategoryL2Id, optionss.getFilter().getVo(), optionss.getIndex(), ((SelectorItem) optionss.getOption().getItem()).getName());
                }
                for (FilterSelection filterSelection : state.getFilters()) {
                    mStatistics.showFilter(mCategoryL2Id, filterSelection.getFilter().getVo(), filterSelection.getIndex());
                }
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Ends the refresh state, notifies sticky observers when a selector refresh has a header row
     * and a sticky header is shown, then does a full notify in every case, and loads the filter
     * list once when flagged and the response has filters.
     */
    private void notifyDataSetChange(CategoryL2ItemModel model) {
        target.setRefreshComplete(mHasMoreData);
        if (mIsSelectorRefresh && mListSelectorPosition > -1) {
            if (target.hasStickyHeader()) {
                mRecycleViewAdapter.notifyStickyObservers();
            }
        } else {
            mRecycleViewAdapter.notifyDataSetChanged();
        }

        mRecycleViewAdapter.notifyDataSetChanged();
        if (mNeedUpdateFilter && !CollectionUtils.isEmpty(model.filterList)) {
            mSelectorsViewModel.getFiltersViewModel().loadFilters(model.filterList);
        }
        mNeedUpdateFilter = false;
    }

    /**
     * clearData runs before loadData so the request carries cursor 0 and the response rebuilds the
     * rows under the header.
     */
    private void onSelectorRefresh() {
        target.showLoading();
        clearData();
        mIsSelectorRefresh = true;
        loadData(true);
    }

    /**
     * Re-ranks items only under sort type 0 while the page is visible, reporting the recommender
     * cache size first; otherwise it returns data unchanged. Example: [A, B, C] on a first page
     * with a pinned item gives [A] followed by the ranked [B, C].
     */
    private List<CategoryItemVO> refreshAllFromUserPersonality(List<CategoryItemVO> data) {
        if (mSelectorsViewModel != null && mSelectorsViewModel.getCurrentSort() != null &&
                mSelectorsViewModel.getCurrentSort().type == 0 && target.isUserVisible()) {
            // 只展示默认排序才有效
            CategoryStats.reportVectorCount(GoodRecommender.cacheSize());
            if (!CollectionUtils.isEmpty(data) && target.isUserVisible()) {
                List<CategoryItemVO> result = new ArrayList<>();
                if (mLastItemId == 0 && mTopItemId != null) {
                    // 首次请求且带置顶商品时，第一个商品不参与重排
                    result.add(data.get(0));
                    // subList is a view over the caller's list, not a copy.
                    data = data.subList(1, data.size());
                }
                result.addAll(CategoryListUtil.sortByRankRemote(target.getActivity(), data));
                return result;
            }
        }
        return data;
    }

    /**
     * Non-empty lists go through CategoryListUtil.sortByRank; null or empty input comes back
     * unchanged.
     */
    private List<CategoryItemVO> refreshPartFromLastItem(List<CategoryItemVO> data) {
        if (!CollectionUtils.isEmpty(data)) {
            return CategoryListUtil.sortByRank(target.getActivity(), data);
        }
        return data;
    }

    /**
     * Removes the elements from clickIndex to the end in place, e.g. size 5 and index 2 keep
     * elements 0 and 1; an index equal to the size removes nothing. clickIndex must not be
     * negative, because listIterator throws IndexOutOfBoundsException for it.
     */
    private void removeClickAfterItem(List list, int clickIndex) {
        if (!CollectionUtils.isEmpty(list) && clickIndex <= list.size()) {
            ListIterator iterator = list.listIterator(clickIndex);
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    /**
     * Only the item and sku ids are tracked; activity id, config and type are not sent.
     */
    @Override
    public void clickAddToCart(long itemId, long skuId, @Nullable String activityId, @Nullable AddCartABTVO activityConf, int type) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("itemId", itemId);
        paramsMap.put("skuId", skuId);
        EventTracker.getInstance().trackAsyncWithParams("click_catelist_details_tocart", "catelist", paramsMap);
    }

    /**
     * Tracks the item and sku ids the same way as clickAddToCart, under the buy-now event.
     */
    @Override
    public void clickBuyNow(long itemId, long skuId, @Nullable String activityId, @Nullable Integer proFlowNum, @Nullable AddCartABTVO activityConf) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("itemId", itemId);
        paramsMap.put("skuId", skuId);
        EventTracker.getInstance().trackAsyncWithParams("click_catelist_details_tobuy", "catelist", paramsMap);
    }

    @Override
    public void clickSoldOut(long itemId, long skuId) {

    }

    @Override
    public void addToCartSucceed(long itemId, long skuId, @Nullable String activityId, @Nullable AddCartABTVO activityConf, int type) {

    }

    @Override
    public void buyNowSucceed(long itemId, long skuId, @Nullable String activityIdString) {

    }


    /**
     * 获取商品参数
     */
    private void getParams() {
        // Without arguments every field keeps its current value, e.g. mL1Id stays 0 rather than
        // -1.
        Bundle bundle = target.getArguments();
        if (null == bundle) {
            return;
        }

        // Missing category ids and tab size default to -1.
        mL1Id = bundle.getLong("supercategoryid", -1);
        mCategoryL2Id = bundle.getLong("categoryid", -1);
        mCategoryL2TabSize = bundle.getLong("category_tab_size_android", -1);
        mSource = bundle.getLong("source", 0);
        // Absent means no pinned item, so no item is held out of the re-ranking.
        mTopItemId = bundle.getString("topItemId", null);

        mFlagUrl = bundle.getString("key_flag_url", "");
        mNextPageName = bundle.getString("key_next_page_name", "");
        isLastPage = bundle.getBoolean("key_is_last_page", false);
        mStatistics.setSource(bundle.getString("key_from_page", ""));
        selfSupport = bundle.getInt("KEY_CATEGORY_SELF", 0);
        mL1Name = bundle.getString("ConstantsRT.SUPERCATEGORY_ROUTER_PARAM_KEY_CATEGORY_L1_NAME", "");
        // Absent groups leave mCategoryGroupList null, so bindData adds the header only when the
        // response sets showFilter.
        CategoryGroupListVO groupVO = (CategoryGroupListVO) bundle.getSerializable("key_virtual_groups");
        if (groupVO != null) {
            mCategoryGroupList = groupVO.categoryGroupList;
        }
        mShowFilterTab = bundle.getBoolean("key_show_filter_tab");
    }

    /**
     * Wires the load-more and scroll listeners, creates the adapter once and reuses it if the view
     * is rebuilt, registers this presenter for row events and clicks, then reads the fragment
     * arguments.
     */
    public void initData(HTRefreshRecyclerView refreshView) {
        refreshView.setOnLoadMoreListener(this);
        refreshView.addOnScrollListener(this);
        if (mRecycleViewAdapter == null) {
            mRecycleViewAdapter = new StickyRecycleViewAdapter(target.getActivity(), sViewHolders, mAdapterItems);
        }
        refreshView.setAdapter(mRecycleViewAdapter);
        mRecycleViewAdapter.setEventListener(this);
        mRecycleViewAdapter.setItemClickListener(this);
        mCommodityListWrap = new CategoryGoodsBuilder();
        getParams();
    }

    private int mClickIndex = -1; // 记录点击位置

    /**
     * Only records the position and side for later use; no request is made here.
     */
    @Override
    public void itemClick(int index, boolean isLeft) {
        mClickIndex = index;
        mIsLeft = isLeft;
    }

    /**
     * A refresh empties the page id string. The request carries the cursor, page size 30, ids,
     * pinned item, sort, selected filters, id string, group and self-support type, and its
     * callbacks return to this presenter through query(this).
     */
    public void loadData(boolean refreshOperation) {
        if (refreshOperation) {
            mItemIdsStr = ""; // 重刷数据会把itemid清空
        }
        // Recorded at request time so bindData judges an empty result against the filters actually
        // sent.
        mRequestHasFilter = !CollectionUtils.isEmpty(mSelectorsViewModel.getFiltersViewModel().getSelectedParams());
        putRequest(new CategoryItemsRequest(mCategoryL2Id, mLastItemId, DEFAULT_ITEM_PAGE_SIZE, mL1Id, mSource,
                mTopItemId, mSelectorsViewModel.getCurrentSort(), mSelectorsViewModel.getFiltersViewModel().getSelectedParams(),
                mItemIdsStr, mVirtualCategoryId, selfSupport).query(this));
    }

    public long getCategoryId() {
        return mCategoryL2Id;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onPageStatistics() {
        // Reports the page view with the second- and first-level category ids.
        mStatistics.viewCategory(mCategoryL2Id, mL1Id);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Re-enables load-more on the refresh view when a previous response said more pages exist.
        if (mHasMoreData) {
            target.setRefreshComplete(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches on the type of args[0]: a CategoryItemVO opens the spec panel after fetching
     * goods details, a CategoryGroupVO switches group and reloads, and any other ItemModel opens
     * the group panel. Returns true in every case, even with no arguments.
     */
    @Override
    public boolean onEventNotify(String type, View view, int position, Object... args) {
        if (args != null && args.length >= 1 && args[0] instanceof CategoryItemVO) {
            CategoryItemVO item = (CategoryItemVO) args[0];
            // 唤起sku弹窗
            LoadingDialogHelper.show(AppContext.getContext(), true);
            new SkuSpecInfoRequest(
                    item.id, -1, -1L, "")
                    .query(new com.netease.hearttouch.hthttp.HttpCallback() {
                        @Override
                        public void onHttpSuccessResponse(int rspCode, String requestName, Object rspObject) {
                            // This local shadows the outer item; it is the fetched goods detail.
                            GoodsDetailModel item = (GoodsDetailModel) rspObject;
                            target.showSpecPanel(item);
                            LoadingDialogHelper.dismiss(AppContext.getContext());
                        }

                        @Override
                        public void onHttpErrorResponse(int rspCode, String requestName, int errorCode, String errorMsg) {
                            LoadingDialogHelper.dismiss(AppContext.getContext());
                        }
                    });
            return true;
        }

        if (args != null && args.length >= 1 && args[0] instanceof CategoryGroupVO) {  // 点击虚拟分组tag的回调
            CategoryGroupVO groupVO = (CategoryGroupVO) args[0];
            // Set before onSelectorRefresh so the request carries the new group; clearing filters
            // and raising mNeedUpdateFilter makes the response supply the new group's filter list.
            mVirtualCategoryId = groupVO.id;
            //点击tab要清空分类条件
            mSelectorsViewModel.getFiltersViewModel().clearSelected();
            mSelectorsViewModel.getFiltersViewModel().resetFilters();
            mNeedUpdateFilter = true;
            onSelectorRefresh();
            clickCatelistCategroup(groupVO.id, groupVO.name);
            return true;
        }

        if (args != null && args.length >= 1 && args[0] instanceof ItemModel) {
            // Checked last, so arguments matching the two branches above never reach it.
            target.showVirtualGroupPanel(mListSelectorPosition); //全部分类点击
            return true;
        }
        return true;
    }

    /**
     * Tracks a virtual group tap with the group's id and name.
     */
    public static void clickCatelistCategroup(long id, String name) {  // 点击商品分类筛选
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("categoryId", id);
        paramsMap.put("name", name);
        EventTracker.getInstance().trackAsyncWithParams("click_catelist_categroup", "catelist", paramsMap);
    }

    /**
     * Unlike the other events here, sent through trackWithParams rather than the async variant.
     */
    public static void clickCatelistScreen(long type) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", type);
        EventTracker.getInstance().trackWithParams("click_catelist_screen", "catelist", paramsMap);
    }

    @Override
    public void onHttpErrorResponse(int rspCode, String requestName, final int errorCode, final String errorMsg) {
        // Only item requests get error handling, but the loading indicator is hidden and the
        // refresh state ended for any failing request.
        target.hideLoading();

        if (TextUtils.equals(requestName, CategoryItemsRequest.class.getName())) {
            if (isShowError) {
                // The error view counts as covering an empty page when the adapter has no rows;
                // its bottom offset is the tab height plus twice the error margin. Retry calls
                // loadData(true), which empties mItemIdsStr and keeps the cursor as it is.
                ErrorHandler.showErrorView(target, errorCode, errorMsg, mRecycleViewAdapter.getItemCount() == 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.showLoading();
                        loadData(true);
                    }
                }, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.mfa_tab_height) + ResourceUtil.getDimensionPixelSize2(R.dimen.category_error_view_margin_bottom) * 2);
            } else {
                ErrorHandler.showError(target, errorCode, errorMsg, false, null);
            }
        }
        target.setRefreshComplete(mHasMoreData);
    }

    @Override
    public void onHttpSuccessResponse(int rspCode, String requestName, Object rspObject) {
        // Error and loading views are cleared for any successful request; only item responses are
        // bound.
        target.showErrorView(false);
        target.hideLoading();
        if (TextUtils.equals(requestName, CategoryItemsRequest.class.getName())) {
            if (rspObject instanceof CategoryL2ItemModel) {
                CategoryL2ItemModel model = (CategoryL2ItemModel) rspObject;
                // Saved before bindData so the next page request sends the ids from this response.
                mItemIdsStr = model.itemIdsStr;
                bindData(model);
                mL2Model = model;
            }
        }
    }

    /**
     * Latest bound item response, null until the first success; initVirtualGroupPanel reads its
     * localVirtualGroupId, so it needs a bound response.
     */
    private CategoryL2ItemModel mL2Model;

    /**
     * Example: hasMore false, tab size 3, not the last tab gives true; a missing tab size (-1)
     * always gives false.
     */
    private boolean needBottomSpaceView() {
        return !mHasMoreData && mCategoryL2TabSize > 1 && !isLastPage;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Rebuilds the selectors view model, resets the cursor and click, enables the full error
        // view, assumes more pages, zeroes scrollY, asks for a filter reload and marks a full
        // rebuild before requesting; the goods builder is reset afterwards.
        initSelectorsViewModel();
        clearData();
        isShowError = true;
        mHasMoreData = true;
        scrollY = 0;
        mNeedUpdateFilter = true;
        mIsSelectorRefresh = false;
        loadData(true);
        mCommodityListWrap.reset();
    }


    @Override
    public void onLoadMore() {
        isShowError = false;
        // Without more pages only the load-more state is ended and no request is made.
        if (mHasMoreData) {
            loadData(false);
        } else {
            target.setRefreshComplete(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty row list means nothing has been bound yet, so the first load starts here.
        if (mAdapterItems.isEmpty()) {
            target.showLoading();
            onRefresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends any pending refresh or load-more state when the page stops.
        target.setRefreshComplete(mHasMoreData);
    }

    /**
     * With checkVisibility true the icon can only be shown, and only when the response flag is
     * set, the host is CategoryL2Activity and the page is visible. With false the icon gets the
     * computed visibility directly and the context is cast to CategoryL2Activity, so the host must
     * be one.
     */
    public void showFloatIcon(boolean checkVisibility) {
        if (target.getContext() == null) {
            return;
        }

        int visibility = mShowFloatIcon && target.getContext() instanceof CategoryL2Activity ? View.VISIBLE : View.INVISIBLE;
        if (checkVisibility) {
            if (visibility == View.VISIBLE && target.isUserVisible()) {
                ((CategoryL2Activity) target.getContext()).setFloatIconVisibility(View.VISIBLE);
            }
        } else {
            ((CategoryL2Activity) target.getContext()).setFloatIconVisibility(visibility);
        }
    }

    /**
     * Fills the panel with the groups and the group of the last bound response. A choice sets the
     * group, asks for a filter reload, starts a selector refresh and hides the panel.
     */
    public void initVirtualGroupPanel(final CategoryVirtualGroupPanel view) {

        //直接用二级页的
        view.setGroups(mCategoryGroupList, mL2Model.localVirtualGroupId, item -> {
            mVirtualCategoryId = item.id;
            mNeedUpdateFilter = true;
            onSelectorRefresh();
            view.setVisibility(View.GONE);
            return null;
        });

    }

}
