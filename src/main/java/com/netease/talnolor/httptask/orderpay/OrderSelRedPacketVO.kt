/*
 * Holds one title; since it is lateinit, reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.netease.talnolor.httptask.orderpay

import androidx.compose.runtime.internal.StabilityInferred
import com.netease.libs.neimodel.BaseModel

@StabilityInferred(parameters = 0)
class OrderSelRedPacketVO : BaseModel<Any>() {
    lateinit var title: String
}
