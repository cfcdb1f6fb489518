/*
 * Links a mobile number to an account that has just signed in, reading stage name, association
 * state, login result, login type and source (mFrom) from the launching Intent in onCreate. A
 * submit click or an AutoLoginEvent runs associateCheck, which either logs in with a one-pass
 * ticket (mode 3) or verifies the typed SMS code through SmsVerifyRelay. Both paths meet in
 * realAssociate: source 1 registers the binding through MobileBindingCoordinator and comes back in
 * onAssociatedSuccess, while other sources exchange the URS token for a cookie and hand it to
 * UserAccountOperateUtil. Logout, login, mobile-verify and binding-success events close the
 * activity.
 */
package com.netease.yanxuan.module.login.association;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.account.UserSession;
import app.login2.LoginInputUtils;
import app.login2.MobileBindingCoordinator;
import app.dialog.LoadingDialogHelper;
import ht.org.greenrobot.eventbus2.Subscribe;
import login.MobileLoginListener;
import app.login.relate.SmsVerifyRelay;
import account.login.TokenExchangeCookieRequest;
import login4.AccountLinkTracker;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.OnePassLoginTicket;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.urs.android.sfl.callback.Callback;
import com.netease.yanxuan.R;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.eventbus.MobileVerifyEvent;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.netease.talnolor.httptask.login.MobileRegisterModel;
import com.netease.talnolor.httptask.login.MobileUnbindingModel;
import com.netease.talnolor.httptask.login.TokenExCookieModel;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.login.accountlogin.LoginViewModel;
import com.netease.yanxuan.module.login.autorelogin.AutoLoginEvent;
import com.netease.yanxuan.module.login.presenter.OneStepLoginUtil;
import com.netease.yanxuan.module.login.thirdpartlogin.LoginResultProcessUtils;
import com.netease.yanxuan.module.userpage.myphone.util.UserAccountOperateUtil;

import ht.org.greenrobot.eventbus2.ThreadMode;

/**
 * Acts as the listener for SMS verification (MobileLoginListener), for the binding coordinator
 * and, through the base presenter, for HTTP responses, so all of these results come back into this
 * one object.
 */
public class AssociateMobilePresenter extends BaseFragmentPresenter<AssociateMobileFragment> implements MobileLoginListener, MobileBindingCoordinator.AssociatedSuccessListener {
    private AssociationStateModel mAssociationStateModel;
    private String mStageName;
    /**
     * Built in the constructor with this presenter as its listener, so SMS send and verify results
     * arrive in onSmsQuerySuccess and onSmsVerifySuccess.
     */
    private SmsVerifyRelay mMobileUrsOperatorUtil;
    private LoginResultModel mLoginResultModel;
    private int mLoginType;
    /**
     * Source code from the Intent, 0 when absent; the values 1, 2 and 11 change how binding is
     * done and how the screen closes.
     */
    private int mFrom;
    /**
     * Written by realAssociate and read later in onAssociatedSuccess, so it holds the number from
     * the latest association attempt.
     */
    private String mAssociateMobile;

    public AssociateMobilePresenter(AssociateMobileFragment association) {
        super(association);
        mMobileUrsOperatorUtil = new SmsVerifyRelay(association.getActivity(), this);
    }

    // 一键登录模式走票据登录，否则校验手机号后走短信验证
    private void associateCheck() {
        // The view model is scoped to the activity, so its mode value is shared with the other
        // login fragments there.
        LoginViewModel loginViewModel = new ViewModelProvider(target.getActivity()).get(LoginViewModel.class);
        if (loginViewModel.mode.getValue() == 3) {
            LoadingDialogHelper.show((Activity) target.getContext(), true);
            OneStepLoginUtil.create().fetchOnePassTicket(new Callback<OnePassLoginTicket>() {
                @Override
                public void onSuccess(final OnePassLoginTicket ticket) {
                    // The ticket arrives asynchronously; if the fragment has lost its activity
                    // meanwhile, nothing else is done.
                    if (target.getActivity() == null) {
                        return;
                    }
                    userTicketLogin(ticket);
                }

                @Override
                public void onError(int status, String msg) {
                    if (target.getActivity() == null) {
                        return;
                    }
                    LoadingDialogHelper.dismiss(target.getActivity());
                    ToastUtils.show(ResourceUtil.getString2(R.string.one_step_login_error));
                    LoginViewModel loginModel = new ViewModelProvider(target.getActivity()).get(LoginViewModel.class);
                    // Moves the shared mode off 3, so the next submit goes through the
                    // phone-number check and SMS path.
                    loginModel.mode.setValue(1);
                }

            });
        } else if (LoginInputUtils.isValidPhone(target.getAccountInputContent())) {
            LoadingDialogHelper.show((Activity) target.getContext(), true);
            mMobileUrsOperatorUtil.verifySms(target.getAccountInputContent(), target.getPwdSmsInputContent());
        } else {
            // An invalid number records a failed mobile login and returns early, so the submit
            // tracking below is skipped.
            AccountLinkTracker.trackMobileLogin(false, 2, 1);
            return;
        }
        // Runs for both the ticket and the SMS path, before either asynchronous result has
        // arrived.
        AccountLinkTracker.trackAccountLinkSubmit(mLoginType, mFrom);
    }

    private void realAssociate(String mobile, URSAccount account) {
        mAssociateMobile = mobile;
        // Source 1 reuses the auth token and cookie from the original login result and ignores the
        // URS account; the mobile number goes in as the token.
        if (mFrom == 1) {
            TokenExCookieModel tokeCookieModel = new TokenExCookieModel();
            tokeCookieModel.setAuthToken(mLoginResultModel.getAuthToken());
            tokeCookieModel.setCookie(mLoginResultModel.getCookie());
            new MobileBindingCoordinator.Builder(target.getActivity())
                    .withAccountName(mStageName)
                    .withAssociateActionType(-1)
                    .withTokenCookieModel(tokeCookieModel)
                    .withToken(mobile)
                    .withLoginType(mLoginType)
                    .withSourceType(1)
                    .withListener(this)
                    .build()
                    .startRegisterRequest();
        } else {
            // Every other source first swaps the URS account token for a cookie; the reply comes
            // back in onHttpSuccessResponse.
            useTokenExChangeCookie(account);
        }
    }

    private void useTokenExChangeCookie(URSAccount account) {
        LoadingDialogHelper.showDefault(target.getActivity());
        // Key and id come from the URS config registered as talnolor; the response is matched
        // later by this request class's name as the tag.
        TokenExchangeCookieRequest tokenExchangeCookieRequest = new TokenExchangeCookieRequest(URSdk.getConfig("talnolor").getKey(), URSdk.getConfig("talnolor").getId(), account.getToken());
        tokenExchangeCookieRequest.query(this);
    }

    private void userTicketLogin(final OnePassLoginTicket ticket) {
        LoadingDialogHelper.show(target.getActivity(), true);
        OneStepLoginUtil.create().loginWithTicket(ticket.getTicket(), new Callback<URSAccount>() {
            @Override
            public void onSuccess(URSAccount account) {
                if (target.getActivity() == null) {
                    return;
                }
                LoadingDialogHelper.dismiss(target.getActivity());
                // The mobile number comes from the ticket, not from the input field as on the SMS
                // path.
                realAssociate(ticket.getMobile(), account);
            }

            @Override
            public void onError(int status, String errorMsg) {
                if (target.getActivity() == null) {
                    return;
                }
                LoadingDialogHelper.dismiss(target.getActivity());
                ToastUtils.show(ResourceUtil.getString2(R.string.one_step_login_error));
                LoginViewModel loginModel = new ViewModelProvider(target.getActivity()).get(LoginViewModel.class);
                loginModel.mode.setValue(1);
            }
        });
    }


    @Override
    public void onAssociatedSuccess(boolean justBindMobile, MobileRegisterModel model) {
        // When only the mobile was bound, the login result carries a model marked for local
        // unbinding, with the number saved by realAssociate and the uid from mobileLoginPop when
        // that is present.
        if (justBindMobile) {
            MobileUnbindingModel mobile = new MobileUnbindingModel();
            mobile.localNeedUnbindingMobile = true;
            mobile.mobileNumber = mAssociateMobile;
            if (model.mobileLoginPop != null) {
                mobile.mailNumber = model.mobileLoginPop.uid;
            }
            mLoginResultModel.setLocalMobileLoginModel(mobile);
        }
        mLoginResultModel.setLocalUserName(model.userName);
        UserSession.setAliasSsn(model.aliasSsn);
        // 补充用户名后走登录成功处理
        LoginResultProcessUtils.onLoginSuccess(mLoginResultModel, mLoginType, mStageName);
    }

    @Override
    public void onMobileBindSuccess() {

    }

    @Override
    public void onPwdVerifySuccess(URSAPI api, Object result, Object extra) {

    }

    // 短信获取过程的回调
    @Override
    public void onSmsQuerySuccess(URSAPI api, Object result, Object extra) {
        target.startCountDown();
    }

    @Override
    public void onSmsVerifySuccess(URSAPI api, Object result, Object extra) {
        // Results that are not a URSAccount are ignored, leaving any loading dialog as it is.
        if (result instanceof URSAccount) {
            URSAccount account = (URSAccount) result;
            // Uses whatever is in the input field now as the number to associate.
            realAssociate(target.getAccountInputContent(), account);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Depends on onCreate having already parsed the state model from the Intent.
        target.showAssociationState(mAssociationStateModel);
        target.updateTipsText(mFrom);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mStageName = target.getActivity().getIntent().getStringExtra(AssociateMobileActivity.KEY_FOR_STAGENAME);
        mAssociationStateModel = JsonUtil.parseObject(target.getActivity().getIntent().getStringExtra(AssociateMobileActivity.KEY_FOR_ASSOCIATIONSTATEMODEL), AssociationStateModel.class);
        mLoginResultModel = JsonUtil.parseObject(target.getActivity().getIntent().getStringExtra(AssociateMobileActivity.KEY_FOR_LOGINRESULTMODEL), LoginResultModel.class);
        mLoginType = target.getActivity().getIntent().getIntExtra(AssociateMobileActivity.KEY_FOR_LOGIN_TYPE, 0);
        mFrom = target.getActivity().getIntent().getIntExtra(AssociateMobileActivity.KEY_FOR_SOURCE, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        if (target.getActivity() != null) {
            target.getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent event) {
        if (target.getActivity() != null) {
            target.getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MobileVerifyEvent event) {
        if (target.getActivity() != null) {
            target.getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AutoLoginEvent event) {
        // Runs the same check as the submit button, but without the privacy check in onClick; the
        // event's type is not read.
        associateCheck();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindingSuccessModel model) {
        if (target.getActivity() != null) {
            // For source 11 the caller receives RESULT_OK with key_result_id set to 0.
            if (mFrom == 11) {
                Intent intent = new Intent();
                intent.putExtra("key_result_id", 0);
                target.getActivity().setResult(Activity.RESULT_OK, intent);
            }
            target.getActivity().finish();
            // For source 2 login completes only after binding, using the original login result and
            // its username as the stage name.
            if (mFrom == 2) {
                LoginResultProcessUtils.onLoginSuccess(mLoginResultModel, mLoginType, mLoginResultModel.getUsername());
            }
            UserSession.setShowBindPhoneDialog(false);
        }
    }

    @Override
    public void onHttpErrorResponse(int reqType, String requestTag, int resultCode, String errInfo) {
        // Every HTTP error gets the same binding-failed toast, whatever the request type.
        LoadingDialogHelper.dismiss(target.getActivity());
        ToastUtils.show(ResourceUtil.getString2(R.string.binding_failed));
    }

    @Override
    public void onHttpSuccessResponse(int reqType, String requestTag, Object tModel) {
        // Only the token-to-cookie exchange is handled; other successful responses are ignored.
        if (TextUtils.equals(TokenExchangeCookieRequest.class.getName(), requestTag)) {
            TokenExCookieModel model = (TokenExCookieModel) tModel;
            LoadingDialogHelper.dismiss(target.getActivity());
            // Source 2 also passes the normalized cookies from the original login to doBind; other
            // sources call startBind without them.
            if (mFrom == 2) {
                new UserAccountOperateUtil()
                        .doBind(target.getActivity(), model.getCookie(), 27,
                                1, 0, mFrom, null, MobileBindingCoordinator.normalizeCookies(mLoginResultModel.getCookie()));
            } else {
                new UserAccountOperateUtil()
                        .startBind(target.getActivity(), model.getCookie(), 27,
                                1, 0, mFrom, null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Neither button does anything until the privacy box is checked.
        if (!target.isPrivacyChecked()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_submit:
                associateCheck();
                break;
            case R.id.btn_get_sms:
                // Sends the code to the typed number; a successful send starts the countdown in
                // onSmsQuerySuccess.
                mMobileUrsOperatorUtil.sendSms(target.getAccountInputContent(), mLoginType);
                AccountLinkTracker.trackLoginIcon(mLoginType);
                break;
        }
    }
}
