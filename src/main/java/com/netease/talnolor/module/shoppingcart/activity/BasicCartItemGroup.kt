/*
 * Keeps the edit-mode selection state for a group of cart items, built only from the entries in
 * cartItems that are CartLineItem. The checked list, the checked count and the all-checked flag
 * are each cached with derivedStateOf, and the count is computed from the checked list.
 * setAllChecked changes the check state of those same line items.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import app.shoppingcart.model.CartItem
import app.shoppingcart.model.CartLineItem
import com.netease.yanxuan.module.shoppingcart.activity.allCheckedInEditMode
import com.netease.yanxuan.module.shoppingcart.activity.checkAllInEditMode
import com.netease.yanxuan.module.shoppingcart.activity.filterChecked

@Stable
abstract class BasicCartItemGroup {
    /**
     * This list may mix CartLineItem with other CartItem kinds; the other kinds never take part in
     * selection.
     */
    abstract val cartItems: List<CartItem>

    /**
     * Groups that have nothing to show in edit mode say so; a plain group never does.
     */
    open val isEditMode: Boolean
        get() = false

    open val allCheckedInEditMode: Boolean by derivedStateOf {
        cartItems.filterIsInstance<CartLineItem>().allCheckedInEditMode()
    }

    /**
     * Adds up quantities, not rows: two checked items with quantities 2 and 3 give 5.
     */
    open val checkedCountInEditMode: Int by derivedStateOf {
        checkedItemsInEditMode.sumOf { it.quantity }
    }

    open val checkedItemsInEditMode: List<CartLineItem> by derivedStateOf {
        cartItems.filterIsInstance<CartLineItem>().filterChecked()
    }

    /**
     * Items that are not CartLineItem are filtered out first, so their state is left as it is.
     */
    open fun setAllChecked(checked: Boolean) {
        cartItems.filterIsInstance<CartLineItem>().let {
            it.checkAllInEditMode(checked)
        }
    }
}
