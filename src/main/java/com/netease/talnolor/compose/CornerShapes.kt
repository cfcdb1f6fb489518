/*
 * Shared shapes with 12dp corners: all four corners rounded, only the top pair, or only the bottom
 * pair.
 */
package com.netease.talnolor.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object CornerShapes {
    val roundedAll = RoundedCornerShape(12.dp)
    val roundedTop = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp)
    val roundedBottom = RoundedCornerShape(0.dp, 0.dp, 12.dp, 12.dp)
}
