/*
 * Binds one short-video page of a RecyclerView: the item's video view, error view and info panel,
 * plus an inner overlay added to the video view. The overlay receives player state callbacks to
 * switch the loading, buffering, pause and error indicators and to drive the seek bar, which sits
 * in the item layout rather than the overlay's own layout. Taps on the overlay go through
 * DoubleTapDetector: a single tap toggles playback and a double tap toggles like on the info
 * panel. While the seek bar is dragged, progress updates are ignored and the panel is hidden; the
 * seek happens on release.
 */
package com.netease.talnolor.module.shortvideo

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.netease.yanxuan.databinding.ControllerShortVideoBinding
import com.netease.yanxuan.databinding.ItemShortVideoSliderViewholerBinding
import com.netease.yanxuan.module.shortvideo.view.VideoInfoPanelView
import com.netease.yanxuan.module.video.core.PlayerListener
import com.netease.yanxuan.module.video.core.VideoPlayer
import player.TimeFormatter
import util.clock.SystemUtil2

class ShortVideoSliderViewHolder(val binding: ItemShortVideoSliderViewholerBinding) : RecyclerView.ViewHolder(binding.root) {

    val infoPanel: VideoInfoPanelView = VideoInfoPanelView(binding.root)
    var controller: ShortVideoController
        private set
    init {
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // The inner controller needs this holder instance, so it is created here and attached to
        // fill the whole video view.
        controller = ShortVideoController(binding.root.context)

        binding.videoView.addController(controller, params)
    }

    fun hideErrorView() {
        binding.errorView.visibility = View.GONE
        binding.videoView.visibility = View.VISIBLE
    }

    fun showErrorView() {
        binding.errorView.visibility = View.VISIBLE
        binding.videoView.visibility = View.GONE
    }

    /**
     * Hidden while the seek bar is dragged and shown again on release.
     */
    fun hidePanel() {
        infoPanel.setBottomPanelVisible(false, false)
    }

    fun showPanel() {
        infoPanel.setBottomPanelVisible(true, true)
    }

    /**
     * 播放器控制条
     */
    inner class ShortVideoController(private val context: Context) : ConstraintLayout(context), PlayerListener, SeekBar.OnSeekBarChangeListener,
        DoubleTapDetector.TapListener {

        /**
         * True during a seek bar drag; onProgressUpdated skips updates then, so player progress
         * does not move the thumb under the finger.
         */
        private var tracking = false
        /**
         * The overlay's own inflated layout; it shadows the holder's binding, so item views are
         * reached through this@ShortVideoSliderViewHolder.
         */
        private val binding: ControllerShortVideoBinding

        /**
         * One builder is reused for every drag label.
         */
        private val timeText = SpannableStringBuilder()
        private val dimSpan = ForegroundColorSpan(Color.parseColor("#80FFFFFF"))
        private val tapDetector = DoubleTapDetector()
        private var control: VideoPlayer? = null
        /**
         * Passed to setVideoPath when a tap starts a player that is not prepared.
         */
        internal var url: String? = null
        override fun setVideoPlayerControl(control: VideoPlayer) {
            this.control = control
        }

        init {
            binding = ControllerShortVideoBinding.inflate(LayoutInflater.from(context), this)
            this@ShortVideoSliderViewHolder.binding.controllerSeekBar.setOnSeekBarChangeListener(this)
            tapDetector.setListener(this)

            // 底部额外留出系统栏的高度
            val seekBar = this@ShortVideoSliderViewHolder.binding.controllerSeekBar
            seekBar.setPadding(
                seekBar.paddingLeft,
                seekBar.paddingTop,
                seekBar.paddingRight,
                seekBar.paddingBottom + SystemUtil2.getNavigationBarHeight(context)
            )

            hideErrorView()
            // The seek bar stays disabled until buffering on a prepared player or the first
            // playing callback enables it.
            this@ShortVideoSliderViewHolder.binding.controllerSeekBar.isEnabled = false
        }

        /**
         * Progress and max both go to 0, so the bar shows empty; disabling it is left to the
         * caller's flag.
         */
        override fun onIdle(disableSeekBar: Boolean) {
            if (disableSeekBar) {
                this@ShortVideoSliderViewHolder.binding.controllerSeekBar.isEnabled = false
            }

            binding.controllerPlayIv.visibility = GONE

            this@ShortVideoSliderViewHolder.binding.controllerSeekBar.progress = 0
            this@ShortVideoSliderViewHolder.binding.controllerSeekBar.max = 0
        }

        /**
         * A prepared player shows the animated buffering indicator and allows seeking; before
         * preparation only the plain loading view appears. Nothing happens when no player has been
         * set.
         */
        override fun onBuffering() {
            hideErrorView()
            control?.let {
                if (it.isPrepared()) {
                    this@ShortVideoSliderViewHolder.binding.controllerSeekBar.isEnabled = true
                    binding.controllerLoadingBuffering.visibility = VISIBLE
                    binding.controllerLoadingBuffering.startAnimation()
                } else {
                    binding.controllerLoading.visibility = VISIBLE
                }
            }
        }

        /**
         * Only the first playing callback clears the indicators and enables seeking; later ones
         * with firstTime false change nothing here.
         */
        override fun onPlaying(firstTime: Boolean) {
            if (firstTime) {
                this@ShortVideoSliderViewHolder.binding.controllerSeekBar.isEnabled = true
                binding.controllerLoading.visibility = GONE
                binding.controllerPlayIv.visibility = INVISIBLE
                binding.controllerLoadingBuffering.visibility = INVISIBLE
                binding.controllerLoadingBuffering.stopAnimation()
            }
        }

        override fun onPaused() {
            binding.controllerPlayIv.visibility = VISIBLE
            binding.controllerLoading.visibility = GONE
        }

        override fun onError(errorCode: Int, state: VideoPlayer.PlaybackState) {
            showErrorView()

            this@ShortVideoSliderViewHolder.binding.controllerSeekBar.isEnabled = false
            binding.controllerLoading.visibility = GONE
            binding.controllerPlayIv.visibility = GONE
            binding.controllerLoadingBuffering.visibility = GONE
            binding.controllerLoadingBuffering.stopAnimation()
        }

        /**
         * Max is reset on every update, so a changed duration is picked up; e.g. position 5000 of
         * 60000 gives progress 5000 and max 60000, the same units seekTo later receives.
         */
        override fun onProgressUpdated(position: Long, bufferPosition: Long, duration: Long) {
            if (!tracking) {
                this@ShortVideoSliderViewHolder.binding.controllerSeekBar.progress = position.toInt()
                this@ShortVideoSliderViewHolder.binding.controllerSeekBar.max = duration.toInt()
            }
        }

        /**
         * Only user drags rebuild the label; progress set by onProgressUpdated or onIdle is
         * ignored here.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                val duration = seekBar?.max?.toLong() ?: 0L
                val position = progress.toLong()

                // Clearing spans as well as text keeps the previous drag's span from stacking on
                // the new text.
                timeText.clear()
                timeText.clearSpans()
                timeText.append(TimeFormatter.format(position))
                val durationStr = TimeFormatter.format(duration)

                // The dim span starts at the separator, so the current position stays bright and "
                // / duration" is dimmed.
                val offset = timeText.length
                timeText.append(" / ")
                timeText.append(durationStr)
                timeText.setSpan(dimSpan, offset, timeText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                this@ShortVideoSliderViewHolder.binding.controllerTimeTv.text = timeText
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            hidePanel()
            tracking = true
            this@ShortVideoSliderViewHolder.binding.controllerTimeTv.visibility = VISIBLE
        }

        /**
         * The seek is issued once on release, not on each progress change during the drag.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            showPanel()
            tracking = false
            this@ShortVideoSliderViewHolder.binding.controllerTimeTv.visibility = GONE
            if (seekBar != null) {
                control?.seekTo(seekBar.progress.toLong())
            }
        }

        /**
         * Toggles playback; a player that is not prepared is first handed url again before start.
         * Does nothing until setVideoPlayerControl has been called.
         */
        override fun onSingleClick() {
            control?.let {
                if (it.isPlaying) {
                    it.pause()
                } else {
                    if (!it.isPrepared()) {
                        it.setVideoPath(url, true)
                    }
                    it.start()
                }
            }
        }

        /**
         * Playback is untouched by a double tap, because the detector has already cancelled the
         * pending single click.
         */
        override fun onDoubleClick() {
            infoPanel.toggleLike()
        }

        /**
         * Returns the detector's result, which is always true, so the overlay consumes every touch
         * it receives.
         */
        override fun onTouchEvent(me: MotionEvent): Boolean {
            return tapDetector.onTouchEvent(me)
        }
    }
}
