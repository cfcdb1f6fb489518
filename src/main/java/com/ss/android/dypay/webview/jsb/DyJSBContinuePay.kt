/*
 * Answers the page's "continuePay" bridge call. When the helper reports the app as installed,
 * success is sent and the hosting activity finishes with code 101. Otherwise the activity stays
 * open and success is still sent, with a message and the value 2.
 */
package com.ss.android.dypay.webview.jsb

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ss.android.dypay.utils.DouyinHelper
import com.ss.android.dypay.utils.fail
import com.ss.android.dypay.utils.succeed
import com.ss.android.dypay.webview.DyJSBMethod
import com.ss.android.dypay.webview.JSBCallback
import com.ss.android.dypay.webview.JSBHandler
import org.json.JSONObject

internal class DyJSBContinuePay private constructor() : JSBHandler() {
    companion object {
        @JvmStatic
        val instance: DyJSBContinuePay by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DyJSBContinuePay() }
    }

    @DyJSBMethod(method = "continuePay")
    override fun handle(context: Context?, input: JSONObject, callback: JSBCallback) {
        // Only an Activity can pass a result back, so any other context, or null, fails the call.
        val activity = context as? Activity
        if (activity == null) {
            fail(callback, "context is null")
            return
        }

        if (DouyinHelper.isInstalled(activity, null)) {
            succeed(callback)

            val data = Intent().apply { putExtra("code", 101) }
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        } else {
            succeed(callback, "dou yin not installed", 2)
        }
    }
}
