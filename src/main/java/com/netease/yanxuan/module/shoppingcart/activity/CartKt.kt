@file:JvmName("CartKt")

package com.netease.yanxuan.module.shoppingcart.activity

import app.shoppingcart.model.CartItem
import app.shoppingcart.model.CartItemInfo
import app.shoppingcart.model.SimpleCartItemGroup
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO
import com.netease.talnolor.httptask.shoppingcart.CartVO
import com.netease.talnolor.module.shoppingcart.activity.Cart
import com.netease.talnolor.module.shoppingcart.activity.CartGroup
import com.netease.talnolor.module.shoppingcart.activity.toCartItemModel
import com.netease.talnolor.module.shoppingcart.activity.toGiftItem

fun toCart(vo: CartVO): Cart {
    val welfareCartItemList = vo.superise?.cartItemList.orEmpty().map {
        it.toWelfareCartItem(modelCreateAt = vo.modelCreateAt)
    }
    // A non-null freeTry replaces the global groups entirely; cartGlobalGroupList is read only
    // when freeTry is null.
    val freeTryCountryItemList = vo.freeTry.let {
        if (it != null) {
            listOf(it.toFreeTryGroup(modelCreateAt = vo.modelCreateAt))
        } else {
            val cartGlobalGroupList = vo.cartGlobalGroupList.orEmpty()
            cartGlobalGroupList.map {
                // promType 6 becomes an add-buy group and every other value a plain cart group.
                // This matches the mapping of promotionGroupList below, except that 0 gets no
                // separate case here.
                if (it.promType == 6) { // 加价购
                    it.toAddBuyGroup(modelCreateAt = vo.modelCreateAt)
                } else {
                    it.toCartGroup(modelCreateAt = vo.modelCreateAt)
                }
            }
        }
    }
    val cartGroupList = vo.cartItemGroupList.orEmpty().map {
        CartGroup(
                welfareText = it.groupTitle,
                tipText = it.groupTip,
                goToTip = it.toGoTip?.takeIf { _ -> it.targetUrl != null },
                targetUrl = it.targetUrl,
                canCheck = it.canCheck,
                initialChecked = it.checked,
                list = it.promotionGroupList.orEmpty().map { itemGroup ->
                    when (itemGroup.promType) {
                        // Only promType 0 yields a SimpleCartItemGroup; any value other than 0 or
                        // 6 falls through to toCartGroup.
                        0 -> toCartItemGroup(itemGroup, modelCreateAt = vo.modelCreateAt) // 普通分组
                        6 -> itemGroup.toAddBuyGroup(modelCreateAt = vo.modelCreateAt) // 加价购
                        else -> itemGroup.toCartGroup(modelCreateAt = vo.modelCreateAt)
                    }
                }
        )
    }
    val surprisePoolList = vo.superisePool?.cartItemList.orEmpty().map {
        it.toWelfareCartItem(modelCreateAt = vo.modelCreateAt)
    }
    val unavailableItemList = vo.invalidItemList.orEmpty().map {
        it.toCartItem()
    }
    val allChecked = vo.globalInfoVO.allChecked
    return Cart(
            welfareCartItemList = welfareCartItemList,
            promotionItemList = freeTryCountryItemList,
            cartGroupList = cartGroupList,
            surprisePool = surprisePoolList,
            unavailableCartItemList = unavailableItemList,
            allChecked = allChecked,
            originData = vo
    )
}

fun toCartItemGroup(itemGroup: CartGroupVO, modelCreateAt: Long): SimpleCartItemGroup = SimpleCartItemGroup(
        list = itemGroup.toItemList(modelCreateAt = modelCreateAt)
)

/**
 * Only selectable items are changed; the rest keep their checked state.
 */
internal fun List<CartItemInfo>.checkAllInEditMode(checked: Boolean) {
    this.asSequence().filter {
        it.isSelectable
    }.forEach {
        it.isChecked = checked
    }
}

/**
 * Unselectable items are ignored. A list that is empty or has nothing selectable returns true,
 * because all() on an empty sequence is true.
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

fun CartGroupVO.toItemList(modelCreateAt: Long): List<CartItem> {
    return this.cartItemList.orEmpty().map {
        // type 1 maps to a gift, and type 2 passes true to toCartItemModel. Any other type,
        // unknown values included, passes false.
        when (it.type) {
            1 -> it.toGiftItem()
            2 -> it.toCartItemModel(true, modelCreateAt = modelCreateAt)
            else -> it.toCartItemModel(false, modelCreateAt = modelCreateAt)
        }
    }
}
