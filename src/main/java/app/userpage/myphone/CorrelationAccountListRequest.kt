/*
 * Requests the correlated-account list with a JSON content type and parses the reply into
 * CorrelationAccountListModel.
 */
package app.userpage.myphone

import app.account.UserSession
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask
import com.netease.yanxuan.module.userpage.myphone.model.CorrelationAccountListModel

class CorrelationAccountListRequest : BaseWzpCommonRequestTask() {

    init {
        mHeaderMap.put("Content-Type", "application/json")
        // The user id is read once, at construction, so a later session change is not reflected in
        // an already-built request.
        mQueryParamsMap.put("userId", UserSession.getUserId())
    }

    override fun getApi(): String? {
        return "/xhr/account/getCorrelationAccountList.json"
    }

    override fun getModelClass(): Class<CorrelationAccountListModel> {
        return CorrelationAccountListModel::class.java
    }

}
