/*
 * Builds fixed sample address cards, card lists and a bottom tip. Each list entry is a copy of one
 * base card that is given its own raw address.
 */
package com.netease.talnolor.module.address.viewmodel

import com.netease.talnolor.httptask.address.ShipAddressVO
import com.netease.yanxuan.httptask.address.TipVO

object AddressDataMocker {
  fun mockAddressData(): AddressCardState {
    return AddressCardState(
        addressVO =
            ShipAddressVO().apply {
              name = "孙悟空"
              isDft = true
              mobile = "13000000000"
              address = "示例省示例市示例区示例路1号1单元101室"
              isCompleted = true
              incompleteDesc = "该地址需要完善, 为便于收货请重新编辑"
              isEnabled = true
            },
        showIncomplete = false,
        fullAddress = "示例省示例市示例区示例路1号1单元101室",
        editable = true)
  }

  fun mockAddressList(
      baseAddress: AddressCardState = mockAddressData(),
      count: Int = 5
  ): List<AddressCardState> {
    // copy keeps the base card's fullAddress, masked phone and flags, so only addressVO differs
    // between entries. Ids run from 1 to count.
    return mutableListOf<AddressCardState>().apply {
      (1..count).forEach { i ->
        add(
            baseAddress.copy(addressVO = mockRawAddressData()).apply {
              addressVO.id = i.toLong()

              // Branches are tried in order. With the default count of 5, entry 1 is checked,
              // entry 4 is disabled and entry 5 shows the incomplete hint. With count 2, entry 2
              // takes the last branch, and with count 1 the only entry is just checked.
              if (i == 1) {
                addressVO.checked = true
              } else if (i == count - 1) {
                addressVO.isEnabled = false
              } else if (i == count) {
                showIncomplete = true
              }
            })
      }
    }
  }

  fun mockPositionData(): AddressCardState {
    return AddressCardState(
        addressVO =
            ShipAddressVO().apply {
              address = "示例省示例市示例区示例路1号1单元101室"
              isEnabled = true
              checked = true

            },
        showIncomplete = false,
        fullAddress = "示例省示例市示例区示例路1号1单元101室",
        clickToSelect = true
    )
  }

  /**
   * Creates a new ShipAddressVO on each call, so entries never share an address object whose id or
   * flags get changed.
   */
  fun mockRawAddressData() =
      ShipAddressVO().apply {
        name = "孙悟空"
        isDft = true
        mobile = "13000000000"
        address = "示例省示例市示例区示例路1号1单元101室"
        isCompleted = true
        incompleteDesc = "改地址需要完善, 为便于收货请重新编辑"
        isEnabled = true
        checked = false
      }

  /**
   * Gives ten entries: entry 1 is checked, entry 9 is disabled and entry 10 is incomplete.
   */
  fun mockLongAddressList(): List<AddressCardState> {
    return mockAddressList(mockAddressData(), 10)
  }

  fun mockTipVO(): TipVO {
    return TipVO(content = "试运营期间仅支持江浙沪部分区域，查看详情", schemaUrl = "talnolor://setting")
  }
}
