/*
 * Measures the image view by letting the parent fix its height, then deriving the width from the
 * drawable's intrinsic aspect ratio.
 */
package com.netease.talnolor.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

/**
 * @description 固定高度，宽度根据原图比例进行等比适配
 */
class WidthAutoSizeImageView : AppCompatImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        drawable?.let {
            // Example: measured height 100 and a 301x200 drawable give ratio 0.5 and width
            // ceil(150.5) = 151; without a drawable, super's measurement stands.
            val ratio = measuredHeight.toFloat() / it.intrinsicHeight
            setMeasuredDimension(ceil(it.intrinsicWidth * ratio).toInt(), measuredHeight)
        }
    }

}
