/*
 * Shows the first pay-password page for a new password or a change, and serves as the base class
 * of the confirm page. onCreate sets the layout and runs initCommonView, which finds the views and
 * attaches the presenter as click and text listener. It then builds the step titles from the
 * launch Intent and calls the overridable initSelfView hook. The presenter reads input through
 * getInputPassword and updates the page through setTip, setConfirmButtonEnable and
 * resetPayPwdView.
 */
package com.netease.yanxuan.module.userpage.security.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clearedittext.PasswordInputView;
import com.netease.yanxuan.common.view.stepbar.StepBar;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.userpage.security.presenter.PayPwdSetPresenter;

import intent.IntentUtils;
import router.SchemeRouter;

import app.network.DeepLinks;

import app.track.TrackEvents;

import app.util.KeyboardUtil;
import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首次设置支付密码或者修改支付密码页面
 *
 */
@HTRouter(url = "")
public class PayPwdSetActivity extends BaseActionBarActivity<PayPwdSetPresenter> {

    public static final String ROUTER_HOST = "setpaypwd";

    /**
     * A missing status extra is read as STATUS_SET_NEW_PAY_PWD; any other value takes the
     * change-password branch in initCommonView.
     */
    public static final int STATUS_SET_NEW_PAY_PWD = 1;// 状态1：首次设置支付密码
    public static final int STATUS_CHANGE_PAY_PWD = 2;// 状态2：修改支付密码
    public static final String EXTRA_SET_PAY_PWD_STATUS = "set_pay_pwd_status";
    public static final String EXTRA_TIP_WORDS = "tip_words";
    public static final String EXTRA_FIRST_STEP_TITLE = "first_step_title";
    /**
     * Request code used by PayPwdConfirmSetActivity.start; the result arrives in onActivityResult
     * and is passed to the presenter.
     */
    public static final int REQUEST_CODE_STEP_CONFIRM = 101;

    /**
     * Step titles that are rebuilt on each initCommonView run; getStepOneText reads entry 0.
     */
    protected ArrayList<String> mStepTitleList = new ArrayList<>();
    protected PasswordInputView mPayPasswordInputView;
    protected TextView mTvTip;
    protected Button mBtnConfirm;

    private void initCommonView() {
        Intent intent = getIntent();

        StepBar mStepBar = (StepBar) contentView.findViewById(R.id.layout_bind_progress);
        TextView tvInputPayPwdTip = (TextView) contentView.findViewById(R.id.tv_accout_security_input_pay_pwd);
        mPayPasswordInputView = (PasswordInputView) contentView.findViewById(R.id.view_account_security_input_pay_pwd);
        mBtnConfirm = (Button) contentView.findViewById(R.id.btn_account_security_pwd_confirm);
        mTvTip = (TextView) contentView.findViewById(R.id.tv_account_security_tip);

        mBtnConfirm.setOnClickListener(presenter);
        mPayPasswordInputView.addTextChangedListener(presenter);

        // Without an Intent, the listeners are attached but the step list, initSelfView and
        // presenter.initData are all skipped.
        if (intent == null) {
            return;
        }
        String firstStepTitle = IntentUtils.getString(intent, EXTRA_FIRST_STEP_TITLE, null);
        if (mStepTitleList != null) {
            mStepTitleList.clear();
        } else {
            mStepTitleList = new ArrayList<>();
        }
        // An empty or missing first title adds nothing.
        if (!TextUtils.isEmpty(firstStepTitle)) {
            mStepTitleList.add(firstStepTitle);
        }

        int status = IntentUtils.getInt(intent, EXTRA_SET_PAY_PWD_STATUS, STATUS_SET_NEW_PAY_PWD);
        // A new password replaces the list with two fixed titles, dropping any first title. For
        // example, a change launched with first title "Verify" gives ["Verify", set step, confirm
        // step].
        if (STATUS_SET_NEW_PAY_PWD == status) {
            mStepTitleList.clear();
            mStepTitleList.add(ResourceUtil.getString(R.string.account_security_set_pay_pwd));
            mStepTitleList.add(ResourceUtil.getString(R.string.account_security_confirm_pay_pwd));
        } else { // 修改支付密码
            mStepTitleList.add(ResourceUtil.getString(R.string.account_security_step_set_pay_pwd));
            mStepTitleList.add(ResourceUtil.getString(R.string.account_security_step_confirm_pay_pwd));
        }
        mStepBar.setStepList(mStepTitleList);

        // The hook receives local views and the Intent so that subclasses can set step, tip, title
        // and presenter data without looking them up again.
        initSelfView(status, mStepBar, tvInputPayPwdTip, intent);

    }

    public static void start(@NonNull Activity activity, int status, String tipWords, String firstStepTitle) {
        HashMap<String, String> params = new HashMap<>();
        params.put(EXTRA_SET_PAY_PWD_STATUS, String.valueOf(status));
        params.put(EXTRA_TIP_WORDS, tipWords);
        params.put(EXTRA_FIRST_STEP_TITLE, firstStepTitle);
        String url = DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params);
        SchemeRouter.open(activity, url);
    }

    /**
     * 获取设置密码步骤标题描述
     */
    public String getStepOneText() {
        // Returns null when the list is empty, for example when there was no Intent.
        if (mStepTitleList != null && mStepTitleList.size() > 0) {
            return mStepTitleList.get(0);
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Step index 0 for a new password, or 1 for a change, where entry 0 is the first title. The
     * confirm button is hidden on this page, so setConfirmButtonEnable has no effect here.
     */
    public void initSelfView(int status, StepBar mStepBar, TextView tvInputPayPwdTip, Intent intent) {
        mStepBar.setCurrentStep(STATUS_SET_NEW_PAY_PWD == status ? 0 : 1);
        tvInputPayPwdTip.setText(R.string.account_security_input_pay_pwd_tip);
        mBtnConfirm.setVisibility(View.GONE);
        setTitle(R.string.account_security_set_pay_pwd);
        presenter.initData(status, STATUS_SET_NEW_PAY_PWD, null, IntentUtils.getString(intent, EXTRA_TIP_WORDS, null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_pay_pwd_set);
        initCommonView();
        // Runs after initCommonView, so an override can use the views that have been found.
        onViewPaySet();
    }

    public void onViewPaySet() {
    }

    public void resetPayPwdView() {
        mPayPasswordInputView.setText("");
        // The text is cleared first, then KeyboardUtil is asked to show the keyboard for the input
        // after 300.
        KeyboardUtil.showKeyboard(mPayPasswordInputView, false, 300);
    }

    public void setConfirmButtonEnable(boolean isEnable) {
        // The enabled state is changed only while the button is visible and differs from the
        // request; a hidden button is left as it is.
        if (mBtnConfirm.getVisibility() == View.VISIBLE && mBtnConfirm.isEnabled() != isEnable) {
            mBtnConfirm.setEnabled(isEnable);
        }
    }

    public String getInputPassword() {
        return mPayPasswordInputView.getText().toString();
    }

    public void setTip(String tipWords) {
        mTvTip.setText(tipWords);
    }

    @Override
    public void initPresenter() {
        presenter = new PayPwdSetPresenter(this);
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewSetPayPwd();
    }

}
