/*
 * Shows a pager of suit pages with an add-to-cart button. initViews wires the button to
 * SuitPresenter and has the presenter build the pager adapter and tabs. start opens the screen by
 * deep link with the SKU id as "itemid". The presenter's page-change listener is removed in
 * onDestroy, and getCurrentFragmentPosition reports the pager's current page.
 */
package com.netease.yanxuan.module.goods.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForAutoFillSlider;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.goods.presenter.SuitPresenter;

import router.SchemeRouter;

import app.network.DeepLinks;

import java.util.HashMap;

@HTRouter(url = "talnolor://suitlist")
public class SuitActivity extends BaseActionBarActivity<SuitPresenter> {
    public static final String ROUTER_HOST = "suitlist";
    private ViewPagerForAutoFillSlider mViewPagerForSlider;

    private Button mAddToCartBtn;

    @Override
    public void initPresenter() {
        presenter = new SuitPresenter(this);
    }

    private void initViews() {
        setTitle(R.string.gda_cb_more);
        setSepLineVisible(false);

        // This sets up the blank view with an icon and message for the sold-out case.
        initBlankView(R.mipmap.refund_empty_goods_ic, R.string.gda_suit_sold_out);

        mViewPagerForSlider = findViewById(R.id.vp_my_commodity_bundle);
        mAddToCartBtn = findViewById(R.id.cb_commodity_add_to_cart_btn);

        mAddToCartBtn.setOnClickListener(presenter);
        // A limit of 1 keeps one neighbouring page on each side alive.
        mViewPagerForSlider.setOffscreenPageLimit(1);

        presenter.initPagerAdapter(mViewPagerForSlider);
        presenter.initTabs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_suit);
        initViews();
    }

    public static void start(Context context, final long skuId) {
        // An anonymous HashMap subclass fills its one entry in an instance initializer.
        SchemeRouter.open(context, DeepLinks.Companion.buildUrl(ROUTER_HOST, new HashMap<String, String>() {{
            put("itemid", Long.toString(skuId));
        }}));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unhooks the presenter's page-change listener from the pager, after the base class's
        // onDestroy has run.
        presenter.removePageChangeListener(mViewPagerForSlider);
    }

    public int getCurrentFragmentPosition() {
        // Returns 0 when the pager has not been found yet.
        return mViewPagerForSlider != null ? mViewPagerForSlider.getCurrentItem() : 0;
    }
}
