/*
 * Answers the page's "closeCallback" bridge call by finishing the hosting activity with a result
 * Intent that carries the page's code and msg. The callback gets success before the activity is
 * finished, and a null or non-Activity context fails the call instead.
 */
package com.ss.android.dypay.webview.jsb

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ss.android.dypay.utils.fail
import com.ss.android.dypay.utils.succeed
import com.ss.android.dypay.webview.DyJSBMethod
import com.ss.android.dypay.webview.JSBCallback
import com.ss.android.dypay.webview.JSBHandler
import org.json.JSONObject

internal class DyJSBCloseCallback private constructor() : JSBHandler() {
    companion object {
        @JvmStatic
        val instance: DyJSBCloseCallback by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DyJSBCloseCallback() }
    }

    @DyJSBMethod(method = "closeCallback")
    override fun handle(context: Context?, input: JSONObject, callback: JSBCallback) {
        val activity = context as? Activity
        if (activity == null) {
            fail(callback, "context is null")
            return
        }

        succeed(callback)

        // A missing or non-numeric code becomes 1, and a missing msg becomes an empty string, so
        // the Intent always holds both extras.
        val code = input.optInt("code", 1)
        val msg = input.optString("msg")

        val data = Intent().apply {
            putExtra("code", code)
            putExtra("msg", msg)
        }

        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
