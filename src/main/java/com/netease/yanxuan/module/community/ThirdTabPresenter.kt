/*
 * Listens on the main thread for event-bus events and acts on the tab's web view. On login it
 * copies the session cookies for the page's current URL, then reloads the page after a short delay
 * and tells it through JavaScript that a refresh happened. A refresh event calls the page's
 * refreshWebView function.
 */
package com.netease.yanxuan.module.community

import app.account.UserSession
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil
import com.netease.talnolor.eventbus.LogInEvent
import com.netease.talnolor.eventbus.LogoutEvent
import com.netease.yanxuan.eventbus.RefreshCommunityWebEvent
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter
import ht.org.greenrobot.eventbus2.Subscribe
import ht.org.greenrobot.eventbus2.ThreadMode
import app.util.HandlerUtil
import cookie.UrlOpener

class ThirdTabPresenter(target: ThirdTabFragment) : BaseFragmentPresenter<ThirdTabFragment?>(target) {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LogInEvent?) {
        if (context != null) {
            // Cookies are synced before the delayed reload so that the reloaded page already
            // carries the new session.
            UrlOpener.syncCookies(context, target!!.getWebView()?.url, UserSession.getCookieMap())
            // The reload and the JS notice run 200 ms later, both on the main thread.
            HandlerUtil.postDelayedOnMain({
                target!!.getWebView()?.reload()
                ExecuteJsUtil.notifyRefreshTriggered(target!!.getWebView())                }, 200)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshWeb(event: RefreshCommunityWebEvent) {
        // Does nothing if the web view does not exist yet.
        target?.getWebView()?.let { ExecuteJsUtil.callJs(it, "refreshWebView") }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LogoutEvent?) {
        if (context != null) {
        }
    }
}
