/*
 * Base for home tab fragments that installs a HomeTopButton as the float button and moves the
 * coupon entrance button vertically when page statistics fire. addFloatButton adds the new button
 * straight into the inherited container, so that container must already exist. The offset is
 * applied only when the parent fragment is a HomeFragment and the coupon manager returns a button
 * for its activity.
 */
package com.netease.yanxuan.module.home.mainframe;

import android.view.View;

import com.netease.yanxuan.module.activitydlg.getcoupon.UngetCouponsEntranceManager;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonBlankFragment;
import com.netease.yanxuan.module.base.activity.ContentActivity;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;

public abstract class BaseHomeFloatButtonFragment<T extends BaseFragmentPresenter> extends BaseFloatButtonBlankFragment<T> {
    /**
     * Applied as a translation on the coupon entrance button each time onPageStatistics runs.
     */
    public int translationY;

    @Override
    public void addFloatButton() {
        floatButton = new HomeTopButton(getActivity());
        container.addView((HomeTopButton) floatButton);
    }

    @Override
    public void onPageStatistics() {
        super.onPageStatistics();
        if (getParentFragment() instanceof HomeFragment) {
            HomeFragment parentFragment = (HomeFragment) getParentFragment();
            // The parent's activity is cast to ContentActivity, so any other activity type throws
            // ClassCastException here.
            View view = UngetCouponsEntranceManager.getInstance().getButton((ContentActivity) parentFragment.getActivity());
            if (view != null) {
                view.setTranslationY(translationY);
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
    }
}
