/*
 * Mirrors the view model's coupon-dialog flag onto a platform dialog: while the flag is true, one
 * dialog is built, and closing it resets the flags, which drops this branch and disposes the
 * effect.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartCouponDialog
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartViewModel

@Composable
fun CartCouponDialog(viewModel: ShoppingCartViewModel) {
    if (viewModel.isCouponDialogVisible) {
        val context = LocalContext.current
        // Keyed on Unit, so the dialog is built once per stretch of visibility, not on every
        // recomposition.
        DisposableEffect(Unit) {
            val shoppingCartCouponDialog = ShoppingCartCouponDialog(context).apply {
                refreshData()
                setOnCancelListener {
                    viewModel.isCouponDialogVisible = false
                }
                setOnDismissListener {
                    viewModel.isCouponDialogVisible = false
                    // Only dismissal clears the editing flag; cancel clears visibility alone.
                    viewModel.isCouponEditing = false
                }
            }
            onDispose {
                shoppingCartCouponDialog.dismiss()
            }
        }
    }
}
