/*
 * Tag with a name plus integer type and style, each defaulting to null or zero.
 */
package com.netease.talnolor.httptask.orderpay

import androidx.compose.runtime.internal.StabilityInferred
import com.netease.libs.neimodel.BaseModel

@StabilityInferred(parameters = 0)
class RedPacketTag : BaseModel<Any>() {
    var tagName: String? = null
    var tagType = 0
    /**
     * Compared against the STYLE_ constants below; the default zero matches none of them.
     */
    var tagStyle = 0

    companion object {
        const val STYLE_RED_TEXT = 1
        const val STYLE_WHITE_TEXT = 2
        const val STYLE_LEFT_PRO = 3
    }
}
