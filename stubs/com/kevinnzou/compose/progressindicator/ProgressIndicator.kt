// Stand-in for the compose-progressindicator library (com.kevinnzou; not served by the registry here): a rounded
// progress bar over a rounded track, with a round thumb at the end of the filled part.
package com.kevinnzou.compose.progressindicator

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun b(
    modifier: Modifier,
    progress: Float,
    progressColor: Color,
    cornerRadius: Dp,
    trackColor: Color,
    thumbRadius: Dp,
    thumbColor: Color,
    thumbOffset: Dp
) {
    Canvas(modifier = modifier) {
        val radius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx())
        drawRoundRect(color = trackColor, cornerRadius = radius)
        val filled = size.width * progress.coerceIn(0f, 1f)
        if (filled > 0f) {
            drawRoundRect(color = progressColor, size = Size(filled, size.height), cornerRadius = radius)
            val thumbX = (filled - thumbOffset.toPx() - thumbRadius.toPx()).coerceAtLeast(thumbRadius.toPx())
            drawCircle(color = thumbColor, radius = thumbRadius.toPx(), center = Offset(thumbX, size.height / 2))
        }
    }
}
