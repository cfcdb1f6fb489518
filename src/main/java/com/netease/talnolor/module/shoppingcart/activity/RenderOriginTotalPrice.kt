/*
 * Shows the price detail's originTotalPriceV2 as a DiscountDetailItem row inside a lazy list item.
 * It passes isHead = false, so the row is not marked as the head.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.netease.yanxuan.httptask.shoppingcart.PriceDetailBannerVO
import com.netease.yanxuan.module.shoppingcart.activity.DiscountDetailItem

@Composable
private inline fun LazyItemScope.renderOriginTotalPrice(priceDetail: PriceDetailBannerVO) =
    DiscountDetailItem(price = priceDetail.originTotalPriceV2, isHead = false)
