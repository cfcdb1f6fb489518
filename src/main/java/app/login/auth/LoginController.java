/*
 * Coordinates one login at a time: startLogin picks a QQ, Weibo or WeChat handler by type code,
 * startThirdPartyAuth builds a MailAccountLogin handler, and loginByPassword skips provider auth
 * by hashing the password and calling onAuthSuccess directly. Handlers report back through
 * onAuthSuccess or onAuthError, and onAuthSuccess sends a LoginTask whose reply lands in
 * onHttpSuccessResponse or onHttpErrorResponse. The fields authType, account and authHandler carry
 * the attempt's state between those steps, and the next attempt overwrites them. The hosting
 * activity must forward onActivityResult and call release when it is done.
 */
package app.login.auth;

import android.app.Activity;
import android.content.Intent;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.mail.backend.utils.codec.HexUtils;
import com.netease.mail.backend.utils.codec.Md5Utils;
import com.netease.yanxuan.R;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.httptask.login.LoginResultModel;

import app.account.mobile.MailAccountLogin;
import app.feedback.log.FeedbackUtil;
import app.http.request.ResponseCallback;
import app.login.task.LoginTask;
import app.net.http.NetworkErrorHandler;
import app.ui.dialog2.ProgressDialogUtil;
import app.userconfig.ServerEnvironment;
import app.util3.LogUtils2;
import app.util3.ToastUtil2;
import text.StringUtils2;
import login.association.MobileLoginHandler;
import com.netease.talnolor.share.ShareUtil;

public class LoginController implements ResponseCallback, AuthCallback {

    public int                   authType;
    public Activity              activity;
    public String                account;
    public ThirdPartyAuth        authHandler;

    /**
     * Created lazily by getInstance and reset to null by release, so the next getInstance builds a
     * new controller.
     */
    public static LoginController instance;

    /**
     * Later calls return the existing instance and ignore their activity argument; only startLogin
     * replaces the activity afterwards.
     */
    public static synchronized LoginController getInstance(Activity activity) {
        if (instance == null) {
            instance = new LoginController(activity);
        }
        return instance;
    }

    public LoginController(Activity activity) {
        if (activity != null) {
            this.activity = activity;
        }
    }

    @Override
    public void onAuthSuccess(LoginAuthInfo authToken) {
        // Does nothing when the activity is missing or finishing, so no dialog or LoginTask starts
        // on a closing screen.
        if (authToken != null && activity != null && !activity.isFinishing()) {
            ProgressDialogUtil.showProgressDialogCancelable(activity, true);
            new LoginTask(authToken).query(this);
        }
    }

    @Override
    public void onAuthError(String error) {
        ToastUtil2.showShort(error);
        if (activity != null && !activity.isFinishing()) {
            ProgressDialogUtil.dismissProgressDialog(activity);
        }
    }

    /**
     * Passes a response delivered outside the handler, such as the SendAuth.Resp the WeChat
     * handler expects, to the current handler.
     */
    public void onAuthCallback(Object response) {
        if (authHandler != null) {
            authHandler.authCallBack(response);
        }
    }

    /**
     * 验证非授权第三方账号
     */
    public void startThirdPartyAuth(String username, String password, MailAccountLogin.Listener listener) {
        this.account = username;
        // -1 is the code reportLoginType labels as the ordinary login.
        this.authType = -1;

        MailAccountLogin.Builder captchaBuild = new MailAccountLogin.Builder(activity);
        captchaBuild.withUsername(username);
        captchaBuild.withPassword(password);
        captchaBuild.withCallback(this);
        captchaBuild.withListener(listener);
        authHandler = captchaBuild.build();
        authHandler.startAuth();
    }

    /**
     * 帐密登录
     */
    public void loginByPassword(String username, String password, ThirdPartyAuth authHandler) {
        this.authHandler = authHandler;
        LoginAuthInfo authInfo = new LoginAuthInfo();
        authInfo.account = username;
        // Lower-case hex of the MD5 digest, e.g. the password abc gives
        // 900150983cd24fb0d6963f7d28e17f72.
        authInfo.passwordMd5 = HexUtils.toHexString(Md5Utils.md5(password)).toLowerCase();
        authInfo.type = -2;
        authInfo.usePassword = true;

        // -2 marks password login; onHttpSuccessResponse uses it to skip the generic failure toast
        // and leave failure display to the passed handler.
        this.authType = -2;
        this.account = username;
        onAuthSuccess(authInfo);
    }

    public void dismissLoading() {
        if (activity != null && !activity.isFinishing()) {
            ProgressDialogUtil.dismissProgressDialog(activity);
        }
    }

    public void startLogin(Activity activity, int type) {
        // A QQ request (type 1) returns here without feedback when isGoogleMarket is true, before
        // any field changes.
        if (ServerEnvironment.isGoogleMarket() && type == 1) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            showNetworkUnavailable();
            return;
        }

        this.activity = activity;
        this.authType = type;
        // Cleared so that an unavailable WeChat client leaves it null instead of reusing the
        // previous handler.
        authHandler = null;
        switch (type) {
            case 13:
                if(ShareUtil.getInstance().isPlatformAvailable(PlatformType.WECHAT, this.activity)) {
                    authHandler = WeChatAuthHandler.create(this.activity, this);
                }
                break;
            case 1:
                authHandler = QqAuthHandler.create(activity, this);
                break;
            case 3:
                authHandler = WeiboAuthHandler.create(activity, this);
                break;
            // Unknown codes return silently, but activity and authType have already been
            // overwritten.
            default:
                return;
        }
        // Only the WeChat case can leave it null, since the QQ and Weibo create methods always
        // return a new object.
        if (authHandler != null) {
            authHandler.startAuth();
            ProgressDialogUtil.showDefaultProgressDialog(this.activity);
        } else {
            ToastUtil2.showLong(R.string.toast_wechat_not_exist);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (authHandler != null) {
            authHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Hides the spinner startLogin showed once the user comes back from the WeChat client; other
     * handler types keep it.
     */
    public void onWeChatResume() {
        if (authHandler instanceof WeChatAuthHandler) {
            ProgressDialogUtil.dismissProgressDialog(activity);
        }
    }

    /**
     * Call when the login screen goes away: it calls deleteAuth on the handler and drops the
     * handler, the activity and the shared instance.
     */
    public void release() {
        ProgressDialogUtil.dismissProgressDialog(activity);
        if (authHandler != null) {
            authHandler.deleteAuth();
            authHandler = null;
        }
        activity = null;
        instance = null;
    }

    public final void showNetworkUnavailable() {
        ToastUtil2.showShort(R.string.network_unavailable);
        dismissLoading();
    }

    @Override
    public void onHttpErrorResponse(int requestType, String url, int errorCode, String errorMsg) {
        NetworkErrorHandler.handleErrorWithView(null, errorCode, errorMsg,
                false, null);
        ProgressDialogUtil.dismissProgressDialog(activity);
        if (authHandler != null) {
            // The handler learns of the failure with a null model.
            authHandler.loginFinish(false, null);
        }
        FeedbackUtil.logAndSave(StringUtils2.concat("dev login fail code = ", Integer.toString(errorCode), " errorMsg = ", errorMsg));
        LogUtils2.debugMessage(StringUtils2.concat(Integer.toString(errorCode), " + ", errorMsg));
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String url, Object resObj) {
        ProgressDialogUtil.dismissProgressDialog(activity);
        // Only the LoginTask reply, identified by its class name passed as url, is processed; the
        // dialog is dismissed for any reply.
        if (url.equals(LoginTask.class.getName())) {
            LoginResultModel loginModel = (LoginResultModel) resObj;
            if (loginModel != null && loginModel.isResult()) {
                MobileLoginHandler.create(activity).startAssociation(loginModel, authType, account, authHandler);
            } else {
                if (authHandler != null) {
                    authHandler.loginFinish(false, loginModel);
                }
                if (authType != -2) {
                    LoginManager.handleLoginFailure(loginModel);
                }
            }
        }
    }
}
