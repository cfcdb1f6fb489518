/*
 * Models the three outcomes of an address pick: a chosen address, a cancellation or a dismissal.
 */
package com.netease.talnolor.module.shoppingcart.activity

import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.ArrivalRequestVO

sealed class AddressPickResult {
    class Selected(val address: ArrivalRequestVO) : AddressPickResult()
    object Cancelled : AddressPickResult()
    object Dismissed : AddressPickResult()
}
