/*
 * Screen where the user checks a mail account's password before linking it with a mobile number,
 * or chooses not to link. start packs the mobile number, mail, login source and serialized account
 * and cookie objects into a deep link to this page. The activity shows the masked mail in the hint
 * and tips, and hands password edits and both buttons' clicks to MailBindingPresenter, which reads
 * the same keys back. The presenter calls refreshConfirmButtonEnable and getPwdContent to drive
 * the form.
 */
package com.netease.yanxuan.module.login.mobile.binding;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.netease.hearttouch.router.HTRouter;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.login.TokenExCookieModel;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.login.mobile.MobileDialogUtil;

import app.util.ResourceUtil;

import text.StringUtils2;

import router.SchemeRouter;
import intent.IntentUtils;

import java.util.HashMap;
import java.util.Map;

import app.login2.LoginInputUtils;

import login4.AccountLinkTracker;

import app.network.DeepLinks;

/**
 * 绑定手机号和邮箱
 */
@HTRouter(url = MailBindingActivity.ROUTER_URL)
public class MailBindingActivity extends BaseActionBarActivity<MailBindingPresenter> {


    /**
     * Host used by start to build the link; ROUTER_URL registers this activity for it.
     */
    public static final String ROUTER_HOST = "yxbinding";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;


    /**
     * Query keys written by start and read by the presenter; both sides must use the same names.
     */
    public static final String KEY_FOR_MOBILE = "key_for_mobile";

    public static final String KEY_FOR_MAIL = "key_for_mail";

    public static final String KEY_FOR_URS_ACCOUNT = "key_for_urs_account";

    public static final String KEY_FOR_URS_COOKIE = "key_for_urs_cookie";

    public static final String KEY_FOR_LOGIN_SOURCE = "key_for_source";


    /**
     * Every value travels as a string query parameter: the source as decimal text, the account as
     * Gson JSON and the cookie model as fastjson JSON.
     */
    public static void start(Context context, URSAccount ursAccount, TokenExCookieModel exCookieModel, String mobile, String mail, int source) {

        Map<String, String> bundle = new HashMap<>();
        bundle.put(KEY_FOR_MOBILE, mobile);
        bundle.put(KEY_FOR_MAIL, mail);
        bundle.put(KEY_FOR_LOGIN_SOURCE, String.valueOf(source));
        bundle.put(KEY_FOR_URS_ACCOUNT, new Gson().toJson(ursAccount));
        bundle.put(KEY_FOR_URS_COOKIE, JSON.toJSONString(exCookieModel));
        SchemeRouter.open(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, bundle));

    }

    private EditText mInputPwd;

    private View mBtnClear;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_mail_binding);
        init();

    }

    private void init() {
        setTitle(R.string.account_binding);
        mInputPwd = findViewById(R.id.edit_pwd);
        // The presenter is the TextWatcher; its afterTextChanged calls refreshConfirmButtonEnable
        // on each edit.
        mInputPwd.addTextChangedListener(presenter);
        mInputPwd.setTypeface(Typeface.DEFAULT);
        // An absent mail extra falls back to the empty string before masking.
        mInputPwd.setHint(StringUtils2.format(ResourceUtil.getString(R.string.please_input_mail_pwd), LoginInputUtils.maskAccount(IntentUtils.getStringExtra(getIntent(), KEY_FOR_MAIL, ""))));
        mBtnClear = findViewById(R.id.password_clear_btn);

        mBtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputPwd.setText("");
            }
        });
        // The clear button shows only while the field is focused and holds text;
        // refreshConfirmButtonEnable repeats this rule after edits.
        mInputPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                mBtnClear.setVisibility(focused && !TextUtils.isEmpty(mInputPwd.getText()) ? View.VISIBLE : View.GONE);
            }
        });
        // Both buttons go to the presenter's onClick, which switches on the view id.
        findViewById(R.id.btn_binding).setOnClickListener(presenter);
        findViewById(R.id.btn_no_binding).setOnClickListener(presenter);
        ((TextView) findViewById(R.id.tv_tips)).setText(
                MobileDialogUtil.formatWithTwoColors(
                        ResourceUtil.getString(R.string.binding_warning),
                        LoginInputUtils.maskAccount(IntentUtils.getStringExtra(getIntent(), KEY_FOR_MAIL, "")),
                        IntentUtils.getStringExtra(getIntent(), KEY_FOR_MOBILE, ""),
                        ResourceUtil.getColor(R.color.gray_33)));
        // Sets the initial state, so the bind button starts disabled while the field is empty.
        refreshConfirmButtonEnable();
    }

    public void refreshConfirmButtonEnable() {
        // Binding needs a non-empty password.
        findViewById(R.id.btn_binding).setEnabled(!TextUtils.isEmpty(mInputPwd.getText().toString()));
        mBtnClear.setVisibility(mInputPwd.isFocused() && !TextUtils.isEmpty(mInputPwd.getText()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Looks the field up by id again; it is the same edit_pwd view as mInputPwd.
     */
    public String getPwdContent() {
        return ((EditText) findViewById(R.id.edit_pwd)).getText().toString();
    }

    /**
     * init passes presenter as listener, so it has to exist by then.
     */
    @Override
    public void initPresenter() {
        presenter = new MailBindingPresenter(this);
    }

    @Override
    public void onPageStatistics() {
        AccountLinkTracker.viewAccassociate();
    }
}
