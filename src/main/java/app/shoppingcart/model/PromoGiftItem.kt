/*
 * Immutable display data for a gift that a promotion offers, keeping its source CartItemVO in vo.
 */
package app.shoppingcart.model

import androidx.compose.runtime.Immutable
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO

/**
 * TipPromotionGroup lists these as its previewItems.
 */
@Immutable
class PromoGiftItem(
    val id: Long,
    val pic: String,
    val name: String,
    val spec: String,
    val priceTag: String,
    val price: String,
    val tag: String?,
    val quantity: Int,
    val stockCount: Long,
    val specDesc: String?,
    val vo: CartItemVO,
)
