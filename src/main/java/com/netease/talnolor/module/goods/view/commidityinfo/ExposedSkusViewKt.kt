/*
 * Draws one row of spec thumbnails followed by a text chip. Each URL in the GoodsPicDesc becomes a
 * 30dp rounded image loaded asynchronously by Coil. The description sits in a sand-colored box of
 * the same 30dp height at the end of the row. Items are spaced 8dp apart, and the row is inset
 * 54dp from the start.
 */
package com.netease.talnolor.module.goods.view.commidityinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.netease.yanxuan.compose.AppColors
import com.netease.yanxuan.module.goods.view.commidityinfo.GoodsPicDesc

/**
 * 展示前5个sku图片
 */
@Composable
fun ExposedSkus(picDesc: GoodsPicDesc) {
    Row(
        modifier = Modifier.padding(start = 54.dp, top = 4.dp, end = 11.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Renders every URL it is given, because ExposedSkusView.bind caps the list at five before
        // building it. The border and the clip use the same 4dp corner, so the outline follows the
        // image's rounded edge.
        picDesc.pictures.forEach { pic ->
            AsyncImage(
                model = pic,
                modifier = Modifier
                    .size(30.dp)
                    .border(1.dp, AppColors.colorOverlay, RoundedCornerShape(4.dp))
                    .clip(RoundedCornerShape(4.dp)),
                contentDescription = null
            )
        }
        // The box wraps its text, so with several images it is measured in whatever width the row
        // has left.
        Box(
                modifier = Modifier
                    .height(30.dp)
                    .background(AppColors.colorSand, RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp),
                contentAlignment = Alignment.Center
        ) {
            // With softWrap off and a single line, a description wider than the remaining space is
            // cut with an ellipsis instead of growing past the 30dp height.
            Text(
                    picDesc.desc,
                    color = AppColors.colorSky,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false, maxLines = 1
            )
        }
    }
}
