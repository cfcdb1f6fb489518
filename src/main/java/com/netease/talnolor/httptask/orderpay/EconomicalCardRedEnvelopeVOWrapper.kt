/*
 * Mutable wrapper holding an EconomicalCardRedEnvelopeVO, which starts null, with a position and
 * type that both default to zero.
 */
package com.netease.talnolor.httptask.orderpay

import androidx.compose.runtime.internal.StabilityInferred
import com.netease.libs.neimodel.BaseModel

@StabilityInferred(parameters = 0)
class EconomicalCardRedEnvelopeVOWrapper : BaseModel<Any>() {
    var redEnvelopeVO: EconomicalCardRedEnvelopeVO? = null
    var position: Int = 0
    var type: Int = 0
}
