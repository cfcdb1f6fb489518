/*
 * An overlay driven by the video player's listener callbacks. It shows a spinner while buffering.
 * The mute toggle and seek bar are visible only while playing and are hidden on pause or idle. The
 * player is handed in through setVideoPlayerControl, which must run before any mute click because
 * control is lateinit. Progress callbacks copy the positions into the seek bar.
 */
package com.netease.yanxuan.module.goods.mini

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.yanxuan.databinding.ControllerMinidetailBannerBinding
import com.netease.yanxuan.module.video.core.PlayerListener
import com.netease.yanxuan.module.video.core.VideoPlayer

class GoodsMiniDetailVideoBannerController @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyle: Int = 0) :
        ConstraintLayout(context, set, defStyle), PlayerListener {

    private lateinit var control: VideoPlayer
    /**
     * Inflating with this as the parent puts the binding's views inside this layout.
     */
    private val binding = ControllerMinidetailBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.muteTv.setOnClickListener { onMuteClicked(it) }
        binding.muteTv.visibility = View.GONE
        binding.seekBar.visibility = View.GONE
    }

    private fun onMuteClicked(v: View) {
        // The selected state means unmuted: after unmute the toggle is selected, and after mute it
        // is not.
        if (control.isMute()) {
            control.unmute()
            binding.muteTv.isSelected = true
        } else {
            control.mute()
            binding.muteTv.isSelected = false
        }
    }

    override fun onError(code: Int, state: VideoPlayer.PlaybackState) {
    }


    override fun onBuffering() {
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.startAnimation()
    }

    override fun onIdle(idle: Boolean) {
        super<PlayerListener>.onIdle(idle)
        if (idle) {
            binding.muteTv.visibility = View.GONE
            binding.seekBar.visibility = View.GONE
        }
    }

    override fun onPaused() {
        binding.muteTv.visibility = View.GONE
        binding.seekBar.visibility = View.GONE
    }

    override fun onPlaying(idle: Boolean) {
        // INVISIBLE keeps the spinner's layout space, so the overlay does not shift when buffering
        // stops.
        binding.progressBar.visibility = View.INVISIBLE
        binding.progressBar.stopAnimation()
        binding.muteTv.visibility = View.VISIBLE
        binding.seekBar.visibility = View.VISIBLE
    }

    override fun onPrepared() {
        super<PlayerListener>.onPrepared()
    }

    override fun onProgressUpdated(currentPosition: Long, bufferedPosition: Long, totalDuration: Long) {
        binding.seekBar.apply {
            // The Long positions are narrowed to Int. For example, 90000 ms played and 100000 ms
            // buffered of 120000 ms gives progress 90000, secondary 100000 and max 120000.
            progress = currentPosition.toInt()
            secondaryProgress = bufferedPosition.toInt()
            max = totalDuration.toInt()
        }
    }

    override fun setVideoPlayerControl(control: VideoPlayer) {
        this.control = control
    }
}
