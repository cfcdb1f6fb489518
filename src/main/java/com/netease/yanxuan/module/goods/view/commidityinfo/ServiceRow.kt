/*
 * Lays out one goods-service line as a horizontal row with a fixed label on the left, a
 * caller-supplied column of content in the middle, and an optional arrow icon on the right. The
 * caller's modifier comes before the inner padding, so any background or click handling it adds
 * also covers the padded area.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors

/**
 * 商品服务行
 */
@Composable
fun ServiceRow(
    title: String,
    modifier: Modifier = Modifier,
    showArrow: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    Row(
        modifier
            .padding(horizontal = 10.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            title,
            color = AppColors.colorLavender,
            fontSize = 14.sp,
        )
        // weight(1f) gives this column all the width left over after the title and the arrow, so
        // long content wraps instead of pushing the arrow out of the row; its children are spaced
        // 4dp apart.
        Column(
            Modifier
                .padding(start = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
            content = content
        )
        if (showArrow) {
            // Because the row aligns its children to the top, the 5dp top padding moves the arrow
            // down from that top edge.
            Image(
                painterResource(R.mipmap.detail_arrow),
                null,
                Modifier.padding(start = 14.dp, top = 5.dp)
            )
        }
    }
}
