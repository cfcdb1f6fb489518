/*
 * Describes a normal cart line item for display. It implements both CartItemInfo and CartItem, so
 * ProductPromotionGroup can hold it. Every value comes in through the constructor except two:
 * isEnabled, fixed at true, and isChecked, the only mutable field.
 */
package app.shoppingcart.model

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.common.collect.ImmutableList
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO

/**
 * 购物车正常商品数据
 *
 */
@Stable
class CartLineItem(
    override val id: Long,
    override val prefix: String?,
    override val name: String,
    override val pic: String,
    val label: ColoredLabel?,
    val badge: CartBadge?,
    val spec: String,
    val quantity: Int,
    val limited: Boolean,
    val soldOut: Boolean,
    override val price: String,
    override val subtitle: String?,
    override val suffix: String?,
    override val tag: String?,
    override val promoTag: String?,
    override val isSelectable: Boolean,
    val skuId: Long,
    val specDesc: String?,
    val stockCount: Long,
    val brand: String?,
    val tags: ImmutableList<TaggedValue>,
    val isNew: Boolean,
    override val vo: CartItemVO,
) : CartItemInfo, CartItem {
    /**
     * Always true for this type, while CartItemWithSimilarSkus receives isEnabled as an argument.
     */
    override val isEnabled: Boolean = true
    /**
     * Compose snapshot state starting false, so selection changes recompose readers without
     * rebuilding the item.
     */
    override var isChecked: Boolean by mutableStateOf(false)
}
