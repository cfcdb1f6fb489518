/*
 * Router interceptor for web pages. It cancels routes whose URL is empty or has no host. When H5
 * config is enabled and the host is yxwebview, it rewrites the URL from the page's multi-page
 * config. Otherwise it proceeds unchanged, and any exception also proceeds with the URL as it
 * stood.
 */
package com.netease.yanxuan.common.talnolor.util.router

import android.net.Uri
import app.h5config.H5ConfigStore
import app.router.UrlUtils
import app.router.interceptor.Interceptor
import app.util3.CollectionUtils
import com.alibaba.fastjson.JSON
import com.netease.hearttouch.router.intercept.HTInterceptAnno
import com.netease.hearttouch.router.RouterChain
import com.netease.hearttouch.router.HTRouterParams

@HTInterceptAnno
class WebViewRouterInterceptor : Interceptor {

    override fun intercept(chain: RouterChain?) {
        // Set only on the cancel path, so finally never calls proceed after cancel.
        var cancelled = false
        try {
            val params = chain?.params
            if (params is HTRouterParams) {
                val url = params.url
                // An empty URL or one with no host cancels. The return still passes through
                // finally, which then skips proceed.
                if (url.isNullOrEmpty() || Uri.parse(url).host.isNullOrEmpty()) {
                    cancelled = true
                    chain?.cancel()
                    return
                }
                if (H5ConfigStore.getInstance().isEnabled() && Uri.parse(url).host == "yxwebview") {
                    // A null config leaves the URL as it is.
                    val multipleConfig = H5ConfigStore.getInstance().getMultiplePageConfig(url)
                    multipleConfig?.let { page ->
                        if (CollectionUtils.sizeOf(page.topTabs) == 1) {
                            val queryParams = HashMap<String, String>().apply {
                                put("url", page.topTabs[0].url)
                            }
                            val rebuildUri = UrlUtils.mergeQueryParams(
                                Uri.parse(url),
                                null,
                                queryParams
                            ).build()
                            params.url = rebuildUri.toString()
                        } else {
                            // With any other tab count, the host becomes tabwebview and the whole
                            // config goes as JSON in multiple_tab.
                            val uri = Uri.parse(url).buildUpon()
                                .authority("tabwebview")
                                .build()
                            val queryParams = HashMap<String, String>().apply {
                                put("multiple_tab", JSON.toJSONString(page))
                            }
                            val rebuildUri = UrlUtils.mergeQueryParams(
                                uri,
                                queryParams,
                                null
                            ).build()
                            params.url = rebuildUri.toString()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            //do nothing
        } finally {
            if (!cancelled) {
                chain?.proceed()
            }
        }
    }
}
