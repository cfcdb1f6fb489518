/*
 * Handles what follows a login attempt. onLoginSuccess writes the result into UserSession and the
 * cookies, starts follow-up requests (login callback, cart badge, unpaid orders, user profile,
 * security info, points), records the login type and then posts a LogInEvent. The requests report
 * back through HttpCallback, and the event is posted without waiting for them. handleLoginError
 * reports a failed result and turns its urs code into a toast through the loginErrorMessages
 * table. The other statics are small helpers: they track a success by type, report a failure
 * metric and match an API path against a fixed list.
 */
package com.netease.yanxuan.module.login.thirdpartlogin;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.yanxuan.module.mainpage.model.TabType;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.eventbus.LogInCallBackEvent;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.httptask.accountsecurity.SecurityModel;
import com.netease.talnolor.httptask.goods.MiniCartVO;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.netease.talnolor.httptask.mainpage.UnPayStatus;
import com.netease.yanxuan.httptask.userpage.userdetail.UserInfoSimpleVO;
import com.netease.yanxuan.module.userpage.member.SetProIconHelper;
import com.netease.yanxuan.module.userpage.personal.activity.UserPageFragment;
import com.netease.yanxuan.module.userpage.personal.model.PointsModel;
import com.netease.yanxuan.module.userpage.security.presenter.AccountSecurityPresenter;
import com.netease.talnolor.push.PushManager;
import app.chat.message.ChatConfig;
import com.tencent.bugly.crashreport.CrashReport;

import abtest.AbtConfigHolder;
import app.account.UserPrefs;
import app.account.UserSession;
import app.apm.ApmAgent;
import account.login.LoginCallbackRequest;
import app.network.CookieUtils;
import app.performance.PerformanceReporter;
import app.request.MiniCartNumRequest;
import app.request.UnpayNumRequest;
import router.SchemeRouter;
import app.accountsecurity.SecurityInfoRequest;
import app.track.TrackEvents;
import http.user.UserInfoSimpleRequest;
import app.util.DeviceUtil;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 登录结果处理工具类
 */
public class LoginResultProcessUtils {

    /**
     * Lookup table from urs error code to display text, read by handleLoginError. The strings are
     * resolved once, when the class is first initialized, so the stored text stays fixed from then
     * on. SparseArray.get returns null for codes that are not present.
     */
    public static final SparseArray<String> loginErrorMessages = new SparseArray<String>() {{
        put(411, ResourceUtil.getString2(R.string.login_account_or_password_error));
        put(420, ResourceUtil.getString2(R.string.login_account_or_password_error));
        put(423, ResourceUtil.getString2(R.string.login_account_or_password_error));
        put(425, ResourceUtil.getString2(R.string.login_account_or_password_error));
        put(460, ResourceUtil.getString2(R.string.login_account_or_password_error));
        put(481, ResourceUtil.getString2(R.string.login_account_or_password_error));
        put(410, ResourceUtil.getString2(R.string.login_account_exception));
        put(412, ResourceUtil.getString2(R.string.login_account_error_too_much));
        put(414, ResourceUtil.getString2(R.string.login_account_exception));
        put(415, ResourceUtil.getString2(R.string.login_account_exception));
        put(416, ResourceUtil.getString2(R.string.login_account_exception));
        put(417, ResourceUtil.getString2(R.string.login_account_exception));
        put(418, ResourceUtil.getString2(R.string.login_account_exception));
        put(419, ResourceUtil.getString2(R.string.login_account_exception));
        put(500, ResourceUtil.getString2(R.string.network_load_fail));
        put(501, ResourceUtil.getString2(R.string.network_load_fail));
        put(502, ResourceUtil.getString2(R.string.network_load_fail));
        put(503, ResourceUtil.getString2(R.string.network_load_fail));
        put(504, ResourceUtil.getString2(R.string.network_load_fail));
        put(422, ResourceUtil.getString2(R.string.login_lock));
        put(4301, ResourceUtil.getString2(R.string.login_lock));
        put(4302, ResourceUtil.getString2(R.string.login_lock));
        put(4401, ResourceUtil.getString2(R.string.login_lock));
        put(430, ResourceUtil.getString2(R.string.login_lock));
        put(492, ResourceUtil.getString2(R.string.login_lock));
    }};


    /**
     * isApiInWhiteList matches against this list with exact, case-sensitive string equality. The
     * list from Arrays.asList is fixed-size, so entries cannot be added or removed.
     */
    public static List<String> apiWhiteList = Arrays.asList("/xhr/account/mobile/register.json",
            "/xhr/account/register/mobileCheck", "/xhr/userMobile/unbind/status.json");

    /**
     * handleLoginError builds one of these so that the crash reporter gets a named exception
     * carrying the login failure text.
     */
    public static class LogInFailException extends Exception {
        public LogInFailException(String message) {
            super(message);
        }
    }

    public static void reportLoginTypeSuccess(int loginType) {
        // Uses the same type codes that onLoginSuccess receives as loginFrom. Any value other than
        // -1, 1, 3, 13 or -2 records no event.
        switch (loginType) {
            case -1:
                TrackEvents.trackLogin("普通", "成功", "");
                break;
            case 1:
                TrackEvents.trackLogin("QQ", "成功", "");
                break;
            case 3:
                TrackEvents.trackLogin("微博", "成功", "");
                break;
            case 13:
                TrackEvents.trackLogin("微信", "成功", "");
                break;
            case -2:
                TrackEvents.trackLogin("企业邮", "成功", "");
                break;
        }
    }

    /**
     * 登录成功后的处理
     *
     * @param resultModel 登录结果，包含cookie等信息
     * @param loginFrom   登陆来源
     * @param userName    用户名
     */
    public static void onLoginSuccess(LoginResultModel resultModel, int loginFrom, String userName) {
        // The session is marked logged in with this login type before any of the follow-up steps
        // run.
        UserSession.setLogin(true);
        UserSession.setLoginType(loginFrom);
        if (!TextUtils.isEmpty(userName)) {
            UserSession.setUsername(userName);
        }

        // The raw cookie string is handed over with a colon separator argument, and CookieUtils
        // does the parsing.
        CookieUtils.setCookies(resultModel.getCookie(), ":");

        // This reads the primary username before it is replaced below by localUserName, so the
        // push-switch user is the previous primary name. fetchUserInfo later overwrites the
        // primary name again with the server's userName.
        UserSession.setPushSwitchUser(UserSession.getPrimaryUsername());
        UserSession.setAuthToken(resultModel.getAuthToken());
        UserSession.setUrsToken(resultModel.getToken());
        UserSession.setUrsid(resultModel.getId());
        UserSession.setUrsAesKey(resultModel.getUrsTokenAesKey());

        String localUserName = resultModel.getLocalUserName();
        if (!TextUtils.isEmpty(localUserName)) {
            UserSession.setPrimaryUsername(localUserName);

            ApmAgent.getDefault().getConfig().setUserId(localUserName);
        }

        PushManager.PushEventReceiver.sendTrueExtra(AppContext.getContext(), "bind_account");
        // refreshLoginStates fetches the cart badge and unpaid status again in its success
        // callback. When that callback request succeeds, each of those requests runs twice after a
        // login.
        refreshLoginStates();
        fetchCartCornerMark();
        fetchUnPayStatus();

        fetchUserInfo();

        reportLoginTypeSuccess(loginFrom);
        PointsModel.getInstance().syncPointsTipsInfoFromServer();

        // The event is posted last, but the requests started above may still be in flight when
        // subscribers react to it.
        postLoginSuccessEvent(resultModel, loginFrom);
    }

    public static void fetchCartCornerMark() {
        MiniCartNumRequest miniCartNumRequest = new MiniCartNumRequest();
        miniCartNumRequest.query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int tid, String className, Object model) {
                // The model is cast without a type check, so this relies on the request delivering
                // a MiniCartVO.
                MiniCartVO miniCartVO = (MiniCartVO) model;
                EventBusManager.getInstance().post(new PopUpdateEvent(TabType.ShoppingCart, miniCartVO.countCornerMark));
            }

            @Override
            public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {

            }
        });
    }

    public static void fetchUserInfo() {
        UserInfoSimpleRequest userInfoSimpleRequest = new UserInfoSimpleRequest();
        userInfoSimpleRequest.query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int tid, String className, Object model) {
                UserInfoSimpleVO userInfoSimpleVO = (UserInfoSimpleVO) model;
                // Fills the session from the profile response. The primary username set here
                // replaces the one written by onLoginSuccess.
                UserSession.setUserId(userInfoSimpleVO.userId);
                UserSession.setNickname(userInfoSimpleVO.nickname);
                UserSession.setSsnUsername(userInfoSimpleVO.userName);
                UserSession.setPrimaryUsername(userInfoSimpleVO.userName);
                UserSession.setProLevel(userInfoSimpleVO.proLevel);
                UserSession.setUserpageGuide(userInfoSimpleVO.newUserGuideSwitch);
                // The avatar URL is URI-encoded because it travels as a query parameter, and
                // characters such as & or ? in it would otherwise split the route's query string.
                SchemeRouter.route("talnolor://qiyu/set-right-avatar?rightAvatar=" + Uri.encode(userInfoSimpleVO.avatar));

                ChatConfig.serviceVipLevel = userInfoSimpleVO.serviceVipLevel;
                UserPrefs.setMember(userInfoSimpleVO.isSuper());
                UserPrefs.setPaidMember(userInfoSimpleVO.isPaidSuper());
                UserSession.setProFamily(userInfoSimpleVO.familyCard);
                UserSession.setAvatar(userInfoSimpleVO.avatar);
                UserSession.setLastLoginAvatar(userInfoSimpleVO.avatar);
                // Updates the pro-icon LiveData from the member flag just saved. LiveData.setValue
                // must run on the main thread, so this depends on the callback being delivered
                // there.
                SetProIconHelper.getProStateLiveData().setValue(UserPrefs.isMember());
            }

            @Override
            public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {

            }
        });
        //安全中心查询
        SecurityInfoRequest securityInfoRequest = new SecurityInfoRequest();
        securityInfoRequest.query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int tid, String className, Object model) {
                // Responses that are not a SecurityModel are ignored rather than cast.
                if (model instanceof SecurityModel) {
                    AccountSecurityPresenter.saveSecurityModel((SecurityModel) model);
                }
            }

            @Override
            public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {

            }
        });
    }

    public static void fetchUnPayStatus() {
        UnpayNumRequest mUnpayNumRequest = new UnpayNumRequest(false);
        mUnpayNumRequest.query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int tid, String className, Object model) {
                // The response's show field is cast to boolean and passed on as whether the unpaid
                // indicator may be displayed.
                boolean isEnableToShow = (boolean) (((UnPayStatus) model).show);
                UserPageFragment.postUpdateEvent(isEnableToShow);
            }

            @Override
            public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {

            }
        });
    }

    public static void refreshLoginStates() {
        LoginCallbackRequest loginCallbackRequest = new LoginCallbackRequest();
        loginCallbackRequest.query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int tid, String className, Object model) {
                refreshCartBadge();
                refreshUnPayStatus();
                EventBusManager.getDefault().post(new LogInCallBackEvent());
            }

            @Override
            public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {

            }
        });
    }

    public static void reportLoginFailure(String userName, String errorMsg) {
        Field errField = Field.create();
        // The common performance fields go in first, then the user name and error message are
        // added to the same field set before it is recorded asynchronously. The same details, plus
        // the device id, also go to the error log.
        errField.merge(PerformanceReporter.commonFields);

        errField.addString("erroUNmae", userName);
        errField.addString("erroMsg", errorMsg);
        // 将这次登录过程的数据发送到服务器
        MetricRecorder.recordAsync("Account_Login", null, errField);
        LogUtil.reportError("name =" + userName + "\n " + "errorMsg =" + errorMsg + "\n " + "deviceId =" + DeviceUtil.getDeviceId());
    }


    public static void postLoginSuccessEvent(LoginResultModel resultModel, int loginTy) {
        // The A/B config's loaded state is reset before the event goes out. The event carries the
        // result model, the login type and a success flag.
        AbtConfigHolder.getInstance().resetLoaded();
        LogInEvent event = new LogInEvent();
        event.mLoginResultModel = resultModel;
        event.mType = loginTy;
        event.mIsSuccess = true;
        EventBusManager.getDefault().post(event);
    }

    public static void handleLoginError(LoginResultModel mLoginResultModel) {
        if (mLoginResultModel != null) {
            // A null model skips the failure report and only shows the generic error toast below.
            reportLoginFailure(UserSession.getFirebaseUserName(), JsonUtil.toJsonSafe(mLoginResultModel));
        }
        String message;
        if (mLoginResultModel == null) {
            ToastUtils.showTextRes(R.string.login_othter_error);
            return;
        }
        int errorCode = mLoginResultModel.getUrs();
        // SparseArray.get returns null for an unknown code and TextUtils.isEmpty treats null as
        // empty, so an unknown code falls back to the generic text. For example, urs 412 shows
        // login_account_error_too_much, while 413, which is absent from the table, shows
        // login_othter_error.
        if (TextUtils.isEmpty(loginErrorMessages.get(errorCode))) {
            message = ResourceUtil.getString2(R.string.login_othter_error);
        } else {
            message = loginErrorMessages.get(errorCode);
        }
        ToastUtils.showText(message);
        String otherError = ResourceUtil.getString2(R.string.login_othter_error);
        // Both reports put the generic error text in front of the mapped message, so for an
        // unknown code the generic text appears twice.
        LogUtil.reportError("登陆异常 " + otherError + message + " 错误码 " + errorCode);
        String firebaseUserName = UserSession.getFirebaseUserName();
        // The crash reporter receives a caught LogInFailException whose message adds the Firebase
        // user name and the whole result model as JSON.
        CrashReport.postCatchedException(new LogInFailException("登陆异常-- " + firebaseUserName + otherError + message + " 错误码 " + errorCode + JsonUtil.toJsonSafe(mLoginResultModel)));
    }

    public static void refreshCartBadge() {
        // refreshCartBadge and refreshUnPayStatus only forward to the matching fetch methods.
        fetchCartCornerMark();
    }

    public static void refreshUnPayStatus() {
        fetchUnPayStatus();
    }

    public static boolean isApiInWhiteList(String api) {
        return apiWhiteList.contains(api);
    }
}
