package app.shoppingcart.model

import com.netease.yanxuan.httptask.shoppingcart.CartItemVO

/**
 * A cart item as its row shows it, with the check box that selects it (in edit mode too).
 */
interface CartItemInfo {
    val id: Long
    val prefix: String?
    val name: String
    val pic: String
    val price: String
    val subtitle: String?
    val suffix: String?
    val tag: String?
    val promoTag: String?
    val isSelectable: Boolean
    val isEnabled: Boolean
    val vo: CartItemVO
    var isChecked: Boolean
}
