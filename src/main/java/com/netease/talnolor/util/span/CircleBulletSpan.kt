/*
 * Draws a filled bullet circle in the leading margin of the line where this span starts, and
 * reserves the diameter plus a gap as indent on every line. drawLeadingMargin briefly switches the
 * paint to FILL and, when overrideColor is set, to the bullet color, then restores both. On
 * hardware-accelerated canvases a circle path centred at the origin is built once, cached in
 * circlePath and drawn after translating to the bullet centre.
 */
package com.netease.talnolor.util.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * A custom span for a bullet point leading edge of a line.
 */
class CircleBulletSpan : LeadingMarginSpan {
    private val color: Int
    private val overrideColor: Boolean
    private val radius: Int
    private val gapWidth: Int
    private var circlePath: Path? = null

    constructor(gapWidth: Int, @ColorInt color: Int, @Px radius: Int) :
        this(gapWidth, color, true, radius)

    constructor(gapWidth: Int, @ColorInt color: Int, overrideColor: Boolean, @Px radius: Int) {
        this.gapWidth = gapWidth
        this.color = color
        this.overrideColor = overrideColor
        this.radius = radius
    }

    companion object {
        val defaultIndent = 4
        private val defaultGap = 2
    }

    /**
     * Same width for first and later lines, e.g. radius 3 and gap 2 reserve 8 px.
     */
    override fun getLeadingMargin(first: Boolean): Int = 2 * radius + gapWidth

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int,
        first: Boolean, layout: Layout?
    ) {
        // Only the line holding the span's first character gets a bullet; wrapped lines keep just
        // the indent. The text must be Spanned or the cast throws.
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = paint.style
            val oldcolor = if (overrideColor) paint.color else 0
            if (overrideColor) paint.color = color
            paint.style = Paint.Style.FILL
            val yPosition: Float = (top + bottom) / 2f
            // dir is +1 or -1, so the centre sits one radius inward from x on either side, e.g.
            // x=0, dir=1, radius=3 gives 3.
            val xPosition: Float = (x + dir * radius).toFloat()
            if (canvas.isHardwareAccelerated) {
                if (circlePath == null) {
                    circlePath = Path().apply {
                        addCircle(0f, 0f, radius.toFloat(), Path.Direction.CW)
                    }
                }
                canvas.save()
                canvas.translate(xPosition, yPosition)
                canvas.drawPath(circlePath!!, paint)
                canvas.restore()
            } else {
                canvas.drawCircle(xPosition, yPosition, radius.toFloat(), paint)
            }
            if (overrideColor) paint.color = oldcolor
            paint.style = style
        }
    }
}
