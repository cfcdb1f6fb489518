/*
 * Converts a CartItemVO into a SelectableCartItem and draws it as a welfare cart row on top of
 * BasicCartItem. Several fields take values from VO fields with other names: skuId takes
 * remainTime, specDesc takes finishTip, tag takes showRetailPrice and isSelectable takes
 * deleteOption. The composable then reads skuId, stockCount and specDesc as the countdown inputs.
 * Nullable strings fall back to empty strings.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shoppingcart.model.SelectableCartItem
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO
import com.netease.yanxuan.module.shoppingcart.activity.CartCheckBox
import com.netease.yanxuan.module.shoppingcart.activity.CartItemFindSimilarButton
import com.netease.yanxuan.module.shoppingcart.activity.CartItemPromotionCountdown
import com.netease.yanxuan.module.shoppingcart.activity.CrmCartItemSpec

/**
 * This plain builder shares its name with the composable below, and Kotlin resolves the call by
 * argument types.
 */
fun WelfareCartItem(cartItemVO: CartItemVO, stockCount: Long): SelectableCartItem {
    return SelectableCartItem(
        id = cartItemVO.id,
        name = cartItemVO.itemName,
        pic = cartItemVO.pic ?: "",
        spec = cartItemVO.specList?.joinToString("; ") { it.specValue } ?: "",
        quantity = cartItemVO.cnt,
        price = cartItemVO.showActualPrice ?: "",
        tag = cartItemVO.showRetailPrice,
        isSelectable = cartItemVO.deleteOption,
        skuId = cartItemVO.remainTime,
        specDesc = cartItemVO.finishTip,
        stockCount = stockCount,
        vo = cartItemVO
    )
}

@Composable
internal fun WelfareCartItem(
    cartItem: SelectableCartItem,
    showCheckBox: Boolean,
    onDelete: () -> Unit,
    onAddToCart: () -> Unit
) {
    // The row is always drawn enabled, whatever the item's state.
    BasicCartItem(
        cartItem = cartItem,
        disabled = false,
        onDelete = onDelete,
        leading = {
            if (cartItem.isSelectable) {
                // A selectable row gets a checkbox when showCheckBox is true and a 35dp spacer
                // otherwise. A non-selectable row gets a 12dp spacer.
                if (showCheckBox) {
                    // The handler writes isChecked directly onto cartItem. remember(cartItem)
                    // keeps the same lambda until a different item is passed in.
                    CartCheckBox(
                        modifier = Modifier.padding(start = 12.dp, top = 36.dp, end = 5.dp),
                        checked = cartItem.isChecked,
                        onCheckedChange = remember(cartItem) { { checked: Boolean -> cartItem.isChecked = checked } }
                    )
                } else {
                    Spacer(modifier = Modifier.size(35.dp))
                }
            } else {
                Spacer(modifier = Modifier.size(12.dp))
            }
        },
        topTag = { CrmCartItemSpec(cartItem.spec) },
        nameSuffix = { CartItemPromotionCountdown(cartItem.skuId, cartItem.stockCount, cartItem.specDesc) },
        footer = { CartItemFindSimilarButton("加入购物车", onAddToCart) }
    )
}
