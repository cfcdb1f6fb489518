/*
 * Drives the mail-binding page. It reads the page's intent extras in onCreate and verifies the
 * mail password through the URS SDK when the bind button is pressed. On success it starts a
 * mobile-binding request marked as verified; skipping shows a confirmation whose no_binding button
 * starts the same request marked unverified. MobileBindingCoordinator reports a completed link
 * through onAssociatedSuccess, which passes the stored values to MobileLoginFlow.finishLogin, and
 * a LogInEvent on the main thread closes the page.
 */
package com.netease.yanxuan.module.login.mobile.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dialog.LoadingDialogHelper;

import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.Progress;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.yanxuan.R;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.httptask.login.MobileRegisterModel;
import com.netease.talnolor.httptask.login.TokenExCookieModel;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.login.mobile.MobileDialogUtil;

import app.util.ToastUtils;
import app.util.ResourceUtil;

import text.StringUtils2;

import intent.IntentUtils;

import ht.org.greenrobot.eventbus2.ThreadMode;

import app.login2.MobileBindingCoordinator;
import app.login2.LoginInputUtils;

import ht.org.greenrobot.eventbus2.Subscribe;

import login.MobileLoginFlow;

import login2.UrsapiNotifier;

import login4.AccountLinkTracker;

import app.dialog2.DialogUtils;

public class MailBindingPresenter extends BaseActivityPresenter<MailBindingActivity> implements URSAPICallback, Progress, TextWatcher, MobileBindingCoordinator.AssociatedSuccessListener {


    /**
     * Extras copied from the intent in onCreate and reused by the binding request and the final
     * login step.
     */
    private String mMobileNumber;


    private String mMail;

    private int mMobileLoginType;
    private URSAccount mUrsAccount;
    private TokenExCookieModel mTokenExCookieModel;

    private MobileBindingCoordinator mMobileBindingUtil;

    public MailBindingPresenter(MailBindingActivity target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mMobileNumber = IntentUtils.getStringExtra(target.getIntent(), MailBindingActivity.KEY_FOR_MOBILE, "");
        mMail = IntentUtils.getStringExtra(target.getIntent(), MailBindingActivity.KEY_FOR_MAIL, "");
        // The source falls back to 1; the account and cookie model fall back to null and are
        // passed on as they are.
        mMobileLoginType = IntentUtils.getIntExtra(target.getIntent(), MailBindingActivity.KEY_FOR_LOGIN_SOURCE, 1);
        mUrsAccount = IntentUtils.getSerializableExtra(target.getIntent(), MailBindingActivity.KEY_FOR_URS_ACCOUNT, null, URSAccount.class);
        mTokenExCookieModel = IntentUtils.getSerializableExtra(target.getIntent(), MailBindingActivity.KEY_FOR_URS_COOKIE, null, TokenExCookieModel.class);
    }

    /**
     * Any completed login ends this page too; target is checked against null before finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent event) {
        if (target != null) {
            target.finish();
        }
    }

    /**
     * Action type 2 marks a link after the mail password was verified, 1 one without it; the
     * mobile number is the account name, and this presenter gets the success callback.
     */
    private void bindingMailAccount(boolean hasVerify) {
        new MobileBindingCoordinator.Builder(target)
                .withAssociateActionType(hasVerify ? 2 : 1)
                .withAccountName(mMobileNumber)
                .withUrsAccount(mUrsAccount)
                .withTokenCookieModel(mTokenExCookieModel)
                .withListener(this)
                .build().startRegisterRequest();
    }

    /**
     * Logs in to the mail account as account type EMAIL. Progress comes back through onProgress
     * and onDone, which show and hide the loading dialog, and the result through onSuccess or
     * onError.
     */
    private void mailAccountVerify(String account, String pwd) {
        CaptchaConfiguration.Builder builder = new CaptchaConfiguration.Builder();
        URSCaptchaConfiguration configuration = URSCaptchaConfiguration.createCaptchaConfigurationBuilder(builder, target);
        URSdk.customize("talnolor", MailBindingPresenter.this)
                .setProgress(MailBindingPresenter.this).setTag("Tag ursLogin").build()
                .requestURSLogin(account, pwd, new LoginOptions(LoginOptions.AccountType.EMAIL), configuration);
    }

    @Override
    public void onDone(boolean ok) {
        LoadingDialogHelper.dismiss(target);
    }

    @Override
    public void onProgress() {
        LoadingDialogHelper.show(target);
    }


    /**
     * Only LOGIN failures are handled; desc is passed as the third argument.
     */
    @Override
    public void onError(URSAPI ursapi, int tag, int errCode, String desc, Object obj1, Object obj2) {
        if (ursapi == URSAPI.LOGIN) {
            processPwdLoginError(tag, errCode, desc, obj1);
        }
    }

    /**
     * The variant with a raw error code is handed to UrsapiNotifier together with this presenter.
     */
    @Override
    public void onError(URSAPI ursapi, int tag, int errCode, int rawErrCode, String desc, Object obj1, Object obj2) {
        UrsapiNotifier.dispatchError(this, ursapi, tag, errCode, rawErrCode, desc, obj1, obj2);
    }

    /**
     * A successful password login is the verification step, so binding proceeds with hasVerify
     * true.
     */
    @Override
    public void onSuccess(URSAPI ursapi, Object obj1, Object obj2) {
        if (ursapi == URSAPI.LOGIN) {
            bindingMailAccount(true);
        }
    }

    /**
     * The tagged variant is handed to UrsapiNotifier.
     */
    @Override
    public void onSuccess(URSAPI ursapi, int tag, Object obj1, Object obj2) {
        UrsapiNotifier.dispatchSuccess(this, ursapi, tag, obj1, obj2);

    }


    /**
     * Maps the error code to a toast and, except for 401, a tracked failure reason. Reason 1 is a
     * wrong password (460). Reason 4 is the frequency limit (412, 412414, 412415, 460416 to
     * 460419). Reason 2 means the mail can't be bound (4401, 422, 423, 4301, 4302), and reason 5
     * covers anything else. For example, 412415 shows frequency_limit and tracks reason 4.
     */
    private void processPwdLoginError(int origin, int code, Object arg1, Object arg2) {
        switch (code) {
            case 401:
                ToastUtils.showToast(R.string.account_or_pwd_error);
                break;
            case 460:
                ToastUtils.showToast(R.string.pwd_not_right);
                AccountLinkTracker.trackAccassociateResult(false, 1);
                break;
            case 412:
            case 412414:
            case 412415:
                ToastUtils.showToast(R.string.frequency_limit);
                AccountLinkTracker.trackAccassociateResult(false, 4);
                break;
            case 460416:
            case 460417:
            case 460418:
            case 460419:
                ToastUtils.showToast(R.string.frequency_limit);
                AccountLinkTracker.trackAccassociateResult(false, 4);
                break;
            case 4401:
            case 422:
            case 423:
            case 4301:
            case 4302:
                // Formats the masked mail from the intent into the message.
                ToastUtils.showToast(StringUtils2.format(ResourceUtil.getString(R.string.mail_un_normal_can_not_bind), LoginInputUtils.maskAccount(mMail)));
                AccountLinkTracker.trackAccassociateResult(false, 2);
                break;
            default:
                ToastUtils.showToast(R.string.network_load_fail);
                AccountLinkTracker.trackAccassociateResult(false, 5);
                break;

        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_binding:
                // Verifies the typed password against the mail from the intent; binding starts
                // only in onSuccess.
                mailAccountVerify(mMail, target.getPwdContent());
                break;
            case R.id.btn_no_binding:
                // Skipping needs confirmation: the dialog's no_binding button runs
                // bindingMailAccount(false), and the think_more button adds no action.
                MobileDialogUtil.showNoBindingDialog(target, ResourceUtil.getString(R.string.think_if_no_binding),
                        new DialogUtils.DialogClickListener() {
                            @Override
                            public boolean onDialogClick(AlertDialog dialog, int button, int position) {
                                bindingMailAccount(false);
                                return true;
                            }
                        });
                // Tracked when the dialog is shown, before the user chooses.
                AccountLinkTracker.trackNoAssociation();

                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Every edit re-checks whether the bind button may be enabled.
     */
    @Override
    public void afterTextChanged(Editable s) {
        target.refreshConfirmButtonEnable();
    }


    /**
     * Ends the flow with the values captured in onCreate plus the coordinator's result.
     */
    @Override
    public void onAssociatedSuccess(boolean hasVerify, MobileRegisterModel mobileRegisterModel) {
        MobileLoginFlow.finishLogin(target, hasVerify, mobileRegisterModel, mMobileLoginType, mUrsAccount, mTokenExCookieModel, mMobileNumber);
    }
}
