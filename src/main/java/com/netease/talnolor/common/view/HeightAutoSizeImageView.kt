/*
 * Measures the image view by letting the parent fix its width, then deriving the height from the
 * drawable's intrinsic aspect ratio.
 */
package com.netease.talnolor.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

/**
 * @description 固定宽度，高度根据原图比例进行等比适配
 */
class HeightAutoSizeImageView : AppCompatImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        drawable?.let {
            // Example: measured width 300 and a 600x401 drawable give ratio 0.5 and height
            // ceil(200.5) = 201; without a drawable, super's measurement stands.
            val ratio = measuredWidth.toFloat() / it.intrinsicWidth
            setMeasuredDimension(measuredWidth, ceil(it.intrinsicHeight * ratio).toInt())
        }
    }
}
