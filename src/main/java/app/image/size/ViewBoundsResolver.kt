package app.image.size

import android.view.View
import coil.size.ViewSizeResolver

/** Resolve the size with the dimensions of a [View]. */
data class ViewBoundsResolver<T : View>(
        override val view: T,
        override val subtractPadding: Boolean
) : ViewSizeResolver<T>
