/*
 * Builds a square size from the larger display side, so a 1080x2400 display gives
 * pixelDimension(2400) for both width and height.
 */
package app.image.size

import android.content.Context
import kotlin.math.max

/**
 * Resolve the size with a [Context].
 */
data class ContextSizeResolver(private val context: Context) : SizeResolver2 {
    override suspend fun size(): Size2 {
        val metrics = context.resources.displayMetrics
        val sizeOriginal = max(metrics.widthPixels, metrics.heightPixels)
        val dimension = pixelDimension(sizeOriginal)
        return Size2(dimension, dimension)
    }}
