/*
 * Builds the screen's Cart model from a CartVO response, and adds list helpers for selecting cart
 * items in edit mode. Surprise items and the surprise pool become WelfareCartItem lists. Global
 * promotions come either from the free-try block or from the global groups. Each item group
 * becomes a CartGroup whose promotion groups are picked by promType. Invalid items go through
 * toCartItem. Every model built here is stamped with the response's modelCreateAt.
 */
@file:JvmName("CartKt")

package com.netease.yanxuan.module.shoppingcart.activity

import app.shoppingcart.model.CartItem
import app.shoppingcart.model.CartItemInfo
import app.shoppingcart.model.SimpleCartItemGroup
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO
import com.netease.talnolor.httptask.shoppingcart.CartVO
import com.netease.talnolor.module.shoppingcart.activity.Cart
import com.netease.talnolor.module.shoppingcart.activity.CartGroup
import com.netease.talnolor.module.shoppingcart.activity.WelfareCartItem
import com.netease.talnolor.module.shoppingcart.activity.toCartItemModel
import com.netease.talnolor.module.shoppingcart.activity.toGiftItem

fun toCart(vo: CartVO): Cart {
    // A null surprise block or a null item list yields an empty list rather than failing.
    val welfareCartItemList = vo.superise?.cartItemList.orEmpty().map {
        WelfareCartItem(it, vo.modelCreateAt)
    }
    // When freeTry is present it replaces the global groups entirely: the result is one
    // CartFreeTryGroup and cartGlobalGroupList is ignored, even if it is non-empty.
    val freeTryCountryItemList = vo.freeTry.let {
        if (it != null) {
            listOf(CartFreeTryGroup(it, vo.modelCreateAt))
        } else {
            val cartGlobalGroupList = vo.cartGlobalGroupList.orEmpty()
            cartGlobalGroupList.map {
                if (it.promType == 6) { // 加价购
                    CartAddBuyGroup(it, vo.modelCreateAt)
                } else {
                    CartPromotionGroup(it, vo.modelCreateAt)
                }
            }
        }
    }
    val cartGroupList = vo.cartItemGroupList.orEmpty().map {
        CartGroup(
                name = it.groupTitle,
                tip = it.groupTip,
                subtitle = it.toGoTip?.takeIf { _ -> it.targetUrl != null },
                footer = it.targetUrl,
                isSelectable = it.canCheck,
                isEditable = it.checked,
                itemGroups = it.promotionGroupList.orEmpty().map { itemGroup ->
                    when (itemGroup.promType) {
                        // promType 0 is flattened into a SimpleCartItemGroup and 6 becomes an
                        // add-buy group. Any other value, including unknown ones, falls back to
                        // CartPromotionGroup.
                        0 -> toCartItemGroup(itemGroup, modelCreateAt = vo.modelCreateAt) // 普通分组
                        6 -> CartAddBuyGroup(itemGroup, vo.modelCreateAt) // 加价购
                        else -> CartPromotionGroup(itemGroup, vo.modelCreateAt)
                    }
                }
        )
    }
    val surprisePoolList = vo.superisePool?.cartItemList.orEmpty().map {
        WelfareCartItem(it, vo.modelCreateAt)
    }
    val unavailableItemList = vo.invalidItemList.orEmpty().map {
        toCartItem(it)
    }
    val allChecked = vo.globalInfoVO.allChecked
    return Cart(
            welfareItems = welfareCartItemList,
            globalPromotions = freeTryCountryItemList,
            groups = cartGroupList,
            retrievingItems = surprisePoolList,
            invalidItems = unavailableItemList,
            isEditMode = allChecked,
            cartVo = vo
    )
}

fun toCartItemGroup(itemGroup: CartGroupVO, modelCreateAt: Long): SimpleCartItemGroup = SimpleCartItemGroup(
        items = itemGroup.toItemList(modelCreateAt = modelCreateAt)
)

/**
 * Only selectable items are changed, so non-selectable items keep whatever checked flag they
 * already had.
 */
internal fun List<CartItemInfo>.checkAllInEditMode(checked: Boolean) {
    this.asSequence().filter {
        it.isSelectable
    }.forEach {
        it.isChecked = checked
    }
}

/**
 * Returns true when no item is selectable, including for an empty list, because all() on an empty
 * sequence is true.
 */
internal fun List<CartItemInfo>.allCheckedInEditMode(): Boolean {
    return this.asSequence().filter {
        it.isSelectable
    }.all {
        it.isChecked
    }
}

internal fun <T : CartItemInfo> List<T>.filterChecked() = this.filter {
    it.isChecked
}

/**
 * A null cartItemList gives an empty list. Type 1 becomes a gift item, type 2 passes true as the
 * second argument of toCartItemModel, and every other type passes false.
 */
fun CartGroupVO.toItemList(modelCreateAt: Long): List<CartItem> {
    return this.cartItemList.orEmpty().map {
        when (it.type) {
            1 -> it.toGiftItem()
            2 -> toCartItemModel(it, true, modelCreateAt)
            else -> toCartItemModel(it, false, modelCreateAt)
        }
    }
}
