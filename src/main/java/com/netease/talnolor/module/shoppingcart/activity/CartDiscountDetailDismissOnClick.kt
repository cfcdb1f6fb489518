/*
 * Builds a click callback that hides the discount detail by setting isDiscountDetailShown to false
 * on the given view model.
 */
package com.netease.talnolor.module.shoppingcart.activity

import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartViewModel

@Suppress("NOTHING_TO_INLINE")
private inline fun cartDiscountDetailDismissOnClick(model: ShoppingCartViewModel): () -> Unit = { model.isDiscountDetailShown = false }
