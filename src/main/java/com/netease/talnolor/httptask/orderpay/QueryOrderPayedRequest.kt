/*
 * Asks the server whether an order is paid, with the order id as a query parameter and the reply
 * parsed as QueryOrderPayedModel.
 */
package com.netease.talnolor.httptask.orderpay

import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask

/**
 * 查询订单是否已经支付
 */
class QueryOrderPayedRequest(orderId: Long) : BaseWzpCommonRequestTask() {

    /**
     * The maps are filled at construction, and the Long id is sent as its decimal string.
     */
    init {
        mHeaderMap["Content-Type"] = "application/json;"
        mQueryParamsMap["orderId"] = orderId.toString()
    }

    override fun getApi(): String {
        return "/xhr/order/isOrderPayed.json"
    }

    override fun getModelClass(): Class<out BaseModel<Any>> {
        return QueryOrderPayedModel::class.java
    }
}
