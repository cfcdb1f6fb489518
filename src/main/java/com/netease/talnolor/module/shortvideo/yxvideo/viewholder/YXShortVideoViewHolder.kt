/*
 * Binds one page of the short-video list: the holder owns the video view, an info panel and a
 * ShortVideoController overlay installed into the video view as its controller. The controller
 * receives player state callbacks and turns them into the visibility of the loading, play and
 * error views and the state of the seek bar. Touches go to a DoubleTapDetector that maps single
 * taps to play/pause and double taps to a like. Play, pause and error events are reported through
 * EventNotifier with the adapter position. The isPausing flag is shared between holder and
 * controller and decides whether the seek bar stays highlighted after a drag.
 */
package com.netease.talnolor.module.shortvideo.yxvideo.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.netease.yanxuan.databinding.ControllerShortVideoBinding
import com.netease.yanxuan.databinding.ItemYxShortVideoViewholerBinding
import com.netease.talnolor.module.shortvideo.DoubleTapDetector
import com.netease.talnolor.module.shortvideo.DoubleTapDetector.TapListener
import com.netease.talnolor.module.shortvideo.yxvideo.view.YXShortVideoInfoPanelView
import com.netease.yanxuan.module.video.core.PlayerListener
import com.netease.yanxuan.module.video.core.VideoPlayer
import events.EventNotifier
import player.TimeFormatter

class YXShortVideoViewHolder(
    binding: ItemYxShortVideoViewholerBinding,
    private val eventListener: EventNotifier,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only by the user's play/pause taps, not by player callbacks. onStopTrackingTouch reads
     * it to keep the bar highlighted while paused.
     */
    private var isPausing = false

    internal val mBinding: ItemYxShortVideoViewholerBinding = binding

    internal val mPanelBinding: YXShortVideoInfoPanelView =
        YXShortVideoInfoPanelView(binding.root, eventListener)

    /**
     * An inner class, so it reaches the holder's bindings, panel and isPausing directly.
     */
    internal var mShortVideoController = ShortVideoController(binding.root.context)

    init {
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The controller fills the whole video view, so its onTouchEvent sees taps anywhere on the
        // video.
        mBinding.videoView.setController(mShortVideoController, lp)
        mBinding.videoBottomPanel.setOnClickListener {
            mPanelBinding.toggleComment(true)
            eventListener.onEventNotify("click_shortvideotab_panel", null, 0)
        }
        // The seek bar starts dimmed: transparent thumb and track alpha 51 of 255 (about 20%), the
        // same look shadowSeekBar gives.
        resetSeekBar()
    }

    @SuppressLint("SetTextI18n")
    inner class ShortVideoController(
        context: Context,
    ) : ConstraintLayout(context), PlayerListener, OnSeekBarChangeListener, TapListener {

        private val mContext: Context = context
        /**
         * Inflated with this as parent, so the controller layout's views are attached under the
         * controller itself.
         */
        private var mControllerBinding = ControllerShortVideoBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        /**
         * Reused for every drag update. Text and spans are cleared before each rebuild so nothing
         * from the previous update remains.
         */
        private val mSpannableStringBuilder = SpannableStringBuilder()
        /**
         * #80FFFFFF is white at alpha 0x80 (128 of 255, about half), used to grey out the duration
         * part of the time label.
         */
        private val mGrayColorSpan = ForegroundColorSpan(Color.parseColor("#80FFFFFF"))
        /**
         * True while the user drags the seek bar.
         */
        private var mUserDragging = false
        private val mClickHelper = DoubleTapDetector()
        /**
         * Player handed in through setVideoPlayerControl. It is null until then, so every use is
         * guarded with ?.
         */
        private var mControl: VideoPlayer? = null
        /**
         * Source that onSingleClick loads when the player is not yet prepared.
         */
        internal var url: String? = null

        init {
            mBinding.controllerSeekBar.setOnSeekBarChangeListener(this)
            mClickHelper.setListener(this)
            this@YXShortVideoViewHolder.hideErrorView()
            // Seeking stays off until buffering is reported on a prepared player or the first
            // frame is played.
            mBinding.controllerSeekBar.isEnabled = false
        }

        /**
         * Full track opacity and a white thumb mark the bar as active, used while dragging or
         * while paused.
         */
        private fun highlightSeekBar() {
            val seekbar = mBinding.controllerSeekBar
            seekbar.progressDrawable.alpha = 255
            seekbar.thumb.setTint(Color.WHITE)
        }

        private fun shadowSeekBar() {
            val seekbar = mBinding.controllerSeekBar
            seekbar.progressDrawable.alpha = 51
            seekbar.thumb.setTint(Color.TRANSPARENT)
        }

        /**
         * Called only from onSingleClick. It clears isPausing and dims the bar again.
         */
        private fun onUserPlayed() {
            isPausing = false
            eventListener.onEventNotify("onVideoPlayed", mBinding.videoView, bindingAdapterPosition)
            shadowSeekBar()
        }

        private fun onUserPaused() {
            isPausing = true
            eventListener.onEventNotify("onVideoPaused", mBinding.videoView, bindingAdapterPosition)
            highlightSeekBar()
        }

        override fun onBuffering() {
            this@YXShortVideoViewHolder.hideErrorView()
            mControl?.let {
                // Buffering before preparation leaves the bar disabled and the spinner hidden.
                // Once prepared, buffering shows the spinner and allows seeking.
                if (it.isPrepared()) {
                    mBinding.controllerSeekBar.isEnabled = true
                    mControllerBinding.controllerLoadingBuffering.visibility =
                        View.VISIBLE
                    mControllerBinding.controllerLoadingBuffering.startAnimation()
                }
            }
        }

        override fun onError(i: Int, state: VideoPlayer.PlaybackState) {
            // Hides every loading and play indicator and swaps in the error view. The controller
            // itself and the playback state are passed along with the error event.
            this@YXShortVideoViewHolder.showErrorView()
            mBinding.controllerSeekBar.isEnabled = false
            mControllerBinding.controllerLoading.visibility = View.GONE
            mControllerBinding.controllerPlayIv.visibility = View.GONE
            mControllerBinding.controllerLoadingBuffering.visibility =
                View.GONE
            mControllerBinding.controllerLoadingBuffering.stopAnimation()
            eventListener.onEventNotify(
                "onVideoError",
                mBinding.videoView,
                bindingAdapterPosition,
                this,
                state
            )
        }

        override fun onIdle(idleWithoutError: Boolean) {
            // Only an idle reached without error disables seeking here; on the error path onError
            // has already disabled it.
            if (idleWithoutError) {
                mBinding.controllerSeekBar.isEnabled = false
            }
            mControllerBinding.controllerPlayIv.visibility = View.GONE
            // Zeroing both progress and max empties the bar until the next progress update sets a
            // new duration.
            mBinding.controllerSeekBar.progress = 0
            mBinding.controllerSeekBar.max = 0
        }

        override fun onPaused() {
            mControllerBinding.controllerPlayIv.visibility = View.VISIBLE
            mControllerBinding.controllerLoading.visibility = View.GONE
        }

        override fun onPlaying(isFirst: Boolean) {
            // isFirst is whether a frame has been drawn: until then the loading indicators stay; from
            // then on, resumes included, each play clears them and enables seeking.
            if (isFirst) {
                mBinding.controllerSeekBar.isEnabled = true
                mControllerBinding.controllerLoading.visibility = View.GONE
                // INVISIBLE rather than GONE keeps these views' layout space, so the surrounding
                // layout does not shift.
                mControllerBinding.controllerPlayIv.visibility = View.INVISIBLE
                mControllerBinding.controllerLoadingBuffering.visibility = View.INVISIBLE
                mControllerBinding.controllerLoadingBuffering.stopAnimation()
            }
        }

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only user drags rebuild the label; progress set programmatically by
            // onProgressUpdated or onIdle is skipped.
            if (fromUser) {
                val duration = (seekBar?.max ?: 0).toLong()
                val position = progress.toLong()
                mSpannableStringBuilder.clear()
                mSpannableStringBuilder.clearSpans()
                mSpannableStringBuilder.append(
                    TimeFormatter.format(
                        position
                    )
                )
                val durationText = " / " + TimeFormatter.format(duration)
                // The span covers only the " / duration" part. For example, if the position
                // formats to 4 characters, start is 4 and grey runs from the space before the
                // slash to the end, so the elapsed time stays full white.
                val start = mSpannableStringBuilder.length
                mSpannableStringBuilder.append(
                    durationText
                )
                val end = mSpannableStringBuilder.length
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from
                // picking up the grey colour.
                mSpannableStringBuilder.setSpan(mGrayColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                mBinding.controllerTimeTv.text = mSpannableStringBuilder
            }
        }

        override fun onProgressUpdated(bufferedPosition: Long, position: Long, duration: Long) {
            // Skipped during a drag so player updates don't pull the thumb away from under the
            // user's finger.
            if (!mUserDragging) {
                mBinding.controllerSeekBar.progress = bufferedPosition.toInt()
                mBinding.controllerSeekBar.max = duration.toInt()
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // The info panel is hidden and the time label shown for the duration of the drag;
            // onStopTrackingTouch restores both.
            this@YXShortVideoViewHolder.hidePanel()
            mUserDragging = true
            mBinding.controllerTimeTv.visibility = View.VISIBLE
            highlightSeekBar()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            this@YXShortVideoViewHolder.showPanel()
            mUserDragging = false
            mBinding.controllerTimeTv.visibility = View.GONE
            if (seekBar != null) {
                val seekPosition = seekBar.progress.toLong()
                // Seeks once, on release, not during the drag, using the bar's progress in the
                // same units the player's updates set.
                mControl?.seekTo(seekPosition)
            }
            // A paused video keeps the highlighted bar; a playing one goes back to the dimmed
            // look.
            if (!isPausing) {
                shadowSeekBar()
            }
        }

        override fun setVideoPlayerControl(control: VideoPlayer) {
            mControl = control
        }

        /**
         * 单次点击
         */
        override fun onSingleClick() {
            // Toggles by the player's current state. A player that is not prepared is first given
            // url with the true flag, then started.
            mControl?.let {
                if (it.isPlaying()) {
                    it.pause()
                    onUserPaused()
                } else {
                    if (!it.isPrepared()) {
                        it.setVideoPath(url, true)
                    }
                    it.start()
                    onUserPlayed()
                }
            }
        }

        /**
         * 双击
         */
        override fun onDoubleClick() {
            // A double tap only toggles the like through the panel; it does not change playback.
            mPanelBinding.toggleLike(true)
        }

        /**
         * 准备完成
         */
        override fun onPrepared() {
            super.onPrepared()
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Every touch goes through the detector, and its return value tells the view system
            // whether the event was consumed.
            return mClickHelper.onTouchEvent(event)
        }
    }

    fun dismissCommentPanel() {
        mPanelBinding.dismissCommentDialog()
    }

    fun hideErrorView() {
        // The error view and the video view are swapped together here and in showErrorView, so
        // only one is visible at a time.
        mBinding.errorView.visibility = View.GONE
        mBinding.videoView.visibility = View.VISIBLE
    }

    fun resetSeekBar() {
        // Called from init: progress drops to 0 and the bar takes the dimmed look.
        mBinding.controllerSeekBar.apply {
            progress = 0
            thumb.setTint(Color.TRANSPARENT)
            progressDrawable.alpha = 51
        }
    }

    fun showErrorView() {
        mBinding.errorView.visibility = View.VISIBLE
        mBinding.videoView.visibility = View.GONE
    }

    fun hidePanel() {
        mPanelBinding.setBottomPanelVisible(false, false)
    }

    fun isErrorViewShow(): Boolean {
        // Reads the current visibility, so it reflects the most recent showErrorView or
        // hideErrorView call.
        return mBinding.errorView.visibility == View.VISIBLE
    }

    fun showPanel() {
        mPanelBinding.setBottomPanelVisible(true, true)
    }
}
