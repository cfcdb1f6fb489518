package app.shoppingcart.model

import androidx.compose.runtime.Immutable

/**
 * 赠品商品数据
 *
 */
@Immutable
class GiftCartItem(
    val id: Long,
    val prefix: String?,
    val name: String,
    val pic: String,
    val tag: String?,
    val quantity: Int,
    val badge: CartBadge?,
) : CartItem
