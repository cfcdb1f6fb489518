/*
 * Page for buying value-added services for one cart item, opened through a deep link that carries
 * the cart item id. The activity only holds views. The presenter is installed as both the panel's
 * change listener and the order button's click listener. It pushes data back through refreshView
 * and refreshPrice.
 */
package com.netease.yanxuan.module.goods.view.specpanel.service.servicepurchase;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.goods.view.specpanel.service.GoodServicePanel;

import app.network.DeepLinks;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * 增值服务购买页
 *
 */
@HTRouter(url = ServicePurchaseActivity.ROUTER_URL)
public class ServicePurchaseActivity extends BaseActionBarActivity<ServicePurchaseActivityPresenter> {
    public static final String ORDER_CART_ID = "orderCartItemId";

    private static final String ROUTER_HOST = "buyservice";
    /**
     * The same URL registers this page with the router in the class annotation.
     */
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;

    private GoodServicePanel mGoodServicePanel;
    private TextView mTvPrice;
    private TextView mBtnInitOrder;
    private TextView mTvCount;
    //下单器数量控制区域
    private LinearLayout mCommodityCount;

    private void init() {
        mGoodServicePanel = findView(R.id.gsp_service_list);
        mGoodServicePanel.setOnSelectServiceChangeListener(presenter);

        mTvPrice = findView(R.id.tv_price);
        mBtnInitOrder = findView(R.id.btn_order);
        mBtnInitOrder.setOnClickListener(presenter);
        mTvCount = findView(R.id.tv_commodity_amount);
        mCommodityCount = findViewById(R.id.ll_commodity_amount);

        setTitle(R.string.service_purchase_title);
        // Both quantity buttons are disabled, so the displayed count is read-only.
        findView(R.id.btn_commodity_amount_minus).setEnabled(false);
        findView(R.id.btn_commodity_amount_add).setEnabled(false);
    }

    /**
     * Builds a deep link to this page's host with the cart item id as a string parameter. The
     * presenter reads it back under the same ORDER_CART_ID key.
     */
    public static void start(Activity from, long cartItemId) {
        Map<String, String> params = new HashMap<>();
        params.put(ORDER_CART_ID, String.valueOf(cartItemId));
        String link = DeepLinks.Companion.build(ROUTER_HOST, params);
        SchemeRouter.open(from, link);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_service_purchase);
        init();
    }

    public void refreshPrice(String price) {
        mTvPrice.setText(price);
    }

    public void refreshView(PurchaseServiceVO data) {
        // The panel receives the response's own service objects. Selections made in the panel are
        // therefore visible later through the presenter's stored response.
        mGoodServicePanel.setItems(data.extraServiceItem);
        mTvPrice.setText(data.totalPrice);
        mTvCount.setText(String.valueOf(data.count));
        // The bottom bar and the count area are made visible only once data has loaded.
        findView(R.id.lv_bottom).setVisibility(View.VISIBLE);
        mCommodityCount.setVisibility(View.VISIBLE);
    }

    @Override
    public void initPresenter() {
        presenter = new ServicePurchaseActivityPresenter(this);
    }
}
