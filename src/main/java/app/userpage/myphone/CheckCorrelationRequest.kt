/*
 * Builds a call to the checkCorrelation endpoint. The init sets method code 1 and a JSON content
 * type, and the setters place the cookie string and the user id into the body map. Responses parse
 * into CheckCorrelationModel, and the request does not reload automatically after login.
 */
package app.userpage.myphone

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask
import com.netease.yanxuan.module.userpage.myphone.model.CheckCorrelationModel

class CheckCorrelationRequest : BaseWzpCommonRequestTask() {

    init {
        mMethod = 1
        mHeaderMap["Content-Type"] = "application/json"
    }

    override fun getApi(): String {
        return "/xhr/account/checkCorrelation.json"
    }

    fun setCookie(cookies: String) {
        mBodyMap["cookie"] = cookies
    }

    fun setUserId(userId: Long) {
        // Sent as a decimal string, for example 42L becomes "42".
        mBodyMap["userId"] = userId.toString()
    }

    override fun getModelClass(): Class<CheckCorrelationModel> {
        return CheckCorrelationModel::class.java
    }

    override fun needAutoReloadAfterLogin(): Boolean = false
}
