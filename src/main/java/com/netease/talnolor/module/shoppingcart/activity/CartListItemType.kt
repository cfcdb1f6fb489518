/*
 * Maps each kind of cart list row to the composable that draws it. Every object fixes the value
 * type T of its rows and implements Content. Content reads the view model's editMode to disable,
 * hide or switch parts of the row, and turns the row's callbacks into view model calls, dialogs or
 * router navigation. The objects hold no state; Commodity's amount-editing flag is the only
 * per-row state, kept in the composition.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.shoppingcart.model.CartItemWithSimilarSkus
import app.shoppingcart.model.CartLineItem
import app.shoppingcart.model.GiftCartItem
import app.shoppingcart.model.ProductPromotionGroup
import app.shoppingcart.model.PromotionGroup
import app.shoppingcart.model.SelectableCartItem
import app.shoppingcart.model.TipPromotionGroup
import cart.tracking.CartTracker
import com.netease.talnolor.compose.CornerShapes
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity
import com.netease.yanxuan.module.shoppingcart.activity.AddBuyPreviewRow
import com.netease.yanxuan.module.shoppingcart.activity.CartGlobalPromotionHeader
import com.netease.yanxuan.module.shoppingcart.activity.CartGroupHeader
import com.netease.yanxuan.module.shoppingcart.activity.CartPromotionHeader
import com.netease.yanxuan.module.shoppingcart.activity.CartSubGroupDivider
import com.netease.yanxuan.module.shoppingcart.activity.FreeTryPreviewRow
import com.netease.yanxuan.module.shoppingcart.activity.InvalidCartItem
import com.netease.yanxuan.module.shoppingcart.activity.InvalidGroupHeader
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartAmountEditDialog
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartViewModel
import com.netease.yanxuan.module.shoppingcart.activity.WelfareGroupHeader
import com.netease.yanxuan.module.shoppingcart.activity.dispatchAction
import com.netease.yanxuan.module.shoppingcart.activity.openClearInvalidDialog
import com.netease.yanxuan.module.shoppingcart.activity.showDeleteItemDialog
import router.SchemeRouter

/**
 * The kinds of row of the cart list ([Cart.listItems]): each draws its value with the cart's row
 * composable and wires the row's actions to the view model.
 */
sealed class CartListItemType<T> {

    /**
     * This draws one row from its value and hands the row's actions to viewModel. It runs in
     * composition and may run many times.
     */
    @Composable
    abstract fun Content(value: T, viewModel: ShoppingCartViewModel)

    /**
     * The value is the header's text, and the row has no actions.
     */
    object WelfareGroupTitle : CartListItemType<String>() {
        @Composable
        override fun Content(value: String, viewModel: ShoppingCartViewModel) {
            WelfareGroupHeader(value)
        }
    }

    /**
     * Its check box shows only in edit mode. Add-to-cart goes to the view model by the item's id,
     * and delete goes through showDeleteItemDialog with the item's vo.
     */
    object WelfareCommodity : CartListItemType<SelectableCartItem>() {
        @Composable
        override fun Content(value: SelectableCartItem, viewModel: ShoppingCartViewModel) {
            // The context is read here during composition because the click lambdas run later,
            // outside composition, where a CompositionLocal cannot be read. The other rows that
            // open dialogs or pages do the same.
            val context = LocalContext.current
            WelfareCartItem(
                cartItem = value,
                showCheckBox = viewModel.editMode,
                onDelete = { showDeleteItemDialog(context, value.vo, viewModel) },
                onAddToCart = { viewModel.addWelfareToCart(value.id) },
            )
        }
    }

    /**
     * This header is disabled in edit mode, and view-all passes the whole group to dispatchAction.
     */
    object GlobalPromotionTitle : CartListItemType<PromotionGroup>() {
        @Composable
        override fun Content(value: PromotionGroup, viewModel: ShoppingCartViewModel) {
            val context = LocalContext.current
            // A group with no rows below it is drawn with all corners rounded.
            CartGlobalPromotionHeader(
                promotion = value.promotion,
                isStandalone = value.isEditMode,
                isDisabled = viewModel.editMode,
                onViewAll = { dispatchAction(value, context, viewModel) },
            )
        }
    }

    /**
     * Adding sends the item's id together with the group's promotion id, and tapping an item
     * routes to its vo.schemeUrl. The view-all link shows only while the group is selected.
     */
    object AddBuyPreviewCommodities : CartListItemType<ProductPromotionGroup>() {
        @Composable
        override fun Content(value: ProductPromotionGroup, viewModel: ShoppingCartViewModel) {
            val context = LocalContext.current
            // Exposure positions are 1-based: the preview item at index 0 is reported to
            // CartTracker as position 1, and the one at index 2 as position 3.
            AddBuyPreviewRow(
                items = value.previewItems,
                disabled = viewModel.editMode,
                showViewAll = value.selected,
                onAdd = { _, item -> viewModel.addBuyPreviewAddToCart(item.id, value.promotion.id) },
                onView = { _, item -> SchemeRouter.route(context, item.vo.schemeUrl) },
                onExpose = { index, item ->
                    CartTracker.showPrePickPromItem(value.promotion.id, item.id, index + 1, null)
                },
                onViewAll = { dispatchAction(value, context, viewModel) },
            )
        }
    }

    /**
     * Both showViewAll and selected follow the group's selected flag. A click passes the gift's
     * quantity, id and stockCount to the view model in that order.
     */
    object FreeTryPreviewCommodities : CartListItemType<TipPromotionGroup>() {
        @Composable
        override fun Content(value: TipPromotionGroup, viewModel: ShoppingCartViewModel) {
            val context = LocalContext.current
            // A free-try item carries its try status in quantity and its promotion in stockCount.
            FreeTryPreviewRow(
                data = value,
                items = value.previewItems,
                showViewAll = value.selected,
                selected = value.selected,
                onClick = { _, gift -> viewModel.onClickFreeTryButton(gift.quantity, gift.id, gift.stockCount) },
                onView = { gift -> SchemeRouter.route(context, gift.vo.schemeUrl) },
                onExpose = {},
                onViewAll = { dispatchAction(value, context, viewModel) },
            )
        }
    }

    object Commodity : CartListItemType<CartLineItem>() {
        @Composable
        override fun Content(value: CartLineItem, viewModel: ShoppingCartViewModel) {
            val context = LocalContext.current
            // The flag is keyed on value, so a new CartLineItem for this row brings it back to
            // false; onEditAmount is what sets it to true.
            var isEditingAmount by remember(value) { mutableStateOf(false) }
            // The stepper sends a target amount, not a step: with quantity 3, minus asks
            // updateAmount for 2 and plus asks for 4. isEditingAmount is passed as a lambda so the
            // state is read inside CartItem.
            CartItem(
                cartItem = value,
                isEditing = viewModel.editMode,
                onCheckedChange = { viewModel.updateCheckStateById(value.id, it) },
                onDelete = { showDeleteItemDialog(context, value.vo, viewModel) },
                onSwitchSpec = { viewModel.showSpecDialog(value.vo) },
                isEditingAmount = { isEditingAmount },
                onEditAmount = { isEditingAmount = true },
                onDecreaseAmount = { viewModel.updateAmount(value.id, value.quantity - 1) },
                onIncreaseAmount = { viewModel.updateAmount(value.id, value.quantity + 1) },
                onEditAmountWithKeyboard = {
                    ShoppingCartAmountEditDialog(context).show(value.vo) {
                        // value.vo.currentEditAmount is read when this callback runs, not when the
                        // dialog opens, so it sends whatever the dialog left there.
                        viewModel.updateAmount(value.id, value.vo.currentEditAmount)
                    }
                },
            )
        }
    }

    /**
     * The row is disabled in edit mode, and a tap opens the goods detail page for the gift's id.
     */
    object Gift : CartListItemType<GiftCartItem>() {
        @Composable
        override fun Content(value: GiftCartItem, viewModel: ShoppingCartViewModel) {
            val context = LocalContext.current
            CartGiftItem(
                gift = value,
                disabled = viewModel.editMode,
                onView = { GoodsDetailActivity.start(context, value.id) },
            )
        }
    }

    /**
     * In edit mode the header is read-only and shows isAllCheckedInEditMode. The box is enabled
     * only for a selectable group, and a toggle sends the whole group with its new state to the
     * view model.
     */
    object GroupTitle : CartListItemType<CartGroup>() {
        @Composable
        override fun Content(value: CartGroup, viewModel: ShoppingCartViewModel) {
            // Outside edit mode the box shows the group's checked state as the cart sent it
            // (toCart keeps it in isEditable).
            CartGroupHeader(
                group = value,
                isReadOnly = viewModel.editMode,
                isCheckEnabled = value.isSelectable,
                isChecked = if (viewModel.editMode) value.isAllCheckedInEditMode else value.isEditable,
                onCheckedChange = { viewModel.updateCheckStateForGroup(value, it) },
            )
        }
    }

    /**
     * The value is never read, so T is Any? and a null value is fine.
     */
    object SubGroupDivider : CartListItemType<Any?>() {
        @Composable
        override fun Content(value: Any?, viewModel: ShoppingCartViewModel) {
            CartSubGroupDivider()
        }
    }

    /**
     * A tap passes the group to dispatchAction, and the header is disabled in edit mode.
     */
    object PromotionTitle : CartListItemType<PromotionGroup>() {
        @Composable
        override fun Content(value: PromotionGroup, viewModel: ShoppingCartViewModel) {
            val context = LocalContext.current
            CartPromotionHeader(
                promotion = value.promotion,
                isDisabled = viewModel.editMode,
                onClick = { dispatchAction(value, context, viewModel) },
            )
        }
    }

    /**
     * The value is never read. Clear opens openClearInvalidDialog and is disabled in edit mode.
     */
    object InvalidGroupTitle : CartListItemType<Any?>() {
        @Composable
        override fun Content(value: Any?, viewModel: ShoppingCartViewModel) {
            val context = LocalContext.current
            InvalidGroupHeader(
                clearDisabled = viewModel.editMode,
                onClear = { openClearInvalidDialog(context, viewModel) },
            )
        }
    }

    /**
     * The row is selectable only in edit mode. Find-similar routes to the item's vo.schemeUrl, the
     * same field the preview rows route to.
     */
    object InvalidCommodity : CartListItemType<CartItemWithSimilarSkus>() {
        @Composable
        override fun Content(value: CartItemWithSimilarSkus, viewModel: ShoppingCartViewModel) {
            val context = LocalContext.current
            InvalidCartItem(
                cartItem = value,
                selectable = viewModel.editMode,
                onDelete = { showDeleteItemDialog(context, value.vo, viewModel) },
                onSwitchSpec = { viewModel.showSpecDialog(value.vo) },
                onFindSimilar = { SchemeRouter.route(context, value.vo.schemeUrl) },
            )
        }
    }

    /**
     * The white rounded foot that closes a section.
     */
    object GroupBottom : CartListItemType<Any?>() {
        @Composable
        override fun Content(value: Any?, viewModel: ShoppingCartViewModel) {
            // Padding comes before background, so the 10dp on each side stays transparent and only
            // the inner 12dp-tall strip is drawn white with rounded bottom corners.
            Box(
                Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth()
                    .height(12.dp)
                    .background(Color.White, CornerShapes.roundedBottom)
            )
        }
    }
}
