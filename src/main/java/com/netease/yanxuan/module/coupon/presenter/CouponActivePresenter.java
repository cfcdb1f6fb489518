/*
 * Runs the coupon activation form: each change of the segmented input enables the exchange button
 * only for a non-empty code, a click on that button trims the entered code and sends an activation
 * request, and the result is passed on to an optional listener. activeRequest holds the handler of
 * the request in flight and acts as a guard, since requestExchange returns while it is set and
 * each result callback releases and clears it.
 */
package com.netease.yanxuan.module.coupon.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import coupon.ActiveCouponCallback;
import coupon.ActiveCouponPresenter;
import app.coupon.ObtainCouponRequest;
import app.dialog.LoadingDialogHelper;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clearedittext.AutoSegEditText;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.yanxuan.module.base.presenter.BasePresenter2;
import com.netease.yanxuan.module.coupon.view.CouponActiveView;

public class CouponActivePresenter extends BasePresenter2<CouponActiveView> implements View.OnClickListener, ActiveCouponCallback, AutoSegEditText.SegTextListener {
    public ActiveCouponCallback listener;

    public ActiveCouponPresenter activeRequest;

    public CouponActivePresenter(CouponActiveView view) {
        super(view);
    }

    @Override
    public void onFormattedTextChanged(String code) {
        boolean enable = !TextUtils.isEmpty(code);
        view.setBtnExchangeEnable(enable);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.coupon_active_exchange) {
            submitActiveCode();
        }
    }

    public final void requestExchange(String code) {
        // Empty codes and a detached view are ignored, and a second request is refused while one
        // is pending.
        if (TextUtils.isEmpty(code) || view.getContext() == null) {
            return;
        }
        if (activeRequest != null) {
            return;
        }
        // The context is cast to Activity, so the view must be hosted by one.
        LoadingDialogHelper.show((Activity) view.getContext(), true);

        ObtainCouponRequest request = new ObtainCouponRequest(code, 1);
        // The handler gets this presenter as its callback and is kept until a result clears it.
        activeRequest = new ActiveCouponPresenter(view.getContext(), this, code);
        request.query(activeRequest);
    }

    public final void submitActiveCode() {
        if (view.getActiveCode() != null) {
            requestExchange(view.getActiveCode().trim());
        }
    }

    public final void cancelActiveRequest() {
        if (activeRequest != null) {
            activeRequest.release();
            activeRequest = null;
        }
    }

    @Override
    public void onActiveFailed(int errorCode) {
        if (listener != null) {
            listener.onActiveFailed(errorCode);
        }
        cancelActiveRequest();
    }

    @Override
    public void onActiveRedo() {
        //重试走一遍网络请求
        cancelActiveRequest();
        // Runs after the clear because requestExchange returns early while activeRequest is set;
        // in the other order the retry would be dropped.
        submitActiveCode();
    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel data) {
        if (listener != null) {
            listener.onActiveSuccess(data);
        }
        cancelActiveRequest();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setListener(ActiveCouponCallback listener) {
        this.listener = listener;
    }
}
