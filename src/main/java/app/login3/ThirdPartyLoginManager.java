/*
 * Coordinates a login from the first authorization step to the server check. login picks a QQ,
 * Weibo or WeChat authenticator by source code, while startAuthFlow and loginWithPassword set up
 * mail and password logins. Each authenticator calls back onAuthSuccess or onAuthFailed, and
 * onAuthSuccess sends the AuthResult to the server as a UrlLoginRequest with this object as its
 * HTTP callback. When phoneNumber holds JSON, the reply first goes through a correlation check
 * before handleLoginResult forwards it. authType, account and authHandler are shared state read at
 * the end of the flow, so they are set before each request starts.
 */
package app.login3;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import account.login.UrlLoginRequest;
import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog3.MessageAlertBuilder;
import app.login.relate.AssociationLoginHandler;
import app.login2.MobileBindingCoordinator;
import app.network.ErrorHandler;
import app.tracking.SettingsTracker;
import app.userpage.myphone.CheckCorrelationRequest;
import app.util.DeviceUtil;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.mail.backend.utils.codec.HexUtils;
import com.netease.mail.backend.utils.codec.Md5Utils;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.netease.yanxuan.module.login.thirdpartlogin.LoginResultProcessUtils;
import com.netease.yanxuan.module.userpage.myphone.model.CheckCorrelationModel;
import com.netease.yanxuan.module.userpage.myphone.model.CorrelationUserVO;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareUtil;

import login.MailLoginTask;
import login3.WeChatAuthHelper;

// 登录流程类

public class ThirdPartyLoginManager implements HttpCallback, AuthListener {

    public Activity activity;
    /**
     * Process-wide instance; it keeps the activity it was created with until reset clears both.
     */
    public static ThirdPartyLoginManager instance;
    public ThirdPartyAuthenticator authHandler;
    public String account;
    /**
     * Login type code for the current flow: the source passed to login, -1 for mail login, or -2
     * for password login. handleLoginResult branches on it.
     */
    public int authType;
    public UrlLoginRequest loginTask;
    /**
     * JSON of a correlated user; when it is set, a successful login must pass a correlation check
     * before it is handled.
     */
    public String phoneNumber;

    /**
     * 取得登录管理的单例
     *
     * @param activity
     * @return
     */
    public static synchronized ThirdPartyLoginManager getInstance(Activity activity) {

        // Only the first call's activity is used; later calls return the same object whatever
        // activity they pass, until reset.
        if (instance == null) {
            instance = new ThirdPartyLoginManager(activity);
        }
        return instance;
    }

    public ThirdPartyLoginManager(Activity activity) {
        // A null activity leaves the field null, in which case onAuthSuccess sends no request and
        // hideLoading does nothing.
        if (activity != null) {
            this.activity = activity;
        }
    }

    public void authCallBack(Object object) {
        if (authHandler != null) {
            authHandler.authCallBack(object);
        }
    }

    /**
     * 登录，根据参数来指定登录类型
     *
     * @param source
     */
    public void login(int source) {
        // Without a network the flow stops before any authenticator is created, and the previous
        // authHandler is kept.
        if (!NetworkUtil.isNetworkAvailable()) {
            showNetworkError();
            return;
        }
        this.authType = source;
        // Cleared first so that an unavailable WeChat app leaves it null and reaches the toast
        // below.
        this.authHandler = null;
        switch (source) {
            case 1:
                authHandler = QqAuthenticator.create(activity, this);
                break;
            case 3:
                authHandler = WeiboAuthenticator.create(activity, this);
                break;
            case 13:
                if (ShareUtil.getInstance().isPlatformAvailable(PlatformType.WECHAT, activity)) {
                    authHandler = WeChatAuthHelper.Companion.create(activity, this);
                }
                break;
            default:
                // An unknown source returns silently, with authType already updated but no handler
                // and no toast.
                return;
        }
        if (authHandler != null) {
            authHandler.startAuth();
        } else {
            // Only reachable for source 13 when WeChat is not available, since the other cases
            // always assign a handler.
            ToastUtils.showToastRes(R.string.toast_wechat_not_exist);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (authHandler != null) {
            authHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 关闭进度dialog
     */
    public void hideLoading() {
        if (activity != null && !activity.isFinishing()) {
            LoadingDialogHelper.dismissLoading(activity);
        }
    }

    @Override
    public void onAuthFailed(String msg) {
        ToastUtils.showToast(msg);

        if (activity != null && !activity.isFinishing()) {
            LoadingDialogHelper.dismissLoading(activity);
        }
    }

    @Override
    public void onAuthSuccess(AuthResult result) {
        // A finishing or missing activity drops the result, with no request and no loading dialog.
        if (result != null && activity != null && !activity.isFinishing()) {
            LoadingDialogHelper.showLoading(activity, true);
            loginTask = new UrlLoginRequest(result);
            // The reply arrives in onHttpSuccessResponse or onHttpErrorResponse of this object.
            loginTask.query(this);
        }
    }

    @Override
    public void onHttpErrorResponse(int requestCode, String s, int code, String errorDesc) {
        ErrorHandler.showError(null, code, errorDesc, false, null);
        LoadingDialogHelper.dismissLoading(activity);
        if (authHandler != null) {
            // On transport errors the authenticator gets a null model, unlike the server-side
            // failures handled in handleLoginResult.
            authHandler.loginFinish(false, null);
        }
        LogUtil.reportError(" thirdpart login fail code " + code + " +errorMsg  " + errorDesc);
        if (loginTask != null) {
            LoginResultProcessUtils.reportLoginFailure(DeviceUtil.getDeviceId(), " thirdpart login fail code " + code + " +errorMsg  " + errorDesc + " Task " + loginTask.toString());
        }
    }

    /**
     * 邮箱账号登录流程
     *
     * @param account
     * @param password
     * @param callback 邮箱版的回调
     */
    public void startAuthFlow(String account, String password, MailLoginTask.MailLoginCallback callback) {
        this.account = account;
        // -1 marks a mail login, which handleLoginResult checks for in the 412 case.
        authType = -1;
        // The mail task becomes authHandler; it is given this manager through setCallback and the
        // caller's callback through setMailCallback.
        authHandler = new MailLoginTask.MailLoginBuilder(activity)
                .setUsername(account)
                .setPassword(password)
                .setCallback(this)
                .setMailCallback(callback)
                .build();
        authHandler.startAuth();
    }

    /**
     * 直接在app层根据手机号、邮箱和密码进行登录
     *
     * @param account
     * @param password
     */
    public void loginWithPassword(String account, String password, ThirdPartyAuthenticator authenticator) {
        // The caller's authenticator is stored only to receive loginFinish and the association
        // check; no SDK step runs.
        this.authHandler = authenticator;
        AuthResult result = new AuthResult();
        result.account = account;
        // The request carries the lowercase hex MD5 digest of the password rather than the
        // password.
        result.passwordMd5 = HexUtils.toHexString(Md5Utils.md5(password)).toLowerCase();
        result.type = -2;
        result.passwordLogin = true;

        authType = -2;
        this.account = account;
        // Calls onAuthSuccess directly, so this flow joins the SDK logins at the server request
        // step.
        onAuthSuccess(result);
    }

    public final String loginTypeName(int loginType) {
        String loginTypeName;
        switch (loginType) {
            // Unknown codes fall through to case 0 and get the generic label.
            default:
            case 0:
                loginTypeName = "登陆方式";
                break;
            case 29:
                loginTypeName = "邮箱登陆";
                break;
            case 27:
                loginTypeName = "手机号登陆";
                break;
            case 24:
                loginTypeName = "企业邮箱登陆";
                break;
            case 16:
                loginTypeName = "微信登陆";
                break;
            case 11:
                loginTypeName = "QQ登陆";
                break;
            case 12:
                loginTypeName = "微博登陆";
                break;

        }

        // The chosen label is inserted twice into one sentence; for example, code 11 puts the QQ
        // label in both places.
        return "当前授权的" + loginTypeName + "不是该账号绑定的" + loginTypeName;
    }

    @Override
    public void onHttpSuccessResponse(int requestCode, String s, Object o) {
        LoadingDialogHelper.dismissLoading(activity);
        String taskName = UrlLoginRequest.class.getName();
        // Only the login request's reply is handled; any other tag is ignored after the dialog is
        // dismissed.
        if (s.equals(taskName)) {
            final LoginResultModel loginResultModel = (LoginResultModel) o;
            CorrelationUserVO correlationUser = parseCorrelationUser(phoneNumber);
            if (correlationUser != null) {
                CheckCorrelationRequest correlationRequest = new CheckCorrelationRequest();
                correlationRequest.setUserId(correlationUser.getUserId());
                correlationRequest.setCookie(MobileBindingCoordinator.normalizeCookies(loginResultModel.getCookie()));
                correlationRequest.query(new HttpCallback() {
                    @Override
                    public void onHttpSuccessResponse(int requestCode, String s, Object o) {
                        if (o instanceof CheckCorrelationModel) {
                            CheckCorrelationModel checkCorrelationModel = (CheckCorrelationModel) o;
                            // Only a passed check lets the login continue; a failed check shows a
                            // dialog and never calls handleLoginResult.
                            if (checkCorrelationModel.getCheckResult()) {
                                handleLoginResult(loginResultModel);
                            } else {
                                String loginType = loginTypeName(correlationUser.getAliasType());
                                MessageAlertBuilder builder = (MessageAlertBuilder) DialogUtil.createLeftTitleBuilder(activity)
                                        .setTitle(ResourceUtil.getString2(com.qiyukf.unicorn.R.string.check_fail)).setMessage(loginType)
                                        .setTextColor(ResourceUtil.getColor2(com.qiyukf.unicorn.R.color.gray_7f)).setGravity(Gravity.START).setHideConfirm(true);
                                builder.withCancelText(ResourceUtil.getString2(com.qiyukf.unicorn.R.string.iknown)).setCancelColor(ResourceUtil.getColor2(com.qiyukf.unicorn.R.color.yx_text_common)
                                ).setCanceledOnTouchOutside(false).setCancelable(false).buildAndShow();
                                SettingsTracker.trackShowYzsbtc(correlationUser.getAliasType());

                                // Clearing phoneNumber makes the next login skip the correlation
                                // check.
                                setPhoneNumber(null);
                            }
                        }
                    }

                    @Override
                    public void onHttpErrorResponse(int requestCode, String s, int errorCode, String errorMessage) {
                        // A failed check request shows the same dialog as a failed check, without
                        // the tracking call, and it also stops the login.
                        String loginType = loginTypeName(correlationUser.getAliasType());
                        MessageAlertBuilder builder = (MessageAlertBuilder) DialogUtil.createLeftTitleBuilder(activity)
                                .setTitle(ResourceUtil.getString2(com.qiyukf.unicorn.R.string.check_fail)).setMessage(loginType)
                                .setTextColor(ResourceUtil.getColor2(com.qiyukf.unicorn.R.color.gray_7f)).setGravity(Gravity.START).setHideConfirm(true);
                        builder.withCancelText(ResourceUtil.getString2(com.qiyukf.unicorn.R.string.iknown)).setCancelColor(ResourceUtil.getColor2(com.qiyukf.unicorn.R.color.yx_text_common)
                        ).setCanceledOnTouchOutside(false).setCancelable(false).buildAndShow();

                        setPhoneNumber(null);
                    }
                });
            } else {
                handleLoginResult(loginResultModel);
            }
        }
    }

    public final CorrelationUserVO parseCorrelationUser(String json) {
        if (TextUtils.isEmpty(json))
            return null;

        CorrelationUserVO correlationUser = JsonUtil.parseObject(json, CorrelationUserVO.class);
        return correlationUser;
    }

    /**
     * 转发登录结果到登录逻辑校验
     * @param loginResultModel
     */
    public final void handleLoginResult(LoginResultModel loginResultModel) {
        // A successful result is passed on with the flow's type, account and authenticator, which
        // must still be set from the start of this flow.
        if (loginResultModel != null && loginResultModel.isResult()) {
            AssociationLoginHandler associationHandler = AssociationLoginHandler.create(activity);
            associationHandler.startCheck(loginResultModel, authType, account, authHandler);
        } else {
            if (authHandler != null) {
                authHandler.loginFinish(false, loginResultModel);
            }
            if (loginResultModel != null && loginResultModel.getUrs() == 412) {
                // A 412 code on a mail login shows its own toast and skips the generic error
                // handling.
                if (authType == -1) {
                    ToastUtils.showErrorRes(R.string.login_account_error_verify);
                    return;
                }
            }
            // Password logins leave the failure to the caller's authenticator; all other types
            // also go through the generic error handler.
            if (authType != -2) {
                LoginResultProcessUtils.handleLoginError(loginResultModel);
            }
        }
    }

    public final void showNetworkError() {
        ToastUtils.showErrorRes(com.qiyukf.unicorn.R.string.network_unavailable);
        LoadingDialogHelper.cancelLoading(activity);
    }


    /**
     * 调用系统结束以后需要取消微信登录等待对话框
     */
    public void dismissWechatWaiting() {
        // Acts only for the WeChat flow, whose loading dialog must be closed once control comes
        // back from the system.
        if (authHandler instanceof WeChatAuthHelper) {
            LoadingDialogHelper.dismissLoading(activity);
        }
    }

    /**
     * 类生命周期管理的接口
     */
    public void reset() {
        LoadingDialogHelper.dismissLoading(activity);
        if (authHandler != null) {
            authHandler.deleteAuth();
            authHandler = null;
        }
        activity = null;
        // Clearing the static instance makes the next getInstance build a new manager bound to the
        // activity current at that time.
        instance = null;


    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

}
