/*
 * Extends BaseStatisticsModel instead of BaseModel, holding a list of ComplexTextVO descriptions
 * plus button name, scheme URL and tip strings. All start empty, never null.
 */
package com.netease.talnolor.httptask.orderpay

import androidx.compose.runtime.internal.StabilityInferred
import com.netease.talnolor.neimodel.ComplexTextVO
import com.netease.talnolor.statistics.BaseStatisticsModel
import java.util.ArrayList

@StabilityInferred(parameters = 0)
class SleepingPlanVO : BaseStatisticsModel<Any>() {
    var serviceDesc: ArrayList<ComplexTextVO> = arrayListOf()
    var actionBtnName = ""
    var schemeUrl = ""
    var serviceTip = ""
}
