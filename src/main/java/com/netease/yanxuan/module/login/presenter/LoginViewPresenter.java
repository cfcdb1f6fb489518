/*
 * Drives the login screen's view, routing clicks, dialog picks and event-bus events to one of
 * several login paths while updating the LoginView's mode and inputs. Mode 0 sends a mail or
 * mobile account and password to ThirdPartyLoginManager, and modes 1 and 2 go through
 * MobileLoginFlow for SMS-code or password login. Mode 3 runs one-pass login: fetch a ticket, bind
 * its number via MobileBindPresenter, then log in with the ticket and exchange the account for a
 * token. Button and item types 1, 3 and 13 hand off to third-party login. The presenter listens on
 * the event bus only between onStart and onStop, and closing goes through the LoginPresenter given
 * to bindPresenter when one is set.
 */
package com.netease.yanxuan.module.login.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.loginapi.expose.OnePassLoginTicket;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.urs.android.sfl.callback.Callback;
import com.netease.yanxuan.R;
import com.netease.talnolor.eventbus.ChangeLoginModeEvent;
import com.netease.talnolor.eventbus.RegisterEvent;
import com.netease.yanxuan.module.base.presenter.BasePresenter2;
import com.netease.yanxuan.module.login.accountlogin.LoginViewModel;
import com.netease.yanxuan.module.login.activity.AccountInputLayout;
import com.netease.yanxuan.module.login.activity.LoginView;
import com.netease.yanxuan.module.login.activity.OtherLoginTypesDialog;
import com.netease.yanxuan.module.login.activity.QYYLoginActivity;
import com.netease.yanxuan.module.login.thirdpartlogin.LoginResultProcessUtils;
import com.netease.yanxuan.module.login.view.loginwidget.LoginWidgetsView;

import app.util.HandlerUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import app.network.DeepLinks;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.HashMap;

import login.MailLoginTask;
import login.MobileBindPresenter;
import login.MobileLoginFlow;
import login.MobileLoginListener;
import login.MobileLoginListenerAdapter;

import login4.AccountLinkTracker;
import login4.LoginConfig;

import app.login3.ThirdPartyLoginManager;

import ht.org.greenrobot.eventbus2.Subscribe;

import router.SchemeRouter;

import app.account.UserSession;

import app.login2.LoginInputUtils;

import app.track.ClickHookAspect;

import text.StringUtils2;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

public class LoginViewPresenter extends BasePresenter2<LoginView> implements View.OnClickListener, AccountInputLayout.MailSelectListener, MailLoginTask.MailLoginCallback, MobileLoginListener, LoginWidgetsView.OnItemClickListener {

    /**
     * Set only by bindPresenter; while it is null, closeView finishes the activity directly.
     */
    public LoginPresenter loginPresenter;

    /**
     * Handles mobile password login, SMS-code login and SMS sending; its results come back to this
     * presenter as a MobileLoginListener, wired in the constructor.
     */
    public MobileLoginFlow smsCodeSender;
    /**
     * Holds the last ticket from fetchOnePassTicket; it is cleared on a fetch error and in onStop.
     */
    public OnePassLoginTicket onePassTicket;
    public OneStepLoginUtil oneStepLoginUtil = OneStepLoginUtil.create();
    /**
     * Used both to bind the one-pass number before ticket login and to exchange the logged-in
     * account for a token; its listener is replaced each time startOnePassLogin gets a valid
     * ticket.
     */
    public MobileBindPresenter mobileBindHelper;

    public LoginViewPresenter(LoginView target) {
        super(target);
        // Both helpers cast the view's context to Activity, so the view must be hosted directly in
        // an activity context.
        mobileBindHelper = new MobileBindPresenter((Activity) this.target.getContext());
        smsCodeSender = new MobileLoginFlow((Activity) target.getContext());
        smsCodeSender.setCallback(this);
    }


    // 手机账号安全网页
    public final void openAccountSafetyPage() {
        // Builds a yxwebview deep link whose query carries the page url and a localized title,
        // then lets SchemeRouter open it; the reset-password and register pages below follow the
        // same pattern.
        String path = DeepLinks.Companion.buildTalnolorUriQuery("yxwebview", new HashMap<String, String>() {
            {
                put("url", "https://security.account.example/ydaq/index");
                put("title", ResourceUtil.getString2(R.string.mobile_account));
            }
        });
        SchemeRouter.open(target.getContext(), path);
    }

    /**
     * Does nothing until privacy is agreed or not required. The loading dialog shown here is
     * dismissed on every failure path, but stays up on the success path while binding and ticket
     * login continue.
     */
    public final void startOnePassLogin() {
        if (!target.isPrivacyNotRequiredOrAgreed()) {
            return;
        }
        LoadingDialogHelper.show((Activity) this.target.getContext(), true);
        oneStepLoginUtil.fetchOnePassTicket(new Callback<OnePassLoginTicket>() {
            @Override
            public void onSuccess(OnePassLoginTicket ticket) {
                onePassTicket = ticket;
                // A ticket whose mobile fails phone validation is handled like a fetch error:
                // switch to SMS-code mode (1), toast, and dismiss the loading dialog, although the
                // ticket stays stored.
                if (!LoginInputUtils.isValidPhone(ticket.getMobile())) {
                    //走验证码流程是loading状态需要消除
                    ((LoginView) target).setCurrentMode(1);
                    ToastUtils.showText(ResourceUtil.getString2(R.string.one_step_login_error));
                    LoadingDialogHelper.dismiss((Activity) ((LoginView) target).getContext());
                } else {
                    // Ticket login runs only after the bind step reports success; the bind request
                    // uses an empty second argument and type 3, the same code as one-pass mode.
                    mobileBindHelper.setListener(new MobileLoginListenerAdapter() {
                        @Override
                        public void onMobileBindSuccess() {
                            doOnePassLogin(ticket);
                        }
                    });
                    mobileBindHelper.login(ticket.getMobile(), "", 3);
                }
            }

            @Override
            public void onError(int code, String message) {
                onePassTicket = null;
                //走验证码流程是loading状态需要消除
                LoadingDialogHelper.dismiss((Activity) ((LoginView) target).getContext());
                ((LoginView) target).setCurrentMode(1);
                ToastUtils.showText(ResourceUtil.getString2(R.string.one_step_login_error));
                // Tracks a failed one-click attempt (first argument 1) with the mapped error text,
                // and -1 where the success path reports new versus existing account.
                AccountLinkTracker.trackOneClickAction(1, AccountLinkTracker.getErrorMessage(code), -1);
            }
        });
    }

    /**
     * Button types 1, 3 and 13 are third-party logins and go through prepareLoginMode after a
     * privacy check; every other type runs doLogin, which does its own per-mode checks. A refused
     * privacy check here returns before tracking, while doLogin's own early returns are still
     * tracked. The tracking flag is whether the shared LoginViewModel mode equals 3.
     */
    public final void onLoginButtonClick() {
        target.hideKeyboard();
        int currentBtnLoginType = target.getCurrentBtnLoginType();
        if (currentBtnLoginType != 1 && currentBtnLoginType != 3 && currentBtnLoginType != 13) {
            doLogin();
        } else {
            if (!target.isPrivacyNotRequiredOrAgreed()) {
                return;
            }
            prepareLoginMode(target.getCurrentBtnLoginType());
        }
        AccountLinkTracker.trackLoginNow(target.getCurrentBtnLoginType(),
                new ViewModelProvider((FragmentActivity) target.getContext()).get(LoginViewModel.class).mode
                        .getValue() == 3);
    }


    public final void openResetPasswordPage() {
        String path = DeepLinks.Companion.buildTalnolorUriQuery("yxwebview", new HashMap<String, String>() {
            {
                put("url", "https://account.example/getpasswd/RetakePassword.jsp");
                put("title", ResourceUtil.getString2(R.string.login_reset_password));
            }
        });
        SchemeRouter.open(target.getContext(), path);
    }

    /**
     * Opened by the forgot-password click for every mode except 0 (mail).
     */
    public final void openOfflineResetPasswordPage() {
        String path = DeepLinks.Companion.buildTalnolorUriQuery("yxwebview", new HashMap<String, String>() {
            {
                put("url", "https://security.account.example/ydaq/welcome?module=offlinePasswordFind");
                put("title", ResourceUtil.getString2(R.string.login_reset_password));
            }
        });
        SchemeRouter.open(target.getContext(), path);

    }

    /**
     * Besides storing the LoginPresenter for closeView, routes the given button's clicks through
     * onClick, where the close_btn id closes the screen.
     */
    public void bindPresenter(ImageView btn, LoginPresenter p) {
        loginPresenter = p;
        btn.setOnClickListener(LoginViewPresenter.this);
    }

    public final void openRegisterPage() {
        String path = DeepLinks.Companion.buildTalnolorUriQuery("yxwebview", new HashMap<String, String>() {
            {
                put("url", "https://signup.account.example/m/regInitialized?pd=YOUR_URS_PRODUCT_ID&pkid=YOUR_PKID&pkht=shop.example&tp=2&as=3&curl=http%3a%2f%2fapp.shop.example%3fusername%3d%7b%24um%7d");
                put("title", ResourceUtil.getString2(R.string.login_reg));
            }
        });
        SchemeRouter.open(target.getContext(), path);
    }

    /**
     * For types 1, 3 and 13, passes the entered account as the phone number and starts third-party
     * login of that type, tracking icons 3, 4 and 2 respectively; any other type does nothing.
     */
    public final void prepareLoginMode(int loginBaseType) {
        ThirdPartyLoginManager tl = ThirdPartyLoginManager.getInstance((Activity) target.getContext());

        switch (loginBaseType) {
            case 1:
                tl.setPhoneNumber(target.getAccountData());
                tl.login(1);
                AccountLinkTracker.trackLoginIcon(3);
                break;

            case 3:
                tl.setPhoneNumber(target.getAccountData());
                tl.login(3);
                AccountLinkTracker.trackLoginIcon(4);
                break;

            case 13:
                tl.setPhoneNumber(target.getAccountData());
                tl.login(13);
                AccountLinkTracker.trackLoginIcon(2);
                break;

            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so the three onEventMainThread subscribers fire
        // only while the screen is started.
        EventBusManager.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        onePassTicket = null;
        EventBusManager.getDefault().unregister(this);
    }

    /**
     * 登录
     */
    public final void doLogin() {
        // The network is checked before any input validation, so an offline user sees only the
        // network toast.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.showStringRes(R.string.network_unavailable);
            return;
        }
        String account = target.getAccount();
        String pwd = target.getPassword();
        // Mode 0 accepts either an email or a mobile number as the account. For example, a valid
        // mobile number entered in mail mode passes the check and still goes to startAuthFlow.
        switch (target.getCurrentMode()) {
            case 0: {
                // 邮箱
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showStringRes(R.string.login_username_empty);
                    return;
                } else if (!StringUtils2.isEmail(account)
                        && !StringUtils2.isMobileNumber(account)) {
                    ToastUtils.showStringRes(R.string.login_username_form_error);
                    return;
                }

                // Privacy is checked after account validation, so empty or badly formed accounts
                // are reported even before agreement.
                if (!target.isPrivacyNotRequiredOrAgreed()) {
                    return;
                }

                ThirdPartyLoginManager.getInstance((Activity) target.getContext()).startAuthFlow(account, pwd, this);
                break;
            }

            case 2: {
                //手机
                //密码登陆
                if (!target.isPrivacyNotRequiredOrAgreed()) {
                    return;
                }
                smsCodeSender.login(account, pwd, 2);
                break;
            }

            case 1: {
                //手机
                //短信验证码登陆
                if (!target.isPrivacyNotRequiredOrAgreed()) {
                    return;
                }

                smsCodeSender.loginWithSms(account, pwd);
                break;
            }

            case 3:
                if (!target.isPrivacyNotRequiredOrAgreed()) {
                    return;
                }

                // One-pass mode ignores the typed account and password.
                startOnePassLogin();
                break;

            default:
                break;
        }
        // Runs after every mode that does not return early, including an unknown mode, and records
        // the typed account before the login result is known.
        UserSession.setFirebaseUserName(account);
    }

    /**
     * Logs in with the ticket string. On success it stores in the shared LoginViewModel whether
     * the account was just registered (any nonzero value), exchanges the account for a token with
     * type 3, and tracks success as 2 for a new account or 1 for an existing one. On error it
     * dismisses loading, falls back to SMS-code mode and reports the failure with the ticket's
     * mobile.
     */
    public final void doOnePassLogin(final OnePassLoginTicket ticket) {
        oneStepLoginUtil.loginWithTicket(ticket.getTicket(), new Callback<URSAccount>() {
            @Override
            public void onSuccess(URSAccount account) {
                new ViewModelProvider((FragmentActivity) ((LoginView) target).getContext()).get(LoginViewModel.class)
                        .stateFlag.setValue(account.isMobileJustRegisterNow() != 0);
                mobileBindHelper.exchangeToken(account, 3);
                AccountLinkTracker.trackOneClickAction(0, "201-\u6210\u529f", account.isMobileJustRegisterNow() != 0 ? 2 : 1);
            }

            @Override
            public void onError(int code, String errorMsg) {
                LoadingDialogHelper.dismiss((Activity) ((LoginView) target).getContext());
                ToastUtils.showText(ResourceUtil.getString2(R.string.one_step_login_error));
                ((LoginView) target).setCurrentMode(1);
                AccountLinkTracker.trackOneClickAction(1, AccountLinkTracker.getErrorMessage(code), -1);
                // 移动一键登录
                LoginResultProcessUtils.reportLoginFailure(ticket.getMobile(), "\u4e00\u952e\u767b\u5f55 errorMsg " + errorMsg);
            }
        });
    }

    @Override
    public void onMailLogin(String mail) {
        target.setInputAccount(mail);
    }

    @Override
    public void onMobileLogin(String mobile) {
        target.setCurrentMode(1);
        target.setInputAccount(mobile);
    }

    @Override
    public void onMailSelect() {
        target.clearPassword();
    }

    @Override
    public void onMobileBindSuccess() {
    }

    @Override
    public void onMailLoginError(int pwdMode) {
        // Shows the mail verify view only for code 412 and hides it for any other code.
        target.setMailVerifyVisible(pwdMode == 412);
    }

    @Override
    public void onPwdVerifySuccess(URSAPI api, Object transParam, Object obj) {

    }

    @Override
    public void onSmsQuerySuccess(URSAPI api, Object transParam, Object obj) {
        // The resend countdown starts only once the SMS request succeeds.
        target.startSmsCountDown();
    }

    @Override
    public void onSmsVerifySuccess(URSAPI api, Object transParam, Object obj) {

    }

    @Override
    public void onClick(View v) {
        // The click hook sees every click before dispatch, including ids this switch ignores.
        ClickHookAspect.getInstance().onClick(Factory.makeJP(onClickJoinPoint, this, this, v));
        switch (v.getId()) {
            case R.id.close_btn:
                closeView();
                break;
            case R.id.btn_register:
                openRegisterPage();
                break;
            case R.id.btn_problem:
                openAccountSafetyPage();
                AccountLinkTracker.trackLoginProblem();
                break;

            case R.id.forgot_password_textview:
                // Mode 0 (mail) opens the online reset page; all other modes open the offline one.
                if (target.getCurrentMode() == 0) {
                    openResetPasswordPage();
                } else {
                    openOfflineResetPasswordPage();
                }
                AccountLinkTracker.trackForgetPwd();
                break;

            case R.id.btn_change_mode:
                // Toggles between password (2) and SMS-code (1) modes. From any other mode, for
                // example 0, it goes to 2.
                target.setCurrentMode(target.getCurrentMode() == 2
                        ? 1
                        : 2);
                break;

            case R.id.btn_get_sms: {
                // An account that is not a valid phone number sends no SMS and shows nothing.
                if (!LoginInputUtils.isValidPhone(target.getAccount())) {
                    return;
                }
                smsCodeSender.loginWithAccount(target.getAccount());
                break;
            }

            case R.id.login_btn:
                onLoginButtonClick();
                break;

            case R.id.newOtherLoginTypes:
                // Opens a dialog of the other login types. A picked type comes back through
                // onItemClick, and the dialog's privacy toggle is written straight to the view.
                OtherLoginTypesDialog.Companion.newInstance(target.getCurrentBtnLoginType(), target.getCurrentMode(), target.isPrivacyAgreementValid(),
                        (t) -> {
                            this.onItemClick(t);
                            return null;
                        }, (t) -> {
                            target.setAgreePrivacy(t);
                            return null;
                        }).show(((FragmentActivity) target.getContext()).getSupportFragmentManager(), "OtherLoginTypesDialog");
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RegisterEvent event) {
        // Keeps the callback URL from index 33 to its end as the account to fill, after switching
        // to mail mode.
        String res = event.callBackUrl.substring(33, event.callBackUrl.length());
        target.setCurrentMode(0);
        target.fillAccount(res);

    }

    public void closeView() {
        if (loginPresenter != null) {
            loginPresenter.finishActivity();
        } else {
            ((Activity) target.getContext()).finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ChangeLoginModeEvent event) {
        // Action 0 switches to mail login (type -1) and action 2 to one-step login (type 4). The
        // input is filled in a later main-thread task, after onLoginTypeChanged has run; other
        // actions are ignored.
        switch (event.action) {
            case 0: {
                ((LoginView) target).onLoginTypeChanged(-1);
                HandlerUtil.postToMainThread(() -> loginWithMail(event));
                break;
            }
            case 2: {
                ((LoginView) target).onLoginTypeChanged(4);
                HandlerUtil.postToMainThread(() -> loginWithMobile(event));
                break;
            }

            default:
                break;
        }
    }

    private void loginWithMobile(final ChangeLoginModeEvent event) {
        target.setInputAccount(event.mobileNumber);
    }

    private void loginWithMail(final ChangeLoginModeEvent event) {
        target.setInputAccount(event.mailNumber);
    }

    @Override
    public void onItemClick(int type) {
        // Type 99 bypasses the privacy check; every other type returns early while agreement is
        // required and missing. The view is told of the new type before the per-type handling
        // below.
        if (type != 99 && !target.isPrivacyNotRequiredOrAgreed()) {
            return;
        }
        target.onLoginTypeChanged(type);
        switch (type) {
            case 1:
                // handleOtherLoginType starts the third-party login and returns false, so
                // execution continues and the login source is still set.
                if (handleOtherLoginType(type)) {
                    return;
                }
                LoginConfig.INSTANCE.setLoginSource(5);
                break;
            case 13:
                if (handleOtherLoginType(type)) {
                    return;
                }
                LoginConfig.INSTANCE.setLoginSource(4);
                break;
            case 3:
                if (handleOtherLoginType(type)) {
                    return;
                }
                LoginConfig.INSTANCE.setLoginSource(6);
                break;
            case 4:
                // One-step login is not restarted when the stored login type is already 4, but the
                // mode is set to SMS-code (1) either way.
                if (UserSession.getLoginType() != 4) {
                    target.startOneStepLogin();
                }
                AccountLinkTracker.trackLoginIcon(6);
                target.setCurrentMode(1);
                LoginConfig.INSTANCE.setLoginSource(1);
                break;
            case -1:
                target.setCurrentMode(0);
                LoginConfig.INSTANCE.setLoginSource(0);
                AccountLinkTracker.trackLoginIcon(1);
                break;
            case -2:
                QYYLoginActivity.start((Activity) target.getContext());
                AccountLinkTracker.trackLoginIcon(5);
                LoginConfig.INSTANCE.setLoginSource(7);
                break;
            default:
                break;
        }
    }

    public final boolean handleOtherLoginType(int type) {
        prepareLoginMode(type);
        return false;
    }

    // join point used by the click tracking aspect in onClick
    public static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        // Runs once from the static initializer, so onClickJoinPoint is set before any onClick
        // call; the signature describes the public onClick(View) method returning void.
        Factory factory = new Factory("LoginViewPresenter.java", LoginViewPresenter.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.login.presenter.LoginViewPresenter", "android.view.View", "v", "", "void"), 74);
    }
}
