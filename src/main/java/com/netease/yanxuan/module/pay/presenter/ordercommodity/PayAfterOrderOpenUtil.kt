/*
 * Opens WeChat's pay-after-use service for an order and then refreshes the order to match the
 * result. openWxPayAfterOrder asks the server for a token and passes it to WeChat through an
 * open-business-view request. It then waits for the activity to resume and polls the signing
 * status. It ends by refreshing the order with an OpenBusinessVO that records success or failure.
 * The dialog's open button and openWxPayAfterOrderDirectly each set openType before launching this
 * flow, and the flow reads openType at the end to fill the result and pick how the order is
 * refreshed.
 */
package com.netease.yanxuan.module.pay.presenter.ordercommodity

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.dialog.LoadingDialogHelper
import app.httptask.PayAfterUseRequest
import app.network.ErrorHandler
import app.order.popup.PayMethodPresenter2
import app.tracking3.OrderTracker
import app.util.ToastUtils
import com.netease.yanxuan.R
import com.netease.talnolor.common.extension.awaitNextResume
import com.netease.talnolor.http.RequestException
import com.netease.talnolor.http.await
import com.netease.talnolor.httptask.goods.OpenWXPayAfterOrdersVO
import com.netease.talnolor.httptask.orderpay.OpenBusinessVO
import com.netease.talnolor.httptask.orderpay.lightspmc.EasyMemOrderType
import com.netease.yanxuan.module.goods.view.commidityinfo.PayAfterOrderDialog
import com.netease.talnolor.share.PlatformType
import com.netease.talnolor.share.ShareUtil
import share.platform.WeixinShareChannel
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import http.request.order.IdentityStatusRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayAfterOrderOpenUtil(
    val activity: ComponentActivity,
    private val presenter: OrderCommoditiesPresenter,
    private val listener: PayMethodPresenter2?
) {

    /**
     * The first callback only records tracking with argument 2. The second sets openType to 1,
     * launches the flow in the activity's lifecycle scope, and records tracking with argument 1.
     * The showing is tracked here when the dialog is built.
     */
    fun createDialog(): PayAfterOrderDialog {
        val payAfterOrderDialog = PayAfterOrderDialog(activity, {
            // 调用埋点
            OrderTracker.clickPayAfterUseAlert(2)
        }, {
            // openListener
            activity.lifecycleScope.launch {
                openType = 1
                openWxPayAfterOrder()
            }
            // 调用埋点
            OrderTracker.clickPayAfterUseAlert(1)
        })
        // 调用埋点
        OrderTracker.showPayAfterUseAlert()
        return payAfterOrderDialog
    }

    // 0 默认值；1 代表从弹窗中开通调起；2 代表直接开通调起
    private var openType: Int = 0

    /**
     * Suspends and therefore runs inside a coroutine, which both launchers supply through the
     * activity's lifecycle scope.
     */
    suspend fun openWxPayAfterOrder() {
        LoadingDialogHelper.show(activity)
        val wxPayAfterOrdersVO = try {
            PayAfterUseRequest(1).await<OpenWXPayAfterOrdersVO>().also {
                LoadingDialogHelper.hide(activity)
            }
        } catch (e: RequestException) { // 点击开通微信免密支付时，可能出现限额的情况，这种情况需要处理一下
            // Error code 652 gets a toast and a plain order refresh, and every other code goes to
            // the shared error display; in both cases the loading dialog is hidden and the flow
            // stops.
            if (e.code != 652) {
                LoadingDialogHelper.hide(activity)
                handleRequestError(e)
            } else {
                ToastUtils.show("该功能使用名额有限，已为你切换")
                LoadingDialogHelper.hide(activity)
                presenter.refreshOrder()
            }
            return
        }

        try {
            // Both WeChat checks throw UnsupportedOperationException with a localized message, so
            // the one catch below shows it as a toast and ends the flow before any polling.
            val weixin = ShareUtil.getInstance().getHandler(PlatformType.WECHAT) as WeixinShareChannel
            if (!weixin.isAvailable(activity)) {
                throw UnsupportedOperationException(activity.getString(R.string.wechat_uninstall))
            }

            // The installed WeChat must report an API level of at least this fixed value.
            if (weixin.supportApi < 620889344) {
                throw UnsupportedOperationException(activity.getString(R.string.wechat_upgrade))
            }
            val req = WXOpenBusinessView.Req().apply {
                businessType = "wxpayScoreEnable"
                // The token returned by the server is what WeChat receives as the query.
                query = "apply_permissions_token=${wxPayAfterOrdersVO.token}"
                extInfo = "{\"miniProgramType\": 0}"
            }
            weixin.openBusinessView(req)
        } catch (e: UnsupportedOperationException) {
            ToastUtils.show(e.message)
            return
        }

        // 下次 resume() 前不执行
        activity.lifecycle.awaitNextResume()
        // Polling starts only after the user has returned to the activity, under a loading dialog
        // created with false passed as its last argument.
        LoadingDialogHelper.show(activity, R.string.gda_commodity_wx_pay_after_orders_status_querying, false)
        // The attempt count comes from the response's second field, with a minimum of 1, so a
        // value of 0 still gives one attempt. A status of 1 counts as signed, and a request error
        // counts as a failed attempt.
        val loop = wxPayAfterOrdersVO.second.coerceAtLeast(1)
        var success = false
        for (index in 0 until loop) {
            try {
                val signResult = IdentityStatusRequest(0L, 2).await<Int>()
                if (signResult == 1) {
                    success = true
                    break
                }
            } catch (ignore: RequestException) {
            }
            // The one-second wait also follows the last failed attempt, so three failed attempts
            // take about three seconds plus request time.
            delay(1_000)
        }
        LoadingDialogHelper.dismiss(activity)

        // Both results carry the same fields except status, which is 2 for failure and 1 for
        // success.
        if (!success) {
            val openBusinessVO = OpenBusinessVO().apply {
                status = 2
                backType = EasyMemOrderType.EASY_MEM_BACK_TYPE
                type = 2
                openType = this@PayAfterOrderOpenUtil.openType
            }
            // 免密签约失败了 则直接刷新订单
            listener?.resetPayState()
            presenter.refreshOrder(openBusinessVO)
        } else {
            val openBusinessVO = OpenBusinessVO()
            with(openBusinessVO) {
                status = 1
                backType = EasyMemOrderType.EASY_MEM_BACK_TYPE
                type = 2
                openType = this@PayAfterOrderOpenUtil.openType
            }
            // On success, openType 1 (from the dialog) only refreshes the order; any other value,
            // such as 2 from the direct path, refreshes and then submits.
            if (this@PayAfterOrderOpenUtil.openType == 1) {
                presenter.refreshOrder(openBusinessVO)
            } else {
                presenter.refreshOrderThenSubmitOnPayAfterOrder(openBusinessVO)
            }
        }
    }

    /**
     * Sets openType to 2 before launching, so the success path refreshes and then submits the
     * order.
     */
    fun openWxPayAfterOrderDirectly() {
        openType = 2
        activity.lifecycleScope.launch {
            openWxPayAfterOrder()
        }
    }

    private fun handleRequestError(e: RequestException) {
        ErrorHandler.showError(null, e.code, e.errorMsg, false, null)
    }

    /**
     * The value is read only when the flow finishes, so changing it during polling changes both
     * the result's openType and the success branch taken.
     */
    fun setOpenType(type: Int) {
        openType = type
    }
}
