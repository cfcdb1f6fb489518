/*
 * Control overlay for a video in the comment preview list. It turns taps, the mute button and seek
 * bar drags into calls on the VideoPlayer it is given. It redraws the play icon, buffering
 * spinner, seek bar and remaining time from the player's callbacks. Taps do nothing until
 * setVideoPlayerControl has been called, and an unprepared player loads the path stored by setUrl.
 * The seeking flag links the seek bar callbacks with onProgressUpdated so that progress updates do
 * not move the thumb while the user drags it.
 */
package com.netease.yanxuan.module.comment.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ControllerCommentBrowseSliderBinding
import com.netease.yanxuan.module.video.core.PlayerListener
import com.netease.yanxuan.module.video.core.VideoPlayer
import app.util.ResourceUtil
import player.TimeFormatter

/**
 * 预览发评控制器
 */
class CommentBrowseSliderController @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PlayerListener, SeekBar.OnSeekBarChangeListener {
    private lateinit var mBinding: ControllerCommentBrowseSliderBinding
    /**
     * Null until setVideoPlayerControl is called, and every control does nothing while it is null.
     */
    private var playerControl: VideoPlayer? = null
    private var url: String? = null
    private var seeking: Boolean = false

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val view = View.inflate(context, R.layout.controller_comment_browse_slider, this)
        mBinding = ControllerCommentBrowseSliderBinding.bind(view)
        mBinding.play.setOnClickListener {
            togglePlay()
        }
        // A tap anywhere on the overlay toggles playback, the same as the play button.
        setOnClickListener {
            togglePlay()
        }
        mBinding.seekBar.setOnSeekBarChangeListener(this)
        mBinding.volumeContainer.setOnClickListener {
            val player = playerControl ?: return@setOnClickListener
            // The volume icon changes here and not in a player callback, so it tracks the mute
            // state only through this button.
            if (player.isMute) {
                player.unmute()
                mBinding.volume.background = ResourceUtil.getDrawable2(R.mipmap.topic_subject_ic_sound)
            } else {
                mBinding.volume.background = ResourceUtil.getDrawable2(R.mipmap.topic_subject_ic_nosound)
                player.mute()
            }
        }
        // On touch down, this walks up the parent chain to the nearest RecyclerView and asks it
        // not to intercept, so a drag on the seek bar is not taken as a list scroll. Returning
        // false leaves the SeekBar to handle the touch itself.
        mBinding.seekBar.setOnTouchListener { _, event ->
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                var temp = parent
                while (temp != null && temp !is RecyclerView) {
                    temp = temp.parent
                }
                if (temp != null) {
                    temp.requestDisallowInterceptTouchEvent(true)
                }
            }
            return@setOnTouchListener false
        }
    }

    private fun togglePlay() {
        playerControl?.let {
            if (it.isPlaying) {
                it.pause()
            } else {
                // A player that is not prepared first gets the stored url, so setUrl must be
                // called before the first play.
                if (it.isPrepared.not()) {
                    it.setVideoPath(url, true)
                }
                it.start()
            }
        }
    }

    override fun onBuffering() {
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.progressBar.startAnimation()
    }

    override fun onError(code: Int, playbackState: VideoPlayer.PlaybackState) {
        super.onError(code, playbackState)
    }

    override fun onIdle(visible: Boolean) {
        // Passing zeros through the progress handler resets the seek bar's max, buffered and
        // played progress to 0.
        onProgressUpdated(0, 0, 0)
        mBinding.progressBar.stopAnimation()
        mBinding.progressBar.visibility = View.GONE
        if (visible) {
            mBinding.play.background = ResourceUtil.getDrawable2(R.mipmap.video_play_nor_ic)
        }
    }

    override fun onPaused() {
        mBinding.play.background = ResourceUtil.getDrawable2(R.mipmap.video_play_nor_ic)
        mBinding.play.isClickable = true
    }

    override fun onPlaying(start: Boolean) {
        if (start) {
            mBinding.play.background = ResourceUtil.getDrawable2(R.mipmap.video_stop_nor_ic)
            mBinding.play.isClickable = true
            mBinding.progressBar.visibility = View.INVISIBLE
            mBinding.progressBar.stopAnimation()
        }
    }

    override fun onPrepared() {
        super.onPrepared()
    }

    override fun onProgressUpdated(position: Long, playedSize: Long, duration: Long) {
        // The seek bar uses the player's position units, so its max is the duration and seekTo can
        // take the progress as is. For example, a duration of 60000 and a position of 15000 put
        // the thumb a quarter of the way along, and the label shows the remaining 45000.
        mBinding.seekBar.max = duration.toInt()
        mBinding.seekBar.secondaryProgress = playedSize.toInt()
        mBinding.timeTv.text = TimeFormatter.format(duration - position)
        // While the user drags, the thumb is left where the finger put it, but max, buffered
        // progress and time still update.
        if (!seeking) {
            mBinding.seekBar.progress = position.toInt()
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        seeking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // The player seeks only once the drag ends, to the last thumb position. Clearing the flag
        // afterwards lets progress updates move the thumb again.
        playerControl?.seekTo(seekBar.progress.toLong())
        seeking = false
    }

    override fun setVideoPlayerControl(player: VideoPlayer) {
        this.playerControl = player
    }

    fun setUrl(url: String?) {
        this.url = url
    }
}
