/*
 * A frame for a goods video banner: the video view with its cover image, a centred play icon, and
 * a controller that listens to the player. Playback is wanted only while primary, focused and idle
 * are all true. refreshPlayback re-checks these after each flag change and either schedules a
 * start 300 ms later or pauses at once. The player and a PlayerRegistry come from outside through
 * bindPlayer; the registry records the current player and decides whether autoplay is allowed. The
 * video path is given to the player on the first start after each setBanner.
 */
package com.netease.yanxuan.module.goods.mini

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.goods.PlayerRegistry
import app.goods.media.VideoPlayerHost
import app.imagepipeline.ImageLoader2
import app.view.ext.dpToPx
import com.netease.yanxuan.R
import com.netease.talnolor.module.goods.model.VideoBanner
import com.netease.yanxuan.module.video.core.VideoPlayer
import com.netease.yanxuan.module.video.core.YXVideoView
import live3.LivePlayerManager

class GoodsMiniDetailVideoBanner @JvmOverloads constructor(context: Context, set: AttributeSet? = null) : FrameLayout(context, set), VideoPlayerHost {
    private var banner: VideoBanner? = null
    private var idle = false
    private var primary = false
    /**
     * Delayed start posted on this view. It is non-null while one is queued, so schedulePlayback
     * never queues a second start and pausePlayback can cancel it.
     */
    private var pendingPlay: Runnable? = null
    /**
     * False until the current banner's video URL has been handed to the player. setBanner resets
     * it so the next start loads the new URL.
     */
    private var bannerLoaded = false
    private var playerRegistry: PlayerRegistry? = null

    var videoView = YXVideoView(context)
    val playIconView = ImageView(context).apply {
        setImageResource(R.mipmap.icon_play)
        scaleType = ImageView.ScaleType.FIT_XY
    }
    val controller = GoodsMiniDetailVideoBannerController(context)

    init {
        videoView.setBackgroundResource(R.color.black)
        videoView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        videoView.addListener(controller)

        this.addView(videoView)
        this.addView(playIconView, FrameLayout.LayoutParams(64.dpToPx(), 64.dpToPx(), Gravity.CENTER))

    }

    fun bindPlayer(player: com.netease.yanxuan.module.video.core.VideoPlayer, playerRegistry: PlayerRegistry) {
        // A player that is already bound is kept; only the registry is replaced.
        if (videoView.player == null) {
            videoView.player = player
        }
        this.playerRegistry = playerRegistry
    }

    fun pausePlayback() {
        pendingPlay?.let {
            pendingPlay = null
            this.removeCallbacks(it)
        }
        val current = getPlayer()
        if (current != null && current.isPlaying()) {
            current.pause()
            // bindPlayer must have set the registry before a playing player is paused here, or the
            // !! throws.
            playerRegistry!!.clearCurrentPlayer(current)
            playIconView.visibility = View.VISIBLE
        }
    }

    fun schedulePlayback() {
        val player = getPlayer()
        if (player != null && player.isPlaying()) {
            return
        }
        val autoplayAllowed = playerRegistry?.canAutoPlay() == true
        // No start is queued when no registry is bound (null compares as not true), when the
        // registry refuses autoplay, or while a live player is playing.
        if (!autoplayAllowed || LivePlayerManager.instance.isPlaying()) {
            return
        }
        if (pendingPlay == null) {
            val task = Runnable { startPlayback(this) }
            pendingPlay = task
            this.postDelayed(task, 300L)
        }
    }

    fun refreshPlayback() {
        if (primary && focused && idle) {
            schedulePlayback()
        } else {
            pausePlayback()
        }
    }

    fun setBanner(banner: VideoBanner) {
        this.banner = banner
        videoView.setCover(banner.imgUrl)
        ImageLoader2.with(context)
                .placeholder(R.color.yx_gray)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .load(banner.imgUrl)
                .into(videoView.coverView)
        bannerLoaded = false
    }

    override fun setPrimary(primary: Boolean) {
        this.primary = primary
        refreshPlayback()
    }

    override fun getPlayer(): com.netease.yanxuan.module.video.core.VideoPlayer? {
        return videoView.player
    }

    fun setIdle() {
        idle = true
        refreshPlayback()
    }

    var focused = false
        set(value) {
            field = value
            refreshPlayback()
            if (!value) {
                idle = false
            }
        }

    private fun startPlayback(banner: GoodsMiniDetailVideoBanner) {
        banner.pendingPlay = null
        val player = banner.getPlayer()
        if (player != null) {
            if (!banner.bannerLoaded) {
                // Needs setBanner to have run first, because banner is dereferenced with !!.
                player.setVideoPath(banner.banner!!.videoUrl, true)
                banner.bannerLoaded = true
            }
            player.start()
            banner.playerRegistry!!.setCurrentPlayer(player)
        }
        // The icon is hidden even when no player is bound.
        banner.playIconView.visibility = View.GONE
    }
}
