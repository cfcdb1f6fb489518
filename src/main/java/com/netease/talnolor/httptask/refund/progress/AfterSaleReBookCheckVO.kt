/*
 * Data model carrying one flag that defaults to true, with a toString that prints only that flag.
 */
package com.netease.talnolor.httptask.refund.progress

import com.netease.libs.neimodel.BaseModel

data class AfterSaleReBookCheckVO(
    var supportDoorPickFlag: Boolean = true
) :
    BaseModel<Any>() {
    override fun toString(): String {
        return "AfterSaleReBookCheckVO(supportDoorPickFlag=$supportDoorPickFlag)"
    }
}
