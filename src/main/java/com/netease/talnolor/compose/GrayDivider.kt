/*
 * Draws a faint separator line in the mist color, half a dp tall and at half opacity.
 */
package com.netease.talnolor.compose

import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.netease.yanxuan.compose.AppColors

@Composable
fun GrayDivider() {
    Divider(
        modifier = Modifier
            .height(0.5.dp)
            .alpha(0.5f),
        color = AppColors.colorMist,
        startIndent = 15.dp
    )
}
