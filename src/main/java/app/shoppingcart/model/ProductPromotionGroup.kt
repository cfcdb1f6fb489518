/*
 * Groups cart line items under one promotion and shows preview items next to them.
 */
package app.shoppingcart.model

import androidx.compose.runtime.Stable
import com.google.common.collect.ImmutableList

/**
 * 商品在凑单标签内
 *
 */
@Stable
class ProductPromotionGroup(
    promotion: PromotionInfo,
    val previewItems: ImmutableList<PromoPreviewItem>,
    private val items: List<CartLineItem>,
    val selected: Boolean,
) : PromotionGroup(promotion) {
    override val cartItems: List<CartLineItem>
        get() = items
    /**
     * True only when both lists are empty, for example 0 previews and 0 items.
     */
    override val isEditMode: Boolean
        get() = previewItems.isEmpty() && cartItems.isEmpty()
}
