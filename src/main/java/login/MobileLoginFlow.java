/*
 * Coordinates a mobile-number login, by SMS code or by mobile and password, and finishes it by
 * trading the URS token for a session cookie. Credential and SMS steps go through
 * MobileLoginPresenter, which calls back into this object as a MobileLoginListener. A verified
 * URSAccount then goes to exchangeToken, whose cookie response triggers a bind check on the mobile
 * number. Depending on that check, MobileBindingCoordinator registers the account or a tip page
 * opens. A completed association ends in finishLogin, which builds the LoginResultModel and either
 * opens the phone association page or reports success. Fields username, source, mAccount and
 * mCookieModel carry state between these asynchronous steps.
 */
package login;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.LoadingDialogHelper;
import app.login2.MobileBindingCoordinator;
import app.util.ToastUtils;
import app.account.UserPrefs;
import app.account.UserSession;
import login4.AccountLinkTracker;

import account.login.MobileBindCheckRequest;
import account.login.TokenExchangeCookieRequest;

import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.Progress;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.netease.talnolor.httptask.login.MobileBindCheckModel;
import com.netease.talnolor.httptask.login.MobileLoginPopVO;
import com.netease.talnolor.httptask.login.MobileRegisterModel;
import com.netease.talnolor.httptask.login.MobileUnbindingModel;
import com.netease.talnolor.httptask.login.TokenExCookieModel;
import com.netease.yanxuan.module.login.accountlogin.LoginViewModel;
import com.netease.yanxuan.module.login.activity.MobileAccountLoginTipActivity;
import com.netease.yanxuan.module.login.association.AssociateSettingPhoneActivity;
import com.netease.yanxuan.module.login.thirdpartlogin.LoginResultProcessUtils;

/**
 * 手机号移动登录 支持: 短信登录+手机号密码登录
 */
public class MobileLoginFlow implements com.netease.hearttouch.hthttp.HttpCallback, Progress, MobileBindingCoordinator.AssociatedSuccessListener, MobileLoginListener {

    protected Activity activity;

    /**
     * Set by exchangeToken, then handed to the binding coordinator, the tip page and finishLogin.
     */
    private URSAccount mAccount;

    /**
     * Filled from the cookie-exchange response; null until it arrives, and read by the bind-check
     * branches and onAssociatedSuccess.
     */
    private TokenExCookieModel mCookieModel;

    private String username = null;

    private String domain; //短信登录验证接口需要回传手机号对应的域

    private String password = null;

    /**
     * Selects what retryLogin replays: 2 for mobile and password, 1 for SMS.
     */
    private int loginType; //短信登录还是密码登录

    private MobileLoginPresenter builder;

    /**
     * Login type given to exchangeToken (1 SMS, 2 password); it is what later steps and tracking
     * receive, separate from loginType.
     */
    private int source;

    /**
     * Only onSmsQuerySuccess is forwarded to it; other listener events are handled here.
     */
    private MobileLoginListener callback;

    public MobileLoginFlow(Activity act) {
        activity = act;
        // The presenter reports verification results back through this object's
        // MobileLoginListener methods.
        builder = new MobileLoginPresenter(activity);
        builder.setListener(this);
    }

    public void login(String username, String password, int loginType) {
        this.username = username;
        this.password = password;
        this.loginType = loginType;
        // Credentials and type are kept so retryLogin can replay the attempt after
        // onMobileBindSuccess.
        builder.onMobileBound(username, password, loginType);
    }

    /**
     * Replays the last attempt by loginType: 2 repeats the password login, 1 resends the SMS code,
     * and any other value does nothing.
     */
    protected void retryLogin() {
        if (loginType == 2) {
            loginWithPassword(username, password);
        } else if (loginType == 1) {
            loginWithAccount(username);
        }
    }

    /**
     * 手机号密码登录
     */
    public void loginWithPassword(String username, String password) {
        this.username = username;
        this.password = password;

        builder.loginWithPassword(username, password);
    }

    /**
     * 第一步使用手机号发送短信验证码
     *
     * @param username 手机号
     */
    public void loginWithAccount(String username) {
        this.username =username;
        builder.sendSmsCode(username);
    }

    /**
     * 第二步短信验证登录
     *
     * @param username   手机号
     * @param domain     域
     */
    public void loginWithSms(String username, String domain) {
        this.username = username;
        this.domain =domain;
        // domain is stored as well as passed on, so the flow keeps the value used for the
        // verification.
        builder.verifySmsCode(username, domain);
    }


    /**
     * Combines the cookie-exchange result with URS account data and the SDK config named talnolor.
     * The id and key come from that config, and the same key also fills the URS token AES key.
     */
    public static LoginResultModel buildLoginResult(@NonNull URSAccount account, @NonNull TokenExCookieModel model) {
        LoginResultModel loginResultModel = new LoginResultModel();
        loginResultModel.setAuthToken(model.getAuthToken());
        loginResultModel.setCause("");
        loginResultModel.setCookie(model.getCookie());
        loginResultModel.setId(URSdk.getConfig("talnolor").getId());
        loginResultModel.setKey(URSdk.getConfig("talnolor").getKey());
        loginResultModel.setToken(account.getToken());
        loginResultModel.setUsername(account.getMobileAccount());
        loginResultModel.setUrsTokenAesKey(URSdk.getConfig("talnolor").getKey());

        return loginResultModel;
    }

    /**
     * mobileRegisterModel must be non-null, since its mobileLoginPop, userId, userName and
     * aliasSsn are read without checks; account and cookieModel feed buildLoginResult.
     */
    public static void finishLogin(Activity activity, boolean needUnBinding, MobileRegisterModel mobileRegisterModel,
                                   int loginType, URSAccount account, TokenExCookieModel cookieModel, String mobileNumber) {


        LoginResultModel resultModel = buildLoginResult(account, cookieModel);
        // 需要用户解绑
        if (needUnBinding) {
            // When unbinding is needed, the result carries the mobile number and, if a pop exists,
            // its uid as the mail account.
            MobileUnbindingModel unbindingModel = new MobileUnbindingModel();
            unbindingModel.localNeedUnbindingMobile = true;
            unbindingModel.mobileNumber = mobileNumber;

            // 还有关联的邮箱用户时
            if (mobileRegisterModel.mobileLoginPop != null) {
                unbindingModel.mailNumber = mobileRegisterModel.mobileLoginPop.uid;
            }

            resultModel.setLocalMobileLoginModel(unbindingModel);
        }

        // 需要展示跟手机号关联的账号时
        if (mobileRegisterModel.mobileLoginPop != null && mobileRegisterModel.mobileLoginPop.type == 8) {
            UserPrefs.setUserId(String.valueOf(mobileRegisterModel.userId));
            resultModel.setLocalUserName(mobileRegisterModel.userName);
            AssociateSettingPhoneActivity.start(activity, mobileRegisterModel, resultModel, 4, mobileNumber, mobileRegisterModel.mobileLoginPop.force);
        } else {
            resultModel.setLocalUserName(mobileRegisterModel.userName);
            UserSession.setAliasSsn(mobileRegisterModel.aliasSsn);
            LoginResultProcessUtils.onLoginSuccess(resultModel, 4, mobileNumber);
        }

        // Tracking runs after either branch. reg is 2 for an account registered just now and 1
        // otherwise, and any exception from tracking is swallowed so the login result above
        // stands.
        try {
            int reg = account.isMobileJustRegisterNow() != 0 ? 2 : 1;
            AccountLinkTracker.trackMobLoginAction(reg, loginType);
        } catch (Exception e) {
        }
    }


    /**
     * 使用账号token换取cookie
     *
     * @param account URS账号
     * @param type    登录类型 1 短信登录 2 手机号密码登录
     */
    public void exchangeToken(@NonNull URSAccount account, int type) {
        // source and mAccount must be set before the request goes out, because the response
        // handlers read them.
        this.source = type;
        this.mAccount = account;

        //弹出loading窗
        LoadingDialogHelper.showLoading(activity);

        // 交换cookie
        String key = URSdk.getConfig("talnolor").getKey();
        String id = URSdk.getConfig("talnolor").getId();
        // The response returns through the HTTP callbacks below, matched by the request class name
        // in url.
        TokenExchangeCookieRequest cookieRequest = new TokenExchangeCookieRequest(key, id, account.getToken());
        cookieRequest.query(this);
    }

    @Override
    public void onHttpErrorResponse(int type, String url, int code, String json) {
        // Every failure is reported with username, url, code and body first; both branches then
        // dismiss the loading dialog and show the same generic error toast.
        LoginResultProcessUtils.reportLoginFailure(username, url + " code " + code + " errorMsg " + json);
        if (TextUtils.equals(TokenExchangeCookieRequest.class.getName(), url)) {
            LoadingDialogHelper.dismissLoading(activity);
            ToastUtils.show(R.string.login_othter_error);
        } else {
            LoadingDialogHelper.dismissLoading(activity);
            ToastUtils.show(R.string.login_othter_error);
        }
    }

    @Override
    public void onHttpSuccessResponse(int type, String url, Object result) {
        //第一步 使用account token 获取一个cookie
        if (TextUtils.equals(TokenExchangeCookieRequest.class.getName(), url)) {
            mCookieModel = (TokenExCookieModel) result;

            // The loading dialog opened by exchangeToken closes here, before the bind check is
            // sent.
            LoadingDialogHelper.dismissLoading(activity);

            //第二步 使用手机号 探测手机号是否能被绑定
            MobileBindCheckRequest mRequest = new MobileBindCheckRequest(username);
            // Uses the stored username, so it must still hold the mobile number that was verified.
            mRequest.query(MobileLoginFlow.this);
        } else if (TextUtils.equals(MobileBindCheckRequest.class.getName(), url)) {
            MobileBindCheckModel bindCheckModel = (MobileBindCheckModel) result;
            // The bind status is logged before branching so each outcome is recorded.
            FeedbackLog.reportCrash("MobileBindCheckTask    status : " + bindCheckModel.getStatus());
            //status=1 表示未注册
            if (bindCheckModel.getStatus() == 1) {

                //第三步执行自动注册
                new MobileBindingCoordinator.Builder(activity)
                        .withAccountName(username)
                        .withLoginType(source)
                        .withTokenCookieModel(mCookieModel)
                        .withListener(this)
                        .withUrsAccount(mAccount)
                        .withAssociateActionType(0)
                        .build()
                        .startRegisterRequest();

            } else if (bindCheckModel.getAliasDetails() != null && bindCheckModel.getAliasDetails().size() == 1 && bindCheckModel.getAliasDetails().get(0).getAliasType() == 0x26) {
                // A single alias of type 0x26 takes the same registration path, with the same
                // builder settings, as an unregistered number.
                new MobileBindingCoordinator.Builder(activity)
                        .withAccountName(username)
                        .withLoginType(source)
                        .withTokenCookieModel(mCookieModel)
                        .withListener(this)
                        .withUrsAccount(mAccount)
                        .withAssociateActionType(0)
                        .build()
                        .startRegisterRequest();
            } else {
                // 其他情况跳转到手机号账号登录提示页
                MobileAccountLoginTipActivity.start(activity, bindCheckModel, username, source, mCookieModel, mAccount);
            }
        }
    }

    @Override
    public void onProgress() {
        // Called by the URS SDK through the Progress interface while its request is running.
        LoadingDialogHelper.showProgress(activity, true);
    }

    @Override
    public void onPwdVerifySuccess(URSAPI api, Object arg1, Object arg2) {
        // arg1 is cast to URSAccount without a check. A password login always sets the shared
        // LoginViewModel flag to false, and the activity must be a FragmentActivity for the
        // ViewModelProvider cast.
        URSAccount account = (URSAccount) arg1;
        exchangeToken(account, 2);
        LoginViewModel sharedViewModel = new ViewModelProvider((FragmentActivity) activity).get(LoginViewModel.class);
        sharedViewModel.stateFlag.setValue(false);
    }

    @Override
    public void onSmsQuerySuccess(URSAPI arg0, Object arg1, Object arg2) {
        if (callback != null) {
            callback.onSmsQuerySuccess(arg0, arg1, arg2);
        }
    }

    @Override
    public void onSmsVerifySuccess(URSAPI arg0, Object arg1, Object arg2) {
        // Results that are not a URSAccount are ignored. The shared stateFlag follows
        // isMobileJustRegisterNow: true for an account registered just now, false otherwise.
        if (arg1 instanceof URSAccount) {
            URSAccount account = (URSAccount) arg1;
            exchangeToken(account, 1);
            if (account.isMobileJustRegisterNow() != 0) {
                LoginViewModel sharedViewModel = new ViewModelProvider((FragmentActivity) activity)
                        .get(LoginViewModel.class);
                sharedViewModel.stateFlag.setValue(true);
            } else {
                LoginViewModel sharedViewModel = new ViewModelProvider((FragmentActivity) activity)
                        .get(LoginViewModel.class);
                sharedViewModel.stateFlag.setValue(false);

            }
        }
    }

    /**
     * Receives only the SMS-query forwarding from onSmsQuerySuccess.
     */
    public void setCallback(MobileLoginListener callback) {
        this.callback = callback;
    }

    @Override
    public void onAssociatedSuccess(boolean needUnBinding, MobileRegisterModel mobileRegisterModel) {
        // Passes source, not loginType, as the login type for tracking; source was set by
        // exchangeToken.
        finishLogin(activity,
                needUnBinding,
                mobileRegisterModel,
                source,
                mAccount,
                mCookieModel,
                username);
    }

    @Override
    public void onDone(boolean needUnBinding) {
        // needUnBinding is not used here; this only closes the loading dialog.
        LoadingDialogHelper.dismissLoading(activity);
    }

    @Override
    public void onMobileBindSuccess() {
        // Once the mobile number is bound, the original attempt is repeated from the stored
        // credentials and loginType.
        retryLogin();
    }
}
