/*
 * Holds the change check flag, which defaults to true, and its message, which defaults to empty
 * but is nullable.
 */
package com.netease.talnolor.httptask.login

import com.netease.libs.neimodel.BaseModel

data class MobileChangeCheckModel(
        // 是否可绑定
        var unbind: Boolean = true,

        // 提示不可绑定文案
        var unbindMsg: String? = "",
) : BaseModel<Any>()
