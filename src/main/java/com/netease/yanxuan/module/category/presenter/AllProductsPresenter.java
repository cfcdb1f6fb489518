/*
 * Runs a goods list page with a sort bar, in one of two paging modes. initData reads the category
 * ids and name from the intent. With the default name 全部商品 it pages by page number through
 * ItemListRequest; otherwise it pages by a last-item cursor through CategoryL2ItemRequest.
 * Pull-to-refresh, load-more and sort changes reset or advance the paging fields and then call
 * loadData. Both response types are turned into an AllProductsVO and go through processData, which
 * rebuilds or extends mAdapterItems in bindData and notifies the adapter. Tracking events from the
 * list rows come back through onEventNotify.
 */
package com.netease.yanxuan.module.category.presenter;

import app.home.filter.SelectorSpec;
import app.home.filter.SortOptions;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyRecycleViewAdapter;
import com.netease.talnolor.httptask.category.AllProductsVO;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL2ItemModel;
import com.netease.yanxuan.module.base.presenter.BaseFloatButtonPresenter;
import com.netease.yanxuan.module.category.activity.AllProductsActivity;
import com.netease.yanxuan.module.category.model.CategorySelectorViewModel;
import com.netease.yanxuan.module.category.viewholder.CategorySelectorViewHolder;
import com.netease.yanxuan.module.category.viewholder.CategorySpaceViewHolder;
import com.netease.yanxuan.module.category.viewholder.item.CategorySelectorViewHolderItem;
import com.netease.talnolor.module.category.viewholder.item.CategorySpaceViewHolderItem;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.DecorationSpaceViewHolder;
import com.netease.talnolor.module.home.recommend.viewholder.item.DecorationSpaceViewHolderItem;
import com.netease.yanxuan.module.search.activity.SearchActivity;
import com.netease.yanxuan.module.selector.view.SelectorsViewModel;

import common.adapter.ItemModel;

import app.category.SelectorHelper;

import app.category2.CategoryGoodsBuilder;

import app.category3.CategoryL2ItemRequest;
import app.category3.ItemListRequest;

import app.network.ErrorHandler;

import app.stats.category.CategoryStatistics;

import app.track.TrackEvents;

import app.util.ResourceUtil;

import app.util3.CollectionUtils;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import events.EventNotifier;

import intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

/**
 * AllProductsActivity 全部商品页面的Presenter
 */
public class AllProductsPresenter extends BaseFloatButtonPresenter<AllProductsActivity> implements OnLoadMoreListener, OnRefreshListener, EventNotifier {

    /**
     * Maps integer view-type keys to holder classes; initData passes this table to the
     * StickyRecycleViewAdapter it creates.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders;
    private static final int DEFAULT_ITEM_PAGE_SIZE = 30;
    private static final String TAG = "AllProductsPresenter";

    private String mL2Name;
    private SelectorsViewModel mSelectorsViewModel;
    private StickyRecycleViewAdapter mRecycleViewAdapter;
    private List<ItemModel> mAdapterItems;
    private boolean mIsSelectorRefresh = false;
    /**
     * Index of the selector row in mAdapterItems, set when a first page is bound; it stays -1
     * until then, and processData only scrolls to it when it is above -1.
     */
    private int mListSelectorPosition = -1;
    /**
     * Last item of an odd-sized batch, carried over and placed at the head of the next batch given
     * to the builder; refresh and selector changes drop it.
     */
    private CategoryItemVO mCategoryItemVO;
    private boolean mNeedUpdateFilter;
    private boolean hasMoreData;
    /**
     * Page number used only in show-all mode; it starts at 1 and is bumped by onLoadMore before
     * the request goes out.
     */
    private int mCurrPage = 1;
    /**
     * Id string returned by the last response and sent back with the next request; a clean load
     * sends it empty.
     */
    private String mItemIdsStr = "";
    /**
     * Chooses the paging mode; initData sets it to false when the intent's category name differs
     * from 全部商品.
     */
    private boolean isShowAll = true;
    private final CategoryGoodsBuilder mCommodityListWrap;
    private String mTopItemId;
    private boolean isShowError = false;

    private long mL1Id = 0;
    private long mInitL2Id = 0;
    /**
     * Cursor for second-level mode: the id of the last item received, with 0 meaning the next
     * response is a first page.
     */
    private long mLastItemId = 0;

    static {
        sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
            {
                put(1, CategoryGoodsViewHolder.class);
                put(4, CategorySpaceViewHolder.class);
                put(18, DecorationSpaceViewHolder.class);
                put(25, CategorySelectorViewHolder.class);
            }
        };
    }

    public AllProductsPresenter(AllProductsActivity target) {
        super(target);
        this.mAdapterItems = new ArrayList<>();
        initSelector();// 初始化排序筛选条件控制
        mCommodityListWrap = new CategoryGoodsBuilder();
    }

    /**
     * Rebuilds the header rows on a first page, then appends the goods. A first page is show-all
     * with mCurrPage at 1, or second-level mode with mLastItemId at 0.
     */
    private void bindData(AllProductsVO allHomeModel) {
        if ((isShowAll && mCurrPage == 1) || (!isShowAll && mLastItemId == 0)) {
            mAdapterItems.clear();
            mAdapterItems.add(new DecorationSpaceViewHolderItem());
            mAdapterItems.add(new CategorySelectorViewHolderItem(new CategorySelectorViewModel(R.color.white, mSelectorsViewModel)));
            // The header is a decoration space and then the selector row, so this records index 1.
            mListSelectorPosition = mAdapterItems.size() - 1;
            // A sort change keeps the user's scroll position near the selector; other first pages
            // jump to the top.
            if (!mIsSelectorRefresh) {
                target.scrollToTop();
            }
            // 排序筛选栏下方的间隔
            mAdapterItems.add(new CategorySpaceViewHolderItem());
            // An empty first page leaves only the header rows, ends the refresh state and returns.
            if (CollectionUtils.isEmpty(allHomeModel.itemList)) {
                target.showBlankView(true);
                target.setRefreshComplete(allHomeModel.hasMore);
                return;
            }
        }

        // Moves the cursor to the last received id, so the next load-more asks for items after it.
        if (!isShowAll && allHomeModel.itemList.size() > 0) {
            mLastItemId = allHomeModel.itemList.get(allHomeModel.itemList.size() - 1).id;
        }

        target.showBlankView(false);
        List<CategoryItemVO> dataCatelogModels = new ArrayList<>();
        if (mCategoryItemVO != null) {
            dataCatelogModels.add(mCategoryItemVO);
        }
        dataCatelogModels.addAll(allHomeModel.itemList);
        mCommodityListWrap.appendCategoryItemsSimple(mAdapterItems, dataCatelogModels, allHomeModel.hasMore, 0L, "");

        // Carry-over rule: with 29 items the batch is odd, so item 29 is kept and heads the next
        // batch; a following page of 29 gives a batch of 30, which is even, so nothing is carried.
        // A batch of one leaves mCategoryItemVO unchanged.
        final int dataCatelogSize = dataCatelogModels.size();
        if (dataCatelogSize > 1) {
            if (dataCatelogSize % 2 != 0) {
                mCategoryItemVO = dataCatelogModels.get(dataCatelogSize - 1);
            } else {
                mCategoryItemVO = null;
            }
        }

        target.setRefreshComplete(allHomeModel.hasMore);
    }

    private void initSelector() {
        // Only two sort choices are offered; any change to them re-queries from the first page
        // through onSelectorRefresh.
        mSelectorsViewModel = new SelectorsViewModel(CollectionsKt.listOf(new SelectorSpec.SelectorOption[]{SortOptions.DEFAULT, SortOptions.NEW}));
        mSelectorsViewModel.addObserver(new SelectorsViewModel.ChangeObserver() {
            @Override
            public void onChanged() {
                onSelectorRefresh();
            }
        });
    }

    /**
     * 请求商品列表数据
     */
    private void loadData(boolean clean) {
        if (clean) {
            mItemIdsStr = "";
        }

        // Show-all sends the page number; second-level mode sends the ids from the intent, the
        // cursor, a page size of 30 and the selected filter params.
        if (isShowAll) {
            ItemListRequest itemListRequest = new ItemListRequest(mCurrPage,
                    mSelectorsViewModel.getCurrentSort(), mItemIdsStr);
            putRequest(itemListRequest.query(this));
        } else {
            CategoryL2ItemRequest l2ItemRequest = new CategoryL2ItemRequest(mInitL2Id,
                    mLastItemId, DEFAULT_ITEM_PAGE_SIZE, mL1Id, 0L,
                    mTopItemId, mSelectorsViewModel.getCurrentSort(),
                    mSelectorsViewModel.getFiltersViewModel().getSelectedParams(), mItemIdsStr);
            putRequest(l2ItemRequest.query(this));
        }

    }

    private void log(String eventName, long sequence, long id) {
        LogUtil.logDebugNoThrowable(TAG, String.format(Locale.US, "onEventNotify -> eventName: %s, sequence: %d, id: %d", eventName, sequence, id));
    }

    /**
     * 排序和筛选条件改变的回调.
     */
    private void onSelectorRefresh() {
        // Drops the carried item and resets the page or cursor, so bindData treats the response as
        // a new first page.
        target.showProgress();
        mCategoryItemVO = null;
        if (isShowAll) {
            mCurrPage = 1;
        } else {
            mLastItemId = 0;
        }
        // Makes bindData skip scrolling to the top, and makes processData keep the selector row in
        // view.
        mIsSelectorRefresh = true;
        loadData(true);
    }

    /**
     * 数据返回处理
     */
    private void processData(AllProductsVO allHomeModel) {
        // Saved for onLoadMore and for the refresh state reported when a request fails.
        hasMoreData = allHomeModel.hasMore;
        bindData(allHomeModel);
        // After a sort change, a sticky-header layout only notifies sticky observers; otherwise
        // the whole list is redrawn and scrolled to the selector row with offset 0.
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
        mNeedUpdateFilter = false;
    }

    /**
     * 初始化数据
     */
    public void initData(HTRefreshRecyclerView recyclerView) {
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(this);
        // The adapter is created once and reused; it must exist before any response arrives,
        // because processData calls it.
        if (mRecycleViewAdapter == null) {
            mRecycleViewAdapter = new StickyRecycleViewAdapter(target.getActivity(), sViewHolders, mAdapterItems);
        }
        recyclerView.setAdapter(mRecycleViewAdapter);
        mRecycleViewAdapter.setEventListener(this);
        final Intent intent = target.getIntent();
        // Missing extras fall back to 0, null and 全部商品, which selects show-all mode.
        mL1Id = IntentUtils.getLongExtra(intent, "supercategoryid", 0L);
        mInitL2Id = IntentUtils.getLongExtra(intent, "categoryid", 0L);
        mTopItemId = IntentUtils.getStringExtra(intent, "topItemId", null);
        mL2Name = IntentUtils.getStringExtra(intent, "categoryName", "全部商品");

        // 标题使用二级分类名称
        target.setTitle(mL2Name);

        if (!TextUtils.equals(mL2Name, "全部商品")) {
            isShowAll = false;
        }
        CategoryStatistics.viewAllItems(mInitL2Id, mL2Name);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nav_right_container) {
            TrackEvents.clickSearchEntrance("catelev2");
            SearchActivity.start(target, "", 0, false, "");
        }
    }

    /**
     * 事件通知
     */
    @Override
    public boolean onEventNotify(String eventName, View view, int position, Object... eventArgs) {
        // Fewer than two arguments are ignored, and this applies to the Bundle-based click event
        // as well. Every path returns true.
        if (eventArgs == null || eventArgs.length < 2) {
            return true;
        }
        // Exposure events need an Integer sequence and a Long id, in that order; any other
        // argument types fall through.
        if (checkEventName(eventName, "guess_like")) {
            if ((eventArgs[0] instanceof Integer) && (eventArgs[1] instanceof Long)) {
                final int sequence = (Integer) eventArgs[0];
                final long id = (Long) eventArgs[1];
                TrackEvents.showAllItemListItem(sequence, id, mInitL2Id, mL2Name);
                log(eventName, sequence, id);
                return true;
            }
        }
        if (checkEventName(eventName, "onClick")) {
            if ((eventArgs[0] instanceof Bundle)) {
                final Bundle data = (Bundle) eventArgs[0];
                // A Bundle missing either key reports -1 for it.
                final long id = data.getLong("goodsId", -1);
                final int sequence = data.getInt("goodsSequen", -1);
                TrackEvents.clickAllItemListItem(sequence, id, mInitL2Id, mL2Name);
                log(eventName, sequence, id);
            }
        }
        return true;
    }

    /**
     * 请求失败
     */
    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        target.dismissProgress();
        // Failures of other requests only dismiss the progress and end the refresh state.
        if (TextUtils.equals(className, ItemListRequest.class.getName()) || TextUtils.equals(className, CategoryL2ItemRequest.class.getName())) {
            // isShowError is true after a pull-to-refresh and false after a load-more. So a failed
            // refresh shows a full error view with a retry, while a failed load-more only shows a
            // message.
            if (isShowError) {
                int mfaHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.mfa_tab_height);
                int paddingTop = ResourceUtil.getDimensionPixelSize2(R.dimen.category_error_view_margin_bottom);
                // The bottom margin is the tab height plus twice the padding: a 50 px tab and 10
                // px padding give 70 px.
                int errorViewMargin = mfaHeight + 2 * paddingTop;
                ErrorHandler.showErrorView(target, errorCode, errorMsg, mRecycleViewAdapter.getItemCount() == 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((AllProductsActivity) target).showProgress();
                        loadData(true);
                    }
                }, 0, errorViewMargin);
            } else {
                ErrorHandler.showError(target, errorCode, errorMsg, false, null);
                // onLoadMore has already bumped the page. If page 3 fails, this steps back to 2 so
                // the next load-more asks for 3 again. Second-level mode needs no rollback because
                // the cursor only moves on success.
                if (isShowAll && mCurrPage > 1) {
                    mCurrPage--;
                }
            }
        }
        target.setRefreshComplete(hasMoreData);
    }

    /**
     * 请求成功
     */
    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        target.showErrorView(false);
        target.dismissProgress();
        // Show-all responses are used directly. Second-level responses are copied into an
        // AllProductsVO so both modes share processData and bindData.
        if (checkResult(className, result)) {
            AllProductsVO allHomeModel = (AllProductsVO) result;
            mItemIdsStr = allHomeModel.itemIdsStr;
            processData(allHomeModel);
        } else if (TextUtils.equals(className, CategoryL2ItemRequest.class.getName()) && result instanceof CategoryL2ItemModel) {
            final CategoryL2ItemModel l2ItemModel = (CategoryL2ItemModel) result;
            AllProductsVO allHomeModel = new AllProductsVO();
            allHomeModel.hasMore = l2ItemModel.hasMore;
            allHomeModel.itemList = l2ItemModel.itemList;
            allHomeModel.itemIdsStr = l2ItemModel.itemIdsStr;
            mItemIdsStr = allHomeModel.itemIdsStr;
            processData(allHomeModel);
        }
    }

    @Override
    public void onLoadMore() {
        isShowError = false;
        mIsSelectorRefresh = false;
        // When nothing more is expected, no request is sent and the footer is told there is no
        // more data.
        if (hasMoreData) {
            if (isShowAll) {
                mCurrPage++;
            }
            loadData(false);
        } else {
            target.setRefreshComplete(false);
        }
    }

    @Override
    public void onRefresh() {
        isShowError = true;
        // scrollY is inherited from the base presenter and reset here because the list restarts
        // from the top.
        scrollY = 0;
        hasMoreData = true;
        mNeedUpdateFilter = true;
        mIsSelectorRefresh = false;
        mCategoryItemVO = null;
        if (!isShowAll) {
            mLastItemId = 0;
        } else {
            mCurrPage = 1;
        }
        loadData(true);
        // The goods builder is reset on every pull-to-refresh, but a sort change does not reset
        // it.
        mCommodityListWrap.reset();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is empty only before anything has been bound. After an empty first page the
        // header rows remain, so resuming does not reload.
        if (mAdapterItems.isEmpty()) {
            target.showProgress();
            onRefresh();
        }
    }

    private boolean checkEventName(String eventName, String name) {
        return TextUtils.equals(eventName, name);
    }

    /**
     * Accepts only show-all responses; second-level results are handled by the separate branch in
     * onHttpSuccessResponse.
     */
    private boolean checkResult(String url, Object result) {
        return TextUtils.equals(url, ItemListRequest.class.getName()) && result instanceof AllProductsVO;
    }
}
