/*
 * Builds and maintains a flat list of rows for a new-goods page shown in a staggered grid with a
 * sticky header. The first request assembles banners, buttons, daily, recommendation and series
 * rows, then a category tab bar and the current tab's product rows, with a screening block at the
 * end once the last page is reached. mLoadType, set before each request, decides how the reply is
 * merged: rebuild everything, replace the rows from mTotalLatestStart, or append a page. Per-tab
 * caches keyed by mCurrentTabPos hold product rows, measured heights and scroll positions, so
 * returning to a tab needs no request. Scroll callbacks drive the status-bar alpha, a read marker
 * in preferences, and a refresh of product rows when the tab bar reaches the top.
 */
package com.netease.yanxuan.module.home.recommend.presenter;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import common.adapter.ItemModel;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;

import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyRecycleViewAdapter;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO;
import com.netease.talnolor.httptask.home.newitem.NewItemListVO;
import com.netease.talnolor.httptask.home.newitem.NewItemModel;
import com.netease.talnolor.httptask.home.newitem.NewItemScreeningRoomVO;
import com.netease.talnolor.httptask.home.newitem.NewItemSeriesVO;
import com.netease.talnolor.httptask.home.newrecommend.ResourceBannerModuleVO;
import com.netease.yanxuan.module.base.presenter.BaseFloatButtonPresenter;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.home.newItem.model.LatestDividerModel;
import com.netease.yanxuan.module.home.newItem.model.LatestNewItemCache;
import com.netease.yanxuan.module.home.newItem.model.LatestNewItemModel;
import com.netease.yanxuan.module.home.newItem.model.LatestRcmdModel;
import com.netease.yanxuan.module.home.newItem.model.LatestSeriesCommonModel;
import com.netease.yanxuan.module.home.newItem.model.LatestSeriesTopModel;
import com.netease.yanxuan.module.home.newItem.model.LatestTabBarModel;
import com.netease.yanxuan.module.home.newItem.model.LatestTitleModel;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestBannerHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestDividerHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestNewItemHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestRcmdTopHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestSeriesCommonHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestSeriesTopHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestTabBarHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestTitleHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.LatestTypeButtonHolder;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestBannerItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestButtonItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestDailyItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestDividerItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestHorizontalScreenItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestNewItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestRcmdTopItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestResourceBannerItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestSeriesCommonItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestSeriesTopItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestTabBarItem;
import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestTitleItem;
import com.netease.yanxuan.module.home.recommend.activity.NewGoodsListActivity;
import com.netease.yanxuan.module.home.recommend.viewholder.NewItemDailyViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.NewItemResourceBannerViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.NewItemScreeningListViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.item.NewItemScreeningListViewHolderItem;

import app.util.date.DateUtils;

import app.dialog.LoadingDialogHelper;

import app.network.ErrorHandler;

import events.EventNames;
import events.EventNotifier;

import java.util.ArrayList;
import java.util.List;

import app.setting.PrefsUtils;

import home.list.request.CategoryNewItemRequest;

import app.util.ResourceUtil;

import app.scm.NewItemTracker;

/**
 * The adapter reads mTAdapterItems directly, so every change to that list must be followed by the
 * matching notify call on mAdapter.
 */
public class NewGoodsListPresenter extends BaseFloatButtonPresenter<NewGoodsListActivity> implements OnLoadMoreListener, EventNotifier {
    /**
     * Tells onHttpSuccessResponse how to merge the next reply; only the value at reply time
     * counts, so only one pending request's meaning is tracked.
     */
    private static final int LOAD_TYPE_INIT = 0x01;
    private static final int LOAD_TYPE_CURRENT_LOAD_MORE = 0x02;
    private static final int LOAD_TYPE_CHANGE_CATEGORY = 0x03;
    private HTRefreshRecyclerView mRecyclerView;

    private int mLoadType = LOAD_TYPE_INIT;
    private StickyRecycleViewAdapter mAdapter;
    /**
     * True while some row other than the tab bar is under the probe point; the switch back to
     * false triggers one refresh of the product rows.
     */
    private boolean isAdjust;
    private int mScrollY;
    /**
     * Adapter index of the tab-bar row, set in addTabBar; it stays 0 when no tab bar was added.
     */
    private int mCategoryPosition;
    private List<CategoryL1SimpleVO> mCategoryList;
    /**
     * Key shared by mItemCache, mItemHeightCache and mItemPositionCache.
     */
    private int mCurrentTabPos = 0;
    private CategoryNewItemRequest mNewItemV4HttpTask;

    private View mStickView;
    /**
     * Adapter index of the current tab's first product row; everything from here to the end of the
     * list belongs to the tab and is what removeItem() drops.
     */
    private int mTotalLatestStart = 0;
    private String mCurrentKey;

    // 各类目的新品列表缓存
    private SparseArray<LatestNewItemCache> mItemCache = new SparseArray<>();
    // 高度缓存
    private SparseArray<SparseIntArray> mItemHeightCache = new SparseArray<>();
    // 位置缓存
    private SparseArray<Pair<Integer, Integer>> mItemPositionCache = new SparseArray<>();

    /**
     * Receives every item event before onEventNotify handles it.
     */
    private NewItemTracker mStatistics = new NewItemTracker();

    /**
     * Kept from the first reply so the screening block can be appended whenever a tab reaches its
     * last page.
     */
    private NewItemScreeningRoomVO mScreeningModel;
    private static final String TAG = "NewGoodsListPresenter";

    /**
     * Passed by reference to the adapter, so it must only be changed in step with notify calls.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();

    private boolean isEmptyItemList = false;

    /**
     * Static map from view-type keys to holder classes, handed to the adapter when it is created.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> HOLDERS = new SparseArray<>();

    static {
        HOLDERS.put(1, CategoryGoodsViewHolder.class);
        HOLDERS.put(15, LatestTypeButtonHolder.class);
        HOLDERS.put(2, LatestBannerHolder.class);
        HOLDERS.put(5, LatestRcmdTopHolder.class);
        HOLDERS.put(8, LatestSeriesTopHolder.class);
        HOLDERS.put(9, LatestSeriesCommonHolder.class);
        HOLDERS.put(3, LatestDividerHolder.class);
        HOLDERS.put(16, LatestTabBarHolder.class);
        HOLDERS.put(17, LatestNewItemHolder.class);
        HOLDERS.put(4, LatestTitleHolder.class);
        HOLDERS.put(45, NewItemScreeningListViewHolder.class);
        HOLDERS.put(18, NewItemDailyViewHolder.class);
        HOLDERS.put(19, NewItemResourceBannerViewHolder.class);
    }

    public NewGoodsListPresenter(NewGoodsListActivity target) {
        super(target);
    }

    /**
     * Must run before any other method: mRecyclerView and mAdapter are null until here, and the
     * first request is sent at the end.
     */
    public void initRecyclerViewAdapter(HTRefreshRecyclerView hTRefreshRecyclerView, StaggeredGridLayoutManager mLayoutManager) {
        mRecyclerView = hTRefreshRecyclerView;
        mAdapter = new StickyRecycleViewAdapter(target.getActivity(), HOLDERS, mTAdapterItems);
        mAdapter.setItemEventListener(this);
        mRecyclerView.setAdapter(mAdapter);
        load();
    }

    private void load() {
        mLoadType = LOAD_TYPE_INIT;
        // Category 0, last item 0 and an empty key ask for the whole first page.
        mNewItemV4HttpTask = new CategoryNewItemRequest(0, 0, "");
        mNewItemV4HttpTask.query(this);
        target.showProgress();
    }

    @Override
    public void onHttpErrorResponse(int requestCode, String requestName, int errCode, String errMsg) {
        target.dismissProgress();
        // Only failures of the new-item request get UI handling; other failures just dismiss the
        // progress view.
        if (TextUtils.equals(requestName, CategoryNewItemRequest.class.getName())) {
            LoadingDialogHelper.dismiss(target);
            // The full-page error view is used only when the adapter has no rows yet.
            ErrorHandler.showError(target, errCode, errMsg, mAdapter.getItemCount() == 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // State is cleared before reloading so the rebuilt page is not appended to
                    // stale rows.
                    reset();
                    load();
                }
            });
        }
    }

    /**
     * Clears the item and height caches and the row list without notifying; the INIT path of the
     * next reply calls notifyDataSetChanged. mItemPositionCache and mCategoryPosition are left as
     * they are.
     */
    private void reset() {
        mCurrentTabPos = 0;
        mItemHeightCache.clear();
        mItemCache.clear();
        mLoadType = LOAD_TYPE_INIT;
        mCurrentKey = "";
        mTotalLatestStart = 0;
        mScreeningModel = null;
        mTAdapterItems.clear();
    }

    @Override
    public void onHttpSuccessResponse(int requestCode, String requestName, Object result) {
        target.dismissProgress();

        if (result instanceof NewItemModel) {
            NewItemModel response = (NewItemModel) result;
            NewItemListVO wholeItemVO = response.wholeItemList;
            // A reply without a whole list keeps the previous key.
            mCurrentKey = wholeItemVO == null ? mCurrentKey : wholeItemVO.itemIds;
            switch (mLoadType) {
                case LOAD_TYPE_INIT:
                    initResource(response);
                    mAdapter.notifyDataSetChanged();
                    break;
                case LOAD_TYPE_CHANGE_CATEGORY:
                    // A reply with no list leaves the current rows untouched.
                    if (wholeItemVO == null || wholeItemVO.itemList == null) {
                        return;
                    }
                    changeCategory(wholeItemVO);
                    // By now changeCategory has already notified removal of the old rows; this
                    // refreshes from the product start onward.
                    mAdapter.notifyItemRangeChanged(mTotalLatestStart, mTAdapterItems.size());
                    break;
                case LOAD_TYPE_CURRENT_LOAD_MORE:
                    if (wholeItemVO == null || wholeItemVO.itemList == null) {
                        return;
                    }
                    // Captured before appending, so with 40 rows before and 60 after, insertion of
                    // 20 rows at 40 is notified.
                    int start = mTAdapterItems.size();
                    addMoreItem(response.wholeItemList);
                    mAdapter.notifyItemRangeInserted(start, mTAdapterItems.size() - start);
                    break;
            }
        }
    }

    /**
     * 切换类目
     */
    private void changeCategory(NewItemListVO wholeItemVO) {
        removeItem(); // 移除Latest下面所有item
        addMoreItem(wholeItemVO); // 添加TAB缓存
    }

    /**
     * 加载更多
     */
    private void addMoreItem(NewItemListVO item) {
        // After the page's rows are added, the host's load-more flag follows the reply, and on the
        // last page the screening block goes below the products.
        if (item == null) {
            return;
        }
        addNewItem(item);
        target.setHasMore(item.hasMore);
        if (!item.hasMore) {
            addScreenModule(false);
        }
    }

    /**
     * The order of the adds below is the page's top-to-bottom order; each section is skipped when
     * its data is missing.
     */
    private void initResource(NewItemModel response) {
        // 封装banner
        if (response.resource != null && !CollectionUtils.isEmpty(response.resource.focusList)) {
            ResourceBannerModuleVO bannerModuleVO = new ResourceBannerModuleVO();
            bannerModuleVO.focusList = response.resource.focusList;
            mTAdapterItems.add(new LatestBannerItem(bannerModuleVO));
        }

        // 分类按钮
        if (response.resource != null && !CollectionUtils.isEmpty(response.resource.buttonList)) {
            // The second argument tells the button row whether a product list came with the reply.
            mTAdapterItems.add(new LatestButtonItem(response.resource.buttonList, response.wholeItemList != null));
        }

        // 趋势新品
        if (response.daily != null) {
            mTAdapterItems.add(new LatestDailyItem(response.daily));
        }

        // 近期推荐
        if (!CollectionUtils.isEmpty(response.rcmdList)) {
            LatestRcmdModel model = new LatestRcmdModel(0, response.rcmdList);
            mTAdapterItems.add(new LatestRcmdTopItem((model)));
        }

        // 封装banner
        if (response.resource != null && !CollectionUtils.isEmpty(response.resource.firstBannerList)) {
            mTAdapterItems.add(new LatestResourceBannerItem((response.resource.firstBannerList), 1));
        }

        // 系列模块
        addSeriesModule(response.seriesList);

        if (response.resource != null && !CollectionUtils.isEmpty(response.resource.secondBannerList)) {
            mTAdapterItems.add(new LatestResourceBannerItem((response.resource.secondBannerList), 2));
        }

        // Stored before the product rows so addScreenModule below can use it.
        mScreeningModel = response.screeningRoom;

        // With a whole list that is empty, neither a tab bar, products nor a screening block is
        // added.
        if (response.wholeItemList != null) {
            isEmptyItemList = CollectionUtils.isEmpty(response.wholeItemList.itemList);

            if (!isEmptyItemList) {
                addTabBar(response.wholeItemList);
                addNewItem(response.wholeItemList);
                if (!response.wholeItemList.hasMore) {
                    addScreenModule(false);
                }
            }

            // More pages only when the list has items and the server says so: 10 items with
            // hasMore true gives true, an empty list gives false either way.
            target.setHasMore(!(isEmptyItemList || !response.wholeItemList.hasMore));
        } else {
            // Without any product list the screening block follows the other modules directly.
            addScreenModule(false);
        }
    }

    /**
     * Each series with at least three items gets a header row and then rows of exactly three; with
     * 8 items that is one header and two rows covering items 0 to 5, and items 6 and 7 get no row.
     */
    private void addSeriesModule(List<NewItemSeriesVO> seriesModel) {
        if (CollectionUtils.isEmpty(seriesModel)) {
            return;
        }

        // 显示系列模块
        List<CategoryItemVO> itemVOList;
        int index;

        for (int i = 0; i < seriesModel.size(); i++) {
            NewItemSeriesVO item = seriesModel.get(i);
            // The series index i still counts skipped series, so header and row models keep the
            // position in the input list.
            if (CollectionUtils.sizeOf(item.itemList) < 3) {
                continue;
            }
            mTAdapterItems.add(new LatestSeriesTopItem(new LatestSeriesTopModel(i, item)));

            itemVOList = new ArrayList<>();
            index = 0;
            for (int j = 0; j < item.itemList.size(); j++) {
                itemVOList.add(item.itemList.get(j));
                // A row is flushed at three items; index numbers the rows within one series.
                if (itemVOList.size() == 3) {
                    mTAdapterItems.add(new LatestSeriesCommonItem(new LatestSeriesCommonModel(itemVOList, index, i, item.id)));
                    itemVOList = new ArrayList<>();
                    index++;
                }
            }
        }
    }

    /**
     * Sets the sticky header margin on the host, keeps the category list used to turn tab
     * positions into ids and names, and records where the tab bar sits.
     */
    private void addTabBar(NewItemListVO wholeItemList) {
        target.setStickyHeaderViewMargin();

        mCategoryList = wholeItemList.categoryList;
        mTAdapterItems.add(new LatestTabBarItem(new LatestTabBarModel(wholeItemList)));

        // 类目栏所在位置
        mCategoryPosition = mTAdapterItems.size() - 1;
    }

    /**
     * 添加最新item
     */
    private void addNewItem(NewItemListVO wholeItemList) {
        // Null or empty pages change nothing, not even the cached hasMore flag.
        if (wholeItemList.itemList != null && wholeItemList.itemList.size() > 0) {
            // A new cache takes the category id when the tab position is within the category list,
            // and the item key from this first page; later pages keep that key.
            LatestNewItemCache cache_item = mItemCache.get(mCurrentTabPos);
            boolean cache = cache_item != null;
            if (!cache) {
                cache_item = new LatestNewItemCache();
                if (mCategoryList != null && mCurrentTabPos < mCategoryList.size()) {
                    cache_item.categoryId = mCategoryList.get(mCurrentTabPos).id;
                }
                cache_item.itemId = wholeItemList.itemIds;
            }
            cache_item.hasMore = wholeItemList.hasMore;

            // For a tab with cached rows, the expected end is start plus cached count; anything
            // after it, such as a screening block, is removed first. With start 12, 20 cached and
            // 37 rows, rows 32 to 36 are removed.
            if (!cache_item.newItems.isEmpty()) {
                int tmp = mTotalLatestStart + cache_item.newItems.size();
                if (tmp != mTAdapterItems.size()) {
                    removeItem(tmp);
                }
            } else {
                // A new tab's rows begin at the current end of the list.
                mTotalLatestStart = mTAdapterItems.size();
            }

            String categoryTabName = "";
            if (mCategoryList != null && mCurrentTabPos < mCategoryList.size()) {
                categoryTabName = mCategoryList.get(mCurrentTabPos).name;
            }
            // A cached tab keeps numbering across pages: with 20 rows cached, item 0 of the new
            // page gets index 20; a first page starts at 0.
            int offset = cache_item.newItems.size();
            int realIndex = 0;
            for (int i = 0; i < wholeItemList.itemList.size(); i++) {
                CategoryItemVO item = wholeItemList.itemList.get(i);
                if (cache) {
                    realIndex = offset + i;
                } else {
                    realIndex = i;
                }
                LatestNewItem newItem = new LatestNewItem(new LatestNewItemModel(item, realIndex, categoryTabName));
                mTAdapterItems.add(newItem);
                // The same row objects go into the list and the cache, so replaying the cache
                // shows the same instances.
                cache_item.newItems.add(newItem);
            }

            if (!cache) {
                mItemCache.put(mCurrentTabPos, cache_item);
            }
        }
    }

    public SparseIntArray getItemHeightArray() {
        // Created lazily per tab; the returned array is live, so a caller's writes persist for
        // that tab until reset() clears it.
        SparseIntArray heightArray = mItemHeightCache.get(mCurrentTabPos, null);
        if (heightArray == null) {
            heightArray = new SparseIntArray();
            mItemHeightCache.put(mCurrentTabPos, heightArray);
        }
        return heightArray;
    }

    /**
     * Replaces every row from mTotalLatestStart with the tab's cached rows and re-adds the
     * screening block when the tab has no more pages; no request is sent.
     */
    private void addCacheItem(LatestNewItemCache cacheItem) {
        if (cacheItem != null) {
            removeItem();
            mTAdapterItems.addAll(cacheItem.newItems);
            target.setHasMore(cacheItem.hasMore);
            if (!cacheItem.hasMore) {
                addScreenModule(false);
            }
        }
    }

    private void addScreenModule(boolean isHorizontal) {
        // Nothing is added without a screening model or with an empty screening list.
        if (mScreeningModel == null) {
            return;
        }
        if (CollectionUtils.isEmpty(mScreeningModel.screeningList)) {
            return;
        }

        mTAdapterItems.add(new LatestTitleItem(new LatestTitleModel(mScreeningModel.title,
                ResourceUtil.getDimensionPixelSize2(R.dimen.latest_common_title_height),
                false, mScreeningModel.schemeUrl)));

        if (isHorizontal) {
            mTAdapterItems.add(new LatestHorizontalScreenItem(mScreeningModel));
            mTAdapterItems.add(new LatestDividerItem(new LatestDividerModel(ResourceUtil.getColor2(R.color.yx_background),
                    ResourceUtil.getDimensionPixelSize2(R.dimen.latest_common_divider_height))));
        } else {
            int subItemIndex = 0;
            // The loop stops before the last entry so i + 2 never exceeds the size: 5 entries give
            // pairs 0-1 and 2-3 with sub-indexes 0 and 1, then entry 4 alone with sub-index 2.
            for (int i = 0; i < mScreeningModel.screeningList.size() - 1; i += 2) {
                mTAdapterItems.add(new NewItemScreeningListViewHolderItem(mScreeningModel.screeningList.subList(i, i + 2), subItemIndex));
                subItemIndex++;
            }

            if (mScreeningModel.screeningList.size() % 2 != 0) {
                mTAdapterItems.add(new NewItemScreeningListViewHolderItem(mScreeningModel.screeningList.subList(mScreeningModel.screeningList.size() - 1, mScreeningModel.screeningList.size()), subItemIndex));
            }
        }
    }

    /**
     * 清除为{@param index}的开始位置的所有items
     */
    private void removeItem(int index) {
        // Drops every row from index to the end; an index equal to the size removes nothing, and
        // one past the size returns without notifying.
        int size = mTAdapterItems.size();
        if (index > size) {
            return;
        }
        // The tail is copied so its size is fixed before the list shrinks and can be used in the
        // notify call.
        List<ItemModel> remove = new ArrayList<>(mTAdapterItems.subList(index, size));
        mTAdapterItems.removeAll(remove);
        mAdapter.notifyItemRangeRemoved(index, remove.size());
    }

    private void removeItem() {
        removeItem(mTotalLatestStart);
    }

    @Override
    public void onLoadMore() {
        // Only a tab with a cache can load more; the cache's rows are never empty, since a cache
        // is only created in addNewItem when a page has items.
        LatestNewItemCache cache_item = mItemCache.get(mCurrentTabPos);
        if (cache_item != null) {
            mLoadType = LOAD_TYPE_CURRENT_LOAD_MORE;
            CategoryItemVO lastCategoryItemVO;
            String itemId = !TextUtils.isEmpty(cache_item.itemId) ? cache_item.itemId : "";
            List<LatestNewItem> items = cache_item.newItems;
            if (items == null) {
                lastCategoryItemVO = null;
            } else {
                LatestNewItemModel itemModel = items.get(items.size() - 1).getDataModel();
                lastCategoryItemVO = itemModel != null ? itemModel.categoryItemVO : null;
            }
            // The next page is asked by category id, the id of the last shown item (0 if its model
            // is missing) and the key from the tab's first page.
            mNewItemV4HttpTask = new CategoryNewItemRequest(cache_item.categoryId, lastCategoryItemVO != null ? lastCategoryItemVO.id : 0, itemId);
            mNewItemV4HttpTask.query(this);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Past 10 pixels the alpha is offset / 200, so 100 px gives 0.5 and 300 px gives 1.5,
        // passed on unclamped; at 10 px or less it is 0.
        mScrollY = recyclerView.computeVerticalScrollOffset();
        if (mScrollY > 10) {
            target.setStatusAlpha(Math.abs(mScrollY / 200.0f));
        } else {
            target.setStatusAlpha(0);
        }

        adjustRecyclerViewItemY();

        // The flag defaults to true and the time to 0, so on a fresh install the check below runs.
        boolean showRedPoint = PrefsUtils.getModuleBoolean("latest_type", "red_dot_key", true);
        boolean timeIsToday = DateUtils.isSameDay(PrefsUtils.getModuleLong("latest_type", "time_key", 0));

        // 红点未清除或不是当天时，新品布局出现后记录已读状态及时间
        if (showRedPoint || !timeIsToday) {
            View tempView;
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                tempView = recyclerView.getChildAt(i);
                if (tempView != null && tempView.getId() == R.id.new_item_root_layout) {
                    PrefsUtils.putModuleBoolean("latest_type", "red_dot_key", false);
                    PrefsUtils.putModuleLong("latest_type", "time_key", System.currentTimeMillis());
                    break;
                }
            }
        }
    }

    /**
     * 顶部为类目栏时刷新新品列表
     */
    private void adjustRecyclerViewItemY() {
        // Probes the top edge at x = 60; when the tab bar row arrives there after another row was
        // there, the product rows are redrawn once.
        View view = mRecyclerView.getRecyclerView().findChildViewUnder(60.0F, 0);
        if (view != null) {
            int pos = mRecyclerView.getRecyclerView().getChildAdapterPosition(view);
            if (pos == mCategoryPosition) {
                if (isAdjust) {
                    mAdapter.notifyItemRangeChanged(mTotalLatestStart, mTAdapterItems.size());
                }
                isAdjust = false;
            } else {
                isAdjust = true;
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onClick(View view) {
        // Only the float button reacts, by scrolling to the top.
        if (view instanceof FloatButton) {
            target.scrollToTop();
        }
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int refId, Object... params) {
        // Every event is tracked before the checks below; the method returns true for all events.
        mStatistics.onEvent(eventName, refId, params);
        if (params != null && params.length > 0 && params[0] instanceof Integer && EventNames.isClickEvent(eventName)) {
            // Only this click switches tabs; params[1] must be an int tab position and params[2] a
            // long category id, or the casts fail.
            if ((Integer) params[0] == 113) {
                target.showProgress();
                // Set before either branch so a network reply for the new tab replaces the product
                // rows.
                mLoadType = LOAD_TYPE_CHANGE_CATEGORY;

                // 记录当前类目的列表位置
                getPositionAndOffset();

                // The old tab's position was saved above, before the tab key changes, so it is
                // stored under the old tab.
                mCurrentTabPos = (int) params[1];
                long categoryId = (long) params[2];
                LatestNewItemCache cache_item;
                cache_item = mItemCache.get(mCurrentTabPos);
                // A cache hit rebuilds the rows at once and hides progress; a miss keeps progress
                // up until the reply arrives.
                if (cache_item != null) {
                    LogUtil.logDebugNoThrowable(TAG, "read cache(change_category)");
                    addCacheItem(cache_item);
                    mAdapter.notifyItemRangeChanged(mTotalLatestStart, mTAdapterItems.size());
                    target.dismissProgress();
                } else {
                    LogUtil.logDebugNoThrowable(TAG, "request category");
                    mNewItemV4HttpTask = new CategoryNewItemRequest(categoryId, 0, "");
                    mNewItemV4HttpTask.query(this);
                }

                // 切换类目先记录点然后在滚动点
                Pair<Integer, Integer> pair = mItemPositionCache.get(mCurrentTabPos, null);
                // A tab seen before returns to its saved position and offset; otherwise the tab
                // bar is scrolled to the top.
                if (pair != null) {
                    ((StaggeredGridLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(pair.first, pair.second);
                } else {
                    scrollToPosition();
                }

                target.refreshCurrentHeaderView();
            }
        }
        return true;
    }

    private void getPositionAndOffset() {
        // The probe sits just below the status bar; a row above the tab bar there means the list
        // has not scrolled past it.
        View topView = mRecyclerView.getRecyclerView().findChildViewUnder(60.0F, target.getStateBarHeight());
        int temp;
        if (topView != null) {
            temp = mRecyclerView.getRecyclerView().getChildAdapterPosition(topView);
            if (temp < mCategoryPosition) {
                // In that case the tab bar position with the status-bar height as offset is saved,
                // so returning pins it under the status bar.
                mItemPositionCache.put(mCurrentTabPos, new Pair<>(mCategoryPosition, target.getStateBarHeight()));
                return;
            }
        }

        StaggeredGridLayoutManager slm = (StaggeredGridLayoutManager) mRecyclerView.getLayoutManager();

        // The first attached child may be partly off screen, so its top can be negative; with no
        // children nothing is saved and any earlier pair stays.
        View itemView = slm.getChildAt(0);
        if (itemView == null) {
            return;
        }
        int itemTop = itemView.getTop();
        int itemPosition = slm.getPosition(itemView);

        if (itemPosition < mCategoryPosition) {
            mItemPositionCache.put(mCurrentTabPos, new Pair<>(mCategoryPosition, target.getStateBarHeight()));
        } else {
            mItemPositionCache.put(mCurrentTabPos, new Pair<>(itemPosition, itemTop));
        }
    }

    public void scrollToPosition() {
        // With an empty product list there is no tab bar to scroll to, so nothing happens.
        if (!isEmptyItemList) {
            target.scrollToPosition(mCategoryPosition);
            target.setStatusAlpha(1);
        }
    }

    public void setStickView(View stickView) {
        // Only the first view passed in is kept; later calls are ignored.
        if (this.mStickView == null) {
            this.mStickView = stickView;
        }
    }

    public View getStickView() {
        return this.mStickView;
    }
}
