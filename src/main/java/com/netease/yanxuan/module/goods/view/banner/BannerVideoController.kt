/*
 * Overlay for a product video that drives a VideoPlayer and redraws itself from PlayerListener
 * callbacks: buffering, playing, paused, idle, error and progress toggle the start button,
 * spinner, play icon, seek bar and remaining-time label. Tapping the root shows or hides the
 * bottom bar and the mute button. The play and start buttons both go through togglePlayback, which
 * loads url only while the player is unprepared. control is lateinit and must be supplied through
 * setVideoPlayerControl before any button tap or seek. Full-screen taps only flip a local flag and
 * notify onFullScreenSwitchListener.
 */
package com.netease.yanxuan.module.goods.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.libs.yxcommonbase.net.NetworkUtil
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ControllerBannerBinding
import com.netease.yanxuan.module.video.core.PlayerListener
import com.netease.yanxuan.module.video.core.VideoPlayer
import text.StringUtils2
import app.tracking2.DetailVideoTracker
import app.util.ResourceUtil

/**
 * 详情页视频控制器
 */
class BannerVideoController @JvmOverloads constructor(
        context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, set, defStyleAttr), PlayerListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Inflated with this as parent inside the property initializer, so the views exist before init
     * runs.
     */
    private var binding: ControllerBannerBinding = ControllerBannerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Any button tap or seek before setVideoPlayerControl assigns this throws
     * UninitializedPropertyAccessException.
     */
    lateinit var control: VideoPlayer

    /**
     * 设置播放地址
     */
    var url: String? = null

    /**
     * When null, pausing reports nothing to positionRecorder.
     */
    var itemId: Long? = null

    private val positionRecorder = DetailVideoTracker()

    /**
     * Starts true so that the hideControls call in init passes its early-return guard and really
     * hides the controls.
     */
    private var controlsVisible = true

    /**
     * 控制面板可见性变化监听，设置的值不会被保存，读取时始终为 null
     */
    var onControllerVisibilityChangedListener: ControllerVisibilityChangedListener?
        get() = null
        set(value) {}

    init {
        init()
    }

    private fun init() {
        binding.seekBar.setOnSeekBarChangeListener(this)
        binding.root.setOnClickListener {
            if (controlsVisible) {
                hideControls()
            } else {
                showControls()
            }
        }
        binding.playIv.setOnClickListener {
            togglePlayback()
        }
        binding.muteTv.setOnClickListener {
            // The mute button is selected while sound is on: unmuting selects it, muting clears
            // it.
            if (control.isMute) {
                control.unmute()
                binding.muteTv.isSelected = true
            } else {
                control.mute()
                binding.muteTv.isSelected = false
            }
        }
        binding.switchFullScreen.setOnClickListener {
            // The flag flips before the listener runs, so the listener receives the new state, and
            // the icon then shows the opposite action.
            fullScreen = !fullScreen
            onFullScreenSwitchListener?.onFullScreenChanged(fullScreen)
            if (fullScreen) {
                binding.switchFullScreen.setImageResource(R.mipmap.goods_video_ic_smallscreen)
            } else {
                binding.switchFullScreen.setImageResource(R.mipmap.goods_video_ic_fullscreen)
            }
        }
        // Runs during construction, so the start button copies the controller's initial
        // visibility; when the code equals 1, the start button keeps its layout visibility.
        if (1 != NetworkUtil.getNetworkTypeCode()) { // 网络类型不为 1 时，开始按钮跟随控制器的可见性
            binding.startIv.visibility = visibility
        }
        // The controller opens with the bottom bar and mute button hidden, and the first root tap
        // shows them.
        hideControls()
        binding.startIv.setOnClickListener(this)
    }

    /**
     * Guarded by controlsVisible, so repeated calls do nothing.
     */
    private fun hideControls() {
        if (!controlsVisible) {
            return
        }
        binding.bottomContaniner.visibility = GONE
        binding.muteTv.visibility = GONE
        controlsVisible = false
    }

    private fun showControls() {
        if (controlsVisible) {
            return
        }
        binding.bottomContaniner.visibility = VISIBLE
        binding.muteTv.visibility = VISIBLE
        controlsVisible = true
    }

    /**
     * Unprepared: set the path from url and start. Prepared and playing: pause and, if itemId is
     * set, report the stop to the tracker. Prepared and paused: resume.
     */
    private fun togglePlayback() {
        if (control.isPrepared) {
            if (control.isPlaying) {
                control.pause()
                itemId?.let { positionRecorder.onStopVideo(it) }
            } else {
                control.start()
            }
        } else {
            control.setVideoPath(url, true)
            control.start()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        tracking = true
    }

    /**
     * Seek bar units are milliseconds because onProgressUpdated sets max to the duration. Playback
     * resumes on release even if it was paused before.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        tracking = false
        // A null seekBar only clears the flag.
        if (seekBar == null) {
            return
        }
        control.seekTo(seekBar.progress.toLong())
        control.start()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onPrepared() {
        super<PlayerListener>.onPrepared()
    }

    override fun setVideoPlayerControl(control: VideoPlayer) {
        this.control = control
    }

    /**
     * Any error reveals the controls, whatever the error code or state.
     */
    override fun onError(errorCode: Int, state: VideoPlayer.PlaybackState) {
        showControls()
    }

    /**
     * The start button reappears only when the player went idle from playing.
     */
    override fun onIdle(previousStateIsPlaying: Boolean) {
        super<PlayerListener>.onIdle(previousStateIsPlaying)
        if (previousStateIsPlaying) {
            binding.startIv.visibility = VISIBLE
        }
    }

    override fun onBuffering() {
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.startAnimation()
        binding.startIv.visibility = View.GONE
    }

    override fun onPlaying(bufferComplete: Boolean) {
        binding.playIv.isSelected = true
        // INVISIBLE rather than GONE keeps the spinner's space in the layout.
        binding.progressBar.visibility = View.INVISIBLE
        binding.progressBar.stopAnimation()
        binding.startIv.visibility = View.GONE
    }

    override fun onPaused() {
        showControls()
        binding.playIv.isSelected = false
    }

    private var tracking = false

    /**
     * Each value is in milliseconds and narrowed to Int. The label shows the time remaining:
     * duration 95000 and position 20000 give 75000, shown as 1 minute 15 seconds.
     */
    override fun onProgressUpdated(position: Long, bufferedPosition: Long, durationMillis: Long) {
        binding.seekBar.progress = position.toInt()
        binding.seekBar.secondaryProgress = bufferedPosition.toInt()
        binding.seekBar.max = durationMillis.toInt()
        binding.tvDuration.text = formatTime((durationMillis - position).toInt())
    }

    /**
     * Minutes are not wrapped into hours: for 3900000 ms, 3900000/60000 = 65 minutes and
     * 3900000/1000%60 = 0 seconds.
     */
    fun formatTime(timeMs: Int): String {
        val minutes = timeMs / 60000 // 计算分钟数
        val seconds = timeMs / 1000 % 60 // 计算剩余的秒数
        return StringUtils2.format(ResourceUtil.getString2(R.string.detail_video_time_format), minutes, seconds)
    }

    /**
     * Registered only on startIv, so a tap on it behaves like the play button.
     */
    override fun onClick(v: View) {
        togglePlayback()
    }

    /**
     * 设置全屏切换监听
     */
    var onFullScreenSwitchListener: FullScreenSwitchListener? = null

    private var fullScreen = false

    /**
     * Resets the flag and icon without calling onFullScreenSwitchListener, unlike the full-screen
     * button.
     */
    fun exitFullScreen() {
        fullScreen = false
        binding.switchFullScreen.setImageResource(R.mipmap.goods_video_ic_fullscreen)
    }

    /**
     * 控制面板可见性变化监听器
     */
    interface ControllerVisibilityChangedListener

    /**
     * 全屏切换监听器
     */
    interface FullScreenSwitchListener {
        /**
         * 全屏状态改变时触发的回调方法
         *
         * @param isFullScreen 是否为全屏状态
         */
        fun onFullScreenChanged(isFullScreen: Boolean)
    }
}
