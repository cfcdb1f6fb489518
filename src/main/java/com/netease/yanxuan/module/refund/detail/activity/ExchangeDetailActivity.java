/*
 * Shows the detail of an exchange after-sale request as a pull-to-refresh list, with a row of
 * option buttons and an express-company picker. The presenter built in initPresenter is handed to
 * the list as its refresh listener, to the three option buttons as their click listener and to the
 * picker as its callback. initViews therefore expects the presenter to exist when it runs. The
 * presenter then drives the screen back through the public setters and reads the chosen company
 * through getSelectedExpress. Other screens reach this one through the router, passing the request
 * id as the "returnid" query parameter.
 */
package com.netease.yanxuan.module.refund.detail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.aftersale.AfterSaleTracker;
import app.network.DeepLinks;
import app.util.KeyboardUtil;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.refund.detail.presenter.ExchangeDetailPresenter;
import com.netease.yanxuan.module.refund.progress.model.ExpressItem;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.List;

import refund.picker.RefundPickerItem;
import refund.picker.RefundPickerView;

@HTRouter(url = ExchangeDetailActivity.ROUTER_URL)
public class ExchangeDetailActivity extends BaseActionBarActivity<ExchangeDetailPresenter> {
    /**
     * Used both in the router annotation's URL and in the links built by the start methods, so
     * changing it moves both at once.
     */
    public static final String ROUTER_HOST = "applyreplacedetail";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;
    public static final int REQUEST_CODE = 1;

    private HTRefreshRecyclerView mRecyclerView;

    private RelativeLayout layoutOption;
    private TextView tvModify;
    private TextView tvCancel;
    private TextView tvModifyPackage;

    private void initViews() {
        mRecyclerView = (HTRefreshRecyclerView) findView(R.id.rv_refund_detail);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turning off item animations stops rows from animating each time the presenter rebinds
        // them after a refresh.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setOnRefreshListener(presenter);

        layoutOption = findViewById(R.id.layoutOption);
        tvModify = findViewById(R.id.tvModify);
        tvCancel = findViewById(R.id.tvCancel);

        // A single presenter instance handles taps on modify, cancel and modify-package alike.
        tvModify.setOnClickListener(presenter);
        tvCancel.setOnClickListener(presenter);

        tvModifyPackage = findViewById(R.id.tvModifyPackageInfo);
        tvModifyPackage.setOnClickListener(presenter);
    }

    /**
     * Builds a talnolor link to ROUTER_HOST with the id under "returnid" and lets the router open
     * it, rather than starting the activity with a direct Intent.
     */
    public static void startActivity(Activity activity, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("returnid", id);
        SchemeRouter.start(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params));
    }

    /**
     * Same link as startActivity, but the calling activity gets onActivityResult with the given
     * requestCode when this screen finishes.
     */
    public static void startForResult(Activity activity, String id, int requestCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("returnid", id);
        SchemeRouter.startForResult(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params), requestCode);
    }

    /**
     * Stays null until showExpressPicker first runs, then is kept and reused for later calls.
     */
    private RefundPickerView expressPickerWindow;

    /**
     * Does nothing if the picker was never created or is already hidden.
     */
    public void dismissPicker() {
        if (expressPickerWindow != null && expressPickerWindow.isShowing()) {
            expressPickerWindow.dismissPopup();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result before the base class handles it.
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every view lookup there searches this
        // content.
        setRealContentView(R.layout.activity_refund_detail);
        setTitle(R.string.rda_title);
        initViews();
    }

    @Override
    public void initPresenter() {
        this.presenter = new ExchangeDetailPresenter(this);
    }


    @Override
    public void onPageStatistics() {
        // Records a view of the exchange detail page.
        AfterSaleTracker.trackViewExchange();
    }

    public void showExpressPicker(List<RefundPickerItem> data, final ExpressItem selectItem) {
        // The list and presenter callback are bound only when the picker is first created, so
        // later calls show the first list again and only update the selection.
        if (expressPickerWindow == null) {
            expressPickerWindow = new RefundPickerView(this, Gravity.BOTTOM);
            expressPickerWindow.showPicker(data, presenter);
        }
        KeyboardUtil.hideKeyboard(this);
        expressPickerWindow.showAtLocationFull(contentView, Gravity.BOTTOM, 0, 0, true, true);
        // The selection is reapplied on every call, after the popup is shown.
        expressPickerWindow.setSelectedItem(selectItem);
    }

    /**
     * Requires showExpressPicker to have run first, since the picker field is null until then.
     */
    public RefundPickerItem getSelectedExpress() {
        return expressPickerWindow.getSelectedItem();
    }

    public void refreshComplete() {
        mRecyclerView.setRefreshCompleted(false);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setOptionLayoutVisibility(int visibility) {
        layoutOption.setVisibility(visibility);
    }

    public void setCancelOptionVisibility(int visibility) {
        tvCancel.setVisibility(visibility);
    }

    public void setModifyOptionVisibility(int visibility) {
        tvModify.setVisibility(visibility);
    }

    public void setModifyPackageOptionVisibility(int visibility) {
        tvModifyPackage.setVisibility(visibility);
    }
}
