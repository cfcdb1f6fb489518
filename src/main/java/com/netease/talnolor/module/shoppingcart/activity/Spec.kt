/*
 * Shows the goods spec chooser for the cart item held in the view model's specItem, and a loading
 * dialog while the cart loads. Each dialog opens inside a DisposableEffect and closes in its
 * onDispose. Setting specItem to null or to a new pair therefore removes the old dialog.
 * Confirming passes the result to updateSpec, except in one item state where specItem is only
 * cleared. Cancelling clears specItem.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import app.dialog.LoadingDialogHelper
import app.util.ActivityUtils
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO
import com.netease.yanxuan.module.shoppingcart.activity.GoodsSpecChooseDialogFragment
import com.netease.yanxuan.module.shoppingcart.activity.CartLoadState
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartViewModel

/**
 * dialog 生命周期由 DisposableEffect 管理。
 */
@Composable
internal fun CartSpecDialog(viewModel: ShoppingCartViewModel) {
    // DisposableEffect 中跨 recomposition，用 remember 避免重复 ActivityUtils.getActivity 调用
    val selectedCartItemPair = viewModel.specItem
    val context = LocalContext.current
    // The !! throws a NullPointerException if no activity is found for this context.
    val activity = remember(context) {
        ActivityUtils.getActivity(context)!!
    }
    selectedCartItemPair?.let { pair ->
        // 规格选择弹框透传扩展信息
        DisposableEffect(pair) {
            // The effect is keyed on pair. A different pair disposes the current dialog and shows
            // a new one, while recompositions with the same pair keep the existing dialog.
            val dialog = GoodsSpecChooseDialogFragment.newInstance(
                pair.detail,
                pair.item.skuId,
                pair.item.cnt,
                pair.item.extraServiceInfo,
                CartItemVO.getGoodSpecScene(pair.item),
                object : GoodsSpecChooseDialogFragment.SkuSelectListener {
                    override fun onSkuSelectConfirmed(skuSelectResult: GoodsSpecChooseDialogFragment.SkuSelectResult?) {
                        val vo = pair.item
                        // For an item of type 7 whose extra-service status is 3, the selection is
                        // not applied. Clearing specItem here removes the effect, which closes the
                        // dialog.
                        if (vo.type == 7 && vo.extraServiceInfo.status == 3) {
                            viewModel.specItem = null
                        } else {
                            // The !! assumes confirmation always delivers a result. A null result
                            // throws here.
                            viewModel.updateSpec(vo, skuSelectResult!!)
                        }
                    }

                    override fun onSkuSelectCancel(skuSelectResult: GoodsSpecChooseDialogFragment.SkuSelectResult?) {
                        viewModel.specItem = null
                    }
                }
            )
            // The cast throws a ClassCastException if the activity is not a FragmentActivity.
            dialog.show((activity as FragmentActivity).supportFragmentManager, "spec")
            onDispose {
                // The state-loss variant lets disposal close the dialog even after the activity
                // has saved its state.
                dialog.dismissAllowingStateLoss()
            }
        }
        if (viewModel.loadState == CartLoadState.Loading) {
            // Keyed on Unit, the loading dialog opens once when Loading begins. It closes when
            // loadState leaves Loading or specItem becomes null, since either one removes this
            // effect.
            DisposableEffect(Unit) {
                LoadingDialogHelper.show(activity, true)
                onDispose { LoadingDialogHelper.dismiss(activity) }
            }
        }
    }
}
