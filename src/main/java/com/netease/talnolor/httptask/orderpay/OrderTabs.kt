/*
 * Holds integer tab values; the list starts empty, so callers can iterate without null checks.
 */
package com.netease.talnolor.httptask.orderpay

import androidx.compose.runtime.internal.StabilityInferred
import com.netease.libs.neimodel.BaseModel

@StabilityInferred(parameters = 0)
class OrderTabs: BaseModel<Any>() {
    var tabs: List<Int> = emptyList()
}
