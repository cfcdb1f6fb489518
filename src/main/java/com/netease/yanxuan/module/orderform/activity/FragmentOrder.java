/*
 * Order-list fragment that builds its view once, reads the "ordertype" and "queryUnPay" arguments,
 * hands the pager to FragmentOrderPresenter and then selects the starting tab. Later onCreateView
 * calls reuse the cached rootView after detaching it from its old parent. setCurrentOrderType and
 * setTabTipVisible act on the same pager, so initContent must have run first.
 */
package com.netease.yanxuan.module.orderform.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.orderform.presenter.FragmentOrderPresenter;
import com.netease.yanxuan.module.userpage.ConstantsUP;

/**
 * 订单中心-各订单列表
 */
public class FragmentOrder extends BaseBlankFragment<FragmentOrderPresenter> {
    public ViewPagerForSlider viewPager;

    @Override
    public void initPresenter() {
        // Must be set before initContent, which calls presenter.init.
        presenter = new FragmentOrderPresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == rootView) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.activity_my_order_forms);
            initContent(this.rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(this.rootView);
            }
        }
        return rootView;
    }

    public final void initContent(FrameLayout content) {
        // Defaults used when there are no arguments, as with newInstance: order type 0 and
        // querying unpaid orders.
        int orderType = 0;
        boolean queryUnPay = true;
        if (getArguments() != null) {
            orderType = getArguments().getInt("ordertype", 0);
            queryUnPay = getArguments().getBoolean("queryUnPay", true);
        }
        viewPager = content.findViewById(R.id.vp_my_order_form);
        // Runs before setCurrentOrderType, so the tab is chosen on a pager the presenter has
        // already received.
        presenter.init(viewPager, queryUnPay);
        viewPager.setOffscreenPageLimit(1);
        setCurrentOrderType(orderType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the page-change listener so the pager keeps no callback into this destroyed
        // fragment.
        viewPager.setOnPageChangeListener(null);
    }

    /**
     * 初始化当前应该展示的tab
     * 依赖页面初始化
     *
     * @param orderType 订单类型
     */
    public void setCurrentOrderType(int orderType) {
        try {
            // The tab index is the position of orderType among the level codes' values; a
            // NullPointerException during the lookup falls back to tab 0.
            viewPager.setCurrentItem(ConstantsUP.getLevelCodes().indexOfValue(orderType));
        } catch (NullPointerException e) {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * 请使用此方法获取实例
     *
     * @return FragmentOrder
     */
    public static FragmentOrder newInstance() {
        FragmentOrder ins = new FragmentOrder();
        return ins;
    }

    /**
     * 设置某个tab显隐
     *
     * @param tabIndex 对应的tab,从0开始计数
     * @param isVisble 显隐状态
     */
    public void setTabTipVisible(int tabIndex, boolean isVisble) {
        viewPager.setTipVisible(tabIndex, isVisble ? View.VISIBLE : View.GONE);
    }
}
