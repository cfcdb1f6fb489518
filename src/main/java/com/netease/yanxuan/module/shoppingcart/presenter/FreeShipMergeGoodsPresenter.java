/*
 * Drives the free-shipping add-on activity, where one list request returns the promotion title and
 * its price ranges, and each range becomes a FreeShipGoodsListFragment page in a view pager.
 * setIds must come first; initPagerAdapter then creates the adapter over mPageItems, which must
 * exist before any list response, and initData sends a request only while no pages exist. Each
 * list response rebuilds all pages and selects the tab whose range matches mRangeId, while bar
 * responses are rendered by the activity. Login, logout and premium-enrollment events reset the
 * cursor and reload.
 */
package com.netease.yanxuan.module.shoppingcart.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import cart.MergeGoodBarRequest;
import cart.MergeGoodListRequest;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForAutoFillSlider;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.eventbus.PremiumMemberEnrollSucceedEvent;
import com.netease.yanxuan.httptask.shoppingcart.MergeGoodBarVO;
import com.netease.yanxuan.httptask.shoppingcart.MergeGoodListVO;
import com.netease.yanxuan.httptask.shoppingcart.PriceRangeVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.shoppingcart.activity.FreeShipGoodsListFragment;
import com.netease.yanxuan.module.shoppingcart.activity.FreeShipMergeGoodsActivity;
import com.netease.yanxuan.module.shoppingcart.adapter.FreeShipMergeGoodsAdapter;
import com.netease.yanxuan.module.shoppingcart.model.FreeShipItemPageModel;

import app.dialog.LoadingDialogHelper;

import ht.org.greenrobot.eventbus2.Subscribe;
import ht.org.greenrobot.eventbus2.ThreadMode;

import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.List;

import app.network.ErrorHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.track.ClickHookAspect;
import app.track.TrackEvents;

import app.util3.CollectionUtils;

public class FreeShipMergeGoodsPresenter extends BaseActivityPresenter<FreeShipMergeGoodsActivity> {

    /**
     * Page size and sort type sent with every list request.
     */
    public static final int DEFAULT_GOODS_SIZE = 20;
    public static final int DEFAULT_SORT_TYPE = 0;
    public static final int DEFAULT_LAST_ITEM_ID = 0;
    public static final int DEFAULT_CATEGORY_ID = 0;
    /**
     * Zero sent in both id slots of the request, where the fragment presenter sends 0 and
     * mRangeId.
     */
    private static final int DEFAULT_ID = 0;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private long mRangeId;
    private long mPromotionId;
    /**
     * Cursor sent with requests; only reset writes it, and always with 0.
     */
    private long mLastItemId = 0;

    private FreeShipMergeGoodsAdapter mAdapter;
    /**
     * One page model per price range from the latest list response, shared by reference with the
     * pager adapter.
     */
    private List<FreeShipItemPageModel> mPageItems = new ArrayList<>();
    private int skuFreightType;

    static {
        ajc$preClinit();
    }

    public FreeShipMergeGoodsPresenter(FreeShipMergeGoodsActivity target) {
        super(target);
    }

    /**
     * Same request shape as the fragment presenter's, but with true in the flag slot and zero ids.
     */
    private void getItemList(long lastItemId) {
        new MergeGoodListRequest(mPromotionId, skuFreightType, lastItemId, DEFAULT_GOODS_SIZE, DEFAULT_SORT_TYPE,
                true, DEFAULT_ID, DEFAULT_ID,
                0, Integer.MIN_VALUE, Integer.MAX_VALUE).query(this);
    }

    /**
     * Restarts from cursor 0 and reloads all ranges; each of the three bus events calls it.
     */
    private void reset() {
        mLastItemId = 0;
        getItemList(mLastItemId);
    }

    /**
     * Selects the first tab whose rangeId equals mRangeId, e.g. ranges [101, 205] with mRangeId
     * 205 selects index 1; with no match the current tab is left as it is.
     */
    private void switchTab(List<PriceRangeVO> list) {
        int len = list.size();
        for (int i = 0; i < len; i++) {
            if (mRangeId == list.get(i).rangeId) {
                target.setCurrentTab(i, false, true);
                break;
            }
        }
    }

    public void getBottomBarData() {
        new MergeGoodBarRequest(mPromotionId).query(this);
    }

    /**
     * Requests only while no pages exist, so a repeat call after pages are built does nothing; the
     * error retry clears the pages first so that this runs again.
     */
    public void initData() {
        if (mPageItems == null || mPageItems.size() == 0) {
            getItemList(mLastItemId);
        }
    }

    /**
     * The adapter is also the page-change listener; onHttpSuccessResponse notifies it, so this
     * must run before any list response.
     */
    public void initPagerAdapter(ViewPagerForAutoFillSlider viewPager) {
        mAdapter = new FreeShipMergeGoodsAdapter(target.getSupportFragmentManager(), mPageItems, target);
        viewPager.addOnPageChangeListener(mAdapter);
        viewPager.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickHookAspect.getInstance().onClick(joinPoint);
            // The back-to-cart button tracks the tap and closes the activity; other views only
            // reach the click hook.
            if (v.getId() == R.id.btn_merge_goods_back_cart) {
                TrackEvents.clickCartPickFreeshipBackToCart();
                target.finish();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Delivered on the main thread, so reset can start a request from UI state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent event) {
        reset();
    }

    @Override
    public void onHttpErrorResponse(int flagId, String url, int errorCode, String errorMsg) {
        // The dialog is dismissed on any failure, but only a list failure shows an error view with
        // retry; a bar failure shows nothing.
        LoadingDialogHelper.dismiss(target);
        if (MergeGoodListRequest.class.getName().equals(url)) {
            target.setSepLineVisible(true);
            ErrorHandler.showError(target, errorCode, errorMsg, true, new View.OnClickListener() {
                public static JoinPoint.StaticPart ajc$tjp_0;

                static {
                    ajc$preClinit();
                }

                @Override
                public void onClick(View v) {
                    try {
                        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
                        ClickHookAspect.getInstance().onClick(joinPoint);
                        // Retry shows a loading dialog, then clears the pages and notifies the
                        // adapter so initData's empty check passes and a new request goes out.
                        LoadingDialogHelper.show((Activity) target, true);
                        if (mPageItems != null) {
                            mPageItems.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        initData();
                    } catch (Throwable undeclared$) {
                        throw rethrow$(undeclared$);
                    }
                }

                public static void ajc$preClinit() {
                    // lookupClass() yields this anonymous listener class
                    Factory factory = new Factory("FreeShipMergeGoodsPresenter.java", MethodHandles.lookup().lookupClass());
                    ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.shoppingcart.presenter.FreeShipMergeGoodsPresenter$1", "android.view.View", "v", "", "void"), 142);
                }

                private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
        }
    }

    @Override
    public void onHttpSuccessResponse(int flagId, String url, Object object) {
        LoadingDialogHelper.dismiss(target);
        if (MergeGoodListRequest.class.getName().equals(url)) {
            // Old pages are cleared and the adapter notified before rebuilding, even when the new
            // response has no ranges, so no earlier range stays on screen.
            mPageItems.clear();
            mAdapter.notifyDataSetChanged();
            MergeGoodListVO bean = (MergeGoodListVO) object;
            // The title is replaced only when the response has a non-empty promTitle.
            if (bean != null && !TextUtils.isEmpty(bean.promTitle)) {
                target.setTitle(bean.promTitle);
            }
            if (bean != null && !CollectionUtils.isEmpty(bean.priceList)) {
                for (PriceRangeVO priceRangeVO : bean.priceList) {
                    FreeShipItemPageModel pageModel = new FreeShipItemPageModel(FreeShipGoodsListFragment.class, priceRangeVO, mPromotionId, skuFreightType);
                    mPageItems.add(pageModel);
                }
                mAdapter.notifyDataSetChanged();
                switchTab(bean.priceList);
            }
            // The blank view shows only for a non-null response with no ranges; a null response
            // hides it.
            if (bean != null && CollectionUtils.isEmpty(bean.priceList)) {
                target.showNewBlankView();
            } else {
                target.hideNewBlankView();
            }
        } else if (TextUtils.equals(MergeGoodBarRequest.class.getName(), url) && object instanceof MergeGoodBarVO) {
            MergeGoodBarVO barVO = (MergeGoodBarVO) object;
            // Bar data is passed straight to the activity, with no callback check as in the
            // fragment presenter.
            target.renderBottomBar(barVO);
        }
    }

    /**
     * Call before initData; rangeId decides which tab switchTab selects after each list response.
     */
    public void setIds(long promotionId, long rangeId, int skuFreightType) {
        mPromotionId = promotionId;
        mRangeId = rangeId;
        this.skuFreightType = skuFreightType;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        reset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PremiumMemberEnrollSucceedEvent event) {
        reset();
    }

    /**
     * Range id given to setIds, which switchTab uses to pick the tab.
     */
    public long getInitRangeId() {
        return mRangeId;
    }

    /**
     * Runs once from the static initializer and builds the onClick descriptor used by
     * ClickHookAspect.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FreeShipMergeGoodsPresenter.java", FreeShipMergeGoodsPresenter.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.shoppingcart.presenter.FreeShipMergeGoodsPresenter", "android.view.View", "v", "", "void"), 60);
    }

    /**
     * Rethrows any Throwable unchanged without wrapping; the cast to the erased T is never
     * checked, and the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
