/*
 * Runs an account-and-password login behind a third-party authenticator interface. startAuth
 * either resolves a mobile number to a mail domain first, or passes the account and an MD5 hex
 * digest of the password straight to the AuthListener. For a mobile number, a MobileLocateRequest
 * answers through the HTTP callbacks. On success, a dialog offers to continue with the composed
 * mail address or with the mobile number, and the choice goes to the MailLoginCallback. Instances
 * come only from MailLoginBuilder, which sets the activity, credentials and both callbacks that
 * startAuth then relies on.
 */
package login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils;
import app.login2.LoginInputUtils;
import app.login3.AuthListener;
import app.login3.AuthResult;
import app.login3.ThirdPartyAuthenticator;
import app.network.ErrorHandler;
import text.StringUtils2;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import account.login.MobileLocateRequest;

import com.netease.mail.backend.utils.codec.HexUtils;
import com.netease.mail.backend.utils.codec.Md5Utils;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.netease.talnolor.httptask.login.MobileDomainModel;
import com.netease.yanxuan.module.login.mobile.MobileDialogUtil;

public class MailLoginTask implements ThirdPartyAuthenticator, com.netease.hearttouch.hthttp.HttpCallback {
    private Activity activity;
    private String username = null;
    private String password = null;
    private LoginResultModel loginResult;
    private AuthListener callback;
    private MailLoginCallback mailCallback;

    /**
     * The activity argument is not stored here; MailLoginBuilder assigns the field right after
     * construction.
     */
    private MailLoginTask(Activity act) {
        loginResult = null;
    }

    @Override
    public void startAuth() {
        login();
    }

    private void login() {
        // Shown before either branch; the mobile branch dismisses it when the locate request
        // answers.
        LoadingDialogHelper.showLoading(activity);
        //手机号登录 先去根据手机号查邮箱
        if (StringUtils2.isMobileNumber(username)) {
            //查邮箱
            MobileLocateRequest request = new MobileLocateRequest(this.username);
            // The answer arrives in onHttpSuccessResponse or onHttpErrorResponse, both recognised
            // by the request class name passed as url.
            request.query(this);
        } else {
            loginWithPassword(username, password);
        }
    }

    @Override
    public void authCallBack(Object result) {
    }

    @Override
    public void deleteAuth() {
    }

    private void loginWithPassword(String username, String password) {
        LoadingDialogHelper.showLoading(activity);
        // The listener receives the lowercase hex of the password's MD5 digest as passwordMd5; the
        // plain password itself is not handed on.
        String url = HexUtils.toHexString(Md5Utils.md5(password)).toLowerCase();
        this.username = username;
        if (callback != null) {
            AuthResult result = new AuthResult();
            result.account = username;
            result.passwordMd5 = url;
            result.type = -1;
            callback.onAuthSuccess(result);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void loginFinish(boolean isSuccess, LoginResultModel model) {
        // Only a non-null model is forwarded, and its URS code goes to onMailLoginError; isSuccess
        // is not checked here.
        if (mailCallback != null && model != null) {
            mailCallback.onMailLoginError(model.getUrs());
        }
    }

    @Override
    public void onHttpErrorResponse(int type, String url, int code, String msg) {
        LoadingDialogHelper.dismissLoading(activity);
        // Only locate-request failures give feedback: code -900 goes to ErrorHandler with its
        // message, and any other code shows an account-not-exist toast.
        if (TextUtils.equals(MobileLocateRequest.class.getName(), url)) {
            if (code == -900) {
                ErrorHandler.showErrorCode(code,msg);
            } else {
                ToastUtils.show(R.string.account_not_exist);
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int type, String url, Object result) {
        LoadingDialogHelper.dismissLoading(activity);
        //根据手机号获取邮箱
        if (TextUtils.equals(MobileLocateRequest.class.getName(), url)) {
            final MobileDomainModel domainModel = (MobileDomainModel) result;
            // The entered mobile number becomes the local part of the mail address; its masked
            // form is highlighted inside the dialog message.
            String user = username + "@" + domainModel.getDomain();
            String subTitle = LoginInputUtils.maskAccount(user);
            CharSequence msg = MobileDialogUtil.formatWithHighlight(ResourceUtil.getString2(R.string.has_mobile_mail_login), subTitle);
            // The first listener continues with the composed mail address, the second with the
            // bare mobile number; nothing is forwarded if mailCallback is null.
            MobileDialogUtil.showLoginWithMobileDialog(activity, msg, new DialogUtils.DialogClickListener() {
                @Override
                public boolean onDialogClick(AlertDialog dialog, int which, int btnGroup) {
                    if (mailCallback != null) {
                        mailCallback.onMailLogin(username + "@" + domainModel.getDomain());
                    }
                    return true;
                }
            }, new DialogUtils.DialogClickListener() {
                @Override
                public boolean onDialogClick(AlertDialog dialog, int which, int btnGroup) {
                    if (mailCallback != null) {
                        mailCallback.onMobileLogin(username);
                    }
                    return true;
                }
            });
        }
    }

    public interface MailLoginCallback {
        /**
         * 跳转邮箱登录
         *
         * @param mail 邮箱地址
         */
        void onMailLogin(String mail);

        /**
         * 跳转手机登录
         *
         * @param mobile 手机号
         */
        void onMobileLogin(String mobile);

        /**
         * Receives the URS code from a result model passed to loginFinish.
         */
        void onMailLoginError(int ursCode);
    }

    /**
     * Each setter writes straight into the private fields of the single task created in the
     * constructor, and build returns that same instance, so calling build twice yields one shared
     * task.
     */
    public static class MailLoginBuilder {
        private MailLoginTask task;

        public MailLoginBuilder(Activity activity) {
            task = new MailLoginTask(activity);
            task.activity = activity;
        }

        public MailLoginBuilder setUsername(String username) {
            task.username = username;
            return this;
        }

        public MailLoginBuilder setPassword(String password) {
            task.password = password;
            return this;
        }

        public MailLoginBuilder setCallback(AuthListener callback) {
            task.callback = callback;
            return this;
        }

        public MailLoginBuilder setMailCallback(MailLoginCallback callback) {
            task.mailCallback = callback;
            return this;
        }

        public MailLoginTask build() {
            return task;
        }
    }
}
