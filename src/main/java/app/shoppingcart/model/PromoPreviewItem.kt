/*
 * Immutable display data for an item previewed inside a promotion, with an available flag and its
 * CartItemVO.
 */
package app.shoppingcart.model

import androidx.compose.runtime.Immutable
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO

/**
 * ProductPromotionGroup holds these as previewItems.
 */
@Immutable
class PromoPreviewItem(
    val id: Long,
    val pic: String,
    val name: String,
    val spec: String,
    val priceTag: String,
    val price: String,
    val tag: String?,
    val available: Boolean,
    val subtitle: String?,
    val vo: CartItemVO,
)
