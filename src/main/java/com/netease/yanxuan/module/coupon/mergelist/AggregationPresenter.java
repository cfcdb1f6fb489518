/*
 * Drives the coupon aggregation page: it loads goods pages, rebuilds the list rows, handles
 * filters and coupon activation, and keeps a countdown and a bottom bar in step. onCreate reads
 * the page id and top item id from the intent, and initRecyclerViewAdapter must run before any
 * load because it creates the selector panel, the adapter and the price-range list. loadData sends
 * an AggregationCouponRequest with the cursor mLastItemId. onHttpSuccessResponse clears the rows
 * when mIsRefresh is set, then bindData appends header and three-column goods rows.
 * Pull-to-refresh, filter changes and countdown expiry all reset the cursor and the builder before
 * reloading.
 */
package com.netease.yanxuan.module.coupon.mergelist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LoadingDialogHelper;

import app.category.SelectorHelper;
import app.category.SelectorPanel;

import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.talnolor.httptask.goods.MiniCartVO;
import com.netease.talnolor.httptask.home.AggregationModel;
import com.netease.yanxuan.module.base.presenter.BaseFloatButtonPresenter;
import com.netease.yanxuan.module.category.viewholder.CategorySpaceViewHolder;
import com.netease.talnolor.module.category.viewholder.item.CategorySpaceViewHolderItem;
import com.netease.yanxuan.module.commoditylist.AddToShoppingcartUtil;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryThreeGoodsViewHolderWithAddCart;
import com.netease.yanxuan.module.coupon.model.AggregationPriceRangeModel;
import com.netease.yanxuan.module.home.recommend.viewholder.TagSpaceViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.item.TagSpaceViewHolderItem;
import com.netease.yanxuan.module.shoppingcart.activity.GoodsSpecChooseDialogFragment;

import app.util.ResourceUtil;
import app.util.TimerInterceptorHub;
import app.util.CountDownManager;

import intent.IntentUtils;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import app.network.ErrorHandler;

import app.track.TrackEvents;
import app.home.request.AggregationCouponRequest;
import app.category2.CategoryGoodsBuilder;
import common.adapter.ItemModel;
import coupon.ActiveCouponCallback;
import coupon.ActiveCouponPresenter;
import events.EventNotifier;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import toast.Toaster;

/**
 * 聚合页逻辑
 */
public class AggregationPresenter extends BaseFloatButtonPresenter<AggregationActivity> implements OnRefreshListener, OnLoadMoreListener, EventNotifier, SelectorPanel.SelectorCallback, AddToShoppingcartUtil.AddCartListener, CountDownManager.CountDownListener, ActiveCouponCallback {
    private static final String TAG = "AggregationPresenter";
    /**
     * Page id from the intent extra "id"; it is sent with every list and bottom-bar request and
     * returned by getId.
     */
    private String mId;
    private String mTopItemId;
    private SelectorPanel mSelectorModel;
    private HTRefreshRecyclerView mRecyclerView;
    private List<AggregationPriceRangeModel> mPriceRangeModelList;
    private AggregationPriceRangeModel mSelectedPriceRange;
    private StickyAggregationAdapter mRecyclerViewAdapter;
    /**
     * Starts true and is overwritten from each response's hasMore; it decides whether bindData
     * adds the closing space row.
     */
    private boolean mHasMore = true;
    /**
     * When true, the next successful list response clears all rows before binding. It starts true
     * so the first load replaces the list.
     */
    private boolean mIsRefresh = true;
    private boolean mIsFromFilter = false;
    /**
     * Page size sent with each list request.
     */
    private static final int ITEM_NUM_PER_GET = 21;
    /**
     * Row list handed to the adapter at construction; rows are cleared and appended in this same
     * list rather than replaced.
     */
    private List<ItemModel> mTAdapterItems = new ArrayList<>();
    private CouponSelectorModel mCouponSelectorModel;
    /**
     * Registered with CountDownManager and given to the selector model only when the coupon shows
     * a countdown.
     */
    private TimerInterceptorHub mScheduleTimerManager = new TimerInterceptorHub();
    // a cursor for getting item
    private long mLastItemId = 0;
    /**
     * Builds three-column goods rows and returns the next cursor. It must be reset whenever
     * mLastItemId goes back to 0.
     */
    private CategoryGoodsBuilder mCommodityListWrap = new CategoryGoodsBuilder();

    public AggregationPresenter(AggregationActivity activity) {
        super(activity);
        // Coupon activation reports back through onActiveSuccess, onActiveFailed and onActiveRedo
        // on this presenter.
        activeCouponCodeHttpListenerImpl = new ActiveCouponPresenter(activity, AggregationPresenter.this);
    }

    /**
     * With a null recyclerView nothing is created, so the adapter, selector panel and price-range
     * list stay null.
     */
    public void initRecyclerViewAdapter(HTRefreshRecyclerView recyclerView, ViewGroup parent) {
        if (recyclerView == null) {
            return;
        }
        mRecyclerView = recyclerView;
        // Children of the list cannot take focus.
        mRecyclerView.getRecyclerView().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mRecyclerViewAdapter = new StickyAggregationAdapter(target, VIEW_HOLDERS, mTAdapterItems);
        mRecyclerViewAdapter.setEventListener(this);
        recyclerView.setAdapter(mRecyclerViewAdapter);
        // Clicks on the selector panel come back to onSelectorClick.
        mSelectorModel = new SelectorPanel(SelectorHelper.getBasicOptions());
        mSelectorModel.attach(target, parent);
        mSelectorModel.setSelectorListener(AggregationPresenter.this);
        // Starts as an empty range object. Picking a price range in onEventNotify replaces it with
        // the checked model, or with null when it is unchecked.
        mSelectedPriceRange = new AggregationPriceRangeModel();
        mPriceRangeModelList = new ArrayList<>();
    }

    /**
     * On an empty list (first page or after clear) this first adds the header: the selector item
     * and a space row. If the page has no goods, it adds an empty placeholder and stops. Otherwise
     * goods are tagged with cart info, appended as three-column rows, and the cursor is updated.
     * For example, a first page of 21 goods with hasMore true gives the selector, the space and
     * the goods rows, with no tail space.
     */
    private void bindData(AggregationModel aggregationModel) {
        if (aggregationModel == null) {
            return;
        }
        if (mTAdapterItems == null) {
            mTAdapterItems = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(aggregationModel.title)) {
            target.setTitle(aggregationModel.title);
        }
        if (mTAdapterItems.size() == 0) {
            mCouponSelectorModel = new CouponSelectorModel();
            mCouponSelectorModel.model = mSelectorModel;
            mCouponSelectorModel.priceRange = mPriceRangeModelList;
            if (aggregationModel.itemsCouponInfo != null) {
                if (aggregationModel.itemsCouponInfo.showCutDown) {
                    // The countdown is registered only while the header is built, once per cleared
                    // list. The presenter receives the ticks in onIntercept.
                    CountDownManager.register(AggregationPresenter.this);
                    CountDownManager.register(mScheduleTimerManager);
                    mCouponSelectorModel.scheduleTimerManager = mScheduleTimerManager;
                }
                mCouponSelectorModel.itemsCouponInfo = aggregationModel.itemsCouponInfo;
            }
            mTAdapterItems.add(new CouponSelectorItem(mCouponSelectorModel));
            mTAdapterItems.add(new CategorySpaceViewHolderItem());
            if (CollectionUtils.isEmpty(aggregationModel.itemList)) {
                mTAdapterItems.add(new EmptyItemModel());
                // hasMore is stored before the early return so the footer still gets the server's
                // value.
                mHasMore = aggregationModel.hasMore;
                return;
            }
        }
        // update has more
        mHasMore = aggregationModel.hasMore;
        if (mCouponSelectorModel != null && mCouponSelectorModel.itemsCouponInfo != null) {
            ItemsCouponInfoVO couponInfoVO = mCouponSelectorModel.itemsCouponInfo;
            // The cart button label depends on validStatus: 1 uses the add_before_valid string,
            // and any other value uses the normal add-to-cart string.
            AddToShoppingcartUtil.applyCartExtra(aggregationModel.itemList, -1, 5, couponInfoVO.code,
                    ResourceUtil.getString((couponInfoVO.validStatus == 1) ? R.string.add_before_valid : R.string.gda_cb_commodity_add_to_cart));
        }
        mLastItemId = mCommodityListWrap.addThreeColumnRows(mTAdapterItems, aggregationModel.itemList, mHasMore, mLastItemId);

        if (!mHasMore) {
            mTAdapterItems.add(new TagSpaceViewHolderItem());
        }
    }

    /**
     * Empties the rows and resets the cursor, hasMore and the row builder together so the next
     * page starts from scratch. It clears mIsRefresh so later pages append.
     */
    private void clear() {
        mTAdapterItems.clear();
        // 清空操作时要“同步”lastItemId
        mLastItemId = 0;
        mHasMore = true;
        mIsRefresh = false;
        mCommodityListWrap.reset();
        target.scrollToTop();
    }

    /* 请求商品列表，animate 为 true 时显示加载框 */
    public void loadData(boolean animate) {

        if (animate) {
            LoadingDialogHelper.show(target);
        }
        // The request carries the cursor, page size, the selector's filter, sort and order, the
        // top item id and the selected price range, which is null after a range is unchecked.
        BaseWzpCommonRequestTask request = new AggregationCouponRequest(mId, mLastItemId, ITEM_NUM_PER_GET,
                mSelectorModel.getFilterValue(), mSelectorModel.getSortType(), mSelectorModel.isDescending(), mTopItemId, mSelectedPriceRange);
        request.setPriority(Request.Priority.HIGH);
        // Results come back through onHttpSuccessResponse or onHttpErrorResponse, which tell
        // requests apart by class name.
        request.query(AggregationPresenter.this);
    }

    @Override
    public void onHttpSuccessResponse(int code, String requestClassName, Object response) {
        if (TextUtils.equals(requestClassName, AggregationCouponRequest.class.getName())) {
            LoadingDialogHelper.dismiss(target);
            target.showErrorView(false);
            if (response instanceof AggregationModel) {
                AggregationModel aggregationModel = (AggregationModel) response;
                // On a refresh or filter the old rows are cleared before binding, so the first
                // page replaces them instead of appending.
                if (mIsRefresh) {
                    clear();
                    if (!mIsFromFilter) {
                        mSelectorModel.reset();
                        mIsFromFilter = false;
                    }
                }
                if (!CollectionUtils.isEmpty(aggregationModel.categoryL1List)) {
                    mSelectorModel.showCategories(aggregationModel.categoryL1List);
                }
                // Price ranges are copied only while the list is empty, so later responses do not
                // replace the ranges first received.
                if (mPriceRangeModelList.isEmpty() && !CollectionUtils.isEmpty(aggregationModel.priceRange)) {
                    mPriceRangeModelList.addAll(aggregationModel.priceRange);
                }
                bindData(aggregationModel);
                mRecyclerViewAdapter.notifyDataSetChanged();
                target.setHasMore(mHasMore);
            } else {
                // A response that is not an AggregationModel changes no rows and only updates the
                // load-more footer.
                target.setHasMore(mHasMore);
            }
        } else if (TextUtils.equals(requestClassName, CouponItemBarRequest.class.getName())) {
            // The bottom-bar response is cast to CouponMergeVO and passed to the activity.
            CouponMergeVO couponMergeVO = (CouponMergeVO) response;
            target.refreshBottomBar(couponMergeVO);
        }
    }


    @Override
    public void onHttpErrorResponse(int code, String requestClassName, int errorCode, String message) {
        if (TextUtils.equals(requestClassName, AggregationCouponRequest.class.getName())) {
            LoadingDialogHelper.dismiss(target);
            target.setHasMore(mHasMore);
            mRecyclerViewAdapter.notifyDataSetChanged();
            // The full-page error view is used only when the adapter has no rows. Its retry button
            // runs onRefresh.
            ErrorHandler.showError(target, errorCode, message, mRecyclerViewAdapter.getItemCount() == 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
            // Cleared so a later response is not treated as a refresh unless onRefresh, filterData
            // or onLoadMore sets the flag again.
            mIsRefresh = false;
        }
    }

    /**
     * Pull-to-refresh resets the selector, cursor, builder and hasMore, reloads without a loading
     * dialog and refreshes the bottom bar. Error retry and countdown expiry call it too.
     */
    @Override
    public void onRefresh() {
        mIsRefresh = true;
        mLastItemId = 0;
        mSelectorModel.reset();
        mCommodityListWrap.reset();
        mHasMore = true;
        loadData(false);
        getBottomBarInfo(-1);
    }

    private void getIntentData() {
        Intent intent = target.getIntent();
        // Each field is read only when its extra is present; otherwise it stays null.
        if (IntentUtils.hasExtra(intent, "id")) {
            mId = IntentUtils.getStringExtra(intent, "id", null);
        }
        if (IntentUtils.hasExtra(intent, "topItemId")) {
            mTopItemId = IntentUtils.getStringExtra(intent, "topItemId", null);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getIntentData();
    }


    @Override
    public void onDestroy() {
        // Undoes the countdown registrations made in bindData and releases the activation
        // presenter before the base teardown.
        CountDownManager.unregister(AggregationPresenter.this);
        mScheduleTimerManager.clearListeners();
        CountDownManager.unregister(mScheduleTimerManager);
        activeCouponCodeHttpListenerImpl.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom bar is refetched on every resume, with -1 meaning no specific item.
        getBottomBarInfo(-1);
    }


    /**
     * Routes list events in order: the coupon fetch buttons, "guess_like" clicks, goods clicks
     * carrying a Bundle, and price-range picks. Every path returns true.
     */
    @Override
    public boolean onEventNotify(String eventKey, View view, int position, Object... object) {
        if (view.getId() == R.id.btn_expand_fetch || view.getId() == R.id.btn_shrink_fetch) {
            if (mCouponSelectorModel != null && mCouponSelectorModel.itemsCouponInfo != null) {
                ItemsCouponInfoVO couponInfoVO = mCouponSelectorModel.itemsCouponInfo;
                // Tracks 1 unless validStatus is 2, which tracks 0.
                AggregationTracker.trackGetCoupon(couponInfoVO.validStatus != 2 ? 1 : 0);
            }
            fetchCoupon();
        } else if (object != null && object.length >= 1 && TextUtils.equals(eventKey, "guess_like")) {
            // 猜你喜欢
            if (object[0] instanceof Integer && object[1] instanceof CategoryItemVO) {
                AggregationTracker.trackGuessLikeClick(((CategoryItemVO) object[1]).id, (int) object[0], ((CategoryItemVO) object[1]).extra);
            }
        } else if (object != null && object.length >= 1 && object[0] instanceof android.os.Bundle) {
            // goodsId defaults to -1, so only clicks with a positive id are tracked.
            long itemId = ((Bundle) object[0]).getLong("goodsId", -1);
            JSONObject trackingData = null;
            if (object.length > 1 && object[1] instanceof JSONObject) {
                trackingData = (JSONObject) object[1];
            }
            if (itemId > 0) {
                TrackEvents.clickAggregationItem(mId, itemId, trackingData);
            }
        } else if (object != null && object.length >= 1 && object[0] instanceof AggregationPriceRangeModel) {
            AggregationPriceRangeModel model = (AggregationPriceRangeModel) object[0];
            // An unchecked range sets the filter to null, so the reload carries no price range.
            mSelectedPriceRange = model.checked ? model : null;
            AggregationTracker.trackPriceRange(model.priceText);
            filterData();
        }
        return true;
    }


    @Override
    public boolean onSelectorClick(int id, boolean isEnable) {
        // Ids 2 and 3 track a price filter and then fall through to case 1 to reload. Id 4 toggles
        // the category panel. Other ids do nothing.
        switch (id) {
            case 2:
            case 3:
                AggregationTracker.trackFilterPrice();
            case 1:
                filterData();
                break;
            case 4:
                if (mSelectorModel.isCategoryVisible()) {
                    mSelectorModel.setCategoryVisible(false, 0);
                } else {
                    mSelectorModel.setCategoryVisible(true, 0);
                }
                break;
        }
        return true;
    }

    @Override
    public void onFloatWindowSelectFinish() {
        filterData();
    }

    /**
     * Like onRefresh but keeps the selector state, because mIsFromFilter skips the selector reset
     * on success. It shows the loading dialog and does not refetch the bottom bar.
     */
    private void filterData() {
        mIsRefresh = true;
        mIsFromFilter = true;
        mLastItemId = 0;
        mCommodityListWrap.reset();
        mHasMore = true;
        loadData(true);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Passes the inherited scrollY to the adapter after each scroll.
        mRecyclerViewAdapter.applyScrollOffset(scrollY);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onLoadMore() {
        // A zero cursor means a first page, which replaces the list; otherwise the next page is
        // appended.
        mIsRefresh = mLastItemId == 0;
        loadData(false);
    }

    /**
     * Maps the adapter's view-type keys to their view holder classes.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(26, CategoryThreeGoodsViewHolderWithAddCart.class);
            put(4, CategorySpaceViewHolder.class);
            put(21, TagSpaceViewHolder.class);
            put(3, CouponSelectorViewHolder.class);
            put(2, NoGoodsViewHolder.class);
        }
    };


    private ActiveCouponPresenter activeCouponCodeHttpListenerImpl;

    /**
     * Does nothing until a page has supplied coupon info; otherwise it activates the coupon's
     * activationCode.
     */
    private void fetchCoupon() {
        if (mCouponSelectorModel != null && mCouponSelectorModel.itemsCouponInfo != null) {
            ItemsCouponInfoVO itemsCouponInfoVO = mCouponSelectorModel.itemsCouponInfo;
            activeCouponCodeHttpListenerImpl.activeCoupon(itemsCouponInfoVO.activationCode, 3);
        }
    }

    @Override
    public void onAddCartSuccess(CategoryItemVO itemVO, long itemId, MiniCartVO miniCartVO) {
        // Refetches the bottom bar for the item just added, then shows a success toast.
        getBottomBarInfo(itemId);
        Toaster.showText(ResourceUtil.getString(R.string.add_to_car_success));
    }

    @Override
    public void onSkuSelect(GoodsSpecChooseDialogFragment.SkuSelectResult skuSelectResult) {

    }

    public void onAddCartFailed(int code, String msg) {

    }
    @Override
    public void onAddCartClick(CategoryItemVO categoryItemVO) {
        if (mCouponSelectorModel != null && mCouponSelectorModel.itemsCouponInfo != null) {
            AggregationTracker.trackAddToCart(categoryItemVO.id, mId, categoryItemVO.extra);
        }
    }

    /**
     * Each tick takes 1000 from remainTime, clamped at 0, whatever time is passed in. For example,
     * 1500 becomes 500 and then 0. At 0 the countdown is unregistered and the page refreshes, so
     * the header is rebuilt from new coupon info.
     */
    @Override
    public void onIntercept(long time) {
        if (mCouponSelectorModel != null && mCouponSelectorModel.itemsCouponInfo != null) {
            ItemsCouponInfoVO couponInfoVO = mCouponSelectorModel.itemsCouponInfo;
            if (couponInfoVO.showCutDown) {
                couponInfoVO.remainTime = (couponInfoVO.remainTime - 1000 > 0) ? couponInfoVO.remainTime - 1000 : 0;
                if (couponInfoVO.remainTime <= 0) {
                    CountDownManager.unregister(AggregationPresenter.this);
                    mScheduleTimerManager.clearListeners();
                    CountDownManager.unregister(mScheduleTimerManager);
                    onRefresh();
                }
            }
        }
    }

    @Override
    public void resetVerticalScroll() {
        super.resetVerticalScroll();
    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel activeCouponResultModel) {
        // The result is stored on the shared coupon info, and the whole list is redrawn so the
        // selector row shows it.
        if (mCouponSelectorModel != null && mCouponSelectorModel.itemsCouponInfo != null && activeCouponResultModel != null && mRecyclerViewAdapter != null) {
            ItemsCouponInfoVO couponInfoVO = mCouponSelectorModel.itemsCouponInfo;
            couponInfoVO.obtainResult = activeCouponResultModel.getResult();
            mRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActiveFailed(int errorCode) {
    }

    @Override
    public void onActiveRedo() {
        // A retry request re-runs activation with the same code.
        fetchCoupon();
    }

    public String getId() {
        return mId;
    }

    private void getBottomBarInfo(long itemId) {
        // Results arrive in onHttpSuccessResponse, where the activity's bottom bar is refreshed.
        CouponItemBarRequest request = new CouponItemBarRequest(mId, itemId);
        request.query(AggregationPresenter.this);
    }
    @Override
    public void onClick(View v) {
        // Tapping the float button or the navigation bar scrolls the list to the top.
        if (v instanceof FloatButton || v.getId() == R.id.navigation_bar_container) {
            target.scrollToTop();
        }
    }
}
