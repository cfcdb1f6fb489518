/*
 * Shows a coloured prefix followed by uncoloured content in one TextView. The constructor reads
 * the prefix colour and text from XML and builds the prefix span. setContent later joins that span
 * with the plain content. The colour is applied when the span is built, so a later change to color
 * does not recolour a prefix already built.
 */
package com.netease.yanxuan.module.refund.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.netease.yanxuan.R;

/**
 * TextView，带前缀和内容两部分，前缀字符串和颜色由属性设置，后半部分内容在代码中设置
 */
public class CombinedTextView extends TextView {
    // 前缀颜色
    public int color;
    // 前缀
    public SpannableString prefix;

    public CombinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Colours the whole string with the current color field. The exclusive-exclusive flag keeps
     * text appended after the span, as setContent does, from taking on the colour.
     */
    public final SpannableString buildPrefixSpan(String prefix) {
        SpannableString spannableString = new SpannableString(prefix);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CombinedTextView);
        try {
            // The colour must be read before setPrefix runs, because buildPrefixSpan uses this
            // field. With no colour attribute the prefix is black.
            color = typedArray.getColor(0, Color.BLACK);
            String prefixText = typedArray.getString(1);
            setPrefix(prefixText);
        } finally {
            typedArray.recycle();
        }
        setIncludeFontPadding(false); // 去掉字体上下的默认留白
    }

    /**
     * 设置内容
     *
     * @param content 内容字符串
     */
    public void setContent(String content) {
        // With prefix "No." and content "12" the text is "No.12", and only the first three
        // characters are coloured. Null content shows the prefix alone, and a null or empty prefix
        // shows the content as plain text.
        if (prefix != null && !TextUtils.isEmpty(prefix)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(prefix);
            if (content != null) {
                builder.append(content);
            }
            setText(builder);
        } else {
            setText(content);
        }
    }

    /**
     * 设置前缀
     *
     * @param prefixText 前缀字符串
     */
    public void setPrefix(String prefixText) {
        if (prefixText == null) {
            prefix = null;
        } else {
            prefix = buildPrefixSpan(prefixText);
        }
        // setText here replaces any content already shown, so setContent must be called after each
        // setPrefix.
        setText(prefix);
    }
}
