/*
 * Image span that draws its drawable vertically centred on the text line. It reports its width as
 * the ImageSpan size plus getExtraWidth() from the subclass.
 */
package app.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

abstract class CenteredImageSpan(
    drawable: Drawable,
) : ImageSpan(drawable ) {
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {

        try {
            val fm = paint.fontMetricsInt
            // This centres the drawable on the text midpoint, taking bounds.bottom as its height.
            // For example, y=40, ascent=-30, descent=10 and bottom=20 give (40+10+40-30-20)>>1 =
            // 20.
            val transY = (((y + fm.descent + y + fm.ascent) - drawable.bounds.bottom) shr 1)

            canvas.save()
            canvas.translate(x, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {}

    abstract fun getExtraWidth(): Int

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int,
                         fm: Paint.FontMetricsInt?): Int {
        // 通过getSize控制占位
        return super.getSize(paint, text, start, end, fm) + getExtraWidth()
    }
}
