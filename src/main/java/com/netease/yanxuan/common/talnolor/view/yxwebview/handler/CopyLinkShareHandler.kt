/*
 * Handles the copy-link entry of a share panel by copying a shortened form of the page URL to the
 * clipboard. A click passes two filters (no existing share type name, platform equal to
 * SHARE_COPY), shows a loading dialog, and sends a short-URL request. Either callback hides the
 * dialog before copying. A failed request copies the original URL; a successful one copies the
 * returned short URL.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler

import android.app.Activity
import android.text.TextUtils
import app.dialog.LoadingDialogHelper
import app.util.ClipboardUtils
import app.util.ToastUtils
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.yanxuan.R
import com.netease.yanxuan.application.AppContext
import com.netease.talnolor.share.PlatformType
import com.netease.talnolor.share.ShareFrom
import com.netease.talnolor.share.ShareUtil
import com.netease.talnolor.share.http.ShortUrlModel
import com.netease.talnolor.share.listener.ShareListener
import share.request.ShortUrlRequest

/**
 * 分享复制链接 （封装分享）
 */
class CopyLinkShareHandler(private val activity: Activity, private val url: String) : ShareListener {

    /**
     * Both early returns leave the click for other listeners. Only a copy-platform click with no
     * registered share type name goes on to the network request.
     */
    override fun onShareBtnClicked(platform: String?, shareType: Int, title: String?, from: ShareFrom?) {
        // 已有对应分享类型的平台不在此处理
        if (!TextUtils.isEmpty(ShareUtil.getShareTypeName(platform, shareType))) {
            return
        }
        if (!TextUtils.equals(PlatformType.SHARE_COPY.toString(), platform)) {
            return
        }
        // The dialog is hidden in both callbacks, so every completed request closes it.
        LoadingDialogHelper.showLoading(activity, true)
        ShortUrlRequest(url).query(object : HttpCallback {
            // The original URL is the fallback, so a failed shortening still copies a usable link.
            override fun onHttpErrorResponse(tag: Int, url: String?, errCode: Int, msg: String?) {
                LoadingDialogHelper.hideLoading(activity)
                // The callback's own url parameter shadows the field, so the label is needed; an
                // unqualified url would copy whatever the HTTP layer passed back instead of the
                // page URL.
                copyUrl(this@CopyLinkShareHandler.url)
            }

            override fun onHttpSuccessResponse(tag: Int, url: String?, data: Any?) {
                LoadingDialogHelper.hideLoading(activity)
                (data as? ShortUrlModel)?.let {
                    copyUrl(it.shortUrl)
                }
            }

        })
    }

    override fun onShareSuccess(platform: String?, shareType: Int, title: String?, code: Int) {}

    override fun onShareFailed(platform: String?, shareType: Int, title: String?, errorType: Int, errorCode: Int, message: String?) {}


    private fun copyUrl(shortUrl: String?) {
        copyToClipboard(shortUrl)
    }

    private fun copyToClipboard(content: String?) {
        // An empty or null value (for example a blank shortUrl) is not written, so no success
        // toast appears.
        if (TextUtils.isEmpty(content)) {
            return
        }
        // The toast is shown only when the clipboard write reports success.
        if (ClipboardUtils.setClipboardText(AppContext.application(), content)) {
            ToastUtils.showRes(R.string.share_copy_success)
        }
    }
}
