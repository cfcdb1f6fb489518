/*
 * Loads and renders the account security screen, then routes each row tap to the right flow. On
 * every resume, if the user is logged in, it shows one loading dialog and sends the security-info
 * and phone-status requests; a logged-out user's screen is finished. A security-info response is
 * written to UserPrefs, cached, and redraws the login-password, bind-mobile and pay-password rows.
 * A phone-status response is cached only when it is not degraded. Click routing reads these cached
 * models and UserPrefs, and the two event-bus handlers redraw rows after the mobile number or
 * security settings change.
 */
package com.netease.yanxuan.module.userpage.security.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.account.UserPrefs;
import app.account.UserSession;
import app.accountsecurity.SecurityInfoRequest;
import app.dialog3.MessageAlertBuilder;
import app.dialog2.DialogUtils;
import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.userpage.myphone.MyPhoneInfoStatusRequest;
import app.userpage.myphone.UpdateConfirmRequest;
import app.network.ErrorHandler;
import app.account3.LocalNumberCheckTracker;
import app.util.ToastUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.R;
import com.netease.yanxuan.alibaba.verify.AlibabaVerifyDialogFragment;
import app.verify.alibaba.AlibabaVerifyHelper;
import com.netease.talnolor.eventbus.MobileVerifyEvent;
import com.netease.talnolor.eventbus.SecurityChangedEvent;
import com.netease.talnolor.httptask.accountsecurity.SecurityModel;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.login.association.AssociateMobileActivity;
import com.netease.yanxuan.module.userpage.myphone.model.MyPhoneInfoModel;
import com.netease.yanxuan.module.userpage.myphone.util.PhoneBindUtils;
import com.netease.yanxuan.module.userpage.security.activity.AccountSecurityActivity;
import com.netease.yanxuan.module.userpage.security.activity.BindMobileActivity;
import com.netease.yanxuan.module.userpage.security.activity.PayPwdVerifyActivity;

import text.StringUtils2;

import router.SchemeRouter;

import ht.org.greenrobot.eventbus2.ThreadMode;

import toast.Toaster;

import ht.org.greenrobot.eventbus2.Subscribe;

public class AccountSecurityPresenter extends BaseActivityPresenter<AccountSecurityActivity> implements AlibabaVerifyDialogFragment.VerifyCallback {
    /**
     * Stays null until a non-degraded phone-status response arrives; onClick treats null as "use
     * the stored-mobile pay-password path".
     */
    private MyPhoneInfoModel mMyPhoneInfoModel;
    /**
     * Stays null until security info loads; resetUserSettings then shows the bind-mobile row as in
     * degraded mode, and the change-login-password tap does nothing.
     */
    private SecurityModel mSecurityModel;

    public AccountSecurityPresenter(AccountSecurityActivity accountSecurityActivity) {
        super(accountSecurityActivity);
    }

    /**
     * Runs on every onResume, so returning from a sub-page refetches both models. Both requests
     * share one loading dialog, which the first response to arrive dismisses.
     */
    private void loadInfo() {
        if (UserSession.isLogin()) {
            LoadingDialogHelper.show(this.target, true);
            putRequest(new SecurityInfoRequest().query(this));
            putRequest(new MyPhoneInfoStatusRequest().query(this));
            return;
        }
        this.target.finish();
    }

    private void resetLoginPwd(SecurityModel securityModel) {
        int visibility;
        // The row is visible only for a logged-in user whose login type is -1 or 4.
        if (UserSession.isLogin() && (UserSession.getLoginType() == -1 || UserSession.getLoginType() == 4)) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        int textRes = R.string.personal_center_set_login_pwd;
        // Example: degraded, login type 4 and mobilePassSet false gives a visible "set login
        // password" row; login type -1 always gets the "change" label.
        if (securityModel.mobileBindV2Degrade) {
            if (UserSession.getLoginType() == -1) {
                AccountSecurityActivity accountSecurityActivity = this.target;
                int itemId = R.id.item_change_login_pwd;
                accountSecurityActivity.setCommonItem(itemId, visibility, R.string.account_security_change_login_pwd, null);
                return;
            }
            AccountSecurityActivity accountSecurityActivity = this.target;
            int itemId = R.id.item_change_login_pwd;
            if (securityModel.mobilePassSet) {
                textRes = R.string.account_security_change_login_pwd;
            }
            accountSecurityActivity.setCommonItem(itemId, visibility, textRes, null);
            return;
        }
        // In non-degraded mode the divider and the row are both hidden; 8 is View.GONE, and this
        // path ignores the visibility computed above.
        this.target.setSpaceLine(R.id.ll_change_login_divide, 8);
        AccountSecurityActivity accountSecurityActivity = this.target;
        int itemId = R.id.item_change_login_pwd;
        if (securityModel.mobilePassSet) {
            textRes = R.string.account_security_change_login_pwd;
        }
        accountSecurityActivity.setCommonItem(itemId, 8, textRes, null);
    }

    /**
     * Reads the mobile number and pay-password flag from UserPrefs, so saveSecurityModel must run
     * first when fresh data arrives.
     */
    private void resetUserSettings() {
        SecurityModel securityModel = this.mSecurityModel;
        // A non-degraded model hides the bind-mobile row and its divider; a missing or degraded
        // model shows the row (0 is View.VISIBLE).
        if (securityModel != null && !securityModel.mobileBindV2Degrade) {
            this.target.setCommonItem(R.id.item_bind_mobile, 8, R.string.account_security_bind_mobile_long, null);
            this.target.setSpaceLine(R.id.ll_bind_mobile_divide, 8);
        } else {
            this.target.setSpaceLine(R.id.ll_bind_mobile_divide, 0);
            if (!TextUtils.isEmpty(UserPrefs.getUserMobile())) {
                // When a mobile number is stored, the row offers "change mobile" with the number
                // masked; otherwise it offers binding.
                this.target.setCommonItem(R.id.item_bind_mobile, 0, R.string.account_security_change_mobile, StringUtils2.maskMobile(UserPrefs.getUserMobile()));
            } else {
                this.target.setCommonItem(R.id.item_bind_mobile, 0, R.string.account_security_bind_mobile_long, null);
            }
        }
        // With a pay password, both the change and forget rows show; without one, only the "set
        // up" row shows and forget is hidden.
        if (UserPrefs.isPasswordSet()) {
            this.target.setCommonItem(R.id.item_set_pay_pwd, 0, R.string.account_security_change_pay_pwd, null);
            this.target.setCommonItem(R.id.item_forget_pay_pwd, 0, R.string.account_security_forget_pay_pwd, null);
            this.target.setSpaceLine(R.id.item_forget_pay_pwd_line, 0);
            return;
        }
        this.target.setCommonItem(R.id.item_set_pay_pwd, 0, R.string.account_security_init_pay_pwd, null);
        this.target.setCommonItem(R.id.item_forget_pay_pwd, 8, R.string.account_security_forget_pay_pwd, null);
        this.target.setSpaceLine(R.id.item_forget_pay_pwd_line, 8);
    }

    /**
     * Static so that other screens can sync UserPrefs from a SecurityModel; a null model changes
     * nothing.
     */
    public static void saveSecurityModel(SecurityModel securityModel) {
        if (securityModel == null) {
            return;
        }
        UserPrefs.setUserMobile(securityModel.mobile);
        UserPrefs.setPasswordSet(securityModel.hasPayPassword);
    }

    /**
     * Draws the rows from values already in UserPrefs before any network response arrives.
     */
    public void initData() {
        resetUserSettings();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.item_set_pay_pwd) {
            MyPhoneInfoModel myPhoneInfoModel = this.mMyPhoneInfoModel;
            // The pay-password flow is used when phone info is missing, degraded, or already has a
            // user-centre mobile. Verify mode 3 is used with no stored mobile, mode 1 when a
            // password exists, and mode 2 otherwise.
            if (myPhoneInfoModel == null || myPhoneInfoModel.getMobileBindV2Degrade() || !TextUtils.isEmpty(this.mMyPhoneInfoModel.getUcMobile())) {
                if (TextUtils.isEmpty(UserPrefs.getUserMobile())) {
                    PayPwdVerifyActivity.start(this.target, 3, false, null);
                    return;
                } else if (UserPrefs.isPasswordSet()) {
                    PayPwdVerifyActivity.start(this.target, 1, true, null);
                    return;
                } else {
                    PayPwdVerifyActivity.start(this.target, 2, false, null);
                    return;
                }
            } else if (this.mMyPhoneInfoModel.getType() == 1) {
                AssociateMobileActivity.start(this.target, 9);
                return;
            } else if (this.mMyPhoneInfoModel.getType() != 2) {
                return;
            } else {
                ((MessageAlertBuilder) DialogUtil.createLeftTitleBuilder(this.target).setTitle("启用前，请先设置手机号").setMessage(String.format("将登陆手机号%s设置为我的手机号，使该手机号既可以用于登陆严选，又可以收取推送短信", StringUtils2.maskMobile(this.mMyPhoneInfoModel.getMobile()))).setNegativeText("暂不设置")).setPositiveText("确认设置").setPositiveListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog alertDialog, int which, int index) {
                        LoadingDialogHelper.show((Activity) AccountSecurityPresenter.this.target, true);
                        new UpdateConfirmRequest().query(new HttpCallback() {
                            @Override
                            public void onHttpErrorResponse(int requestId, String name, int errorCode, String errorMsg) {
                                LoadingDialogHelper.dismiss((Activity) AccountSecurityPresenter.this.target);
                                ToastUtils.showToastByResId(R.string.setting_false);
                            }

                            @Override
                            public void onHttpSuccessResponse(int requestId, String name, Object result) {
                                LoadingDialogHelper.dismiss((Activity) AccountSecurityPresenter.this.target);
                                // On success the login mobile is copied into the cached ucMobile,
                                // so the next tap on this row takes the pay-password path without
                                // a reload.
                                AccountSecurityPresenter.this.mMyPhoneInfoModel.setUcMobile(AccountSecurityPresenter.this.mMyPhoneInfoModel.getMobile());
                                Toaster.showResId(R.string.setting_success);
                            }
                        });
                        return true;
                    }
                }).show();
                return;
            }
        }
        if (id != R.id.item_bind_mobile) {
            if (id != R.id.item_change_login_pwd) {
                // Forgetting the pay password uses verify mode 3 when no mobile is stored and mode
                // 2 otherwise.
                if (id == R.id.item_forget_pay_pwd) {
                    if (TextUtils.isEmpty(UserPrefs.getUserMobile())) {
                        PayPwdVerifyActivity.start(this.target, 3, false, null);
                        return;
                    } else {
                        PayPwdVerifyActivity.start(this.target, 2, false, null);
                        return;
                    }
                } else {
                    return;
                }
            }
            SecurityModel securityModel = this.mSecurityModel;
            if (securityModel != null) {
                // Login type -1 opens the email password-setting URL and any other type opens the
                // mobile one. Before security info has loaded, this tap does nothing.
                SchemeRouter.open(this.target, UserSession.getLoginType() == -1 ? securityModel.emailPassSetUrl : securityModel.mobilePassSetUrl);
                return;
            }
            return;
        }
        // With no stored mobile the click is tracked as 1 and the user binds a number. If the
        // verify helper's verifying flag is set, this presenter is bound as its callback;
        // otherwise BindMobileActivity opens in mode 1.
        if (TextUtils.isEmpty(UserPrefs.getUserMobile())) {
            LocalNumberCheckTracker.trackSecurityMobileClick(1);
            if (AlibabaVerifyHelper.verifying) {
                AlibabaVerifyHelper.getInstance().bindActivity(this.target, this, 0, 0);
                return;
            } else {
                BindMobileActivity.start(this.target, 1, null, 0);
                return;
            }
        }
        // With a stored mobile the click is tracked as 2 and BindMobileActivity opens in mode 2 to
        // change the number.
        LocalNumberCheckTracker.trackSecurityMobileClick(2);
        BindMobileActivity.start(this.target, 2, null, 0);
    }

    @Override
    public void onDestroy() {
        // Releases the shared verify helper instance before the base teardown.
        AlibabaVerifyHelper.getInstance().release();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThreadMain(SecurityChangedEvent securityChangedEvent) {
        resetUserSettings();
    }

    @Override
    public void onHttpErrorResponse(int requestId, String name, int errorCode, String errorMsg) {
        LoadingDialogHelper.dismiss(this.target);
        // Only a security-info failure shows the error view. Its retry resends that request alone,
        // and phone-status failures just dismiss the loader.
        if (SecurityInfoRequest.class.getName().equals(name)) {
            ErrorHandler.showError(this.target, errorCode, errorMsg, true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoadingDialogHelper.show((Activity) AccountSecurityPresenter.this.target, true);
                    AccountSecurityPresenter accountSecurityPresenter = AccountSecurityPresenter.this;
                    accountSecurityPresenter.putRequest(new SecurityInfoRequest().query(accountSecurityPresenter));
                }
            });
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String name, Object result) {
        LoadingDialogHelper.dismiss(this.target);
        if (SecurityInfoRequest.class.getName().equals(name) && (result instanceof SecurityModel)) {
            this.target.showErrorView(false);
            SecurityModel securityModel = (SecurityModel) result;
            // Prefs are saved before resetUserSettings, which reads the mobile number and
            // pay-password flag back from UserPrefs.
            saveSecurityModel(securityModel);
            this.mSecurityModel = securityModel;
            resetLoginPwd(securityModel);
            resetUserSettings();
        }
        if (MyPhoneInfoStatusRequest.class.getName().equals(name) && (result instanceof MyPhoneInfoModel)) {
            MyPhoneInfoModel myPhoneInfoModel = (MyPhoneInfoModel) result;
            // A degraded phone status is dropped and the previously cached model, if any, is kept.
            if (myPhoneInfoModel.getMobileBindV2Degrade()) {
                return;
            }
            this.mMyPhoneInfoModel = myPhoneInfoModel;
            PhoneBindUtils.saveMyPhoneInfo(myPhoneInfoModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses the loader so it is not left showing when the screen stops mid-request.
        LoadingDialogHelper.dismiss(this.target);
    }

    @Override
    public void onVerifyFailed(String message) {
    }

    @Override
    public void onVerifySuccess(String data) {
        // Posts result 0 with the verify data. The MobileVerifyEvent handler below stores a mobile
        // from such an event only when the event says it needs the mobile.
        EventBusManager.getInstance().post(new MobileVerifyEvent(0, data, 0));
        Toaster.showResId(R.string.binding_success);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThreadMain(MobileVerifyEvent mobileVerifyEvent) {
        // Only a result of 0 flagged as needing the mobile updates the stored number and redraws
        // the rows.
        if (mobileVerifyEvent.getResult() == 0 && mobileVerifyEvent.isNeedMobile()) {
            UserPrefs.setUserMobile(mobileVerifyEvent.getMobile());
            resetUserSettings();
        }
    }
}
