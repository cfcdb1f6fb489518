/*
 * Runs a two-step email change. In the verify step the stored account email is shown locked, and
 * it is checked with the typed password through a URS email login. A successful LOGIN callback
 * moves the page to the rebind step. That step clears both fields, and ThirdPartyLoginManager
 * binds the new email and password, reporting back through onMailBind. mStep is the shared state:
 * switchStep sets it, and checkEmail reads it to choose which request to send. The progress dialog
 * opens and closes through the Progress callbacks, and onDestroy resets the manager singleton.
 */
package com.netease.yanxuan.module.userpage.myphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.netease.epay.sdk.base.simpleimpl.SimpleTextWatcher;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.Progress;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ActivityChangeEmailLayoutBinding;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel;
import com.netease.yanxuan.module.userpage.myphone.presenter.ChangeEmailPresenter;

import app.shared.router.core.IntentExtras;
import app.shared.router.core.Route;
import router.SchemeRouter;
import app.util3.KeyboardUtil;
import app.util3.ResourceUtil;
import app.util3.ToastUtil2;
import app.shared.main.common.util.text.StringUtils2;
import app.ui.dialog2.ProgressDialogUtil;
import app.login.flow.AccountLinkTracking;
import app.login.flow.PhoneBindingHelper;
import app.login.flow.ThirdPartyLoginManager;
import app.login.mobile.AccountUtil;
import app.prefs.accessors.UserPrefs;

import j.g.i_2;
import j.g.w;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The router opens this page under the change_email host, and ChangeEmailNavigator builds that URL
 * from ROUTER_HOST plus the step parameter.
 */
@Route(url = "talnolor://change_email")
public final class ChangeEmailActivity extends BaseActionBarActivity<ChangeEmailPresenter> implements ThirdPartyLoginManager.MailBindListener,
        URSAPICallback, Progress {

    public static final String ROUTER_HOST = "change_email";

    /**
     * Both steps show the same titles; index 0 is the verify step and index 1 the rebind step,
     * matching setCurrentStep in switchStep.
     */
    public static List<String> REBIND_EMAIL_STEP_TITLES = i_2.g(new String[]{"1.验证当前邮箱", "2.绑定新的邮箱"});

    /**
     * open() writes this extra as a string, and onCreate reads it back as an int.
     */
    public static final String EXTRA_BIND_STEP = "bind_step";

    public ActivityChangeEmailLayoutBinding mBinding;

    /**
     * These are the only values of mStep that switchStep and checkEmail act on; any other value
     * falls to their default branches and does nothing there.
     */
    public static final int BIND_EMAIL_STEP_VERIFY_BIND = 1;
    public static final int BIND_EMAIL_STEP_RE_BIND = 2;

    public static final int REQUEST_RE_BIND_EMAIL = 202;

    /**
     * Holds the current step and decides which request checkEmail sends.
     */
    public int mStep;

    public final SimpleTextWatcher mSimpleTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            getMBinding().btnVerifyCodeConfirm.setEnabled(!TextUtils.isEmpty(getEMail()) && !TextUtils.isEmpty(getPassword()));
        }
    };

    @Override
    public void initPresenter() {
        presenter = new ChangeEmailPresenter(this);
    }


    /**
     * Opens this page through the router with the given bind step.
     */
    public static final class ChangeEmailNavigator {
        public ChangeEmailNavigator() {
        }

        /**
         * The step becomes a string query parameter, and onCreate falls back to the verify step
         * when it is absent.
         */
        public final void open(Context activity, int bindStep) {
            Map<String, String> params = new HashMap<>();
            params.put(EXTRA_BIND_STEP, String.valueOf(bindStep));
            String url = UrlGenerator.genYXRouterUrl(ChangeEmailActivity.ROUTER_HOST, params);
            SchemeRouter.openUrl(activity, url);
        }
    }

    public static final ChangeEmailNavigator Companion = new ChangeEmailNavigator();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityChangeEmailLayoutBinding.inflate(LayoutInflater.from(this));
        setRealContentView(mBinding.getRoot());
        setTitle("更换邮箱");

        mBinding.tvAccountSecurityTip.setOnClickListener(v -> mailForgotPassword());
        mBinding.editVerifyEmail.setBackground(null);
        mBinding.editVerifyPassword.setBackground(null);
        mBinding.editVerifyEmail.addTextChangedListener(mSimpleTextWatcher);
        mBinding.editVerifyPassword.addTextChangedListener(mSimpleTextWatcher);
        // A missing extra starts the page on the verify step.
        mStep = IntentExtras.getInt(getIntent(), EXTRA_BIND_STEP, BIND_EMAIL_STEP_VERIFY_BIND);
        mBinding.btnVerifyCodeConfirm.setOnClickListener(v -> {
            hideKeyboard();
            checkEmail();
        });
        // This runs last because switchStep calls setText on the fields, which fires the text
        // watchers attached above and so sets the button state.
        switchStep(mStep);
    }

    private void switchStep(int step) {
        mStep = step;
        switch (step) {
            case BIND_EMAIL_STEP_VERIFY_BIND:
                mBinding.layoutBindProgress.setStepList(REBIND_EMAIL_STEP_TITLES);
                mBinding.layoutBindProgress.setCurrentStep(0);
                // The email field is locked so the password is checked against the current account
                // email from UserPrefs.
                if (mBinding.editVerifyEmail.isEnabled()) {
                    mBinding.editVerifyEmail.setEnabled(false);
                }
                mBinding.editVerifyEmail.setText(UserPrefs.getEmail());
                KeyboardUtil.requestFocusDelayed(mBinding.editVerifyPassword, true, 100);
                mBinding.btnVerifyCodeConfirm.setText("验证");
                break;
            case BIND_EMAIL_STEP_RE_BIND:
                mBinding.layoutBindProgress.setStepList(REBIND_EMAIL_STEP_TITLES);
                mBinding.layoutBindProgress.setCurrentStep(1);
                mBinding.btnVerifyCodeConfirm.setText("确认更换");
                mBinding.editVerifyEmail.setEnabled(true);
                // Clearing both fields makes the watcher disable the confirm button until a new
                // email and password are typed.
                mBinding.editVerifyEmail.setText("");
                mBinding.editVerifyPassword.setText("");
                KeyboardUtil.requestFocusDelayed(mBinding.editVerifyEmail, true, 100);
                break;
            default:
                break;
        }
        // The presenter is told the step on every switch, including an unknown one.
        presenter.init(mStep);
    }

    public final ActivityChangeEmailLayoutBinding getMBinding() {
        return mBinding;
    }

    public final void setMBinding(ActivityChangeEmailLayoutBinding mBinding) {
        this.mBinding = mBinding;
    }

    public final int getMStep() {
        return mStep;
    }

    public final void setMStep(int mStep) {
        this.mStep = mStep;
    }

    /**
     * Leading and trailing spaces are dropped before the value reaches the login or bind request.
     */
    public final String getPassword() {
        return mBinding.editVerifyPassword.getText().toString().trim();
    }

    public final String getEMail() {
        return mBinding.editVerifyEmail.getText().toString().trim();
    }

    public final void hideKeyboard() {
        KeyboardUtil.hideViewKeyboard(mBinding.editVerifyEmail);
    }

    @Override
    public void onMailBind(ConflictPhoneModel conflictPhoneModel) {
        // Status 1 means success, and the page finishes; a status above 5 shows a failure toast
        // and the page stays open. Any other status, such as 0 or 3, is treated as a conflict and
        // forwarded to ConflictPhoneActivity.
        if (conflictPhoneModel.getStatus() == 1) {
            ToastUtil2.showShort("绑定成功");
            PhoneBindingHelper.Companion.handleBindSuccess(conflictPhoneModel);
            finish();
        } else if (conflictPhoneModel.getStatus() > 5) {
            ToastUtil2.showShort("绑定失败");
        } else {
            // The manager's login result and operate task are copied into the model before
            // finish(), because onDestroy resets the manager.
            conflictPhoneModel.setLoginResultModel(ThirdPartyLoginManager.INSTANCE.getLoginResult());
            conflictPhoneModel.setOperateTaskModel(ThirdPartyLoginManager.INSTANCE.getOperateTask());
            ConflictPhoneActivity.Companion.open(this, conflictPhoneModel);
            finish();
        }
    }

    @Override
    public void onProgress() {
        ProgressDialogUtil.showDefaultProgressDialog(this);
    }

    @Override
    public void onDone(boolean success) {
        // The dialog is dismissed whether or not the request succeeded.
        ProgressDialogUtil.dismissProgressDialog(this);
    }

    @Override
    public void onSuccess(URSAPI api, Object value, Object extra) {
        // Only the step-one URS login is handled here, and its success moves the page to the
        // rebind step.
        if (api == URSAPI.LOGIN) {
            switchStep(ChangeEmailActivity.BIND_EMAIL_STEP_RE_BIND);
        }
    }

    @Override
    public void onError(URSAPI api, int code, int excode, String msg, Object input, Object extra) {
        if (api == URSAPI.LOGIN) {
            processPwdLoginError(excode);
        }
    }

    /**
     * Turns the login excode into a toast. Several groups of codes share frequency_limit, and
     * unknown codes fall to network_load_fail; for example, 401 shows account_or_pwd_error. The
     * mail_un_normal group puts the masked email into its format string.
     */
    private void processPwdLoginError(int excode) {
        switch (excode) {
            case 412414:
            case 412415:
                ToastUtil2.showShort(R.string.frequency_limit);
                break;
            case 4401:
            case 422:
            case 423:
            case 4301:
            case 4302:
                ToastUtil2.showShort(StringUtils2.format(ResourceUtil.getString(R.string.mail_un_normal_can_not_bind)
                        , AccountUtil.maskAccount(getEMail())));
                break;
            case 401:
                ToastUtil2.showShort(R.string.account_or_pwd_error);
                break;
            case 460416:
            case 460417:
            case 460418:
            case 460419:
                ToastUtil2.showShort(R.string.frequency_limit);
                break;
            case 412:
                ToastUtil2.showShort(R.string.frequency_limit);
                break;
            case 460:
                ToastUtil2.showShort(R.string.pwd_not_right);
                break;
            default:
                ToastUtil2.showShort(R.string.network_load_fail);
                break;
        }
    }

    /**
     * Opens the password-reset page in the app's web view through the router, with a localized
     * title.
     */
    private void mailForgotPassword() {
        final Map<String, String> params = new HashMap<String, String>() {{
            put("url", "https://account.example/getpasswd/RetakePassword.jsp");
            put("title", ResourceUtil.getString(R.string.login_reset_password));
        }};

        final String url = UrlGenerator.genYXRouterUrl("yxwebview", params);
        SchemeRouter.openUrl(ChangeEmailActivity.this, url);
    }

    /**
     * The checks run in order: network, then empty email, then email format, and the first one
     * that fails shows a toast and stops. The password is not checked here.
     */
    private void checkEmail() {
        if (!NetworkUtil.l()) {
            ToastUtil2.showShort(R.string.network_unavailable);
            return;
        }
        final String eMail = getEMail();
        final String password = getPassword();
        if (TextUtils.isEmpty(eMail)) {
            ToastUtil2.showShort(R.string.login_username_empty);
            return;
        }
        if (!StringUtils2.isValidEmail(eMail)) {
            ToastUtil2.showShort(R.string.login_username_form_error);
            return;
        }
        switch (mStep) {
            case BIND_EMAIL_STEP_VERIFY_BIND:
                // 验证邮箱
                AccountLinkTracking.Companion.trackEvent("click_mailaccountlinkchange_old", "mailaccountlinkchange", w.b());
                // This activity serves as both the progress handler and the URSAPICallback, so the
                // result arrives in onSuccess or onError.
                URSdk.customize(this)
                        .setProgress(this)
                        .setTag("Tag ursLogin")
                        .build()
                        .requestURSLogin(eMail, password, new LoginOptions(LoginOptions.AccountType.EMAIL));
                break;
            case BIND_EMAIL_STEP_RE_BIND:
                // 重新绑定
                AccountLinkTracking.Companion.trackEvent("click_mailaccountlinkchange_new", "mailaccountlinkchange", w.b());
                final ThirdPartyLoginManager manager = ThirdPartyLoginManager.INSTANCE;
                // The activity is attached before the auth starts, and passing this as the
                // listener sends the result to onMailBind.
                manager.attachActivity(this);
                manager.startThirdPartyAuth(eMail, password, 3, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting the shared singleton keeps its login state from reaching a later page.
        ThirdPartyLoginManager.INSTANCE.reset();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPageStatistics() {
        // Reports the page view under the same event group used for the click tracking in
        // checkEmail.
        AccountLinkTracking.Companion.trackPageView("view_mailaccountlinkchange", "mailaccountlinkchange", w.b());
    }
}
