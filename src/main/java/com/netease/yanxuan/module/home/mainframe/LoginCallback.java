/*
 * Opens the sign-in page after the user logs in. It keeps the presenter and the tips captured at
 * tap time, and on login success routes to the tips' scheme URL with the presenter's context; a
 * failed login does nothing.
 */
package com.netease.yanxuan.module.home.mainframe;

import com.netease.yanxuan.httptask.userpage.userdetail.PointsTipsVO;

import router.SchemeRouter;

// 登录成功后打开签到页
public class LoginCallback implements account.login.LoginCallback {
    public final HomePresenter presenter;
    public final PointsTipsVO pointsTips;

    public LoginCallback(HomePresenter presenter, PointsTipsVO pointsTips) {
        this.presenter = presenter;
        this.pointsTips = pointsTips;
    }

    @Override
    public void onLoginSuccess() {
        SchemeRouter.route(presenter.getContext(), pointsTips.schemeUrl);
    }

    @Override
    public void onLoginFailed() {

    }
}
