/*
 * Overlays a splash video with a mute toggle, a countdown of remaining seconds and a skip label.
 * It inflates its layout into itself and keeps its own VideoPlayer from PlayerFactory for the
 * volume button. As a PlayerListener, it reveals the header and bottom description once a frame is
 * rendered and refreshes the countdown on each progress update.
 */
package com.netease.yanxuan.module.video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.util.ResourceUtil
import app.util.ScreenUtils2
import app.view.ext.dpToPx
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ControllerSplashBinding
import player.PlayerFactory
import com.netease.yanxuan.module.video.core.PlayerListener
import com.netease.yanxuan.module.video.core.VideoPlayer

/**
 * 启动页专用控制器, 包含了视频的声音播放控制, 可手动选择播放或静默
 *
 */
class SplashController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PlayerListener, View.OnClickListener {
    var binding: ControllerSplashBinding =
        ControllerSplashBinding.inflate(LayoutInflater.from(context), this)
    private val player: VideoPlayer = PlayerFactory.create()

    init {
        binding.splashVideoVolume.setOnClickListener(this)
        // Starts on the no-sound icon.
        binding.splashVideoVolume.setBackgroundResource(R.mipmap.goods_video_ic_nosound_nor)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.splash_video_volume -> {
                if (player.isMute()) player.unmute() else player.mute()
                // Reads the mute state again after toggling so the icon matches the player's new
                // state.
                binding.splashVideoVolume.setBackgroundResource(if (player.isMute()) R.mipmap.goods_video_ic_nosound_nor else R.mipmap.goods_video_ic_sound_nor)
            }
        }
    }

    override fun setVideoPlayerControl(control: VideoPlayer) {
    }

    override fun onPlaying(isVideoRendered: Boolean) {
        // Calls made before a frame is rendered leave the header and description hidden.
        if (!isVideoRendered) return
        // The cast requires the header's params to be FrameLayout.LayoutParams.
        val layoutParams = binding.rlHeader.layoutParams as LayoutParams
        layoutParams.topMargin = ScreenUtils2.getStatusBarHeight() + 5.dpToPx()
        // Reassigning the params makes the new top margin take effect; status bar height plus 5 dp
        // keeps the header below the status bar.
        binding.rlHeader.layoutParams = layoutParams
        binding.rlHeader.visibility = View.VISIBLE
        binding.splashVideoBottomDesc.visibility = View.VISIBLE
    }

    override fun onProgressUpdated(
        position: Long,
        bufferedPosition: Long,
        videoDuration: Long
    ) {
        super.onProgressUpdated(position, bufferedPosition, videoDuration)
        // Remaining time uses integer division, so a 5000 ms video at position 1200 shows 3
        // seconds.
        binding.splashVideoSeconds.text = ResourceUtil.getFormattedString(
            R.string.splash_video_some_seconds, (videoDuration - position) / 1000
        )
    }

    /**
     * 设置跳过广告文字
     */
    fun setJumpContent(visibility: Int, content: String?) {
        // Null content falls back to the default skip text.
        binding.jumpContentContainer.visibility = visibility
        binding.jumpContent.text = content
            ?: ResourceUtil.getString2(R.string.splash_jump_default_content)
    }
}
