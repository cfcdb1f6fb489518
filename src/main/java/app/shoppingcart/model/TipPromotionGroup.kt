/*
 * Groups cart items under one promotion, along with a tip URL and gift previews.
 */
package app.shoppingcart.model

import androidx.compose.runtime.Stable
import com.google.common.collect.ImmutableList

/**
 * 凑单组（如凑赠品）
 *
 */
@Stable
class TipPromotionGroup(
    promotion: PromotionInfo,

    val tipUrl: String,
    val previewItems: ImmutableList<PromoGiftItem>,
    private val items: List<CartItem>,
    val selected: Boolean,
) : PromotionGroup(promotion) {
    /**
     * True only when there are no gift previews and no cart items.
     */
    override val isEditMode: Boolean
        get() = previewItems.isEmpty() && cartItems.isEmpty()

    override val cartItems: List<CartItem>
        get() = items
}
