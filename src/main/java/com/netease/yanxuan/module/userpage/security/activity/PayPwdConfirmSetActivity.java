/*
 * Shows the second pay-password page, where the user enters the password again to confirm it. It
 * reuses PayPwdSetActivity's layout and onCreate flow and overrides initSelfView to set the step
 * index, tip and title. initSelfView then passes the password from the first page, read from
 * EXTRA_NEW_PAY_PASSWORD, to the presenter. start launches it for a result under
 * REQUEST_CODE_STEP_CONFIRM, and PayPwdSetActivity forwards such results to its presenter.
 */
package com.netease.yanxuan.module.userpage.security.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.stepbar.StepBar;

import intent.IntentUtils;
import router.SchemeRouter;

import app.network.DeepLinks;

import app.track.TrackEvents;

import java.util.HashMap;

/**
 * 再次确认设置支付密码页面
 *
 */
@HTRouter(url = "talnolor://confirmsetpaypwd")
public class PayPwdConfirmSetActivity extends PayPwdSetActivity {

    public static final String ROUTER_HOST = "confirmsetpaypwd";
    public static final String EXTRA_NEW_PAY_PASSWORD = "new_pay_password";

    /**
     * status, the first step title and the tip are passed on so that the inherited initCommonView
     * builds the same step list as the first page.
     */
    public static void start(@NonNull Activity activity, int status, String payPassword, String tipWords, String firstStepTitle) {
        HashMap<String, String> params = new HashMap<>();
        params.put(EXTRA_SET_PAY_PWD_STATUS, String.valueOf(status));
        params.put(EXTRA_TIP_WORDS, tipWords);
        params.put(EXTRA_FIRST_STEP_TITLE, firstStepTitle);
        params.put(EXTRA_NEW_PAY_PASSWORD, payPassword);
        String url = DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params);
        SchemeRouter.openForResult(activity, url, REQUEST_CODE_STEP_CONFIRM);
    }

    @Override
    public void initSelfView(int status, StepBar mStepBar, TextView tvInputPayPwdTip, Intent intent) {
        // The step index is one past the first page's index: 1 for a new password, where the list
        // is [set, confirm]. For a change it is 2, where the list is [first title, set, confirm].
        mStepBar.setCurrentStep(STATUS_SET_NEW_PAY_PWD != status ? 2 : 1);
        tvInputPayPwdTip.setText(R.string.account_security_confirm_pay_pwd_tip);
        setTitle(R.string.account_security_confirm_pay_pwd);

        // The second argument is STATUS_CHANGE_PAY_PWD here and STATUS_SET_NEW_PAY_PWD in the
        // parent, which lets the presenter tell the confirm page from the entry page.
        presenter.initData(status, STATUS_CHANGE_PAY_PWD, IntentUtils.getString(intent, EXTRA_NEW_PAY_PASSWORD, null),
                IntentUtils.getString(intent, EXTRA_TIP_WORDS, null));
    }

    /**
     * Overridden as empty so that the parent's onCreate hook does nothing on the confirm page.
     */
    @Override
    public void onViewPaySet() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewChangePayPwd();
    }

}
