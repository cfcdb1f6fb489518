/*
 * Shows the price detail's discountPrice as a DiscountDetailItem row inside a lazy list item. It
 * passes isHead = true, unlike the other price rows.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.netease.yanxuan.httptask.shoppingcart.PriceDetailBannerVO
import com.netease.yanxuan.module.shoppingcart.activity.DiscountDetailItem

@Composable
private inline fun LazyItemScope.renderDiscountPrice(priceDetail: PriceDetailBannerVO) = DiscountDetailItem(price = priceDetail.discountPrice, isHead = true)
