/*
 * Groups cart items under one promotion and exposes the given list as cartItems.
 */
package app.shoppingcart.model

import androidx.compose.runtime.Stable

/**
 * 凑单组（如凑赠品）
 *
 */
@Stable
class PromotionItemGroup(
    promotion: PromotionInfo,

    val selected: Boolean,
    private val items: List<CartItem>,

) : PromotionGroup(promotion) {
    override val cartItems: List<CartItem>
        get() = items
    /**
     * Depends on items alone, so an empty list gives true.
     */
    override val isEditMode: Boolean
        get() = items.isEmpty()
}
