/*
 * Holds Compose-observable form state for confirming, adding or editing a medicine user, and
 * submits it as an upsert request. Callers set comeFrom and userVO first, then call initData,
 * which picks the title and default flag and copies userVO's fields into the form. commitInfo and
 * saveInfo both validate through checkInfo, build the same request and await it in viewModelScope.
 * On success, commitInfo returns the saved id to the hosting activity, while saveInfo only goes
 * back. A failure that is a RequestException is shown through ErrorHandler.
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
import app.medicine.MedicineVerifyUpsertRequest
import app.util.ToastUtils
import com.netease.talnolor.http.RequestException
import com.netease.talnolor.http.awaitResult
import com.netease.talnolor.httptask.medicine.MedicineUserId
import com.netease.talnolor.httptask.medicine.MedicineVerifyUserVO
import app.network.ErrorHandler
import kotlinx.coroutines.launch

class MedicineUserEditViewModel : ViewModel() {
    // 从哪里跳转来的
    var comeFrom by mutableStateOf(-1)
    // 用药人userVO对象
    var userVO by mutableStateOf<MedicineVerifyUserVO?>(null)
    // 标题文案
    var title by mutableStateOf("确认用药人")
    // 姓名
    var realName by mutableStateOf("")
    // 证件号码
    var authNo by mutableStateOf("")
    // 手机号
    var mobile by mutableStateOf("")
    // 关系类型
    var relationType by mutableStateOf(0)
    // 是否默认
    var dft by mutableStateOf(true)
    // 是否勾选了信息确认书
    var infoChecked by mutableStateOf(false)


    /**
     * Checks run in order and stop at the first failure, so only one toast shows. Mobile passes
     * when its trimmed value is exactly 11 digits.
     */
    private fun checkInfo(): Boolean {
        if (realName.isBlank()) {
            ToastUtils.showToast("请填写用药人姓名")
            return false
        }
        if (authNo.isBlank()) {
            ToastUtils.showToast("请输入用药人证件号码")
            return false
        }
        // For example, " 13812345678 " trims to 11 digits and passes, but "1381234567a" fails the
        // digit test. Internal spaces also fail.
        if (mobile.isBlank() || mobile.trim().length != 11 || !mobile.trim().all { it in '0'..'9' }) {
            ToastUtils.showToast("手机号需为11位数字")
            return false
        }
        if (!infoChecked) {
            ToastUtils.showToast("请先勾选信息确认书")
            return false
        }
        return true
    }

    fun commitInfo(context: Context) {
        if (!checkInfo()) {
            return
        }
        viewModelScope.launch {
            val activity = ActivityUtils.getActivity(context)!!
            // When there is no userVO the id is 0, and authType is always 0. Mobile is sent
            // trimmed, while realName and authNo are sent exactly as typed.
            val request = MedicineVerifyUpsertRequest(
                id = userVO?.id ?: 0,
                realName = realName,
                authType = 0,
                authNo = authNo,
                mobile = mobile.trim(),
                dft = if (dft) 1 else 0,
                relationType = relationType
            )
            val result = request.awaitResult<MedicineUserId>()
            if (result.isSuccess) {
                val id = result.getOrThrow()
                val intent = Intent()
                // The server-returned id goes back to the launching screen under "user_id" with
                // RESULT_OK before this activity closes.
                intent.putExtra("user_id", id.id)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            (result.exceptionOrNull() as? RequestException)?.let { e ->
                ErrorHandler.showErrorCode(e.code, e.errorMsg)
            }
        }
    }

    fun initData() {
        // comeFrom 0 always gives the confirm title, whatever userVO holds. Any other value gives
        // the add title when userVO is null and the edit title otherwise.
        title = if (comeFrom == 0) {
            "确认用药人"
        } else {
            if (userVO == null) {
                "添加用药人"
            } else {
                "编辑用药人"
            }
        }
        dft = if (comeFrom == 0) {
            true
        } else {
            false
        }
        // This block runs after the comeFrom-based default, so a present userVO overrides dft: its
        // value 1 means true and anything else means false. Null text fields become empty strings.
        userVO?.let {
            realName = it.realName ?: ""
            authNo = it.authNo ?: ""
            mobile = it.mobile ?: ""
            relationType = it.relationType
            dft = it.dft == 1
        }
    }

    /**
     * Sends the same request as commitInfo. On success it leaves through onBackPressed, so no
     * result or id reaches the previous screen.
     */
    fun saveInfo(context: Context) {
        if (!checkInfo()) {
            return
        }
        viewModelScope.launch {
            val request = MedicineVerifyUpsertRequest(
                id = userVO?.id ?: 0,
                realName = realName,
                authType = 0,
                authNo = authNo,
                mobile = mobile.trim(),
                dft = if (dft) 1 else 0,
                relationType = relationType
            )
            val result = request.awaitResult<MedicineUserId>()
            if (result.isSuccess) {
                val activity = ActivityUtils.getActivity(context)!!
                activity.onBackPressed()
            }

            (result.exceptionOrNull() as? RequestException)?.let { e ->
                ErrorHandler.showErrorCode(e.code, e.errorMsg)
            }
        }
    }
}
