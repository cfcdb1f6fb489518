/*
 * Builds a GET request to the registerV2 account check endpoint on top of
 * BaseWzpCommonRequestTask, whose header and query maps are filled by the setters. The response is
 * parsed as CheckRegisterV2Model.
 */
package app.login3

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask
import com.netease.yanxuan.module.login.model.CheckRegisterV2Model

class CheckRegisterV2Request : BaseWzpCommonRequestTask() {
    companion object {
    }

    init {
        // GET
        mMethod = 0
        mHeaderMap["Content-Type"] = "application/json"
    }

    fun setAdditionalCookie(cookies: String) {
        // The cookie string is sent under this special header key rather than as a standard Cookie
        // header.
        mHeaderMap["__additional_cookie__"] = cookies
    }

    /**
     * 手机号
     */
    fun setMobile(mobile: String) {
        mQueryParamsMap["mobile"] = mobile
    }

    override fun getModelClass(): Class<CheckRegisterV2Model> {
        return CheckRegisterV2Model::class.java
    }

    override fun getApi(): String {
        return "/xhr/account/check/registerV2.json"
    }

    fun setRelateType(relateType: Int) {
        // Numeric parameters are stored as decimal strings.
        mQueryParamsMap["relateType"] = relateType.toString()
    }

    fun setSourceUserId(sourceUserId: Long) {
        mQueryParamsMap["sourceUserId"] = sourceUserId.toString()
    }
}
