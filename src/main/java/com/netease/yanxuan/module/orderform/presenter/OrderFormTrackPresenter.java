/*
 * Drives the logistics-tracking screen. It reads order, package and express identifiers from the
 * launching intent, requests the tracking data, and hands the result to the activity's banner and
 * pager adapter. A successful track response then triggers a second request for related
 * recommendations. That model is dispatched to the adapter's first page and kept so
 * refreshFragment can rebroadcast it. initPageAdapter must run before a track result arrives,
 * because processOrderTrackResult uses mAdapter without checking it.
 */
package com.netease.yanxuan.module.orderform.presenter;

import android.text.TextUtils;
import android.view.View;

import app.dialog.LoadingDialogHelper;

import com.netease.talnolor.httptask.orderform.DeliveryVO;
import com.netease.talnolor.httptask.orderform.OrderFormTrackVO;
import com.netease.talnolor.httptask.related.RelatedRcmdModel;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.orderform.activity.OrderFormTrackActivity;
import com.netease.yanxuan.module.orderform.adapter.OrderFormTrackPagerAdapter;

import app.event.dispatch.EventDispatcher;

import intent.IntentUtils;

import app.network.ErrorHandler;

import app.http.order.OrderTrackRcmdRequest;
import app.http.order.OrderTrackRequest;

import app.track.TrackEvents;

public class OrderFormTrackPresenter extends BaseActivityPresenter<OrderFormTrackActivity>{

    public static final String ORDER_FORM_ID = "orderId";
    public static final String ORDER_FORM_PACKAGE_ID = "packageId";
    public static final int ITEM_PER_PAGE = 20;
    private long mPackageId;
    private long mOrderId;
    private OrderFormTrackPagerAdapter mAdapter;
    private String mExpressCompany;
    private String mExpressNumber;
    private int mOrderFormType;
    private RelatedRcmdModel mRcmdModel;

    public OrderFormTrackPresenter(OrderFormTrackActivity activity) {
        super(activity);
    }

    public void initData() {

        // Each extra falls back to 0 or an empty string when absent, so the checks below compare
        // against those defaults.
        mPackageId = IntentUtils.getLongExtra(target.getIntent(),ORDER_FORM_PACKAGE_ID,0L);
        mOrderId = IntentUtils.getLongExtra(target.getIntent(), ORDER_FORM_ID, 0L);
        mExpressCompany = IntentUtils.getStringExtra(target.getIntent(), "express_company", "");
        mExpressNumber = IntentUtils.getStringExtra(target.getIntent(), "express_number", "");
        mOrderFormType = IntentUtils.getIntExtra(target.getIntent(), "type", 0);
        if (mPackageId == 0 && mOrderFormType == 0){ //包裹ID为0且类型为0时不加载
            return;
        }
        loadData();
    }

    public void initPageAdapter() {
        mAdapter = new OrderFormTrackPagerAdapter(target.getSupportFragmentManager());
        target.setViewPagerAdapter(mAdapter);
    }

    public void viewDelivery() {
       TrackEvents.viewDelivery(mOrderId, mPackageId);
    }

    public void loadData() {
        LoadingDialogHelper.show(target);
        OrderTrackRequest orderTrackRequest;
        // Type 0 queries by order and package id; any other type queries by the express number and
        // company taken from the intent.
        if (mOrderFormType == 0) {
            orderTrackRequest = new OrderTrackRequest(mOrderId, mPackageId);
        } else {
            orderTrackRequest = new OrderTrackRequest(mExpressNumber, mExpressCompany);
        }
        // The reply is routed back by request class name to onHttpSuccessResponse or
        // onHttpErrorResponse.
        putRequest(orderTrackRequest.query(this));
    }

    private void loadRcmdData() {
        // Asks for the first page of recommendations for the current order, ITEM_PER_PAGE (20)
        // items; unlike the track request, this one is not passed through putRequest and shows no
        // loading dialog.
        new OrderTrackRcmdRequest(0L, ITEM_PER_PAGE, mOrderId,"").query(this);
    }

    public void refreshFragment() {
        // Rebroadcasts the last recommendation model to all listeners; mRcmdModel stays null until
        // a recommendation response has arrived.
        EventDispatcher.getInstance().dispatchAll(mRcmdModel, 1);
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String requestName, Object resultData) {
        // Responses are told apart only by request class name, so each request type needs its own
        // class.
        if (TextUtils.equals(requestName, OrderTrackRequest.class.getName())){
            processOrderTrackResult(resultData);
        } else if ( TextUtils.equals(requestName, OrderTrackRcmdRequest.class.getName())) {
            //需要处理订单追踪相关推荐接口的数据
            if (resultData instanceof RelatedRcmdModel) {
                mRcmdModel = (RelatedRcmdModel) resultData;
                // Only the first page receives the recommendations, addressed by its fragment's
                // hashCode as the event target.
                if (mAdapter != null && mAdapter.getItem(0) != null) {
                    EventDispatcher.getInstance().dispatch(mAdapter.getItem(0).hashCode(), mRcmdModel, 0);
                }
            }
        }

    }

    private void processOrderTrackResult(Object resultData) {
        // The dialog is dismissed before the type check, so a response of an unexpected type still
        // clears it.
        LoadingDialogHelper.dismiss(target);
        if (resultData instanceof OrderFormTrackVO) {
            target.showErrorView(false);
            OrderFormTrackVO orderFormTrackVO = (OrderFormTrackVO) resultData;
            // Exactly one package hides the slider bar; a null list or several packages show it.
            if (orderFormTrackVO.deliveryList != null && orderFormTrackVO.deliveryList.size() == 1) {
                target.setSliderNarVisibility(View.GONE);
            } else {
                target.setSliderNarVisibility(View.VISIBLE);
            }
            //将订单的complainTargetUrl同步到各包裹
            if (!TextUtils.isEmpty(orderFormTrackVO.complainTargetUrl) && mOrderFormType != 1
                    && orderFormTrackVO.deliveryList != null) {
                // Type 1 keeps each package's own complain URL; for other types a non-empty
                // order-level URL overwrites it on every package.
                for (DeliveryVO item : orderFormTrackVO.deliveryList) {
                    item.complainTargetUrl = orderFormTrackVO.complainTargetUrl;
                }
            }
            target.refreshTopBanner(orderFormTrackVO);
            // The adapter receives the full result together with the order and package ids read
            // from the intent.
            mAdapter.setTrackData(orderFormTrackVO, mOrderId, mPackageId);
            mAdapter.notifyDataSetChanged();

            // Recommendations are requested only after a track result of the expected type, so an
            // error or an unexpected response never loads them.
            loadRcmdData();
        }
    }

    @Override
    public void onHttpErrorResponse(int requestId, String requestName, int errorCode, String errorMessage) {
        if (TextUtils.equals(requestName, OrderTrackRequest.class.getName())) {
            // Only track-request failures show the error view; its retry listener reruns loadData,
            // which shows the dialog again.
            ErrorHandler.showError(target, errorCode, errorMessage, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
        // Dismissal runs after every failed request, including a recommendation failure, which
        // never showed the dialog.
        LoadingDialogHelper.dismiss(target);
    }
}
