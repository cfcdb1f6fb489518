/*
 * Closes the custom-lettering screen once a purchase goes ahead. This happens either on a
 * BuyNowConfirmEvent delivered on the main thread or when an order-init request, plain or
 * concurrent, succeeds. Error responses are ignored and leave the screen open.
 */
package com.netease.yanxuan.module.goods.custom;

import android.text.TextUtils;

import com.netease.talnolor.eventbus.BuyNowConfirmEvent;
import com.netease.talnolor.httptask.orderpay.OrderInitRequest;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;

import app.httptask.ConcurrentInitRequest;

import ht.org.greenrobot.eventbus2.Subscribe;
import ht.org.greenrobot.eventbus2.ThreadMode;

public class GoodCustomPresenter extends BaseActivityPresenter<GoodCustomActivity> {
    public GoodCustomPresenter(GoodCustomActivity target) {
        super(target);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BuyNowConfirmEvent e) {
        target.finish();
    }

    @Override
    public void onHttpSuccessResponse(int taskId, String requestUrl, Object data) {
        // requestUrl is compared with request class names, so success of any other request leaves
        // the activity open.
        if (TextUtils.equals(requestUrl, OrderInitRequest.class.getName()) ||
                TextUtils.equals(requestUrl, ConcurrentInitRequest.class.getName())) {
            target.finish();
        }
    }

    @Override
    public void onHttpErrorResponse(int taskId, String requestUrl, int errorCode, String errorMsg) {

    }
}
