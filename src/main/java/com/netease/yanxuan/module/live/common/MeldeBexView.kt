/*
 * Shows a fixed-size floating card that plays a looping live stream and falls back to a cover
 * image when playback fails. The constructor inflates the layout into this view, sizes the card
 * from the screen width, loads a small animated tag, installs a fresh player and registers this
 * view as its listener. A caller passes the stream to setLiveDataSource, and the player's
 * callbacks then drive the rest: onPrepared is forwarded to the prepared listener and onError
 * shows the cover from liveImageUrl. The close button reports an event and notifies the close
 * listener, and releasePlayer stops the player before freeing it.
 */
package com.netease.yanxuan.module.live.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.imagepipeline.ImageLoader2
import app.util.ScreenUtils2
import app.view.ext.dpToPx
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewHomeMeldeBexBinding
import com.netease.yanxuan.module.video.core.VideoPlayer
import com.netease.yanxuan.module.video.core.PlayerListener
import http.request.misc.EventReportRequest
import player.PlayerFactory
import kotlin.math.roundToInt

/**
 * <p>
 * 首页浮层View，放在DraggableView之中
 * </p>
 */
class MeldeBexView : ConstraintLayout, PlayerListener {

    /**
     * Assigned first thing in the constructor, so every other member can use it without an
     * initialization check.
     */
    lateinit var meldeBexBinding: ViewHomeMeldeBexBinding

    /**
     * Width is 21% of the screen width, rounded; for example, a 1080 px screen gives 1080 * 0.21 =
     * 226.8, which rounds to 227.
     */
    private val itemWidth: Int =
        (ScreenUtils2.getScreenWidth() * 0.21).roundToInt()
    /**
     * Height is 1.75 times the width; with the 227 px example it is 227 * 1.75 = 397.25, which
     * rounds to 397.
     */
    private val itemHeight = (itemWidth * 1.75).roundToInt()

    // 关闭浮层监听回调
    private var onFloatCloseListener: OnFloatCloseListener? = null
    /**
     * Optional; when unset, the player's prepared callback is dropped.
     */
    private var onLivePreparedListener: OnLivePreparedListener? = null

    /**
     * Must be set before showLiveHolder or an error callback runs; null or empty means no cover
     * appears.
     */
    var liveImageUrl: String? = null
    private var videoPlayerControl: VideoPlayer? = null

    /**
     * 关闭按钮回调
     */
    fun interface OnFloatCloseListener {
        fun onFloatClose()
    }

    fun interface OnLivePreparedListener {
        fun onPrepared()
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : super(context, attrs) {

        // Inflating with this view as the root attaches the layout to it and returns this view,
        // which the binding then wraps.
        meldeBexBinding = ViewHomeMeldeBexBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_home_live_float, this)
        )

        // 设置浮层窗口大小尺寸
        meldeBexBinding.meldeBexRoundContainer.run {
            // The round container and its stroke get identical sizes so the outline matches the
            // content.
            layoutParams.height = itemHeight
            layoutParams.width = itemWidth
        }

        meldeBexBinding.meldeBexRoundStroke.run {
            layoutParams.height = itemHeight
            layoutParams.width = itemWidth
        }

        ImageLoader2.with(context)
            .size(16.dpToPx(), 16.dpToPx())
            .load("asset:///live_float_ic.gif")
            .into(meldeBexBinding.liveTag)

        // The player has to be installed before the next line, which reads it back from the video
        // view to register this listener.
        meldeBexBinding.viewVideo.setPlayer(PlayerFactory.create())
        meldeBexBinding.viewVideo.player.addListener(this)
        meldeBexBinding.ivMeldeBexClose.setOnClickListener {
            onCloseClick(it)
        }
    }

    /**
     * Reads through the video view on every access instead of keeping its own reference.
     */
    val player: VideoPlayer
        get() = meldeBexBinding.viewVideo.player

    private fun onCloseClick(view: View) {
        // The event is reported even when no close listener has been set.
        EventReportRequest(20).query(null)
        onFloatCloseListener?.onFloatClose()
    }

    fun setOnFloatCloseListener(onFloatCloseListener: OnFloatCloseListener) {
        this.onFloatCloseListener = onFloatCloseListener
    }

    fun setOnLivePreparedListener(onLivePreparedListener: OnLivePreparedListener) {
        this.onLivePreparedListener = onLivePreparedListener
    }

    fun releasePlayer() {
        // Stop comes before release so playback halts before the player's resources are freed.
        meldeBexBinding.viewVideo.player.stop()
        meldeBexBinding.viewVideo.player.releasePlayer()
    }

    fun showLiveHolder() {
        // Copied into a local so the null check smart-casts, since the property is a mutable var.
        val imageUrl = liveImageUrl
        if (!imageUrl.isNullOrEmpty()) {
            meldeBexBinding.ivLiveHolderView.visibility = View.VISIBLE
            ImageLoader2.with(context)
                .size(itemWidth, itemHeight)
                .load(imageUrl)
                .into(meldeBexBinding.ivLiveHolderView)
        }
    }

    override fun onBuffering() {
        super.onBuffering()
    }

    override fun onIdle(isStop: Boolean) {
        super.onIdle(isStop)
    }

    /**
     * Any playback error puts the cover image over the video; there is no retry here.
     */
    override fun onError(what: Int, state: VideoPlayer.PlaybackState) {
        showLiveHolder()
    }

    override fun onPrepared() {
        onLivePreparedListener?.onPrepared()
    }

    override fun onPaused() {
        super.onPaused()
    }

    /**
     * The steps run in order: set the path, enable looping, prepare, then start; a null dataSource
     * is passed on unchanged.
     */
    fun setLiveDataSource(dataSource: String?) {
        val player = meldeBexBinding.viewVideo.player
        player.setVideoPath(dataSource, true)
        player.setLooping(true)
        player.prepare()
        player.start()
    }

    override fun onPlaying(isMute: Boolean) {
        super.onPlaying(isMute)
    }

    override fun onProgressUpdated(
        cachePercent: Long, playPos: Long, duration: Long,
    ) {
        super.onProgressUpdated(cachePercent, playPos, duration)
    }

    /**
     * The reference is only stored.
     */
    override fun setVideoPlayerControl(videoPlayerControl: VideoPlayer?) {
        this.videoPlayerControl = videoPlayerControl
    }

}
