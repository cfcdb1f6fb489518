/*
 * Holds one snapshot of the cart, split into welfare items, global promotions, groups, pending
 * welfare and invalid items, and flattens it into typed rows for the list. Edit-mode selection is
 * gathered by asking each promotion and group, then adding the pending and invalid lists. Each
 * selection result is cached with derivedStateOf. setAllChecked pushes one value down the same
 * four sources, so the cached totals follow once their checked state changes. Welfare items take
 * no part in edit-mode selection.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import app.shoppingcart.model.CartItemInfo
import app.shoppingcart.model.CartItemWithSimilarSkus
import app.shoppingcart.model.CartLineItem
import app.shoppingcart.model.GiftCartItem
import app.shoppingcart.model.PromotionGroup
import app.shoppingcart.model.ProductPromotionGroup
import app.shoppingcart.model.SelectableCartItem
import app.shoppingcart.model.TipPromotionGroup
import app.shoppingcart.model.TypedCartValue
import com.netease.talnolor.httptask.shoppingcart.CartVO
import com.netease.yanxuan.module.shoppingcart.activity.allCheckedInEditMode
import com.netease.yanxuan.module.shoppingcart.activity.checkAllInEditMode
import com.netease.yanxuan.module.shoppingcart.activity.filterChecked
import com.netease.yanxuan.module.shoppingcart.activity.toListItem

@Stable
class Cart(
    val welfareItems: List<SelectableCartItem>,
    val globalPromotions: List<PromotionGroup>,
    val groups: List<CartGroup>,
    /**
     * 待领取福利
     */
    val retrievingItems: List<SelectableCartItem>,
    /**
     * 无效商品
     */
    val invalidItems: List<CartItemWithSimilarSkus>,
    val isEditMode: Boolean,
    val cartVo: CartVO,
) {

    // True when the cart has no section to show at all.
    val isEmpty2 = welfareItems.isEmpty() &&
            globalPromotions.isEmpty() &&
            groups.isEmpty() &&
            invalidItems.isEmpty() &&
            retrievingItems.isEmpty()

    /**
     * Caches the result and recomputes only when snapshot state read inside the block changes; the
     * sources are joined with &&, so the first one not fully checked stops evaluation.
     */
    private val allCheckedState = derivedStateOf {
        globalPromotions.all { it.allCheckedInEditMode } &&
                groups.all { it.isAllCheckedInEditMode } &&
                retrievingItems.allCheckedInEditMode() &&
                invalidItems.allCheckedInEditMode()
    }

    /**
     * Counts units, not rows, for the pending and invalid lists: two checked invalid items with
     * quantities 1 and 3 add 4.
     */
    private val checkedCountState = derivedStateOf {
        globalPromotions.sumOf { it.checkedCountInEditMode } +
                groups.sumOf { it.checkedCountInEditMode } +
                retrievingItems.filterChecked().sumOf { it.quantity } +
                invalidItems.filterChecked().sumOf { it.quantity }
    }

    /**
     * Concatenates in the same order as the count: global promotions, groups, pending, then
     * invalid.
     */
    private val checkedItemsState = derivedStateOf {
        globalPromotions.flatMap { it.checkedItemsInEditMode } +
                groups.flatMap { it.checkedItemsInEditMode } +
                retrievingItems.filterChecked() +
                invalidItems.filterChecked()
    }

    val isAllCheckedInEditMode: Boolean
        get() = allCheckedState.value

    val checkedCountInEditMode: Int
        get() = checkedCountState.value

    val checkedItemsInEditMode: List<CartItemInfo>
        get() = checkedItemsState.value

    /**
     * Applies one value to the same four sources the derived states read, leaving welfareItems
     * untouched.
     */
    fun setAllChecked(isChecked: Boolean) {
        globalPromotions.forEach { it.setAllChecked(isChecked) }
        groups.forEach { it.setAllChecked(isChecked) }
        retrievingItems.checkAllInEditMode(isChecked)
        invalidItems.checkAllInEditMode(isChecked)
    }

    /**
     * A lazy sequence rebuilt on every read; gifts are dropped by filterIsInstance, and welfare,
     * pending and invalid items are never included.
     */
    val cartItems: Sequence<CartLineItem>
        get() = globalPromotions.asSequence().flatMap { it.cartItems }.filterIsInstance<CartLineItem>() +
                groups.asSequence()
                    .flatMap { it.itemGroups }
                    .flatMap { it.cartItems }
                    .filterIsInstance<CartLineItem>()

    // Rows of the cart list in display order.
    val listItems = buildList<TypedCartValue<*>> {
        // The welfare, pending and invalid sections are skipped entirely when empty, so no lone
        // title or bottom row appears.
        if (welfareItems.isNotEmpty()) {
            add(CartListItemType.WelfareGroupTitle.toListItem("福利商品"))
            welfareItems.forEach { commodity ->
                add(CartListItemType.WelfareCommodity.toListItem(commodity))
            }
            add(CartListItemType.GroupBottom.toListItem(null))
        }
        globalPromotions.forEach { promotionGroup ->
            add(CartListItemType.GlobalPromotionTitle.toListItem(promotionGroup))
            // A product promotion here always gets a preview row, even with no preview items,
            // unlike the item groups below.
            if (promotionGroup is ProductPromotionGroup) {
                add(CartListItemType.AddBuyPreviewCommodities.toListItem(promotionGroup))
            }
            if (promotionGroup is TipPromotionGroup) {
                add(CartListItemType.FreeTryPreviewCommodities.toListItem(promotionGroup))
            }
            // Only line items and gifts produce rows; any other item type is skipped by the when.
            promotionGroup.cartItems.forEach { value ->
                when (value) {
                    is CartLineItem -> add(CartListItemType.Commodity.toListItem(value))
                    is GiftCartItem -> add(CartListItemType.Gift.toListItem(value))
                }
            }
            // Uses the promotion's own isEditMode, not the cart's, to decide whether the closing
            // row appears.
            if (!promotionGroup.isEditMode) {
                add(CartListItemType.GroupBottom.toListItem(null))
            }
        }
        groups.forEach { group ->
            add(CartListItemType.GroupTitle.toListItem(group))
            // Dividers go only between sub-groups: two item groups give GroupTitle, rows of the
            // first, SubGroupDivider, rows of the second, then GroupBottom.
            group.itemGroups.forEachIndexed { i, itemGroup ->
                if (i != 0) {
                    add(CartListItemType.SubGroupDivider.toListItem(null))
                }
                if (itemGroup is PromotionGroup) {
                    add(CartListItemType.PromotionTitle.toListItem(itemGroup))
                }
                if (itemGroup is ProductPromotionGroup && itemGroup.previewItems.isNotEmpty()) {
                    add(CartListItemType.AddBuyPreviewCommodities.toListItem(itemGroup))
                }
                itemGroup.cartItems.forEach { value ->
                    when (value) {
                        is CartLineItem -> add(CartListItemType.Commodity.toListItem(value))
                        is GiftCartItem -> add(CartListItemType.Gift.toListItem(value))
                    }
                }
            }
            add(CartListItemType.GroupBottom.toListItem(null))
        }
        // Pending welfare reuses the welfare title and row types, told apart only by the title
        // text.
        if (retrievingItems.isNotEmpty()) {
            add(CartListItemType.WelfareGroupTitle.toListItem("待领取福利"))
            retrievingItems.forEach { commodity ->
                add(CartListItemType.WelfareCommodity.toListItem(commodity))
            }
            add(CartListItemType.GroupBottom.toListItem(null))
        }
        if (invalidItems.isNotEmpty()) {
            add(CartListItemType.InvalidGroupTitle.toListItem(null))
            invalidItems.forEach { item ->
                add(CartListItemType.InvalidCommodity.toListItem(item))
            }
            add(CartListItemType.GroupBottom.toListItem(null))
        }
    }

}
