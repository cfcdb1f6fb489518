/*
 * Title and content text for a rule dialog, both empty by default.
 */
package com.netease.yanxuan.httptask.orderpay

import com.netease.libs.neimodel.BaseModel
import androidx.annotation.Keep

/**
 * Keeps code shrinking from removing or renaming this class.
 */
@Keep
class RuleDialog(
    var title: String = "",
    var content: String = "") : BaseModel<Any>()
