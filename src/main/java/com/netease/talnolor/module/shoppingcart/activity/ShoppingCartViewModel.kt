/*
 * Returns the cart's groups as one lazy sequence. If a free-try group exists, it comes first,
 * followed by all promotion groups; otherwise global groups come before the promotion groups.
 */
package com.netease.talnolor.module.shoppingcart.activity

import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO
import com.netease.talnolor.httptask.shoppingcart.CartVO

fun CartVO.getGroups(): Sequence<CartGroupVO> {
    val freeTry = freeTry
    val cartGroups = cartItemGroupList.orEmpty()
    return if (freeTry != null) {
        listOf(freeTry).asSequence() + cartGroups.asSequence().flatMap { it.promotionGroupList }
    } else {
        cartGlobalGroupList.orEmpty().asSequence() + cartGroups.asSequence()
            .flatMap { it.promotionGroupList }
    }
}
