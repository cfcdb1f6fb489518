package app.shoppingcart.model

import androidx.compose.runtime.Immutable
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO

/**
 * 购物车商品凑单
 */
@Immutable
class PromotionInfo(
    val id: Long,
    val threshold: Int,
    val badge: String?,
    val name: String,
    val tip: String,
    val buttonText: String,
    val vo: CartGroupVO,
)
