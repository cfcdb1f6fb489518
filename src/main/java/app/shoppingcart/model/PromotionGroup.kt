package app.shoppingcart.model

import androidx.compose.runtime.Stable
import com.netease.talnolor.module.shoppingcart.activity.BasicCartItemGroup

/**
 * 购物车商品包分组
 *
 */
@Stable
sealed class PromotionGroup(
    val promotion: PromotionInfo,
) : BasicCartItemGroup()
