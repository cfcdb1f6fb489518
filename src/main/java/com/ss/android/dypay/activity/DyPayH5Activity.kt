/*
 * Hosts an H5 payment page in a web view. onCreate wires the views and a JavaScript bridge, reads
 * display options from the given url's query, appends device and payment parameters, and loads the
 * result while a spinner rotates. sendMessageToJs passes messages to the page on the UI thread.
 * Back presses walk the web history first. finish picks an exit transition from a query flag or
 * DyPayConfig. A missing url ends the activity at once with a fail code.
 */
package com.ss.android.dypay.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.webkit.ValueCallback

import com.ss.android.dypay.R
import com.ss.android.dypay.base.DyPayDeviceInfo
import com.ss.android.dypay.utils.DyPayConfig
import com.ss.android.dypay.utils.DyPayUtils
import com.ss.android.dypay.webview.DyJsWebView
import com.ss.android.dypay.webview.DyPayJsBridge
import com.ss.android.dypay.webview.IDyPayActivityHost

internal class DyPayH5Activity : DyPayBaseActivity(), IDyPayActivityHost {

    /**
     * All view fields are nullable and used through safe calls, so an id absent from the layout
     * just skips that step.
     */
    private var webView: DyJsWebView? = null
    private var titleBarView: View? = null
    private var backView: View? = null
    private var loadingView: View? = null
    private var loadingIconView: View? = null
    private var loadingAnimator: ObjectAnimator? = null
    /**
     * Set from the url's disable_animation parameter in onCreate and checked in finish. It stays
     * "0" when the url is missing or reading the options throws first.
     */
    private var disableAnimation = "0"

    override fun getTransColor(): Int {
        return resources.getColor(R.color.dypay_color_trans)
    }

    override fun getLayoutId(): Int {
        return R.layout.dypay_activity_h5_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = findViewById(R.id.dy_pay_webview)
        titleBarView = findViewById(R.id.dy_pay_webview_title_bar)
        backView = findViewById(R.id.dy_pay_back_view)
        loadingView = findViewById(R.id.dy_pay_loading_view)
        loadingIconView = findViewById(R.id.dy_pay_iv_loading)
        backView?.setOnClickListener(BackClickListener(this))
        //init loading anim
        loadingIconView?.let {
            // One full turn per second, repeated indefinitely at a linear rate so the spinner
            // turns evenly; onDestroy cancels it.
            loadingAnimator = ObjectAnimator.ofFloat(it, "rotation", 0f, 360f).apply {
                duration = 1000
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
        }
        webView?.setBackgroundColor(Color.parseColor("#ffffff"))
        webView?.webView?.setBackgroundColor(Color.parseColor("#ffffff"))
        // The page reaches the bridge object under the JavaScript name DyPayJsBridge.
        webView?.webView?.addJavascriptInterface(
            DyPayJsBridge(
                this,
                this
            ), "DyPayJsBridge"
        )
        webView?.setWebViewClient(FilterAction(this))
        val url = intent.getStringExtra("url")
        // With no url there is nothing to load, so the caller gets RESULT_OK with code 2 in the
        // extras and the activity closes.
        if (url.isNullOrEmpty()) {
            val resultData = Intent()
            resultData.putExtra("code", RESULT_CODE_FAIL)
            setResult(Activity.RESULT_OK, resultData)
            finish()
            return
        }
        //init info or set attribute
        val loadUrl: String
        val config: Uri = Uri.parse(url)
        // If reading the options throws, the steps after the failure are skipped, the exception is
        // dropped and loading still continues.
        try {
            val hideTitleBar = config.getQueryParameter("hide_title_bar")
            // Only the exact string "1" turns an option on; any other value, or no value, keeps
            // the default.
            if ("1" == hideTitleBar) {
                titleBarView?.visibility = View.GONE
            }
            if ("1" == config.getQueryParameter("trans_status_bar")) {
                // With the title bar gone, the root stops reserving status bar space so page
                // content can draw beneath it.
                if ("1" == hideTitleBar) {
                    rootView?.setFitsSystemWindows(false)
                }
                // Newer systems get a transparent status bar drawn by the window, with the layout
                // extended under it and stable insets; older ones only get the stable-layout flag.
                if (DyPayUtils.isModernStatusBar()) {
                    window?.let {
                        it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        it.statusBarColor = Color.TRANSPARENT
                        it.decorView.also { decorView ->
                            decorView.systemUiVisibility = decorView.systemUiVisibility or
                                    (if (DyPayUtils.isModernStatusBar()) View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE else View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                        }
                    }
                } else {
                    DyPayUtils.setSystemUiFlags(this, View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                }
                DyPayUtils.transStatusBar(this, rootView, true, false)
            }
            disableAnimation =
                config.getQueryParameter("disable_animation") ?: "0"
        } catch (ex: java.lang.Exception) {
        }
        val outPayInfoParam = intent.getStringExtra("payInfo")
        // The url is parsed again so the extra parameters are added to the caller's existing
        // query; appendQueryParameter encodes each value.
        val builder = Uri.parse(url).buildUpon()
        builder.appendQueryParameter("sdk_version", "1.0.7.4")
        builder.appendQueryParameter(
            "outer_did",
            DyPayDeviceInfo.instance.outerDid
        )
        builder.appendQueryParameter(
            "out_pay_info_param",
            outPayInfoParam
        )
        // The height is sent in scaled pixels, as pixels divided by scaledDensity and truncated.
        // For example, 72 px at 3.0 gives 24, and at 2.75 it gives 26 from 26.18.
        builder.appendQueryParameter(
            "status_bar_height",
            ((DyPayUtils.getStatusBarHeight(this) * 1.0f).toDouble() / resources.displayMetrics.scaledDensity).toInt()
                .toString()
        )
        loadUrl = builder.toString()
        webView?.loadUrl(loadUrl)
        // The loading view is shown once the load has started; this class hides it in onDestroy.
        loadingView?.visibility = View.VISIBLE
        loadingAnimator?.start()
    }

    override fun sendMessageToJs(s: String) {
        // evaluateJavascript must run on the UI thread, so the call is posted there.
        runOnUiThread(Runnable {
            // escape the message so it stays inside the single-quoted JS string literal
            val escaped = s.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
            // For example, the message it's becomes getMessageFromNative('it\'s'), so the quote
            // cannot end the literal.
            val jsMsg = String.format("javascript:DyPayJsBridge.getMessageFromNative('%s')", escaped)
            webView?.webView?.evaluateJavascript(
                jsMsg,
                ValueCallback<String> { }
            )
        })
    }

    override fun onBackPressed() {
        // Back first steps through the page's own history and closes the activity only when there
        // is none.
        if (webView?.webView?.canGoBack() == true) {
            webView?.webView?.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Forwards the activity lifecycle to the web view so it pauses and resumes its processing
        // along with the screen.
        webView?.webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.webView?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingView?.visibility = View.GONE
        loadingAnimator?.cancel()
        // The web view is detached from its parent before destroy, since a WebView should be out
        // of the view hierarchy when destroyed. The calls before destroy stop any load and clear
        // its state.
        webView?.webView?.let {
            val parent = it.parent
            parent?.let { parView ->
                (parView as ViewGroup).removeView(it)
            }
            it.stopLoading()
            it.settings.javaScriptEnabled = false
            it.clearHistory()
            it.clearView()
            it.removeAllViews()
            it.destroy()
        }
    }

    override fun finish() {
        super.finish()
        // With disable_animation set to 1, the exit transition is cancelled and no custom
        // animation is applied.
        if ("1" == disableAnimation) {
            DyPayUtils.cancelTransition(this)
            return
        }
        var animators = intArrayOf(
            R.anim.dy_pay_activity_add_in_animation,
            R.anim.dy_pay_activity_remove_out_animation
        )
        var animArray: Map<String, Int>? = DyPayConfig.config
        // The configured animations are used only when the map holds both keys; if either is
        // missing the built-in pair is kept, so the !! below never meets a missing key.
        if (animArray != null) {
            if (!(animArray.containsKey("dy_pay_sdk_activity_add_in_animation_key") && animArray.containsKey(
                    "dy_pay_sdk_activity_remove_out_animation_key"
                ))
            ) {
                animArray = null
            }
            if (animArray != null) {
                animators = intArrayOf(
                    animArray["dy_pay_sdk_activity_add_in_animation_key"]!!,
                    animArray["dy_pay_sdk_activity_remove_out_animation_key"]!!
                )
            }
        }
        // This runs after super.finish(), where Android expects overridePendingTransition to set
        // the exit animation.
        overridePendingTransition(animators[0], animators[1])
    }

    companion object {
        /**
         * Returned in the result extras under "code" when no url was given.
         */
        private const val RESULT_CODE_FAIL = 2
    }
}
