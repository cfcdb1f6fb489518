/*
 * Shows the identity check before setting a pay password, either by pay password or by mobile
 * verification, plus a bind-mobile mode. start puts the type, a switchable flag and a tip into a
 * router URL, and initView reads them back and calls changeVerifyType. changeVerifyType swaps the
 * visible input, the switch-link text, the title and the step titles. PayPwdVerifyPresenter
 * listens to the password input, the mobile view and the switch link; it can call changeVerifyType
 * again to switch method. It updates the page through setTip, resetPayPwdView and forceBindMobile.
 */
package com.netease.yanxuan.module.userpage.security.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clearedittext.PasswordInputView;
import com.netease.yanxuan.common.view.stepbar.StepBar;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.userpage.security.presenter.PayPwdVerifyPresenter;
import com.netease.yanxuan.module.userpage.security.view.VerifyMobileView;

import intent.IntentUtils;
import router.SchemeRouter;

import app.network.DeepLinks;

import app.util.KeyboardUtil;
import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 验证支付密码
 *
 */
@HTRouter(url = PayPwdVerifyActivity.ROUTER_URL)
public class PayPwdVerifyActivity extends BaseActionBarActivity<PayPwdVerifyPresenter> {

    public static final String ROUTER_HOST = "verifypaypassword";
    public static final String ROUTER_URL = "talnolor://verifypaypassword";

    /**
     * These types are the cases handled by changeVerifyType; any other value leaves the views
     * unchanged.
     */
    public static final int TYPE_VERIFY_BY_PAY_PWD = 1;//支付密码验证
    public static final int TYPE_VERIFY_BY_MOBILE = 2;//绑定手机验证
    public static final int TYPE_BIND_BY_MOBILE = 3;//绑定手机号
    private static final String EXTRA_VERIFY_TYPE = "verify_type";
    /**
     * Written by start as the string form of the boolean and read back with a default of true.
     */
    private static final String EXTRA_VERIFY_TYPE_VARIABLE = "is_verify_variable";
    private static final String EXTRA_TIP_WORDS = "tip_words";
    private TextView mTvInputPayPwdTip;
    private PasswordInputView mPayPwdInputView;
    private VerifyMobileView mVerifyMobileView;
    private TextView mTvTip;

    private StepBar mStepBar;
    private ArrayList<String> mStepBarTitle = new ArrayList<>();

    private TextView mTvChangeVerifyMethod;

    private void initView() {
        mTvInputPayPwdTip = (TextView) contentView.findViewById(R.id.tv_accout_security_input_pay_pwd);
        mPayPwdInputView = (PasswordInputView) contentView.findViewById(R.id.view_account_security_input_pay_pwd);
        mVerifyMobileView = (VerifyMobileView) contentView.findViewById(R.id.view_verify_mobile);
        mTvChangeVerifyMethod = (TextView) contentView.findViewById(R.id.tv_account_security_change_verify_method);
        mTvTip = (TextView) contentView.findViewById(R.id.tv_account_security_tip);
        mStepBar = (StepBar) contentView.findViewById(R.id.layout_bind_progress);

        mPayPwdInputView.addTextChangedListener(presenter);
        mVerifyMobileView.setOnVerifyMobileCallback(presenter);
        mTvChangeVerifyMethod.setOnClickListener(presenter);

        // With no Intent or no type extra, pay-password verification is shown.
        int verifyType = TYPE_VERIFY_BY_PAY_PWD;
        if (getIntent() != null) {
            verifyType = IntentUtils.getInt(getIntent(), EXTRA_VERIFY_TYPE, TYPE_VERIFY_BY_PAY_PWD);
        }
        changeVerifyType(verifyType);

        // The switch link is hidden only when the extra is present and false; a missing extra
        // keeps it shown.
        if (getIntent() != null && !IntentUtils.getBoolean(getIntent(), EXTRA_VERIFY_TYPE_VARIABLE, true)) {
            mTvChangeVerifyMethod.setVisibility(View.GONE);
        }
        // The presenter gets the same type that changeVerifyType has just applied, so its state
        // matches the views.
        presenter.initData(verifyType, IntentUtils.getString(getIntent(), EXTRA_TIP_WORDS, null));
    }

    /**
     * 跳转支付密码验证的入口
     *
     * @param context
     * @param verifyType      验证类型：TYPE_VERIFY_BY_PAY_PWD, TYPE_VERIFY_BY_MOBILE, TYPE_BIND_BY_MOBILE
     * @param isVerifyVariable 验证方式是否可变
     * @param tipWords        输入框上方的提示
     */
    public static void start(@NonNull Context context, int verifyType, boolean isVerifyVariable, String tipWords) {
        HashMap<String, String> params = new HashMap<>();
        params.put(EXTRA_VERIFY_TYPE, String.valueOf(verifyType));
        params.put(EXTRA_VERIFY_TYPE_VARIABLE, String.valueOf(isVerifyVariable));
        params.put(EXTRA_TIP_WORDS, tipWords);
        String url = DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params);
        SchemeRouter.open(context, url);
    }

    /**
     * The list is cleared first, and then every handled type adds its own first title followed by
     * the shared set and confirm titles. For example, TYPE_BIND_BY_MOBILE gives [bind mobile, set,
     * confirm] at step 0.
     */
    public void changeVerifyType(int type) {//3 种情形
        if (mStepBarTitle != null) {
            mStepBarTitle.clear();
        } else {
            mStepBarTitle = new ArrayList<>();
        }
        switch (type) {
            case TYPE_VERIFY_BY_MOBILE:
                // Both verify types load setModel(2, …) even though only the mobile type shows the
                // view, so switching to it later finds the view set up.
                mVerifyMobileView.setModel(2, false, null);
                mTvInputPayPwdTip.setVisibility(View.GONE);
                mPayPwdInputView.setVisibility(View.GONE);
                mVerifyMobileView.setVisibility(View.VISIBLE);

                mTvChangeVerifyMethod.setText(R.string.account_security_use_pay_pwd_verify);
                mStepBarTitle.add(ResourceUtil.getString(R.string.account_security_step_bind_verify));
                setTitle(R.string.account_security_authority);
                break;
            case TYPE_VERIFY_BY_PAY_PWD:
                mVerifyMobileView.setModel(2, false, null);
                mTvInputPayPwdTip.setVisibility(View.VISIBLE);
                mPayPwdInputView.setVisibility(View.VISIBLE);
                mVerifyMobileView.setVisibility(View.GONE);

                mTvChangeVerifyMethod.setText(R.string.account_security_use_mobile_verify);
                mStepBarTitle.add(ResourceUtil.getString(R.string.account_security_step_bind_verify));
                setTitle(R.string.account_security_authority);
                break;
            case TYPE_BIND_BY_MOBILE:
                // Bind mode uses model 4 and the bind-mobile title, in place of the verify model
                // and title used by the other two types.
                mVerifyMobileView.setModel(4, false, null);
                mTvInputPayPwdTip.setVisibility(View.GONE);
                mPayPwdInputView.setVisibility(View.GONE);
                mVerifyMobileView.setVisibility(View.VISIBLE);

                mTvChangeVerifyMethod.setText(R.string.account_security_use_pay_pwd_verify);
                mStepBarTitle.add(ResourceUtil.getString(R.string.account_security_step_pay_pwd_bind_mobile));
                setTitle(R.string.account_security_bind_mobile);
                break;
            default:
                // An unknown type returns after the list has been cleared, so the step bar keeps
                // its old titles and getStepOneText returns null.
                return;
        }
        // The shared tail steps follow the type-specific first step, and the bar is reset to step
        // 0 on every switch.
        mStepBarTitle.add(ResourceUtil.getString(R.string.account_security_step_set_pay_pwd));
        mStepBarTitle.add(ResourceUtil.getString(R.string.account_security_step_confirm_pay_pwd));
        mStepBar.setStepList(mStepBarTitle);
        mStepBar.setCurrentStep(0);
    }

    /**
     * Gives the first step title chosen by the last changeVerifyType call, or null if that list is
     * empty.
     */
    public String getStepOneText() {
        if (mStepBarTitle != null && mStepBarTitle.size() > 0) {
            return mStepBarTitle.get(0);
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_pay_pwd_verify);
        initView();
    }

    /**
     * The text is cleared first, then KeyboardUtil is asked to show the keyboard for the input
     * after 300.
     */
    public void resetPayPwdView() {
        mPayPwdInputView.setText("");
        KeyboardUtil.showKeyboard(mPayPwdInputView, false, 300);
    }

    /**
     * Puts the mobile view into loading; mVerifyMobileView must already be assigned by initView.
     */
    public void forceBindMobile() {
        mVerifyMobileView.setLoading(true);
    }

    public void setTip(String tipWords) {
        mTvTip.setText(tipWords);
    }

    @Override
    public void initPresenter() {
        presenter = new PayPwdVerifyPresenter(this);
    }

}
