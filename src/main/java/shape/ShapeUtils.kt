package shape

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Backgrounds drawn from a colour.
 */
object ShapeUtils {

    /**
     * A frame of width px in the drawable's colour, empty inside.
     */
    fun withBorder(drawable: ColorDrawable, width: Int): Drawable = GradientDrawable().apply {
        setStroke(width, drawable.color)
    }
}
