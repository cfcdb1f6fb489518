/*
 * Builds an input row for entering a code: a text field, a clear button and an exchange button are
 * inflated from view_code_active, and all of them report to one BaseCodeActivePresenter, which
 * serves as text watcher, focus listener and click listener. The view offers small setters that
 * the presenter can call back into. It also has a lock mode that blanks and disables the field
 * while keeping the typed text so it can be restored later.
 */
package com.netease.yanxuan.common.talnolor.view.codeactiveview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.view.BaseFrameLayout;

import app.codeactive.ActiveClickListener;
import app.codeactive.BaseCodeActivePresenter;

public class YXCodeActiveView extends BaseFrameLayout<BaseCodeActivePresenter> {

    public Context context;
    public EditText codeInput;
    public ImageButton clearButton;
    public Button exchangeButton;

    public String lastCode;
    public boolean locked = false;

    public YXCodeActiveView(Context context) {
        this(context, null);
    }

    public YXCodeActiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    @Override
    public void createPresenter() {
        presenter = new BaseCodeActivePresenter(this);
    }

    /**
     * Registers presenter on every widget, so presenter must already be set when this runs from
     * the constructor; the exchange button starts disabled.
     */
    public final void initView(Context context, AttributeSet attrs) {
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.view_code_active, null);
        codeInput = (EditText) rootView.findViewById(R.id.code_active_code);
        clearButton = (ImageButton) rootView.findViewById(R.id.code_active_clear);
        exchangeButton = (Button) rootView.findViewById(R.id.code_active_exchange);

        setBtnExchangeEnable(false);

        codeInput.addTextChangedListener(presenter);
        codeInput.setOnFocusChangeListener(presenter);
        clearButton.setOnClickListener(presenter);
        exchangeButton.setOnClickListener(presenter);

        addView(rootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YXCodeActiveView);
        String hint = typedArray.getString(1);//通过自定义属性来动态变化 Hint 值
        String title = typedArray.getString(0);//通过自定义属性来动态变化 Text 值
        codeInput.setHint(hint);
        exchangeButton.setText(title);
        typedArray.recycle();
    }

    /**
     * Disabling also detaches the click listener, so the button cannot reach the presenter while
     * off; the text stays white in both states.
     */
    public void setBtnExchangeEnable(boolean isEnable) {
        exchangeButton.setEnabled(isEnable);
        exchangeButton.setTextColor(getResources().getColor(R.color.white));
        exchangeButton.setOnClickListener(isEnable ? presenter : null);
    }

    public void clearInput() {
        codeInput.setText("");
    }

    public void setClearVisible(boolean visible) {
        clearButton.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Acts only on a real change. Locking saves the text to lastCode before clearing it, and
     * unlocking puts it back: with "AB12" typed, locking stores "AB12" and empties the field, and
     * unlocking shows "AB12" again. Each setText also reaches the presenter through its text
     * watcher.
     */
    public void setLocked(boolean locked) {
        if (this.locked != locked) {
            if (locked) {
                lastCode = codeInput.getText().toString();
            }
            this.locked = locked;
            setBtnExchangeEnable(!locked);
            codeInput.setText(locked ? "" : lastCode);
            codeInput.setEnabled(!locked);
            codeInput.setHint(locked ? R.string.preemption_input_locked_hint : R.string.preemption_input_hint);
        }
    }

    public String getActiveCode() {
        return codeInput.getText().toString();
    }

    /**
     * Stores the listener on the presenter rather than in this view.
     */
    public void setOnActiveClickListener(ActiveClickListener listener) {
        presenter.listener = listener;
    }
}
