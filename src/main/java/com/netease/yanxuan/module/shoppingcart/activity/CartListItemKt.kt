/*
 * Holds the cart list's user actions and the glue for Compose lazy lists. Dialogs for exchange,
 * clearing invalid items and deleting an item call back into ShoppingCartViewModel. dispatchAction
 * routes a tapped promotion group to a dialog, a scheme route or the merge-goods screen, then logs
 * a CartTracker event. toListItem pairs a CartListItemType with its value, and addListItem emits
 * it as one lazy item that the type itself renders.
 */
@file:JvmName("CartListItemKt")

package com.netease.yanxuan.module.shoppingcart.activity

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.lazy.LazyListScope
import app.shoppingcart.model.AddBuyListDialog
import app.shoppingcart.model.ProductPromotionGroup
import app.shoppingcart.model.PromotionGroup
import app.shoppingcart.model.PromotionItemGroup
import app.shoppingcart.model.TipPromotionGroup
import app.shoppingcart.model.TypedCartValue
import com.netease.talnolor.module.shoppingcart.activity.CartListItemType
import com.netease.yanxuan.R
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO
import app.dialog.DialogUtil
import router.SchemeRouter
import cart.tracking.CartTracker
import app.util.ResourceUtil

private fun openExchangeDialog(context: Context, promotionId: Long, viewModel: ShoppingCartViewModel) {
    // The lambda given to newInstance sets the view model's editMode to false. The gift list is
    // loaded on the new dialog right after it is created.
    AddBuyListDialog.newInstance(context, promotionId, "换购") {
        viewModel.editMode = false
    }.loadFullGiftList()
}

internal fun openClearInvalidDialog(context: Context, viewModel: ShoppingCartViewModel) {
    DialogUtil.createBuilder(context)
        .setMessageRes(R.string.clear_invalid_tips)
        .setConfirmTextRes(R.string.clear)
        .setCancelTextRes(R.string.later)
        .setConfirmListener { _: AlertDialog?, _: Int, _: Int ->
            viewModel.clearInvalidItems()
            true
        }
        .buildAndShow()
}

private fun navigateToMergeGoods(context: Context, group: PromotionItemGroup) {
    val promotion = group.promotion
    // Thresholds 3 and 4 pass -1 instead of the promotion id; every other threshold passes
    // promotion.id.
    val activityId = if (promotion.threshold == 3 || promotion.threshold == 4) {
        -1L
    } else {
        promotion.id
    }
    MergeGoodListActivity.start(context, activityId, 1, -1, group.selected)
}

/**
 * The type checks run in order, so a group matching several types takes the first branch. A group
 * of none of these types triggers nothing. Each branch navigates before logging its tracking
 * event.
 */
internal fun dispatchAction(group: PromotionGroup, context: Context, viewModel: ShoppingCartViewModel) {
    val promotion = group.promotion
    if (group is ProductPromotionGroup) {
        openExchangeDialog(context, group.promotion.id, viewModel)
        CartTracker.clickPickPromGotoRepurchase(promotion.id)
    } else if (group is TipPromotionGroup) {
        SchemeRouter.route(context, group.tipUrl)
        CartTracker.clickFreeItemModuelShowMore1()
    } else if (group is PromotionItemGroup) {
        navigateToMergeGoods(context, group)
        CartTracker.clickActivity(promotion.id, promotion.threshold, promotion.buttonText)
    }
}

fun <T> LazyListScope.addListItem(listItem: TypedCartValue<T>, viewModel: ShoppingCartViewModel) {
    // contentType is the item's CartListItemType, so Compose reuses item compositions only among
    // items of the same type.
    item(contentType = listItem.type) {
        listItem.type.Content(listItem.value, viewModel)
    }
}

/**
 * For example, someType.toListItem(v) gives TypedCartValue(someType, v), ready for addListItem.
 */
fun <T> CartListItemType<T>.toListItem(value: T): TypedCartValue<T> {
    return TypedCartValue(this, value)
}

fun showDeleteItemDialog(context: Context, cartItemVO: CartItemVO, viewModel: ShoppingCartViewModel) {
    val deleteText = ResourceUtil.getString2(R.string.delete_item)
    app.ui.dialog2.DialogUtil.showOptionListDialog(
        context,
        if (cartItemVO.canCollect) {
            listOf(deleteText, ResourceUtil.getString2(R.string.move_to_favors))
        } else {
            listOf(deleteText)
        },
        {
            // The choice is matched by comparing the option's tag with the delete text, so any
            // other option takes the move-to-favorites branch.
            if (it.tag.equals(deleteText)) {
                // 删除购物车
                viewModel.deleteItem(cartItemVO.id)
            } else {
                // 移入收藏
                viewModel.moveItemToFavors(cartItemVO.id)
            }
        }
    )
}
