// Stand-in for the compose-swipebox library's action icon (com.kevinnzou; not served by the registry here).
package com.kevinnzou.compose.swipebox.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

/** One action behind a swiped row: the icon, tinted, centred on its background, taking `weight` of the row. */
@Composable
fun RowScope.SwipeIcon(
    background: Color,
    painter: Painter,
    contentDescription: String?,
    iconSize: Dp,
    tint: Color,
    weight: Float,
    onClick: () -> Unit,
) {
    Box(
        Modifier
            .weight(weight)
            .fillMaxHeight()
            .background(background)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(painter, contentDescription, Modifier.size(iconSize), tint = tint)
    }
}
