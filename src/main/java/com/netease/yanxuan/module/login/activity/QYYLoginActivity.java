/*
 * Provides a login screen where the user enters an account name and a password, reachable through
 * ROUTER_URL. onCreate calls initContentView to bind the views and prefill the saved user name,
 * then initListeners to attach the shared listeners. That order matters because the listeners use
 * the bound fields. The login button is enabled only while both fields are non-empty. Its clicks
 * go to the presenter, which can read getAccount, getPassword and isPrivacyChecked.
 */
package com.netease.yanxuan.module.login.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.login.presenter.QYYLoginPresenter;
import com.netease.yanxuan.module.login.view.RegisterPrivacyBar;

import app.account.UserSession;
import app.util2.SystemUtils2;
import router.SchemeRouter;
import text.StringUtils2;
import login4.AccountLinkTracker;
import app.ui.StatusBarUtil;
import app.util.KeyboardUtil;
import app.util.ResourceUtil;

@HTRouter(url = QYYLoginActivity.ROUTER_URL)
public class QYYLoginActivity extends BaseActionBarActivity<QYYLoginPresenter> {
    /**
     * Used both by the router annotation and by start.
     */
    public static final String ROUTER_URL = "talnolor://enterpriselogin";

    //用户名
    private AutoCompleteTextView mEdtAccount;
    //密码
    private EditText mEdtPassword;
    //登录
    private Button mLoginBtn;
    //清除用户名按钮
    private ImageButton mBtnAccountClear;
    //清除密码按钮
    private ImageButton mBtnPasswordClearBtn;
    //显示明文按钮
    private ImageButton mBtnEyes;
    //隐私声明
    private RegisterPrivacyBar mRegisterPrivacyBar;

    /**
     * Returns null if called before initContentView has bound the field.
     */
    public String getAccount() {
        return mEdtAccount != null ? mEdtAccount.getText().toString() : null;
    }

    public String getPassword() {
        return mEdtPassword != null ? mEdtPassword.getText().toString() : null;
    }

    public static void start(Activity activity) {
        // Opens the screen through the router using this URL instead of an explicit intent.
        SchemeRouter.route(activity, ROUTER_URL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_qyy_login);
        initContentView();
        initListeners();
        setTitle(R.string.qy_mail_login);
        // Tapping empty space on the screen hides the soft keyboard.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboardForView(rootView);
            }
        });

        AccountLinkTracker.showLoginModule(-2, -1);
    }

    private void initContentView() {
        //移除窗口背景
        getWindow().setBackgroundDrawable(null);
        mEdtPassword = (EditText) findView(R.id.edt_qyy_password);

        mEdtAccount = (AutoCompleteTextView) findView(R.id.edt_qyy_account);
        mEdtAccount.setDropDownVerticalOffset(-3);
        mEdtAccount.setDropDownBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.shape_account_dropdown_bg));
        // The suggestion dropdown is as wide as the screen, not just the field.
        mEdtAccount.setDropDownWidth(SystemUtils2.getScreenWidth(this));
        String userName = UserSession.getQyyUsername();
        mEdtAccount.setText(userName);
        // Puts the cursor after the prefilled name; a null name gives position 0.
        mEdtAccount.setSelection(userName != null ? userName.length() : 0);

        mRegisterPrivacyBar = findViewById(R.id.lv_privacy_agree);
        mRegisterPrivacyBar.setPrivacyType(null);

        mLoginBtn = (Button) findView(R.id.btn_qyy_login);
        // The prefill above happens before the watcher is attached, so the button stays disabled
        // even with a saved name until a password is typed.
        mLoginBtn.setEnabled(false);
        // Registers whatever presenter holds at this point as the click handler.
        mLoginBtn.setOnClickListener(presenter);
        mBtnAccountClear = findViewById(R.id.ib_qyy_account_clear);
        // Both clear buttons start hidden; the listeners show them later.
        mBtnAccountClear.setVisibility(View.GONE);
        mBtnPasswordClearBtn = findViewById(R.id.ib_qyy_password_clear);
        mBtnPasswordClearBtn.setVisibility(View.GONE);
        mBtnEyes = findViewById(R.id.ib_qyy_btn_eye);
        //去除标题下面的分割线
        setSepLineVisible(false);
        setNavigationBarBackground(R.color.login_bg);
        // Focuses the account field after a 300 ms delay.
        KeyboardUtil.focusViewDelayed(mEdtAccount, true, 300L);
    }


    private void initListeners() {
        // One watcher is shared by both fields. It re-checks both fields on every change,
        // whichever field fired.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String userName = mEdtAccount.getText().toString();
                String password = mEdtPassword.getText().toString();
                // Example: account "a" and an empty password give a disabled button; both
                // non-empty enables it.
                mLoginBtn.setEnabled(!(TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)));
                // Read as: show the account clear button only when the name is non-empty and the
                // account field has focus.
                if (!(TextUtils.isEmpty(userName) || !mEdtAccount.isFocused())) {
                    mBtnAccountClear.setVisibility(View.VISIBLE);
                    //用户名符合标准时，收起联想下拉框
                    if (StringUtils2.isValidAccount(userName)) {
                        mEdtAccount.dismissDropDown();
                    }
                } else {
                    mBtnAccountClear.setVisibility(View.GONE);
                }

                // Same rule as the account clear button, applied to the password field.
                if (!(TextUtils.isEmpty(password) || !mEdtPassword.isFocused())) {
                    mBtnPasswordClearBtn.setVisibility(View.VISIBLE);
                } else {
                    mBtnPasswordClearBtn.setVisibility(View.GONE);
                }
            }
        };

        // Shared by both fields. It picks the clear button by view id, and b is the new focus
        // state. Any other id is ignored.
        View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                switch (view.getId()) {
                    case R.id.edt_qyy_account: {
                        if (!TextUtils.isEmpty(mEdtAccount.getText()) && b) {
                            mBtnAccountClear.setVisibility(View.VISIBLE);
                        } else {
                            mBtnAccountClear.setVisibility(View.GONE);
                        }
                    }
                    break;

                    case R.id.edt_qyy_password: {
                        if (!TextUtils.isEmpty(mEdtPassword.getText()) && b) {
                            mBtnPasswordClearBtn.setVisibility(View.VISIBLE);
                        } else {
                            mBtnPasswordClearBtn.setVisibility(View.GONE);
                        }
                    }
                    break;

                    default:
                }
            }
        };

        mEdtAccount.addTextChangedListener(textWatcher);
        mEdtAccount.setOnFocusChangeListener(focusChangeListener);
        // Moves the cursor to the end again, now that the text is final.
        mEdtAccount.setSelection(mEdtAccount.getText().toString().length());

        mEdtPassword.addTextChangedListener(textWatcher);
        mEdtPassword.setOnFocusChangeListener(focusChangeListener);

        mBtnAccountClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the watcher, which hides this button and disables login.
                mEdtAccount.setText("");

            }
        });

        mBtnPasswordClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the watcher, which hides this button and disables login.
                mEdtPassword.setText("");
            }
        });

        mBtnEyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state tracks whether the password is shown as plain text.
                if (v.isSelected()) {
                    v.setSelected(false);
                    mEdtPassword.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    v.setSelected(true);
                    mEdtPassword.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }

                // Keeps the cursor at the end after the input type changes.
                mEdtPassword.setSelection(!TextUtils.isEmpty(mEdtPassword.getText()) ? mEdtPassword.getText().length() : 0);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new QYYLoginPresenter(this);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setStatusBarColor(getWindow(), ResourceUtil.getColor(R.color.login_bg), true, 0);
    }

    public boolean isPrivacyChecked() {
        // Returns false whenever the privacy bar is not VISIBLE, even if it reports agreement.
        return mRegisterPrivacyBar.checkPrivacyAgreed() && mRegisterPrivacyBar.getVisibility() == View.VISIBLE;
    }
}
