/*
 * A ConstraintLayout that can derive one measure spec from the other using an aspect ratio read
 * from XML or set in code. onMeasure rewrites the incoming specs through Fresco's
 * AspectRatioMeasure, taking padding into account, before the normal constraint measuring runs on
 * the adjusted specs.
 */
package com.netease.yanxuan.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.AspectRatioMeasure;
import com.netease.yanxuan.R;

/**
 * 宽高比约束布局
 */
public class AspectRatioConstraintLayout extends ConstraintLayout {
    /**
     * This object is reused across measure passes; its width and height are overwritten at the
     * start of every onMeasure.
     */
    public final AspectRatioMeasure.Spec spec = new AspectRatioMeasure.Spec();
    /**
     * The default of 0 is also the value used when the XML attribute is missing or when the
     * single-argument constructor is used.
     */
    public float aspectRatio = 0;

    public AspectRatioConstraintLayout(Context context) {
        super(context);
    }

    public AspectRatioConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }
    public AspectRatioConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AspectRatioConstraintLayout);
        aspectRatio = typedArray.getFloat(0, 0);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        spec.width = widthMeasureSpec;
        spec.height = heightMeasureSpec;
        // Padding is passed as two totals so the ratio is applied to the content area rather than
        // the full view bounds.
        AspectRatioMeasure.updateMeasureSpec(
                spec,
                aspectRatio,
                getLayoutParams(),
                getPaddingLeft() + getPaddingRight(),
                getPaddingTop() + getPaddingBottom());
        super.onMeasure(spec.width, spec.height);
    }

    public void setAspectRatio(float aspectRatio) {
        // An equal value is ignored to avoid a needless layout pass. A new value calls
        // requestLayout so that onMeasure runs again with it.
        if( aspectRatio == this.aspectRatio ){
            return;
        }
        this.aspectRatio = aspectRatio;
        requestLayout();
    }
}
