/*
 * Provides one input field that serves either as a numeric code field with a fetch button (mode 1)
 * or as a masked password field with a show/hide eye (modes 0 and 2). initViews inflates the
 * layout, binds the child views and attaches the listeners. The listeners read the shared
 * loginMode field, which setCurrentLoginMode writes. The text listener does its own updates first
 * and then forwards afterTextChanged to any external watcher set through setTextWatcher.
 */
package com.netease.yanxuan.module.login.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.netease.epay.sdk.base.simpleimpl.SimpleTextWatcher;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.mobile.SmsFetchCountDownButton;

import app.util.KeyboardUtil;
import app.util.ResourceUtil;

/**
 * PwdSmsInputLayout 密码/验证码输入区
 */
public class PwdSmsInputLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Holds either the code or the password, depending on loginMode; getInputContent reads it
     * directly.
     */
    public EditText passwordEdit;
    public View eyeView;
    public SmsFetchCountDownButton smsButton;
    /**
     * 1 selects code entry; 0 and 2 select password entry. The visibility rule for the clear
     * button reads this value on every edit and focus change.
     */
    public int loginMode = 1;
    public View clearButton;
    /**
     * Optional external listener. It gets afterTextChanged only after the clear button has been
     * updated; null means nothing is forwarded.
     */
    public TextWatcher textWatcher;

    public PwdSmsInputLayout(Context context) {
        this(context, null);
    }

    public PwdSmsInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PwdSmsInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        inflate(getContext(), R.layout.view_pwd_sms_input, this);
        eyeView = findViewById(R.id.password_eye);
        eyeView.setOnClickListener(this);
        passwordEdit = findViewById(R.id.password_edit);
        smsButton = findViewById(R.id.btn_get_sms);
        // Stays disabled until a caller passes a state through setSmsEnabled.
        smsButton.setEnabled(false);
        //实现一个清空按钮
        clearButton = findViewById(R.id.password_clear_btn);
        // Starts GONE, but both listeners below only switch it between VISIBLE and INVISIBLE.
        // After the first edit or focus change it therefore keeps its space in the layout.
        clearButton.setVisibility(GONE);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordEdit.setText("");
            }
        });
        passwordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Visible only outside mode 1 while the field is focused and non-empty. For
                // example, mode 2, focused, text "ab" gives VISIBLE; mode 1 with any text gives
                // INVISIBLE.
                clearButton.setVisibility((loginMode != 1 &&
                        passwordEdit.isFocused() && !TextUtils.isEmpty(passwordEdit.getText())) ? View.VISIBLE : View.INVISIBLE);
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(s);
                }
                // Typed text is bold and an empty field is normal, so the hint is never drawn
                // bold.
                if (!TextUtils.isEmpty(passwordEdit.getText().toString())) {
                    passwordEdit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    passwordEdit.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });
        passwordEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same rule as the text listener, so moving focus away hides the clear button.
                clearButton.setVisibility((loginMode != 1 &&
                        passwordEdit.isFocused() && !TextUtils.isEmpty(passwordEdit.getText())) ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    public void focusPasswordInput() {
        passwordEdit.requestFocus();
        KeyboardUtil.showKeyboard(passwordEdit, true, 300);
    }

    @Override
    public void onClick(View v) {
        // The eye's selected state tracks whether the password is shown: selected means plain
        // text.
        if (v.getId() == R.id.password_eye) {
            if (v.isSelected()) {
                v.setSelected(false);
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                v.setSelected(true);
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text.
            passwordEdit.setSelection(!TextUtils.isEmpty(passwordEdit.getText()) ? passwordEdit.getText().length() : 0);
        }
    }

    /**
     * Each switch to a known mode clears the text. That fires afterTextChanged, which updates the
     * clear button and notifies the external watcher. Other mode values only store loginMode, set
     * the eye visibility and reset the typeface.
     */
    public void setCurrentLoginMode(int mode) {
        loginMode = mode;
        eyeView.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        if (mode == 1) {
            passwordEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            passwordEdit.setText("");
            passwordEdit.setHint(ResourceUtil.getString(R.string.input_sms));
            smsButton.setVisibility(VISIBLE);
        } else if (mode == 2
                || mode == 0) {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordEdit.setText("");
            passwordEdit.setHint(ResourceUtil.getString(R.string.login_password_hint));
            smsButton.setVisibility(GONE);
        }
        passwordEdit.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Replaces any watcher set earlier; only one is kept.
     */
    public void setTextWatcher(TextWatcher watcher) {
        textWatcher = watcher;
    }

    public String getInputContent() {
        return passwordEdit.getText().toString();
    }

    public void setSmsEnabled(boolean enable) {
        smsButton.setTargetEnabled(enable);
    }
}
