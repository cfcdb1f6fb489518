/*
 * Wraps the view-based purchase-methods layout in Compose and passes the item, options, color and
 * change callback to its purchaseTypes view on each update. A show event is logged whenever a
 * different purchaseMethods value is composed. defaultPurchaseMethods is a preset with two
 * options, the first selected.
 */
package com.netease.talnolor.module.goods.view.commidityinfo

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import analytics.EventTracker
import com.netease.yanxuan.databinding.ViewGoodDetailPurchaseMethodsBinding
import com.netease.talnolor.httptask.goods.PurchaseMethodVO
import com.netease.talnolor.httptask.goods.PurchaseVO

@Composable
fun PurchaseMethods(itemId: Long, purchaseMethods: PurchaseMethodVO, color: Color?, onChange: (PurchaseVO) -> Unit) {

    // factory inflates once; update runs after inflation and on recompositions with new arguments,
    // so bindPurchaseMethods must handle repeated calls.
    AndroidViewBinding(
        factory = ViewGoodDetailPurchaseMethodsBinding::inflate,
        modifier = Modifier.padding(bottom = 4.dp),
        update = {
            purchaseTypes.bindPurchaseMethods(itemId, purchaseMethods, color, onChange)
        }
    )

    // Keyed on purchaseMethods, so the event fires on first composition and again only when a
    // non-equal value arrives; onDispose has nothing to release.
    DisposableEffect(purchaseMethods) {
        EventTracker.getInstance().trackWithParams(
            "show_detail_purchasemethod",
            "detail",
            mapOf(
                "itemId" to itemId,
                "type" to purchaseMethods.style,
                "from" to 1
            )
        )
        onDispose { }
    }
}

/**
 * This is one shared instance with mutable fields, so any change made to it is seen by every user.
 */
val defaultPurchaseMethods: PurchaseMethodVO = PurchaseMethodVO().apply {
    style = 2
    purchaseMethods = listOf(
        PurchaseVO().apply {
            purchaseType = 2
            desc = "定金购买"
            selected = true
        },
        PurchaseVO().apply {
            purchaseType = 3
            desc = "立即购买"
            selected = false
        }
    )
}
