/*
 * A compat text view that applies font-specific metrics from FontMetrics whenever its height is
 * not fixed by the parent. Multi-line text gets FontMetrics line spacing if no spacing was set,
 * and single-line text is grown to at least the font height plus padding. The isReadLine attribute
 * selects which metric variant is used.
 */
package com.netease.yanxuan.comp.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.netease.yxabstract.R;

import app.util.NumberUtil;

import font.FontMetrics;

public class YxTextView extends AppCompatTextView {
    /**
     * Set from the yx_font isReadLine attribute (default false) and passed to every FontMetrics
     * call.
     */
    public boolean readLine = false;

    private void initAttributes(Context context, AttributeSet attr) {
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.yx_font);
        try {
            readLine = a.getBoolean(R.styleable.yx_font_isReadLine, false);
        } finally {
            a.recycle();
        }
    }

    public YxTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public YxTextView(Context context, @Nullable AttributeSet attr) {
        super(context, attr);
        initAttributes(context, attr);
    }

    public YxTextView(Context context, @Nullable AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        initAttributes(context, attr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isInEditMode()) {
            return;
        }
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // A height fixed by the parent is kept exactly as the first measure produced it.
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            return;
        }
        int size = (int)(getTextSize());
        int h = FontMetrics.getHeight(size, readLine);
        //取不到高度时, 不设置行间距
        if (h == -1) {
            return;
        }

        // The layout exists here because super.onMeasure has just run.
        int lineCount = getLayout().getLineCount();
        if (lineCount > 1) {
            if (!NumberUtil.isZeroFloat(getLineSpacingExtra()) || !NumberUtil.floatNearlyEquals(getLineSpacingMultiplier(), 1.0f)) {
                //没有设置过lineSpacing才设置
                return;
            }
            float lineExtra = FontMetrics.getLineSpace(size, readLine);

            // Skips a spacing value that is already applied, since setLineSpacing triggers another
            // layout.
            if (NumberUtil.floatNearlyEquals(lineExtra, getLineSpacingExtra())) {
                return;
            }

            setLineSpacing(lineExtra, 1);
            // Measures again so the height includes the new spacing.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        } else {
            int singleLineHeight = h + getCompoundPaddingTop() + getCompoundPaddingBottom();
            // Only ever grows the view; a height of 20 with padding 4 + 4 gives 28, so a measured
            // 24 is re-measured at exactly 28.
            if (singleLineHeight > getMeasuredHeight()) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(singleLineHeight, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }

    }
}
