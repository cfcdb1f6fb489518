/*
 * Runs the static steps that follow a login reply. onLoginSucceeded stores session flags, cookies
 * and tokens, then fires background queries that refresh the cart badge, unpaid-order flag, user
 * profile and security settings, reports the login type and posts a LogInEvent. handleLoginFailure
 * turns the reply's urs code into a toast through ERROR_MESSAGES and logs the failure. Every query
 * here is fire-and-forget: error callbacks do nothing, and success callbacks write to
 * UserSession2, UserPrefs, chat settings or the event bus.
 */
package app.login.auth;

import android.text.TextUtils;
import android.util.SparseArray;

import com.netease.yanxuan.R;
import com.netease.talnolor.eventbus.LogInCallBackEvent;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.httptask.accountsecurity.SecurityModel;
import com.netease.talnolor.httptask.goods.MiniCartVO;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.netease.talnolor.httptask.mainpage.UnPayStatus;
import com.netease.yanxuan.httptask.userpage.userdetail.UserInfoSimpleVO;
import com.netease.yanxuan.module.userpage.personal.activity.UserPageFragment;
import com.netease.yanxuan.module.userpage.personal.model.PointsModel;
import com.netease.talnolor.push.PushManager;
import com.qiyukf.unicorn.api.UICustomization;

import app.account.security.GetSecurityRequest;
import app.chat.message.ChatConfig;
import app.chat.message.YsfManager;
import com.netease.yanxuan.application.AppContext;
import app.feedback.log.FeedbackUtil;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.yanxuan.module.mainpage.model.TabType;
import app.http.request.ResponseCallback;
import app.login.task.LoginCallbackTask;
import app.mainpage.task.MiniCartTask;
import app.mainpage.task.UnpayStatusTask;
import app.net.http.CookieUtils;
import app.prefs.accessors.UserPrefs;
import app.prefs.accessors.UserSession2;
import app.statistics.StatEvents;
import app.userpage.detail.UserInfoSimpleTask;
import app.util3.DeviceUtil;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import app.util3.ToastUtil2;

public class LoginManager {
    /**
     * Maps urs codes to toast texts, with several codes sharing one message: 411, 420 and 460 all
     * give login_account_or_password_error, while 412 alone gives login_account_error_too_much.
     * Codes not listed fall back to login_othter_error in handleLoginFailure. The strings are
     * resolved once, when the class is loaded.
     */
    public static final SparseArray<String> ERROR_MESSAGES = new SparseArray<String>() {
        {
            put(411, ResourceUtil.getString3(R.string.login_account_or_password_error));
            put(420, ResourceUtil.getString3(R.string.login_account_or_password_error));
            put(423, ResourceUtil.getString3(R.string.login_account_or_password_error));
            put(425, ResourceUtil.getString3(R.string.login_account_or_password_error));
            put(460, ResourceUtil.getString3(R.string.login_account_or_password_error));
            put(481, ResourceUtil.getString3(R.string.login_account_or_password_error));

            put(410, ResourceUtil.getString3(R.string.login_account_exception));
            put(412, ResourceUtil.getString3(R.string.login_account_error_too_much));
            put(414, ResourceUtil.getString3(R.string.login_account_exception));
            put(415, ResourceUtil.getString3(R.string.login_account_exception));
            put(416, ResourceUtil.getString3(R.string.login_account_exception));
            put(417, ResourceUtil.getString3(R.string.login_account_exception));
            put(418, ResourceUtil.getString3(R.string.login_account_exception));
            put(419, ResourceUtil.getString3(R.string.login_account_exception));

            put(500, ResourceUtil.getString3(R.string.network_load_fail));
            put(501, ResourceUtil.getString3(R.string.network_load_fail));
            put(502, ResourceUtil.getString3(R.string.network_load_fail));
            put(503, ResourceUtil.getString3(R.string.network_load_fail));
            put(504, ResourceUtil.getString3(R.string.network_load_fail));

            put(422, ResourceUtil.getString3(R.string.login_lock));
            put(4301, ResourceUtil.getString3(R.string.login_lock));
            put(4302, ResourceUtil.getString3(R.string.login_lock));
            put(4401, ResourceUtil.getString3(R.string.login_lock));
            put(430, ResourceUtil.getString3(R.string.login_lock));
            put(492, ResourceUtil.getString3(R.string.login_lock));
        }
    };

    /**
     * Named entry point used by the success path of syncAfterLogin; it just runs queryCartCount.
     */
    public static void refreshCartState() {
        queryCartCount();
    }

    public static void refreshPendingPayState() {
        queryPendingPayStatus();
    }

    /**
     * Sends one success statistic for each known type code; any other code sends nothing. The
     * labels pair with the codes LoginController uses: 13 WeChat, 1 QQ, 3 Weibo, -1 ordinary login
     * and -2 the password login.
     */
    public static void reportLoginType(int loginType) {
        switch (loginType) {
            case -2:
                StatEvents.reportLogin("企业邮", "成功", "");
                break;
            case -1:
                StatEvents.reportLogin("普通", "成功", "");
                break;
            case 1:
                StatEvents.reportLogin("QQ", "成功", "");
                break;
            case 3:
                StatEvents.reportLogin("微博", "成功", "");
                break;
            case 13:
                StatEvents.reportLogin("微信", "成功", "");
                break;
            default:
                break;
        }
    }

    public static void queryCartCount() {
        // Posts the cart's corner-mark count to the shopping-cart tab; on error the badge keeps
        // its old value.
        new MiniCartTask().query(new ResponseCallback() {
            @Override
            public void onHttpSuccessResponse(int requestType, String url, Object resObj) {
                MiniCartVO obj = (MiniCartVO) resObj;
                EventBusManager.getInstance().post(new PopUpdateEvent(TabType.ShoppingCart, obj.countCornerMark));
            }

            @Override
            public void onHttpErrorResponse(int requestType, String url, int errorCode, String errorMsg) {
            }
        });
    }

    public static void queryUserInfo() {
        // Copies the simple profile into UserSession2 and the customer-service chat settings;
        // errors change nothing.
        new UserInfoSimpleTask().query(new ResponseCallback() {
            @Override
            public void onHttpSuccessResponse(int requestType, String url, Object data) {
                UserInfoSimpleVO userInfoSimpleVO = (UserInfoSimpleVO) data;
                UserSession2.setUserId(userInfoSimpleVO.userId);
                UserSession2.setNickname(userInfoSimpleVO.nickname);
                UserSession2.setSsnUsername(userInfoSimpleVO.userName);
                UserSession2.setSuperMcStatus(userInfoSimpleVO.superMcStatus);

                // The avatar becomes the right-side avatar in a new chat UI customization, which
                // is assigned to the options returned by YsfManager.createOptions().
                UICustomization uiCustomization = YsfManager.createUICustomization();
                uiCustomization.rightAvatar = userInfoSimpleVO.avatar;
                YsfManager.createOptions().uiCustomization = uiCustomization;
                ChatConfig.serviceVipLevel = userInfoSimpleVO.serviceVipLevel;
                ChatConfig.superMc = userInfoSimpleVO.superMc;
                UserSession2.setUserAvatar(userInfoSimpleVO.avatar);
            }

            @Override
            public void onHttpErrorResponse(int requestType, String url, int errorCode, String errorMsg) {

            }
        });

        // 查询安全设置信息
        GetSecurityRequest task = new GetSecurityRequest();
        // Sent right away without waiting for the profile query; only a SecurityModel payload is
        // saved.
        task.query(new ResponseCallback() {

            @Override
            public void onHttpSuccessResponse(int requestType, String url, Object data) {
                if (data instanceof SecurityModel) {
                    SecurityModel securityModel = (SecurityModel) data;
                    UserPrefs.saveSecurityModel(securityModel);
                }
            }

            @Override
            public void onHttpErrorResponse(int requestType, String url, int errorCode, String errorMsg) {
                //do nothing
            }
        });
    }


    public static void queryPendingPayStatus() {
        // Passes the show flag of the unpaid-order status to UserPageFragment.postUpdateEvent;
        // errors are ignored.
        new UnpayStatusTask(false).query(new ResponseCallback() {
            @Override
            public void onHttpSuccessResponse(int requestType, String url, Object resObj) {
                UnPayStatus unPayStatus = (UnPayStatus) resObj;
                UserPageFragment.postUpdateEvent(unPayStatus.show);
            }

            @Override
            public void onHttpErrorResponse(int requestType, String url, int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Sends the login callback request and, only if it succeeds, re-runs the cart and unpaid-order
     * queries and posts LogInCallBackEvent. Since onLoginSucceeded also calls those two queries
     * directly, a successful login sends each of them twice.
     */
    public static void syncAfterLogin() {
        LoginCallbackTask task = new LoginCallbackTask();
        task.query(new ResponseCallback() {
            @Override
            public void onHttpSuccessResponse(int requestType, String url, Object resObj) {
                //更新购物车信息
                LoginManager.refreshCartState();
                //查询是否有待付款未完成订单
                LoginManager.refreshPendingPayState();
                //分发事件
                EventBusManager.getInstance().post(new LogInCallBackEvent());
            }

            @Override
            public void onHttpErrorResponse(int requestType, String url, int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Always marks the event successful and carries the raw result and type code to event bus
     * subscribers.
     */
    public static void postLoginEvent(LoginResultModel loginResultModel, int loginType) {
        // login success
        LogInEvent logInEvent = new LogInEvent();
        logInEvent.mLoginResultModel = loginResultModel;
        logInEvent.mType = loginType;
        logInEvent.mIsSuccess = true;
        EventBusManager.getInstance().post(logInEvent);
    }

    /**
     * Session flags, cookies and tokens are all written before any post-login query is sent. An
     * empty or null username keeps the previously stored one.
     */
    public static void onLoginSucceeded(LoginResultModel loginResultModel, int loginType, String username) {
        UserSession2.setLoggedIn(true);
        UserSession2.setLoginType(loginType);
        if (!TextUtils.isEmpty(username)) {
            UserSession2.setUsername(username);
        }
        CookieUtils.storeCookies(loginResultModel.getCookie(), ":");
        // Reads the primary username before the setPrimaryUsername call further down, so the push
        // user is the value stored before this login's local name is saved.
        UserSession2.setPushSwitchUser(UserSession2.getPrimaryUsername());
        UserSession2.setAuthToken(loginResultModel.getAuthToken());
        UserSession2.setUrsToken(loginResultModel.getToken());
        UserSession2.setUrsId(loginResultModel.getId());
        UserSession2.setUrsAesKey(loginResultModel.getUrsTokenAesKey());

        //  save localUserName
        if (!TextUtils.isEmpty(loginResultModel.getLocalUserName())) {
            // Only a non-empty local name from the server replaces the stored primary username.
            UserSession2.setPrimaryUsername(loginResultModel.getLocalUserName());
        }
        //绑定 push 用户。
        PushManager.PushEventReceiver.sendTrueExtra(AppContext.getContext(), "bind_account");
        //登录后进行数据同步动作
        LoginManager.syncAfterLogin();
        // get cart count
        LoginManager.queryCartCount();
        // get unpay status
        LoginManager.queryPendingPayStatus();
        // get user info
        LoginManager.queryUserInfo();
        LoginManager.reportLoginType(loginType);
        PointsModel.getInstance().syncPointsTipsInfoFromServer();
        // Posted last, after the session is stored and the queries are sent, though their replies
        // may still be pending.
        postLoginEvent(loginResultModel, loginType);
    }

    /**
     * 登陆错误处理
     */
    public static void handleLoginFailure(LoginResultModel loginResultModel) {
        // The key includes the username stored before this attempt, since this path does not
        // update it, and the value is the device id.
        FeedbackUtil.logKeyValue("LoginFailed" + UserSession2.getUsername(), DeviceUtil.getDeviceId());

        // A null result shows the generic error and returns before any code lookup or exception
        // report.
        if (loginResultModel == null) {
            ToastUtil2.showShort(R.string.login_othter_error);
            FeedbackUtil.logKeyValue("登陆异常", ResourceUtil.getString3(R.string.login_othter_error));
            return;
        }
        // Example: code 412 gives login_account_error_too_much; an unlisted code such as 999 makes
        // the SparseArray return null, so the generic login_othter_error text is used.
        int code = loginResultModel.getUrs();
        String errMsg = ERROR_MESSAGES.get(code);
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = ResourceUtil.getString3(R.string.login_othter_error);
        } else {
            errMsg = ERROR_MESSAGES.get(code);
        }
        ToastUtil2.showShort(errMsg);
        // The log text puts the generic error text before the chosen message and code, and the
        // same text is wrapped in an Exception that is reported through LogUtils2, not thrown.
        String errStr = "登陆异常 " + ResourceUtil.getString3(R.string.login_othter_error) + errMsg + " 错误码 " + code;
        FeedbackUtil.logKeyValue("登陆异常 ", ResourceUtil.getString3(R.string.login_othter_error) + errMsg + " 错误码 " + code);
        Exception ex = new Exception(errStr);
        LogUtils2.reportException(ex);
    }
}
