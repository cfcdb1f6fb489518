/*
 * Embeds two Android views from the shopping cart screen in Compose. Each AndroidView builds its
 * view once in `factory`. It then binds data from the ShoppingCartViewModel in `update`, which
 * runs after creation and again on recomposition.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.netease.yanxuan.module.shoppingcart.view.CartBannerView
import com.netease.yanxuan.module.shoppingcart.view.RewardGuideTipBar
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartViewModel

@Composable
fun CartBottomBanner(viewModel: ShoppingCartViewModel) {
    AndroidView(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        factory = { CartBannerView(it) },
        update = {
            it.bindLeadInfo(viewModel)
        }
    )
}

@Composable
fun RewardGuideTipBarView(
    viewModel: ShoppingCartViewModel,
    modifier: Modifier = Modifier
) {
    // The padding is applied before wrapContentSize, so the 11dp start and 50dp bottom space lie
    // outside the bar's own wrapped size.
    AndroidView(
        modifier = modifier
            .padding(start = 11.dp, bottom = 50.dp)
            .wrapContentSize(),
        factory = { RewardGuideTipBar(it) },
        update = {
            val cart = viewModel.cart
            it.bind(cart?.cartVo?.globalInfoVO?.rebateCardLeadInfo)
        }
    )
}
