/*
 * Wraps share text; content defaults to an empty string rather than null.
 */
package com.netease.talnolor.httptask.goods.caldenex

import com.netease.libs.neimodel.BaseModel

data class ShareInfoVO(
    var content: String = ""
) : BaseModel<Any>()
