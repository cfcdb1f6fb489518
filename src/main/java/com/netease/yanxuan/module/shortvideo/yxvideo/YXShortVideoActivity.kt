/*
 * Hosts YXShortVideoFragment for the router URL below. onCreate reads four intent extras with
 * defaults and passes them, together with isFromActivity = true, to the fragment. The fragment is
 * added only on first creation. When the source is PROFILE, closePreviousVideoPage looks at the
 * tracked activity list. If the top four entries alternate short video page and web page, it
 * finishes the older pair, so the repeated pattern does not pile up.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo

import app.perf.activity.ActivityStateMonitor
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.netease.hearttouch.router.HTRouter
import com.netease.yanxuan.R
import com.netease.talnolor.module.base.activity.BaseCommonBlankActivity
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity
import intent.IntentUtils

@HTRouter(url = [YXShortVideoActivity.ROUTER_URL])
class YXShortVideoActivity : BaseCommonBlankActivity() {

    companion object {
        const val ROUTER_URL = "talnolor://shortvideo"
        const val ROUTER_HOST = "shortvideo"
    }

    /**
     * Left empty, so this page reports no page statistics of its own.
     */
    override fun onPageStatistics() {}
    override fun isNeedStatusBarTransparent(): Boolean = true
    override fun isAddStatusBarPlaceHolder(): Boolean = false

    // 栈顶依次为 短视频页、网页、短视频页、网页 时，关闭后面的短视频页和网页
    private fun closePreviousVideoPage() {
        try {
            // Indexing from the end treats the last entry as the top of the stack, as the comment
            // above describes.
            val activities = ActivityStateMonitor.getInstance().activities
            // At least five entries are required even though only four are checked; with exactly
            // four tracked activities nothing is closed.
            if (activities.size < 5) return

            // get() can return null, and a null fails the type checks below, which ends the
            // method.
            val activityL1 = activities.elementAt(activities.size - 1).get()
            val activityL2 = activities.elementAt(activities.size - 2).get()
            val activityL3 = activities.elementAt(activities.size - 3).get()
            val activityL4 = activities.elementAt(activities.size - 4).get()

            if (activityL1 !is YXShortVideoActivity) return
            if (activityL2 !is YXRefreshBrateRelActivity) return
            if (activityL3 !is YXShortVideoActivity) return
            if (activityL4 !is YXRefreshBrateRelActivity) return

            // Only the older pair is finished; the current video page and the web page under it
            // stay.
            activityL3.finish()
            activityL4.finish()
        } catch (e: Exception) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRealContentView(R.layout.activity_yx_short_video)

        // Missing extras default to empty strings and to the ACTIVITY source code.
        val lastVid = IntentUtils.getString(intent, "lastVid", "")
        val authorTid = IntentUtils.getString(intent, "authorTid", "")
        val lastPublishTime = IntentUtils.getString(intent, "lastPublishTime", "")
        val source = IntentUtils.getInt(intent, "source", YXShortVideoSource.ACTIVITY.code)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            val args = bundleOf(
                "lastVid" to lastVid,
                "authorTid" to authorTid,
                "lastPublishTime" to lastPublishTime,
                "isFromActivity" to true,
                "source" to source
            )

            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(
                    R.id.short_video_fragment_container_view,
                    YXShortVideoFragment::class.java,
                    args,
                    null
                )
            }
        }

        // This runs on every onCreate, recreations included, after the fragment transaction is
        // scheduled.
        if (source == YXShortVideoSource.PROFILE.code) {
            closePreviousVideoPage()
        }
    }
}
