/*
 * Holds the display state of one shipping-address card; the full address and masked phone default
 * to values derived from addressVO when the card is constructed.
 */
package com.netease.talnolor.module.address.viewmodel

import com.netease.talnolor.httptask.address.ShipAddressVO
import com.netease.yanxuan.module.pay.viewholder.toDisplayStringWithNull
import text.StringUtils2
import app.location.permission.RegionManager

data class AddressCardState(
    var addressVO: ShipAddressVO,
    var showIncomplete: Boolean = false,
    var fullAddress: String? = addressVO.getAddress(),
    var editable: Boolean = false,
    var encodedPhoneNumber: String = StringUtils2.maskMobile(addressVO.getMobile()).orEmpty(),
    var clickToSelect: Boolean = false,
    var deletable: Boolean = false,
) {
  /**
   * Recomputes showIncomplete and fullAddress from addressVO in place and returns this, so it can
   * be chained. The incomplete hint needs an incomplete address, a non-empty description and the
   * overseas flag.
   */
  fun updateInfo(): AddressCardState {

    showIncomplete =
        !addressVO.isCompleted && !addressVO.getIncompleteDesc().isNullOrEmpty() && RegionManager.isOverseasEnabled()

    fullAddress = addressVO.toDisplayStringWithNull("")

    return this
  }
}
