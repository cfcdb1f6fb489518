/*
 * Shows the detail of a refund (return) request as a pull-to-refresh list with option buttons and
 * an express-company picker. The presenter is the refresh listener, the click listener of the
 * modify, cancel and modify-package buttons, and the picker's callback. It updates the screen
 * through the public setters, can scroll the list, and reads the picked company through
 * getSelectedExpress. The screen answers to two router URLs. It is opened with a "returnid" and a
 * "giftcard" query parameter.
 */
package com.netease.yanxuan.module.refund.detail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.aftersale.AfterSaleTracker;
import app.network.DeepLinks;
import app.util.KeyboardUtil;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.refund.detail.presenter.RefundDetailPresenter;
import com.netease.yanxuan.module.refund.progress.model.ExpressItem;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.List;

import refund.picker.RefundPickerItem;
import refund.picker.RefundPickerView;

/**
 * Either URL opens this screen. The alias uses its own host, while the start methods below build
 * links only to ROUTER_HOST.
 */
@HTRouter(url = {RefundDetailActivity.ROUTER_URL, RefundDetailActivity.ROUTER_URL_ALIAS})
public class RefundDetailActivity extends BaseActionBarActivity<RefundDetailPresenter> {
    public static final int REQUEST_CODE = 1;
    public static final String ROUTER_HOST = "applyreturndetail";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;
    public static final String ROUTER_URL_ALIAS = "talnolor://returncarddetail";

    private HTRefreshRecyclerView rvDetail;

    private RelativeLayout layoutOption;
    private TextView tvModify;
    private TextView tvCancel;

    // Created lazily by showExpressPicker and reused afterwards. Null until the first call.
    private RefundPickerView expressPickerWindow;
    private TextView tvModifyPackage;

    private void initViews() {
        rvDetail = (HTRefreshRecyclerView) findView(R.id.rv_refund_detail);
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setItemAnimator(null);
        // Pull-to-refresh gestures go to the presenter, which later ends the spinner through
        // setRefreshComplete.
        rvDetail.setOnRefreshListener(presenter);

        layoutOption = findViewById(R.id.layoutOption);
        tvModify = findViewById(R.id.tvModify);
        tvCancel = findViewById(R.id.tvCancel);

        // One presenter handles all three option buttons.
        tvModify.setOnClickListener(presenter);
        tvCancel.setOnClickListener(presenter);

        tvModifyPackage = findViewById(R.id.tvModifyPackageInfo);
        tvModifyPackage.setOnClickListener(presenter);
    }

    // Safe to call before the picker exists or after it is hidden. It only dismisses a picker that
    // is showing.
    public void dismissPicker() {
        if (expressPickerWindow != null && expressPickerWindow.isShowing()) {
            expressPickerWindow.dismissPopup();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the presenter before the base activity processes it.
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before initViews runs its view lookups.
        setRealContentView(R.layout.activity_refund_detail);
        setTitle(R.string.rda_title);
        initViews();
    }

    @Override
    public void initPresenter() {
        this.presenter = new RefundDetailPresenter(this);
    }

    // The flag travels as text: giftcard 1 becomes the query value "1", alongside "returnid" set
    // to the id.
    public static void startActivity(Activity activity, String id, int giftcard) {
        HashMap<String, String> params = new HashMap<>();
        params.put("returnid", id);
        params.put("giftcard", Integer.toString(giftcard));
        SchemeRouter.start(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params));
    }

    // Note the parameter order: requestCode comes before giftcard, unlike the argument order of
    // the query it builds.
    public static void startForResult(Activity activity, String id, int requestCode, int giftcard) {
        HashMap<String, String> params = new HashMap<>();
        params.put("returnid", id);
        params.put("giftcard", Integer.toString(giftcard));
        SchemeRouter.startForResult(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params), requestCode);
    }

    @Override
    public void onPageStatistics() {
        // Records a view of the refund detail page.
        AfterSaleTracker.trackViewRefund();
    }

    public void scrollToPosition(int position) {
        // Scrolls the inner RecyclerView with animation. The position is an adapter position.
        rvDetail.getRecyclerView().smoothScrollToPosition(position);
    }

    public void setAdapter(TRecycleViewAdapter adapter) {
        rvDetail.setAdapter(adapter);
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

    public void setRefreshComplete() {
        rvDetail.setRefreshCompleted(false);
    }

    public void showExpressPicker(List<RefundPickerItem> data, final ExpressItem selectItem) {
        // Data and callback are bound only on first creation. Later calls reuse the first list and
        // just move the selection to selectItem.
        if (expressPickerWindow == null) {
            expressPickerWindow = new RefundPickerView(this, Gravity.BOTTOM);
            expressPickerWindow.showPicker(data, presenter);
        }
        KeyboardUtil.hideKeyboard(this);
        expressPickerWindow.showAtLocationFull(contentView, Gravity.BOTTOM, 0, 0, true, true);
        expressPickerWindow.setSelectedItem(selectItem);
    }

    // Exposes the refresh wrapper itself; its inner RecyclerView is reached via getRecyclerView on
    // it.
    public HTRefreshRecyclerView getRecyclerView() {
        return rvDetail;
    }

    // Requires a prior showExpressPicker call, since the picker is null until then.
    public RefundPickerItem getSelectedExpress() {
        return expressPickerWindow.getSelectedItem();
    }

    public void setModifyPackageOptionVisibility(int visibility) {
        tvModifyPackage.setVisibility(visibility);
    }
}
