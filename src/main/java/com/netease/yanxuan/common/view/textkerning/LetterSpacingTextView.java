/*
 * Displays text with a fixed extra gap between characters. setText stores the caller's raw text,
 * and refreshText builds a spaced copy with buildSpacedText and hands it to the base TextView.
 * getText returns the raw text, not the displayed copy. paint is a copy of the view's text paint
 * and is used to measure the filler character.
 */
package com.netease.yanxuan.common.view.textkerning;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.netease.yanxuan.R;

public class LetterSpacingTextView extends TextView {

    public float letterSpacing;
    public Paint paint;
    public CharSequence text;

    public LetterSpacingTextView(Context context) {
        this(context, null);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LetterSpacingTextView);
        // The default of 0 makes buildSpacedText return the text without spacing.
        letterSpacing = a.getDimension(0, 0);
        paint = new Paint();
        paint.set(getPaint());
        a.recycle();
    }

    /**
     * 把TextView的文字按照指定字符间隔拆分，并重新设置并绘制
     *
     * @param spacing (in px)
     */
    public final Spannable buildSpacedText(CharSequence charSequence, float spacing) {
        if (charSequence == null) {
            return null;
        }
        int length = charSequence.length();
        // A setText call that arrives before the constructor body has assigned paint finds it
        // null, so a copy is made here when needed.
        if (paint == null) {
            paint = new Paint();
            paint.set(getPaint());
        }

        float spaceWidth = paint.measureText("\u00A0");
        // Fewer than two characters leave no gap to fill. A zero-width filler would divide by zero
        // in the scale factor below, and near-zero spacing adds nothing, so the text comes back
        // unchanged as a Spannable.
        if (length < 2 || Math.abs(spaceWidth) <= 0.000001f || Math.abs(spacing) <= 0.000001f) {
            return charSequence instanceof Spannable ? (Spannable) charSequence
                    : new SpannableString(charSequence);
        }
        SpannableStringBuilder s = charSequence instanceof SpannableStringBuilder ? (SpannableStringBuilder) charSequence
                : new SpannableStringBuilder(charSequence);
        // The loop walks from the end so each insertion leaves the lower indices valid: "abc" gets
        // fillers at 2 and then 1, giving a, filler, b, filler, c. A SpannableStringBuilder
        // argument is edited in place.
        for (int index = s.length() - 1; index >= 1; index--) {
            s.insert(index, "\u00A0");
            // Scales the filler so its width equals spacing: with spacing 6px and a 3px filler,
            // the factor is 2.0.
            s.setSpan(new ScaleXSpan(spacing / spaceWidth), index, index + 1, 33);
        }
        return s;
    }

    public final void refreshText() {
        if (this.text == null) {
            return;
        }
        // Calls super.setText so the spaced copy bypasses the override and does not replace the
        // stored raw text.
        super.setText(buildSpacedText(text, letterSpacing), BufferType.SPANNABLE);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        refreshText();
    }

    @Override
    public CharSequence getText() {
        return this.text;
    }

}
