/*
 * Wraps an auto-complete account field with a clear button, an email-suffix suggestion list and a
 * pre-number row, switched by an integer input mode. The constructor inflates the layout, wires
 * both buttons, then builds the suggestion adapter whose match count sets the drop-down height.
 * One text watcher refreshes suggestions while the field is focused, toggles the clear button and
 * typeface, then forwards to outTextWatcher. setCurrentMode picks text or number input and may
 * refill the field from UserSession, while setInputContent and setOneStepPreNumContent swap rows
 * without changing currentMode.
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
import android.view.ViewGroup;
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
import app.util.KeyboardUtil;
import app.util.ResourceUtil;
import app.util2.SystemUtils2;
import ui.email.EmailSuffixAdapter;
import text.StringUtils2;

/**
 * 账号登录界面輸入框
 * <p>
 * 输入变化时删除按钮控制：
 * 未输入：隐藏
 * 正在输入(只有在获取焦点时才展示)：展示
 */
public class AccountInputLayout extends FrameLayout implements View.OnFocusChangeListener {

    /**
     * Called after a drop-down suggestion is clicked and after setInputContent replaces the text.
     */
    public interface MailSelectListener {
        void onMailSelect();
    }

    public AutoCompleteTextView accountEdit;
    public ImageButton clearButton;
    public View changeNumButton;
    public EmailSuffixAdapter dropDownAdapter;
    public DataSetObserver adapterObserver;
    public MailSelectListener mailAccountSelectListener;
    /**
     * Optional; only its afterTextChanged is called, after this view's own handling.
     */
    public TextWatcher outTextWatcher;

    /**
     * -1 marks no mode applied yet, so the first setCurrentMode call with any other value runs the
     * full switch.
     */
    public int currentMode = -1;

    public AccountInputLayout(Context context) {
        this(context, null);
    }

    public AccountInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * Called from the constructor, and final so a subclass cannot replace it; setupDropDown comes
     * last because it uses accountEdit found above.
     */
    public final void initViews() {
        View.inflate(getContext(), R.layout.view_account_input, this);
        accountEdit = findViewById(R.id.account_edit);
        clearButton = findViewById(R.id.account_clear_btn);
        // Stays hidden until the field is both focused and non-empty; the watcher and
        // onFocusChange enforce that.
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
                // The cast requires a FragmentActivity host; the ViewModel is scoped to that
                // activity, so observers of mode there receive 1.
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

        // Item views are cast to TextView; an empty item leaves the text alone, yet the select
        // listener is still notified.
        dropDownAdapter = new EmailSuffixAdapter(getContext(), "", new OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView dropTextView = (TextView) v;
                if (dropTextView != null && !TextUtils.isEmpty(dropTextView.getText().toString())) {
                    accountEdit.setText(dropTextView.getText());
                }
                if (mailAccountSelectListener != null) {
                    mailAccountSelectListener.onMailSelect();
                }
            }
        });
        // 根据匹配的项目数量调整下接框的高度
        adapterObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // E.g. 6 matches exceed 4, so the fixed dropdown height is used; 3 matches give
                // three single-row heights, and 0 matches give height 0.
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
                // Suggestions are filtered only while focused, so text set in code on an unfocused
                // field, such as a restored username, leaves the list as it was.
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

                // Bold for entered text, normal when empty so the hint keeps the regular face.
                accountEdit.setTypeface(TextUtils.isEmpty(curAccountText) ? Typeface.defaultFromStyle(Typeface.NORMAL) : Typeface.defaultFromStyle(Typeface.BOLD));
                if (null != outTextWatcher) {
                    outTextWatcher.afterTextChanged(editable);
                }
            }
        });
        // Attached after the watcher and observer exist; modes 1 and 2 detach it and mode 0
        // reattaches it.
        accountEdit.setAdapter(dropDownAdapter);
        accountEdit.setOnFocusChangeListener(this);
        accountEdit.setSelection(accountEdit.getText().toString().length());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Shows the clear button only when accountEdit is focused and holds text.
        if (v.getId() == R.id.account_edit) {
            boolean visibility = TextUtils.isEmpty(accountEdit.getText().toString()) || !hasFocus;
            clearButton.setVisibility(visibility ? GONE : VISIBLE);
        }
    }

    /**
     * Edits the field's current layout params in place; the cast needs the parent to supply margin
     * params.
     */
    public void setAutoCompleteTextViewMargin(int left, int right, int top, int bottom) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) accountEdit.getLayoutParams();
        layoutParams.leftMargin = left;
        layoutParams.rightMargin = right;
        layoutParams.bottomMargin = bottom;
        layoutParams.topMargin = top;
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

            // Text is refilled or cleared when entering or leaving mode 0 or when the field is
            // empty; e.g. going from 1 to 2 keeps a typed number.
            if (mode == 0 || currentMode == 0 || TextUtils.isEmpty(accountEdit.getText())) {
                String username = UserSession.getUsername();
                // E.g. login type 4 going from 0 to 1 refills the username, while type -1 making
                // the same switch clears the field, as -1 only matches mode 0.
                if (!TextUtils.isEmpty(username) && ((UserSession.getLoginType() == -1 && mode == 0) || (UserSession.getLoginType() == 4 && mode != 0))) {
                    accountEdit.setText(UserSession.getUsername());
                    accountEdit.setSelection(username.length());
                } else {
                    accountEdit.setText("");
                }
            }

            // Stored for any value; values outside 0 to 3 only get the row reset and text handling
            // above.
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
        // Runs on every call, even when the mode is unchanged.
        accountEdit.setSelection(accountEdit.getText().length());
    }

    /**
     * 主动调整输入框显示内容 (不更改输入模式）
     */
    public void setInputContent(@NonNull String content) {
        // Fires the watcher and then the select listener; currentMode is kept, so a later
        // setCurrentMode with the same mode will not re-show the pre-number row.
        accountEdit.setText(content);
        accountEdit.setSelection(content.length());
        if (mailAccountSelectListener != null) {
            mailAccountSelectListener.onMailSelect();
        }
        this.findViewById(R.id.lv_pre_num).setVisibility(GONE);
        this.findViewById(R.id.lv_input).setVisibility(VISIBLE);
    }

    /**
     * 一键登录（预号码展示）
     */
    public void setOneStepPreNumContent(@NonNull String preNum) {
        // Leaves currentMode as is; the change-number button shown here posts mode 1 to
        // LoginViewModel when tapped.
        this.findViewById(R.id.lv_pre_num).setVisibility(VISIBLE);
        this.findViewById(R.id.lv_input).setVisibility(GONE);
        ((TextView) this.findViewById(R.id.tv_pre_num)).setText(preNum);
        this.changeNumButton.setVisibility(VISIBLE);
    }

    public void clearInput() {
        // Goes through the watcher: the clear button hides, the typeface turns normal and
        // outTextWatcher is notified.
        accountEdit.setText("");
    }

    public String getInputContent() {
        return accountEdit.getText().toString();
    }

    public void showKeyboard() {
        KeyboardUtil.focusViewDelayed(accountEdit, true, 300L);
    }

    public void setHintText(String hint) {
        accountEdit.setHint(hint);
    }

    public void setMailAccountSelectListener(MailSelectListener listener) {
        mailAccountSelectListener = listener;
    }

    public void setOutTextWatcher(TextWatcher textWatcher) {
        this.outTextWatcher = textWatcher;
    }
}
