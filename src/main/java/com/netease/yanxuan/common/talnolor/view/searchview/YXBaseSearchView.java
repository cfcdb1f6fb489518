/*
 * Wraps an autocomplete text input and a clear button inflated from view_base_search, and relays
 * typing, focus and search-key events to a SearchInputListener. The same object listens to the
 * input's text, editor-action and focus events and to the clear button. It keeps the clear button
 * visible only while the input is focused and non-empty. After a search is submitted, the keyboard
 * is hidden, and 100 ms later focus moves off the input and the cursor is hidden before the
 * listener receives the text.
 */
package com.netease.yanxuan.common.talnolor.view.searchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.netease.yanxuan.R;

import app.search.SearchInputListener;

import text.StringUtils2;

import app.util.HandlerUtil;
import app.util.KeyboardUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;

/**
 * 搜索框基本组件
 */

public class YXBaseSearchView extends FrameLayout implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener, View.OnFocusChangeListener {
    public AutoCompleteTextView input;  //输入框
    public ImageButton clearButton;     //清除按钮
    public boolean inputNullTipEnabled; //开启输入为空判断
    public String inputNullTip;         //输入为空时的提示信息
    public SearchInputListener searchListener;
    /**
     * Resolved once when the class loads; getHint treats a hint equal to this text as no hint and
     * returns an empty string.
     */
    public static final String defaultHint = ResourceUtil.getString2(R.string.sa_default_hint);

    public YXBaseSearchView(@NonNull Context context) {
        this(context, null);
    }

    public YXBaseSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YXBaseSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Hides the box until the bar's enter animation (YXBaseSearchViewBar.showSearchView) shows it.
     */
    public void prepareEnterAnimation() {
        setVisibility(INVISIBLE);
    }

    public void setHint(String hint) {
        input.setHint(StringUtils2.toDisplayText(hint));
    }

    public void setHint(@StringRes int stringRes) {
        input.setHint(stringRes);
    }

    private String getHint() {
        if (input.getHint() != null && !TextUtils.equals(input.getHint(), defaultHint)) {
            return input.getHint().toString();
        } else {
            return "";
        }
    }

    public void showKeyboard() {
        KeyboardUtil.showKeyboard(input, false, 100);
    }

    /**
     * 通知用户已经检索
     */
    public void setSearchedStatus() {
        // Hides the keyboard at once; the focus move runs 100 ms later on the main thread.
        KeyboardUtil.hideKeyboardForView(this);
        HandlerUtil.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                // 检索过不显示闪动光标
                requestInputFocus();
            }
        }, 100);

    }

    /**
     * 将焦点从输入框移到本视图
     */
    public final void requestInputFocus() {
        // setFocusable(false) drops the input's focus, and setFocusableInTouchMode(true) makes it
        // focusable again, so the next tap can refocus it.
        requestFocus();
        input.setFocusable(false);
        input.setFocusableInTouchMode(true);
    }

    public final void initView(@NonNull Context context) {
        // Attached with attachToRoot true, so the children are found with this view's own
        // findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_base_search, this, true);
        input = findViewById(R.id.search_input);
        clearButton = findViewById(R.id.search_clear);

        input.addTextChangedListener(this);
        input.setOnEditorActionListener(this);
        input.setOnFocusChangeListener(this);
        clearButton.setOnClickListener(this);
    }

    private String getInput() {
        return input.getText().toString();
    }

    public final void clearInput() {
        // setText fires afterTextChanged, which hides the clear button and reports the empty text;
        // requestFocus then lets onFocusChange report it through onInputFocus if the input gains
        // focus.
        input.setText("");
        input.requestFocus();
    }

    public void setKey(String key) {
        // Fires afterTextChanged just as typing does, so the listener's onTextChanged also sees
        // keys set in code.
        input.setText(StringUtils2.toDisplayText(key));
        //清除光标
        KeyboardUtil.hideKeyboardForView(this);
        requestInputFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // 只有焦点再输入框时才显示清除按钮
        if (TextUtils.isEmpty(getInput()) || !input.isFocused()) {
            clearButton.setVisibility(GONE);
        } else {
            clearButton.setVisibility(VISIBLE);
        }
        if (searchListener != null) searchListener.onTextChanged(s);
    }

    @Override
    public void onClick(final View view) {
        // Only the clear button is registered for clicks here.
        switch (view.getId()) {
            case R.id.search_clear:
                clearInput();
                break;
        }
    }

    @Override
    public boolean onEditorAction(final TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search key is consumed; other actions return false and keep their default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 开启了检测数据
            if (inputNullTipEnabled && TextUtils.isEmpty(getInput())) {
                // With the check on, an empty input shows the tip and consumes the key without
                // hiding the keyboard or calling the listener.
                ToastUtils.showToast(inputNullTip);
                return true;
            }
            //软键盘搜索
            KeyboardUtil.hideKeyboardForView(textView);

            HandlerUtil.postDelayedOnMain(new Runnable() {
                @Override
                public void run() {
                    requestInputFocus();
                    input.setCursorVisible(false);
                    if (searchListener != null) {
                        // The text is read when this task runs, 100 ms after the key press, not
                        // when the key was pressed.
                        searchListener.onSearchClick(getInput());
                    }
                }
            }, 100);
            return true;
        }
        return false;
    }

    @Override
    public void onFocusChange(View view, boolean gainFocus) {
        //获取到焦点
        if (input.isFocused()) {
            // The input is the only view this class registers for focus events; the cursor comes
            // back whenever the input holds focus, after the search task has hidden it.
            input.setCursorVisible(true);
        }
        if (TextUtils.isEmpty(getInput()) || !input.isFocused()) {
            clearButton.setVisibility(GONE);
        } else {
            clearButton.setVisibility(VISIBLE);
        }
        // onInputFocus fires only when focus is gained, while the clear-button check above runs on
        // both gain and loss.
        if (gainFocus) {
            if (searchListener != null) {
                searchListener.onInputFocus(getInput());
            }
        }
    }

    public void setOnSearchEdtActionListener(final SearchInputListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * 设置输入内容是否显示非空提示
     *
     * @param enable 是否开启
     * @param tip    内容为空时提示信息
     */
    public void setInputNullTip(boolean enable, String tip) {
        inputNullTipEnabled = enable;
        inputNullTip = tip;
    }
}
