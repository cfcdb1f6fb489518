package com.netease.yanxuan.module.shortvideo

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.hearttouch.router.HTRouter
import com.netease.yanxuan.R
import com.netease.talnolor.common.extension.hide
import com.netease.yanxuan.databinding.ActivityVideoShoppingFullScreenBinding
import com.netease.yanxuan.module.base.activity.BaseBlankActivity
import intent.IntentUtils
import kotlinx.coroutines.delay
import app.playback.ItemVisibilityListener
import app.setting.PrefsUtils
import analytics.EventBuilderFactory
import toast.Toaster
import app.view.ext.dpToPx
import app.view.ext.resToColor
import util.ScreenUtils2
import com.netease.talnolor.module.shortvideo.ShortVideoSliderAdapter

@HTRouter(url = ["talnolor://videofeed"])
class ShortVideoSliderActivity : BaseBlankActivity<ShortVideoSliderPresenter>() {
    private lateinit var mBinding: ActivityVideoShoppingFullScreenBinding

    internal lateinit var mRecyclerView: PageRecyclerView

    private var howToSwipe: View? = null

    internal val mFullScreenAdapterShort = ShortVideoSliderAdapter(this)

    /**
     * Page view event. The actId comes from the "videolist" intent extra and is sent as an empty
     * string when that extra is absent.
     */
    override fun onPageStatistics() {
        EventBuilderFactory.newBuilder("communityvideo")
            .addParam("actId", IntentUtils.getString(intent, "videolist", "") ?: "")
            .view("communityvideo")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityVideoShoppingFullScreenBinding.inflate(layoutInflater)
        setRealContentView(mBinding.root)

        mRecyclerView = mBinding.rv
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mFullScreenAdapterShort
        // The cast requires the presenter created in initPresenter to also implement
        // ItemVisibilityListener.
        mRecyclerView.setPageRecyclerViewListener(presenter as ItemVisibilityListener)

        mBinding.ivVideoExit.setOnClickListener {
            EventBuilderFactory.newBuilder("communityvideo")
                .click("communityvideo_cacel")
            finish()
        }

        mBinding.videoShareContainer.setOnClickListener(presenter)

        val window = window
        val flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        window.addFlags(flags)

        // 设置状态栏透明
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

        // 布局延伸到状态栏之下，顶部面板留出状态栏高度
        mBinding.clTopPanel.setPadding(0, ScreenUtils2.getAppStatusBarHeight(), 0, 0)
        contentView.setBackgroundResource(R.drawable.bg_short_video)

        // Retry asks the presenter to reload, then swaps the error view for the loading view at
        // once, before any result arrives.
        mBinding.errorRetryBtn.setOnClickListener {
            presenter.loadInitData()
            hideErrorView()
            showLoadingView()
        }
    }

    /**
     * 提示用户无WiFi
     */
    fun showNoWifiToast() {
        Toaster.showResIdStyled(R.string.video_shopping_full_screen_no_wifi, 0)
    }

    /**
     * 提示无更多视频
     */
    fun showNoMoreVideoToast() {
        Toaster.showResIdStyled(R.string.video_shopping_full_screen_no_more_video, 0)
    }

    /**
     * 显示删除提示框
     */
    fun showDeleteDialog(videoAuthorId: Long) {
        // The content id is the presenter's current video, so the dialog targets whichever page is
        // showing when it opens.
        ShortVideoDeleteDialog.newInstance(presenter.getCurrentVideoId(), videoAuthorId)
            .show(supportFragmentManager, "ShortVideoDeleteDialog")
    }

    fun showReportDialog(videoAuthorId: Long) {
        // videoSource keeps its default of 1, so confirming in the report dialog calls the
        // repository rather than only showing a toast.
        ShortVideoReportDialog.newInstance(presenter.getCurrentVideoId(), videoAuthorId)
            .show(supportFragmentManager, "ShortVideoReportDialog")
    }

    /**
     * 显示如何滑动视频提示
     */
    fun showSwipeGuide() {
        // The flag is cleared before the overlay is added, so the guide appears only on the first
        // call, even if the screen closes within the three seconds.
        if (!PrefsUtils.getDefaultBoolean("firstEnter", true)) {
            // 不是第一次进入，不用显示操作指南
            return
        }
        PrefsUtils.putDefaultBoolean("firstEnter", false)
        val imageView = ImageView(this)
        imageView.setImageResource(R.mipmap.video_swipe_gudie_pic)
        val layoutParams = FrameLayout.LayoutParams(200.dpToPx(), 200.dpToPx())
        layoutParams.gravity = Gravity.CENTER
        imageView.layoutParams = layoutParams
        val frameLayout = FrameLayout(this)
        // The guide is a 200 by 200 dp image centred on a full-screen tinted FrameLayout, added to
        // rootView above the feed.
        frameLayout.background = ColorDrawable(R.color.color_9912161C.resToColor())
        frameLayout.addView(imageView)
        frameLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        howToSwipe = frameLayout
        rootView.addView(frameLayout)
        // The overlay is hidden about 3000 ms later; this coroutine only makes progress while the
        // activity is at least STARTED.
        lifecycleScope.launchWhenStarted {
            delay(3000)
            howToSwipe?.let { it.hide() }
        }
    }

    override fun initPresenter() {
        presenter = ShortVideoSliderPresenter(this)
    }

    /**
     * Status bar styling comes from the window flags set in onCreate, so the base behaviour is
     * skipped here.
     */
    override fun setStatusBar() {
        // ignore, see onCreate
    }

    /**
     * 删除当前视频
     */
    fun deleteCurrentVideo() {
        presenter.deleteCurrentVideo()
    }

    fun showLoadingView() {
        mBinding.loadingView.visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        mBinding.loadingView.visibility = View.GONE
    }

    fun showErrorView() {
        mBinding.errorView.visibility = View.VISIBLE
    }

    fun hideErrorView() {
        mBinding.errorView.visibility = View.GONE
    }

    fun hideSwipeGuide() {
        // Does nothing when the guide was never created in this activity instance.
        howToSwipe?.let { it.hide() }
    }
}
