/*
 * Holds the Compose state for a screen that lists verified medicine users, deletes them, and
 * returns the chosen one to the calling activity. loadData and delete each launch a coroutine in
 * viewModelScope. Each coroutine turns on loadState through showProgress, awaits one request, and
 * updates viewState and selectedUser. It turns loadState off at the end whatever the outcome.
 * selectUser reads selectedUser to build the activity result.
 */
package com.netease.talnolor.module.medicine.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util3.ActivityUtils
import app.medicine.MedicineVerifyDeleteRequest
import app.medicine.MedicineVerifyUserListRequest
import app.network.ErrorHandler
import com.netease.talnolor.http.RequestException
import com.netease.talnolor.http.awaitResult
import com.netease.talnolor.httptask.medicine.MedicineVerifyUserListVO
import kotlinx.coroutines.launch

class MedicineUserManageViewModel : ViewModel() {
    /**
     * Starts as Loading and only loadData switches it to Success, so a failed first load leaves
     * the screen in Loading.
     */
    var viewState by mutableStateOf<MedicineUserManageUIState>(MedicineUserManageUIState.Loading)
        private set

    var loadState by mutableStateOf(false)
        private set

    /**
     * Left publicly settable so the UI can change the choice; loadData and delete both reset it to
     * the first list entry.
     */
    var selectedUser: UserInfo? by mutableStateOf<UserInfo?>(null)

    fun loadData() {
        viewModelScope.launch {
            showProgress(true)
            // a request that throws is treated like no response at all
            val result = try {
                MedicineVerifyUserListRequest().awaitResult<MedicineVerifyUserListVO>()
            } catch (e: Exception) {
                null
            }
            if (result != null) {
                if (result.isSuccess) {
                    val response: MedicineVerifyUserListVO? = result.getOrNull()
                    // A null response or null user list still produces Success(null), with
                    // selectedUser then null.
                    val list = response?.medicineVerifyUserVOList?.map { user -> UserInfo(user) }
                    viewState = MedicineUserManageUIState.Success(list)
                    selectedUser = list?.firstOrNull()
                } else {
                    // Only RequestException failures are reported; any other failure is dropped
                    // silently.
                    result.onFailure {
                        if (it is RequestException) {
                            ErrorHandler.showErrorCode(it.code, it.errorMsg)
                        }
                    }
                }
            }
            // Reached on every path because exceptions are caught above, so the progress flag is
            // always cleared.
            showProgress(false)
        }
    }

     fun delete(id: Long) {
         viewModelScope.launch {
             showProgress(true)
             val result = try {
                 MedicineVerifyDeleteRequest(id).awaitResult<Any>()
             } catch (e: Exception) {
                 null
             }
             if (result != null) {
                 if (result.isSuccess) {
                     // The list is edited locally only when the state is Success; in any other
                     // state the server-side deletion is not reflected until the next loadData.
                     val state = viewState
                     if(state is MedicineUserManageUIState.Success) {
                         val mutableList = state.list?.toMutableList()
                         // Matches on the record id, not userId; with no match the list is still
                         // copied and reassigned unchanged.
                         val user = mutableList?.firstOrNull { it.id == id }
                         if(user != null) {
                             mutableList?.remove(user)
                         }
                         // Selection jumps to the first remaining entry even if another user was
                         // selected, e.g. deleting the third of three leaves the first selected.
                         selectedUser = mutableList?.firstOrNull()
                         viewState = state.copy(list = mutableList)
                     }
                 } else {
                     result.onFailure {
                         if (it is RequestException) {
                             ErrorHandler.showErrorCode(it.code, it.errorMsg)
                         }
                     }
                 }
             }
             showProgress(false)
         }
    }

    fun selectUser(context: Context) {
        // The !! throws if the context does not resolve to an Activity.
        val activity = ActivityUtils.getActivity(context)!!

        // With no selection the activity finishes without calling setResult.
        selectedUser?.let {
            val intent = Intent().apply {
                // The extra carries the record id, not userId.
                putExtra("user_id", it.id)
            }
            activity.setResult(Activity.RESULT_OK, intent)
        }
        activity.finish()
    }

    fun showProgress(load: Boolean) {
        loadState = load
    }
}
