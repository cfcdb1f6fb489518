/*
 * Renders the cart screen as a pull-to-refresh box around one lazy column that lists cart rows (or
 * an empty-cart placeholder), then a paged list of recommendation rows with an optional title and
 * a load-state footer. All data and list scroll state come from ShoppingCartViewModel, and nothing
 * is drawn until its cart is non-null. Pull-to-refresh is enabled only while the load state is
 * Idle, and its indicator shows while the state is LoadingByPullToRefresh.
 */
package com.netease.yanxuan.module.shoppingcart.activity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.paging.compose.collectAsLazyPagingItems
import com.github.alveren.compose.pulltorefresh.rememberPullToRefreshState
import com.netease.talnolor.compose.BoxStylePullToRefresh
import com.netease.talnolor.compose.loadStateItem
import com.netease.talnolor.module.shoppingcart.activity.CartRcmdCommodityRow
import com.netease.talnolor.module.shoppingcart.activity.CartRcmdTitle
import com.netease.yanxuan.databinding.ItemEmptyShoppingCartBinding

@Composable
internal fun CartList(
    viewModel: ShoppingCartViewModel,
    modifier: Modifier = Modifier,
) {
    val cartItems = viewModel.cart ?: return
    // The indicator follows the view model's load state, so it stays visible until the refresh
    // started by onRefresh moves the state away from LoadingByPullToRefresh.
    val pullState = rememberPullToRefreshState(viewModel.loadState == CartLoadState.LoadingByPullToRefresh)
    BoxStylePullToRefresh(
        state = pullState,
        onRefresh = { viewModel.refreshCart(pullToRefresh = true) },
        enabled = viewModel.loadState == CartLoadState.Idle,
        modifier = modifier,
    ) {
        val rcmdItems = viewModel.recommendFlow.collectAsLazyPagingItems()
        LazyColumn(state = viewModel.listState) {
            // When isEmpty2 holds, a single placeholder item replaces all cart rows, and
            // recommendations still follow below it.
            if (cartItems.isEmpty2) {
                item { EmptyCartItem() }
            } else {
                cartItems.listItems.forEach {
                    addListItem(it, viewModel)
                }
            }

            val rcmdTitle = viewModel.rcmdTitleText
            // The title is added only when at least one recommendation is loaded and the text is
            // not blank, so an empty feed shows no orphan header.
            if (rcmdItems.itemCount > 0 && !rcmdTitle.isNullOrBlank()) {
                item(contentType = "Cart: rcmd title") {
                    CartRcmdTitle(rcmdTitle)
                }
            }
            items(
                count = rcmdItems.itemCount,
                contentType = { "Cart: rcmd commodity row" },
            ) {
                // Each paged item is a pair whose two parts are passed separately to the row,
                // along with its index.
                val pair = rcmdItems[it]!!
                CartRcmdCommodityRow(it, pair.first, pair.second, viewModel)
            }
            loadStateItem(rcmdItems, true)
        }
    }
}

/**
 * 长度撑满，内容大小
 */
@Composable
private fun EmptyCartItem(
    modifier: Modifier = Modifier,
) {
    AndroidViewBinding(
        ItemEmptyShoppingCartBinding::inflate,
        modifier = modifier.wrapContentHeight().fillMaxWidth(),
    )
}
