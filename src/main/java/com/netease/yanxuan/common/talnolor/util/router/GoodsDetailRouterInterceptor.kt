/*
 * Router interceptor: when the route starts from a YXLiveActivity, it appends live_source=1 to the
 * target URL. Other params types and other activities pass through unchanged.
 */
package com.netease.yanxuan.common.talnolor.util.router

import android.net.Uri
import app.router.interceptor.Interceptor
import com.netease.hearttouch.router.intercept.HTInterceptAnno
import com.netease.yanxuan.module.live.YXLiveActivity
import com.netease.hearttouch.router.RouterChain
import com.netease.hearttouch.router.HTRouterParams

@HTInterceptAnno
class GoodsDetailRouterInterceptor : Interceptor {

    override fun intercept(chain: RouterChain?) {
        try {
            val params = chain?.params
            if (params is HTRouterParams) {
                val activity = params.activity
                if (activity is YXLiveActivity) {
                    val originUri = Uri.parse(params.url)
                    val uri: Uri = originUri.buildUpon()
                        .appendQueryParameter("live_source", "1")
                        .build()
                    params.url = uri.toString()
                }
            }
        } catch (e: Exception) {
            //do nothing
        } finally {
            // proceed runs in finally, so navigation continues even if parsing the URL throws. The
            // URL is then left as it was.
            chain?.proceed()
        }
    }

}
