package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import app.shoppingcart.model.CartItem
import app.shoppingcart.model.CartLineItem
import com.netease.yanxuan.module.shoppingcart.activity.checkAllInEditMode

/**
 * Only CartLineItem entries take part; other CartItem kinds are filtered out of every check.
 */
@Stable
abstract class BasicCartItemGroup {
    abstract val cartItems: List<CartItem>

    abstract val editMode: Boolean

    open val allCheckedInEditMode: Boolean by derivedStateOf {
        allCheckedInEditMode(cartItems.filterIsInstance<CartLineItem>())
    }

    /**
     * Sums quantities, not lines: two checked lines of 2 and 3 give 5.
     */
    open val checkedCountInEditMode: Int by derivedStateOf {
        checkedItemsInEditMode.sumOf { it.quantity }
    }

    open val checkedItemsInEditMode: List<CartLineItem> by derivedStateOf {
        checkedItemsInEditMode(cartItems.filterIsInstance<CartLineItem>())
    }

    open fun setAllChecked(checked: Boolean) {
        cartItems.filterIsInstance<CartLineItem>().let {
            checkAllInEditMode(it, checked)
        }
    }
}
