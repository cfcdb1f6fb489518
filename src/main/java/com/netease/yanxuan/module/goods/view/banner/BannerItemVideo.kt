/*
 * Plays a product's VideoBanner inside a FrameLayout and can move its video surface into a host's
 * full-screen container. One VideoPlayer is created for each view and attached to a YXVideoView
 * that carries a BannerVideoController overlay. Both this view and the controller listen to that
 * player. The controller triggers full-screen toggles, and these only move views after
 * bindFullScreenActivity has supplied a host. setBanner resets playback for each new banner, and
 * the player is released when the view leaves the window.
 */
package com.netease.yanxuan.module.goods.view.banner

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.goods.media.VideoPlayerHost
import app.imagepipeline.ImageLoader2
import app.tracking2.DetailVideoTracker
import app.util.ActivityUtils
import app.util.HwDeviceUtils
import com.netease.libs.yxcommonbase.net.NetworkUtil
import com.netease.yanxuan.R
import com.netease.talnolor.module.goods.model.VideoBanner
import com.netease.yanxuan.module.video.core.PlayerListener
import com.netease.yanxuan.module.video.core.VideoPlayer
import com.netease.yanxuan.module.video.core.YXVideoView
import live3.LivePlayerManager
import backpress.BackPressInterceptHost
import player.PlayerFactory

class BannerItemVideo : FrameLayout, VideoPlayerHost, PlayerListener {

    private val player: VideoPlayer = PlayerFactory.create()
    var videoView: YXVideoView = YXVideoView(context)
    private val playTracker = DetailVideoTracker()
    var controller: BannerVideoController = BannerVideoController(context)
    /**
     * True while the video is meant to be full screen. The back-press intercept reads this flag to
     * decide whether to consume the press.
     */
    private var fullScreen = false
    /**
     * Stays null until bindFullScreenActivity is called. While it is null, a toggle from the
     * controller updates fullScreen but leaves the view where it is.
     */
    var fullScreenVideoContainer: BackPressInterceptHost? = null
    /**
     * Stays null until setBanner is called. Every tracking call is skipped while it is null.
     */
    private var banner: VideoBanner? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Property initializers run in declaration order before this block, so player, videoView and
     * controller already exist here.
     */
    init {
        videoView.setBackgroundResource(R.color.black)
        videoView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        videoView.setPlayer(player)
        // The controller is a child of videoView, so the controls travel with the video when it
        // moves into or out of the full-screen container.
        videoView.addView(controller)
        addView(videoView)

        player.addListener(this)
        player.addListener(controller)
        controller.onFullScreenSwitchListener = object :
            BannerVideoController.FullScreenSwitchListener {
            override fun onFullScreenChanged(toFull: Boolean) {
                // On fold screens the toggle is ignored completely: neither the flag nor the view
                // hierarchy changes.
                if (HwDeviceUtils.isFoldScreen(context)) {
                    return
                }
                fullScreen = toFull
                val full = fullScreenVideoContainer ?: return
                if (toFull) {
                    // 全屏
                    enterFullScreen(full)
                } else {
                    // 窗口
                    exitFullScreen()
                }
            }
        }
    }

    override fun getPlayer(): VideoPlayer = player

    /**
     * The intercept returns true to consume back while full screen, after moving the video back
     * inline. It returns false otherwise, so normal back handling runs.
     */
    fun bindFullScreenActivity(fullScreenActivity: BackPressInterceptHost) {
        fullScreenVideoContainer = fullScreenActivity
        fullScreenActivity.setPressBackIntercept {
            if (fullScreen) {
                exitFullScreen()
                return@setPressBackIntercept true
            }
            return@setPressBackIntercept false
        }
    }

    /**
     * videoView must have a parent here, because the non-null ViewGroup cast fails if it has none.
     * context must be an Activity.
     */
    fun exitFullScreen() {
        fullScreen = false
        (videoView.parent as ViewGroup).removeView(videoView)
        addView(videoView)
        controller.exitFullScreen()
        ActivityUtils.setFullScreen(context as Activity, true)
    }

    /**
     * The view is removed from this layout before it is added to the container, because an Android
     * view can have only one parent. This method does not set fullScreen itself.
     */
    fun enterFullScreen(fullScreenActivity: BackPressInterceptHost) {
        ActivityUtils.setFullScreen(context as Activity, false)
        banner?.let { playTracker.onFullscreen(it.itemId) }
        removeView(videoView)
        fullScreenActivity.fullScreenContainer.addView(videoView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player.releasePlayer()
    }

    /**
     * Each prepare reports a play for the current banner and mutes the live player.
     */
    override fun onPrepared() {
        banner?.let { playTracker.onPlayVideo(it.itemId) }
        LivePlayerManager.getInstance().setMuted(true)
    }

    /**
     * Losing primary status pauses playback. Regaining it does not resume playback.
     */
    override fun setPrimary(primary: Boolean) {
        if (!primary) player.pause()
    }

    fun setBanner(banner: VideoBanner) {
        this.banner = banner
        videoView.setCover(banner.imgUrl)
        ImageLoader2.with(context)
            .placeholder(R.color.yx_gray)
            .scaleType(ImageView.ScaleType.CENTER_CROP)
            .load(banner.imgUrl)
            .into(videoView.coverView)
        controller.url = banner.videoUrl
        controller.itemId = banner.itemId

        // The previous video is stopped before anything else, so a recycled view never keeps
        // playing the old banner when the auto-play condition fails.
        player.stop()
        // 仅在网络类型为1且没有直播在播放时自动播放
        if (1 == NetworkUtil.getNetworkTypeCode() &&
            !LivePlayerManager.getInstance().isPlaying
        ) {
            player.setVideoPath(banner.videoUrl, true)
            player.start()
        }
    }

    /**
     * For example, with length 60000 the threshold is 40200, so pos 40201 reports a finish. Every
     * later update past that point reports it again. If length is 0, any positive pos reports a
     * finish.
     */
    override fun onProgressUpdated(pos: Long, buffered: Long, length: Long) {
        // 播放超过67%
        if (pos > length * 0.67) {
            banner?.let { playTracker.onFinishVideo(it.itemId) }
        }
    }
}
