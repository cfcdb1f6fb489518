/*
 * Installs one interceptor on RootActivity that adds app-wide lifecycle behaviour. Icon and coupon
 * entrances are attached on resume and detached on pause or destroy. Third-party entry listeners
 * are added on resume and removed on destroy. Global trigger dialogs are offered on enter, return
 * and exit. Page-path tracking state is carried across recreation and new intents. Exit is blocked
 * when a GalroNex scene or a leave-trigger dialog is shown.
 */
package com.netease.talnolor.application

import android.content.Intent
import android.os.Bundle
import app.galronex.GalroNexChecker
import app.galronex.GalroNexManager
import app.cache3.ThirdPlatformEntryCallback
import app.statistics.yxs.PagePathTracker
import com.netease.talnolor.httptask.config.GalroNexSceneVO
import com.netease.talnolor.httptask.config.TriggerPageVO.TriggerAction
import com.netease.yanxuan.module.activitydlg.getcoupon.UngetCouponsEntranceManager
import com.netease.talnolor.module.activitydlg.others.GlobalTriggerDialogDisplayer
import com.netease.yanxuan.module.adentry.ThirdPlatformEntryManager
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity
import com.netease.yanxuan.module.base.activity.BaseActivity
import com.netease.talnolor.module.base.activity.RootActivity
import com.netease.talnolor.push.PushManager
import festival.IconEntranceManager

object BaseActivityHelper {

    /**
     * Returns true only when a scene is shown. Activities that are not action-bar activities, and
     * the case where the push switcher is enabled, return false before any scene lookup.
     */
    private fun checkGalroNex(activity: RootActivity): Boolean {
        if (activity !is BaseActionBarActivity<*>) return false
        if (PushManager.isPushSwitcherEnable()) return false
        val pageUrlPath = activity.pageUrlPath
        val scene: GalroNexSceneVO? = GalroNexManager.getInstance().findScene(pageUrlPath, activity.isPageH5)

        return if (scene != null) {
            // The display window comes from the manager's shared config, not from the scene.
            val startTime: Long = GalroNexManager.getInstance().config.startTime
            val endTime: Long = GalroNexManager.getInstance().config.endTime
            GalroNexChecker(scene, startTime, endTime).tryShow(activity, pageUrlPath)
        } else false
    }

    @JvmStatic
    fun installActionInterceptor() {
        RootActivity.setActionInterceptor(object : RootActivity.ActionInterceptor {
            // Keyed by hashCode and taken from GlobalTriggerDialogDisplayer.activityStates, which
            // the fragment helper also uses.
            private val isReturn: HashMap<Int, Boolean> by lazy {
                GlobalTriggerDialogDisplayer.activityStates
            }

            override fun onPause2(activity: RootActivity) {
                super.onPause2(activity)
                IconEntranceManager.getInstance().removeIconHolder(activity)
            }

            override fun onResume2(activity: RootActivity) {
                super.onResume2(activity)
                IconEntranceManager.getInstance().addIconHolder(activity)
                UngetCouponsEntranceManager.getInstance().showButtonIfNeeded(activity)
                // The listener added here is removed only in onDestroy2, under the same check, not
                // on pause.
                if (activity.canShow3rdPlatformEntry()) {
                    (activity as? ThirdPlatformEntryCallback)?.let { ThirdPlatformEntryManager.getInstance().addListener(it) }
                }

                // 处理全局工程配置弹窗
                if (activity.needGlobalTrigger()) {
                    // Example: the first resume of an activity finds no entry, stores true and
                    // reports ENTER; later resumes of that instance report RETURN until onDestroy2
                    // removes the key.
                    val action = if (isReturn[activity.hashCode()] != true) { // default false 首次进入
                        isReturn[activity.hashCode()] = true
                        TriggerAction.ENTER
                    } else {
                        TriggerAction.RETURN
                    }
                    (activity as? BaseActivity<*>)?.let { GlobalTriggerDialogDisplayer.tryShowDialog(it, action) }
                }
            }

            override fun shouldInterceptExit(activity: RootActivity): Boolean {
                // GalroNex comes first: if it shows, the leave dialog is not tried. Otherwise exit
                // is blocked only when tryShowDialog returns true, and activities that are not
                // BaseActivity never block it.
                return if (!checkGalroNex(activity)) {
                    (activity as? BaseActivity<*>)?.let { GlobalTriggerDialogDisplayer.tryShowDialog(it, TriggerAction.LEAVE) } ?: false
                } else {
                    true
                }
            }

            override fun beforeCreate(savedInstanceState: Bundle?) {
                super.beforeCreate(savedInstanceState)
                // Restores page-path tracking from saved state and then clears the bundle, so any
                // later restore from that bundle finds it empty.
                savedInstanceState?.let {
                    PagePathTracker.getInstance().loadSavedProperty(it)
                    it.clear()
                }
            }

            override fun onNewIntent2(intent: Intent?, activity: RootActivity) {
                super.onNewIntent2(intent, activity)
                // Copies path-tracking data from the activity's current intent into the incoming
                // one.
                PagePathTracker.getInstance().copyPathCacheTo(activity.intent, intent)
            }

            override fun onDestroy2(activity: RootActivity) {
                super.onDestroy2(activity)
                // Removing the key lets a later object with the same hashCode start again at
                // ENTER, and stops the shared map from growing.
                isReturn.remove(activity.hashCode()) // remove state
                if (activity.canShow3rdPlatformEntry()) {
                    (activity as? ThirdPlatformEntryCallback)?.let { ThirdPlatformEntryManager.getInstance().removeListener(it) }
                }
                UngetCouponsEntranceManager.getInstance().removeButton(activity)
            }

        })
    }
}
