/*
 * Connects UnionPay results to the app's PayListener. startPay makes this object the manager's
 * listener and then submits the request. onResult reports success or failure, then removes the
 * listener.
 */
package com.netease.yanxuan.common.talnolor.util.pay

import android.content.Context
import unionpay.PayRequest
import unionpay.PayResultListener
import unionpay.UnionPayManager

class UnionPayCallback(_context: Context, _appPayListener: PayListener) :
    PayResultListener {
    private var context: Context = _context
    private var listener: PayListener = _appPayListener

    override fun onResult(resultCode: String?, message: String?) {
        // Only "0000" is success.
        if ("0000" == resultCode) {
            listener.onPaySuccess(QuickPayInfo(PayUtil.PayType.weixinPayAlternate, ""))
        } else if (resultCode != null) {
            try {
                val code = resultCode.toInt()
                listener.onPayFailed(PayUtil.PayType.weixinPayAlternate, code, message.orEmpty())
            } catch (e: Exception) {
                // A code that is not a number is reported as -1.
                listener.onPayFailed(PayUtil.PayType.weixinPayAlternate, -1, message.orEmpty())
            }
        }
        UnionPayManager.getInstance(context).setListener(null)
    }

    fun startPay(orderInfo: String?) {
        val payRequest = PayRequest()
        payRequest.payType = "01"//01(支付)
        payRequest.order = orderInfo
        // The listener is set before pay so the result reaches onResult.
        UnionPayManager.getInstance(context).setListener(this)
        UnionPayManager.getInstance(context).pay(payRequest)
    }
}
