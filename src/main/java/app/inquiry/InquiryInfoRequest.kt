/*
 * Defines the getInquiryInfo request for one order: a JSON content-type header, orderId sent as a
 * string in the body, and PatientFormGetInquiryInfoVO as its model class.
 */
package app.inquiry

import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask
import com.netease.yanxuan.module.pay.task.PatientFormGetInquiryInfoVO

class InquiryInfoRequest(
    private val orderId: Long
) : BaseWzpCommonRequestTask() {

    override fun getApi(): String = "/xhr/front/trade/order/app/getInquiryInfo"

    override fun getModelClass(): Class<out BaseModel<Any>> = PatientFormGetInquiryInfoVO::class.java

    init {
        mHeaderMap["Content-Type"] = "application/json;"
        mBodyMap["orderId"] = orderId.toString()
    }
}
