/*
 * Shows one price range of free-shipping add-on goods as a paged recycler list inside its
 * fragment. setArguments stores the promotion, range, price-range label and freight type.
 * initRvAdapter must run before any list response arrives, because bindData uses the adapter and
 * the CategoryGoodsBuilder it creates. getData and onLoadMore request a page from mLastItemId; the
 * response passes through onHttpSuccessResponse into bindData, which appends rows and advances the
 * cursor. Bottom-bar queries, sent on resume and after add-to-cart success, are forwarded to the
 * fragment's callback, and adapter events are turned into tracking calls in onEventNotify.
 */
package com.netease.yanxuan.module.shoppingcart.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import common.adapter.ItemModel;


import cart.MergeGoodBarRequest;
import cart.MergeGoodListRequest;

import app.category2.CategoryGoodsBuilder;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.goods.MiniCartVO;
import com.netease.yanxuan.httptask.shoppingcart.MergeGoodBarVO;
import com.netease.yanxuan.httptask.shoppingcart.MergeGoodListVO;
import com.netease.yanxuan.module.base.presenter.BaseFloatButtonFragmentPresenter;
import com.netease.talnolor.module.category.model.CategoryGoodsModel;
import com.netease.yanxuan.module.shoppingcart.activity.FreeShipGoodsListFragment;
import com.netease.yanxuan.module.shoppingcart.viewholder.GraySpaceViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.MergeGoodViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.WhiteSpaceViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.GraySpaceViewHolderItem;
import com.netease.talnolor.module.shoppingcart.viewholder.item.WhiteSpaceViewHolderItem;

import app.dialog.LoadingDialogHelper;

import events.EventNames;
import events.EventNotifier;

import java.util.ArrayList;
import java.util.List;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;

import app.network.ErrorHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import toast.Toaster;

import app.track.ClickHookAspect;
import app.track.TrackEvents;

import app.util3.CollectionUtils;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.yanxuan.module.mainpage.model.TabType;

/**
 * 满包邮凑单商品列表
 */
public class FreeShipGoodsListPresenter extends BaseFloatButtonFragmentPresenter<FreeShipGoodsListFragment> implements EventNotifier, OnLoadMoreListener {

    /**
     * Static join-point descriptor for onClick, set once by ajc$preClinit from the static
     * initializer and handed to ClickHookAspect on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * View-type keys used by the adapter to pick a holder class: 1 for goods rows, 14 for the
     * white spacer and 18 for the gray spacer.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(1, MergeGoodViewHolder.class);
        put(14, WhiteSpaceViewHolder.class);
        put(18, GraySpaceViewHolder.class);
    }};
    private long mPromotionId;
    private long mRangeId;
    /**
     * Price-range label, sent with tracking events and passed to the row builder on every page.
     */
    private String mPriceRange;
    private int skuFreightType;
    /**
     * Recommendation version copied from each list response's rcmdVer and attached to item-click
     * tracking; it stays null until the first list response.
     */
    private String mRecommendVersion;

    private CategoryGoodsBuilder mCommodityListWrap;
    /**
     * Backing list shared by reference with the adapter; rows are appended in place, so
     * notifyDataSetChanged sees them without the list being handed over again.
     */
    private List<ItemModel> mTAdapterItems = new ArrayList<>();
    private TRecycleViewAdapter mRecyclerViewAdapter;
    /**
     * Pagination cursor: 0 asks for the first page, and after each page it is replaced by the
     * value appendCategoryItemsWithTab returns.
     */
    private long mLastItemId = 0;
    private boolean isGo2GoodsDetail = false;

    static {
        ajc$preClinit();
    }

    public FreeShipGoodsListPresenter(FreeShipGoodsListFragment target) {
        super(target);
    }

    /**
     * Tracks a tap on a goods cell; obj[0] is the adapter position passed by onEventNotify, and a
     * first element that is not an Integer is ignored.
     */
    private void addClickFreeShipGoods(long id, Object... obj) {
        if (obj == null) {
            return;
        }

        if (obj[0] instanceof Integer) {
            Integer position = (Integer) obj[0];
            TrackEvents.clickCartPickFreeshipItem(id, position, mPriceRange, mRecommendVersion);
        }
    }

    public void bindData(MergeGoodListVO bean) {
        if (bean == null) {
            return;
        }
        // The gray and white spacer rows are added only when the list is still empty, so they head
        // the list once; later pages find rows present and skip this.
        if (mTAdapterItems.size() == 0) {
            mTAdapterItems.add(new GraySpaceViewHolderItem());
            mTAdapterItems.add(new WhiteSpaceViewHolderItem());
        }

        // Appends this page's goods after the existing rows and keeps the returned cursor, so the
        // next onLoadMore continues from here.
        mLastItemId = mCommodityListWrap.appendCategoryItemsWithTab(mTAdapterItems, bean.itemList, bean.hasMore, mLastItemId, "", 1, false, mPriceRange);
        // Passes hasMore to the fragment so it can end the refresh state and know whether another
        // page follows.
        target.setRefreshCompleted(bean.hasMore);
        mRecyclerViewAdapter.notifyDataSetChanged();
    }

    public void getBottomBarData() {
        new MergeGoodBarRequest(mPromotionId).query(this);
    }

    /**
     * Requests items for mPromotionId and mRangeId after lastItemId; the result arrives in
     * onHttpSuccessResponse, matched by the request class name.
     */
    public void getItemList(long lastItemId) {
        new MergeGoodListRequest(mPromotionId, skuFreightType, lastItemId, 20, 1,
                false, 0, mRangeId, 0, Integer.MIN_VALUE, Integer.MAX_VALUE).query(this);
    }

    /**
     * Creates the adapter over mTAdapterItems with this presenter as its event listener, plus the
     * builder that bindData needs; call it before the first request.
     */
    public void initRvAdapter(HTRefreshRecyclerView refreshRecyclerView) {
        mRecyclerViewAdapter = new TRecycleViewAdapter(getContext(), sViewHolders, mTAdapterItems);
        mRecyclerViewAdapter.setEventListener(this);
        mCommodityListWrap = new CategoryGoodsBuilder();
        refreshRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    @Override
    public void onClick(View v) {
        try {
            // The click is reported to ClickHookAspect before it is handled; a FloatButton tap
            // restores the list's scroll position.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickHookAspect.getInstance().onClick(joinPoint);
            if (v instanceof FloatButton) {
                target.restoreScroll();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public boolean onEventNotify(String eventName, View v, int position, Object... obj) {
        if (EventNames.isClickEvent(eventName)) {
            int vid = v.getId();
            // Only the left or right cell of a goods row counts, and only when obj[0] is a Bundle;
            // a missing goodsId key yields -1.
            if ((vid == R.id.left_goods_item || vid == R.id.right_goods_item) && obj != null && obj.length >= 1 && obj[0] instanceof Bundle) {
                Bundle params = (Bundle) obj[0];
                long goodsId = params.getLong("goodsId", -1);
                addClickFreeShipGoods(goodsId, position);
            }
        } else if (TextUtils.equals("ADD_TO_SHOPPINCART_SUCCESS", eventName)) {
            // After a successful add, the bar is re-queried and the cart tab badge is updated
            // through the event bus from the MiniCartVO in obj[0]; obj[1] is a Long passed to
            // tracking.
            getBottomBarData();
            MiniCartVO responseVO = ((MiniCartVO) obj[0]);
            EventBusManager.getInstance().post(new PopUpdateEvent(TabType.ShoppingCart, responseVO.countCornerMark));
            TrackEvents.trackAddCartPickFreeshipSuccess((Long) obj[1]);
            Toaster.showResId(R.string.add_to_car_success);
        } else if (TextUtils.equals("ADD_TO_SHOPPINCART_CLICK", eventName)) {
            if (obj != null && obj[0] instanceof CategoryItemVO) {
                CategoryItemVO categoryItem = (CategoryItemVO) obj[0];
                TrackEvents.clickCartPickFreeshipAddToCart(mRangeId, categoryItem.id, mPromotionId);
            }
        } else if (TextUtils.equals("guess_like", eventName)) {
            // guess_like payload: obj[0] is the position, obj[1] the Long item id and obj[3] a
            // model whose tab name takes the price-range slot in tracking.
            if (obj[0] instanceof Integer && obj[1] instanceof Long && obj[3] instanceof CategoryGoodsModel) {
                TrackEvents.clickCartPickFreeshipItem((Long) obj[1], (int) obj[0], ((CategoryGoodsModel) (obj[3])).getTabName(), mRecommendVersion);
            }
        }
        // Returns false for every event.
        return false;
    }

    @Override
    public void onHttpErrorResponse(int flagId, String url, int errorCode, String errorMsg) {
        // No UI work happens once the host is finishing; otherwise the dialog is dismissed and the
        // error is shown with no retry listener.
        if (isFinishing()) {
            return;
        }
        LoadingDialogHelper.dismiss(target.getActivity());
        ErrorHandler.showError(target, errorCode, errorMsg, false, null);
    }

    @Override
    public void onHttpSuccessResponse(int flagId, String url, Object object) {
        // Each success dismisses the dialog and hides the error view before dispatching on url,
        // which holds the request class name.
        LoadingDialogHelper.dismiss(target.getActivity());
        target.showErrorView(false);
        if (TextUtils.equals(MergeGoodListRequest.class.getName(), url)) {
            MergeGoodListVO bean = (MergeGoodListVO) object;
            // The empty view shows only when nothing has loaded yet and this page has no items; an
            // empty later page leaves the earlier rows visible.
            if (mTAdapterItems.size() == 0 && CollectionUtils.isEmpty(bean.itemList)) {
                target.setEmptyViewVisible(true);
            } else {
                target.setEmptyViewVisible(false);
            }
            mRecommendVersion = bean.rcmdVer;
            bindData(bean);
        } else if (TextUtils.equals(MergeGoodBarRequest.class.getName(), url) && object instanceof MergeGoodBarVO) {
            MergeGoodBarVO bean = (MergeGoodBarVO) object;
            // The bar result goes to the fragment's callback when one is set and is dropped
            // otherwise.
            if (target.getCallback() != null) {
                target.getCallback().onMergeGoodBarSelected(bean);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom bar is re-queried on every resume, the first one included.
        getBottomBarData();
    }

    /**
     * Call before getData, since every request reads these fields.
     */
    public void setArguments(long promotionId, long rangeId, String priceRange, int skuFreightType) {
        mPromotionId = promotionId;
        mRangeId = rangeId;
        mPriceRange = priceRange;
        this.skuFreightType = skuFreightType;
    }

    private void loadData() {
        getItemList(mLastItemId);
    }

    /**
     * Uses the current cursor, so a repeated call continues paging rather than restarting at 0.
     */
    public void getData() {
        getItemList(mLastItemId);
    }

    public long getRangeId() {
        return mRangeId;
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onPageStatistics() {
        // Page-view tracking with the promotion, range and price-range label.
        TrackEvents.viewCartPickFreeship(mPromotionId, mRangeId, mPriceRange);
    }

    /**
     * Runs once from the static initializer and builds the onClick descriptor used by
     * ClickHookAspect.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FreeShipGoodsListPresenter.java", FreeShipGoodsListPresenter.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.shoppingcart.presenter.FreeShipGoodsListPresenter", "android.view.View", "v", "", "void"), 232);
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping, because the cast to the
     * erased T is never checked; the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
