/*
 * Hosts the refund/return progress screen, a pull-to-refresh list whose adapter, refresh, back,
 * right-button and service-button events are all handled by RefundProgressPresenter. The activity
 * itself only exposes view operations for the presenter to call back: set the adapter, end the
 * refresh, hide the blank view, show the express picker and set the quick-service badge. Three
 * static entry points open this screen through a routed link on ROUTER_HOST with returnid,
 * returntype and giftcard query parameters. Activity results go to the presenter before the base
 * class sees them.
 */
package com.netease.yanxuan.module.refund.progress.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.refund.progress.model.ExpressItem;
import com.netease.yanxuan.module.refund.progress.presenter.RefundProgressPresenter;

import app.util.KeyboardUtil;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refund.picker.RefundPickerItem;
import refund.picker.RefundPickerView;

import app.network.DeepLinks;

/**
 * 退货/退款进度页面
 */
@HTRouter(url = RefundProgressActivity.ROUTER_URL)
public class RefundProgressActivity extends BaseActionBarActivity<RefundProgressPresenter> {
    public static final String ROUTER_HOST = "returnprogress";
    /**
     * The router annotation registers this activity under ROUTER_URL, and the static starters
     * build links on the same host, so changing ROUTER_HOST moves both together.
     */
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;
    private HTRefreshRecyclerView rvProgress;
    private RefundPickerView expressPickerWindow;
    private View viewBlank;
    private ImageView mViewQuickTag;

    /**
     * The layout manager must be set before presenter.initAdapter runs, because the presenter
     * hands its adapter back through setAdapter.
     */
    private void initViews() {
        rvProgress = (HTRefreshRecyclerView) findView(R.id.rv_progress_refund);
        setRightClickListener(presenter);
        rvProgress.setLayoutManager(new LinearLayoutManager(this));
        // A zero change duration makes item updates redraw at once instead of cross-fading.
        rvProgress.getItemAnimator().setChangeDuration(0L);
        rvProgress.setOnRefreshListener(presenter);
        presenter.initAdapter();
        navigationBar.setBackButtonClick(presenter);
        viewBlank = findView(R.id.view_blank_refund_progress);
        findViewById(R.id.btn_service_refund_progress).setOnClickListener(presenter);
        mViewQuickTag = (ImageView) findView(R.id.iv_quick_refund_progress);
    }

    /**
     * Opens a refund-progress page (returntype 0) and expects a result under requestCode. A null
     * activity does nothing.
     */
    public static void startForResult(Activity activity, String orderReturnId, int requestCode, int isGiftCardAfterSale) {
        if (activity == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("returnid", orderReturnId);
        params.put("returntype", Integer.toString(0));
        params.put("giftcard", Integer.toString(isGiftCardAfterSale));
        SchemeRouter.startForResult(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params), requestCode);
    }

    /**
     * Same parameters as startForResult, but no result is expected.
     */
    public static void startRefundProgress(Activity activity, String orderReturnId, int isGiftCardAfterSale) {
        if (activity == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("returnid", orderReturnId);
        params.put("returntype", Integer.toString(0));
        params.put("giftcard", Integer.toString(isGiftCardAfterSale));
        SchemeRouter.start(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params));
    }

    // 取消售后单
    public static void startCancelProgress(Activity activity, String orderReturnId) {
        if (activity == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("returnid", orderReturnId);
        // returntype 1 marks a cancelled after-sale order, where the refund-progress starters send
        // 0. giftcard is fixed at 0 here.
        params.put("returntype", Integer.toString(1));
        params.put("giftcard",Integer.toString(0));
        SchemeRouter.start(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params));
    }

    public void scrollToBottom() {
    }

    public void setAdapter(TRecycleViewAdapter adapter) {
        rvProgress.setAdapter(adapter);
    }

    public void setRefreshComplete() {
        rvProgress.setRefreshCompleted(false);
    }

    public void dismissPicker() {
        if (expressPickerWindow != null && expressPickerWindow.isShowing()) {
            expressPickerWindow.dismissPopup();
        }
    }

    /**
     * The picker window and its list are bound only when the window is first created. Later calls
     * reuse that window and only reset the selected item.
     */
    public void showExpressPicker(List<RefundPickerItem> expresList, ExpressItem selectItem) {
        if (expressPickerWindow == null) {
            expressPickerWindow = new RefundPickerView(this, Gravity.BOTTOM);
            expressPickerWindow.showPicker(expresList, presenter);
        }
        // The soft keyboard is hidden first so the bottom picker is not drawn under it.
        KeyboardUtil.hideKeyboard(this);
        expressPickerWindow.showAtLocationFull(contentView, Gravity.BOTTOM, 0, 0, true, true);
        expressPickerWindow.setSelectedItem(selectItem);
    }

    /**
     * Call this only after showExpressPicker, because expressPickerWindow stays null until then.
     */
    public RefundPickerItem getSelectedExpress() {
        return expressPickerWindow.getSelectedItem();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter handles the result before the base class.
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void hideBlankView() {
        viewBlank.setVisibility(View.GONE);
    }

    @Override
    public void onPageStatistics() {
        presenter.addViewRefundProgress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initViews looks up its views, and the presenter reads
        // the launch intent before the views and adapter are wired.
        setRealContentView(R.layout.activity_refund_progress);
        presenter.initIntent();
        initViews();
    }

    @Override
    public void initPresenter() {
        presenter = new RefundProgressPresenter(this);
    }

    /**
     * A vipStatus of 0 or less hides the badge. A vipStatus of 1 shows the after-sale image, and
     * any other positive value, such as 2, shows the svip image.
     */
    public void setQuickTagVisible(int vipStatus) {
        if (vipStatus <= 0) {
            mViewQuickTag.setVisibility(View.GONE);
            return;
        }
        mViewQuickTag.setVisibility(View.VISIBLE);
        mViewQuickTag.setImageResource(vipStatus == 1 ? R.mipmap.refund_aftersale : R.mipmap.refund_svipaftersale);
    }
}
