/*
 * Shows the user's order lists in a paged view. start builds a deep link with an order type and a
 * queryUnPay flag, and initViews reads them back with defaults of 0 and true. MyOrderPresenter
 * sets up the pager with that flag and handles the navigation and right-side buttons, then the
 * page matching the order type is opened. setTipShow toggles a marker on one page's tab, and
 * onDestroy removes the pager's page-change listener.
 */
package com.netease.yanxuan.module.orderform.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.orderform.presenter.MyOrderPresenter;
import com.netease.yanxuan.module.userpage.ConstantsUP;

import app.util.ResourceUtil;

import router.SchemeRouter;
import intent.IntentUtils;

import java.util.HashMap;

import app.network.DeepLinks;

public class MyOrderFormsActivity extends BaseActionBarActivity<MyOrderPresenter> {
    public static final String ROUTER_HOST = "commodityorder";
    private ViewPagerForSlider viewPagerForSlider;

    /**
     * Uses true for queryUnPay.
     */
    public static void start(Activity callingActivity, final int iOrderType) {
        start(callingActivity, iOrderType, true);
    }

    public static void start(final Activity callingActivity, final int iOrderType, final boolean bQueryUnPay) {
        SchemeRouter.start(callingActivity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {{
            put("ordertype", Integer.toString(iOrderType));
            put("queryUnPay", Boolean.toString(bQueryUnPay));
        }}));
    }

    public void initViews() {
        int iOrderType = IntentUtils.getIntExtra(getIntent(), "ordertype", 0);
        boolean bQueryUnPay = IntentUtils.getBooleanExtra(getIntent(), "queryUnPay", true);

        setTitle(ResourceUtil.getString2(R.string.mofa_title));
        setSepLineVisible(false);
        setRightView(R.drawable.selector_btn_serach_icon);

        setNavigationOnClickListener(presenter);
        setRightClickListener(presenter);

        viewPagerForSlider = findViewById(R.id.vp_my_order_form);
        presenter.init(viewPagerForSlider, bQueryUnPay);

        // Keeps one page on each side of the current page alive.
        viewPagerForSlider.setOffscreenPageLimit(1);

        // The start page is the position of iOrderType among the values of
        // ConstantsUP.getLevelCodes(); if that lookup throws a NullPointerException, the first
        // page is opened.
        try {
            viewPagerForSlider.setCurrentItem(ConstantsUP.getLevelCodes().indexOfValue(iOrderType));
        } catch (NullPointerException e) {
            viewPagerForSlider.setCurrentItem(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_my_order_forms);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the page-change listener once the base teardown has run.
        viewPagerForSlider.setOnPageChangeListener(null);
    }

    @Override
    public void initPresenter() {
        presenter = new MyOrderPresenter(this);
    }

    /**
     * Overrides the base hook without logging a page view for this screen.
     */
    @Override
    public void onPageStatistics() {

    }

    /**
     * A show value of true maps to VISIBLE and false to GONE for the marker at the given index.
     */
    public void setTipShow(int index, boolean show) {
        viewPagerForSlider.setTipVisible(index, show ? View.VISIBLE : View.GONE);
    }
}
