/*
 * Drives phone-number login from the first check to a completed session. startLogin stores the
 * number, password and mode and asks MobileLoginController to check the number; the controller has
 * this object as its callback. A check result either leads straight to password or SMS login or to
 * one of three popups. After a successful verify, checkAssociation exchanges the URS token for a
 * cookie, the exchange result starts a MobileBindingCoordinator request, and onAssociatedSuccess
 * finishes through completeMobileLogin. username, password, mode, loginSource, account and
 * tokenCookie carry state between these asynchronous steps.
 */
package app.account.mobile;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.expose.Progress;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.netease.talnolor.httptask.login.MobileLoginCheckModel;
import com.netease.talnolor.httptask.login.MobileRegisterModel;
import com.netease.talnolor.httptask.login.MobileUnbindingModel;
import com.netease.talnolor.httptask.login.TokenExCookieModel;
import com.netease.yanxuan.module.login.accountlogin.LoginViewModel;
import com.netease.yanxuan.module.login.mobile.MobileDialogUtil;

import app.ui.dialog2.ProgressDialogUtil;
import app.util3.ResourceUtil;
import app.core.client.common.util.ToastUtil;
import app.dialog.DialogHelper;
import app.login.task.TokenExchangeTask;
import app.login.auth.LoginManager;
import app.login2.LoginInputUtils;
import app.login2.MobileBindingCoordinator;
import login4.AccountLinkTracker;
import app.core.client.prefs.accessors.UserSession;
import app.http.request.ResponseCallback;

/**
 * 手机登陆流程
 * 1.先校验手机号，根据返回的弹窗类型给出不同的提示，或直接进行密码/验证码登录。
 * 2.验证通过后用URS token换取cookie，再提交关联登录并完成登录。
 */
public class MobileLoginFlow implements ResponseCallback, Progress, MobileBindingCoordinator.AssociatedSuccessListener, MobileLoginCallback {


    public Activity activity;

    public String username = null;

    public String password = null;

    public MobileLoginController loginController;

    /**
     * Login mode as used below: 2 means password login and 1 means SMS code login;
     * dismissNGLoginFLow moves it to 1.
     */
    public int mode;

    public MobileLoginCallback listener;

    /**
     * Set by checkAssociation to 2 after a password verify and to 1 after an SMS verify, then used
     * as the login type for binding and as the bind type for tracking.
     */
    public int loginSource;

    public URSAccount account;

    /**
     * Saved from the token exchange so onAssociatedSuccess, which arrives later from the
     * coordinator, can build the login result from it.
     */
    public TokenExCookieModel tokenCookie;

    public MobileLoginFlow(Activity activity) {
        this.activity = activity;
        this.loginController = new MobileLoginController(this.activity);
        this.loginController.setCallback(this);
    }


    // 开始登陆
    public void startLogin(String phoneNumber, String password, int mode) {
        this.username = phoneNumber;
        this.password = password;
        this.mode = mode;
        this.loginController.checkMobile(phoneNumber, password, mode);
    }

    public void handleLoginCheck(@NonNull MobileLoginCheckModel checkModel) {
        // With no popup the flow continues in the current mode: password login for 2, SMS code for
        // 1; any other mode value does nothing.
        if (checkModel.mobileLoginPop == null) {
            if (this.mode == 2) {
                this.loginByPassword(this.username, this.password);
            } else if (this.mode == 1) {
                this.loginByMobile(this.username);
            }
        } else {
            handleLoginPopup(checkModel);
        }
    }

    public void handleLoginPopup(@NonNull MobileLoginCheckModel checkModel) {
        // Only types 1, 2 and 3 are handled; any other type leaves the flow with no next step.
        switch (checkModel.mobileLoginPop.type) {
            case 3: {
                MobileDialogUtil.showMailLoginTipsDialog(this.activity, MobileDialogUtil.formatTipsWithMail(
                                ResourceUtil.getString(R.string.user_mobile_mail_login_tips), this.username,
                                LoginInputUtils.maskAccount(checkModel.mobileLoginPop.uid)),
                        new DialogHelper.DialogClickListener() {
                            @Override
                            public boolean onDialogClick(AlertDialog dialog, int buttonId, int backReason) {
                                // Confirming the mail tips keeps the number and continues in the
                                // current mode; for example, mode 2 calls loginByPassword with the
                                // stored number and password.
                                if (mode == 2) {
                                    loginByPassword(username, password);
                                } else {
                                    loginByMobile(username);
                                }

                                AccountLinkTracker.trackMailPopupClick(3);
                                return true;
                            }
                        }, new DialogHelper.DialogClickListener() {
                            @Override
                            public boolean onDialogClick(AlertDialog dialog, int buttonId, int backReason) {
                                AccountLinkTracker.trackMailPopupClick(2);
                                // Declining hands the associated mail uid to the controller with
                                // mode 0, moving the user away from phone login.
                                loginController.sendLoginModeChange(0, checkModel.mobileLoginPop.uid);
                                return true;
                            }
                        });
                break;
            }
            case 2: {
                MobileDialogUtil.showMailLoginSwitchDialog(this.activity, MobileDialogUtil.formatTipsWithMail(
                                ResourceUtil.getString(R.string.user_mobile_mail_login_tips), this.username,
                                LoginInputUtils.maskAccount(checkModel.mobileLoginPop.uid)),
                        new DialogHelper.DialogClickListener() {
                            @Override
                            public boolean onDialogClick(AlertDialog dialog, int buttonId, int backReason) {
                                // Unlike type 3, confirming here in password mode does not log in.
                                // It switches the screen and this flow to SMS code mode instead;
                                // in SMS mode it sends the code.
                                if (mode == 2) {
                                    MobileLoginFlow.this.dismissNGLoginFLow();
                                } else {
                                    loginByMobile(username);
                                }
                                AccountLinkTracker.trackMailPopupClick(1);
                                return true;
                            }
                        }, new DialogHelper.DialogClickListener() {
                            @Override
                            public boolean onDialogClick(AlertDialog dialog, int buttonId, int backReason) {
                                loginController.sendLoginModeChange(0, checkModel.mobileLoginPop.uid);
                                AccountLinkTracker.trackMailPopupClick(2);
                                return true;
                            }
                        });
                break;
            }
            case 1: {
                // Type 1 is tracked as a failed mobile login in both modes. Only password mode
                // shows the not-registered dialog, while SMS mode sends a code right away.
                if (this.mode == 2) {
                    AccountLinkTracker.trackMobileLogin(false, 1, 2);
                } else {
                    AccountLinkTracker.trackMobileLogin(false, 2, 2);
                }
                if (this.mode == 2) {
                    MobileDialogUtil.showNotRegisteredDialog(this.activity, MobileDialogUtil.formatTips(
                                    ResourceUtil.getString(R.string.mobile_not_register_yet_tips), this.username),
                            new DialogHelper.DialogClickListener() {
                                @Override
                                public boolean onDialogClick(AlertDialog dialog, int buttonId, int backReason) {
                                    if (mode == 2) {
                                        AccountLinkTracker.trackMobRegNoticeClick(2);
                                    }
                                    // The first button switches to SMS code login; the second
                                    // button only records the click.
                                    MobileLoginFlow.this.dismissNGLoginFLow();
                                    return true;
                                }
                            }, new DialogHelper.DialogClickListener() {
                                @Override
                                public boolean onDialogClick(AlertDialog dialog, int buttonId, int backReason) {
                                    if (mode == 2) {
                                        AccountLinkTracker.trackMobRegNoticeClick(1);
                                    }
                                    return true;
                                }
                            });
                    AccountLinkTracker.trackMobRegNoticeShow();
                } else {
                    MobileLoginFlow.this.loginByMobile(this.username);
                }
                break;
            }
        }

    }

    public void loginByEmail(String email, String password) {
        this.username = email;
        this.loginController.verifySmsCode(email, password);
    }

    public void loginByMobile(String email) {
        this.username = email;
        this.loginController.sendSmsCode(email);
    }

    public void loginByPassword(String username, String password) {
        this.username = username;
        this.password = password;
        this.loginController.loginWithPassword(username, password);
    }

    public void setListener(MobileLoginCallback callback) {
        this.listener = callback;
    }

    /**
     * 切换到验证码登录模式
     */
    public final void dismissNGLoginFLow() {
        // Both the shared LoginViewModel and the local mode change, so the screen and later checks
        // here agree on SMS mode. The cast requires activity to be a FragmentActivity.
        new ViewModelProvider(((FragmentActivity) this.activity)).get(LoginViewModel.class).mode.setValue(1);
        this.mode = 1;
    }

    @Override
    public void onHttpErrorResponse(int resultCode, String url, int httpResponseCode, String errorData) {
        // Only token exchange failures are handled here: the progress dialog opened by
        // checkAssociation is dismissed and a generic error toast is shown.
        if (TextUtils.equals(TokenExchangeTask.class.getName(), url)) {
            ProgressDialogUtil.dismissProgressDialog(activity); // to hide dialog
            ToastUtil.showShort(R.string.login_othter_error);
        }
    }

    @Override
    public void onHttpSuccessResponse(int resultCode, String url, Object bodyData) {
        if (TextUtils.equals(TokenExchangeTask.class.getName(), url)) {
            tokenCookie = (TokenExCookieModel)bodyData;
            ProgressDialogUtil.dismissProgressDialog(activity);
            // 使用换取到的cookie提交关联登录
            MobileBindingCoordinator.Builder builder = new MobileBindingCoordinator.Builder(this.activity);
            builder.withAccountName(this.username);
            builder.withLoginType(this.loginSource);
            builder.withTokenCookieModel(tokenCookie);
            builder.withListener(this);
            builder.withUrsAccount(account);
            // Action type 0 is sent with the cookie, URS account and loginSource. The coordinator
            // reports back through onAssociatedSuccess because this object is its listener.
            builder.withAssociateActionType(0);

            builder.build().startRegisterRequest();
        }
    }

    /**
     * type is recorded as loginSource. The exchange uses the NEConfig key and id with the
     * account's token, and its answer returns to onHttpSuccessResponse or onHttpErrorResponse.
     */
    public void checkAssociation(@NonNull URSAccount account, int type) {
        this.loginSource = type;
        this.account = account;
        ProgressDialogUtil.showDefaultProgressDialog(this.activity);
        new TokenExchangeTask(NEConfig.getKey(), NEConfig.getId(), account.getToken()).query(this); // to login
    }

    @Override
    public void onMobileCheckSuccess(@NonNull MobileLoginCheckModel model) {
        handleLoginCheck(model);
    }


    @Override
    public void onSmsQuerySuccess(URSAPI api, Object model, Object obj) {
        if (this.listener != null) {
            this.listener.onSmsQuerySuccess(api, model, obj);
        }
    }

    @Override
    public void onPwdVerifySuccess(URSAPI api, Object model, Object obj) {
            // A password verify always records loginSource 2 and sets stateFlag to false.
            this.checkAssociation((URSAccount) model, 2);
        new ViewModelProvider(((FragmentActivity)this.activity)).get(LoginViewModel.class).stateFlag.setValue(false);
    }

    @Override
    public void onSmsVerifySuccess(URSAPI api, Object model, Object obj) {
        // Models that are not a URSAccount are ignored, so neither the token exchange nor the flag
        // update happens.
        if (model instanceof URSAccount) {
            URSAccount account = (URSAccount)model;
            this.checkAssociation(account, 1);
            // stateFlag becomes true only when the account reports a nonzero just-registered
            // value; 0 sets it false.
            if (account.isMobileJustRegisterNow() != 0) {
                new ViewModelProvider(((FragmentActivity)this.activity)).get(LoginViewModel.class).stateFlag.setValue(true);
            } else {
                new ViewModelProvider(((FragmentActivity)this.activity)).get(LoginViewModel.class).stateFlag.setValue(false);
            }
        }

    }

    @Override
    public void onProgress() {
        // The SDK's Progress callbacks show a cancelable dialog and dismiss it in onDone whatever
        // the outcome.
        ProgressDialogUtil.showProgressDialogCancelable(this.activity, true);
    }

    @Override
    public void onDone(boolean isSuccess) {
        ProgressDialogUtil.dismissProgressDialog(this.activity);
    }

    @Override
    public void onAssociatedSuccess(boolean isMobileLogin, MobileRegisterModel registerModel) {
        completeMobileLogin(this.activity, isMobileLogin, registerModel, this.loginSource, this.account, tokenCookie, this.username);
    }

    /**
     * Static, so it needs only the values passed in. It builds the result from account and cookie
     * and attaches an unbinding model when isMobileLogin is true. It then stores the alias ssn in
     * UserSession and reports success to LoginManager with type 4 and the typed username.
     */
    public static void completeMobileLogin(Activity activity, boolean isMobileLogin, MobileRegisterModel registerModel, int bindType, URSAccount account, TokenExCookieModel cookieModel,  String username) {
        LoginResultModel loginResultModel = buildLoginResult(account, cookieModel);
        if (isMobileLogin) {
            MobileUnbindingModel model = new MobileUnbindingModel();
            model.localNeedUnbindingMobile = true;
            model.mobileNumber = username;

            // 返回的数据中 mobileLoginPop 可能为 null
            if (registerModel.mobileLoginPop != null) {
                // mailNumber stays unset when the register model has no popup.
                model.mailNumber = registerModel.mobileLoginPop.uid;
            }
            loginResultModel.setLocalMobileLoginModel(model);
        }

        loginResultModel.setLocalUserName(registerModel.userName);
        UserSession.setAliasSsn(registerModel.aliasSsn);

        LoginManager.onLoginSucceeded(loginResultModel, 4, username);

        // Tracking is wrapped so that any exception there cannot interrupt the login that has
        // already been reported.
        try {
            int trackLoginType = 1;
            // trackLoginType is 1 for an existing account and 2 when isMobileJustRegisterNow is
            // nonzero; for example, a return of 1 tracks 2.
            boolean newUserJustRegistereNow = account.isMobileJustRegisterNow() != 0;
            if (newUserJustRegistereNow) {
                trackLoginType = 2;
            }
            AccountLinkTracker.trackMobLoginAction(trackLoginType, bindType);
        } catch (Exception e) {

        }
    }


    /**
     * Auth token and cookie come from the token exchange, id and key from NEConfig, and token and
     * username from the URS account. The NEConfig key also fills the URS token AES key, and cause
     * is empty.
     */
    public static LoginResultModel buildLoginResult(@NonNull URSAccount account, @NonNull TokenExCookieModel cookieModel) {
        LoginResultModel loginResult = new LoginResultModel();
        
        loginResult.setAuthToken(cookieModel.getAuthToken());
        loginResult.setCause("");
        loginResult.setCookie(cookieModel.getCookie());
        loginResult.setId(NEConfig.getId());
        loginResult.setKey(NEConfig.getKey());
        loginResult.setToken(account.getToken());
        loginResult.setUsername(account.getMobileAccount());
        loginResult.setUrsTokenAesKey(NEConfig.getKey());
        
        return loginResult;
    }
}
