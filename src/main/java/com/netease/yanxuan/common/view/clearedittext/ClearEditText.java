/*
 * Adds a clear button to an EditText. The button is a right-hand compound drawable that shows only
 * while the field has focus and holds text, and tapping it empties the field. The view registers
 * itself as its own focus listener and forwards focus events to any listener set from outside, so
 * both the icon handling and the caller's code run.
 */
package com.netease.yanxuan.common.view.clearedittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.netease.yanxuan.R;

public class ClearEditText extends EditText implements View.OnFocusChangeListener {
    public Drawable clearIcon;
    public OnFocusChangeListener userFocusListener;
    public boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }

    public final void initClearIcon() {
        // Index 2 is the right-hand drawable; a drawable set in layout takes priority over the
        // default delete icon.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.selector_edit_delete_btn);
        }
        if (clearIcon != null) {
            // setCompoundDrawables draws using the drawable's own bounds, so they are set here to
            // its intrinsic size.
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
        setClearIconVisible(false);
        // Goes through super because this class's setOnFocusChangeListener only stores the
        // caller's listener.
        super.setOnFocusChangeListener(this);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // Stored rather than installed, so onFocusChange keeps running and then forwards the event
        // to it.
        this.userFocusListener = l;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (userFocusListener != null) {
            userFocusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Without focus the icon stays hidden whatever the text.
        if (hasFocus) {
            setClearIconVisible(text.length() > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Passes only while the icon is shown, since setClearIconVisible removes the right
            // drawable otherwise.
            if (getCompoundDrawables()[2] != null) {
                int x = (int) event.getX();
                // The hit area is the strip from where the right padding starts to the right edge,
                // which holds the icon; the event still goes on to super.
                boolean touchable = x > (getWidth() - getTotalPaddingRight()) && (x < ((getWidth())));
                if (touchable) {
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        // Keeps the left, top and bottom drawables and swaps only the right one.
        Drawable rightDrawable = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                rightDrawable,
                getCompoundDrawables()[3]);
    }
}
