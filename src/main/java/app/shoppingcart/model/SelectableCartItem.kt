/*
 * Display data for a selectable cart item built around a CartItemVO, with selection kept in
 * Compose state.
 */
package app.shoppingcart.model

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO

/**
 * 购物车商品数据
 *
 */
@Stable
class SelectableCartItem(
    override val id: Long,
    override val name: String,
    override val pic: String,
    val spec: String,
    val quantity: Int,
    override val price: String,
    override val tag: String?,
    override val isSelectable: Boolean,
    val skuId: Long,
    val specDesc: String?,
    val stockCount: Long,
    override val vo: CartItemVO,
) : CartItemInfo {
    /**
     * Prefix, subtitle, suffix and promoTag are not constructor arguments; they start null until
     * callers set them.
     */
    override var prefix: String? = null
    override var subtitle: String? = null
    override var suffix: String? = null
    override var promoTag: String? = null

    /**
     * Fixed true for every instance.
     */
    override val isEnabled: Boolean = true
    /**
     * Starts false, and toggling it recomposes readers.
     */
    override var isChecked: Boolean by mutableStateOf(false)
}
