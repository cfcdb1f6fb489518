/*
 * Shows a full-screen replay of a live broadcast. The activity builds the video view and player,
 * and ReplayPresenter reads the id and type from the launching intent, queries the replay data and
 * hands the result to render or showErrorMsg. The presenter listens to both the player and the
 * seek bar, so progress and seeking flow back through it into this activity's binding. render
 * fills the anchor, view count, product popup and optional buttons, and starts looped playback
 * when a replay URL exists; the play button toggles pause and resume or reloads the stored URL. A
 * new intent recreates the whole screen so the data is loaded again.
 */
package com.netease.yanxuan.module.live.replay

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import com.netease.hearttouch.router.HTRouter
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ActivityLiveReplayBinding
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity
import com.netease.yanxuan.module.live.more.MoreLiveDialog
import com.netease.talnolor.module.live.request.replay.QueryReplayVO
import app.view.ext.dpToPx
import app.imagepipeline.ImageLoader2
import player.PlayerFactory
import app.util.ResourceUtil
import router.SchemeRouter

/**
 * 回放直播间界面
 */
@HTRouter(url = [ReplayActivity.ROUTER_URL])
class ReplayActivity: BaseActionBarActivity<ReplayPresenter>() , View.OnClickListener{
    /**
     * Assigned in onCreate; the presenter also reaches the views through target.binding, so
     * nothing may read it before onCreate has inflated the layout.
     */
    lateinit var binding: ActivityLiveReplayBinding
    /**
     * Set only by render when a replay is available; startOrPause uses it to load the video when
     * the player is not prepared, and while it stays null or empty the control button does
     * nothing.
     */
    private var videoUrl: String? = null

    /**
     * 隐藏系统栏，全屏显示
     */
    private fun hideSystemUI() {
        // Drops the action bar container and the insets padding that would keep the content away
        // from the system bars, so the video can draw edge to edge.
        getNavigationBarContainer().visibility = View.GONE
        contentView.setPadding(0, 0, 0, 0)
        rootView.fitsSystemWindows = false

        // Content is laid out behind the system bars, the bars are hidden, and a swipe shows them
        // only briefly.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveReplayBinding.inflate(layoutInflater)
        setRealContentView(binding.root)

        hideSystemUI()

        binding.closeLive.setOnClickListener {
            finish()
        }

        binding.viewVideo.player = PlayerFactory.create()
        binding.viewVideo.player.setPlayMode(1)
        // The presenter receives progress updates and errors from the player, and the seek bar's
        // drag events in the next line, so both paths go through the same object.
        binding.viewVideo.player.addListener(presenter)
        binding.seekBar.setOnSeekBarChangeListener(presenter)
        binding.liveControlBtn.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped before it is released.
        binding.viewVideo.player.stop()
        binding.viewVideo.player.releasePlayer()
    }

    /**
     * The intent is replaced before recreate so the recreated screen and its presenter read id and
     * type from the new intent instead of the original one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        recreate()
    }

    /**
     * 视频播放的控制
     */
    private fun startOrPause() {
        // Three cases: prepared and playing pauses and shows the play icon; prepared and paused
        // resumes and shows the pause icon; not prepared loads videoUrl and starts, or does
        // nothing when render never stored a URL. The icon always shows what the next tap will do.
        if (binding.viewVideo.player?.isPrepared == true) {
            if (binding.viewVideo.player?.isPlaying == true) {
                binding.viewVideo.player?.pause()
                binding.liveControlBtn.background = ResourceUtil.getDrawable2(R.mipmap.live_replay_play)
            } else {
                binding.viewVideo.player?.start()
                binding.liveControlBtn.background = ResourceUtil.getDrawable2(R.mipmap.live_replay_pause)
            }
        } else {
            if (!videoUrl.isNullOrEmpty()) {
                binding.viewVideo.player?.setVideoPath(videoUrl, true)
                binding.viewVideo.player?.start()
                binding.liveControlBtn.background = ResourceUtil.getDrawable2(R.mipmap.live_replay_pause)
            }
        }
    }

    override fun onClick(v: View) {
        startOrPause()
    }

    /**
     * Called by the presenter with the successful query result.
     */
    fun render(replayVO: QueryReplayVO) {
        // goback in live
        if (replayVO.liveLink != null) {
            ImageLoader2.create(binding.root.context)
                    .setUri(Uri.parse("asset:///live_float_ic.gif"))
                    .setResize(24.dpToPx(), 24.dpToPx())
                    .into(binding.goBackLiveIcon)
            binding.goBackLiveBtn.visibility = View.VISIBLE
            binding.goBackLiveBtn.setOnClickListener { SchemeRouter.open(this, replayVO.liveLink) }
        } else {
            binding.goBackLiveBtn.visibility = View.GONE
        }

        // When replayInfo is null this whole block is skipped, so neither playback nor the error
        // layout is triggered; only the product popup and the more-live button below are updated.
        replayVO.replayInfo?.run {
            anchor?.run {
                    ImageLoader2.create(binding.root.context)
                            .setResize(32.dpToPx(), 32.dpToPx())
                            .setUriFromString(this.portrait)
                            .into(binding.liveUserImg)
                    binding.liveUserName.text = this.nickname
            }
            // A null count hides the label instead of showing empty text.
            if (this.viewCount != null) {
                binding.liveViewsCount.visibility = View.VISIBLE
                binding.liveViewsCount.text = this.viewCount.toString()
            } else {
                binding.liveViewsCount.visibility = View.GONE
            }
            // Playback needs hasReplay to be true and a non-empty URL; false, null or an empty URL
            // shows the error layout. Inside run, this.videoUrl is the replay info's URL, so the
            // activity field is written through this@ReplayActivity.
            if (replayVO.hasReplay == true && !this.videoUrl.isNullOrEmpty()) {
                this@ReplayActivity.videoUrl = this.videoUrl
                binding.viewVideo.player.setVideoPath(this.videoUrl, true)
                binding.viewVideo.player.setLooping(true)
                binding.viewVideo.player.start()
                binding.liveControlBtn.background = ResourceUtil.getDrawable2(R.mipmap.live_replay_pause)
            } else {
                showErrorMsg()
            }
        }
        // Bound whether or not replay info was present, using the id the presenter read from the
        // intent.
        binding.livePopupGoodsView.bindItem(presenter.id, replayVO.item, true)
        binding.livePopupGoodsView.setOnClickListener { SchemeRouter.open(this,replayVO.item?.schemeUrl) }
        binding.btnMoreLive.visibility = if (replayVO.moreLive == true ) View.VISIBLE else View.GONE

        // The click listener is attached only when the flag is true; otherwise the button is gone
        // and has no listener.
        if (replayVO.moreLive == true ){
            binding.btnMoreLive.setOnClickListener {
                MoreLiveDialog.create().requestLives(this)
            }
        }
    }

    /**
     * Shows the state layout with the retry control hidden, so this screen offers no retry. It is
     * reached from render, from a failed request and from a player error.
     */
    fun showErrorMsg() {
        binding.stateLayout.root.isVisible = true
        binding.stateLayout.errorRetry.isVisible = false
        ImageLoader2.create(binding.root.context)
                .setResize(57.dpToPx(), 57.dpToPx())
                .setUri(Uri.parse("res:///2131689874"))
                .into(binding.stateLayout.errorImg)
        binding.stateLayout.errorInfo.text = getString(R.string.live_video_dismiss)
    }

    override fun initPresenter() {
        presenter = ReplayPresenter(this)
    }

    companion object {

        /**
         * Route registered through the HTRouter annotation above; PARAM_ID and PARAM_TYPE are the
         * intent keys the presenter reads.
         */
        const val ROUTER_URL = "talnolor://liveroomreplay"

        const val PARAM_ID = "id"

        const val PARAM_TYPE = "type"

    }
}
