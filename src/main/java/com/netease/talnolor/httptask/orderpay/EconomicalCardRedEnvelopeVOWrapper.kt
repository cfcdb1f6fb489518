package com.netease.talnolor.httptask.orderpay

import androidx.compose.runtime.internal.StabilityInferred
import com.netease.libs.neimodel.BaseModel

@StabilityInferred(parameters = 0)
class EconomicalCardRedEnvelopeVOWrapper : BaseModel<Any>() {
    var redEnvelopeVO: EconomicalCardRedEnvelopeVO? = null
    /**
     * Typed as Number, so read it with toInt() rather than casting to Int.
     */
    var position: Number = 0
    var type: Number = 0
}
