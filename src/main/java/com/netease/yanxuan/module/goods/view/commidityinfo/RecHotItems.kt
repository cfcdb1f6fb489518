/*
 * Fetches recommendation data for an item and embeds the view-binding recommendation layout once
 * the data contains at least one tab. On a failed request or an empty tabList, nothing is emitted.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.httptask.RecItemDetailRequest
import com.netease.talnolor.compose.CornerShapes
import com.netease.yanxuan.databinding.ViewGoodDetailRecBinding
import com.netease.talnolor.http.awaitResult
import com.netease.talnolor.httptask.goods.RecItemDetailVO

@Composable
fun RecHotItems(itemId: Long) {
    // produceState is keyed on itemId, so the request runs again whenever itemId changes.
    val recItem by produceState<RecItemDetailVO?>(initialValue = null, itemId) {
        // Clears the previous item's data, which hides the view while the new request runs.
        value = null
        val detail = RecItemDetailRequest(itemId).awaitResult<RecItemDetailVO>()
        // On failure the value stays null, so the early return keeps the view hidden.
        if (detail.isSuccess) {
            value = detail.getOrNull()
        }
    }
    // Nothing is shown until recommended tabs have been loaded
    if (recItem?.tabList.isNullOrEmpty()) {
        return
    }
    AndroidViewBinding(
        ViewGoodDetailRecBinding::inflate,
        modifier = Modifier
            .background(Color.White, CornerShapes.roundedAll)
            .padding(vertical = 4.dp)
    ) {
        // The update block runs again on recomposition, so the view receives the latest loaded
        // recItem.
        root.setItemDetail(recItem)
    }
}
