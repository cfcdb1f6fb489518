/*
 * Answers the page's "openAppSchema" bridge call by opening the given url with an ACTION_VIEW
 * intent from the hosting activity. When the helper is available, market detail links are rerouted
 * first: to the helper's market URL if one is set, or else to its market guide, which ends the
 * call with success. Launch failures are caught and returned as stack trace text.
 */
package com.ss.android.dypay.webview.jsb

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.ss.android.dypay.utils.DouyinHelper
import com.ss.android.dypay.utils.fail
import com.ss.android.dypay.utils.succeed
import com.ss.android.dypay.webview.DyJSBMethod
import com.ss.android.dypay.webview.JSBCallback
import com.ss.android.dypay.webview.JSBHandler
import org.json.JSONObject

internal class DyJSBOpenAppSchema private constructor() : JSBHandler() {
    companion object {
        @JvmStatic
        val instance: DyJSBOpenAppSchema by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DyJSBOpenAppSchema() }
    }

    @DyJSBMethod(method = "openAppSchema")
    override fun handle(context: Context?, input: JSONObject, callback: JSBCallback) {
        val activity = context as? Activity
        if (activity == null) {
            fail(callback, "context is null")
            return
        }

        // A missing url becomes an empty string and is passed to doJump like any other value.
        var url = input.optString("url")
        // Market links are replaced by the configured market URL; without one the market guide is shown instead
        if (DouyinHelper.isAvailable() && url.startsWith("market://details")) {
            val marketUrl = DouyinHelper.marketUrl
            if (marketUrl.isEmpty()) {
                DouyinHelper.guideMarket(activity, true)
                succeed(callback)
                return
            } else {
                url = marketUrl
            }
        }

        doJump(activity, url, callback)
    }

    private fun doJump(activity: Activity, url: String, callback: JSBCallback) {
        try {
            val intent = Intent().apply {
                data = Uri.parse(url)
                action = Intent.ACTION_VIEW
            }
            // Exceptions from launching are caught below, such as the case where no activity
            // handles the link.
            activity.startActivity(intent)

            succeed(callback)
        } catch (e: Exception) {
            fail(callback, Log.getStackTraceString(e))
        }
    }
}
