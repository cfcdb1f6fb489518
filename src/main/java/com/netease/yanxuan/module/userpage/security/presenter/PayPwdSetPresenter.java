/*
 * Drives a two-step pay password setup, with this presenter also acting as the input's text
 * watcher. At step 1, a six-character entry opens PayPwdConfirmSetActivity, either when the sixth
 * character is typed or when the confirm button is clicked. At step 2 the new entry is compared
 * with mConfirmPwd, and SetPayPasswordRequest is sent only if they match. A successful set marks
 * the password as set in UserPrefs, posts SecurityChangedEvent, sets RESULT_OK and finishes one
 * second later. The tip comes from the caller or from PayPasswordNoticeRequest.
 */
package com.netease.yanxuan.module.userpage.security.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import app.account.UserPrefs;

import com.netease.hearttouch.hteventbus.EventBus;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.eventbus.SecurityChangedEvent;
import com.netease.talnolor.httptask.accountsecurity.NoticeModel;
import com.netease.talnolor.httptask.accountsecurity.SetPayPasswordModel;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.userpage.security.activity.PayPwdConfirmSetActivity;
import com.netease.yanxuan.module.userpage.security.activity.PayPwdSetActivity;

import app.dialog.LoadingDialogHelper;

import app.accountsecurity.PayPasswordNoticeRequest;
import app.accountsecurity.SetPayPasswordRequest;

import toast.Toaster;

import app.util.HandlerUtil;
import app.util.ToastUtils;

public class PayPwdSetPresenter extends BaseActivityPresenter<PayPwdSetActivity> implements TextWatcher {
    private static final int DELAY_CLOSE_TIME_MS = 1000;
    public static final int SET_PAY_PWD_STEP_NEW = 1;
    public static final int SET_PAY_PWD_STEP_CONFIRM = 2;

    /**
     * Only forwarded to the confirm screen; nothing here reads it.
     */
    private int mSetStatus;
    private int mSetPayPwdStep;
    /**
     * The first entry; at step 2 it must be non-null, because startConfirmPayPwdProcess calls
     * length() on it.
     */
    private String mConfirmPwd;
    private String mTipStr;
    /**
     * Input length before the latest edit, tracked only at step 1 so that reaching length 6 can be
     * told apart from staying there.
     */
    private int mLastInputLength;

    public PayPwdSetPresenter(PayPwdSetActivity target) {
        super(target);
    }

    public void initData(int setSetStatus, int step, String confirmPwd, String tintStr) {


        mSetStatus = setSetStatus;
        mSetPayPwdStep = step;
        mConfirmPwd = confirmPwd;
        mTipStr = tintStr;

        if (TextUtils.isEmpty(mTipStr)) {
            putRequest(new PayPasswordNoticeRequest().query(this));
        } else {
            target.setTip(mTipStr);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the loading dialog when the screen stops, even if the request has not answered.
        LoadingDialogHelper.dismiss(target);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101 && Activity.RESULT_OK == resultCode) {
            target.finish();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_account_security_pwd_confirm) {
            if (SET_PAY_PWD_STEP_CONFIRM == mSetPayPwdStep) {
                startConfirmPayPwdProcess();
            } else if (SET_PAY_PWD_STEP_NEW == mSetPayPwdStep) {
                String curPwd = target.getInputPassword();
                // Requires exactly 6 characters; a shorter entry ignores the click without
                // feedback.
                if (curPwd.length() == 6) {
                    PayPwdConfirmSetActivity.start(target, mSetStatus, curPwd, mTipStr, target.getStepOneText());
                }
            } else {
                // Any step other than 1 or 2 only writes a log line.
                LogUtil.writeDailyLogAsync("set pay password unknown step!");
            }
        }
    }

    private void enterConfirmPayPwdProcess(@NonNull String curPwd) {
        // Fires only on the edit that reaches length 6 from below, e.g. 5 -> 6. A click at step 1
        // opens the confirm screen directly from onClick instead.
        if (curPwd.length() == 6 && mLastInputLength < 6) {
            PayPwdConfirmSetActivity.start(target, mSetStatus, curPwd, mTipStr, target.getStepOneText());
        }
    }

    private void startConfirmPayPwdProcess() {
        // Length is checked before equality, so a 5-character entry shows the format error even
        // when it matches.
        if (target.getInputPassword().length() < 6 || mConfirmPwd.length() < 6) {
            ToastUtils.showToastByResId(R.string.account_security_pay_pwd_format_error);
        } else {
            if (!target.getInputPassword().equals(mConfirmPwd)) {
                ToastUtils.showToastByResId(R.string.account_security_pay_pwd_different);
            } else {
                LoadingDialogHelper.show(target, true);
                // The dialog is dismissed in whichever HTTP callback answers for this tag.
                putRequest(new SetPayPasswordRequest(target.getInputPassword()).query(this));
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String tag, Object result) {
        if (SetPayPasswordRequest.class.getName().equals(tag)) {
            LoadingDialogHelper.dismiss(target);
            // A non-empty server message is shown; otherwise, including a result of another type,
            // the default success string is shown.
            if (result instanceof SetPayPasswordModel && !TextUtils.isEmpty(((SetPayPasswordModel) result).message)) {
                Toaster.showText(((SetPayPasswordModel) result).message);
            } else {
                Toaster.showResId(R.string.account_security_set_success);
            }
            // State and event are updated before the result is set and the close is scheduled.
            UserPrefs.setPasswordSet(true);
            EventBus.getDefault().post(new SecurityChangedEvent());
            target.setResult(Activity.RESULT_OK);
            // Finish runs 1000 ms later on the main thread, after RESULT_OK has already been set.
            HandlerUtil.postDelayedOnMain(new Runnable() {
                @Override
                public void run() {
                    target.finish();
                }
            }, DELAY_CLOSE_TIME_MS);
        } else if (PayPasswordNoticeRequest.class.getName().equals(tag)) {
            if (result instanceof NoticeModel) {
                mTipStr = ((NoticeModel) result).content;
                target.setTip(mTipStr);
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int requestType, String tag, int errCode, String errMsg) {
        if (SetPayPasswordRequest.class.getName().equals(tag)) {
            LoadingDialogHelper.dismiss(target);
            // Only a 400 with a message shows the server text; any other error shows the generic
            // failure string.
            if (400 == errCode && !TextUtils.isEmpty(errMsg)) {
                ToastUtils.showToast(errMsg);
            } else {
                ToastUtils.showToastByResId(R.string.account_security_set_fail);
            }
            // The input is reset after every failed set so the user can type again.
            target.resetPayPwdView();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Auto-advance happens only at step 1; step 2 waits for the button.
        if (SET_PAY_PWD_STEP_NEW == mSetPayPwdStep) {
            enterConfirmPayPwdProcess(s.toString());
            // Updated after the check so the check sees the previous length: typing the sixth
            // character (5 -> 6) opens the confirm screen, and deleting one and retyping it opens
            // it again.
            mLastInputLength = s.length();
        }
        // Any non-empty input enables the button; length and match are validated on click.
        target.setConfirmButtonEnable(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
