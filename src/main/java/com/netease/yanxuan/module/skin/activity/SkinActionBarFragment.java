/*
 * Gives an action-bar fragment skinnable chrome: once the base class has built the view,
 * onCreateView routes the title colour, right-text colour, nav bar background and separator
 * background through TabSkinHelper. setStatusBar passes the status bar tinter, the root view and
 * three overridable getters to TabSkinHelper.applyTabStyle. The colour setters look up their views
 * in navigationBar on every call, so they only work after the base onCreateView has created it.
 */
package com.netease.yanxuan.module.skin.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarFragment;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;

import app.tabs.TabSkinHelper;

/**
 * Base for action-bar fragments whose nav bar and status bar take their colours from TabSkinHelper
 * rather than setting them directly.
 */
public abstract class SkinActionBarFragment<BFP extends BaseFragmentPresenter> extends BaseActionBarFragment<BFP> {

    @Override
    public void setRightTextColor(int colorID) {
        // The view is looked up on each call instead of being cached, and the colour is applied by
        // TabSkinHelper rather than set on the TextView directly.
        TextView rightTxt = navigationBar.findViewById(R.id.nav_right_text);
        TabSkinHelper.setTextColor(getActivity(), rightTxt, colorID);
    }

    @Override
    public void setTitleTextColorRes(int resId) {
        TextView title = navigationBar.findViewById(R.id.nav_title);
        TabSkinHelper.setTextColor(getActivity(), title, resId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // This runs after super.onCreateView because navigationBar and navigationBackground are
        // only usable once the base class has inflated the view. These are default skin values,
        // and later calls to the same setters can replace them.
        setTitleTextColorRes(R.color.nav_bar_txt_title);
        setRightTextColor(R.color.nav_bar_txt_right);
        setNavBarBackground(R.drawable.shape_gray_fa);
        View sepLine = navigationBar.findViewById(R.id.nav_sep_line);
        TabSkinHelper.setBackground(getActivity(), sepLine, R.color.nav_bar_bg_sep_line);
        return rootView;
    }

    @Override
    public void setStatusBar() {
        // Subclasses restyle the status bar by overriding getStatusBgDrawable, getStatusBgColor or
        // getStatusTxtBlack. The trailing 0 is passed through unchanged.
        TabSkinHelper.applyTabStyle(statusBarTinter, getActivity(), rootView, getStatusBgDrawable(), getStatusBgColor(), getStatusTxtBlack(), 0);
    }

    @Override
    @Deprecated
    public void setNavigationBackgroundColor(int color) {
        TabSkinHelper.setBackground(getActivity(), navigationBackground, color);
    }

    public int getStatusBgColor() {
        return R.color.common_bg_status_bar;
    }

    @Override
    public boolean isAddStatusBarPlaceHolder() {
        return true;
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    public int getStatusBgDrawable() {
        return R.drawable.shape_gray_fa;
    }

    public int getStatusTxtBlack() {
        return R.color.common_txt_status_bar;
    }

    public void setNavBarBackground(int resId) {
        // Targets the same view through the same helper as setNavigationBackgroundColor.
        TabSkinHelper.setBackground(getActivity(), navigationBackground, resId);
    }
}
