/*
 * Builds a method-1 JSON call to operateV2, parsed into ConflictPhoneModel. Callers fill the body
 * with a normalized cookie list and the integer options, and can add a raw cookie string as a
 * header.
 */
package app.userpage.myphone

import app.login2.MobileBindingCoordinator
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel

class OperateConflictPhoneRequest : BaseWzpCommonRequestTask() {
    companion object OperateRequestCompanion {
    }

    init {
        mMethod = 1;
        mHeaderMap.put("Content-Type", "application/json")
    }

    override fun getApi(): String? {
        return "/xhr/account/operateV2.json"
    }

    public fun setCookieList(cookie: List<String>) {
        // The list goes through normalizeCookies into the body, whereas setAdditionalCookie puts
        // its string unchanged into a header.
        mBodyMap.put("cookie", MobileBindingCoordinator.normalizeCookies(cookie))
    }

    public fun setAdditionalCookie(cookies: String) {
        mHeaderMap.put("__additional_cookie__", cookies)
    }

    public fun setOpType(opType: Int) {
        // opType, aliasType and force are all sent as decimal strings.
        mBodyMap.put("opType", opType.toString())
    }

    public fun setAliasType(aliasType: Int) {
        mBodyMap.put("aliasType", aliasType.toString())
    }

    public fun setForce(force: Int) {
        mBodyMap.put("force", force.toString())
    }

    override fun getModelClass(): Class<ConflictPhoneModel> {
        return ConflictPhoneModel::class.java
    }

}
