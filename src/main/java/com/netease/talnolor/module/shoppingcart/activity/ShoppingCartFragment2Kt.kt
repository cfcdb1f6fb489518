/*
 * Lays out the shopping cart screen as one full-size ConstraintLayout whose parts all read the
 * same view model. Whether the cart is known to be non-empty decides if the list and reward bar
 * end above the bottom bar or at the parent bottom. An error page appears only when loading failed
 * and no cart exists yet. A loading overlay covers the screen while the load state is Loading.
 * Three more composables follow outside the layout.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.netease.talnolor.compose.DefaultError
import com.netease.talnolor.compose.DefaultLoading
import com.netease.yanxuan.compose.Reloadable
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartViewModel
import com.netease.yanxuan.module.shoppingcart.activity.CartBottomBar
import com.netease.yanxuan.module.shoppingcart.activity.CartLoadState
import com.netease.yanxuan.module.shoppingcart.activity.CartTopBar
import com.netease.yanxuan.module.shoppingcart.activity.CartDiscountDetail
import com.netease.yanxuan.module.shoppingcart.activity.CartList
import com.netease.yanxuan.module.shoppingcart.activity.CartPopup

@Composable
fun ShoppingCart(viewModel: ShoppingCartViewModel, isVisible: Boolean) {
    ConstraintLayout(Modifier.fillMaxSize()) {
        val (topBar, list, detail, reward, bottomBar, errorPage, loading) = createRefs()
        val cart = viewModel.cart
        // A null cart counts as empty, so before the first load the list runs to the parent
        // bottom.
        val isCartNotEmpty = cart?.isEmpty2 == false

        //购物车顶部Bar
        CartTopBar(viewModel, isVisible, Modifier.constrainAs(topBar) {
            top.linkTo(parent.top)
        })

        //商品列表
        Column(modifier = Modifier
            .constrainAs(list) {
                //购物车非空时列表填充到底部结算栏之上，否则填充到底部
                top.linkTo(topBar.bottom)
                bottom.linkTo(if (isCartNotEmpty) bottomBar.top else parent.bottom)
                // Fixing the column height to the span between its links gives CartList's weight a
                // bounded height to fill.
                height = Dimension.fillToConstraints
            }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The list takes whatever height is left after CartBottomBanner is measured, so the
            // banner stays visible below it.
            CartList(viewModel, Modifier.weight(1f))
            CartBottomBanner(viewModel)
        }

        //满赠精选奖励引导条
        RewardGuideTipBarView(viewModel, Modifier.constrainAs(reward) {
            // The reward bar has no top link, so it wraps its content and is drawn over the list's
            // lower edge.
            bottom.linkTo(if (isCartNotEmpty) bottomBar.top else parent.bottom)
        })

        //优惠明细
        CartDiscountDetail(viewModel, Modifier.constrainAs(detail) {
            // The detail spans from the parent top to the bottom bar, drawn over the top bar and
            // list.
            linkTo(parent.top, bottomBar.top)
            height = Dimension.fillToConstraints
        })

        //底部结算栏
        CartBottomBar(viewModel, isVisible, Modifier.constrainAs(bottomBar) {
            bottom.linkTo(parent.bottom)
        })

        //加载出错页面
        viewModel.error?.let { error ->
            if (cart == null) {
                // An error that arrives after a cart exists leaves the cart on screen instead.
                DefaultError(error, Modifier.constrainAs(errorPage) {
                    linkTo(topBar.bottom, parent.bottom)
                    height = Dimension.fillToConstraints
                }, errorRetry(viewModel))
            }
        }

        //Loading Page
        if (viewModel.loadState == CartLoadState.Loading) {
            // The empty click handler takes taps so views beneath can't be used while loading.
            DefaultLoading(modifier = Modifier
                .clickable {}
                .constrainAs(loading) {
                    linkTo(parent.top, parent.bottom)
                    height = Dimension.fillToConstraints
                })
        }
    }

    //规格选择弹窗
    CartSpecDialog(viewModel)
    // 券弹窗
    CartCouponDialog(viewModel)

    //弹窗
    CartPopup(viewModel)
}

/**
 * Reloading after a failed load asks for the cart again, behind the blocking progress.
 */
private fun errorRetry(viewModel: ShoppingCartViewModel) = Reloadable { viewModel.refreshCart(false) }
