/*
 * Models the manage screen: loading, a failure carrying the HTTP error, or success with a user
 * list that defaults to empty but may be null.
 */
package com.netease.talnolor.module.medicine.viewmodel

import com.netease.retrofit.HttpErrorException

sealed interface MedicineUserManageUIState {
    object Loading : MedicineUserManageUIState
    data class Error(val exception: HttpErrorException) : MedicineUserManageUIState
    data class Success(
        val list: List<UserInfo>? = emptyList()
    ) : MedicineUserManageUIState
}
