package app.shoppingcart.model

import com.netease.talnolor.httptask.goods.GoodsDetailModel
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO

/**
 * 同屏购商品数据
 *
 */
class CartItemPair(
    val item: CartItemVO,
    val detail: GoodsDetailModel,
)
