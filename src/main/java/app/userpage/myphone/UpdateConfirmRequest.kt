/*
 * Calls the updateConfirm endpoint with a JSON content type and parses the reply into
 * UpdateConfirmModel. The base constructor receives 1, the current Wzp version and 137.
 */
package app.userpage.myphone

import app.login2.MobileBindingCoordinator
import com.netease.talnolor.http.wzp.WzpConstants
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask
import com.netease.yanxuan.module.userpage.myphone.model.UpdateConfirmModel

class UpdateConfirmRequest : BaseWzpCommonRequestTask(1, WzpConstants.getWzpVersion(), 137) {

    init {
        mHeaderMap["Content-Type"] = "application/json"
    }

    fun setAdditionalCookies(cookies: List<String>) {
        // Unlike in OperateConflictPhoneRequest, the normalized cookies go into the
        // additional-cookie header rather than into the body.
        mHeaderMap["__additional_cookie__"] = MobileBindingCoordinator.normalizeCookies(cookies)
    }

    override fun getApi(): String {
        return "/xhr/userMobile/updateConfirm.json"
    }

    override fun getModelClass(): Class<UpdateConfirmModel> {
        return UpdateConfirmModel::class.java
    }
}
