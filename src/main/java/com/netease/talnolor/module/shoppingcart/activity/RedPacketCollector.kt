/*
 * Forwards each Boolean that a flow emits to the fragment's float manager, which sets the floating
 * view's alpha from that value.
 */
package com.netease.talnolor.module.shoppingcart.activity

import kotlinx.coroutines.flow.FlowCollector

class RedPacketCollector(private val fragment: ShoppingCartFragment2) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        applyFloatVisibility(value)
    }

    private fun applyFloatVisibility(visible: Boolean) {
        fragment.floatDraggableViewManager.setFloatAlpha(visible)
    }
}
