/*
 * Holds an activity's id and type, both zero by default, as a BaseModel.
 */
package com.netease.talnolor.module.shortvideo.task.vo

import androidx.compose.runtime.internal.StabilityInferred
import com.netease.libs.neimodel.BaseModel

@StabilityInferred(parameters = 0)
data class ActivityVO(
    var activityId: Long = 0,
    var activityType: Int = 0
): BaseModel<Any>()
