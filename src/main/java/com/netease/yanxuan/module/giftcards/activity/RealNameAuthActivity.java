/*
 * Collects the user's name and an 18-character ID number for real-name authentication. The confirm
 * button turns on only when the name is non-empty and the ID has exactly 18 characters. A locked
 * state disables both fields and the button and shows a failure tip. Launch parameters (source
 * type, lock flag and an extra JSON string) travel as deep-link query values and are handed to the
 * presenter, which handles confirm clicks and decides whether back may close the page.
 */
package com.netease.yanxuan.module.giftcards.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.giftcards.presenter.RealNameAuthPresenter;

import app.network.DeepLinks;
import app.track.TrackEvents;
import app.util.KeyboardUtil;
import app.util.ResourceUtil;

import intent.IntentUtils;
import router.SchemeRouter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import text.IdCardTransformationMethod;

@HTRouter(url = "talnolor://realnameauth")
public class RealNameAuthActivity extends BaseActionBarActivity<RealNameAuthPresenter>
                                    implements TextWatcher {

    public static final String ROUTER_HOST = "realnameauth";
    /**
     * The ID length must match exactly; shorter or longer input keeps confirm disabled.
     */
    private static final int ID_CARD_NUMBER_LEN = 18;

    private static final String KEY_REQUEST_AUTH_FROM = "request_auth_from";
    private static final String KEY_IS_AUTH_LOCKED = "is_auth_locked";
    private static final String KEY_AUTH_EXTRA_DATA = "auth_extra_data";

    // 实名认证实际来源类型
    public static final int REQUEST_AUTH_COMMON = 0;
    /**
     * These source values are sent under KEY_REQUEST_AUTH_FROM. When the key is absent, init falls
     * back to REQUEST_AUTH_COMMON.
     */
    public static final int REQUEST_AUTH_FROM_BUY = 1;
    public static final int REQUEST_AUTH_FROM_REFUND = 2;

    private Button mBtnConfirm;
    private EditText mEdtName;
    private EditText mEdtIdCardNumber;
    private TextView mTvPolicyDesc;
    private TextView mTvFailureTip;

    private void init() {
        setTitle(R.string.real_name_auth_title);
        // Missing extras default to the common source, unlocked, and a null extra string.
        int requestFromType = IntentUtils.getInt(getIntent(), KEY_REQUEST_AUTH_FROM, REQUEST_AUTH_COMMON);
        boolean isAuthLocked = IntentUtils.getBoolean(getIntent(), KEY_IS_AUTH_LOCKED, false);
        String extraData = IntentUtils.getString(getIntent(), KEY_AUTH_EXTRA_DATA, null);

        mBtnConfirm = findView(R.id.confirm_btn);
        mEdtName = findView(R.id.tv_name_auth_input_name);
        mEdtIdCardNumber = findView(R.id.tv_name_auth_input_id_card);
        mTvPolicyDesc = findView(R.id.tv_name_auth_policy_desc);
        mTvFailureTip = findView(R.id.tv_auth_failure_tip);

        mBtnConfirm.setOnClickListener(presenter);
        // Both fields share this activity as their watcher, so any edit re-checks both fields.
        mEdtName.addTextChangedListener(this);
        mEdtIdCardNumber.addTextChangedListener(this);
        // 设置身份证号输入框的显示转换规则
        mEdtIdCardNumber.setTransformationMethod(new IdCardTransformationMethod());

        // 协议文案第 3 至 10 个字符使用常规文字颜色
        SpannableString clickableSpannableStr = new SpannableString(ResourceUtil.getString2(R.string.gift_card_real_name_auth_policy));
        // Character indexes 3 to 9 are colored because the end index 10 is exclusive. The policy
        // string therefore needs at least 10 characters, or setSpan throws
        // IndexOutOfBoundsException.
        clickableSpannableStr.setSpan(new ForegroundColorSpan(ResourceUtil.getColor2(R.color
                .yx_text_common)), 3, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setPolicyDesc(clickableSpannableStr);

        // The lock state is applied before the presenter receives its data, so the fields already
        // reflect the lock.
        setAuthLockState(isAuthLocked);
        presenter.initData(requestFromType, isAuthLocked, extraData);
    }

    /**
     * 启动用来填写自己名字和身份证的界面
     */
    public static void start(Context context, int requestFromType, boolean lockAuth, String extraDataJsonStr) {
        // The lock flag travels as the text "true" or "false", and the extra JSON string is placed
        // unchanged as a query value.
        SchemeRouter.open(context,
                DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST,
                        new HashMap<String, String>() {
                            {
                                put(KEY_REQUEST_AUTH_FROM, Integer.toString(requestFromType));
                                put(KEY_IS_AUTH_LOCKED, Boolean.toString(lockAuth));
                                put(KEY_AUTH_EXTRA_DATA, extraDataJsonStr);
                            }

                        })
        );
    }

    /**
     * 启动用来填写自己名字和身份证的界面
     */
    public static void startForResult(final Activity activity, final int requestCode, final int requestFromType, final boolean lockAuth, final String extraDataJsonStr) {
        // Same query values as start, with requestCode passed to openForResult so the caller gets
        // a result.
        SchemeRouter.openForResult(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST,
                new HashMap<String, String>() {
                    {
                        put(KEY_REQUEST_AUTH_FROM, Integer.toString(requestFromType));
                        put(KEY_IS_AUTH_LOCKED, Boolean.toString(lockAuth));
                        put(KEY_AUTH_EXTRA_DATA, extraDataJsonStr);
                    }
                }), requestCode);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Returns early if text changes arrive before init has assigned the button.
        if (mBtnConfirm == null) {
            return;
        }
        // Uses the length of the raw Editable text, not the text shown through the transformation
        // method. For example, name "A" with 18 ID characters enables confirm, while 17 characters
        // disables it.
        if (null != mEdtName && mEdtName.getText().length() > 0 &&
                null != mEdtIdCardNumber && mEdtIdCardNumber.getText().length() == ID_CARD_NUMBER_LEN) {
            mBtnConfirm.setEnabled(true);
        } else {
            mBtnConfirm.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public String getAuthName() {
        if (mEdtName != null) {
            return mEdtName.getText().toString();
        }
        return null;
    }

    public String getIdCardNumber() {
        if (mEdtIdCardNumber != null) {
            return mEdtIdCardNumber.getText().toString();
        }
        return null;
    }

    /**
     * Always reports ID type 0.
     */
    public int getIdCardType() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        // The page closes only when the presenter returns true; false keeps the user here.
        if (presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_gift_card_authentication);
        init();
    }

    @Override
    public void initPresenter() {
        presenter = new RealNameAuthPresenter(this);
    }

    @Override
    public void onPageStatistics() {
        // 页面埋点
        TrackEvents.viewVerifyPage();
    }

    @Override
    public Set<String> provideFilterKeys() {
        HashSet<String> filterKeys = new HashSet<>();
        filterKeys.add(KEY_AUTH_EXTRA_DATA);
        return filterKeys;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void setAuthLockState(boolean isLocked) {
        // Unlocking leaves confirm disabled until afterTextChanged sees valid input. The tip is
        // hidden and KeyboardUtil is asked to show the keyboard on the name field.
        if (!isLocked) {
            mBtnConfirm.setEnabled(false);
            mEdtName.setEnabled(true);
            mEdtIdCardNumber.setEnabled(true);
            mTvFailureTip.setVisibility(View.GONE);
            KeyboardUtil.showKeyboard(mEdtName, false, 500);
        } else {
            // The locked branch restyles the button gray with white text. The unlocked branch does
            // not touch background or text color.
            mBtnConfirm.setEnabled(false);
            mBtnConfirm.setBackgroundResource(R.color.gray_cc);
            mBtnConfirm.setTextColor(ResourceUtil.getColor2(R.color.white));
            mEdtName.setEnabled(false);
            mEdtIdCardNumber.setEnabled(false);
            mTvFailureTip.setVisibility(View.VISIBLE);
        }
    }

    // 设置协议描述
    public void setPolicyDesc(final CharSequence content) {
        // Does nothing before init has found the view.
        if (mTvPolicyDesc != null) {
            mTvPolicyDesc.setText(content);
        }
    }
}
