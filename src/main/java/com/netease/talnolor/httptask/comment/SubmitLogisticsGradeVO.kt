/*
 * Holds the result of a logistics-grade submission: an optional message and a nullable success
 * flag that defaults to false.
 */
package com.netease.talnolor.httptask.comment

import androidx.compose.runtime.internal.StabilityInferred
import com.netease.libs.neimodel.BaseModel

@StabilityInferred(parameters = 0)
data class SubmitLogisticsGradeVO(var message: String? = null, var success: Boolean? = false) :
    BaseModel<Any>()
