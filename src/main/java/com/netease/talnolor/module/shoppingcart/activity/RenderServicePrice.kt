/*
 * Shows the service price as a description row rather than a price item. It copies servicePrice's
 * title and price into a new PromDetailDescVO, then passes it to DiscountDetailDesc with isHead =
 * false.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.netease.yanxuan.httptask.shoppingcart.PriceDetailBannerVO
import com.netease.yanxuan.httptask.shoppingcart.PromDetailDescVO
import com.netease.yanxuan.module.shoppingcart.activity.DiscountDetailDesc

@Composable
private inline fun LazyItemScope.renderServicePrice(priceDetail: PriceDetailBannerVO) = DiscountDetailDesc(
    desc = PromDetailDescVO().also { desc ->
        desc.title = priceDetail.servicePrice.title
        desc.price = priceDetail.servicePrice.price
    },
    isHead = false
)
