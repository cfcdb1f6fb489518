/*
 * Draws a supermarket selling-point row in Compose, with a title that falls back to a private
 * constant, an optional icon and optional content text. A tap sends a DataModel.Action carrying
 * the scheme URL to the caller's actionSink and logs a click, but only when that URL is non-blank.
 * An exposure event is logged when the row enters composition and again whenever vo changes. The
 * file also defines a ready-made SellingPointVO that uses the fallback title and fixed content.
 */
package com.netease.talnolor.module.goods.view.commidityinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.httptask.goods.SellingPointVO
import com.netease.yanxuan.module.goods.model.DataModel
import app.tracking2.DetailEventTracker
import com.netease.yanxuan.module.goods.view.commidityinfo.ServiceRow

/**
 * Built once at top level; it reads the const below safely because const values are inlined.
 */
val supermarketSellingPoint = SellingPointVO().apply {
    title = lastPriceTitle
    content = "京东物流·慢必赔·送货上门"
}
@Composable
fun SupermarketSellingPoints(vo: SellingPointVO, actionSink: (DataModel.Action) -> Unit) {
    ServiceRow(
        title = vo.title.takeUnless { it.isNullOrBlank() } ?: lastPriceTitle,
        modifier = Modifier.clickable {
            // With no scheme URL the tap does nothing, and no click event is tracked.
            if (!vo.schemeUrl.isNullOrBlank()) {
                actionSink.invoke(
                    DataModel.Action(27, vo.schemeUrl)
                )
                DetailEventTracker.clickSp()
            }
        }
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            if (!vo.icon?.logoUrl.isNullOrBlank()) {
                // Height is fixed at 16dp, and the width follows the loaded image.
                AsyncImage(model = vo.icon?.logoUrl, contentDescription = null, modifier = Modifier.height(16.dp))
            }
            if (!vo.content.isNullOrBlank()) {
                Text(text = vo.content, color = AppColors.colorSlate, fontSize = 14.sp)
            }
        }
    }
    // Keyed on vo, so the show event fires on entry and whenever a different vo arrives, not on
    // every recomposition.
    DisposableEffect(key1 = vo) {
        DetailEventTracker.showSp()
        // Nothing to release, so disposal is empty.
        onDispose { }
    }
}

private const val lastPriceTitle = "超市"
