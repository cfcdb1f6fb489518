/*
 * Holds the address list and selection state shown by a picker, and resumes a suspended caller's
 * continuation with the outcome. Call onAddressSelected or dismiss to finish the pick.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.runtime.Stable
import com.netease.talnolor.httptask.address.ShipAddressVO
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.ArrivalRequestVO
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

@Stable
class AddressPickerState(
    val addresses: List<ShipAddressVO>,
    val selectedId: Long?,
    val checked: Boolean,
    val continuation: CancellableContinuation<AddressPickResult>
) {
    fun onAddressSelected(address: ArrivalRequestVO) {
        // The isActive check means only the first resume takes effect. Any later call, or a call
        // after the continuation is cancelled, does nothing.
        if (continuation.isActive) {
            continuation.resume(AddressPickResult.Selected(address))
        }
    }

    fun dismiss() {
        if (continuation.isActive) {
            continuation.resume(AddressPickResult.Dismissed)
        }
    }
}
