/*
 * Holds a free-trial banner: a checked flag, a rule dialog, two icon strings and three rich-text
 * lists for title, description and bottom-right text.
 */
package com.netease.talnolor.httptask.orderpay

import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.neimodel.ComplexTextVO
import androidx.annotation.Keep
import java.util.ArrayList
import com.netease.yanxuan.httptask.orderpay.RuleDialog

/**
 * Keeps this class and its field names through code shrinking; the lists default to null and the
 * icon strings to empty.
 */
@Keep
data class SpmcFreeTryBannerVO(
        var checked: Boolean = false,
        var titleFirstLine: ArrayList<ComplexTextVO>? = null,
        var descSecondLine: ArrayList<ComplexTextVO>? = null,
        var iconLeftTop: String? = "",
        var iconDescDetail: String? = "",
        var rightBottomText: ArrayList<ComplexTextVO>? = null,
        var ruleDialog: RuleDialog? = null
) : BaseModel<Any>()
