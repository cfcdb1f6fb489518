/*
 * Builds a POST request to the medicine verification upsert endpoint. The constructor arguments
 * are placed in the body map under keys matching their parameter names, and the response is parsed
 * as MedicineUserId.
 */
package app.medicine

import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask
import com.netease.talnolor.httptask.medicine.MedicineUserId

class MedicineVerifyUpsertRequest(
    id: Long,
    realName: String,
    authType: Int,
    authNo: String,
    mobile: String,
    dft: Int,
    relationType: Int
) :
    BaseWzpCommonRequestTask() {
    override fun getModelClass(): Class<out BaseModel<Any>> {
        return MedicineUserId::class.java
    }

    override fun getApi(): String {
        return "/xhr/medicine/verify/upsert.json"
    }

    init {
        // POST
        mMethod = 1
        mHeaderMap["Content-Type"] = "application/json;"
        // Body values keep their own types (Long, String, Int), unlike the string-only query
        // parameters of the GET requests.
        mBodyMap["id"] = id
        mBodyMap["realName"] = realName
        mBodyMap["authType"] = authType
        mBodyMap["authNo"] = authNo
        mBodyMap["mobile"] = mobile
        mBodyMap["dft"] = dft
        mBodyMap["relationType"] = relationType
    }
}
