/*
 * Builds a callback that hides the discount detail by setting the view model's
 * isDiscountDetailShown to false.
 */
package com.netease.talnolor.module.shoppingcart.activity

import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartViewModel

@Suppress("NOTHING_TO_INLINE")
private inline fun cartDiscountDetailDismiss(model: ShoppingCartViewModel): () -> Unit {
    return { model.isDiscountDetailShown = false }
}
