/*
 * Shows one order's detail in a refreshable list with an operator bar, driven by
 * OrderDetailPresenter. The start overloads route to the orderdetails host with the order id and
 * status, and one of them also adds a page tag type. onCreate sets the layout and finds the views
 * in initViews, and only then calls presenter.init. A new intent replaces the current one before
 * the presenter reloads. The presenter pushes data back through setRecyclerViewAdapter,
 * initOperatorData and the dialog methods, and activity results are forwarded to it. One
 * PayPasswordDialog is created lazily and reused for later password prompts.
 */
package com.netease.yanxuan.module.orderform.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.orderform.presenter.OrderDetailPresenter;
import com.netease.yanxuan.module.orderform.view.OrderDetailOperatorView;

import app.dialog.DialogUtil;

import app.dialog3.MessageAlertBuilder;
import app.dialog3.PassWordAlertBuilder;

import app.network.DeepLinks;

import app.util.ResourceUtil;
import app.util.TimerInterceptorHub;

import events.EventNotifier;

import router.SchemeRouter;

import java.util.HashMap;

import pay.PayPasswordDialog;

@HTRouter(url = "talnolor://orderdetails")
public class OrderDetailActivity extends BaseActionBarActivity<OrderDetailPresenter> {
    public static final String ROUTER_HOST = "orderdetails";

    private HTRefreshRecyclerView recyclerView;
    private OrderDetailOperatorView mOdaOperatorView;
    private PayPasswordDialog mPayPwdDialogWrapper;
    /**
     * Leaves out ordertype, unlike the four-argument overload. The status goes under
     * order_form_list_condition_android.
     */
    public static void start(final Context context, final long orderId, final int orderStatus) {
        SchemeRouter.open(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {
            {
                put("orderid", Long.toString(orderId));
                put("order_form_list_condition_android", Integer.toString(orderStatus));
            }
        }));
    }

    public static void start(final Context context, final long orderId, final int pageTagType, final int orderStatus) {
        SchemeRouter.open(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {
            {
                put("orderid", Long.toString(orderId));
                put("ordertype", Integer.toString(pageTagType));
                put("order_form_list_condition_android", Integer.toString(orderStatus));
            }
        }));
    }

    @Override
    public void initPresenter() {
        presenter = new OrderDetailPresenter(this);
    }

    @Override
    public void onBackPressed() {
        // Back always just finishes this activity, without the base class back handling.
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before loadData so the presenter reads parameters from the new
        // intent rather than from the one that first opened the screen.
        setIntent(intent);
        presenter.loadData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The operator view is released on every stop. The null check covers a stop that happens
        // before initViews has assigned it.
        if (mOdaOperatorView != null) {
            mOdaOperatorView.release();
        }
    }

    public void dismissPayPwdDialog() {
        if (mPayPwdDialogWrapper != null) {
            mPayPwdDialogWrapper.dismiss();
        }

    }

    /**
     * Needs initViews to have run, since mOdaOperatorView is used without a check. Registering the
     * view with timerHub makes it one of the hub's listeners.
     */
    public void initOperatorData(OrderDetailInfoVO data, TimerInterceptorHub timerHub, EventNotifier eventNotifier) {
        mOdaOperatorView.bind(data, eventNotifier);
        timerHub.addListener(mOdaOperatorView);
    }

    public void initViews() {
        mOdaOperatorView = findViewById(R.id.oda_operator_view);
        recyclerView = findViewById(R.id.rv_review_detail);
        recyclerView.getRecyclerView().setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The blank state shows the empty-order icon with the order-deleted text.
        initBlankView(R.mipmap.all_empty_order_ic, R.string.mofa_order_already_deleted);
        setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, or its findViewById calls would find nothing.
        setRealContentView(R.layout.activity_order_detail);
        initViews();
        presenter.init();
    }

    @Override
    public void onPageStatistics() {
        presenter.viewOrderDetail();
    }

    /**
     * Shows an existing dialog again with animation, and does nothing if no password dialog was
     * ever created.
     */
    public void resetPayPwdDialog() {
        if (mPayPwdDialogWrapper != null) {
            mPayPwdDialogWrapper.showWithAnimation();
        }
    }

    public void setRecyclerViewAdapter(TRecycleViewAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void showErrorTipDialog(String errorMsg) {
        // The only button is the cancel slot, labelled with the confirm string.
        MessageAlertBuilder builder = DialogUtil.createPersistentBuilder(this);
        builder.setMessage(errorMsg)
                .withCancelText(ResourceUtil.getString2(R.string.confirm));
        builder.buildAndShow();
    }

    public void showInputPayPasswordDialog(@NonNull PassWordAlertBuilder.PasswordInputListener listener) {
        // The listener is taken only when the dialog is first created. Later calls reuse that
        // dialog with its first listener and do not use the new argument.
        if (mPayPwdDialogWrapper == null) {
            mPayPwdDialogWrapper = new PayPasswordDialog(this, listener);
        }
        mPayPwdDialogWrapper.show();
    }
}
