/*
 * Wraps an auto-complete account field with a clear button, an email-suffix suggestion list and a
 * pre-number row, switched by an integer input mode. Construction inflates the layout, wires the
 * clear and change-number buttons, then builds the suggestion adapter whose match count sets the
 * drop-down height. Each text change refreshes suggestions while the field is focused, toggles the
 * clear button and typeface, then reaches outTextWatcher. setCurrentMode chooses text or number
 * input and may restore the UserSession username; setInputContent and setOneStepPreNumContent swap
 * rows without changing currentMode.
 */
package com.netease.yanxuan.module.login.activity;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.accountlogin.LoginViewModel;

import app.account.UserSession;
import app.util.ResourceUtil;
import app.util2.SystemUtils2;
import ui.email.EmailSuffixAdapter;
import text.StringUtils2;

public class AccountInputLayoutBack extends FrameLayout implements View.OnFocusChangeListener {

    public interface MailSelectListener {
    }

    public AutoCompleteTextView accountEdit;
    public ImageButton clearButton;
    public View changeNumButton;
    public EmailSuffixAdapter dropDownAdapter;
    public DataSetObserver adapterObserver;
    /**
     * Optional; only afterTextChanged is forwarded to it, after this view's own handling.
     */
    public TextWatcher outTextWatcher;

    /**
     * Starts at -1, so the first setCurrentMode with any other value always applies the full mode
     * switch.
     */
    public int currentMode = -1;

    public AccountInputLayoutBack(Context context) {
        this(context, null);
    }

    public AccountInputLayoutBack(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountInputLayoutBack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * Run from the constructor and final, so no subclass can replace it; setupDropDown must follow
     * because it needs accountEdit.
     */
    public final void initViews() {
        View.inflate(getContext(), R.layout.view_account_input, this);
        accountEdit = findViewById(R.id.account_edit);
        clearButton = findViewById(R.id.account_clear_btn);
        // Hidden until the field is focused and non-empty, as kept by the watcher and
        // onFocusChange.
        clearButton.setVisibility(GONE);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                accountEdit.setText("");
            }
        });

        changeNumButton = findViewById(R.id.bnt_change_num);
        changeNumButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a FragmentActivity host for the cast; the activity-scoped LoginViewModel
                // then delivers mode 1 to its observers.
                new ViewModelProvider(((FragmentActivity) getContext())).get(LoginViewModel.class).mode.setValue(1);
            }
        });

        setupDropDown();
    }

    public final void setupDropDown() {
        //下接框调整
        accountEdit.setDropDownVerticalOffset(-3);
        accountEdit.setDropDownBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.shape_account_dropdown_bg));
        accountEdit.setDropDownWidth(SystemUtils2.getScreenWidth(getContext()));

        // Clicked item views are cast to TextView; a non-empty item replaces the field text, which
        // in turn runs the watcher below.
        dropDownAdapter = new EmailSuffixAdapter(getContext(), "", new OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView dropTextView = (TextView) v;
                if (dropTextView != null && !TextUtils.isEmpty(dropTextView.getText().toString())) {
                    accountEdit.setText(dropTextView.getText());
                }
            }
        });
        // 根据匹配的项目数量调整下接框的高度
        adapterObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // E.g. 5 matches use the fixed dropdown height; 2 matches give two single-row
                // heights; no matches give height 0.
                if (dropDownAdapter.getCount() > 4) {
                    accountEdit.setDropDownHeight(ResourceUtil.getDimensionPixelSize(R.dimen.login_account_dropdown_height));
                } else {
                    accountEdit.setDropDownHeight(ResourceUtil.getDimensionPixelSize(R.dimen.login_account_dropdown_single_height) * dropDownAdapter.getCount());
                }
            }
        };
        dropDownAdapter.registerDataSetObserver(adapterObserver);
        //上文本输入框逻辑
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String curAccountText = accountEdit.getText().toString();
                // Only a focused field refreshes the suggestions, so a username restored in code
                // while unfocused does not change the list.
                if (accountEdit.isFocused()) {
                    dropDownAdapter.setInputText(curAccountText);
                }
                if (!TextUtils.isEmpty(curAccountText) && accountEdit.isFocused()) {
                    clearButton.setVisibility(VISIBLE);
                    //数字模式隐藏下接框
                    if (StringUtils2.isNumber(curAccountText)) {
                        accountEdit.dismissDropDown();
                    }
                } else {
                    clearButton.setVisibility(GONE);
                }

                // Bold once anything is entered, normal when empty so the hint stays regular.
                accountEdit.setTypeface(TextUtils.isEmpty(curAccountText) ? Typeface.defaultFromStyle(Typeface.NORMAL) : Typeface.defaultFromStyle(Typeface.BOLD));
                if (null != outTextWatcher) {
                    outTextWatcher.afterTextChanged(editable);
                }
            }
        });
        // Attached last; setCurrentMode detaches it for modes 1 and 2 and reattaches it for mode
        // 0.
        accountEdit.setAdapter(dropDownAdapter);
        accountEdit.setOnFocusChangeListener(this);
        accountEdit.setSelection(accountEdit.getText().toString().length());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Clear button shows only while accountEdit is focused and has text.
        if (v.getId() == R.id.account_edit) {
            boolean visibility = TextUtils.isEmpty(accountEdit.getText().toString()) || !hasFocus;
            clearButton.setVisibility(visibility ? GONE : VISIBLE);
        }
    }

    /**
     * 输入框状态展示 规则：
     * 0：文本输入，展示邮箱下接提示
     * 1、2：数字输入，取消下接提示
     * 3：展示预号码
     */
    public void setCurrentMode(final int mode) {
        if (currentMode != mode) {
            this.findViewById(R.id.lv_pre_num).setVisibility(GONE);
            this.findViewById(R.id.lv_input).setVisibility(VISIBLE);

            // Refill or clear happens on entering or leaving mode 0, or with an empty field; e.g.
            // 2 to 1 with a typed number keeps it.
            if (mode == 0 || currentMode == 0 || TextUtils.isEmpty(accountEdit.getText())) {
                String username = UserSession.getUsername();
                // E.g. with a stored username, login type -1 refills only when moving to mode 0,
                // and type 4 only when moving to modes other than 0; otherwise the field is
                // cleared.
                if (!TextUtils.isEmpty(username) && ((UserSession.getLoginType() == -1 && mode == 0) || (UserSession.getLoginType() == 4 && mode != 0))) {
                    accountEdit.setText(UserSession.getUsername());
                    accountEdit.setSelection(username.length());
                } else {
                    accountEdit.setText("");
                }
            }

            // Saved for any value; modes outside 0 to 3 change no input settings.
            currentMode = mode;
            switch (mode) {
                case 0:
                    accountEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                    accountEdit.setAdapter(dropDownAdapter);
                    accountEdit.setHint(R.string.mail_or_mobile_mail);
                    break;
                case 1:
                case 2:
                    accountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    accountEdit.setAdapter(null);
                    accountEdit.setHint(R.string.input_mobile_number);
                    break;
                case 3:
                    this.findViewById(R.id.lv_pre_num).setVisibility(VISIBLE);
                    this.findViewById(R.id.lv_input).setVisibility(GONE);
                    break;
                default:
                    break;
            }
        }
        // Always moves the cursor to the end, whether or not the mode changed.
        accountEdit.setSelection(accountEdit.getText().length());
    }

    /**
     * 主动调整输入框显示内容 (不更改输入模式）
     */
    public void setInputContent(@NonNull String content) {
        // Text replacement runs the watcher; currentMode stays, so setCurrentMode with the same
        // mode cannot re-show the pre-number row afterwards.
        accountEdit.setText(content);
        accountEdit.setSelection(content.length());
        this.findViewById(R.id.lv_pre_num).setVisibility(GONE);
        this.findViewById(R.id.lv_input).setVisibility(VISIBLE);
    }

    /**
     * 一键登录（预号码展示）
     */
    public void setOneStepPreNumContent(@NonNull String preNum) {
        // currentMode is untouched here; the revealed change-number button posts mode 1 to
        // LoginViewModel on tap.
        this.findViewById(R.id.lv_pre_num).setVisibility(VISIBLE);
        this.findViewById(R.id.lv_input).setVisibility(GONE);
        ((TextView) this.findViewById(R.id.tv_pre_num)).setText(preNum);
        this.changeNumButton.setVisibility(VISIBLE);
    }

    /**
     * Raw field text, not trimmed; empty when nothing was entered.
     */
    public String getInputContent() {
        return accountEdit.getText().toString();
    }

    public void setHintText(String hint) {
        accountEdit.setHint(hint);
    }

    public void setMailAccountSelectListener(MailSelectListener listener) {
    }

    public void setOutTextWatcher(TextWatcher textWatcher) {
        this.outTextWatcher = textWatcher;
    }
}
