/*
 * Shows the shopping cart inside a blank activity: onCreate adds a new ShoppingCartFragment2 to
 * the fragment_shopping_cart container and passes show_back_icon as true in its arguments. It
 * opens through the shoppingcart_page router host.
 */
package com.netease.yanxuan.module.goods.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.network.DeepLinks;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;
import com.netease.talnolor.module.shoppingcart.activity.ShoppingCartFragment2;

import router.SchemeRouter;

/**
 * 购物车页面，承载 ShoppingCartFragment2 并显示返回按钮
 *
 */
@HTRouter(url = "talnolor://shoppingcart_page")
public class GoodsToShoppingCartActivity extends BaseBlankActivity {

    public static final String ROUTER_HOST = "shoppingcart_page";

    /**
     * Left empty, so opening this page records no page statistics.
     */
    @Override
    public void onPageStatistics() {
    }

    public static void start(final Context context) {
        SchemeRouter.start(context, DeepLinks.Companion.buildUrl(ROUTER_HOST, null));
    }

    /**
     * Arguments are attached before commit, so the fragment finds show_back_icon when it is
     * created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_goods_to_pay_now);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Fragment cartFragment = new ShoppingCartFragment2();

        ft.add(R.id.fragment_shopping_cart, cartFragment);
        Bundle arguments = new Bundle();
        arguments.putBoolean("show_back_icon", true);
        cartFragment.setArguments(arguments);
        ft.commit();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    /**
     * Returns the main shopping cart URL rather than this page's own shoppingcart_page host.
     */
    @Override
    public String getGlobalTriggerUrl() {
        return "talnolor://shoppingcart";
    }

}
