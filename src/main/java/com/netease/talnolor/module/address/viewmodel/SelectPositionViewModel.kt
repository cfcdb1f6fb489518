/*
 * Holds the state of an address-picking screen in Compose state, starting as Loading. loadData
 * fetches the market locations and wraps each address in an AddressCardState. It then publishes
 * Success, or Error when the request throws HttpErrorException. reportAddressUpdate sends the
 * chosen address as a map of its non-null JSON fields and sets the loading flag around the call.
 * That flag lives only in Success, so it has an effect only after loadData has succeeded.
 */
package com.netease.talnolor.module.address.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.netease.retrofit.HttpErrorException
import com.netease.talnolor.httptask.address.AddressTask
import com.netease.talnolor.httptask.address.ShipAddressVO
import kotlinx.coroutines.launch
import app.network.ErrorHandler
import app.network.RequestFactoryHolder
import app.util.ToastUtils

class SelectPositionViewModel : ViewModel() {
    /**
     * Backed by Compose state, so composables that read viewState recompose when it is replaced.
     */
    private val viewStateHolder: MutableState<SelectPositionUIState> =
        mutableStateOf(SelectPositionUIState.Loading)

    private val addressTask by lazy {
        RequestFactoryHolder.getInstance().requestFactory.create(
            AddressTask::class.java
        )
    }

    val viewState: SelectPositionUIState get() = viewStateHolder.value

    private fun setViewState(state: SelectPositionUIState) {
        viewStateHolder.value = state
    }

    /**
     * Only Success carries a loading flag; in Loading or Error this does nothing.
     */
    private fun switchLoadingState(isLoading: Boolean) {
        viewState.let<SelectPositionUIState, Unit> {
            if (it is SelectPositionUIState.Success) {
                setViewState(it.copy(loadingState = isLoading))
            }
        }
    }

    /**
     * 回传用户选中的地址
     *
     * @param address 用户选中的地址
     * @param onReported 执行结果回调
     * */
    fun reportAddressUpdate(address: ShipAddressVO, onReported: (Result<Unit>) -> Unit) {
        viewModelScope.launch {
            try {
                switchLoadingState(true)
                val addressJson = JSON.toJSON(address) as JSONObject
                // Fields with null values are dropped so they are not sent, e.g. {id=5, tag=null}
                // becomes {id=5}.
                val map = addressJson.entries.filter { it.value != null }.associateBy(
                    { it.key },
                    { it.value }
                )
                addressTask.reportGlobal(HashMap(map))
                // The callback only ever receives success here. On HttpErrorException it is not
                // called and only a toast is shown, with a default text when the message is empty.
                onReported(Result.success(Unit))
            } catch (e: HttpErrorException) {
                val errorMessage = e.message
                ToastUtils.showToast(
                    if (errorMessage.isNullOrEmpty()) "地址切换失败，请重新选择" else errorMessage
                )
            } finally {
                // Runs after both success and failure, so the loading flag is always cleared.
                switchLoadingState(false)
            }
        }
    }

    private fun handleError(e: HttpErrorException) {
        ErrorHandler.showErrorCode(e.code, e.message)
    }

    /**
     * 加载地址列表并更新页面状态
     * */
    fun loadData() {
        viewModelScope.launch {
            setViewState(SelectPositionUIState.Loading)
            // The try expression yields null on failure, so the let below is skipped and the Error
            // state stays.
            val data = try {
                addressTask.listMarketLocations()
            } catch (e: HttpErrorException) {
                handleError(e)
                setViewState(SelectPositionUIState.Error(e))
                null
            }
            data?.let { locationListVO ->
                val globalAddress =
                    locationListVO.globalAddress?.let { AddressCardState(it).updateInfo() }
                val addresses =
                    locationListVO.addresses?.map { AddressCardState(it).updateInfo() }
                SelectPositionUIState.Success(
                    recommendAddress = globalAddress,
                    addressList = addresses,
                    bottomTip = locationListVO.footTips
                ).let { setViewState(it) }
            }
        }
    }
}
