/*
 * Immutable card choice; every field has a default, and the nullable strings default to empty
 * rather than null.
 */
package com.netease.talnolor.httptask.orderpay

import androidx.compose.runtime.internal.StabilityInferred
import com.netease.libs.neimodel.BaseModel

@StabilityInferred(parameters = 0)
data class CreditCardSelectVO(
    val num: Int = 0,
    val bankId: String? = "",
    val quickPayId: String? = "",
    val merRate: String? = "" ///< 手续费
) : BaseModel<Any>()
