package app.shoppingcart.model

import androidx.compose.runtime.Immutable

/**
 * 定义购物车商品中带颜色的信息
 *
 */
@Immutable
class ColoredLabel(
    val name: String,
    val color: String,
    val textColor: String,
)
