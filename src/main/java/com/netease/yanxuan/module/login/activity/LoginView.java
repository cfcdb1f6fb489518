/*
 * Builds the login form inside a frame layout and switches its widgets between numbered login
 * modes. The mode lives in a LiveData of a LoginViewModel scoped to the hosting FragmentActivity.
 * setCurrentMode writes it, and the observer registered in the constructor applies it to the UI
 * and records it as the login source. updateAccountInfo maps the account data or account type from
 * the activity to a button login type. That type decides whether the avatar, the account and
 * password part, a one-step phone-number fetch or a separate activity appears. Button clicks go to
 * the LoginViewPresenter, and a shared text watcher enables the login and SMS buttons from what is
 * typed.
 */
package com.netease.yanxuan.module.login.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.LoadingDialogHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.epay.sdk.base.simpleimpl.SimpleTextWatcher;
import com.netease.urs.android.sfl.callback.Callback;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.view.BaseFrameLayout;
import com.netease.yanxuan.module.login.accountlogin.LoginViewModel;
import com.netease.yanxuan.module.login.mobile.MobileDialogUtil;
import com.netease.yanxuan.module.login.mobile.SmsFetchCountDownButton;
import com.netease.yanxuan.module.login.presenter.LoginPresenter;
import com.netease.yanxuan.module.login.presenter.LoginViewPresenter;
import com.netease.yanxuan.module.login.presenter.OneStepLoginUtil;
import com.netease.yanxuan.module.login.view.RegisterPrivacyBar;
import com.netease.yanxuan.module.login.view.loginwidget.LoginWidgetsView;
import com.netease.yanxuan.module.login.view.loginwidget.OneStepLoginButton;
import com.netease.yanxuan.module.userpage.myphone.model.CorrelationUserVO;

import app.util.JsonUtil;
import app.util.KeyboardUtil;
import app.util.ResourceUtil;

import app.account.UserSession;

import login4.AccountLinkTracker;
import login4.LoginConfig;

import app.gallery.ImageHelper;

import ui.image.ImageLoadHelper;

/**
 * <p> 登录页面</p>
 */

public class LoginView extends BaseFrameLayout<LoginViewPresenter> {

    public ViewGroup container;

    //其它登录方式
    public LoginWidgetsView loginWidgetsView;
    public TextView newOtherLoginTypesView;
    //关闭按钮
    public ImageView closeBtn;
    //帐号部分布局
    public AccountInputLayout accountInputLayout;
    //密码短信部分布局
    public PwdSmsInputLayout pwdSmsInputLayout;
    //获取短信按钮
    public SmsFetchCountDownButton smsFetchButton;
    //忘记密码部分
    public View forgetPad;
    public TextView forgotPasswordText;
    public TextView problemBtn;
    public OneStepLoginButton oneStepLoginButton;
    //切换密码/短信登录模式的按钮
    public TextView changeModeBtn;
    //注册按钮
    public View registerBtn;
    //隐私协议布局
    public RegisterPrivacyBar privacyBar;
    //该用户头像
    public SimpleDraweeView avatarView;
    /**
     * Computed once when the class loads, from a 70dp dimension resource in pixels.
     */
    public static int avatarSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_70dp);
    //曾经登录过的用户
    public String accountData = null;
    /**
     * -1000 means no type was passed; updateAccountInfo maps it to type 4.
     */
    public int accountType = -1000;
    /**
     * Login type last chosen by updateAccountInfo or onLoginTypeChanged; when type 99 arrives it
     * is handed back to the widget list.
     */
    public int currentBtnLoginType;
    //其他登录方式的布局
    public View otherLoginTypeLayout;

    public LoginView(Context context) {
        this(context, null);
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initViews runs before observeMode so every view applyLoginMode touches exists when the
        // first mode arrives; it also registers presenter as a listener, so presenter must already
        // be set by then.
        initViews();
        observeMode();
    }

    @Override
    public void createPresenter() {
        presenter = new LoginViewPresenter(this);
    }

    public final void initViews() {
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setBackgroundResource(R.color.white);

        // Inflating with a null root ignores the XML root's layout params; addView then gives the
        // container default params.
        container = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_login, null);
        addView(container);
        requestLayout();

        // login_btn is the same view later held as oneStepLoginButton.
        findViewById(R.id.login_btn).setOnClickListener(presenter);
        loginWidgetsView = container.findViewById(R.id.cv_login);
        loginWidgetsView.setItemClickListener(presenter);
        newOtherLoginTypesView = container.findViewById(R.id.newOtherLoginTypes);
        //忘记密码部分
        forgotPasswordText = findViewById(R.id.forgot_password_textview);
        forgotPasswordText.setOnClickListener(presenter);
        problemBtn = findViewById(R.id.btn_problem);
        problemBtn.setOnClickListener(presenter);
        //初始化登录模式
        new ViewModelProvider((FragmentActivity) getContext()).
                get(LoginViewModel.class)
                .mode.setValue(-1);
        //配置清空按钮
        Drawable cleanDrawable = ResourceUtil.getDrawable2(R.color.transparent);
        int cleanDrawableOriginSize = ResourceUtil.getDrawable2(R.mipmap.all_edit_clear_nor_ic).getIntrinsicHeight();
        cleanDrawable.setBounds(0, 0, cleanDrawableOriginSize, cleanDrawableOriginSize);
        //初始化帐号框
        accountInputLayout = findViewById(R.id.lv_account_input);
        // Both input layouts share textWatcher, so editing either one re-evaluates the login and
        // SMS buttons.
        accountInputLayout.setOutTextWatcher(textWatcher);
        accountInputLayout.setMailAccountSelectListener(presenter);
        pwdSmsInputLayout = findViewById(R.id.lv_pwd_input);
        pwdSmsInputLayout.setTextWatcher(textWatcher);
        //获取短信按钮
        smsFetchButton = findViewById(R.id.btn_get_sms);
        smsFetchButton.setOnClickListener(presenter);
        //登录按钮
        oneStepLoginButton = findViewById(R.id.login_btn);
        // Stays disabled until both fields are filled, a one-step number fetch succeeds, or
        // setAccountPartVisibility hides the input part.
        oneStepLoginButton.setEnabled(false);
        oneStepLoginButton.setLoginButtonStyle(UserSession.getLoginType());
        //忘记密码
        forgetPad = findViewById(R.id.ll_forget_pad);
        //切换登录模式
        changeModeBtn = findViewById(R.id.btn_change_mode);
        changeModeBtn.setOnClickListener(presenter);
        //注册按钮
        registerBtn = findViewById(R.id.btn_register);
        registerBtn.setOnClickListener(presenter);
        //隐私协议选项
        privacyBar = findViewById(R.id.lv_privacy_agree);
        avatarView = findViewById(R.id.sdv_avatar);

        otherLoginTypeLayout = findViewById(R.id.other_login_type_layout);
    }

    public void setCurrentMode(int mode) {
        // Every lookup returns the same activity-scoped ViewModel, so each write reaches
        // onModeChanged through the observer.
        new ViewModelProvider((FragmentActivity) getContext())
                .get(LoginViewModel.class)
                .mode.setValue(mode);
    }

    public int getCurrentMode() {
        // getValue is unboxed to int, so this would throw if no mode were set; initViews sets -1
        // during construction, which prevents that.
        return new ViewModelProvider((FragmentActivity) getContext())
                .get(LoginViewModel.class)
                .mode.getValue();
    }

    public final void observeMode() {
        // observeForever delivers changes regardless of lifecycle state, and delivers the -1
        // already set, so applyLoginMode(-1) runs during construction.
        new ViewModelProvider((FragmentActivity) getContext()).
                get(LoginViewModel.class)
                .mode.observeForever(this::onModeChanged);
    }

    private void onModeChanged(Integer mode) {
        // A null mode is ignored rather than unboxed.
        if (mode == null) return;
        applyLoginMode(mode);
        LoginConfig.INSTANCE.setLoginSource(mode);
    }

    /**
     * 设置账号输入框内容
     */
    public void setInputAccount(@NonNull String userId) {
        accountInputLayout.setInputContent(userId);
    }

    public void setOnCloseBtnPresenter(LoginPresenter loginPresenter) {
        closeBtn = findViewById(R.id.close_btn);
        // The close button is bound to both the view presenter and the activity presenter.
        presenter.bindPresenter(closeBtn, loginPresenter);
    }

    public void hideKeyboard() {
        KeyboardUtil.hideKeyboardForView(accountInputLayout);
    }

    public void fillAccount(@NonNull String email) {
        // Clears the password before the new account is written, and puts the cursor after the
        // last character of the account.
        EditText passwordEdit = container.findViewById(R.id.password_edit);
        passwordEdit.setText("");
        AutoCompleteTextView accountEdit = findViewById(R.id.account_edit);
        accountEdit.setText(email);
        accountEdit.setSelection(email.length());
    }

    public String getAccount() {
        return accountInputLayout.getInputContent();
    }

    public String getPassword() {
        return pwdSmsInputLayout.getInputContent();
    }

    public void clearPassword() {
        pwdSmsInputLayout.focusPasswordInput();
    }

    /**
     * 更新不同登录模式下的ui
     */
    public void applyLoginMode(int mode) {
        // Example: mode 0 shows the register button and forgot-password text and hides the mode
        // switch. Mode 3 hides the password/SMS input and the forget pad. Mode 2 labels the switch
        // with the use_sms_login string, and every other mode uses use_pwd_login.
        pwdSmsInputLayout.setCurrentLoginMode(mode);
        accountInputLayout.setCurrentMode(mode);
        registerBtn.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        changeModeBtn.setText(ResourceUtil.getString2(
                mode == 2 ? R.string.use_sms_login : R.string.use_pwd_login));
        changeModeBtn.setVisibility(mode != 0 && mode != 3 ? VISIBLE : GONE);
        forgotPasswordText.setVisibility(mode != 0 ? INVISIBLE : VISIBLE);
        problemBtn.setVisibility(mode == 1 ? VISIBLE : INVISIBLE);
        pwdSmsInputLayout.setVisibility(mode == 3 ? GONE : VISIBLE);
        forgetPad.setVisibility(mode != 3 ? VISIBLE : GONE);
        setAgreePrivacy(null);
    }

    /**
     * 登录方式改变时，更新ui
     */
    public void onLoginTypeChanged(int loginType) {
        //更新ui
        if (loginType == -1 || loginType == -1000 || loginType == 4) {
            // For types -1, -1000 and 4, the input part is shown. Type -1 selects mode 0. Types 4
            // and -1000 select mode 3 when the operator supports one-step login, and mode 1
            // otherwise.
            pwdSmsInputLayout.setVisibility(VISIBLE);
            if (loginType == 4 || loginType == -1000) {
                if (OneStepLoginUtil.create().isOperatorSupported()) {
                    setCurrentMode(3);
                } else {
                    setCurrentMode(1);
                }
            } else {
                setCurrentMode(0);
            }
            loginWidgetsView.setCurrentLoginType(loginType);
            setAccountPartVisibility(true);
            oneStepLoginButton.setLoginButtonStyle(loginType);
            currentBtnLoginType = loginType;

            // 隐藏头像
            avatarView.setVisibility(GONE);
        }

        // Type 99 restores the default widget items with the last button type selected and shows
        // the entry to the other login types.
        if (loginType == 99) {
            loginWidgetsView.showDefaultItems();
            loginWidgetsView.setCurrentLoginType(this.currentBtnLoginType);
            // 跳转自定义登录界面
            newOtherLoginTypesView.setOnClickListener(presenter);
            newOtherLoginTypesView.setVisibility(VISIBLE);
        }
        // The mail-verify row is hidden for every login type.
        setMailVerifyVisible(false);
    }

    private void setAccountPartVisibility(boolean isVisible) {
        findViewById(R.id.lv_input_part).setVisibility(isVisible ? VISIBLE : GONE);
        // The login button is enabled exactly when the input part is hidden, since those logins
        // need no typed credentials; textWatcher re-enables it when the part is visible and both
        // fields are filled.
        oneStepLoginButton.setEnabled(!isVisible);
    }

    public void updateAccountInfo() {
        // 0 is View.VISIBLE; alias types 11, 12, 16, 27 and 29 hide the layout with 8, which is
        // View.GONE.
        setOtherLoginTypeVisible(0);
        String iconUrl = null;
        int aliasType;
        CorrelationUserVO loginUserVO = null;
        if (!TextUtils.isEmpty(accountData)) {
            loginUserVO = JsonUtil.parseObject(accountData, CorrelationUserVO.class);
            if (loginUserVO != null) {
                iconUrl = loginUserVO.getAvatar();
                int type = loginUserVO.getAliasType();
                // Maps the alias type to a login type: 11 becomes 1, 12 becomes 3, 16 becomes 13,
                // 24 becomes -2, 27 becomes 4, 29 becomes -1, and any other value becomes 4.
                // Unparseable data also gives 4.
                switch (type) {
                    case 11:
                        setOtherLoginTypeVisible(8);
                        aliasType = 1;
                        break;
                    case 12:
                        setOtherLoginTypeVisible(8);
                        aliasType = 3;
                        break;
                    case 16:
                        setOtherLoginTypeVisible(8);
                        aliasType = 13;
                        break;
                    case 24:
                        UserSession.setQyyUsername(loginUserVO.getEmail());
                        aliasType = -2;
                        break;
                    case 27:
                        setOtherLoginTypeVisible(8);
                        aliasType = 4;
                        break;
                    case 29:
                        setOtherLoginTypeVisible(8);
                        aliasType = -1;
                        break;
                    default:
                        aliasType = 4;
                        break;
                }
            } else {
                aliasType = 4;
            }
        } else {
            aliasType = accountType == -1000 ? 4 : accountType;
        }
        // Later branches may overwrite this; the type 4 branch sets it to 4.
        currentBtnLoginType = aliasType;

        avatarView.setVisibility(GONE);
        oneStepLoginButton.setLoginButtonStyle(aliasType);

        // 设置头像
        String url = TextUtils.isEmpty(iconUrl) ? ImageHelper.getResourceUri(R.mipmap.all_default_avatar) : iconUrl;
        // Half the avatar size is passed for all four corner values of the rounded image load,
        // with the default avatar as placeholder and failure image.
        float margin = avatarSize * 0.5f;
        ImageLoadHelper.loadRoundedWithDrawables(avatarView, url,
                avatarSize, avatarSize, margin, margin, margin, margin, null,
                ResourceUtil.getDrawable2(R.mipmap.all_default_avatar), ResourceUtil.getDrawable2(R.mipmap.all_default_avatar));
        // 头像登录，直接隐藏帐号密码部分
        if (aliasType == 1 || aliasType == 13) {
            setAccountPartVisibility(false);

            avatarView.setVisibility(VISIBLE);

            AccountLinkTracker.showLoginModule(aliasType, -1);
        } else if (aliasType == 3) {
            setAccountPartVisibility(false);

            avatarView.setVisibility(VISIBLE);

            AccountLinkTracker.showLoginModule(aliasType, -1);
        } else if (aliasType == -2) {
            avatarView.setVisibility(GONE);
            setAccountPartVisibility(true);
            setCurrentMode(1);
            // && binds tighter than ||, so the activity starts when the parsed data has an email
            // or any account type was passed. Example: no data with accountType -2 leaves
            // loginUserVO null, but -2 differs from -1000, so it starts.
            if (loginUserVO != null && !TextUtils.isEmpty(loginUserVO.getEmail())
                    || accountType != -1000) {
                QYYLoginActivity.start((Activity) getContext());
            }

            AccountLinkTracker.showLoginModule(4, 1);
        } else if (aliasType == -1) {
            // Alias -1 selects mode 0 and shows the password input, prefilling the account with
            // the stored email when there is one.
            setAccountPartVisibility(true);
            setCurrentMode(0);
            pwdSmsInputLayout.focusPasswordInput();
            //设置密码框可见
            pwdSmsInputLayout.setVisibility(VISIBLE);
            if (loginUserVO != null && !TextUtils.isEmpty(loginUserVO.getEmail())) {
                setInputAccount(loginUserVO.getEmail());
            }

            AccountLinkTracker.showLoginModule(aliasType, -1);
        } else if (aliasType == 4 || aliasType == -1000) {
            // accountType -1000 was already mapped to 4, so in practice this branch only sees 4.
            setAccountPartVisibility(true);
            pwdSmsInputLayout.setVisibility(GONE);
            currentBtnLoginType = 4;

            // A stored mobile number is prefilled with mode 1; without one, a one-step number
            // fetch is tried.
            if (loginUserVO != null && !TextUtils.isEmpty(loginUserVO.getMobile())) {
                setInputAccount(loginUserVO.getMobile());
                setCurrentMode(1);
                setAgreePrivacy(null);
                findViewById(R.id.fl_loginview).setVisibility(VISIBLE);
            } else {
                startOneStepLogin();
            }
        }
    }

    private void setOtherLoginTypeVisible(int visible) {
        otherLoginTypeLayout.setVisibility(visible);
    }

    public void startOneStepLogin() {
        // The form is made invisible rather than gone while the number loads, so the layout keeps
        // its space. Both callbacks show it again, with mode 3 on success and mode 1 on error.
        if (OneStepLoginUtil.create().isOperatorSupported()) {
            findViewById(R.id.fl_loginview).setVisibility(INVISIBLE);
            setCurrentMode(3);
            LoadingDialogHelper.showLoading((Activity) getContext(), true);
            OneStepLoginUtil.create().fetchPhoneNumber(new Callback<String>() {
                @Override
                public void onSuccess(String obj) {
                    accountInputLayout.setOneStepPreNumContent(obj);
                    setCurrentMode(3);
                    oneStepLoginButton.setEnabled(true);
                    forgetPad.setVisibility(INVISIBLE);
                    LoadingDialogHelper.dismissLoading(((Activity) getContext()));
                    // Only this success path gives the privacy bar operator details; every other
                    // call passes null.
                    setAgreePrivacy(OneStepLoginUtil.create().getOperatorVO());
                    AccountLinkTracker.showLoginModule(4, 3);
                    AccountLinkTracker.trackOneClickPre(0, OneStepLoginUtil.getErrorMessage(200));

                    findViewById(R.id.fl_loginview).setVisibility(VISIBLE);
                }

                @Override
                public void onError(int code, String message) {
                    LoadingDialogHelper.dismissLoading(((Activity) getContext()));
                    setCurrentMode(1);
                    setAgreePrivacy(null);
                    AccountLinkTracker.showLoginModule(4, 1);
                    AccountLinkTracker.trackOneClickPre(1, OneStepLoginUtil.getErrorMessage(code));

                    findViewById(R.id.fl_loginview).setVisibility(VISIBLE);
                }
            });
        } else {
            // Unsupported operators go straight to mode 1 without showing a loading dialog.
            setCurrentMode(1);
            AccountLinkTracker.showLoginModule(4, 1);
        }
    }

    private void setAgreePrivacy(OneStepLoginUtil.OperatorVO operatorVO) {
        privacyBar.setPrivacyType(operatorVO);
    }

    public void setAgreePrivacy(boolean prefChecked) {
        // A hidden privacy bar keeps its checked state unchanged.
        if (privacyBar.getVisibility() == VISIBLE) {
            privacyBar.setPrivacyChecked(prefChecked);
        }
    }

    public boolean isPrivacyAgreementValid() {
        // Requires the bar to be both visible and checked, while isPrivacyNotRequiredOrAgreed also
        // accepts a hidden bar.
        return privacyBar.isChecked() && privacyBar.getVisibility() == VISIBLE;
    }

    public boolean isPrivacyNotRequiredOrAgreed() {
        // A hidden bar counts as no agreement needed; otherwise the bar's own check decides.
        return privacyBar.getVisibility() != VISIBLE || privacyBar.checkPrivacyAgreed();
    }

    private void showMailSecurityDialog(View view) {
        // The current account input is URI-encoded into the username query parameter.
        String url = "https://account.example/mail/stable.html?curl=https://account.example&product=shop&source=apijg&username="
                + Uri.encode(accountInputLayout.getInputContent());
        MobileDialogUtil.openWebView(getContext(), url, "示例账号安全中心");
    }

    public String getAccountData() {
        return accountData;
    }

    public void setAccountData(String accountData) {
        this.accountData = accountData;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // The login button needs both fields non-empty, while the SMS button needs only an
            // account.
            oneStepLoginButton.setEnabled(!(TextUtils.isEmpty(getAccount()) || TextUtils.isEmpty(getPassword())));
            pwdSmsInputLayout.setSmsEnabled(!TextUtils.isEmpty(getAccount()));
        }
    };

    public void setMailVerifyVisible(boolean isVisible) {
        findViewById(R.id.lv_mail_verify).setVisibility(isVisible ? VISIBLE : GONE);
        // The click listener is set on every call, even when the row is being hidden.
        findViewById(R.id.lv_mail_verify).setOnClickListener(this::showMailSecurityDialog);
    }

    public void onBack() {
        // Closing goes through the presenter.
        presenter.closeView();
    }

    public int getCurrentBtnLoginType() {
        return currentBtnLoginType;
    }

    public void startSmsCountDown() {
        // Starts the SMS button's countdown.
        smsFetchButton.startCountDown();
    }
}
