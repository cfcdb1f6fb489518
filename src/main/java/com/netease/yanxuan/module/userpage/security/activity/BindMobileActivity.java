/*
 * Runs the phone-binding screen in one of three bind steps chosen by the launching code. start and
 * startForResult put the step, tip and event tag into a router URL as query parameters, and
 * initViews reads them back from the Intent. initViews then sets up VerifyMobileView, the step bar
 * and the title, and calls presenter.init. BindMobilePresenter is also the verify callback and
 * receives forwarded activity results. It drives the screen back through forceBindMobile and
 * setTip, which need the views that initViews assigns.
 */
package com.netease.yanxuan.module.userpage.security.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.stepbar.StepBar;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.userpage.security.presenter.BindMobilePresenter;
import com.netease.yanxuan.module.userpage.security.view.VerifyMobileView;

import intent.IntentUtils;
import router.SchemeRouter;

import app.network.DeepLinks;

import app.track.TrackEvents;

import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description 绑定手机号
 */
@HTRouter(url = BindMobileActivity.ROUTER_URL)
@Deprecated
public class BindMobileActivity extends BaseActionBarActivity<BindMobilePresenter> {

    public static final String ROUTER_URL = "talnolor://mobileauth";
    public static final String ROUTER_HOST = "mobileauth";

    /*====绑定手机号的step======*/
    /**
     * 用户未曾绑定过手机号
     */
    public static final int BIND_MOBILE_STEP_UN_BIND = 1;

    /**
     * On this step the step bar shows the two REBIND_MOBILE_STEP_TITLES at index 0 under the
     * authority title; RE_BIND uses the same list at index 1.
     */
    public static final int BIND_MOBILE_STEP_VERIFY_BIND = 2;

    /**
     * 已经绑定过手机号，需要重新绑定新的手机号
     */
    public static final int BIND_MOBILE_STEP_RE_BIND = 3;

    /**
     * Request code used by startForResult; the matching result comes back through onActivityResult
     * and is passed on to the presenter.
     */
    public static final int REQUEST_RE_BIND_MOBILE = 0xca;

    /**
     * These keys are the query-parameter names written by start and startForResult and read back
     * in initViews, so both sides must use the same key.
     */
    private static final String EXTRA_TICKET = "ticket";
    private static final String EXTRA_BIND_STEP = "bind_step";
    private static final String EXTRA_TIP_WORDS = "tip_words";
    private static final String EXTRA_EVENT_TAG = "event_tag";

    /**
     * Filled once by the static block when the class loads, and shared by every instance as the
     * two step titles for the verify and rebind steps.
     */
    private static final ArrayList<String> REBIND_MOBILE_STEP_TITLES = new ArrayList<>();
    private VerifyMobileView mVerifyMobileView;
    private TextView mTvTip;

    static {
        REBIND_MOBILE_STEP_TITLES.add(ResourceUtil.getString(R.string.account_security_step_bind_verify));
        REBIND_MOBILE_STEP_TITLES.add(ResourceUtil.getString(R.string.account_security_step_bind_rebind));
    }

    private void initViews() {
        mVerifyMobileView = findViewById(R.id.view_verify_mobile);
        mVerifyMobileView.setOnVerifyMobileCallback(presenter);
        mTvTip = contentView.findViewById(R.id.tv_account_security_tip);
        StepBar mStepBar = contentView.findViewById(R.id.layout_bind_progress);
        Intent intent = getIntent();
        if (getIntent() == null) {
            return;
        }
        // A missing step extra falls back to UN_BIND, the only case that hides the step bar and
        // its divider line.
        int bindStep = IntentUtils.getInt(intent, EXTRA_BIND_STEP, BIND_MOBILE_STEP_UN_BIND);
        switch (bindStep) {
            case BIND_MOBILE_STEP_UN_BIND:
                mStepBar.setVisibility(View.GONE);
                contentView.findViewById(R.id.v_bind_progress_devide_line).setVisibility(View.GONE);
                // The first argument given to setModel equals the bind-step constant of each case
                // (1, 2, 3). Only RE_BIND also passes the value stored under EXTRA_TICKET.
                mVerifyMobileView.setModel(1, false, null);
                setTitle(R.string.account_security_bind_mobile_long);
                break;
            case BIND_MOBILE_STEP_VERIFY_BIND:
                mVerifyMobileView.setModel(2, false, null);
                mStepBar.setStepList(REBIND_MOBILE_STEP_TITLES);
                mStepBar.setCurrentStep(0);
                setTitle(R.string.account_security_authority);
                break;
            case BIND_MOBILE_STEP_RE_BIND:
                mVerifyMobileView.setModel(3, false, IntentUtils.getString(getIntent(), EXTRA_TICKET, null));
                mStepBar.setStepList(REBIND_MOBILE_STEP_TITLES);
                mStepBar.setCurrentStep(1);
                setTitle(R.string.account_security_bind_new_mobile);
                break;
            default:
                break;
        }
        // This is reached even for an unknown step, where the views keep their layout defaults.
        // The event tag defaults to 0, which is what startForResult launches get, because they
        // never set it.
        presenter.init(bindStep, IntentUtils.getString(getIntent(), EXTRA_TIP_WORDS, null), IntentUtils.getInt(getIntent(), EXTRA_EVENT_TAG, 0));
    }

    /**
     * 页面跳转
     *
     * @param context    跳转上下文
     * @param bindStep   绑定类型
     * @param tipWords   输入框上方的提示
     * @param eventTagId 业务标识
     */
    public static void start(@NonNull Context context, int bindStep, String tipWords, int eventTagId) {
        // The int arguments are sent as strings and parsed back by IntentUtils.getInt in
        // initViews.
        HashMap<String, String> params = new HashMap<>();
        params.put(EXTRA_BIND_STEP, String.valueOf(bindStep));
        params.put(EXTRA_TIP_WORDS, tipWords);
        params.put(EXTRA_EVENT_TAG, String.valueOf(eventTagId));
        String url = DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params);
        SchemeRouter.open(context, url);
    }

    /**
     * Always opens the RE_BIND step, with the value that initViews passes to VerifyMobileView, and
     * waits for a result under REQUEST_RE_BIND_MOBILE.
     */
    public static void startForResult(@NonNull Activity activity, String tip, String ticket) {
        HashMap<String, String> params = new HashMap<>();
        params.put(EXTRA_BIND_STEP, String.valueOf(BIND_MOBILE_STEP_RE_BIND));
        params.put(EXTRA_TIP_WORDS, tip);
        params.put(EXTRA_TICKET, ticket);
        String url = DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params);
        SchemeRouter.openForResult(activity, url, REQUEST_RE_BIND_MOBILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class handles the result first, then the presenter sees every result, including
        // REQUEST_RE_BIND_MOBILE.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_verify_mobile);
        setRightTextVisible(false);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called by the presenter; it needs mVerifyMobileView, so it must not run before onCreate has
     * called initViews.
     */
    public void forceBindMobile() {
        mVerifyMobileView.setLoading(true);
    }

    public void setTip(String tipWords) {
        mTvTip.setText(tipWords);
    }

    @Override
    public void initPresenter() {
        presenter = new BindMobilePresenter(this);
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewChangeMobile();
    }

}
