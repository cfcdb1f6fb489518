/*
 * Adapts EventNotifier to a plain lambda: only "onClick" is handled and returns true, while any
 * other event returns false.
 */
package com.netease.yanxuan.module.commoditylist

import android.os.Bundle
import android.view.View
import events.EventNotifier

class BundleClickCallback(private val onClick: ((data: Bundle) -> Unit)?) : EventNotifier {
    override fun onEventNotify(eventName: String?, eventHost: View?, eventTag: Int, vararg params: Any?): Boolean {
        return when (eventName) {
            "onClick" -> {
                // Requires a Bundle as the first param; empty params or another type throws.
                val bundle = params[0] as Bundle
                onClick?.invoke(bundle)
                true
            }
            else -> false
        }
    }
}
