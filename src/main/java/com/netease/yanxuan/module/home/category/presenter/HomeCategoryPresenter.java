/*
 * Drives a category tab's paged goods list: it requests pages from CategoryItemsV2Request, turns
 * each response into adapter items for a sticky-header RecyclerView, and reports clicks and banner
 * views to TrackEvents. onRefresh, onSelectorRefresh and onLoadMore set the reset, selector and
 * paging flags and call loadData, and onHttpSuccessResponse then clears or appends to
 * mTAdapterItems through bindData. Unfiltered pages are grouped under second-level category
 * headers and filtered pages are appended flat. The selector bar's adapter index, the last item id
 * and the last category carry paging state from one response to the next request. A selector click
 * may first scroll the bar into place and finish its refresh in onScrollStateChanged.
 */
package com.netease.yanxuan.module.home.category.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.category.SelectorHelper;
import app.category.SelectorPanel;

import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyRecycleViewAdapter;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.category.CategoryBannerVO;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.talnolor.httptask.home.category.CategoryItemV2Model;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.module.category.model.CategoryGoodsModel;
import com.netease.yanxuan.module.category.viewholder.CategorySpaceViewHolder;
import com.netease.talnolor.module.category.viewholder.item.CategoryGoodsViewHolderItem;
import com.netease.talnolor.module.category.viewholder.item.CategorySpaceViewHolderItem;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.home.category.activity.HomeCategoryFragment;
import com.netease.yanxuan.module.home.category.viewholder.BannerViewHolder;
import com.netease.yanxuan.module.home.category.viewholder.HeaderViewHolder;
import com.netease.yanxuan.module.home.category.viewholder.ListFlowEntHolder;
import com.netease.yanxuan.module.home.category.viewholder.item.BannerViewHolderItem;
import com.netease.yanxuan.module.home.category.viewholder.item.HeaderViewHolderItem;
import com.netease.yanxuan.module.home.category.viewholder.item.ListFlowEntHolderItem;
import com.netease.yanxuan.module.home.recommend.model.SelectorViewModel;
import com.netease.yanxuan.module.home.recommend.viewholder.DecorationSpaceViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.GoodsListSelectorViewHolder;
import com.netease.talnolor.module.home.recommend.viewholder.item.DecorationSpaceViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.GoodsListSelectorViewHolderItem;
import com.netease.yanxuan.module.selectorview.holder.FilterEmptyViewHolder;
import com.netease.yanxuan.module.selectorview.presenter.FilterFBFragmentPresenter;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import common.adapter.ItemModel;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import events.EventNotifier;

import app.filter.FilterParams;
import app.filter2.IntegerViewItem;
import app.network.ErrorHandler;
import app.category2.CategoryGoodsBuilder;
import app.request.search.FilterQueryRequest;
import app.selector.filter.CombineFilterPopWindow;
import app.util3.CollectionUtils;
import app.track.ClickHookAspect;
import app.track.TrackEvents;

import category.CategoryItemsV2Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeCategoryPresenter extends FilterFBFragmentPresenter<HomeCategoryFragment> implements OnRefreshListener, OnLoadMoreListener, EventNotifier, SelectorPanel.SelectorCallback {
    /**
     * Page size sent when the selector is in its default state; loadData uses
     * ITEM_SIZE_PER_GET_FILTERED otherwise.
     */
    private static final int ITEM_SIZE_PER_GET = 11;
    private static final int ITEM_SIZE_PER_GET_FILTERED = 10;
    /**
     * Last item id that marks "first page": bindData uses it to tell a first page from a later
     * one, and clearData and onRefresh reset to it.
     */
    private static final int DEFAULT_LAST_ITEM_ID = 0;
    // 筛选栏之后至少有这么多条目时才先自动滚动再刷新
    private static final int MIN_ITEM_COUNT = 5;
    // 所有 item
    private List<ItemModel> mTAdapterItems = new ArrayList<>();
    /**
     * Created in initRecyclerViewAdapter, so that method must run before any response is bound or
     * notified.
     */
    private StickyRecycleViewAdapter mRecycleViewAdapter;
    // 商品一级分类Id
    private long mCategoryTabId = -1;
    // 商品默认列表
    private CategoryGoodsBuilder mUnFilterListWrap;
    private String mCategoryName = "";
    /**
     * Id of the last goods item already shown, sent as the paging cursor by onLoadMore.
     */
    private long mLastItemId = DEFAULT_LAST_ITEM_ID;
    /**
     * Second-level category of the last group shown; it supplies the load-more category id and
     * stops a header repeating when the next page continues the same category.
     */
    private CategoryL2VO mLastCategoryL2 = null;
    // 是否需要清空已有数据
    private boolean mNeedReset = false;
    // 是否还有更多可加载
    private boolean mHasMoreData = true;
    // 筛选位置
    private int mListSelectorPosition = -1;
    // 是否是筛选触发刷新
    private boolean mIsSelectorRefresh = false;
    // 滚动结束后待执行的筛选类型
    private int mAutoScrollRestoredStatus = -1;
    // 分类下商品列表
    private HashMap<String, List<Long>> mGoodsMap = new HashMap<>();
    // 没有二级导航的情况下，使用默认的字段“category”作为二级map的key
    private final String mDefaultCategoryName = "category";
    /**
     * Banner indices already reported as shown, so each banner is counted once until a reset
     * clears the set.
     */
    private Set<Integer> mBannerFlags = new HashSet<>();
    /**
     * Holds the sort and filter selection; isDefaultState() decides both the page size and whether
     * a page is bound grouped or flat.
     */
    private SelectorPanel mSelectorModel = new SelectorPanel(SelectorHelper.getFilterOptions());
    /**
     * Set only by onRefresh, so filter options are rebuilt from a full refresh response but kept
     * when the user changes the selection.
     */
    private boolean mNeedUpdateFilter;

    private final static int BLANK_VIEW_HEIGHT;

    static {
        // Height of the placeholder shown for an empty first page: screen height minus the status
        // bar, action bar, selector bar, home tab and main tab heights, so it fills the visible
        // list area below the selector.
        BLANK_VIEW_HEIGHT = ScreenUtils2.getScreenHeight() - ScreenUtils2.getStatusBarHeight() - ResourceUtil.getDimensionPixelSize2(R.dimen.action_bar_height)
                - ResourceUtil.getDimensionPixelSize2(R.dimen.sa_search_result_selector_height)
                - ResourceUtil.getDimensionPixelSize2(R.dimen.home_tab_height)
                - ResourceUtil.getDimensionPixelSize2(R.dimen.activity_main_tab_height);
    }

    public HomeCategoryPresenter(HomeCategoryFragment fragment) {
        super(fragment);
        mUnFilterListWrap = new CategoryGoodsBuilder();
    }

    /**
     * Must be called before data arrives; it wires the adapter and this presenter as event and
     * scroll listener, and attaches the selector panel to contentView with this as both selector
     * and filter callback.
     */
    public void initRecyclerViewAdapter(HTRefreshRecyclerView rv, ViewGroup contentView) {
        mRecycleViewAdapter = new StickyRecycleViewAdapter(target.getActivity(), sViewHolders, mTAdapterItems);
        mRecycleViewAdapter.setEventListener(this);
        rv.setAdapter(mRecycleViewAdapter);
        rv.addOnScrollListener(this);
        mRecycleViewAdapter.setEventListener(this);

        mSelectorModel.attach(target.getActivity(), contentView);
        mSelectorModel.setSelectorListener(this);
        mSelectorModel.setFilterCallback(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mHasMoreData starts true, so the refresh view initially allows loading more.
        if (mHasMoreData) {
            target.setRefreshCompleted(true);
        }
    }

    /**
     * Entry point for every successful page: it updates the paging flag, builds the fixed header
     * items on the first page, adds a placeholder for an empty first page, and then dispatches to
     * the grouped or flat binder by selector state.
     */
    private void bindData(CategoryItemV2Model data) {
        if (data == null) {
            return;
        }
        mHasMoreData = data.hasMore;
        target.setRefreshCompleted(mHasMoreData);

        // A default-state first page with no goods adds nothing at all, not even the banner or
        // selector.
        if (mTAdapterItems.size() == 0 && mSelectorModel.isDefaultState() && mLastItemId == DEFAULT_LAST_ITEM_ID &&
                CollectionUtils.isEmpty(data.itemList)) {
            return;
        }

        // The list is empty only on the first page after a reset, so banner, entrance row, spacer
        // and selector are added once, in that order.
        if (mTAdapterItems.size() == 0) {
            if (!CollectionUtils.isEmpty(data.bannerPic)) {
                mTAdapterItems.add(new BannerViewHolderItem(data.bannerPic));
            }
            List<CategoryL2VO> categoryList = data.subCategoryList;
            // The entrance row needs at least four sub-categories; with three or fewer it is left
            // out.
            if (categoryList != null && categoryList.size() >= 4) {
                mTAdapterItems.add(new ListFlowEntHolderItem(data.subCategoryList, data.subCategoryType));
            }
            mTAdapterItems.add(new DecorationSpaceViewHolderItem());
            mTAdapterItems.add(new GoodsListSelectorViewHolderItem(new SelectorViewModel(R.color.white, mSelectorModel)));
            // Remembers the selector's adapter index; scrolling, spacing decisions and the
            // auto-scroll threshold all measure from it.
            mListSelectorPosition = mTAdapterItems.size() - 1;
        }
        // 添加空白view
        if (mLastItemId == DEFAULT_LAST_ITEM_ID && CollectionUtils.isEmpty(data.itemList)) {
            // View type 38 maps to FilterEmptyViewHolder in sViewHolders; it is added when the
            // first page has no goods, for example a filter with no matches.
            mTAdapterItems.add(new IntegerViewItem(38, BLANK_VIEW_HEIGHT));
        }

        if (mSelectorModel.isDefaultState()) {
            bindUnFilterData(data);
        } else {
            bindFilterData(data);
        }
    }

    /**
     * Appends a filtered page as a flat list: the ids go under the default key for click ranking,
     * and CategoryGoodsBuilder adds the rows and returns the new paging cursor.
     */
    private void bindFilterData(CategoryItemV2Model data) {
        if (CollectionUtils.isEmpty(data.itemList)) {
            return;
        }

        // True only when nothing follows the selector yet, so the gap is added once, before the
        // first filtered goods.
        if (mListSelectorPosition == mTAdapterItems.size() - 1) {
            //添加筛选和商品之间的间隔
            mTAdapterItems.add(new CategorySpaceViewHolderItem());
        }
        List<Long> goodsList = mGoodsMap.get(mDefaultCategoryName);
        if (goodsList == null) {
            goodsList = new ArrayList<>();
            mGoodsMap.put(mDefaultCategoryName, goodsList);
        }
        for (CategoryItemVO categoryItem : data.itemList) {
            goodsList.add(categoryItem.id);
        }
        mLastItemId = mUnFilterListWrap.appendCategoryItemsSimple(mTAdapterItems, data.itemList, mHasMoreData, mLastItemId, null);
    }

    /**
     * Groups one unfiltered page by second-level category and emits a header plus two-column rows
     * per group. Example: categories [A, B], items a1 a2 b1 b2 b3, more pages, b3 not last: b3 is
     * dropped, the cursor becomes b2's id, and rows are header A, (a1,a2), header B, (b1,b2).
     */
    private void bindUnFilterData(CategoryItemV2Model data) {
        if (data == null) {
            return;
        }
        // Both lists must be non-empty, otherwise the page adds no goods and the cursor does not
        // move.
        if (CollectionUtils.isEmpty(data.categoryList) || CollectionUtils.isEmpty(data.itemList)) {
            return;
        }
        ArrayList<ArrayList<CategoryItemVO>> goodsListGroupByCategoryList = new ArrayList<>();
        // After the loop this refers to the id list of the last non-null category, and the
        // trimming step below removes from it.
        List<Long> goodsList = null;
        //得到 ArrayList<CategoryItemVO> 按二级目录
        for (int i = 0; i < data.categoryList.size(); i++) {
            CategoryL2VO categoryL2 = data.categoryList.get(i);
            ArrayList<CategoryItemVO> group = new ArrayList<>();
            if (categoryL2 != null) {
                goodsList = mGoodsMap.get(categoryL2.name);
                if (goodsList == null) {
                    goodsList = new ArrayList<>();
                    mGoodsMap.put(categoryL2.name, goodsList);
                }
                for (int j = 0; j < data.itemList.size(); j++) {
                    // Items are matched to categories by id; an item whose categoryId matches no
                    // listed category is not shown.
                    if (data.itemList.get(j).categoryId == categoryL2.id) {
                        group.add(data.itemList.get(j));
                        goodsList.add(data.itemList.get(j).id);
                    }
                }
            }
            goodsListGroupByCategoryList.add(group);
        }
        // Only the last group is trimmed; odd groups earlier in the page keep their single
        // trailing item.
        ArrayList<CategoryItemVO> goodsListLastGroup = goodsListGroupByCategoryList.get(goodsListGroupByCategoryList.size() - 1);
        // 还有更多数据时，最后一组为奇数件且末件不是最后一件，则去掉末件，留到下一页成对显示
        if (goodsListLastGroup.size() > 0 && (goodsListLastGroup.size() % 2) != 0 && mHasMoreData
                && !goodsListLastGroup.get(goodsListLastGroup.size() - 1).last) {
            goodsListLastGroup.remove(goodsListLastGroup.size() - 1);
            if (goodsList != null && goodsList.size() > 0) {
                goodsList.remove(goodsList.size() - 1);
            }
        }
        // The cursor is the id of the last item kept, taken from the last non-empty group, so a
        // dropped item is requested again on the next page.
        for (int i = goodsListGroupByCategoryList.size() - 1; i >= 0; i--) {
            if (goodsListGroupByCategoryList.get(i).size() > 0) {
                mLastItemId = goodsListGroupByCategoryList.get(i).get(goodsListGroupByCategoryList.get(i).size() - 1).id;
                break;
            }
        }
        for (int i = 0; i < goodsListGroupByCategoryList.size() && i < data.categoryList.size(); i++) {
            ArrayList<CategoryItemVO> group = goodsListGroupByCategoryList.get(i);
            CategoryL2VO category = data.categoryList.get(i);
            if (group.size() > 0 && category != null) {
                // A header is skipped when the group continues the category that ended the
                // previous page.
                if (mLastCategoryL2 == null || mLastCategoryL2.id != category.id) {
                    // 考虑顶部不加 space
                    if (mListSelectorPosition != mTAdapterItems.size() - 1) {
                        mTAdapterItems.add(new DecorationSpaceViewHolderItem());
                    }
                    mTAdapterItems.add(new HeaderViewHolderItem(category));
                }
                // Pairs items into rows; with five items j takes 0 and 2, giving two full rows,
                // and the check below adds the fifth alone.
                for (int j = 0; j < group.size() - 1; j += 2) {
                    CategoryGoodsModel goodsModelItem = new CategoryGoodsModel();
                    goodsModelItem.setLeftGood(group.get(j));
                    goodsModelItem.setRightGood(group.get(j + 1));
                    goodsModelItem.setSecondCategoryName(category.name);
                    mTAdapterItems.add(new CategoryGoodsViewHolderItem(goodsModelItem));
                }
                if (group.size() % 2 != 0) {
                    CategoryGoodsModel goodsModel = new CategoryGoodsModel();
                    goodsModel.setLeftGood(group.get(group.size() - 1));
                    goodsModel.setSecondCategoryName(category.name);
                    mTAdapterItems.add(new CategoryGoodsViewHolderItem(goodsModel));
                }
                // Updated only for non-empty groups, so it ends as the category of the last group
                // actually shown.
                mLastCategoryL2 = data.categoryList.get(i);
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int requestType, String requestTag, int code, String msg) {
        target.showErrorView(false);
        target.setEmptyViewVisible(false);
        target.hideLoading();
        if (CategoryItemsV2Request.class.getName().equals(requestTag)) {
            target.setRefreshCompleted(mHasMoreData);
            // A reset request that fails shows a full error view whose retry shows loading and
            // calls onRefresh again; a failed load-more shows a lighter error and keeps the list.
            if (mNeedReset) {
                ErrorHandler.showErrorView(target, code, msg, mRecycleViewAdapter.getItemCount() == 0, new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        target.showLoading();
                        onRefresh();
                    }
                }, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.mfa_tab_height) + 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.recommend_error_view_margin_bottom));
            } else {
                ErrorHandler.showError(target, code, msg, false, null);
            }
            // Cleared so a later load-more response is not treated as a reset.
            mNeedReset = false;
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String requestTag, Object t) {
        target.showErrorView(false);
        target.setEmptyViewVisible(false);
        target.hideLoading();
        if (TextUtils.equals(CategoryItemsV2Request.class.getName(), requestTag)) {
            // A response of an unexpected type stops further loading and drops the pending reset.
            if (!(t instanceof CategoryItemV2Model)) {
                target.setRefreshCompleted(false);
                mNeedReset = false;
                return;
            }

            if (mNeedReset) {
                mBannerFlags.clear();
                mTAdapterItems.clear();
                mGoodsMap.clear();
            }

            // Filter options are rebuilt only after onRefresh and only when the response carries a
            // filter list; the query provider builds filter queries for the same category tab id.
            if (mNeedUpdateFilter) {
                CategoryItemV2Model itemV2Model = (CategoryItemV2Model) t;
                if (!CollectionUtils.isEmpty(itemV2Model.filterList)) {
                    mSelectorModel.showFilter(
                            FilterParams.ofCategory(itemV2Model.filterList, mCategoryTabId),
                            new CombineFilterPopWindow.FilterQueryProvider() {
                                @Override
                                public FilterQueryRequest buildQuery(List<CommonFilterParamVO> selectedOptionList) {
                                    return FilterQueryRequest.ofCategory(selectedOptionList, mCategoryTabId);
                                }
                            });
                }
            }

            bindData((CategoryItemV2Model) t);

            mRecycleViewAdapter.notifyDataSetChanged();

            // After a selector change the list must start at the selector bar: with the sticky
            // header shown only the sticky observers are notified, otherwise the list scrolls so
            // the selector is at the top.
            if (mIsSelectorRefresh) {
                if (target.isStickyHeaderShown()) {
                    mRecycleViewAdapter.notifyStickyObservers();
                } else {
                    mRecycleViewAdapter.notifyDataSetChanged();
                    SelectorHelper.scrollRecyclerToItem(target.getRecyclerView(), mListSelectorPosition, 0);
                }
            } else {
                mRecycleViewAdapter.notifyDataSetChanged();
            }

            // Cleared after binding, so load-more and selector responses keep the filter panel as
            // it is.
            mNeedUpdateFilter = false;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFloatWindowSelectFinish() {
        onSelectorRefresh();
    }

    @Override
    public boolean onEventNotify(String eventType, View view, int position, Object... args) {
        // 用于外部 广告图等点击统计
        if (eventType.equals("add_statistics")) {
            if (target.getCategoryL1() != null) {
                TrackEvents.clickCateLev1Banner((Integer) args[0], (String) args[1], target.getCategoryL1().id, (JSONObject) args[2]);
            }
        } else if (TextUtils.equals(eventType, "event_click_category_entrance")) {
            TrackEvents.clickCateLev1Entrance(mCategoryTabId, (Long) args[0], (String) args[1], 0, null);
        } else if (TextUtils.equals(eventType, "event_show_banner")) {
            // Each banner index is reported once, as a 1-based position: index 0 is sent as 1.
            if (!mBannerFlags.contains(args[0])) {
                mBannerFlags.add((Integer) args[0]);
                CategoryBannerVO banner = (CategoryBannerVO) args[1];
                TrackEvents.showCateLev1Banner((Integer) args[0] + 1, mCategoryTabId, banner.extra, banner.schemeUrl);
            }
        } else if (args != null && args.length >= 1 && args[0] instanceof Bundle) {
            Bundle data = (Bundle) args[0];
            long itemId = data.getLong("goodsId", -1);
            String secondCategoryName = data.getString("secondCategoryName", "");
            // Without a second-level name or a valid id, the click is ranked in the flat filtered
            // list under the default key with category index 0.
            if (TextUtils.isEmpty(secondCategoryName) || itemId <= 0L) {
                List<Long> goodsList = mGoodsMap.get(mDefaultCategoryName);
                if (goodsList == null) {
                    return true;
                }
                int rankPosition = goodsList.indexOf(itemId);
                JSONObject jsonObject = args.length > 1 ? (JSONObject) args[1] : null;
                TrackEvents.clickCateLev1Item(mCategoryTabId, 0, itemId, rankPosition + 1, jsonObject);
            } else {
                // Counts items of view type 0, mapped to HeaderViewHolder, before the clicked row,
                // giving the 1-based second-level category index; the click is only reported when
                // it is above zero.
                int categoryL2Index = 0;
                for (int i = 0; i < position; i++) {
                    if (mTAdapterItems.get(i).getViewType() == 0) {
                        categoryL2Index++;
                    }
                }
                if (categoryL2Index > 0 && target.getCategoryL1() != null) {
                    List<Long> goodsList = mGoodsMap.get(secondCategoryName);
                    if (goodsList == null) {
                        return true;
                    }
                    int rankPosition = goodsList.indexOf(itemId);
                    JSONObject jsonObject = args.length > 1 ? (JSONObject) args[1] : null;
                    TrackEvents.clickCateLev1Item(mCategoryTabId, categoryL2Index, itemId, rankPosition + 1, jsonObject);
                }
            }
        }
        return true;
    }

    @Override
    public void onLoadMore() {
        mNeedReset = false;
        mIsSelectorRefresh = false;
        if (mHasMoreData) {
            loadData(mCategoryTabId, mLastCategoryL2 != null ? mLastCategoryL2.id : 0, mLastItemId);
        } else {
            target.setRefreshCompleted(false);
        }
    }

    @Override
    public void onPageStatistics() {
        if (target.getCategoryL1() != null && target.isTab()) {
            TrackEvents.viewCateLev1(target.getCategoryL1().id, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner auto paging runs only while resumed; onResume turns it back on.
        BannerViewHolder.setAutoPager(false);
    }

    @Override
    public void onRefresh() {
        mNeedUpdateFilter = true;
        clearData();
        mSelectorModel.reset();
        mIsSelectorRefresh = false;
        loadData(mCategoryTabId, 0, DEFAULT_LAST_ITEM_ID);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the first page only when the list is still empty, so returning to the tab keeps
        // loaded data.
        firstLoadData();
        BannerViewHolder.setAutoPager(true);
    }

    public void setCategoryName(String categoryName) {
        mCategoryName = categoryName;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && mAutoScrollRestoredStatus != -1) {
            if (target.isStickyHeaderShown() || !ViewCompat.canScrollVertically(target.getRecyclerView(), 1)) {
                adjustSelector(mAutoScrollRestoredStatus);
            }

            mAutoScrollRestoredStatus = -1;
        }
    }

    @Override
    public boolean onSelectorClick(int type, boolean isConfirm) {
        if (type != 10) {
            boolean notSticky = !target.isStickyHeaderShown();
            // Example: with the selector at index 3 the list needs at least 8 items before it
            // scrolls first.
            boolean canAdjust = mTAdapterItems.size() >= mListSelectorPosition + MIN_ITEM_COUNT;

            // 先滚动到筛选栏，滚动结束后再刷新
            if (notSticky && canAdjust && this.mAutoScrollRestoredStatus == -1
                    && SelectorHelper.scrollRecyclerToItem(target.getRecyclerView(), mListSelectorPosition, 0)) {
                // Stored until onScrollStateChanged sees the scroll end.
                this.mAutoScrollRestoredStatus = type;
            } else {
                adjustSelector(type);
            }
            TrackEvents.dispatchCateLev1Click(type, mCategoryTabId);
        } else {
            adjustSelector(type);
            TrackEvents.clickFilter();
        }

        return true;
    }

    private void adjustSelector(int type) {
        // Type 10 opens filter binding; any other type reloads with the current selection.
        if (type != 10) {
            onSelectorRefresh();
        } else {
            mSelectorModel.bindFilter();
        }
    }

    // 列表为空时加载首屏数据
    private void firstLoadData() {
        if (mTAdapterItems.size() < 1) {
            target.showLoading();
            onRefresh();
        }
    }

    // 加载数据
    private void loadData(long categoryTabId, long categoryL2Id, long lastItemId) {
        // -1 means no tab id was set, so no request is made.
        if (categoryTabId == -1) {
            return;
        }

        BaseWzpCommonRequestTask request;
        request = new CategoryItemsV2Request(
                categoryTabId,
                mSelectorModel.isDefaultState() ? ITEM_SIZE_PER_GET : ITEM_SIZE_PER_GET_FILTERED,
                lastItemId,
                categoryL2Id,
                mSelectorModel.buildSortBean(),
                mSelectorModel.getFilterParams()
        );

        request.query(this);
    }

    /**
     * Resets paging state and marks the next success response to clear the list; the items
     * themselves are not removed here.
     */
    private void clearData() {
        mNeedReset = true;
        mListSelectorPosition = -1;
        mHasMoreData = true;
        mLastItemId = DEFAULT_LAST_ITEM_ID;
        mLastCategoryL2 = null;
        // Inherited scroll offset, reset with the list.
        scrollY = 0;
        mUnFilterListWrap.reset();
    }

    private void onSelectorRefresh() {
        // Reload for a selector change: unlike onRefresh it keeps the selection and filter
        // options, and marks the response to scroll to the selector.
        target.showLoading();
        clearData();
        mIsSelectorRefresh = true;
        loadData(mCategoryTabId, 0, DEFAULT_LAST_ITEM_ID);
    }

    public void onVisibleToUser() {
    }

    public void setCategoryTabId(long categoryTabId) {
        mCategoryTabId = categoryTabId;
    }

    /**
     * Maps view types to holder classes; the keys must match the view types of the items added to
     * mTAdapterItems, such as 38 for the blank item.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(0, HeaderViewHolder.class);
            put(1, CategoryGoodsViewHolder.class);
            put(4, CategorySpaceViewHolder.class);
            put(3, BannerViewHolder.class);
            put(18, DecorationSpaceViewHolder.class);
            put(25, GoodsListSelectorViewHolder.class);
            put(38, FilterEmptyViewHolder.class);
            put(5, ListFlowEntHolder.class);
        }
    };

    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * Builds the static description of this class's onClick execution once; onClick passes it to
     * ClickHookAspect with each click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeCategoryPresenter.java", HomeCategoryPresenter.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.category.presenter.HomeCategoryPresenter", "android.view.View", "v", "", "void"), 554);
    }

    static {
        initJoinPoints();
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);

        if (v instanceof FloatButton) {
            target.scrollToTop();
        }
    }

}
