/*
 * Loads replay data for ReplayActivity and relays player and seek-bar events back to its views.
 * onCreate reads id and type from the activity's intent, queries LiveReplayApi in the activity's
 * lifecycleScope, and passes the result to render or, on failure, calls showErrorMsg. As the
 * player's listener it copies progress, secondary progress and max into the seek bar. As the seek
 * bar's listener it sets isTracking while the user drags, so player updates do not move the thumb
 * under the finger, then seeks and resumes on release.
 */
package com.netease.yanxuan.module.live.replay

import android.content.Intent
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import app.api.live.LiveReplayApi
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ActivityLiveReplayBinding
import com.netease.yanxuan.module.base.presenter.BasePresenter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.network.RequestFactoryHolder
import com.netease.yanxuan.module.video.core.PlayerListener
import com.netease.yanxuan.module.video.core.VideoPlayer
import app.util.ResourceUtil
import intent.IntentUtils
import app.text2.StringUtils2

class ReplayPresenter(target: ReplayActivity) : BasePresenter<ReplayActivity>(target), PlayerListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Created on first use in onCreate, from the shared request factory.
     */
    private val replayTask: LiveReplayApi by lazy { RequestFactoryHolder.getInstance().requestFactory.create(LiveReplayApi::class.java) }

    /**
     * Both default to 0 when the intent lacks the parameter; the activity reads id when binding
     * the product popup.
     */
    var id = 0L
    var type = 0

    /**
     * True between the start and end of a user drag; while true, onProgressUpdated leaves the seek
     * bar and time text alone.
     */
    private var isTracking = false

    /**
     * Converts milliseconds to minutes and seconds, for example 125000 gives 2 and 5. Minutes are
     * not wrapped into hours, so 3725000 gives 62 and 5.
     */
    private fun getCountDownTimeString(totalDuration: Int): String {
        val minute = totalDuration / 60 / 1000
        val leftSeconds = totalDuration / 1000 % 60
        return StringUtils2.format3(ResourceUtil.getString2(R.string.detail_video_time_format), minute, leftSeconds)
    }

    private fun getIntRouterParam(intent: Intent, key: String): Int {
        return IntentUtils.getIntParam(intent, key, 0)
    }

    private fun getLongRouterParam(intent: Intent, key: String): Long {
        return IntentUtils.getLongParam(intent, key, 0L)
    }

    override fun onCreate() {
        target.intent.let {
            id = getLongRouterParam(it, ReplayActivity.PARAM_ID)
            type = getIntRouterParam(it, ReplayActivity.PARAM_TYPE)
        }
        // Tied to the activity's lifecycle. Any failure shows the error message.
        target.lifecycleScope.launch {
            try {
                val response = replayTask.queryReplay(id.toString(), type.toString())
                target.render(response)
            } catch (e: Exception) {
                // Rethrowing cancellation lets the coroutine end when the activity's scope is
                // cancelled, instead of showing an error on a closing screen.
                if (e is CancellationException) throw e
                // 请求或渲染失败时显示错误
                target.showErrorMsg()
            }
        }
    }

    override fun setVideoPlayerControl(videoPlayer: VideoPlayer) {

    }

    /**
     * The third value is used both as the seek bar max and as the duration text, and all three are
     * truncated to Int. setProgress also fires onProgressChanged, which writes the current
     * position first, and the line after the block then overwrites it with the total length.
     */
    override fun onProgressUpdated(progress: Long, videoPlayerPrivateView: Long, videoPlayerControlView: Long) {
        if (!isTracking) {
            val binding: ActivityLiveReplayBinding = target.binding
            binding.seekBar.apply {
                setProgress(progress.toInt())
                setSecondaryProgress(videoPlayerPrivateView.toInt())
                max = videoPlayerControlView.toInt()
            }
            binding.tvDuration.text = getCountDownTimeString(videoPlayerControlView.toInt())
        }
    }

    override fun onError(code: Int, state: VideoPlayer.PlaybackState) {
        target.showErrorMsg()
    }

    /**
     * Seeks to the thumb position in the same units the player reported, then starts playback
     * whatever state it was in before.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar != null) {
            val progress = seekBar.progress.toLong()
            val binding = target.binding
            binding.viewVideo.player?.seekTo(progress)
            binding.viewVideo.player?.start()
        }
        isTracking = false
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isTracking = true
    }

    /**
     * While dragging, the text follows the thumb; after release, the next progress update restores
     * the total length.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar != null) {
            target.binding.tvDuration.text = getCountDownTimeString(progress)
        }
    }
}
