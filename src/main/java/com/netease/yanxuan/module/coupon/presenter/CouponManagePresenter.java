/*
 * Presenter for the coupon management screen: it installs the coupon pager adapter, opens the
 * coupon help page when the right navigation container is tapped, and turns a successful coupon
 * activation into list updates. On success the returned coupons are split by validity, and each
 * group is passed to the fragment of one pager tab. The activation failure, redo and scroll
 * callbacks do nothing, and page selection only records the index.
 */
package com.netease.yanxuan.module.coupon.presenter;

import android.view.View;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.coupon.activity.CouponManageActivity;
import com.netease.yanxuan.module.coupon.adapter.CouponPagerAdapter;
import com.netease.yanxuan.module.orderform.adapter.MyOrderPagerAdapter;
import com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity;

import app.ui.viewtype.ViewTypeMapping;
import coupon.ActiveCouponCallback;

import java.util.ArrayList;
import java.util.List;

public class CouponManagePresenter extends BaseActivityPresenter<CouponManageActivity> implements ActiveCouponCallback, MyOrderPagerAdapter.OnExtraPageChangeListener {
    CouponPagerAdapter couponPagerAdapter;
    private int lastCurrentPage = 0;

    public CouponManagePresenter(CouponManageActivity target) {
        super(target);
    }

    /**
     * Null coupons are skipped; a null list returns without touching any fragment, while an empty
     * list still sends two empty lists to the tabs.
     */
    private void dispatchData(List<UserCouponVO> couponVOList) {
        List<UserCouponVO> toBeUsedList = new ArrayList<>();
        List<UserCouponVO> invalidList = new ArrayList<>();
        if (couponVOList != null) {
            for (UserCouponVO couponVO : couponVOList) {
                if (couponVO == null)
                    continue;
                if (couponVO.isValid()) {
                    toBeUsedList.add(couponVO);
                } else {
                    invalidList.add(couponVO);
                }
            }

            // Empties the list that was passed in, once its coupons have been copied into the two
            // new lists.
            couponVOList.clear();
            // Each tab index is found by looking up a ViewTypeMapping value: 1 for the valid
            // coupons here, and 3 for the invalid ones on the next line.
            target.getFragmentByTab(ViewTypeMapping.getMapping().indexOfValue(1)).activateCoupons(toBeUsedList);
            target.getFragmentByTab(ViewTypeMapping.getMapping().indexOfValue(3)).activateCoupons(invalidList);
        }
    }

    public void initPageAdapter() {
        couponPagerAdapter = new CouponPagerAdapter(target.getSupportFragmentManager());
        target.setViewPagerAdapter(couponPagerAdapter);
        // Registered so that onExtraPageSelected can store the selected tab in lastCurrentPage.
        couponPagerAdapter.setExtraPageListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.nav_right_container) {
            TargetUrlActivity.startCouponHelp(target);
        }
    }


    @Override
    public void onActiveFailed(int activeErrorCode) {

    }

    @Override
    public void onActiveRedo() {

    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel response) {
        if (response != null) {
            List<UserCouponVO> coupons = response.getCouponList();
            dispatchData(coupons);
        }
    }


    @Override
    public void onExtraPageScrollStateChanged(int state) {

    }

    @Override
    public void onExtraPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onExtraPageSelected(int index) {
        lastCurrentPage = index;
    }
}
