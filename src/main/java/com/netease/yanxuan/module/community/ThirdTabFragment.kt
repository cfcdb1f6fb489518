/*
 * Shows a full-screen web page as the community tab by embedding a WebViewFragment as a child
 * fragment inside the content view. The root view is built once and reused on later onCreateView
 * calls, so the web fragment is set up only on the first pass. Status-bar and back-navigation
 * queries go to the child fragment, with fixed defaults while it does not exist yet. The presenter
 * reaches the page through getWebView.
 */
package com.netease.yanxuan.module.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.home.H5FragmentInfo
import com.netease.yanxuan.module.base.activity.BaseBlankFragment
import com.netease.yanxuan.module.home.webtab.WebViewFragment
import app.config.AppEnvironment
import festival.IconHost
import app.util.JsonUtil
import app.util.ResourceUtil

/**
 * 社区tab
 */
class ThirdTabFragment : BaseBlankFragment<ThirdTabPresenter?>(), IconHost {
    /**
     * Stays null until initWebFragment runs on the first onCreateView; every getter below falls
     * back to a default while it is null.
     */
    private var webViewFragment: WebViewFragment? = null

    override fun notifyVisible() {
        super.notifyVisible()
        // Only when the tab is actually visible is the child web fragment marked as user-visible,
        // so the page is not told it is shown while hidden.
        if (isVisible) {
            webViewFragment?.userVisibleHint = true
        }
    }

    fun initWebFragment() {
        webViewFragment = WebViewFragment().apply {
            val info = H5FragmentInfo()
            // Picks one of two page addresses depending on whether the app runs in the online
            // environment.
            info.mainUrl =
            if(AppEnvironment.isOnlineEnv()) "https://m.shop.example/supermc/index?appConfig=1_1_1_1_1&bgColor=FBE8B8"
                else "https://feature1.m.shop.example/supermc/newIndex?appConfig=1_1_1_1_1&bgColor=FBE8B8"
            info.type = 10
            // The page info travels as a JSON string, with full-screen on and view interception
            // off.
            val args = bundleOf(
                "page_item_data" to JsonUtil.toJsonString(info, true),
                "key_full_screen" to true,
                "key_intercept_view" to false
            )
            arguments =args
        }
        webViewFragment?.let {
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.content_view, it)
            transaction.show(it)
            // commitAllowingStateLoss avoids an exception if the host state has already been
            // saved, at the cost of the add possibly not being restored.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so it is in place before the base class builds the view.
        statusBarDisabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null rootView means the first inflation: the base class builds the view and the web
        // fragment is added once.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState)
            initWebFragment()
        } else {
            // A view can have only one parent, so the cached root is detached from its old
            // container before being returned again.
            val parent = rootView.parent
            (parent as? ViewGroup)?.removeView(rootView)
        }
        // The bottom padding is applied on both paths, so the reused view keeps it too.
        rootView.setPadding(0, 0, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.size_51dp))
        return rootView
    }

    override fun initPresenter() {
          presenter = ThirdTabPresenter(this)
    }

    override fun getIconContainer(): ViewGroup = rootView

    /**
     * Before the child exists this answers true.
     */
    override fun isNeedStatusBarTransparent(): Boolean = webViewFragment?.isNeedStatusBarTransparent?:true


    /**
     * The main page leaves back to the web page while it can go back; falls back to true before
     * the web view exists.
     */
    override fun isUseLazyLoad(): Boolean = webViewFragment?.webView?.canGoBack()?:true

    fun getWebView() = webViewFragment?.webView

    /**
     * Both page URL methods return the same address.
     */
    override fun getPageUrl() = "talnolor://supermc"

    override fun getFestivalPageUrl() = "talnolor://supermc"
}
