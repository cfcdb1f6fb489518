/*
 * Drives a bottom-sheet address picker. show suspends until the user picks or cancels, and it
 * loads the address list first when none is passed in. The UI observes request and visible as
 * Compose state, and request carries the continuation that receives the result.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.http.address.AddressListRequest
import app.network.ErrorHandler
import com.netease.talnolor.http.RequestException
import com.netease.talnolor.http.awaitResult
import com.netease.talnolor.httptask.address.ShipAddressVO
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 地址选择底部面板宿主状态。
 */
@Stable
class AddressPickerHostState {

    /**
     * Non-null only while show is suspended waiting for a pick, and it is cleared in finally even
     * on cancellation.
     */
    var request by mutableStateOf<AddressPickerState?>(null)
        private set
    var visible by mutableStateOf(false)

    /**
     * Serialises show calls so that only one picker request is pending at a time.
     */
    private val mutex = Mutex()

    /**
     * 挂起至用户为地址列表做选择或取消。
     * 若调用时未传入 addresses 则先请求地址列表并显示加载，请求失败时提示错误码并按取消返回。并发调用时依次执行。
     */
    suspend fun show(selectedAddrId: Long?, addresses: List<ShipAddressVO>?, showRemote: Boolean) = mutex.withLock {
        val addresses = addresses
            ?.let { Result.success(it) }
            ?: run {
                // visible marks the loading phase, and finally resets it even if the request
                // throws or is cancelled.
                visible = true
                try {
                    AddressListRequest(0).awaitResult<List<ShipAddressVO>>()
                        .onFailure { if (it is RequestException) ErrorHandler.showErrorCode(it.code, it.errorMsg) }
                } finally {
                    visible = false
                }
            }
        val result: AddressPickResult = try {
            suspendCancellableCoroutine { cont ->
                addresses.onSuccess {
                    request = AddressPickerState(it, selectedAddrId, showRemote, cont)
                }
                // A failed load shows no picker, so the continuation is resumed here with
                // Cancelled.
                if (addresses.isFailure && cont.isActive) {
                    cont.resume(AddressPickResult.Cancelled)
                }
            }
        } finally {
            request = null
        }
        result
    }
}
