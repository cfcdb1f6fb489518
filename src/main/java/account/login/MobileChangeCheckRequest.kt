/*
 * Sets up a request to the mobile unbind status API, putting the given number in the mobile query
 * parameter and parsing the reply into MobileChangeCheckModel; a null number is stored as an empty
 * string.
 */
package account.login

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask
import com.netease.talnolor.httptask.login.MobileChangeCheckModel

class MobileChangeCheckRequest(isMobileValid: String?) : BaseWzpCommonRequestTask() {
    init {
        mQueryParamsMap["mobile"] = isMobileValid ?: ""
    }

    override fun getApi(): String {
        return "/xhr/userMobile/unbind/status.json"
    }

    override fun getModelClass(): Class<MobileChangeCheckModel> {
        return MobileChangeCheckModel::class.java
    }
}
