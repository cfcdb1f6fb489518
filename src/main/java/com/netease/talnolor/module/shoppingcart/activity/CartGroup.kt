/*
 * Gathers several item groups under one heading and rolls their edit-mode selection into an
 * all-checked flag, a checked count and the checked line items, each cached with derivedStateOf.
 * setAllChecked pushes one value to every item group, after which the cached values follow their
 * state.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import app.shoppingcart.model.CartLineItem

@Stable
class CartGroup(
    val name: String,
    val tip: String,
    val subtitle: String?,
    val footer: String?,
    val isSelectable: Boolean,
    val isEditable: Boolean,
    val itemGroups: List<BasicCartItemGroup>,
) {
    private val allCheckedState = derivedStateOf {
        itemGroups.all { it.allCheckedInEditMode }
    }

    private val checkedCountState = derivedStateOf {
        itemGroups.sumOf { it.checkedCountInEditMode }
    }

    private val checkedItemsState = derivedStateOf {
        itemGroups.flatMap { it.checkedItemsInEditMode }
    }

    val isAllCheckedInEditMode: Boolean
        get() = allCheckedState.value

    val checkedCountInEditMode: Int
        get() = checkedCountState.value

    val checkedItemsInEditMode: List<CartLineItem>
        get() = checkedItemsState.value

    fun setAllChecked(isChecked: Boolean) {
        itemGroups.forEach { it.setAllChecked(isChecked) }
    }

    /**
     * Lazily flattens every item group's items, dropping anything that is not a line item.
     */
    val cartItems: Sequence<CartLineItem>
        get() = itemGroups.asSequence()
            .flatMap { it.cartItems }
            .filterIsInstance<CartLineItem>()

}
