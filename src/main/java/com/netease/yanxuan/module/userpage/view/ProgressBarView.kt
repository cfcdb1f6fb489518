/*
 * Draws a horizontal progress bar with a round-capped gray track, an active-colored segment and a
 * circular thumb, all inset by a fixed horizontal padding. Setting progress recolors the thumb
 * paints through updateColors and invalidates the view. onDraw then maps progress onto the inset
 * track width.
 */
package com.netease.yanxuan.module.userpage.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.util.ResourceUtil
import com.netease.yanxuan.R

/**
 * 自定义横向进度条
 *
 */
class ProgressBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Half the line thickness in pixels: both line paints double it to 12, and their round caps
     * reach 6 past each end of a line.
     */
    private val strokeWidth = 6f
    private val horizontalPadding = 14f
    private val activeColor = ResourceUtil.getColor2(R.color.rebate_progress)
    private val idleColor = ResourceUtil.getColor2(R.color.gray_f4)
    private val initColor = ResourceUtil.getColor2(R.color.gray_d9)
    private val trackPaint = Paint().apply {
        color = initColor
        // The qualified reference is needed because inside apply a bare strokeWidth would mean the
        // Paint's own property.
        strokeWidth = this@ProgressBarView.strokeWidth * 2
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint().apply {
        color = activeColor
        strokeWidth = this@ProgressBarView.strokeWidth * 2f
        strokeCap = Paint.Cap.ROUND
    }

    private val thumbFillPaint = Paint().apply {
        color = idleColor
    }

    private val thumbStrokePaint = Paint().apply {
        color = initColor
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    /**
     * Expected as a fraction of the track: 0 puts the thumb at the left end and 1 at the right
     * end.
     */
    var progress = 0f
        set(value) {
            field = value
            updateColors(value > 0)
            invalidate()
        }

    // Updates the thumb colors depending on whether any progress is shown
    private fun updateColors(isActive: Boolean) {
        val fillColor = if (isActive) activeColor else idleColor
        val strokeColor = if (isActive) activeColor else initColor
        thumbFillPaint.color = fillColor
        thumbStrokePaint.color = strokeColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerY = height / 2f
        val consumePadding = horizontalPadding * 2

        // 绘制进度条背景
        canvas.drawLine(
            horizontalPadding, centerY, width - consumePadding + horizontalPadding, centerY, trackPaint
        )

        // 计算并绘制进度条
        val progressX = (width - consumePadding) * progress + horizontalPadding
        // Example: width 228 gives a 200 px track, so progress 0.5 puts progressX at 200 * 0.5 +
        // 14 = 114. At 0 the active segment is skipped, so only the gray track and the idle thumb
        // show.
        if (progress > 0f) {
            canvas.drawLine(horizontalPadding, centerY, progressX, centerY, progressPaint)
        }

        // 绘制进度指示器
        canvas.drawCircle(progressX, centerY, 10f, thumbFillPaint)
        // Drawn after the fill so the ring outlines it rather than being covered.
        canvas.drawCircle(progressX, centerY, 10f, thumbStrokePaint)
    }

}
