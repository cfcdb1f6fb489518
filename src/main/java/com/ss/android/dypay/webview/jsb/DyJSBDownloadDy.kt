/*
 * Answers the page's "downloadDouyin" bridge call by asking the helper to open an app market. The
 * call reports success or failure from the Boolean the helper returns.
 */
package com.ss.android.dypay.webview.jsb

import android.app.Activity
import android.content.Context
import com.ss.android.dypay.utils.DouyinHelper
import com.ss.android.dypay.utils.fail
import com.ss.android.dypay.utils.succeed
import com.ss.android.dypay.webview.DyJSBMethod
import com.ss.android.dypay.webview.JSBCallback
import com.ss.android.dypay.webview.JSBHandler
import org.json.JSONObject

internal class DyJSBDownloadDy private constructor() : JSBHandler() {
    companion object {
        @JvmStatic
        val instance: DyJSBDownloadDy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DyJSBDownloadDy() }
    }

    @DyJSBMethod(method = "downloadDouyin")
    override fun handle(context: Context?, input: JSONObject, callback: JSBCallback) {
        // A null or non-Activity context fails the call before any market is opened.
        val activity = context as? Activity
        if (activity == null) {
            fail(callback, "context is null")
            return
        }

        if (DouyinHelper.openMarket(activity)) {
            succeed(callback)
        } else {
            // The page learns only that opening failed, with no further detail.
            fail(callback, "open app market failed")
        }
    }
}
