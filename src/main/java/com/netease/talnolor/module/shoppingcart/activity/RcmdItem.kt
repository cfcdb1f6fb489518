/*
 * Renders the shopping cart's recommendation section in Compose: a centered title bar, and rows
 * that place two recommended commodities side by side. Each row derives zero-based item positions
 * from its own index. Each card passes that position plus one both to a click callback that calls
 * CartTracker.clickGuessLikeItem and to an exposure report made through the view model's tracker.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.yanxuan.compose.AppColors
import com.netease.yanxuan.module.commoditylist.Commodity
import app.shoppingcart.model.CategoryCommodityItem
import cart.tracking.CartTracker
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartViewModel

@Composable
fun CartRcmdCommodity(
    item: CategoryCommodityItem,
    index: Int,
    viewModel: ShoppingCartViewModel,
    modifier: Modifier = Modifier
) {
    Commodity(
        item.commodity,
        index,
        modifier
    ) {
        // Positions are reported one-based, so the first card (index 0) is tracked as 1.
        CartTracker.clickGuessLikeItem(
            item.commodity.id,
            index + 1,
            item.label,
            item.commodity.extra,
            item.commodity
        )
    }
    // Reports the exposure of the item whenever a new item is shown
    DisposableEffect(item) {
        // Keyed only on item, so a change of index alone does not report the exposure again, and a
        // recomposition with the same item does not repeat it.
        viewModel.cartTracker.showGuessLikeItem(item.commodity.id, index + 1, item.label, item.commodity)

        // DisposableEffect requires an onDispose block, and there is nothing to undo here.
        onDispose { }
    }
}

/**
 * Row n holds items 2n and 2n+1. For example, row 3 shows positions 6 and 7, which are tracked as
 * 7 and 8.
 */
@Composable
fun CartRcmdCommodityRow(
    index: Int,
    left: CategoryCommodityItem,
    right: CategoryCommodityItem?,
    viewModel: ShoppingCartViewModel
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = 10.dp,
                top = 0.dp,
                end = 10.dp,
                bottom = 10.dp
            )
    ) {
        CartRcmdCommodity(
            left,
            index * 2,
            viewModel,
            Modifier.weight(1f)
        )

        if (right != null) {
            CartRcmdCommodity(
                right,
                index * 2 + 1,
                viewModel,
                Modifier.weight(1f)
            )
        } else {
            // An equally weighted spacer keeps a lone left card at half width instead of letting
            // it stretch across the row.
            Spacer(Modifier.weight(1f))
        }
    }
}

@Composable
fun CartRcmdTitle(title: String) {
    // Padding comes before background, so the 10dp top gap stays outside the white 60dp bar.
    Box(
        modifier = Modifier
            .padding(top = 10.dp)
            .fillMaxWidth()
            .height(60.dp)
            .background(
                Color.White
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title,
            style = TextStyle.Default.copy(
                color = AppColors.colorSilver,
                fontSize = 14.sp
            )
        )
    }
}
