/*
 * Queries the phone status endpoint with a JSON content type, parsing the reply into
 * MyPhoneInfoModel; it sets no method code, body or query parameters of its own.
 */
package app.userpage.myphone

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask
import com.netease.yanxuan.module.userpage.myphone.model.MyPhoneInfoModel

class MyPhoneInfoStatusRequest: BaseWzpCommonRequestTask() {

    init {
        mHeaderMap.put("Content-Type", "application/json")
    }

    override fun getApi(): String? {
        return "/xhr/userMobile/getStatus.json"
    }

    override fun getModelClass(): Class<MyPhoneInfoModel> {
        return MyPhoneInfoModel::class.java
    }
}
