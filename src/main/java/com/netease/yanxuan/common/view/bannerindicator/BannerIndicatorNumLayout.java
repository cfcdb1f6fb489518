/*
 * Shows a banner's page position as styled text in an inflated TextView. setCountAndIndex
 * validates its input and records totalCount. It then builds spannableText from a formatted string
 * and applies size and color spans to its first three characters. updateIndicatorText then swaps
 * the leading digits for the new position. Calling updateIndicatorText directly needs an earlier
 * setCountAndIndex, since it relies on the stored spannable.
 */
package com.netease.yanxuan.common.view.bannerindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;

public class BannerIndicatorNumLayout extends LinearLayout {
    /**
     * All four style fields hold resource ids, not resolved values. They are turned into colors
     * and pixel sizes through ResourceUtil only when spans are built.
     */
    public int textColor;
    public int highlightColor;
    public int textSize;
    public int highlightSize;
    public int totalCount;

    public TextView textView;

    public SpannableStringBuilder spannableText;

    public BannerIndicatorNumLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_banner_indicator_num_layout, this, true);
        textView = findViewById(R.id.bt_view_banner_indicator_num);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BannerIndicatorNumLayout);
        try {
            // Each attribute falls back to a color or dimension resource when it is unset in XML.
            textColor = typedArray.getResourceId(0, R.color.gray_33);
            textSize = typedArray.getResourceId(1, R.dimen.text_size_10);
            highlightColor = typedArray.getResourceId(2, R.color.gray_33);
            highlightSize = typedArray.getResourceId(3, R.dimen.text_size_9);
        } finally {
            typedArray.recycle();
        }

    }

    /**
     * Replaces only the leading digits of the existing spannable, so it needs setCountAndIndex to
     * have built spannableText and set totalCount.
     */
    public void updateIndicatorText(int position) {
        // Only the upper bound is checked here, so callers must pass a non-negative position.
        if (position >= totalCount) {
            return;
        }
        int end = 0;
        // Counts the digit run at the start, which is the current position number. If the text
        // begins with "12", end becomes 2.
        while (end < spannableText.length() && Character.isDigit(spannableText.charAt(end))) {
            end++;
        }
        // Replaces at least one character even when no digit leads, and inserts position + 1 so
        // the displayed number starts at 1.
        spannableText.replace(0, Math.max(end, 1), ResourceUtil.getFormattedString(R.string.banner_indicator_num_position, position + 1));
        textView.setText(spannableText);
    }

    public void setCountAndIndex(int count, int position) {
        // Rejects negatives and any position not below count, so count 0 and position 3 of 3 both
        // leave the view unchanged.
        if (count < 0 || position < 0 || count <= position) {
            return;
        }
        totalCount = count;
        String content = ResourceUtil.getFormattedString(R.string.banner_indicator_num, position + 1, count);
        spannableText = new SpannableStringBuilder(content);

        //设置起始打点位置
        spannableText.setSpan(new AbsoluteSizeSpan(ResourceUtil.getDimensionPixelSize2(textSize)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置targetIndex的打点位置
        spannableText.setSpan(new AbsoluteSizeSpan(ResourceUtil.getDimensionPixelSize2(highlightSize)), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置总数的打点位置
        spannableText.setSpan(new AbsoluteSizeSpan(ResourceUtil.getDimensionPixelSize2(textSize)), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置起始打点颜色
        spannableText.setSpan(new ForegroundColorSpan(ResourceUtil.getColor3(textColor)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置targetIndex的打点颜色
        spannableText.setSpan(new ForegroundColorSpan(ResourceUtil.getColor3(highlightColor)), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置总数的颜色
        spannableText.setSpan(new ForegroundColorSpan(ResourceUtil.getColor3(textColor)), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Because position < count was already checked, the remainder equals position.
        updateIndicatorText(position % count);

        invalidate();
    }
}
