/*
 * Runs the mail-account step of login. startLogin checks whether username looks like a mobile
 * number. If it does, the flow queries the matching mail domain and, on success, shows a dialog
 * whose buttons hand either the full mail address or the raw number to listener. Otherwise, or
 * when sendMailLogin is called directly, the password is MD5-hashed and passed with the account to
 * callback as a LoginAuthInfo. Instances come from Builder, which fills the public fields before
 * startLogin is called.
 */
package app.account.mobile;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.netease.mail.backend.utils.codec.HexUtils;
import com.netease.mail.backend.utils.codec.Md5Utils;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.netease.talnolor.httptask.login.MobileDomainModel;
import com.netease.yanxuan.module.login.mobile.MobileDialogUtil;

import app.ui.dialog2.ProgressDialogUtil;
import app.util3.ResourceUtil;
import app.util3.ToastUtil2;
import app.dialog2.DialogUtils;
import text.StringUtils2;
import app.login.task.MobileLocateTask;
import app.login.auth.AuthCallback;
import app.login.auth.LoginAuthInfo;
import app.login.auth.ThirdPartyAuth;
import app.login2.LoginInputUtils;
import app.net.http.NetworkErrorHandler;
import app.http.request.ResponseCallback;

/**
 * 邮箱登陆流程：
 * 1.输入为手机号时，先查询对应的邮箱域名，并弹窗让用户选择使用该邮箱登录或继续使用手机号
 * 2.否则直接使用账号和密码的MD5进行登录
 */
public class MailAccountLogin implements ResponseCallback, ThirdPartyAuth {

    /**
     * 登陆信息回调监听
     */
    public interface Listener {

        /**
         * 选择使用手机号对应的邮箱登录
         */
        void onMailLogin(String email);

        /**
         * 不使用邮箱，继续使用输入的手机号
         */
        void onRegisterRequired(String email);
    }

    public static class Builder {
        public MailAccountLogin flow;

        /**
         * The MailAccountLogin constructor does not store its argument, so the builder assigns
         * activity itself; every dialog call in the flow reads that field.
         */
        public Builder(Activity activity) {
            this.flow = new MailAccountLogin(activity);
            this.flow.activity = activity;
        }

        public MailAccountLogin build() {
            return flow;
        }
        public Builder withUsername(String username) {
            this.flow.username = username;
            return this;
        }


        public Builder withCallback(AuthCallback callback) {
            this.flow.callback = callback;
            return this;
        }

        public Builder withListener(Listener listener) {
            this.flow.listener = listener;
            return this;
        }

        public Builder withPassword(String password) {
            this.flow.password = password;
            return this;
        }
    }

    public Activity activity;

    public AuthCallback callback;

    public String username = null;

    public String password = null;

    public Listener listener;


    public MailAccountLogin(Activity activity) {

    }


    public final void sendMailLogin(String email, String password) {
        ProgressDialogUtil.showDefaultProgressDialog(this.activity);
        // The password becomes the lowercase hex of its MD5 digest: a 16-byte digest gives a
        // 32-character string of 0-9 and a-f.
        String encryptedPwd = HexUtils.toHexString(Md5Utils.md5(password)).toLowerCase();
        // username is overwritten with the account actually submitted, so later code sees the mail
        // address rather than the number originally typed.
        this.username = email;
        if (this.callback != null) {
            LoginAuthInfo authInfo = new LoginAuthInfo();
            authInfo.account = email;
            authInfo.passwordMd5 = encryptedPwd;
            authInfo.type = -1;
            this.callback.onAuthSuccess(authInfo);
        }
    }

    public final void startLogin() {
        ProgressDialogUtil.showDefaultProgressDialog(this.activity);

        // A mobile number goes through the domain lookup, whose answer arrives in
        // onHttpSuccessResponse or onHttpErrorResponse. Any other input is treated as a mail
        // account and submitted at once with password.
        if (StringUtils2.isMobileNumber(username)) {
            new MobileLocateTask(username).query(this);
        } else {
           this.sendMailLogin(username, password);
        }

    }

    @Override
    public void startAuth() {
        this.startLogin();
    }

    @Override
    public void authCallBack(Object o) {

    }

    @Override
    public void deleteAuth() {

    }

    @Override
    public void onHttpErrorResponse(int resultCode, String url, int httpResponseCode, String errorData) {
        ProgressDialogUtil.dismissProgressDialog(activity);

        // The url argument carries the task's class name, so this comparison limits handling to
        // the domain lookup; any other failure only gets the progress dialog dismissed.
        if (TextUtils.equals(MobileLocateTask.class.getName(), url)){ // 手机号查询失败
            // Code -900 goes to the shared network error handler; any other failure is reported as
            // a missing account.
            if (httpResponseCode == -900) {
                NetworkErrorHandler.handleError(httpResponseCode, errorData);
            } else {
                ToastUtil2.showShort(R.string.account_not_exist);
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int resultCode, String url, Object bodyData) {
        ProgressDialogUtil.dismissProgressDialog(activity);

        if (TextUtils.equals(MobileLocateTask.class.getName(), url)) { // 手机号查询成功
            final MobileDomainModel domainModel = (MobileDomainModel) bodyData;
            // The masked form is only for the dialog text; the listener below gets the unmasked
            // username plus '@' plus domain, built again from the same model.
            String localEmail = LoginInputUtils.maskAccount(username + "@" + domainModel.getDomain());
            MobileDialogUtil.showLoginWithMobileDialog(this.activity, MobileDialogUtil.formatWithHighlight(ResourceUtil.getString(R.string.has_mobile_mail_login), localEmail), new DialogUtils.DialogClickListener() {
                @Override
                public boolean onDialogClick(AlertDialog dialog, int buttonId, int backReason) {
                    if (MailAccountLogin.this.listener != null) {
                        MailAccountLogin.this.listener.onMailLogin(MailAccountLogin.this.username + "@" + domainModel.getDomain());
                    }
                    return true;
                }
            }, new DialogUtils.DialogClickListener() {
                @Override
                public boolean onDialogClick(AlertDialog dialog, int buttonId, int backReason) {
                    if (MailAccountLogin.this.listener != null) {
                        // Despite the parameter name, this passes the number as typed, with no
                        // domain.
                        MailAccountLogin.this.listener.onRegisterRequired(MailAccountLogin.this.username);
                    }
                    return true;
                }
            });

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void loginFinish(boolean success, LoginResultModel loginResultModel) {

    }
}
