/*
 * Draws a spinner of 12 ticks around the view's center, one tick lighter each frame, and animates
 * it by scheduling its next redraw from onDraw. onMeasure sets size and the tick dimensions before
 * onDraw uses them. The tick rectangle is built once on the first draw, so a later size change
 * does not resize it.
 */
package com.netease.talnolor.common.view.pullrefresh

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

/**
 * 模拟系统菊花的加载GIF
 */
class RoundProgressView(context: Context) : View(context) {

    private var size = 0
    private var heightSpec = 0
    private var tickWidth = 0 // 一个小格的宽
    private var tickHeight = 0 // 一个小格的高

    private var paint: Paint? = null // 实心矩形画笔
    private var currentTick = 0 // 当前选中减淡第n个

    private var tickRect: Rect? = null

    /**
     * Shades run from white to darker greys; index 5 colours every tick not among the five
     * highlighted ones.
     */
    private val tickColors = arrayOf("#ffffff", "#eeeeee", "#dddddd", "#cccccc", "#bbbbbb", "#aaaaaa")

    init {
        initPaint()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (tickRect == null) {
            // A horizontally centred bar at the top edge; with size 120, tickWidth 10 and
            // tickHeight 40 give the rect (55, 0, 65, 40).
            tickRect = Rect((size - tickWidth) / 2, 0, (size + tickWidth) / 2, tickHeight)
        }

        for (i in 0..(12 - 1)) {
            // 设置画笔颜色
            if (i - currentTick >= 5) {
                paint!!.color = Color.parseColor(tickColors[5])
            } else if (i - currentTick >= 0 && i - currentTick < 5) {
                paint!!.color = Color.parseColor(tickColors[i - currentTick])
            } else if (i - currentTick >= -7 && i - currentTick < 0) {
                paint!!.color = Color.parseColor(tickColors[5])
            } else if (i - currentTick >= -11 && i - currentTick < -7) {
                paint!!.color = Color.parseColor(tickColors[i + 12 - currentTick])
            }

            canvas.drawRect(tickRect!!, paint!!)
            // Twelve 30-degree turns make 360 degrees, so the canvas ends the loop unrotated.
            canvas.rotate(30F, (size / 2).toFloat(), (size / 2).toFloat())
        }

        currentTick++

        if (currentTick > 11) {
            // Wraps after tick 11, so the highlight cycles through all 12 positions.
            currentTick = 0
        }

        // The next frame is drawn 150ms later, so the spinner keeps redrawing for as long as its
        // onDraw runs.
        postInvalidateDelayed(150)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        if (widthMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.AT_MOST) {
            // AT_MOST on either axis gives a fixed 200px square, regardless of the size the spec
            // allows.
            size = 200
        } else {
            size = MeasureSpec.getSize(widthMeasureSpec)
            heightSpec = MeasureSpec.getSize(heightMeasureSpec)
            // The smaller dimension wins, keeping the view square.
            size = Math.min(size, heightSpec)
        }

        // Example: size 200 gives tickWidth 16 and tickHeight 64.
        tickWidth = size / 12
        tickHeight = 4 * tickWidth

        setMeasuredDimension(size, size)
    }

    /**
     * 初始化一些配置
     */
    private fun initPaint() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)

    }

}
