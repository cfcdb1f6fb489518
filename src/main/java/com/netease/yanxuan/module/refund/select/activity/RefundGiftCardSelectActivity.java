/*
 * Screen for picking gift cards to return, opened through a deep link that carries the package and
 * order ids. The presenter is the click listener for the next-step button, the check-all delegate
 * and the count text, and it receives activity results before the base class does. It fills the
 * screen back through the setters for money, count, check-all state and adapter, and it either
 * reveals the root layout or shows an empty view. Page statistics report the presenter's package
 * id.
 */
package com.netease.yanxuan.module.refund.select.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.refund.select.presenter.RefundGiftCardSelectPresenter;

import app.network.DeepLinks;
import app.track.TrackEvents;
import app.util.ResourceUtil;

import router.SchemeRouter;

import java.util.HashMap;

@HTRouter(url = RefundGiftCardSelectActivity.ROUTER_URL)
public class RefundGiftCardSelectActivity extends BaseActionBarActivity<RefundGiftCardSelectPresenter> {

    /**
     * The two codes are distinct, so a result's requestCode tells which of the two launches it
     * answers.
     */
    public static final int REFUND_INFO_REQUEST_CODE = 1;
    public static final int AUTH_REQUEST_CODE = 2;
    public static final String ROUTER_HOST = "selreturncards";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;

    private TextView tvMoney;
    private CheckBox cbAll;
    private TextView tvCount;
    private HTRefreshRecyclerView rvGiftCards;
    private View cbDelegate;
    private View mViewRoot;

    private void initContentView() {
        rvGiftCards = (HTRefreshRecyclerView) findView(R.id.rv_refund_gift_card_select);
        rvGiftCards.setLayoutManager(new LinearLayoutManager(this));
        tvMoney = (TextView) findView(R.id.tv_money_refund_select);
        cbAll = (CheckBox) findView(R.id.cb_check_all_refund_select);
        tvCount = (TextView) findView(R.id.tv_count_refund_select);

        // The presenter is used as a listener here, so it must be created before initContentView
        // runs.
        findView(R.id.next_step).setOnClickListener(presenter);
        cbDelegate = findViewById(R.id.cb_all_delegate_refund_select);
        cbDelegate.setOnClickListener(presenter);
        findViewById(R.id.tv_count_refund_select).setOnClickListener(presenter);
        mViewRoot = findView(R.id.ll_root_refund_select);
    }

    /**
     * Puts packageId and orderId into the deep-link query as packageid and orderid, then starts
     * the routed screen for a result under requestCode.
     */
    public static void startForResult(Activity activity, String packageId, String orderId, int requestCode) {
        HashMap<String, String> paraMap = new HashMap<>();
        paraMap.put("packageid", packageId);
        paraMap.put("orderid", orderId);

        SchemeRouter.startActivityForResult(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, paraMap), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees each result before the base class handles it.
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_refund_gift_card_select);
        setTitle(R.string.rgcsa_title);
        // Views are looked up after setRealContentView, because findView needs the inflated
        // layout.
        initContentView();
    }

    public void setTotalMoney(String money) {
        tvMoney.setText(money);
    }

    public void setCheckAllEnabled(boolean enabled) {
        cbAll.setEnabled(enabled);
    }

    public void setSelectedCount(String count) {
        tvCount.setText(count);
    }

    public void setCheckBoxChecked(boolean isChecked) {
        cbAll.setChecked(isChecked);
    }

    public void showAllViews() {
        // The root content layout is hidden until this makes it visible.
        mViewRoot.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        // Uses the empty gift-card icon and text, with a bottom margin taken from a dimension
        // resource.
        initBlankView(R.mipmap.all_empty_gift_card_ic, R.string.rgcsa_no_cards);
        setBlankViewMargin(0, 0, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.rsa_blank_view_margin_bottom));
        super.showBlankView(true);
    }

    /**
     * 点击复选框一栏，切换复选框状态
     */
    public void toggleCheckAll() {
        // Flips the box even when it is disabled, and reports nothing back to the caller.
        cbAll.setChecked(!cbAll.isChecked());
    }

    @Override
    public void initPresenter() {
        presenter = new RefundGiftCardSelectPresenter(this);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        rvGiftCards.setAdapter(adapter);
    }

    public boolean isChecked() {
        return cbAll.isChecked();
    }

    @Override
    public void onPageStatistics() {
        // Reports the page view with the package id the presenter holds.
        TrackEvents.viewReturnApply(presenter.getPackageId());
    }
}
