/*
 * Shows at most one blocking dialog for each cart value. A fresh-bargain notice takes priority
 * when the pop window flag is set; otherwise a two-button dialog is shown when the cart carries
 * cartDialog data. DisposableEffect is keyed on the cart, so a new cart value dismisses the
 * previous dialog before evaluating again, and leaving composition dismisses it too. Button
 * handlers delete the item, route a scheme or refresh the cart through the view model, and log the
 * click with CartTracker.
 */
package com.netease.yanxuan.module.shoppingcart.activity

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import cart.tracking.CartTracker
import app.common.text.ComplexTextHelper
import app.dialog.DialogUtil
import app.dialog2.DialogUtils
import app.util.ResourceUtil
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.orderpay.OrderingErrorDialogModel
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO
import router.SchemeRouter

/**
 * The bargain dialog's single button removes the flagged item by its id and logs the click with
 * its sku id.
 */
private fun removeBargainItem(viewModel: ShoppingCartViewModel, vo: CartItemVO, dialog: AlertDialog, which: Int, clickCode: Int): Boolean {
    viewModel.deleteItem(vo.id)
    CartTracker.clickNewGuidesSpecialPrice(vo.skuId)
    return true
}

@Composable
@Suppress("LongMethod")
fun CartPopup(viewModel: ShoppingCartViewModel) {
    val cart = viewModel.cart
    val context = LocalContext.current
    if (cart == null) return
    // Keyed on cart, so the effect reruns and the dispose below runs for every new cart instance.
    DisposableEffect(cart) {
        val dialog: Dialog
        val popWindow = cart.cartVo.globalInfoVO.popWindow
        val cartDialog = cart.cartVo.globalInfoVO.cartDialog
        if (popWindow?.popFlag == true) {
            // If no cart item is marked freshBargain, nothing is shown and the dispose is a no-op,
            // even though popFlag is true.
            val vo = cart.cartItems.find { it.vo.freshBargain }?.vo ?: return@DisposableEffect onDispose {}

            dialog = DialogUtil.createCenteredTitleBuilder(context)
                .setMessage(ComplexTextHelper.buildText(popWindow.content))
                .setTitle(popWindow.title)
                .setCanceledOnTouchOutside(false)
                .withCancelText(ResourceUtil.getString(R.string.confirm))
                .setHideConfirm(true)
                .withCancelListener { dialog, which, clickCode ->
                    removeBargainItem(viewModel, vo, dialog, which, clickCode)
                }
                .buildDialog()
            DialogUtils.showDialogSafely(dialog)
            CartTracker.showNewGuidesSpecialPrice(vo.skuId)
        } else if (cartDialog != null) {
            dialog = DialogUtil.createCenteredTitleBuilder(context)
                .setTitle(cartDialog.title)
                .setVisibility(if (TextUtils.isEmpty(cartDialog.title)) View.GONE else View.VISIBLE)
                .setContent(cartDialog.content)
                .setClickCode(0)
                .setCancelText(cartDialog.leftBtnName)
                .setCancelListener { dialog, which, clickCode ->
                    onErrorLeftClick(cartDialog, context, dialog, which, clickCode)
                }
                .setConfirmText(cartDialog.rightBtnName)
                .setConfirmColor(ResourceUtil.getColor(R.color.yx_new_red))
                .setConfirmListener { dialog, which, clickCode ->
                    onErrorRightClick(cartDialog, context, viewModel, dialog, which, clickCode)
                }
                .setCanceledOnTouchOutside(false)
                .setHideConfirm(false)
                .buildDialog()
            DialogUtils.showDialogSafely(dialog)
            CartTracker.showNormalB()
        } else {
            // With neither popup data present, the effect only registers an empty dispose.
            return@DisposableEffect onDispose {}
        }
        // Dismissing here keeps a dialog from an earlier cart value from staying on screen after
        // the cart changes or the screen leaves composition.
        onDispose { dialog.dismiss() }
    }
}

private fun onErrorLeftClick(
    model: OrderingErrorDialogModel,
    context: Context,
    dialog: AlertDialog,
    which: Int,
    clickCode: Int,
): Boolean {
    // The left button routes only when a scheme is given, and the click is logged either way.
    if (!TextUtils.isEmpty(model.leftBtnScheme)) {
        SchemeRouter.route(context, model.leftBtnScheme)
    }
    CartTracker.clickNormalB(model.leftBtnName)
    return true
}

private fun onErrorRightClick(
    model: OrderingErrorDialogModel,
    context: Context,
    shoppingCartViewModel: ShoppingCartViewModel,
    dialog: AlertDialog,
    which: Int,
    clickCode: Int,
): Boolean {
    // Without a right-button scheme, the button reloads the cart with pullToRefresh set to false
    // instead of navigating.
    if (!TextUtils.isEmpty(model.rightBtnScheme)) {
        SchemeRouter.route(context, model.rightBtnScheme)
    } else {
        shoppingCartViewModel.refreshCart(false)
    }
    CartTracker.clickNormalB(model.rightBtnName)
    return true
}
