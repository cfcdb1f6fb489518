/*
 * Hosts the login screen as a routed activity. On creation it logs out any current session, reads
 * an optional account type and account-data string from the launching intent, and builds a
 * LoginView from them before adding it to the content area. Back presses go to the view. Activity
 * results, stops and destroys are forwarded to the third-party login manager. closeActivity
 * reports a failed login before finishing. Callers open the page through start or startWithParam,
 * which route to the URL that also appears in the router annotation.
 */
package com.netease.yanxuan.module.login.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;
import com.netease.yanxuan.module.login.presenter.LoginPresenter;

import app.network.DeepLinks;
import app.util.KeyboardUtil;
import app.util.ResourceUtil;

import intent.IntentUtils;
import router.SchemeRouter;

import java.util.HashMap;

import app.login.UserSessionManager;

import app.login3.ThirdPartyLoginManager;

import app.permission.LocationPermission;

import app.account.UserSession;

import app.track.TrackEvents;

import app.ui.StatusBarUtil;

import login.callback.LoginCallbackManager;

/**
 * 登录页
 */
@HTRouter(url = LoginActivity.ROUTER_URL)
public class LoginActivity extends BaseBlankActivity<LoginPresenter> {
    public static final String ROUTER_HOST = "yxlogin";
    /**
     * The router annotation and start use this exact URL, while startWithParam builds its query
     * URI from ROUTER_HOST, so the host and URL must stay in step.
     */
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;

    public static final String LOGIN_RESULT_DATA_KEY = "login_result";

    /**
     * -1000 means no account type was given; initData falls back to it, and LoginView uses the
     * same value as its own default.
     */
    private int mAccountType = -1000;
    private String mAccountData = null;

    LoginView loginView;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any existing session is ended first, so the page always starts logged out.
        if (UserSession.isLogin()) {
            UserSessionManager.logout();
        }

        // initData must run before the view is built, because updateAccountInfo reads the type and
        // data that the two setters copy in.
        initData();
        loginView = new LoginView(this);
        loginView.setAccountType(mAccountType);
        loginView.setAccountData(mAccountData);
        loginView.updateAccountInfo();
        contentView.addView(loginView);
        contentView.setPadding(0, 0, 0, 0);
        // A touch-down anywhere on the form hides the keyboard and clears focus when a focused
        // view has a window token; returning false lets the touch continue to normal handling.
        loginView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    KeyboardUtil.hideKeyboardForView(v);
                    v.clearFocus();
                }
            }
            return false;
        });
        loginView.setOnCloseBtnPresenter(presenter);
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on so third-party login flows started from this page can complete.
        ThirdPartyLoginManager.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly; the view's presenter decides how to close.
        if (loginView != null) {
            loginView.onBack();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases third-party login and location-permission state held for this page.
        ThirdPartyLoginManager.getInstance(this).reset();
        LocationPermission.getInstance().release();
    }

    @Override
    public void onStop() {
        super.onStop();
        ThirdPartyLoginManager.getInstance(this).dismissWechatWaiting();
        KeyboardUtil.hideKeyboard(this);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent == null) return;
        // Missing extras leave the defaults -1000 and null; the keys must match those written by
        // startWithParam.
        mAccountType = IntentUtils.getIntExtra(intent, "other_account_type", -1000);
        mAccountData = IntentUtils.getStringExtra(intent, "account_data_key", null);
    }

    public LoginView getLoginView() {
        return loginView;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setStatusBarColor(getWindow(), ResourceUtil.getColor2(R.color.white), true, 0);
    }

    public void closeActivity() {
        // Login listeners are told the login did not succeed before the page finishes.
        LoginCallbackManager.getInstance().notifyLoginResult(false);
        KeyboardUtil.hideKeyboard(this);
        finish();
    }

    public static void start(Context context) {
        SchemeRouter.route(context, ROUTER_URL);
    }

    /**
     * For example, type 29 with a JSON account string routes to a URI whose query carries
     * other_account_type=29 and account_data_key set to that string.
     */
    public static void startWithParam(Context context, int type, String accountData) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("other_account_type", String.valueOf(type));
        hashMap.put("account_data_key", accountData);
        SchemeRouter.route(context,
                DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, hashMap));

    }

    @Override
    public void initPresenter() {
        // Created here and later handed to the view's close button through setOnCloseBtnPresenter.
        presenter = new LoginPresenter(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewLogin();
    }
}
