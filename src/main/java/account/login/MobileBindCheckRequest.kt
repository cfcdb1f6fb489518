/*
 * Sets up a request to the /xhr/account/register/mobileCheck API, putting the given number in the
 * mobile query parameter and parsing the reply into MobileBindCheckModel; a null number is stored
 * as null.
 */
package account.login

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask
import com.netease.talnolor.httptask.login.MobileBindCheckModel

class MobileBindCheckRequest(mobileBindCheck: String?) : BaseWzpCommonRequestTask() {
    init {
        mQueryParamsMap["mobile"] = mobileBindCheck
    }

    override fun getApi(): String {
        return "/xhr/account/register/mobileCheck"
    }

    override fun getModelClass(): Class<MobileBindCheckModel> {
        return MobileBindCheckModel::class.java
    }
}
