/*
 * Lists the states of a position-selection screen: Loading, Error with the failed request's
 * exception, or Success with an optional recommended card, a card list, a bottom tip and a loading
 * flag.
 */
package com.netease.talnolor.module.address.viewmodel

import com.netease.retrofit.HttpErrorException
import com.netease.yanxuan.httptask.address.TipVO

sealed interface SelectPositionUIState {
    data class Success(
        val recommendAddress: AddressCardState? = null,
        val addressList: List<AddressCardState>? = listOf(),
        val bottomTip: TipVO? = null,
        val loadingState:Boolean = false
    ) : SelectPositionUIState


    object Loading : SelectPositionUIState


    data class Error(val exception: HttpErrorException) : SelectPositionUIState

}
