/*
 * A text view that fits text into a fractional number of lines, ending it with "..." and
 * optionally adding a styled suffix. setFlexibleText stores the text, suffix, style and a capped
 * maxLineIndex, then posts the view itself so that run() executes after layout, when getWidth is
 * known. run() either estimates the whole text's line count against maxLines or walks the text
 * character by character, spending a line budget. It passes the result to setTextWithSuffix, which
 * joins base text, separator and suffix and spans the style over the suffix.
 */
package com.netease.yanxuan.comp.ex;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.comp.font.YxTextView;

/**
 * 可以设定行数(float)的TextView
 */
public class FlexibleTextView extends YxTextView implements Runnable {
    /**
     * 可以是小数
     */
    public float contentLineCount = 0.0f;
    /**
     * Line threshold that picks a newline or a space before the suffix; it is capped at
     * ceil(contentLineCount) - 1.
     */
    public int maxLineIndex;

    /**
     * Paint used only for measuring; the view's text size is copied into it before each
     * measurement.
     */
    public Paint measurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CharSequence sourceText;
    public CharSequence suffixText;
    public CharacterStyle suffixStyle;
    public int suffixSpanFlags;

    public FlexibleTextView(Context context) {
        super(context);
    }

    public FlexibleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexibleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContentLineCount(float lineCount) {
        this.contentLineCount = lineCount;
    }

    public final void setTextWithSuffix(CharSequence baseText, char whitespaceSeperator) {
        try {
            // With no suffix, the separator is dropped as well and the base text is set unchanged.
            if (suffixText == null || suffixText.length() <= 0) {
                super.setText(baseText);
                return;
            }
            StringBuilder result = new StringBuilder(64);
            result.append(baseText);
            result.append(whitespaceSeperator);
            // Starts after the separator, so the span covers only the suffix; base "abc",
            // separator ' ' and suffix "new" give a span of 4 to 7.
            final int startIndex = result.length();
            result.append(suffixText);
            final int endIndex = result.length();

            if (suffixStyle == null) {
                super.setText(result);
            } else {
                SpannableString spanString = new SpannableString(result);
                spanString.setSpan(suffixStyle, startIndex, endIndex, suffixSpanFlags);
                super.setText(spanString);
            }
        } catch (Exception e) {
            LogUtil.reportException(e);
        }
    }

    public final void setFlexibleText(CharSequence text, CharSequence suffix, int maxLineIndex, CharacterStyle characterStyle, int spanFlags) {
        this.sourceText = text;
        this.suffixText = suffix;
        // For example, contentLineCount 2.5 gives ceil 3, so the cap is 2, and a requested
        // maxLineIndex of 5 becomes 2.
        int maxMaxLineIndex = (int) Math.ceil(contentLineCount) - 1;
        this.maxLineIndex = maxLineIndex < maxMaxLineIndex ? maxLineIndex : maxMaxLineIndex;
        this.suffixStyle = characterStyle;
        this.suffixSpanFlags = spanFlags;
        // Deferred to the message queue so that width and padding are known; every posted run
        // reads the latest stored fields.
        post(this);

    }

    private void setFlexibleLineCountText(CharSequence text) {
        // Plain-text form: no suffix, maxLineIndex 0 and no style.
        this.setFlexibleText(text, null, 0, null, 0);
    }

    public void setFlexibleLineCountText(CharSequence text, float lineCount) {
        this.setContentLineCount(lineCount);
        this.setFlexibleLineCountText(text);
    }

    public void setFlexibleLineCountText(@StringRes int stringId) {
        this.setFlexibleLineCountText(this.getContext().getResources().getText(stringId));
    }

    public void setFlexibleLineCountText(@StringRes int stringId, float lineCount) {
        this.setFlexibleLineCountText(this.getContext().getResources().getText(stringId), lineCount);
    }

    public void setFlexibleLineCountText(CharSequence text, CharSequence suffix, int maxLineIndex, CharacterStyle characterStyle, int spanFlags, float lineCount) {
        this.setContentLineCount(lineCount);
        this.setFlexibleText(text, suffix, maxLineIndex, characterStyle, spanFlags);
    }

    public CharSequence getOriginText() {
        // 判断是否剪切过，没有剪切过的原样返回
        return sourceText == null ? this.getText() : sourceText;
    }

    @Override
    public CharSequence getText() {
        return super.getText();
    }

    @Override
    public void run() {
        // No stored text clears the view.
        if (sourceText == null) {
            this.setText(null);
            return;
        }

        // maxLines is set below the desired count, so clipping is left to maxLines and only the
        // separator is chosen. For example, 750 px of text in 300 px gives 2.5 lines; with
        // maxLineIndex 2 a space is used.
        if (getMaxLines() > 0 && this.contentLineCount > getMaxLines()) {
            measurePaint.setTextSize(getTextSize());
            final float totalWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            final float currentWidth = measurePaint.measureText(sourceText, 0, sourceText.length());
            final float currentLineCount = currentWidth / totalWidth;
            char suffixSeperator = currentLineCount >= maxLineIndex ? ' ' : '\n';
            setTextWithSuffix(sourceText, suffixSeperator);
        } else {
            // 只需要按照设计算行数即可了
            measurePaint.setTextSize(getTextSize());
            final float totalWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            final float dotWidth = measurePaint.measureText("...");
            // Remaining line budget, which may be fractional and is used up as the text wraps.
            float lineCount = this.contentLineCount;
            float currentWidth = 0.0f;
            int index = 0;
            while (index < sourceText.length() && lineCount > 0.0f) {
                char c = sourceText.charAt(index++);
                // An explicit newline uses a whole line and resets the running width.
                if (c == '\n') {
                    lineCount -= 1.0f;
                    currentWidth = 0.0f;
                } else {
                    currentWidth += measurePaint.measureText(sourceText, index - 1, index);
                    float availableWidth = totalWidth;
                    // On the last, possibly partial line, the usable width shrinks by that
                    // fraction minus the ellipsis; 0.5 of 300 px with a 20 px "..." leaves 130 px.
                    if (lineCount <= 1.0f) {
                        availableWidth = totalWidth * lineCount - dotWidth;
                    }
                    if (currentWidth > availableWidth) {
                        lineCount -= 1.0f;
                        // The character that overflowed starts the next line, so its width seeds
                        // the new running total.
                        currentWidth = measurePaint.measureText(sourceText, index - 1, index);
                    }
                }
            }
            if (index < sourceText.length()) {
                // index为本行无法继续绘制的文本
                String newText = String.format("%1$s...", sourceText.subSequence(0, (index > 0 ? index - 1 : index)));
                char suffixSeperator = ' ';
                setTextWithSuffix(newText, suffixSeperator);
            } else {
                // All text fit and lineCount holds the unused lines; content 3, 1.4 left and
                // maxLineIndex 2 gives 3 < 3.4, so a newline is used.
                char suffixSeperator = (this.contentLineCount < lineCount + this.maxLineIndex) ? '\n' : ' ';
                setTextWithSuffix(sourceText, suffixSeperator);
            }
        }
    }
}
