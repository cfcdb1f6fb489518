package com.netease.yanxuan.module.skin.activity;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;
import com.netease.yanxuan.module.base.presenter.BasePresenter;

import app.tabs.TabSkinHelper;

/**
 * Activity base whose status bar is styled through TabSkinHelper; override the three getters to
 * change its drawable, background or text colour.
 */
public abstract class SkinBlankActivity<T extends BasePresenter> extends BaseBlankActivity<T> {
    @Override
    public void setStatusBar() {
        TabSkinHelper.applyTabStyle(mStatusBarController, getActivity(), rootView, getStatusBgDrawable(), getStatusBgColor(), getStatusTxtBlack(), 0);
    }

    public int getStatusBgColor() {
        return R.color.common_bg_status_bar;
    }

    public int getStatusBgDrawable() {
        return R.drawable.shape_gray_fa;
    }

    public int getStatusTxtBlack() {
        return R.color.common_txt_status_bar;
    }
}
