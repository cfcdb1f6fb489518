/*
 * Caps a RelativeLayout's height at a pixel size read from the epayverify_maxHeight attribute
 * during inflation. An instance built with the context-only constructor keeps 0, which means no
 * cap. The cap is applied by rewriting the height spec before normal measurement.
 */
package com.netease.epay.verifysdk.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.netease.epay.verifysdk.R;

/**
 * {@link RelativeLayout} 限制了最大高度
 * 宽度不做限制
 * 最大高度值通过自定义属性epayverify_maxHeight设置，默认为0，不限制
 *
 */
public class MaxHeightRelativeLayout extends RelativeLayout {

    private int maxHeight = 0;//若为0，不设置

    public MaxHeightRelativeLayout(Context context) {
        super(context);
    }

    public MaxHeightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.epayverify_MaxHeightRelativeLayout);
        // The dimension is converted to pixels, and an absent attribute gives 0.
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.epayverify_MaxHeightRelativeLayout_epayverify_maxHeight, 0);
        typedArray.recycle();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The spec mode is kept and only its size is lowered. For example, with a 300px cap,
        // AT_MOST 800 becomes AT_MOST 300 and EXACTLY 800 becomes EXACTLY 300. AT_MOST 200 stays
        // unchanged. An UNSPECIFIED spec, whose size is often 0, fails this test and is not
        // capped.
        if (maxHeight > 0 && maxHeight < measuredHeight) {//最大高度有效时
            //生成新的MeasureSpec
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec));
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
