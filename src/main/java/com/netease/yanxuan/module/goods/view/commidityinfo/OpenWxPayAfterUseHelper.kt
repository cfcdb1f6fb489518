/*
 * Runs the flow that turns on WeChat pay-after-use from a goods detail page. A dialog offers the
 * choice, and accepting it launches a coroutine in the activity's lifecycle scope. That coroutine
 * fetches a token, passes it to the WeChat app's business view, waits for the activity to resume,
 * and then polls the pay-score status. On success it marks the shared PayAfterUseVO as opened and,
 * if the item is not sold out, reloads the detail data and posts an action to the DataModel.
 * Failures appear as toasts or an error dialog.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.netease.yanxuan.R
import com.netease.yanxuan.common.extension.awaitResumed
import com.netease.talnolor.http.RequestException
import com.netease.talnolor.http.awaitRequest
import com.netease.yanxuan.httptask.goods.PayAfterUseVO
import com.netease.yanxuan.module.goods.model.DataModel
import com.netease.yanxuan.module.pay.OrderPurchaseType
import com.netease.talnolor.share.PlatformType
import com.netease.talnolor.share.ShareUtil
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import errordialog.ErrorDialogHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loading.LoadingDialogUtils
import payafter.OpenWXPayAfterOrdersRequest
import payscore.WxPayScoreStatusRequest
import platforms.WechatPlatform
import statistics.TrackManager
import toast.ToastUtils

class OpenWxPayAfterUseHelper(
    val activity: ComponentActivity,
    val dataModel: DataModel
) {

    /**
     * The loading dialog is dismissed before each early return, so a failed token request never
     * leaves it showing.
     */
    private suspend fun openWxPayAfterOrders(payAfterUseVO: PayAfterUseVO) {
        LoadingDialogUtils.show(activity)
        val wrapVO = try {
            OpenWXPayAfterOrdersRequest().awaitRequest()
        } catch (e: RequestException) {
            // Error code 652 gets a fixed toast instead of the generic error dialog.
            if (e.errorCode == 652) {
                ToastUtils.show("该功能暂时不可使用哦，请稍后重试")
            } else {
                e.showRequestError()
            }
            LoadingDialogUtils.dismiss(activity)
            return
        }
        LoadingDialogUtils.dismiss(activity)
        // 跳转拉取微信的拉取授权页面
        try {
            val wechat = ShareUtil.getInstance().getPlatform(PlatformType.WECHAT) as WechatPlatform
            // Throwing here reuses the catch below, so a missing or too-old WeChat shows its
            // reason as a toast and stops the flow.
            if (!wechat.isInstalled(activity)) {
                throw UnsupportedOperationException(activity.getString(R.string.wechat_uninstall))
            }

            // 低于该版本的微信不支持此功能
            if (wechat.sdkVersion < 620889344) {
                throw UnsupportedOperationException(activity.getString(R.string.wechat_upgrade))
            }

            val req = WXOpenBusinessView.Req()
            req.businessType = "wxpayScoreEnable"
            req.query =  "apply_permissions_token=${wrapVO.token}"
            req.extInfo =  "{\"miniProgramType\": 0}"
            wechat.launchBusinessView(req)
        } catch (e: UnsupportedOperationException) {
            ToastUtils.show(e.message)
            return
        }
        // Status is queried only after the activity resumes on return from WeChat.
        activity.lifecycle.awaitResumed()
        LoadingDialogUtils.show(activity, R.string.gda_commodity_wx_pay_after_orders_status_querying, false)
        var isSuccess: Int? = null
        var realException: RequestException? = null
        // Polls up to n times with a one-second wait after each miss, and a value of 0 still gives
        // one try. isSuccess is reset each round so an earlier result never counts, and
        // realException keeps the latest failure.
        val n = wrapVO.second.coerceAtLeast(1)
        for (i in 0 until n) {
            isSuccess = null
            try {
                isSuccess = WxPayScoreStatusRequest(0L, 2).awaitRequest()
                if (isSuccess == 1) {
                    break
                }
            } catch (e2: RequestException) {
                realException = e2
            }
            delay(1000L)
        }
        LoadingDialogUtils.hide(activity)
        // Only a status of 1 counts as opened. Otherwise the latest request error is shown, or a
        // generic toast if no try threw.
        if (isSuccess == 1) {
            payAfterUseVO.opened = true
            dataModel.detailModel?.let {
                if (!it.soldOut) {
                    dataModel.reloadGoodsDetailData(false, OrderPurchaseType.PAY_AFTER_USE.value)
                    dataModel.addAction(DataModel.Action(5))
                }
            }
        } else {
            realException?.showRequestError() ?: ToastUtils.show("暂时无法使用该功能，请直接下单")
        }
    }

    private fun trackEvent(eventKey: String, itemId: Long) {
        TrackManager.getInstance().track(eventKey, "detail", mapOf("itemId" to itemId))
    }

    /**
     * Does nothing if the detail model or its payAfterUseVO is null. The first callback only
     * tracks the refusal; the second tracks and launches the coroutine, which lifecycleScope
     * cancels when the activity is destroyed.
     */
    fun startWorkflow() {
        val payAfterUseVO = dataModel.detailModel?.payAfterUseVO ?: return
        WxPayAfterUseDialog(activity, {
            trackEvent("click_detail_wechatafterpaynotopen", dataModel.itemId)
        }, {
            trackEvent("click_detail_openwechatafterpay", dataModel.itemId)
            activity.lifecycleScope.launch {
                openWxPayAfterOrders(payAfterUseVO)
            }
        }).show()
    }

    companion object {
        /**
         * Routes the exception's code and message to the shared error dialog, for both failure
         * paths above.
         */
        fun RequestException.showRequestError() {
            ErrorDialogHelper.show(null, errorCode, errorMsg, false, null)
        }
    }

}
