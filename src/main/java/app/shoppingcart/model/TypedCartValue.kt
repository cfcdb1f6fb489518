package app.shoppingcart.model

import com.netease.talnolor.module.shoppingcart.activity.CartListItemType

/**
 * 定义购物车商品的类型和类型关联的对象
 *
 */
class TypedCartValue<T>(
    val type: CartListItemType<T>,
    val value: T,
)
