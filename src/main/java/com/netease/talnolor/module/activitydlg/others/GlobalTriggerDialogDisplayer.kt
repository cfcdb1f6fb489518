/*
 * Decides whether a page's enter, return or leave event should show a server-driven popup or
 * floating layer, and shows it. tryShowDialog resolves the current page's scheme from the fragment
 * or activity and checks it against the saved TriggerPointConfig. It then either shows a cached
 * leave popup at once or queries PopWindowApi inside the activity's lifecycle scope. Per-activity
 * data (float helpers, fetched models, preloaded web views) is keyed by activity hashCode.
 * currentScheme, currentPopWindow and the inherited containerRef describe the one trigger in
 * progress, and a non-empty currentScheme blocks new triggers until reset clears it.
 */
package com.netease.talnolor.module.activitydlg.others

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.netease.talnolor.common.util.LogUtil
import com.netease.talnolor.httptask.config.TriggerPageVO.TriggerAction
import com.netease.talnolor.httptask.config.TriggerPointConfig
import com.netease.talnolor.httptask.home.activitylist.IndexPopWindowVO
import activitydialog.DialogContainer
import com.netease.yanxuan.module.activitydlg.InfoReportManager
import popup.PopWindowApi
import com.netease.talnolor.module.activitydlg.model.PopWindowModel
import com.netease.talnolor.module.activitydlg.model.ReachFloatingWindowVO
import com.netease.yanxuan.module.base.activity.BaseActivity
import com.netease.yanxuan.module.base.activity.BaseFragment
import com.netease.yanxuan.module.splash.SplashActivity
import com.netease.talnolor.push.PushManager
import java.lang.ref.WeakReference
import app.network.RequestFactoryHolder
import popup4.WebPopup
import app.setting.PrefsUtils
import app.track.TrackEvents
import app.lifecycle.ActivityTrackers
import app.util.JsonUtil
import com.netease.yanxuan.module.activitydlg.others.BaseActivityDialogDisplayer
import com.netease.yanxuan.module.activitydlg.others.GlobalTriggerFloatViewHelper
import com.netease.yanxuan.module.activitydlg.others.PanelExtras

object GlobalTriggerDialogDisplayer : BaseActivityDialogDisplayer() {

    /**
     * Acts as the in-progress marker: hasTriggerScheme reads it, and every failure or dismissal
     * path ends in reset, which sets it back to empty.
     */
    private var currentScheme = ""
    private val floatViewHelpers = HashMap<Int, GlobalTriggerFloatViewHelper>()
    private var currentPopWindow: IndexPopWindowVO? = null
    /**
     * Holds the full query result for an activity only when it carried a leave popup; the LEAVE
     * branch of showTriggeredDialogs consumes and removes it.
     */
    private val popWindowModels = HashMap<Int, PopWindowModel>()
    /**
     * Entries are removed by PreloadContentView.onDestroy, so a destroyed activity's preloaded
     * popup is not reused.
     */
    private val preloadViews = HashMap<Int, PreloadContentView>()
    val activityStates = HashMap<Int, Boolean>()
    private var triggerAction: TriggerAction? = null
    private var triggerPointConfig: TriggerPointConfig? = null
    private val dialogService: PopWindowApi =
        RequestFactoryHolder.getInstance().requestFactory.create(PopWindowApi::class.java)

    /**
     * Returns false without side effects while another trigger is in progress. Otherwise true
     * means the scheme matched and showTriggeredDialogs accepted the request, and the priority
     * handler's showing flag is then cleared. False resets all trigger state.
     */
    @JvmStatic
    fun tryShowDialog(
        activity: BaseActivity<*>,
        action: TriggerAction,
        fragment: BaseFragment<*>? = null
    ): Boolean {
        if (hasTriggerScheme()) return false
        // For ENTER the list is [ENTER, LEAVE], so one query fetches both the enter popup and the
        // leave popup to preload; for LEAVE the list starts with LEAVE and takes the cached path.
        return (resolveScheme(activity, fragment, action) &&
                showTriggeredDialogs(activity, listOf(action, TriggerAction.LEAVE)))
                    .also {
                        if (it) {
                            priorityHandler.setDialogShowing(false)
                        } else {
                            reset()
                        }
                    }
    }

    /**
     * The fragment's pageUrl wins when non-empty; otherwise the activity's globalTriggerUrl is
     * used. containerRef is pointed at whichever object supplied the scheme, and showPopWindowNow
     * later shows into it.
     */
    private fun resolveScheme(
        activity: BaseActivity<*>,
        fragment: BaseFragment<*>?,
        action: TriggerAction
    ): Boolean {
        //闪屏页时不触发弹窗
        if (ActivityTrackers.getResumedActivity() is SplashActivity) {
            return false
        }
        triggerAction = action
        var schemeTemp = ""
        if (fragment != null) {
            schemeTemp = fragment.pageUrl ?: ""
            containerRef = WeakReference(fragment)
        }
        if (schemeTemp.isEmpty()) {
            schemeTemp = activity.globalTriggerUrl
            containerRef = WeakReference(activity)
        }

        if (containerRef == null) {
            val resumedActivity = ActivityTrackers.getResumedActivity()
            if (resumedActivity is DialogContainer) {
                containerRef =
                    WeakReference((ActivityTrackers.getResumedActivity() as DialogContainer))
            }
            if (resumedActivity is BaseActivity<*>) {
                schemeTemp = resumedActivity.globalTriggerUrl
                resumedActivity.intent
            }
        }
        currentScheme = schemeTemp
        // A scheme whose host is "yxwebview" wraps the real page in its url query parameter, e.g.
        // "...yxwebview?url=/act/page" makes currentScheme "/act/page". A parse failure keeps the
        // raw scheme.
        try {
            val uri = Uri.parse(schemeTemp)
            if (uri?.host == "yxwebview") {
                val urlParam = uri.getQueryParameter("url")
                if (urlParam != null) {
                    currentScheme = urlParam
                }
            }
        } catch (e: Exception) {
            LogUtil.logInfoChunked("GlobalTrigger", "triggerScheme parse failed")
        }
        // currentScheme stays set even when nothing matches; tryShowDialog's reset clears it in
        // that case.
        return isTriggerPageMatched(currentScheme, action)
    }


    /**
     * A "talnolor" scheme matches a config page with the same scheme and host; any other URL must
     * equal the page exactly by path. The page's action list must also contain LEAVE or the given
     * action. An empty URL, no saved config or no pages yields false.
     */
    private fun isTriggerPageMatched(schemeUrl: String, action: TriggerAction): Boolean {
        if (schemeUrl.isEmpty()) return false
        val config = triggerPointConfig ?: return false
        val page = config.pages ?: return false
        return page.any { triggerTimingPage ->
            val pageMatched = if (Uri.parse(schemeUrl)?.scheme == "talnolor") {
                val uri = Uri.parse(triggerTimingPage.page)
                uri != null && Uri.parse(schemeUrl)?.scheme == uri.scheme && Uri.parse(schemeUrl)?.host == uri.host
            } else {
                Uri.parse(schemeUrl)?.path == triggerTimingPage.page
            }
            val actionMatched = triggerTimingPage.action?.let { actions ->
                actions.contains(TriggerAction.LEAVE.value) || actions.contains(action.value)
            } ?: false
            (pageMatched && actionMatched)
        }
    }



    /**
     * Only a visible container whose activity is a BaseActivity gets the popup. currentPopWindow
     * is stored first so onResult can report exposure for it.
     */
    private fun showPopWindow(
        container: DialogContainer,
        popWindowVO: IndexPopWindowVO,
        fromLeave: Boolean
    ): Boolean {
        // 已经不可见则不弹窗
        if (container.isVisibleNow) {
            if (container.activity is BaseActivity<*>) {
                currentPopWindow = popWindowVO
                LogUtil.logInfoChunked("GlobalTrigger", "展示全触达弹窗 url = ${popWindowVO.targetUrl}, type = ${popWindowVO.type}")
                return doShow(popWindowVO.targetUrl, popWindowVO.type, fromLeave)
            }
            recordFailure("0", "")
        }
        return false
    }

    /**
     * Builds a WebPopup that starts loading the leave popup's URL ahead of time. The lifecycle
     * observer drops it from preloadViews when the activity is destroyed.
     */
    private fun preloadPopWindow(activity: BaseActivity<*>, popWindowVO: IndexPopWindowVO) {
        val preloadContentView = PreloadContentView()
        val isClosed = false
        preloadContentView.show(activity, isClosed)
        preloadContentView.setMode(popWindowVO.type)
        preloadContentView.setUrl(popWindowVO.targetUrl)
        preloadViews[activity.hashCode()] = preloadContentView
        activity.lifecycle.addObserver(preloadContentView)
    }

    private fun showFloatingWindow(activity: BaseActivity<*>, floatingWindowVO: ReachFloatingWindowVO) {
        val helper = getFloatViewHelper(activity)
        helper.bindData(floatingWindowVO)
        helper.showFloatWindow()
        LogUtil.logInfoChunked(
            "GlobalTrigger", "展示全触达浮层 imageUrl = ${floatingWindowVO.imageUrl}, type = ${floatingWindowVO.type}"
        )
    }

    /**
     * The LEAVE path uses only the cached model, with no network call. Any other first action
     * launches a query and returns true right away, before anything is known to be shown.
     */
    private fun showTriggeredDialogs(
        activity: BaseActivity<*>,
        actions: List<TriggerAction>
    ): Boolean {
        if (!isShowing()) return false
        return if (actions.getOrNull(0) == TriggerAction.LEAVE) {
            val model = popWindowModels[activity.hashCode()] ?: return false
            val popWindowVO = model.leavePopWindow ?: return false
            // CRM-typed popups are only tracked here, never shown, and the cached model is kept.
            if (!PanelExtras.isNotCrmType(popWindowVO.extra)) {
                PanelExtras.trackDefaultShowCrmDialog(popWindowVO.extra)
                return false
            }
            showPopWindowNow(popWindowVO, true)
            // Removing the model means one fetched leave popup is shown at most once.
            popWindowModels.remove(activity.hashCode())
            true
        } else {
            // Set only when a popup is handed to showPopWindowNow. The finally block resets
            // otherwise, so a request that shows nothing does not leave currentScheme blocking
            // later triggers.
            var isShowing = false
            activity.lifecycleScope.launchWhenCreated {
                try {
                    val model = dialogService.queryReachInfo(
                        currentScheme,
                        actions.joinToString(",") { it.value }
                    )

                    model.leavePopWindow?.let {
                        preloadPopWindow(activity, it)
                        popWindowModels[activity.hashCode()] = model
                    }

                    // No floating window in the reply hides any float already shown for this
                    // activity.
                    if (model.floatingWindow == null) {
                        hideFloatView(activity)
                    } else {
                        // The task-cancel report is sent for every returned floating window,
                        // before the CRM check decides whether it is actually shown.
                        InfoReportManager.getInstance().reportTaskCancel(model.floatingWindow.taskId)
                        if (!PanelExtras.isNotCrmType(model.floatingWindow.extra)) {
                            PanelExtras.trackDefaultShowCrmFloatDialog(model.floatingWindow.extra)
                        } else {
                            showFloatingWindow(activity, model.floatingWindow)
                            val orderId = model.floatingWindow.opOrderId
                            TrackEvents.showCrmFloatDialog(
                                orderId ?: "",
                                model.floatingWindow.extra
                            )
                        }
                    }

                    // With [ENTER, LEAVE], the first action selects model.enterPopWindow.
                    val popWindowVO = actions.getOrNull(0)?.let { action ->
                        getPopWindowByAction(action, model)
                    }

                    popWindowVO?.let {
                        if (!PanelExtras.isNotCrmType(it.extra)) {
                            PanelExtras.trackDefaultShowCrmDialog(it.extra)
                        } else {
                            isShowing = true
                            showPopWindowNow(it)
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.logInfoChunked("GlobalTrigger", "coroutine error: queryPopInfo; errorMsg ${e.message}")
                } finally {
                    if (!isShowing) reset()
                }
            }
            true
        }
    }

    /**
     * Kept in memory for isTriggerPageMatched and also written as JSON to the default preferences
     * under "configSpKey".
     */
    fun saveConfig(config: TriggerPointConfig) {
        triggerPointConfig = config
        val json = JsonUtil.toJsonSafe(config)
        PrefsUtils.putDefaultString("configSpKey", json)
    }

    /**
     * On success, reports exposure and tracks the shown popup, passing popIdStr only when type is
     * 1. A popup with tag 1 resets at once when push is enabled; others keep their state until
     * dismissal. A failed result always resets.
     */
    override fun onResult(info: String, success: Boolean) {
        super.onResult(info, success)
        if (success) {
            currentPopWindow?.let {
                // 弹窗曝光打点
                InfoReportManager.getInstance().reportPopExposure(it.popIdStr, it.type)
                TrackEvents.showActivityDialog(
                    if (it.type == 1) it.popIdStr else null,
                    it.type,
                    it.targetUrl,
                    it.extra
                )
                if (currentPopWindow?.tag == 1) {
                    if (PushManager.isPushSwitcherEnable()) {
                        reset()
                    }
                }
            }
        } else {
            reset()
        }
    }

    /**
     * Clearing currentScheme is what lets tryShowDialog accept the next trigger.
     */
    override fun reset() {
        super.reset()
        currentPopWindow = null
        currentScheme = ""
    }

    /**
     * Returns the preloaded view for this activity only after notifyReady has run on it; otherwise
     * null.
     */
    override fun createPopupHost(activity: Activity?): WebPopup? {
        val preloadContentView = preloadViews[activity.hashCode()]
        if (preloadContentView != null) {
            return if (!preloadContentView.isAttached()) null else preloadContentView
        }
        return null
    }

    override fun onDismiss() {
        super.onDismiss()
        reset()
    }

    /**
     * Creates and initializes at most one helper per activity hashCode, then reuses it until
     * removeFloatViewHelper drops it.
     */
    private fun getFloatViewHelper(activity: BaseActivity<*>): GlobalTriggerFloatViewHelper {
        if (floatViewHelpers[activity.hashCode()] == null) {
            floatViewHelpers[activity.hashCode()] = GlobalTriggerFloatViewHelper(activity, activity.rootView).apply {
                initialize()
            }
        }
        return floatViewHelpers[activity.hashCode()]!!
    }

    /**
     * Any action other than ENTER and RETURN falls back to the leave popup.
     */
    private fun getPopWindowByAction(
        action: TriggerAction,
        model: PopWindowModel
    ): IndexPopWindowVO? {
        return when (action) {
            TriggerAction.ENTER -> model.enterPopWindow
            TriggerAction.RETURN -> model.returnPopWindow
            TriggerAction.LEAVE -> model.leavePopWindow
            else -> model.leavePopWindow
        }
    }

    /**
     * Shows into the container recorded by the last resolveScheme. A successful show posts a
     * dismiss event to the priority handler. An invisible or missing container, a failed show or
     * an exception resets instead.
     */
    fun showPopWindowNow(popWindowVO: IndexPopWindowVO, fromLeave: Boolean = false) {
        var shown = false
        try {
            val container = containerRef?.get() as? DialogContainer
            if (container != null && container.isVisibleNow) {
                shown = showPopWindow(
                    container,
                    popWindowVO,
                    fromLeave
                )
            } else {
                recordFailure("0", "")
            }
        } catch (e: Exception) {
            LogUtil.reportException(e)
        } finally {
            if (shown) {
                priorityHandler.postDismissEvent()
            } else {
                reset()
            }
        }
    }

    private fun hideFloatView(activity: BaseActivity<*>) {
        val helper = floatViewHelpers[activity.hashCode()]
        helper?.hideFloatWindow()
    }

    private fun hasTriggerScheme(): Boolean {
        return currentScheme.isNotEmpty()
    }

    /**
     * The attached flag starts false and is set only by notifyReady, so createPopupHost ignores a
     * view still loading.
     */
    class PreloadContentView : WebPopup(), DefaultLifecycleObserver {
        private var attached = false

        override fun notifyReady() {
            super.notifyReady()
            // 标记预加载内容已就绪
            attached = true
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // The owner is the activity it was registered on in preloadPopWindow, so its hashCode
            // matches the key used there.
            preloadViews.remove(owner.hashCode())
        }

        fun isAttached() = attached
    }

    /**
     * Returns the removed helper, or null when this activity had none.
     */
    fun removeFloatViewHelper(activity: BaseActivity<*>?): GlobalTriggerFloatViewHelper? {
        return floatViewHelpers.remove(activity.hashCode())
    }
}
