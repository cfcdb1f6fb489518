/*
 * Draws a PIN-style field in which each entered character appears as a filled dot, set in boxCount
 * cells separated by vertical lines, and the text itself is not painted. onTextChanged keeps
 * filledCount equal to the text length and trims any text beyond boxCount, then onDraw paints that
 * many dots. Selection, long-press and context-menu actions are switched off. Clicks move the
 * cursor to the end, so input always appends.
 */
package com.netease.yanxuan.common.view.clearedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.netease.yanxuan.R;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import app.track.ClickHookAspect;

public class PasswordInputView extends EditText implements View.OnClickListener {
    public int lineColor = Color.LTGRAY;
    public float lineWidth = 0.5f;
    public int boxCount = 6;

    public int dotColor = Color.LTGRAY;
    public float dotRadius = 8;
    /**
     * Number of characters entered, which onDraw draws as this many dots.
     */
    public int filledCount;

    public Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnClickListener userClickListener;

    public PasswordInputView(Context context) {
        super(context);
        initView(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The defaults are in dp and truncated to whole pixels; at density 2, 0.5dp becomes 1px
        // and 8dp becomes 16px.
        dotRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dotRadius, dm);
        lineWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineWidth, dm);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PasswordInputView, 0, 0);
            // Styleable indices: 0 is the box count, 1 the dot colour, 2 the dot radius, 4 the
            // line width and 3 the line colour; each falls back to the value computed above.
            boxCount = a.getInt(0, boxCount);
            dotColor = a.getColor(1, dotColor);
            dotRadius = a.getDimension(2, dotRadius);
            lineWidth = a.getDimension(4, lineWidth);
            lineColor = a.getColor(3, lineColor);
            a.recycle();
        }
        dotPaint.setStyle(Paint.Style.FILL);
        // The dot colour is applied once here, while the line colour and width are re-read in
        // every onDraw.
        dotPaint.setColor(dotColor);

        setLongClickable(false);
        setTextIsSelectable(false);
        // Set through super so this view stays the click handler; setOnClickListener below only
        // stores the caller's listener.
        super.setOnClickListener(this);
        this.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {

            }
        });
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Reports every context-menu action as handled, so cut, copy and paste never reach
        // EditText.
        return true;
    }

    public static JoinPoint.StaticPart ajc$tjp_0;

    public static void ajc$preClinit() {
        Factory factory = new Factory("PasswordInputView.java", PasswordInputView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.common.view.clearedittext.PasswordInputView", "android.view.View", "v", "", "void"), 161);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        // woven aspect advice for the click
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        // ClickHookAspect receives the click before the caller's listener runs.
        ClickHookAspect.getInstance().onClick(joinPoint);
        OnClickListener onClickListener = this.userClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
        // Moves the cursor to the end, so tapping a middle cell never inserts text in the middle.
        setSelection(getText().length());
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
        // Divider lines cover the middle 8/11 of the height; with height 110, hPadding is 30, so
        // the lines run from y 15 to y 95.
        float hPadding = height - ((height / 11f) * 8f);
        float topY = hPadding / 2;
        float bottomY = height - hPadding / 2;
        for (int i = 1; i < boxCount; i++) {
            // Uses integer arithmetic: a width of 600 with 6 boxes puts dividers at x 100, 200,
            // ... 500.
            float x = width * i / boxCount;
            canvas.drawLine(x, topY, x, bottomY, linePaint);
        }
        float cy = height / 2;
        // Centres dot i in its cell: with width 600 and 6 boxes the offset is 50 and the dots fall
        // at 50, 150, 250 and so on.
        float firstXOffset = (width / boxCount) / 2;
        for (int i = 0; i < filledCount; i++) {
            float cx = firstXOffset + (width * i / boxCount);
            canvas.drawCircle(cx, cy, dotRadius, dotPaint);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.userClickListener = l;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        filledCount = text.toString().length();
        if (filledCount > boxCount) {
            // Input beyond boxCount is cut off; this setText re-enters onTextChanged, which then
            // recounts filledCount.
            setText(text.toString().substring(0, boxCount));
        } else {
            setSelection(filledCount);
        }
        // Redraws so the number of dots follows the text.
        invalidate();
    }
}
