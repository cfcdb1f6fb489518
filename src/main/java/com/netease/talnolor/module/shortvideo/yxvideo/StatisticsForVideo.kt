/*
 * Collects short-video analytics: click and show events go out through clickEvent and showEvent,
 * while progress, share and play-duration records go through reportVideoProgress, which sends
 * ShortVideoRepository.requestSignQuery inside the caller's lifecycle scope. Play time is measured
 * between calls. updatePausePosition stores the position at a pause, or 0 when the video is swiped
 * away. onPositionDiscontinuity counts position jumps from the player this listener is attached
 * to. reportPlayDuration combines both with the current position and then clears the count, so the
 * stored pause position must be set before each measured segment.
 */
package com.netease.talnolor.module.shortvideo.yxvideo

import androidx.lifecycle.LifecycleCoroutineScope
import app.shortvideo.ShortVideoRepository
import ext.clickEvent
import app.view.ext.orZero
import ext.showEvent
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.netease.talnolor.common.util.LogUtil
import com.netease.talnolor.module.shortvideo.yxvideo.viewholder.YXShortVideoViewHolder
import com.netease.yanxuan.module.video.core.VideoPlayer
import com.netease.yanxuan.module.video.core.YXVideoView
import kotlinx.coroutines.launch
import kotlin.math.abs

class StatisticsForVideo : AnalyticsListener {

    /**
     * 暂停播放时候当前播放进度，用于在随后的视频时长统计中减掉
     */
    private var pausePosition: Long = 0

    /**
     * Position jumps counted since the last reset. reportPlayDuration treats each one as a full
     * pass of the video, and both reportPlayDuration and a slide reset it to 0.
     */
    private var discontinuityCount = 0

    private fun getPlayerPosition(videoView: YXVideoView?): Long {
        return videoView?.player?.currentPosition ?: 0L
    }

    private fun getRoundedPosition(videoView: YXVideoView?): Long {
        return videoView?.player?.currentPosition.orZero() ?: 0L
    }

    fun getProgress(videoView: YXVideoView?): Float {
        return videoView?.player?.let {
            val playPosition: Long = it.currentPosition
            // A zero duration becomes 1 to avoid dividing by zero, and the ratio is capped at 1.
            // For example, 4000 of 10000 ms gives 0.4.
            val duration: Long = if (it.duration == 0L) 1 else it.duration
            return (1f * playPosition / duration).coerceAtMost(1f)
        } ?: 0f
    }

    /**
     * 更新点击暂停或者被划走时候视频的播放位置
     */
    fun updatePausePosition(isSlide: Boolean = false, videoView: YXVideoView?) {
        // A pause keeps the current position as the baseline for the next duration. A slide
        // restarts the baseline at 0 and drops the counted discontinuities.
        pausePosition = if (!isSlide) {
            getRoundedPosition(videoView).apply {
                LogUtil.logDebugNoThrowable("tester01", "暂停播放视频，当前的播放进度为：$this")
            }
        } else {
            LogUtil.logDebugNoThrowable("tester01", "视频划走，重置当前的播放进度为：0")
            discontinuityCount = 0
            0
        }
    }

    /**
     * 上报视频时长
     */
    fun reportVideoDuration(videoId: String, duration: String, lifecycleScope: LifecycleCoroutineScope) {
        // Sends only the given duration string, with an empty action type and no progress field.
        reportVideoProgress(lifecycleScope, "", videoId, duration = duration)
    }

    /**
     * 统计评论面板被打开的次数
     */
    fun reportCommentPanelClick(videoId: String) {
        clickEvent("click_shortvideotab_panel", "shortvideotab") {
            putSafely("videoId", videoId)
        }
    }

    /**
     * 请求错误统计
     * type=1 刷新视频列表
     */
    fun reportRequestError(error: String, url: String) {
        LogUtil.reportError("getRecommendVideoList $url error: $error")
        showEvent("special_shortvideotab_errors", "shortvideotab") {
            putSafely("type", 1)
            putSafely("name", "$url error $error")
            putSafely("url", url)
        }
    }

    /**
     * 统计视频被分享的次数
     */
    fun reportShare(videoId: String, lifecycleScope: LifecycleCoroutineScope) {
        // Sends a SHARE_NEWS action through the signed request and also a separate share click
        // event.
        reportVideoProgress(lifecycleScope, "SHARE_NEWS", videoId)
        clickEvent("click_shortvideotab_share", "shortvideotab") {
            putSafely("videoId", videoId)
        }
    }

    /**
     * 计算单个视频的播放时长，并上报
     */
    fun reportPlayDuration(videoId: String, videoView: YXVideoView?, lifecycleScope: LifecycleCoroutineScope) {
        val playerPosition: Long = getPlayerPosition(videoView)
        val totalDuration = videoView?.player?.duration ?: 0L

        // Without a wrap, each counted discontinuity adds one full length. With total 10000, pause
        // 2000, now 5000 and one discontinuity: 3000 + 10000 = 13000.
        val duration: Long = when {
            // A position behind the baseline means playback wrapped past the end. That wrap is
            // itself one discontinuity, so only extra ones add full lengths. With total 10000,
            // pause 8000, now 3000 and one discontinuity: 10000 - 8000 + 3000 = 5000.
            playerPosition < pausePosition -> {
                //单次播放时长：视频总时长 - 上一次暂停时候的播放进度 + 当前播放进度
                (totalDuration - pausePosition + playerPosition) + (discontinuityCount - 1).coerceAtLeast(0) * totalDuration
            }
            else -> {
                //单次播放时长：当前播放进度 - 上一次暂停时候的播放进度
                (playerPosition - pausePosition) + discontinuityCount * totalDuration
            }
        }
        LogUtil.logDebugNoThrowable(
            "tester01", "当前播放位置：$playerPosition， " +
                    "上次暂停位置：$pausePosition， " +
                    "本次播放时长：$duration, 视频总时长：$totalDuration" +
                    discontinuityCount
        )
        // abs keeps the reported duration non-negative, and the current progress goes out in the
        // same request.
        reportVideoProgress(lifecycleScope, "", videoId, getProgress(videoView), abs(duration).toString())
        // Only the count is cleared here; pausePosition stays until updatePausePosition changes
        // it.
        discontinuityCount = 0
    }

    /**
     * 视频播放异常时候的上报
     */
    fun reportVideoPlayError(values: Array<out Any?>, videoId: String) {
        // Expects values[0] to be the controller and values[1] the playback state. Any other
        // layout throws at these casts or at the index.
        val vc = values[0] as YXShortVideoViewHolder.ShortVideoController
        val ps = values[1] as VideoPlayer.PlaybackState
        val errorMsg = "${vc.url}${ps.errorType}${ps.errorMessage}"
        LogUtil.reportError(errorMsg)
        showEvent("special_shortvideotab_errors", "shortvideotab") {
            putSafely("type", 2)
            putSafely("name", errorMsg)
            putSafely("url", vc.url)
            putSafely("videoId", videoId)
        }
    }

    /**
     * 统计在视频播放界面的滑动次数
     * 上下滑动到下一条
     */
    fun reportVideoSliding(videoId: String, videoView: YXVideoView?) {
        clickEvent("click_shortvideotab_sliding", "shortvideotab") {
            putSafely("videoId", videoId)
            putSafely("progress", getProgress(videoView))
        }
    }

    override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, reason: Int) {
        // Every reported discontinuity is counted, whatever its reason code.
        discontinuityCount++
    }

    /**
     * 视频曝光
     */
    fun reportVideoShow(videoId: String) {
        showEvent("show_shortvideotab_video", "shortvideotab") {
            putSafely("videoId", videoId)
        }
    }

    /**
     * 上报视频相关的信息
     * @param actionType           埋点类型
     * @param videoId              视频ID
     * @param progress             视频进度，需要上传；如果没有超过0，则不上传这个字段
     * @param duration             单个视频时长，时长累计需要；如果传递的是空字符串，则不上传这个字段
     */
    fun reportVideoProgress(
        coroutineScope: LifecycleCoroutineScope,
        actionType: String,
        videoId: String?,
        progress: Float = -1f,
        duration: String = ""
    ) {
        // The request runs in the given lifecycle scope, so it ends with that scope. Any exception
        // from it is caught and only printed.
        coroutineScope.launch {
            try {
                val datas = HashMap<String, String>()
                datas["actionType"] = actionType
                datas[""] = videoId ?: ""
                // The default of -1, and also 0, leave the progress field out.
                if (progress > 0) {
                    datas["progress"] = progress.toString()
                }
                if (duration.isNotEmpty()) {
                    datas[""] = duration
                }
                ShortVideoRepository.requestSignQuery(datas)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
