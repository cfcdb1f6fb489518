/*
 * Holds the address-selection screen state as observable Compose state and updates it from two
 * coroutines that call the address request service. loadData resets the state to Loading and
 * fetches the list. It ends in Success with card states, or in Error. deleteAddress removes one
 * entry on the server, then drops its card from the current Success list. The loading flag inside
 * Success is set around the delete, and the last filter arguments are kept so that later reloads
 * repeat them.
 */
package com.netease.talnolor.module.address.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ErrorHandler
import app.network.RequestFactoryHolder
import com.netease.retrofit.HttpErrorException
import com.netease.talnolor.common.util.LogUtil
import com.netease.talnolor.httptask.address.AddressListVO
import com.netease.talnolor.httptask.address.AddressTask
import com.netease.talnolor.httptask.address.ShipAddressVO
import kotlinx.coroutines.launch

class SelectAddressViewModel() : ViewModel() {

    /**
     * Only this class writes the state, and readers see Loading until the first fetch either
     * succeeds or fails.
     */
    var viewState: SelectAddressUIState by mutableStateOf(SelectAddressUIState.Loading)
        private set

    /**
     * Created on first use, so the request factory is reached only when a request is actually
     * made.
     */
    private val addressTask: AddressTask by lazy {
        RequestFactoryHolder.getInstance().requestFactory.create(
            AddressTask::class.java
        )
    }

    //判断是否点击进入，影响Card的显示，选中或者点击
    var isClickToSelect: Boolean = false
    /**
     * Filter values kept between calls, because null arguments to loadData keep the previous ones.
     */
    private var mHasSupermarketGoods = false
    private var mSelectedId: Long? = null
    /**
     * Does nothing unless the state is Success, so calls made during Loading or Error leave the
     * state unchanged.
     */
    private fun switchLoadingState(isLoading: Boolean) {
        (viewState as? SelectAddressUIState.Success)?.let {
            viewState = it.copy(loadingState = isLoading)
        }

    }

    fun deleteAddress(address: ShipAddressVO) {
        viewModelScope.launch {
            switchLoadingState(true)
            try {
                // The list changes only after the server call returns, because a thrown
                // HttpErrorException jumps past the removal.
                addressTask.deleteAddress(address.id.toString())
                (viewState as? SelectAddressUIState.Success)?.let {
                    val addressList = it.addressList?.toMutableList()
                    addressList?.find { item ->
                        item.addressVO.id == address.id
                    }?.let { card ->
                        addressList.remove(card)
                    }
                    // Copying from it keeps loadingState true here, and the finally block then
                    // clears it on this updated state.
                    viewState = it.copy(addressList = addressList)
                }
            } catch (e: HttpErrorException) {
                handleError(e)
                LogUtil.logInfo("delete address fail")
            } finally {
                switchLoadingState(false)
            }
        }
    }

    /**
     * For example, loadData(true, 42) followed by loadData() sends "42" and "true" on both
     * requests.
     */
    fun loadData(hasSupermarketGoods: Boolean? = null, selectedAddressId: Long? = null) {
        hasSupermarketGoods?.let { mHasSupermarketGoods = it }
        selectedAddressId?.let { mSelectedId = it }

        viewModelScope.launch {
            viewState = SelectAddressUIState.Loading
            val listAddress: AddressListVO? = try {
                addressTask.listAddresses(
                    AddressTask.From.Normal.code.toString(),
                    mSelectedId?.toString(),
                    mHasSupermarketGoods.toString()
                )
            } catch (e: HttpErrorException) {
                //加载错误
                handleError(e)
                // Returning null here skips the Success branch below, so the Error state stays.
                viewState = SelectAddressUIState.Error(e)
                null
            }

            listAddress?.let { addressVO ->
                val addressCardStates = addressVO.addresses?.map {
                    // isClickToSelect is read when the cards are built, so it must be set before
                    // loadData, and a card that selects on click is never deletable.
                    AddressCardState(
                        addressVO = it,
                        editable = true,
                        clickToSelect = isClickToSelect,
                        deletable = !isClickToSelect
                    ).updateInfo()
                }
                viewState = SelectAddressUIState.Success(
                    addressList = addressCardStates,
                    bottomTip = addressVO.footTips
                )
            }
        }


    }

    private fun handleError(e: HttpErrorException) {
        ErrorHandler.showErrorCode(e.code, e.message)
    }
}
