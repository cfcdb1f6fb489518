/*
 * Shows the payment result page. start encodes the order id, the SDK pay-success flag, the list
 * condition code and the step id as query parameters. It opens the route and reports the failure
 * if no activity can handle it. onCreate binds the presenter's adapter, runs initDisplayer and
 * then tryGetPayCompleteInfo, and registers a subscription receiver that onDestroy unregisters.
 * Back and navigation both go through presenter.finishAndNotify, and the validity and readiness
 * checks are delegated to the presenter.
 */
package com.netease.yanxuan.module.pay.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.DialogUtils;
import app.dialog3.CouponAlertBuilder;
import app.intent.IntentLaunchReporter;
import app.network.DeepLinks;
import app.page2.PageValidable;
import app.util.HandlerUtil;
import app.util.ResourceUtil;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.pay.presenter.PayCompletePresenter;
import com.netease.yanxuan.common.talnolor.util.share.view.OneSubscribeResultReceiver;

import router.SchemeRouter;

import java.util.HashMap;

@HTRouter(url = "talnolor://paycomplete")
public class PayCompleteActivity extends BaseActionBarActivity<PayCompletePresenter> implements PageValidable {

    public static final String TAG = "PayCompleteActivity";
    public static final String ROUTER_HOST = "paycomplete";
    private AlertDialog mCouponEntrance;
    private View mViewCover;
    /**
     * Created with the activity, registered in onCreate and unregistered in onDestroy.
     */
    private OneSubscribeResultReceiver mOneSubscribeResultReceiver = new OneSubscribeResultReceiver();

    private void initContentView() {
        RecyclerView recyclerView = (RecyclerView) findView(R.id.rv_content_pay_complete);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is attached before initDisplayer runs, so the presenter can fill the list
        // that is already attached.
        recyclerView.setAdapter(presenter.getAdapter());
        // 尝试处理数据
        presenter.initDisplayer();

        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // Adds and moves animate over 1000 ms instead of the default duration.
        animator.setAddDuration(1000);
        animator.setMoveDuration(1000);

        recyclerView.setItemAnimator(animator);

        // The cover stays in place until the presenter calls hideCover.
        mViewCover = findViewById(R.id.view_cover_pay_complete);
    }

    public static void start(Context context, final long orderID, final boolean paySuccess, final int conditionCode, final long orderStepId) {
        // The double-brace initializer creates an anonymous HashMap subclass that captures the
        // final parameters. For example, orderID 42 with paySuccess false gives "orderid=42" and
        // "sdk_pay_success_android=false".
        String scheme = DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {
            {
                put("orderid", Long.toString(orderID));
                put("sdk_pay_success_android", Boolean.toString(paySuccess));
                put("order_form_list_condition_android", Integer.toString(conditionCode));
                put("orderstepid", Long.toString(orderStepId));
            }
        }
        );
        // A missing handler activity is reported through IntentLaunchReporter instead of crashing
        // the caller.
        try {
            SchemeRouter.open(context, scheme);
        } catch (ActivityNotFoundException e) {
            IntentLaunchReporter.reportLaunchFailure(PayCompleteActivity.class, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_pay_complete);
        // Navigation clicks share the back-key path through finishAndNotify.
        setNavigationOnClickListener(v -> presenter.finishAndNotify());
        initContentView();
        presenter.tryGetPayCompleteInfo();
        mOneSubscribeResultReceiver.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mOneSubscribeResultReceiver.unregister(this);
    }

    @Override
    public String getPageUrl() {
        return "talnolor://paycomplete";
    }

    @Override
    public void initPresenter() {
        presenter = new PayCompletePresenter(this);
    }

    @Override
    public void onPageStatistics() {
        // do nothing
    }

    @Override
    public boolean pageValid() {
        return presenter.isPayResultPageValid();
    }

    public boolean prepared() {
        return presenter.isPrepared();
    }

    public void showCouponEntrance(String couponEntrance) {
        // The dialog shows only a cancel button labelled with the confirm text. Each call builds a
        // new dialog and replaces mCouponEntrance.
        CouponAlertBuilder builder = new CouponAlertBuilder(this);
        builder.setTitle(ResourceUtil.getString2(R.string.congratulations))
                .setTips(couponEntrance)
                .setHideConfirm(true)
                .withCancelText(ResourceUtil.getString2(R.string.confirm));
        mCouponEntrance = builder.buildDialog();
        // Shown 200 ms later on the main thread through showDialogSafely.
        HandlerUtil.postDelayedOnMain(() -> {
            DialogUtils.showDialogSafely(mCouponEntrance);
        }, 200L);
    }

    public void hideCover() {
        mViewCover.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so finishing is left entirely to the presenter.
        presenter.finishAndNotify();
    }

}
