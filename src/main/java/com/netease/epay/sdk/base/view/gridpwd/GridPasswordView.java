/*
 * Collects up to six digits in an EditText whose own text is hidden, and draws a bordered six-cell
 * grid with one dot per digit typed. The constructor fixes the input type, length cap and colours,
 * and a text watcher redraws and reports each change to the listener. clearPassword goes through
 * the same watcher, so it also reports an empty, incomplete password.
 */
package com.netease.epay.sdk.base.view.gridpwd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.netease.epay.sdk.base.simpleimpl.SimpleTextWatcher;

/**
 * The six-digit password grid: digits only, drawn as dots in six cells.
 */
public class GridPasswordView extends EditText {
    private static final int LENGTH = 6;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private EpaySdkPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        // Transparent text, together with onDraw not calling super, keeps the digits themselves
        // from showing; only the dots reveal how many were typed.
        setTextColor(Color.TRANSPARENT);
        setBackgroundColor(Color.WHITE);
        linePaint.setColor(Color.parseColor("#CCCCCC"));
        linePaint.setStyle(Paint.Style.STROKE);
        dotPaint.setColor(Color.BLACK);
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                if (listener != null) {
                    // The LengthFilter keeps the text at no more than six characters, so the
                    // complete flag is true exactly when six are typed.
                    listener.onPwdChanged(s.length() == LENGTH, s.toString());
                }
            }
        });
    }

    public void setOnPasswordChangedListener(EpaySdkPasswordChangedListener listener) {
        this.listener = listener;
    }

    public void clearPassword() {
        setText("");
    }

    public void showKeyBoard() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a view 600 px wide and 80 px high gives 100 px cells, dividers at 100 through
        // 500, dot centres at 50, 150 and so on, and a dot radius of min(100, 80)/8 = 10.
        float cell = getWidth() / (float) LENGTH;
        // The border is inset by one pixel so that its right and bottom edges fall inside the
        // view.
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, linePaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, getHeight(), linePaint);
        }
        int filled = getText() == null ? 0 : getText().length();
        for (int i = 0; i < filled; i++) {
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, Math.min(cell, getHeight()) / 8, dotPaint);
        }
    }
}
