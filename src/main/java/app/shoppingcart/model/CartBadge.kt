package app.shoppingcart.model

import androidx.compose.runtime.Immutable

/**
 * 购物车等级角标
 *
 */
@Immutable
class CartBadge(
    val count: Int,
    val name: String,
)
