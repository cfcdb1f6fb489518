/*
 * Holds display data for a cart item plus the similar SKUs offered for it. Most values are fixed
 * at construction. The text fields prefix, subtitle and suffix start null and are set afterwards.
 * isChecked is Compose state, so a change recomposes whatever reads it.
 */
package app.shoppingcart.model

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO
import com.netease.talnolor.neimodel.CartSkuSimpleVO

/**
 * 商品 有相似的sku
 *
 */
@Stable
class CartItemWithSimilarSkus(
    override val id: Long,
    override val name: String,
    override val pic: String,
    val spec: String,
    val quantity: Int,
    val sellable: Boolean,
    override val price: String,
    override val tag: String?,
    override val promoTag: String?,
    override val isSelectable: Boolean,
    override val isEnabled: Boolean,
    val brand: String?,
    val skuDesc: String?,
    val isNew: Boolean,
    val similarSkuList: List<CartSkuSimpleVO>,
    override val vo: CartItemVO,
) : CartItemInfo {
    /**
     * Unlike in CartLineItem, these three are not constructor arguments; callers assign them after
     * creation.
     */
    override var prefix: String? = null
    override var subtitle: String? = null
    override var suffix: String? = null
    /**
     * Backed by mutableStateOf and starts unchecked.
     */
    override var isChecked: Boolean by mutableStateOf(false)
}
