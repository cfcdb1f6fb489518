/*
 * Shows the banner position as formatted text in one TextView, sized and coloured with spans.
 * setCountAndPosition stores the total, builds the spanned text from a format resource and then
 * fills in the current position through updateCurrent. updateCurrent needs text to exist; before
 * the first setCountAndPosition, count is 0, so any non-negative index returns early.
 */
package com.netease.talnolor.common.view.bannerindicator;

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

import com.netease.yxabstract.R;

import app.util.ResourceUtil;

/**
 * 数字横幅指示器
 */
public class BannerIndicatorNumLayout extends LinearLayout {

    /**
     * Resource ids, not resolved values; colours and pixel sizes are resolved only when the spans
     * are built.
     */
    public int numColor;
    public int splitColor;
    public int numSize;
    public int splitSize;
    public int count;

    public TextView numberView;
    public SpannableStringBuilder text;

    public BannerIndicatorNumLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_banner_indicator_num_layout, this, true);
        numberView = findViewById(R.id.bt_view_banner_indicator_num);
        // 获取配置
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BannerIndicatorNumLayout);
        // All four values are read with getResourceId, including the sizes, so the ids are kept
        // and resolved later.
        try {
            // 获取数字的颜色
            numColor = a.getResourceId(R.styleable.BannerIndicatorNumLayout_num_color, R.color.gray_33);
            numSize = a.getResourceId(R.styleable.BannerIndicatorNumLayout_num_size, R.dimen.text_size_10);
            splitColor = a.getResourceId(R.styleable.BannerIndicatorNumLayout_split_color, R.color.gray_33);
            splitSize = a.getResourceId(R.styleable.BannerIndicatorNumLayout_split_size, R.dimen.text_size_9);
        } finally {
            a.recycle();
        }
    }

    /**
     * 更新指示器
     *
     * @param currentIndex 当前指示器
     */
    public void updateCurrent(int currentIndex) {
        // Indexes at or beyond the stored total are ignored, which leaves the old text in place.
        if (currentIndex >= count) {
            return;
        }
        // Only the leading digits, the current position, are rewritten. The separator and total
        // stay as built.
        int end = 0;
        while (end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }
        // Math.max keeps the replaced range at least one character wide: if the text does not
        // start with a digit, its first character is replaced. Example: a text starting "12" gives
        // end 2, so both digits are rewritten.
        text.replace(0, Math.max(end, 1), ResourceUtil.getFormattedString(R.string.banner_indicator_num_position, currentIndex + 1));
        numberView.setText(text);
    }

    /**
     * 设置数量
     *
     * @param count        数量
     * @param currentIndex 当前指示器index
     */
    public void setCountAndPosition(int count, int currentIndex) {
        // Rejects a negative count or index and any index not below count, so a count of 0 never
        // builds text.
        if (count < 0 || currentIndex < 0 || count <= currentIndex) {
            return;
        }
        this.count = count;
        text = new SpannableStringBuilder(ResourceUtil.getFormattedString(R.string.banner_indicator_num, currentIndex + 1, count));
        // The spans sit at fixed offsets: character 0 gets the number size and colour, character 1
        // the separator size and colour, and character 2 the number style again.
        text.setSpan(new AbsoluteSizeSpan(ResourceUtil.getDimensionPixelSize2(numSize)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(ResourceUtil.getDimensionPixelSize2(splitSize)), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(ResourceUtil.getDimensionPixelSize2(numSize)), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(ResourceUtil.getColor2(numColor)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(ResourceUtil.getColor2(splitColor)), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(ResourceUtil.getColor2(numColor)), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        currentIndex = currentIndex % count;
        updateCurrent(currentIndex);
        invalidate();
    }
}
