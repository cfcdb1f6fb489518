/*
 * Screen for picking goods to return with an online refund, opened through a deep link that
 * carries the package and order ids. The presenter builds the adapter while the views are being
 * set up, listens to the next-step button, the check-all delegate and the count text, confirms
 * amount edits from the dialog, and receives activity results before the base class does. It
 * updates the screen back through setters for money, count, check-all state, bottom bar, yellow
 * banner and blank view. Page statistics report the presenter's package id.
 */
package com.netease.yanxuan.module.refund.select.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.refund.select.presenter.RefundSelectPresenter;

import app.network.DeepLinks;
import app.refund.dialog.AmountEditDialog;
import app.track.TrackEvents;
import app.util.ResourceUtil;

import router.SchemeRouter;

import java.util.HashMap;

/**
 * 商品退货-在线退款
 */
@HTRouter(url = RefundSelectActivity.ROUTER_URL)
public class RefundSelectActivity extends BaseActionBarActivity<RefundSelectPresenter> {

    /**
     * Two distinct codes, so a result's requestCode tells which of the two launches it answers.
     */
    public static final int REQUEST_CODE_JUMP_TO_INFO = 1;
    public static final int REQUEST_CODE_JUMP_TO_PROMPT = 2;
    public static final String ROUTER_HOST = "selreturngoods";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;

    private TextView mTvMoney;
    private CheckBox mCbAll;
    private TextView mTvCount;
    private TextView mNextStep;
    private HTRefreshRecyclerView mRvGoods;

    private AmountEditDialog mAmountDialog;
    private View mCbDelegate;
    private View mViewBottomDivider;
    private TextView mYellowBannerContent;
    private ViewGroup mYellowBanner;

    private void initViews() {
        mYellowBanner = (ViewGroup) findView(R.id.refund_yellow_banner);
        this.mNextStep = (TextView) findView(R.id.next_step);
        // The presenter is set as a listener here, so it must already exist when initViews runs.
        mNextStep.setOnClickListener(presenter);
        mYellowBannerContent = (TextView) findView(R.id.refund_banner_desc);
        mRvGoods = (HTRefreshRecyclerView) findView(R.id.rv_refund_select);
        mRvGoods.setLayoutManager(new LinearLayoutManager(this));
        // A zero change duration applies item updates without the default cross-fade.
        mRvGoods.getItemAnimator().setChangeDuration(0);
        mTvMoney = (TextView) findView(R.id.tv_money_refund_select);
        mViewBottomDivider = findView(R.id.divider_bottom_refund_select);
        // initAdapter runs after mRvGoods, mTvMoney and mViewBottomDivider are assigned but before
        // mCbAll and mTvCount are. Anything it calls back on the view right away may only touch
        // the first group.
        presenter.initAdapter();
        mCbAll = (CheckBox) findView(R.id.cb_check_all_refund_select);
        mTvCount = (TextView) findView(R.id.tv_count_refund_select);

        // Clicks on the check-all row reach the presenter through this delegate view and the count
        // text, not through the CheckBox.
        mCbDelegate = findViewById(R.id.cb_all_delegate_refund_select);
        mCbDelegate.setOnClickListener(presenter);
        findViewById(R.id.tv_count_refund_select).setOnClickListener(presenter);
    }

    /**
     * Returns without starting anything when activity is null. Otherwise the two ids go into the
     * query as packageid and orderid, and the result comes back under requestCode.
     */
    public static void startForResult(Activity activity, String packageId, String orderId, int requestCode) {
        if (activity == null) {
            return;
        }

        HashMap<String, String> paraMap = new HashMap<>();
        paraMap.put("packageid", packageId);
        paraMap.put("orderid", orderId);

        SchemeRouter.startActivityForResult(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, paraMap), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_refund_select);
        setTitle(R.string.refund_choose_goods_title);
        // Runs after setRealContentView, since the view lookups need the inflated layout.
        initViews();
    }

    public void setTotalMoney(String price) {
        mTvMoney.setText(price);
        // The bottom divider is first shown together with the total, and nothing here hides it
        // again.
        mViewBottomDivider.setVisibility(View.VISIBLE);
    }

    public void setCheckAllEnabled(boolean enabled) {
        mCbAll.setEnabled(enabled);
    }

    public void setSelectedCount(String count) {
        mTvCount.setText(count);
    }

    public void setCheckBoxChecked(boolean isChecked) {
        mCbAll.setChecked(isChecked);
    }

    public void setBottomBarVisibility(boolean isVisible) {
        // Passing false uses GONE, so the bar takes up no layout space.
        findViewById(R.id.ll_bottom_refund_select).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setYellowBannerContent(String content) {
        // Setting any content also reveals the banner, and nothing here hides it again.
        mYellowBanner.setVisibility(View.VISIBLE);
        mYellowBannerContent.setText(content);
    }

    public void showBlankView() {
        super.initBlankView(R.mipmap.refund_empty_goods_ic, R.string.rsa_no_goods);
        // Uses the empty-goods icon and text, with a bottom margin taken from a dimension
        // resource.
        setBlankViewMargin(0, 0, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.rsa_blank_view_margin_bottom));
        super.showBlankView(true);
    }

    public void showCountEditDialog(AfterSaleSkuVO vo) {
        // The dialog is built on first use and reused afterwards, with the presenter receiving its
        // confirm.
        if (mAmountDialog == null) {
            mAmountDialog = new AmountEditDialog(this);
            mAmountDialog.setConfirmListener(presenter);
        }
        mAmountDialog.showWithSku(vo);
    }

    @Override
    public void initPresenter() {
        presenter = new RefundSelectPresenter(this);
    }

    public boolean isChecked() {
        return mCbAll.isChecked();
    }

    @Override
    public void onPageStatistics() {
        // Reports the page view with the package id the presenter holds.
        TrackEvents.viewReturnApply(presenter.getPackageId());
    }

    public void setAdapter(TRecycleViewAdapter adapter) {
        mRvGoods.setAdapter(adapter);
    }

}
