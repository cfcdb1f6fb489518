package app.shoppingcart.model

import androidx.compose.runtime.Stable
import com.netease.talnolor.module.shoppingcart.activity.BasicCartItemGroup

/**
 * 默认分组（常规购物车组）
 *
 */
@Stable
class SimpleCartItemGroup(private val items: List<CartItem>) : BasicCartItemGroup() {
    /**
     * Returns the list given here.
     */
    override val cartItems: List<CartItem>
        get() = items
}
