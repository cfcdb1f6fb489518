package app.shoppingcart.model

import androidx.compose.runtime.Stable
import com.netease.talnolor.module.shoppingcart.activity.BasicCartItemGroup

/**
 * 默认分组（常规购物车组）
 *
 */
@Stable
class SimpleCartItemGroup(private val items: List<CartItem>) : BasicCartItemGroup(cartItems = null) {
    /**
     * Returns the list given here; the base class is built with null cartItems.
     */
    override fun getCartItems(): List<CartItem> = items
}
