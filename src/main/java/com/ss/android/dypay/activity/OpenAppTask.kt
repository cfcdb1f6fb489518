/*
 * Task that opens the payment URL through an ACTION_VIEW intent, either unchanged for http links
 * or rewritten for the chosen Douyin app variant. It reports the outcome to the entrance activity
 * with code "0" for success or "2" for failure. Any exception while parsing or launching counts as
 * a failure.
 */
package com.ss.android.dypay.activity

import android.content.Intent
import android.net.Uri
import com.ss.android.dypay.R
import com.ss.android.dypay.base.EventTracker
import com.ss.android.dypay.utils.DouyinHelper
import org.json.JSONObject

internal class OpenAppTask(
    private val entranceActivity: DyPayEntranceActivity,
    private val payUrl: String,
    private val appVariant: DouyinHelper.AppVariant
) : Runnable {

    override fun run() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse(payUrl)
            val scheme = uri.scheme
            val dyScheme = if (scheme?.contains("http") == true) payUrl else run {
                val subUrl = scheme?.let { payUrl.substring(it.length) }
                when (appVariant) {
                    DouyinHelper.AppVariant.HuoShan -> "snssdk8663$subUrl"
                    DouyinHelper.AppVariant.TikTok -> "snssdk2329$subUrl"
                    else -> "snssdk1128$subUrl"
                }
            }
            intent.data = Uri.parse(dyScheme)

            // A null result means no installed app handles the URI, so nothing is started and
            // failure is reported.
            if (intent.resolveActivity(entranceActivity.packageManager) != null) {
                entranceActivity.startActivity(intent)
                EventTracker.track("out_wallet_cashier_out_to_in", JSONObject())
                entranceActivity.showResult(
                    0.toString(),
                    entranceActivity.getString(R.string.dypay_goto_dy_success)
                )
            } else {
                // 无法解析宿主包名
                EventTracker.trackEvent("宿主包名解析异常，打开url失败")
                entranceActivity.showResult(
                    2.toString(),
                    entranceActivity.getString(R.string.dypay_goto_dy_fail)
                )
            }
        } catch (e: Exception) {
            // 启动失败
            EventTracker.trackEvent("打开url异常")
            entranceActivity.showResult(
                2.toString(),
                entranceActivity.getString(R.string.dypay_goto_dy_fail)
            )
        }
    }
}
