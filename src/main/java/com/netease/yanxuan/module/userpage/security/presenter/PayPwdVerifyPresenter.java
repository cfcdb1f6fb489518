/*
 * Verifies the user before a pay password change, by pay password (type 1) or by mobile code (type
 * 2), and onClick switches between the two. In type 1 the presenter watches the input and sends
 * VerifyPayPasswordRequest when the sixth character is typed. Mobile code results arrive through
 * the VerifyMobileView callbacks. Either success opens PayPwdSetActivity with 2 and finishes this
 * screen. initData also loads the tip and refreshes the stored security info through its own
 * callback.
 */
package com.netease.yanxuan.module.userpage.security.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.account.UserPrefs;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.accountsecurity.NoticeModel;
import com.netease.talnolor.httptask.accountsecurity.SecurityModel;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.userpage.security.activity.PayPwdSetActivity;
import com.netease.yanxuan.module.userpage.security.activity.PayPwdVerifyActivity;
import com.netease.yanxuan.module.userpage.security.view.VerifyMobileView;

import app.dialog2.DialogUtils;

import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;

import app.network.ErrorHandler;

import app.accountsecurity.MobileVerifyNoticeRequest;
import app.accountsecurity.SecurityInfoRequest;
import app.accountsecurity.VerifyPayPasswordRequest;

import app.util.ResourceUtil;
import app.util.ToastUtils;

public class PayPwdVerifyPresenter extends BaseActivityPresenter<PayPwdVerifyActivity> implements TextWatcher, VerifyMobileView.VerifyMobileCallback {
    /**
     * Only type 1 reacts to typing; type 2 relies on the mobile verify callbacks.
     */
    private int mCurrentType;
    /**
     * Length before the latest edit, updated only while in type 1.
     */
    private int mLastPayPwdLength;
    private String mTipStr;

    public PayPwdVerifyPresenter(PayPwdVerifyActivity target) {
        super(target);
    }

    public void initData(int type, String tipStr) {
        mCurrentType = type;
        mTipStr = tipStr;

        if (TextUtils.isEmpty(mTipStr)) {
            putRequest(new MobileVerifyNoticeRequest().query(this));
        } else {
            target.setTip(mTipStr);
        }
        // Sent outside putRequest with its own callback, so its result never reaches this
        // presenter's tag dispatch, and failures are ignored.
        new SecurityInfoRequest().query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int requestId, String tag, Object result) {
                if (result instanceof SecurityModel) {
                    AccountSecurityPresenter.saveSecurityModel((SecurityModel) result);
                }
            }

            @Override
            public void onHttpErrorResponse(int requestId, String tag, int errCode, String errMsg) {
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        LoadingDialogHelper.dismiss(target);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_account_security_change_verify_method) {
            // toggle between pay password (1) and mobile code (2) verification
            mCurrentType = (mCurrentType == 1 ? 2 : 1);
            target.changeVerifyType(mCurrentType);
        }
    }

    @Override
    public void onHttpErrorResponse(int requestType, String tag, int errCode, String errMsg) {
        if (VerifyPayPasswordRequest.class.getName().equals(tag)) {
            LoadingDialogHelper.dismiss(target);
            // The error display is delegated to ErrorHandler, and the input is then cleared for a
            // retry.
            ErrorHandler.showError(null, errCode, errMsg, false, null);
            target.resetPayPwdView();
        } else if (MobileVerifyNoticeRequest.class.getName().equals(tag)) {
            // A failed tip fetch shows a network toast only when UserPrefs has no stored mobile.
            if (TextUtils.isEmpty(UserPrefs.getUserMobile())) {
                ToastUtils.showToastByResId(R.string.network_unavailable);
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String tag, Object result) {
        if (VerifyPayPasswordRequest.class.getName().equals(tag)) {
            LoadingDialogHelper.dismiss(target);
            // The same exit as a mobile code success: open the set screen with 2 and a null
            // argument, then close this one.
            PayPwdSetActivity.start(target, 2, null, target.getStepOneText());
            target.finish();
        } else if (MobileVerifyNoticeRequest.class.getName().equals(tag)) {
            if (result instanceof NoticeModel) {
                mTipStr = ((NoticeModel) result).content;
                target.setTip(mTipStr);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (1 == mCurrentType) {
            // Sends once per rise to length 6 (5 -> 6); after the input drops below 6, reaching 6
            // again sends a new request.
            if (6 == s.length() && mLastPayPwdLength < 6) {
                LoadingDialogHelper.show(target, true);
                putRequest(new VerifyPayPasswordRequest(s.toString()).query(this));
            }
            mLastPayPwdLength = s.length();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public boolean onStartVerifyMobile(String mobile) {
        // The loading dialog stays until onVerifyMobileFailure or onVerifyMobileSuccess dismisses
        // it.
        LoadingDialogHelper.show(target, true);
        return false;
    }

    @Override
    public boolean onVerifyMobileFailure(int errorCode, String message, String rawData) {
        // The dialog is dismissed for every failure, while only code 631 offers the force-bind
        // dialog.
        LoadingDialogHelper.dismiss(target);
        // 631: the mobile number is already bound, offer to bind it anyway
        if (631 == errorCode) {
            DialogUtil.createBuilder(target)
                    .setTitle(message)
                    .setPositiveText(ResourceUtil.getString(R.string.account_security_continue_bind))
                    .setNegativeText(ResourceUtil.getString(R.string.cancel))
                    .setPositiveListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog alertDialog, int button, int which) {
                            if (target != null) {
                                target.forceBindMobile();
                            }
                            return true;
                        }
                    }).show();
        }
        return false;
    }

    @Override
    public boolean onVerifyMobileSuccess(Object model, final String rawData) {
        LoadingDialogHelper.dismiss(target);
        // A mobile code success skips the pay password check and goes straight to the set screen.
        PayPwdSetActivity.start(target, 2, null, target.getStepOneText());
        target.finish();
        return false;
    }
}
