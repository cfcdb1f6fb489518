/*
 * Models the select-address screen as loading, a loaded list with an optional bottom tip, or an
 * HTTP error.
 */
package com.netease.talnolor.module.address.viewmodel

import com.netease.retrofit.HttpErrorException
import com.netease.yanxuan.httptask.address.TipVO

sealed interface SelectAddressUIState {
  data class Success(
      val addressList: List<AddressCardState>? = emptyList(),
      val bottomTip: TipVO? = null,
      val loadingState: Boolean = false
  ) : SelectAddressUIState

  object Loading : SelectAddressUIState

  data class Error(val exception: HttpErrorException) : SelectAddressUIState
}
