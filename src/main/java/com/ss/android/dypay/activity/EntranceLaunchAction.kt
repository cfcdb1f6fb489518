/*
 * Callback that takes an installed flag and decides how the entrance activity continues. It reads
 * the guide config for the pay info's bizType and appKey. Guide type 1, which is also the default
 * when there is no config, opens either the native install guide with request 1000 or an H5 page
 * with request 3000. Any other guide type shows an uninstalled result and logs it.
 * resultCallback.onResult runs after every branch.
 */
package com.ss.android.dypay.activity

import android.content.Intent
import com.ss.android.dypay.base.EventTracker
import com.ss.android.dypay.utils.DouyinHelper
import com.ss.android.dypay.utils.exitAnimation
import com.ss.android.dypay.views.ResultCallback
import app.model2.PayConfigManager
import org.json.JSONException
import org.json.JSONObject

internal class EntranceLaunchAction(
    private val entranceActivity: DyPayEntranceActivity,
    private val resultCallback: ResultCallback
) : (Any?) -> Unit {
    override fun invoke(installed: Any?) {
        // The argument must be a Boolean; any other value, null included, throws here before any
        // branch runs.
        installed as Boolean
       entranceActivity.payInfoBean.run {
            val guideConfig = PayConfigManager.getConfigResult(
                bizType,
                appKey
            )?.guideConfig

            if ((guideConfig?.guideType ?: 1) == 1) {
                DouyinHelper.updateInstallState(entranceActivity, false)
                val url = guideConfig?.guideUrl ?: ""
                // An empty or missing guideUrl falls back to the native guide page.
                if (url.isEmpty()) {
                    // fallback 到 安装拉起页
                    val guideIntent =
                        Intent(entranceActivity, DyPayInstallGuideActivity::class.java)
                    entranceActivity.startActivityForResult(guideIntent, 1000)
                    // 跳转转场动画
                    exitAnimation(entranceActivity)
                } else {
                    // h5
                    EventTracker.trackEvent("open h5")
                    var payInfo = entranceActivity.payInfo
                    // When pay_source is outer_bdpay, the token is removed before payInfo goes to
                    // the H5 page. If payInfo is not valid JSON, it is passed on unchanged.
                    try {
                        JSONObject(payInfo).let {
                            if (it.optString("pay_source") == "outer_bdpay") {
                                it.remove("token")
                            }
                            payInfo = it.toString()
                        }
                    } catch (e: JSONException) {
                    }
                    val intent = Intent(entranceActivity, DyPayH5Activity::class.java)
                    intent.putExtra("url", url)
                    intent.putExtra("payInfo", payInfo)
                    entranceActivity.startActivityForResult(intent, 3000)
                }
            } else {
                // 未安装
                entranceActivity.
                showResult(
                    2.toString(),
                    "未安装抖音",
                    ""
                )
                EventTracker.track("out_wallet_cashier_uninstalled", JSONObject())
            }
        }
        resultCallback.onResult()
    }
}
