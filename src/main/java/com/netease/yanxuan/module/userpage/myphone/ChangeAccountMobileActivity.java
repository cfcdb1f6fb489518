/*
 * Runs the two-step flow for changing the account's bound phone number. Step 1 checks the current
 * number and step 2 binds a new one, per the step titles. The step arrives as the bind_step intent
 * extra and defaults to step 1. switchMode sets the verify view's mode and the step indicator,
 * then hands the same step to ChangeAccountMobilePresenter. That presenter also receives the
 * verify view's callbacks, so it must exist before initViews runs. ChangeMobileNavigator.start
 * builds a talnolor deep link that carries the step as a query parameter and routes to this page.
 */
package com.netease.yanxuan.module.userpage.myphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ActivityChangeAccountMobileLayoutBinding;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.userpage.myphone.presenter.ChangeAccountMobilePresenter;
import com.netease.yanxuan.module.userpage.myphone.view.VerifyUsMobileView;

import com.netease.hearttouch.router.HTRouter;
import router.SchemeRouter;
import app.network.DeepLinks;
import intent.IntentUtils;
import app.util3.ResourceUtil;
import app.chat.message.YsfManager;
import app.login.flow.AccountLinkTracking;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更换账号绑定手机号页面
 */
@HTRouter(url = "talnolor://change_account_mobile")
public final class ChangeAccountMobileActivity extends BaseActionBarActivity<ChangeAccountMobilePresenter> {
    public static int BIND_MOBILE_STEP_VERIFY_BIND = 1;
    public static int BIND_MOBILE_STEP_RE_BIND = 2;
    public static String EXTRA_BIND_STEP = "bind_step";
    public static int REQUEST_RE_BIND_MOBILE = 0xCA;
    /**
     * Both steps show the same two labels; setCurrentStep takes 0 for the first label and 1 for
     * the second.
     */
    public static List<String> REBIND_MOBILE_STEP_TITLES = CollectionsKt.listOf("1 验证当前手机", "2 绑定新手机");
    public static final String ROUTER_HOST = "change_account_mobile";
    public ActivityChangeAccountMobileLayoutBinding mBinding;

    /**
     * Example: bindStep 2 puts the verify view in verify-code mode and highlights the second
     * title. A value other than 1 or 2 skips both branches, leaving the views as they were, but is
     * still passed to presenter.init.
     */
    public final void switchMode(int bindStep) {
        if (bindStep == BIND_MOBILE_STEP_VERIFY_BIND) {
            mBinding.verifyMobileView.setModel(VerifyUsMobileView.Companion.getMODE_MOBILE_INPUT(), false, "");
            mBinding.stepView.setStepList(REBIND_MOBILE_STEP_TITLES);
            mBinding.stepView.setCurrentStep(0);
        } else if (bindStep == BIND_MOBILE_STEP_RE_BIND) {
            mBinding.verifyMobileView.setModel(VerifyUsMobileView.Companion.getMODE_VERIFY_CODE(), false, "");
            mBinding.stepView.setStepList(REBIND_MOBILE_STEP_TITLES);
            mBinding.stepView.setCurrentStep(1);
        }
        presenter.init(bindStep);
    }

    private void initViews() {
        // The callback is registered before the intent check; with a null intent the method
        // returns early, so no mode is set and presenter.init is never called.
        mBinding.verifyMobileView.setOnVerifyMobileCallback(presenter);
        if (getIntent() == null) {
            return;
        }
        SpannableString questionText = new SpannableString("手机号无法验证？");
        SpannableString contactText = new SpannableString("去联系客服 >");
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(questionText);
        sb.append(contactText);
        // The colour span covers only the second part. The question text has 8 characters and the
        // contact text has 7, so the span runs from index 8 to 15; INCLUSIVE_INCLUSIVE lets text
        // inserted at either edge join the span.
        sb.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.s_color_333333)), questionText.length(), questionText.length() + contactText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        mBinding.tvAccountSecurityTip.setText(sb);
        // The whole tip is clickable, not only the coloured part; it opens YsfManager.startYsf
        // with the qiyu_kefu_title string and the fixed arguments 4 and an empty string.
        mBinding.tvAccountSecurityTip.setOnClickListener(view -> YsfManager.startYsf(ChangeAccountMobileActivity.this, null, ResourceUtil.getString(R.string.qiyu_kefu_title), null, 4, ""));
        // A missing bind_step extra falls back to step 1 through the default passed here.
        switchMode(IntentUtils.getInt(getIntent(), EXTRA_BIND_STEP, BIND_MOBILE_STEP_VERIFY_BIND));
    }

    public final ActivityChangeAccountMobileLayoutBinding getMBinding() {
        return mBinding;
    }

    public final void setMBinding(ActivityChangeAccountMobileLayoutBinding mBinding) {
        this.mBinding = mBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as content before initViews, which reads its child
        // views.
        mBinding = ActivityChangeAccountMobileLayoutBinding.inflate(LayoutInflater.from(this));
        setRealContentView(mBinding.getRoot());
        setTitle("更换手机号");
        initViews();
    }

    @Override
    public void onPageStatistics() {
        AccountLinkTracking.Companion.trackPageEvent("view_accountlinkchange",
                "accountlinkchange", MapsKt.emptyMap());
    }

    @Override
    public void initPresenter() {
        presenter = new ChangeAccountMobilePresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static final ChangeMobileNavigator Companion = new ChangeMobileNavigator(null);

    static public final class ChangeMobileNavigator {
        /**
         * These getters expose the activity's static step values, extra key and host to Companion
         * callers.
         */
        public final int getBindMobileStepReBind() {
            return BIND_MOBILE_STEP_RE_BIND;
        }

        public final int getBindMobileStepVerifyBind() {
            return BIND_MOBILE_STEP_VERIFY_BIND;
        }

        public final String getExtraBindStep() {
            return EXTRA_BIND_STEP;
        }

        public final String getRouterHost() {
            return ROUTER_HOST;
        }

        /**
         * Example: start(context, 2) puts bind_step=2 into the query of host change_account_mobile
         * and routes that link; the key matches the extra name initViews reads.
         */
        public final void start(Context activity, int bindStep) {
            Map<String, String> params = new HashMap();
            params.put(this.getExtraBindStep(), String.valueOf(bindStep));
            String url = DeepLinks.Companion.buildTalnolorUriQuery(this.getRouterHost(), params);
            SchemeRouter.route(activity, url);
        }

        public ChangeMobileNavigator() {
        }

        /**
         * The marker constructor only calls the no-argument one.
         */
        public ChangeMobileNavigator(DefaultConstructorMarker marker) {
            this();
        }
    }
}
