/*
 * Defines the red envelope list request: the parent's header and body maps are passed through, and
 * the reply is parsed as ChooseRedEnvelopeModel.
 */
package com.netease.talnolor.httptask.orderpay

/**
 * 红包列表
 */
class ChooseRedEnvelopeRequest(headerMap: Map<String, String>, bodyMap: Map<String, Any?>) : OrderReloadRequest(headerMap, bodyMap) {
    override fun getApi(): String {
        return "/xhr/order/redPacketList.json"
    }

    override fun getModelClass(): Class<*> {
        return ChooseRedEnvelopeModel::class.java
    }
}
