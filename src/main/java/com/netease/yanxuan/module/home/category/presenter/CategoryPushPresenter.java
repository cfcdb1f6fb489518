/*
 * Runs a screen of goods for one level-1 category. initData reads the category ids from the intent
 * and fetches the whole list with CategoryItemsRequest. Refresh and load-more fetch pages with
 * CategoryItemsV2Request, using mLastItemId and the builder's last category id as the cursor. Both
 * kinds of response go through bindData. It appends rows to mTAdapterItems, which the adapter
 * shares, and records per-level-2 goods ids that click tracking later reads by header position.
 * initAdapter should run before any response arrives, because notifyRecyclerView does nothing
 * while the adapter is null.
 */
package com.netease.yanxuan.module.home.category.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO;
import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.talnolor.httptask.home.category.CategoryItemModel;
import com.netease.talnolor.httptask.home.category.CategoryItemV2Model;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.home.list.ItemSortBean;
import com.netease.yanxuan.module.base.presenter.BaseFloatButtonPresenter;
import com.netease.yanxuan.module.commoditylist.viewholder.CateL2ListTitleViewHolder;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.home.category.activity.CategoryPushActivity;
import com.netease.yanxuan.module.home.category.viewholder.BannerViewHolder;
import com.netease.yanxuan.module.home.category.viewholder.ListFlowEntHolder;
import com.netease.yanxuan.module.home.category.viewholder.item.BannerViewHolderItem;
import com.netease.yanxuan.module.home.category.viewholder.item.HeaderViewHolderItem;
import com.netease.yanxuan.module.home.category.viewholder.item.ListFlowEntHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.DecorationSpaceViewHolder;
import com.netease.yanxuan.module.search.activity.SearchActivity;

import app.track.TrackEvents;
import app.util3.CollectionUtils;
import app.network.ErrorHandler;
import app.category2.CategoryGoodsBuilder;
import common.adapter.ItemModel;
import category.CategoryItemsRequest;
import category.CategoryItemsV2Request;
import events.EventNames;
import events.EventNotifier;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import app.util.ResourceUtil;

import intent.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryPushPresenter extends BaseFloatButtonPresenter<CategoryPushActivity> implements OnRefreshListener, OnLoadMoreListener, EventNotifier {

    /**
     * Page size sent with every CategoryItemsV2Request; the whole-list request takes no size.
     */
    private static final int ITEM_SIZE_PER_GET = 11;//每次加载的商品数量
    /**
     * Maps view-type keys to holder classes for TRecycleViewAdapter. Keys 2 and 4 have no entry
     * here.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(0, CateL2ListTitleViewHolder.class);
            put(1, CategoryGoodsViewHolder.class);
            put(3, BannerViewHolder.class);
            put(18, DecorationSpaceViewHolder.class);
            put(5, ListFlowEntHolder.class);
        }
    };
    /**
     * The adapter receives this same list instance in initAdapter, so rows are changed in place
     * and then announced with notifyDataSetChanged.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();
    private TRecycleViewAdapter mRecyclerViewAdapter;
    private long mCategoryL1Id = 0L;
    /**
     * Paging cursor returned by buildCategoryRows and sent with the next page request. onRefresh
     * sets it back to 0.
     */
    private long mLastItemId = 0L;
    private long mSelectedCategoryL2Id = 0L;
    private boolean mHasMore = true;
    /**
     * Starts true, but only the paged success path reads it. When true, the next successful page
     * clears the list before binding.
     */
    private boolean mIsRefresh = true;
    /**
     * Keyed by level-2 frontName, so two level-2 categories with the same name share one id list.
     */
    private HashMap<String, List<Long>> mGoodsMap = new HashMap<>();//记录每个category下的商品id
    /**
     * Names in first-seen order. Click tracking reads index sequence - 1, where sequence is the
     * number of headers above the clicked row.
     */
    private List<String> mCategoryList = new ArrayList<>();//顺序记录categoryName

    /**
     * 拼接条目列表
     */
    private CategoryGoodsBuilder mCommodityListWrap = new CategoryGoodsBuilder();
    private ItemSortBean mDefaultSortVO = new ItemSortBean();
    private List<CommonFilterParamVO> mNullFilterParamVO;

    public CategoryPushPresenter(CategoryPushActivity categoryPushActivity) {
        super(categoryPushActivity);
        mDefaultSortVO.type = 0;//默认排序为0
        mNullFilterParamVO = new ArrayList<>(0);
    }

    /**
     * Builds rows and tracking data from one response. The banner and entrance rows are added only
     * while the list is still empty, so later pages never repeat them.
     */
    private void bindData(CategoryItemModel categoryItemModel) {
        mHasMore = categoryItemModel.hasMore;
        target.setHasMore(mHasMore);

        if (mTAdapterItems.size() == 0) {
            if (!CollectionUtils.isEmpty(categoryItemModel.bannerPic)) {
                mTAdapterItems.add(new BannerViewHolderItem(categoryItemModel.bannerPic));
            }
            // The entrance row needs at least four sub-categories; with three or fewer it is left
            // out.
            if (categoryItemModel.subCategoryList != null && categoryItemModel.subCategoryList.size() >= 4) {
                mTAdapterItems.add(new ListFlowEntHolderItem(categoryItemModel.subCategoryList, categoryItemModel.subCategoryType));
            }
        }

        // The builder appends the category and goods rows and returns the cursor for the next page
        // request.
        mLastItemId = mCommodityListWrap.buildCategoryRows(mTAdapterItems, categoryItemModel.categoryList, categoryItemModel.itemList, mHasMore, mLastItemId);

        List<List<CategoryItemVO>> displayList = new ArrayList<>();
        List<Long> mCurGoodsIds = null;
        // Groups goods under each level-2 category by matching categoryId, which costs categories
        // × items comparisons. Each matched id is appended to that category's list in mGoodsMap,
        // so ids from later pages follow earlier ones.
        for (int i = 0; i < categoryItemModel.categoryList.size(); i++) {
            CategoryL2VO l2VO = categoryItemModel.categoryList.get(i);
            List<CategoryItemVO> items = new ArrayList<>();
            if (l2VO != null) {
                // After the loop this holds the id list of the last non-null category.
                mCurGoodsIds = mGoodsMap.get(l2VO.frontName);
                if (mCurGoodsIds == null) {
                    mCurGoodsIds = new ArrayList<>();
                    mGoodsMap.put(l2VO.frontName, mCurGoodsIds);
                    mCategoryList.add(l2VO.frontName);
                }

                for (int j = 0; j < categoryItemModel.itemList.size(); j++) {
                    if (categoryItemModel.itemList.get(j).categoryId == l2VO.id) {
                        items.add(categoryItemModel.itemList.get(j));
                        mCurGoodsIds.add(categoryItemModel.itemList.get(j).id);
                    }
                }
            }
            displayList.add(items);
        }

        if (displayList.isEmpty()) {
            return;
        }
        // Odd-count trim. Example: the last group has 3 items, hasMore is true and the third
        // item's last flag is false, so the third id is removed from mCurGoodsIds. With 4 items,
        // or with hasMore false, nothing is removed.
        List<CategoryItemVO> lastDisplayItems = displayList.get(displayList.size() - 1);
        if (lastDisplayItems.size() > 0 && lastDisplayItems.size() % 2 != 0) {
            if (mHasMore && !lastDisplayItems.get(lastDisplayItems.size() - 1).last) {
                if (mCurGoodsIds != null && mCurGoodsIds.size() > 0) {
                    //如果是奇数个，就抛弃最后一个商品id
                    mCurGoodsIds.remove(mCurGoodsIds.size() - 1);
                }
            }
        }
    }

    /**
     * Copies five fields into a CategoryItemModel so both endpoints share one bindData.
     * subCategoryType and categoryL1Info keep CategoryItemModel's defaults, and the page title is
     * only set from the whole-list response.
     */
    private void bindDataAdapter(CategoryItemV2Model data) {
        //将V2接口返回的数据转换为CategoryItemModel，统一处理
        CategoryItemModel categoryItemModel = new CategoryItemModel();
        categoryItemModel.bannerPic = data.bannerPic;
        categoryItemModel.subCategoryList = data.subCategoryList;
        categoryItemModel.categoryList = data.categoryList;
        categoryItemModel.itemList = data.itemList;
        categoryItemModel.hasMore = data.hasMore;
        bindData(categoryItemModel);
    }

    /**
     * 根据列表位置获取该位置之前的二级类目标题数量，即所属二级类目的序号
     */
    private int getCategorySequence(int position) {
        // Example: headers at indexes 1 and 4 and position 5 gives 2, which names the second entry
        // of mCategoryList. The size bound keeps a stale position from indexing past the list.
        int count = 0;
        for (int i = 0; i < position && i < mTAdapterItems.size(); i++) {
            if (mTAdapterItems.get(i) instanceof HeaderViewHolderItem) {
                count++;
            }
        }
        return count;
    }

    /**
     * Scrolls to the first header whose level-2 id equals the one from the intent, offset by the
     * recommend space dimension. If none matches, for example when the id is 0, nothing scrolls.
     */
    private void handlePushOffset() {
        if (CollectionUtils.isEmpty(mTAdapterItems)) {
            return;
        }
        for (int i = 0; i < mTAdapterItems.size(); i++) {
            ItemModel item = mTAdapterItems.get(i);
            if (item instanceof HeaderViewHolderItem) {
                if (((HeaderViewHolderItem) item).getDataModel().id == mSelectedCategoryL2Id) {
                    target.scrollToItem(i, ResourceUtil.getDimensionPixelSize(R.dimen.recommend_space_height));
                    break;
                }
            }
        }
    }

    private void loadData() {
        CategoryItemsV2Request request = new CategoryItemsV2Request(mCategoryL1Id, ITEM_SIZE_PER_GET, mLastItemId, mCommodityListWrap.getLastCategoryId(), mDefaultSortVO, mNullFilterParamVO);
        request.query(this);
    }

    private void loadWholeList() {
        target.showProgress();
        // Unlike loadData, this request carries the selected level-2 id and no paging cursor.
        CategoryItemsRequest request = new CategoryItemsRequest(mCategoryL1Id, mSelectedCategoryL2Id);
        request.query(this);
    }

    /**
     * Clears rows and tracking maps together so header positions and mCategoryList stay aligned.
     * mLastItemId is not touched here; onRefresh has already zeroed it.
     */
    private void reset() {
        mHasMore = true;
        mTAdapterItems.clear();
        mIsRefresh = false;
        mCommodityListWrap.reset();
        mGoodsMap.clear();
        mCategoryList.clear();
    }

    public void initAdapter(HTRefreshRecyclerView recyclerView) {
        mRecyclerViewAdapter = new TRecycleViewAdapter(target, VIEW_HOLDERS, mTAdapterItems);
        mRecyclerViewAdapter.setEventListener(this);
        recyclerView.setAdapter(mRecyclerViewAdapter);
    }

    public void initData() {
        if (target.getIntent() == null) {
            return;
        }
        // A missing extra gives 0 for either id.
        mCategoryL1Id = IntentUtils.getLong(target.getIntent(), "categoryl1id", 0L);
        mSelectedCategoryL2Id = IntentUtils.getLong(target.getIntent(), "categoryl2id", 0L);
        loadWholeList();
    }

    public void notifyRecyclerView() {
        if (mRecyclerViewAdapter != null) {
            mRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof FloatButton) {
            target.scrollToTop();
        } else if (v.getId() == R.id.nav_right_container) {
            TrackEvents.clickSearchEntrance("catelist");
            SearchActivity.start(target, "", 0, false, "");
        }

    }

    @Override
    public boolean onEventNotify(String event, View view, int position, Object... objs) {
        // Goods clicks carry a Bundle. The reported rank is 1-based within the category, and an id
        // that is not found gives 0 because indexOf returns -1. Any failure, such as a position
        // above every header, is reported through LogUtil and the event still counts as handled.
        if (EventNames.isClickEvent(event) && objs != null && objs.length > 0) {
            Object obj = objs[0];
            if (obj instanceof Bundle) {
                try {
                    long itemId = ((Bundle) obj).getLong("goodsId");
                    int sequence = getCategorySequence(position);
                    String categoryName = mCategoryList.get(sequence - 1);
                    List<Long> goodsIdsList = mGoodsMap.get(categoryName);
                    TrackEvents.clickCateLev1LdItem(mCategoryL1Id, sequence, itemId, goodsIdsList.indexOf(itemId) + 1);
                } catch (Throwable throwable) {
                    LogUtil.reportException(throwable);
                }
                return true;
            }
        }
        if (TextUtils.equals(event, "add_statistics")) {
            // Banner statistics are sent only when exactly three arguments arrive: position, url
            // and a JSON object.
            if (objs != null && objs.length == 3) {
                int position1 = (int) objs[0];
                String url = (String) objs[1];
                JSONObject jsObj = (JSONObject) objs[2];
                TrackEvents.clickCateLev1LdBanner(mCategoryL1Id, position1, url, jsObj);
            }
        } else if (TextUtils.equals(event, "event_click_category_entrance")) {
            TrackEvents.clickCateLev1LdEntrance(mCategoryL1Id, (Long) objs[0], (String) objs[1]);
        }
        // Every event is reported as handled, whether or not it was tracked.
        return true;
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        target.dismissProgress();
        // Restores the load-more state that was known before the request, so a failed page can be
        // retried.
        target.setHasMore(mHasMore);

        // The request class name tells the two requests apart. A paged
        // failure only shows the code, while a whole-list failure shows an error view that retries
        // loadWholeList().
        if (TextUtils.equals(className, CategoryItemsV2Request.class.getName())) {
            ErrorHandler.showErrorCode(errorCode, errorMsg);
            mIsRefresh = false;
        } else if (TextUtils.equals(className, CategoryItemsRequest.class.getName())) {
            ErrorHandler.showError(target, errorCode, errorMsg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadWholeList();
                }
            });
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        // Any success hides the progress and error views before the response type is checked.
        target.dismissProgress();
        target.showErrorView(false);
        if (TextUtils.equals(className, CategoryItemsV2Request.class.getName())) {
            // A result of the wrong type stops paging instead of binding.
            if (!(result instanceof CategoryItemV2Model)) {
                target.setHasMore(false);
                mIsRefresh = false;
                return;
            }
            // Clearing only here, after data arrives, replaces the old list in one step.
            if (mIsRefresh) {
                reset();
            }
            bindDataAdapter((CategoryItemV2Model) result);
            notifyRecyclerView();
            target.setHasMore(mHasMore);
        } else if (TextUtils.equals(className, CategoryItemsRequest.class.getName())) {
            if (!(result instanceof CategoryItemModel)) {
                return;
            }
            CategoryItemModel categoryItemModel = (CategoryItemModel) result;
            bindData(categoryItemModel);
            notifyRecyclerView();
            // Load-more is turned off after the whole list binds. The title is set, then the
            // scroll runs once the adapter has been notified.
            target.setHasMore(false);
            setPageTitle(categoryItemModel.categoryL1Info);
            handlePushOffset();
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more appends rows, so the next success must not clear the list.
        mIsRefresh = false;
        loadData();
    }

    @Override
    public void onRefresh() {
        mIsRefresh = true;
        // Only the paging cursors are cleared now. The old list stays on screen until a successful response
        // calls reset(), and a failed refresh keeps it.
        mLastItemId = 0;
        mCommodityListWrap.reset();
        // Inherited scroll reset, done before the new first page is requested.
        resetVerticalScroll();
        loadData();
    }

    private void setPageTitle(CategoryL1SimpleVO frontName) {
        if (frontName == null) {
            return;
        }
        target.setTitle(frontName.name);
    }

    public long getCategoryL1Id() {
        return mCategoryL1Id;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
