/*
 * WebView client that hides the H5 activity's loading view and cancels its animator when a page
 * finishes above 80 progress or a load error is reported.
 */
package com.ss.android.dypay.activity

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class H5WebViewClient constructor(private val h5Activity: DyPayH5Activity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // webView is force-unwrapped, so it must be set on the activity. A page that finishes at
        // progress 80 or below leaves the loading view showing.
        if (h5Activity.webView!!.progress > 80) {
            h5Activity.loadingView?.visibility = View.GONE
            h5Activity.loadingAnimator?.cancel()
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        h5Activity.loadingView?.visibility = View.GONE
        h5Activity.loadingAnimator?.cancel()
    }
}
