/*
 * Drives a vertically paged short-video feed: it fetches recommendation pages from
 * ShortVideoRepository into dataList, binds them through YXShortVideoAdapter and plays whichever
 * item becomes completely visible. Each played position gets a player stored in videoViews.
 * PlayerEventListener may prepare the next position's player early in preloadPlayers, and
 * playVideoAt adopts it. Lifecycle and hidden-state callbacks lead to onFragmentPaused and
 * onFragmentResumed, which pause or restart the current player, switch motivation polling and
 * leave full-screen mode. Statistics, sharing and task triggering read the video at
 * currentPosition, so currentPosition has to be updated before they run.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo

import app.account.UserSession
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.yanxuan.R
import com.netease.talnolor.common.extension.hide
import com.netease.yanxuan.common.view.pullrefresh.VideoRefreshLayout
import com.netease.yanxuan.common.talnolor.view.ItemDecorationMarker
import com.netease.yanxuan.databinding.FragmentYxVideoBinding
import com.netease.talnolor.http.UrlGenerator
import com.netease.talnolor.module.base.activity.BaseCommonFragment
import com.netease.yanxuan.module.mainpage.activity.YXVideoNotifyModel
import com.netease.yanxuan.module.shortvideo.PageRecyclerView
import com.netease.yanxuan.module.shortvideo.ShortVideoDeleteDialog
import com.netease.talnolor.module.shortvideo.task.vo.VideoDetailVO
import com.netease.talnolor.module.shortvideo.yxvideo.view.YXShortVideoReportOperationDialog
import com.netease.talnolor.module.shortvideo.yxvideo.viewholder.YXShortVideoViewHolder
import com.netease.yanxuan.module.video.core.VideoPlayer
import com.netease.yanxuan.module.video.core.YXVideoView
import com.netease.talnolor.share.PlatformType
import com.netease.talnolor.share.ShareFrom
import com.netease.talnolor.share.http.ShortUrlModel
import com.netease.talnolor.share.listener.ShareListener
import com.netease.talnolor.share.model.ShareToolsParamsModel
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity
import app.option.NetworkChangeListener
import crash.ThrowableFormatter
import app.dialog.LoadingDialogHelper
import events.EventNotifier
import app.view.ext.dpToPx
import app.view.ext.orZero
import app.view.ext.resToColor
import ext.viewEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.live.NetworkMonitor
import app.playback.ItemVisibilityListener
import player.PlayerFactory
import app.setting.PrefsUtils
import refresh.RefreshStatus
import refresh.VideoRefreshListener
import share.request.ShortUrlRequest
import intent.IntentUtils
import app.ui.StatusBarUtil
import toast.Toaster
import app.util.ClipboardUtils
import app.util.JsonUtil
import app.util.ResourceUtil
import util.ScreenUtils2
import app.util.ToastUtils
import app.shortvideo.ShortVideoRepository
import kotlin.math.abs
import com.netease.talnolor.module.shortvideo.yxvideo.StatisticsForVideo
import com.netease.talnolor.module.shortvideo.yxvideo.VideoSignManager

/**
 * 短视频 Fragment，展示沉浸式视频播放界面，支持上下滑动、自动播放与预加载。
 */
class YXShortVideoFragment : BaseCommonFragment(), ItemDecorationMarker, ItemVisibilityListener, VideoRefreshListener, RefreshStatus,
    NetworkChangeListener, ShareListener, EventNotifier {

    /**
     * Bound in onCreateView to the first child of contentView. Everything from onViewCreated
     * onward reads views through it.
     */
    private lateinit var binding: FragmentYxVideoBinding
    private var refreshLayout: VideoRefreshLayout? = null
    private var recyclerView: PageRecyclerView? = null

    private var adapter: YXShortVideoAdapter? = null
    /**
     * Items fetched so far, indexed by adapter position. getVideoIdAt, hasNextVideo, playVideoAt
     * and preloadNext all index into it. It is replaced only on a first-page response or a reload,
     * and later pages append to it.
     */
    private val dataList = arrayListOf<VideoDetailVO>()

    private lateinit var notifyModel: YXVideoNotifyModel
    private lateinit var signManager: VideoSignManager
    private lateinit var motivationManager: VideoMotivationManager

    /**
     * The fragment is registered with this monitor only between onFragmentResumed and
     * onFragmentPaused.
     */
    private val networkStateManager = NetworkMonitor.getInstance()

    // 用于记录下每个播放器的进度
    internal val playerProgress = HashMap<VideoPlayer, Long>()

    // 用于记录下每个播放器的 videoId
    private val playerVids = HashMap<VideoPlayer, String>()

    /**
     * Also attached as an analytics listener to every player built by createVideoPlayer, including
     * preloaded ones.
     */
    private val statistics = StatisticsForVideo()

    private var idList: List<Long> = emptyList()

    /**
     * Cursor sent with the recommendation request. It comes from the intent, can be overridden by
     * arguments, and is cleared after every successful response. In PROFILE mode it becomes the
     * last item's vid instead.
     */
    private var lastVid = ""
    private var authorTid = ""
    private var lastPublishTime = ""
    /**
     * Holds the negation of the "isFromActivity" argument and stays true when there are no
     * arguments. The isFromActivity() method negates it again.
     */
    private var isFromActivity = true
    private var sourceType = YXShortVideoSource.HOME.code

    /**
     * Maps positions that already triggered a card poll to their vid. triggerVideoTask skips any
     * vid already present. A reload clears it.
     */
    private val videoIdByPosition = LinkedHashMap<Int, String>()

    internal var currentPosition = 0
    /**
     * Set just before a fetch and cleared on both success and failure. refreshList and loadMore
     * return early while it is true, so only one request is ever in flight.
     */
    private var isLoading = false
    /**
     * Built by shareVideo and read later by onShareBtnClicked when the copy-link option is picked.
     */
    private var shareUrlParams: ShareUrlParamsModel? = null

    /**
     * Set from currentPosition by onPageChanged and scrollToFirstItem. It stays null until the
     * first item is bound, and isRefreshing returns false while it is null.
     */
    private var currentViewHolder: YXShortVideoViewHolder? = null

    /**
     * lastVid and sourceType are read from the activity intent here, and onViewCreated may
     * overwrite them from arguments. isNotShareSource is false only when the intent's source is
     * SHARE.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notifyModel = ViewModelProvider(requireActivity())[YXVideoNotifyModel::class.java]

        lastVid = IntentUtils.getStringRouterParam(activity?.intent, "lastVid", "")
        sourceType = IntentUtils.getIntParam(activity?.intent, "source", YXShortVideoSource.HOME.code)
        isNotShareSource = sourceType != YXShortVideoSource.SHARE.code
    }

    /**
     * The layout is inflated only once. When the view is recreated, the cached rootView is
     * detached from its previous parent before it is returned, because a View can have only one
     * parent. Both managers need binding, so they are built here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState)
            setContentLayout(R.layout.fragment_yx_video)
            contentView?.let {
                binding = FragmentYxVideoBinding.bind(it.getChildAt(0))

                motivationManager = VideoMotivationManager(binding, lifecycleScope, this)
                signManager = VideoSignManager(binding, lifecycleScope, this, motivationManager)
            }
        } else {
            (rootView?.parent as? ViewGroup)?.removeView(rootView)
        }
        return rootView
    }

    /**
     * Arguments are parsed on every call. The adapter guard makes the listener and adapter setup
     * run only the first time, so a recreated view keeps its existing wiring.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            lastVid = it.getString("lastVid", "")
            authorTid = it.getString("authorTid", "")
            lastPublishTime = it.getString("lastPublishTime", "")
            isFromActivity = it.getBoolean("isFromActivity", false).not()
            sourceType = it.getInt("source", YXShortVideoSource.HOME.code)
        }

        // Tells the first page request to anchor on lastVid.
        hasLastVideo = lastVid.isNotEmpty()

        if (adapter != null) return

        adapter = YXShortVideoAdapter(requireContext(), this)

        // Only a full notifyDataSetChanged, which the first page causes, reaches onChanged and
        // jumps the list to the top. Later pages use notifyItemRangeInserted and keep the
        // position.
        adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                recyclerView?.scrollToPosition(0)
            }
        })

        refreshLayout = binding.swipeRefreshLayout
        refreshLayout?.refreshListener = this
        refreshLayout?.setChildCanScrollListener(this)
        // Paging is driven by onLastItemCompletelyVisible and onUserTryScrollWhenEnd rather than
        // by the refresh layout's footer.
        refreshLayout?.enableLoadMore = false

        recyclerView = binding.rv
        recyclerView?.run {
            if (layoutManager == null) layoutManager = LinearLayoutManager(requireContext())
            adapter = this@YXShortVideoFragment.adapter
            setPageRecyclerViewListener(this@YXShortVideoFragment)
        }

        val ivBack = binding.ivVideoExit
        // When isFromActivity() is true, the back button's left margin is removed.
        if (isFromActivity()) {
            val ivBackLayoutParams = ivBack.layoutParams as FrameLayout.LayoutParams
            ivBackLayoutParams.leftMargin = 0
            ivBack.layoutParams = ivBackLayoutParams
        }

        ivBack.setOnClickListener {
            onExitClick()
        }

        binding.videoShareContainer.setOnClickListener {
            onShareContainerClick()
        }

        // The top panel is padded by the status bar height because no status bar placeholder is
        // added (see isAddStatusBarPlaceHolder).
        binding.clTopPanel.setPadding(0, ScreenUtils2.getStatusBarHeight(), 0, 0)

        contentView.setBackgroundResource(R.drawable.bg_short_video)

        binding.errorRetryBtn.setOnClickListener {
            onRetryClick()
        }

        // Warns once at startup on mobile data. onNetworkChanged repeats the warning whenever the
        // connection changes to mobile.
        if (networkStateManager.isMobileNetwork) {
            showNoWifiToast()
        }

        // Starts the first-page request. The adapter gets data when it finishes.
        refreshList()
    }

    /**
     * Frees every visible and preloaded player when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseAllPlayers()
    }

    /**
     * Returns true only for the pause, play and two-argument error events. The comment events are
     * reported and then fall through to false. For example, an "onVideoError" carrying one
     * argument is not handled and returns false.
     */
    override fun onEventNotify(event: String?, sender: View?, eventId: Int, vararg args: Any?): Boolean {

        when {
            "onCommentDismiss" == event -> {
                // The sender must pass a Long first, or the cast throws.
                val commentedTime = args[0] as Long
                statistics.reportVideoDuration(getVideoIdAt(currentPosition), commentedTime.toString(), lifecycleScope)
            }

            "click_shortvideotab_panel" == event -> {
                statistics.reportCommentPanelClick(getVideoIdAt(currentPosition))
            }

            "onVideoPaused" == event -> {
                // When a pause is reported, polling stops, full-screen mode ends, the watched
                // duration is reported and the pause position is recorded.
                setMotivationActive(false)
                leaveFullScreen()
                statistics.reportPlayDuration(getVideoIdAt(currentPosition), getCurrentVideoView(), lifecycleScope)
                statistics.updatePausePosition(videoView = getCurrentVideoView())
                return true
            }

            "onVideoPlayed" == event -> {
                setMotivationActive(true)
                enterFullScreen()
                return true
            }

            "onVideoError" == event && args.size == 2 -> {
                statistics.reportVideoPlayError(args, getVideoIdAt(currentPosition))
                return true
            }
        }
        return false
    }

    /**
     * onPause and onResume skip hidden fragments, and this method skips fragments that are not
     * resumed, so each show or hide is handled by exactly one path.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!isResumed) {
            // view还没有加载完成，在onResume时会执行后续逻辑
            return
        }

        if (hidden) {
            onFragmentPaused()
        } else {
            onFragmentResumed()
        }
    }

    /**
     * item 完全离开屏幕后上报统计，并释放其播放器
     */
    override fun onItemCompletelyInvisible(position: Int, isFling: Boolean) {
        // Positions that never played have no entry here, so no statistics or task trigger are
        // sent for them.
        val videoView = videoViews[position] ?: return

        statistics.reportPlayDuration(getVideoIdAt(position), getCurrentVideoView(), lifecycleScope)

        statistics.reportVideoSliding(getVideoIdAt(position), getCurrentVideoView())

        // May start a card poll for this vid, but only after a fling.
        triggerVideoTask(position, isFling)

        // The player is stopped and released and the position is dropped, so videoViews only holds
        // positions whose player was not released.
        val player = videoView.player
        if (player != null) {
            player.stop()
            player.releasePlayer()
            videoView.reset()
            videoViews.remove(position)
        }

        statistics.updatePausePosition(true, getCurrentVideoView())
    }

    /**
     * 判断完全可见之后 开始自动播放
     */
    override fun onItemCompletelyVisible(position: Int, isFling: Boolean) {
        // This check has to run before currentPosition changes, because the preload key is based
        // on the old value. Example: at 3 with 4 preloaded, landing on 2 releases the player for
        // 4, while landing on 4 lets playVideoAt(4) adopt it.
        val preVideoView = preloadPlayers[currentPosition + 1]
        if (position != currentPosition + 1 && preVideoView != null) {
            //预加载pre
            preVideoView.stop()
            preVideoView.releasePlayer()
            preloadPlayers.remove(currentPosition + 1)
        }
        currentPosition = position
        playVideoAt(position)
        statistics.reportVideoShow(getVideoIdAt(currentPosition))
    }

    /**
     * 网络状态发生改变
     */
    override fun onNetworkChanged(isNetworkConnected: Boolean, type: Int) {
        //非wifi状态
        if (isNetworkConnected && networkStateManager.isMobileNetwork) {
            showNoWifiToast()
        }
    }

    /**
     * recycler view页面发生变化
     *
     * @param position 页面的索引值
     */
    override fun onPageChanged(position: Int, isBottom: Boolean) {
        // currentViewHolder is looked up from currentPosition, not from the position argument, so
        // it relies on onItemCompletelyVisible having updated currentPosition already.
        enterFullScreen()
        currentViewHolder = recyclerView?.findViewHolderForAdapterPosition(currentPosition) as YXShortVideoViewHolder?
        setMotivationActive(true)
    }

    /**
     * 页面曝光统计
     */
    override fun onPageStatistics() {
        viewEvent(this, "view_shortvideotab", "shortvideotab") {}
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) {
            onFragmentPaused()
        }
    }

    override fun onResume() {
        super.onResume()

        if (!isHidden) {
            onFragmentResumed()
        }
    }

    /**
     * 分享面板按钮点击
     */
    override fun onShareBtnClicked(platform: String?, type: Int, tag: String?, shareFrom: ShareFrom?) {

        // The copy link gets a "from" parameter and is shortened. On an HTTP error the long URL is
        // copied instead. On success the short URL is copied only when the result is a
        // ShortUrlModel. The loading dialog is hidden on both paths.
        if (platform == PlatformType.SHARE_COPY.toString()) {
            val url = appendShareSource(shareUrlParams?.shareUrl, "yhtx_product_fuzhilianjie_4")
            if (!TextUtils.isEmpty(url)) {
                LoadingDialogHelper.showLoading(requireActivity())
                val request = ShortUrlRequest(url)
                request.query(object : HttpCallback {
                    override fun onHttpErrorResponse(taskId: Int, httpTaskName: String, errorCode: Int, errorMsg: String) {
                        LoadingDialogHelper.hideLoading(requireActivity())
                        copyToClipboard(url)
                    }

                    override fun onHttpSuccessResponse(taskId: Int, httpTaskName: String, result: Any) {
                        LoadingDialogHelper.hideLoading(requireActivity())
                        if (result is ShortUrlModel) {
                            copyToClipboard(result.shortUrl)
                        }
                    }
                })
            }
        }

        if (platform == PlatformType.DELETE.toString()) {
            showDeleteDialog()
        }

        if (platform == PlatformType.REPORT.toString()) {
            showReportDialog()
        }

        // The share statistic is reported for any non-null platform, including delete and report.
        if (platform != null) {
            statistics.reportShare(getVideoIdAt(currentPosition), lifecycleScope)
        }

    }

    override fun isAddStatusBarPlaceHolder(): Boolean {
        return false
    }

    /**
     * 尝试在最后一个视频滑动时展示toast
     */
    override fun onUserTryScrollWhenEnd() {
        // At the end of the list, a swipe either shows the no-more toast or requests the next
        // page.
        if (hasMore.not()) {
            showNoMoreVideoToast()
        } else {
            loadMore()
        }
    }

    /**
     * 下拉刷新时重新拉取推荐视频列表
     */
    override fun onRefresh(refreshLayout: VideoRefreshLayout) {
        // A pull-to-refresh drops the lastVid anchor and rebuilds the feed from page 1.
        reloadVideoList()
    }

    /**
     * 上拉加载更多
     */
    override fun onLoadMore(refreshLayout: VideoRefreshLayout) {
        // Only resets the footer. Loading more is started elsewhere because load-more is disabled
        // on the layout.
        refreshLayout.resetFooterLater()
    }

    override fun onLastItemCompletelyVisible() {
        loadMore()
    }

    override fun setStatusBar() {
        rootView.fitsSystemWindows = false
        StatusBarUtil.setLightStatusBar(requireActivity().window, isLightStatusBar())
    }

    /**
     * 刷新布局children是否能够滚动的状态
     */
    override fun isRefreshing(): Boolean {
        // Returns false when no item is bound or an error view is showing. Otherwise it reports
        // whether the list can still scroll toward its end (direction 1).
        if (currentViewHolder == null || currentViewHolder?.isErrorViewShow() == true) return false
        if (isErrorViewShown()) return false
        return recyclerView?.canScrollVertically(1) ?: false
    }

    /**
     * Returns true whenever an error view is showing or the source is PROFILE. Otherwise it
     * reports whether the list can scroll back toward its start (direction -1).
     */
    override fun isLoadingMore(): Boolean {
        if (currentViewHolder?.isErrorViewShow() == true) return true
        if (isErrorViewShown()) return true
        if (sourceType == YXShortVideoSource.PROFILE.code) return true
        return recyclerView?.canScrollVertically(-1) ?: false
    }

    fun onBackPressed(): Boolean {
        // The back press is consumed only while in full-screen mode: it leaves full screen and
        // slides the exit button back in.
        if (notifyModel.fullScreen.value == true) {
            notifyModel.fullScreen.postValue(false)
            slideInView(binding.ivVideoExit)
            return true
        }
        return false
    }

    override fun getPageUrl(): String {
        return "talnolor://shortvideotab"
    }

    override fun isNeedStatusBarTransparent(): Boolean {
        return false
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun onShareSuccess(platform: String?, shareType: Int, resultCode: String?, result: Int) {
        Toaster.showResId(R.string.share_success)
    }

    override fun onShareFailed(platform: String?, shareType: Int, resultCode: String?, error: Int, checkErrorCode: Int, result: String?) {
        ToastUtils.show(R.string.share_failure)
    }

    private fun createVideoPlayer(): VideoPlayer {
        // Every player gets the statistics listener, so play analytics cover preloaded players
        // too.
        return PlayerFactory.create().apply {
            addAnalyticsListener(statistics)
        }
    }

    /**
     * A null or empty URL is returned unchanged. Otherwise a "from" query parameter is appended
     * after any existing query parameters.
     */
    private fun appendShareSource(originUrl: String?, from: String?) =
        if (TextUtils.isEmpty(originUrl)) originUrl
        else Uri.parse(originUrl).buildUpon()
            .appendQueryParameter("from", from)
            .build().toString()

    private fun getVideoIdAt(position: Int): String {
        // Returns an empty string for an out-of-range position or missing video info, so
        // statistics calls made with stale positions do not throw.
        return dataList.getOrNull(position)?.videoInfo?.vid.orEmpty()
    }

    internal fun hasNextVideo(position: Int): Boolean {
        // Returns true for every position except the last index. With 5 items, positions 0 to 3
        // give true and 4 gives false. An empty list gives -1, which is false for every
        // non-negative position.
        return position < dataList.size - 1
    }

    /**
     * Does nothing when isFromActivity() is true. It enters full screen only when the flag is
     * exactly false, so a null value (never set) is left alone.
     */
    private fun enterFullScreen() {
        if (isFromActivity()) return

        lifecycleScope.launch {
            if (notifyModel.fullScreen.value == false) {
                notifyModel.fullScreen.postValue(true)
                slideOutView(binding.ivVideoExit)
            }
        }
    }

    /**
     * The mirror of enterFullScreen: it acts only when the flag is exactly true.
     */
    private fun leaveFullScreen() {
        if (isFromActivity()) return

        lifecycleScope.launch {
            if (notifyModel.fullScreen.value == true) {
                notifyModel.fullScreen.postValue(false)
                slideInView(binding.ivVideoExit)
            }
        }
    }

    private fun getCurrentVideoView(): YXVideoView? {
        return currentViewHolder?.mBinding?.videoView
    }

    /**
     * Maps a position to the view whose player playVideoAt started. onItemCompletelyInvisible
     * removes entries and releaseAllPlayers clears it.
     */
    internal val videoViews = SparseArray<YXVideoView>()
    /**
     * Expects position to be within dataList when the list is not empty. If the holder is not laid
     * out yet, it returns before playing, which is why scrollToFirstItem is posted. A preloaded
     * player is adopted and removed from preloadPlayers. Otherwise a new one is created.
     */
    internal fun playVideoAt(position: Int) {
        if (dataList.isEmpty()) return
        val data = dataList[position]
        val videoInfo = data.videoInfo

        // Reaching the second item dismisses the swipe guide overlay.
        if (position == 1) hideSwipeGuide()

        val holder = recyclerView?.findViewHolderForAdapterPosition(position) ?: return

        val videoView = (holder as YXShortVideoViewHolder).mBinding.videoView

        if (preloadPlayers[position] == null) {
            videoView.player = createVideoPlayer()
        } else {
            videoView.player = preloadPlayers[position]
            preloadPlayers.remove(position)
        }

        val videoPlayer = videoView.player ?: return

        // A preloaded player is already prepared, so its video path is not set again.
        if (!videoPlayer.isPrepared) {
            videoPlayer.setVideoPath(videoInfo?.videoUrl, true)
        }

        playerProgress[videoPlayer] = 0L

        playerVids[videoPlayer] = videoInfo?.vid.orEmpty()

        videoPlayer.setLooping(true)

        val videoRatio = videoInfo?.videoRatio ?: 0f
        videoPlayer.setVolume(1f)
        // A ratio of 0 or a missing ratio leaves aspectMode untouched. Example: 0.5625 differs
        // from 9/16 by 0, so it gets mode 1, while 0.75 differs by 0.1875 and gets mode 2.
        if (videoRatio != 0f) {
            // 确认是否是16:9的
            if ((abs(videoRatio - 9 / 16f)) <= 0.01) {
                videoPlayer.aspectMode = 1
            } else {
                videoPlayer.aspectMode = 2
            }
        }

        videoPlayer.start()

        // The same player is passed as both the player and the tracked player. Binding the
        // position and holder makes error retries replay this exact item.
        videoPlayer.setPlayerListener(PlayerEventListener(videoPlayer, this, position, videoPlayer, holder))

        videoViews.put(position, videoView)
    }

    /**
     * Keyed by the position that is expected to play next. preloadNext adds entries, and
     * playVideoAt, onItemCompletelyVisible and releaseAllPlayers take them out.
     */
    internal val preloadPlayers = SparseArray<VideoPlayer>(1)

    /**
     * Does nothing when that position is already preloaded or this is the last item. Example: from
     * position 2 it prepares a player for 3 with the video path set, and playVideoAt(3) adopts it
     * later.
     */
    internal fun preloadNext(position: Int) {
        val next = position + 1
        if (preloadPlayers[next] != null) return

        if (!hasNextVideo(position)) return
        val nextVideoInfo = dataList[next].videoInfo

        preloadPlayers.put(
            next,
            createVideoPlayer().apply {
                setVideoPath(nextVideoInfo?.videoUrl, true)
            }
        )
    }

    internal fun pauseCurrentPlayer() {
        // Affects only the view registered at currentPosition. If none is registered, only the
        // pause position is updated.
        val videoView = videoViews[currentPosition]
        videoView?.player?.pause()
        statistics.updatePausePosition(videoView = getCurrentVideoView())
    }

    internal fun resumeCurrentPlayer() {
        val videoView = videoViews[currentPosition]
        videoView?.player?.start()
    }

    private fun releaseAllPlayers() {
        // Visible players are only released, while preloaded ones are stopped first. Both maps are
        // then cleared, so later plays create fresh players.
        for (i in 0 until videoViews.size()) {
            videoViews.valueAt(i)?.player?.releasePlayer()
        }
        for (i in 0 until preloadPlayers.size()) {
            preloadPlayers.valueAt(i).let {
                it.stop()
                it.releasePlayer()
            }
        }
        videoViews.clear()
        preloadPlayers.clear()
    }

    /**
     * Set back to true on every successful response. It becomes false only when a later page comes
     * back with no records.
     */
    private var hasMore = true

    /**
     * Negates a field that already holds the negated argument, so this is true only when the
     * "isFromActivity" argument was true.
     */
    private fun isFromActivity(): Boolean {
        return !isFromActivity
    }

    private fun isNotProfileSource(): Boolean {
        return sourceType != YXShortVideoSource.PROFILE.code
    }

    private fun getCurrentAuthorTid(): String {
        return dataList.getOrNull(currentPosition)?.creator?.authorTid.orEmpty()
    }

    /**
     * 1 marks the first request, which replaces the list. Every successful response increments it,
     * and later pages append.
     */
    private var page = 1
    private fun loadMore() {
        // Skips the request while another is in flight or after the feed has reported no more
        // items.
        if (!isLoading && hasMore) {
            isLoading = true
            fetchRecommendVideos()
        }
    }

    private var guideView: View? = null
    private fun showSwipeGuide() {
        // Runs after every successful fetch, but the preference flag is cleared right away, so the
        // overlay shows only once. It is hidden after 3000 ms or when position 1 starts playing.
        if (!PrefsUtils.getDefaultBoolean("firstEnter", true)) return

        PrefsUtils.putDefaultBoolean("firstEnter", false)

        val view = ImageView(requireContext())
        view.setImageResource(R.mipmap.video_swipe_gudie_pic)
        val params = FrameLayout.LayoutParams(200.dpToPx(), 200.dpToPx())
        params.gravity = Gravity.CENTER
        view.layoutParams = params

        val layout = FrameLayout(requireContext()).apply {
            background = ColorDrawable(R.color.color_9912161C.resToColor())
            addView(view)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        guideView = layout

        rootView.addView(layout)

        lifecycleScope.launch {
            delay(3000)
            guideView?.let {
                it.hide()
            }
        }
    }

    private fun hideSwipeGuide() {
        guideView?.let {
            it.hide()
        }
    }

    private var hasLastVideo = false
    /**
     * With needReset false, lastVid and hasLastVideo are kept so the new first page anchors on
     * that vid (onFragmentResumed uses this). Players are released before the data is cleared
     * because their keys are positions in the old list.
     */
    private fun reloadVideoList(needReset: Boolean = true) {
        if (needReset) {
            lastVid = ""
            hasLastVideo = false
        }
        currentPosition = 0
        releaseAllPlayers()
        dataList.clear()
        videoIdByPosition.clear()
        refreshList()
        setMotivationActive(true)
    }

    private fun refreshList() {
        // Ignored while a request is in flight. Otherwise it restarts paging at page 1.
        if (isLoading) return
        isLoading = true
        page = 1
        fetchRecommendVideos()
    }

    /**
     * Stays null until the first card poll is triggered, so the first fling is never held back by
     * the interval.
     */
    private var lastTriggerTime: Long? = null

    private fun setMotivationActive(isActive: Boolean) {
        // Motivation polling runs only for sources other than PROFILE.
        if (isNotProfileSource()) {
            motivationManager.setPollingEnabled(isActive)
        }
    }

    private fun onFragmentPaused() {
        // The duration is reported before the player pauses. Network callbacks stop until the next
        // resume.
        statistics.reportPlayDuration(getVideoIdAt(currentPosition), getCurrentVideoView(), lifecycleScope)
        pauseCurrentPlayer()
        networkStateManager.removeListener(this)

        setMotivationActive(false)
        currentViewHolder?.dismissCommentPanel()
        leaveFullScreen()
    }

    /**
     * False only when the fragment was launched from a SHARE source. It is reset to true after the
     * first resume.
     */
    private var isNotShareSource = true
    private fun onFragmentResumed() {
        resumeCurrentPlayer()

        // The intent is read again on every resume. A later resume with a SHARE source and a
        // non-empty lastVid reloads the feed anchored on that vid. The first resume after a share
        // launch is skipped because refreshList already used the vid.
        val lastVid = IntentUtils.getStringRouterParam(activity?.intent, "lastVid", "")
        val sourceType = IntentUtils.getIntParam(activity?.intent, "source", YXShortVideoSource.HOME.code)

        if (sourceType == YXShortVideoSource.SHARE.code) {
            if (lastVid.isNotEmpty()) {
                if (isNotShareSource && isFromActivity) {
                    // 需要重置
                    activity?.intent?.putExtra("ht_url_params_map", "")
                    this.lastVid = lastVid
                    this.hasLastVideo = true
                    this.sourceType = sourceType
                    reloadVideoList(false)
                }
            }
        }
        isNotShareSource = true

        networkStateManager.addListener(this)

        setMotivationActive(true)

        setStatusBar()

        signManager.signQuery()
    }

    /**
     * Minimum time in ms between card polls. It starts at 2000 and is replaced by the response's t
     * whenever t is positive.
     */
    private var triggerIntervalCur = 2000L

    /**
     * 网络请求推荐视频列表
     */
    private fun fetchRecommendVideos() {
        lifecycleScope.launch {
            val data = try {
                // hasLastVideo is sent only with page 1.
                ShortVideoRepository.fetchVideoRecommend(lastVid, authorTid, if (page == 1) hasLastVideo else false, lastPublishTime)
            } catch (e: Exception) {
                // On failure, isLoading is cleared and the error view appears only if nothing was
                // loaded yet, so an existing list stays usable. page is not incremented, so a
                // retry asks for the same page.
                isLoading = false

                if (dataList.isEmpty()) {
                    showErrorView()
                    hideLoadingView()
                    LoadingDialogHelper.hideLoading(requireActivity())
                }

                statistics.reportRequestError(ThrowableFormatter.toStackTraceString(e).toString(), "/video/content/pull")

                return@launch
            }

            hasMore = true
            hideLoadingView()
            LoadingDialogHelper.hideLoading(requireActivity())
            refreshLayout?.resetHeaderLater()

            val newData = data.records ?: listOf()
            if (data.t > 0) {
                triggerIntervalCur = data.t
            }

            // An empty first page shows the error view and leaves the old data in place. An empty
            // later page sets hasMore to false.
            if (page == 1) {
                if (newData.isEmpty()) {
                    showErrorView()
                } else {
                    dataList.clear()
                    dataList.addAll(newData)
                    adapter!!.setData(dataList)
                    adapter!!.notifyDataSetChanged()

                    // Posted so the first holder is laid out before playVideoAt(0) looks it up.
                    recyclerView?.post {
                        scrollToFirstItem()
                    }
                }
            } else {
                val recordList = data.records
                if (recordList.isNullOrEmpty()) {
                    hasMore = false
                } else {
                    val oldLen = dataList.size
                    dataList.addAll(newData)
                    adapter!!.notifyItemRangeInserted(oldLen, newData.size)
                }
            }
            // 分页
            page++
            lastVid = ""
            hasLastVideo = false

            // In PROFILE mode, and only when lastPublishTime was already non-empty, the next
            // cursor becomes the last item's publish time and vid.
            if (sourceType == YXShortVideoSource.PROFILE.code && lastPublishTime.isNotEmpty() && dataList.isNotEmpty()) {
                lastPublishTime = dataList.last().videoInfo?.publishTime.orEmpty()
                lastVid = dataList.last().videoInfo?.vid.orEmpty()
            }

            isLoading = false

            showSwipeGuide()
        }
    }

    private fun triggerVideoTask(position: Int, isFling: Boolean) {
        // Runs only for flings outside PROFILE mode, at most once per triggerIntervalCur ms of
        // elapsedRealtime, and once per vid. Example: with an interval of 2000 and the last
        // trigger 1500 ms ago, nothing is sent.
        if (isNotProfileSource() && isFling) {
            val vid = getVideoIdAt(position)
            // 两次上报的时间间隔限定
            if (lastTriggerTime == null || SystemClock.elapsedRealtime() - lastTriggerTime.orZero() >= triggerIntervalCur) {
                if (!videoIdByPosition.containsValue(vid)) {
                    // The time and vid are recorded before the request is sent, so a failed poll
                    // is not retried for that vid.
                    lastTriggerTime = SystemClock.elapsedRealtime()
                    motivationManager.refreshCard()
                    videoIdByPosition.put(position, vid)

                    // 发起请求
                    lifecycleScope.launch {
                        try {
                            val param = hashMapOf("videoId" to vid)
                            val result = ShortVideoRepository.requestCardPoll(param)
                            // 判断code 是否为0
                            if (result is JSONObject) {
                                if (result.containsKey("code")) {
                                    val code = result.getIntValue("code")
                                    // Only a response whose code key holds a non-zero value is
                                    // reported as an error. A missing code or a non-JSONObject
                                    // result is accepted silently.
                                    if (code != 0) {
                                        statistics.reportRequestError(JsonUtil.toJsonSafe(result), "/video/task/trigger")
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            statistics.reportRequestError(ThrowableFormatter.toStackTraceString(e).toString(), "/video/task/trigger")
                        }
                    }
                }
            }
        }
    }

    private fun slideInView(view: ImageView, duration: Long = 300) {
        // Slides in from twice the view's width to 0. slideOutView runs the reverse over 300 ms.
        val animate = ObjectAnimator.ofFloat(view, "translationX", view.width * 2f, 0f)
        animate.duration = duration
        animate.start()
    }

    private fun slideOutView(view: ImageView) {
        val animate = ObjectAnimator.ofFloat(view, "translationX", 0f, view.width * 2f)
        animate.duration = 300
        animate.start()
    }

    private fun shareCurrentVideo() {
        // With an empty list, it shows a blocking loading dialog and fetches the feed, and the
        // fetch hides the dialog when it finishes. Otherwise it shares the item at
        // currentPosition.
        if (dataList.isEmpty()) {
            LoadingDialogHelper.showLoading(activity as Activity, true)
            fetchRecommendVideos()
        } else {
            shareVideo(dataList.getOrNull(currentPosition))
        }
    }

    private fun scrollToFirstItem() {
        // Resets the position, starts playback and binds currentViewHolder in that order, because
        // the holder lookup and the show statistic both read currentPosition.
        currentPosition = 0
        playVideoAt(0)
        currentViewHolder = recyclerView?.findViewHolderForAdapterPosition(currentPosition) as YXShortVideoViewHolder?
        statistics.reportVideoShow(getVideoIdAt(0))
    }

    private fun copyToClipboard(text: String?) {
        // A null text is ignored. The success toast appears only when the clipboard write reports
        // success.
        if (text == null) return
        if (ClipboardUtils.setClipboardText(requireActivity(), text)) {
            ToastUtils.show(R.string.share_copy_success)
        }
    }

    private fun showDeleteDialog() {
        ShortVideoDeleteDialog.newInstance(0, 0, 0).show(parentFragmentManager, "ShortVideoDeleteDialog")
    }

    private fun showNoMoreVideoToast() {
        Toaster.showResIdStyled(R.string.video_shopping_full_screen_no_more_video, 0)
    }

    private fun showNoWifiToast() {
        Toaster.showResIdStyled(R.string.video_shopping_full_screen_no_wifi, 0)
    }

    private fun showReportDialog() {
        YXShortVideoReportOperationDialog().show(parentFragmentManager, "ShortVideoReportDialog")
    }

    private fun onExitClick() {
        // When isFromActivity() is false, the button only leaves full-screen mode. Otherwise it
        // forwards a back press to the activity.
        if (!isFromActivity()) {
            if (notifyModel.fullScreen.value == true) {
                notifyModel.fullScreen.postValue(false)
                slideInView(binding.ivVideoExit)
            }
        } else {
            activity?.onBackPressed()
        }
    }

    private fun onShareContainerClick() {
        shareCurrentVideo()
    }

    private fun onRetryClick() {
        // Sends the first-page request again, then swaps the error view for the loading view until
        // the response arrives.
        refreshList()
        hideErrorView()
        showLoadingView()
    }

    private fun isErrorViewShown(): Boolean {
        return binding.errorView.visibility == View.VISIBLE
    }

    private fun hideErrorView() {
        binding.errorView.visibility = View.GONE
    }

    private fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
    }

    private fun showErrorView() {
        binding.errorView.visibility = View.VISIBLE
    }

    private fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun shareVideo(detailVO: VideoDetailVO?) {
        if (detailVO == null) return

        val videoDesc = detailVO.videoDesc
        val videoInfo = detailVO.videoInfo
        val shareUrl = detailVO.shareUrl

        // isOtherTid is true when the current item's author is not the logged-in user, and it is
        // passed as the fifth flag of the tools model.
        val isOtherTid = getCurrentAuthorTid() != UserSession.getUserId()
        var shareImageSmall: String? = videoInfo?.coverUrl
        var shareImageLargeUrl: String? = null
        // The cover gives two images: a large one at quality 75 and a square thumbnail sized by
        // share_image_size. Without a cover, both stay null.
        if (shareImageSmall != null) {
            val q75 = UrlGenerator.qualityUrl(shareImageSmall, 75)
            shareImageLargeUrl = q75
            val x200 = ResourceUtil.getDimensionPixelSize2(R.dimen.share_image_size)
            shareImageSmall = UrlGenerator.thumbnailUrlX(shareImageSmall, x200, x200, 100)
        }

        // Kept in a field so a later copy-link choice in onShareBtnClicked uses this item's share
        // URL.
        shareUrlParams = ShareUrlParamsModel().apply {
            this.shareUrl = shareUrl
            this.title = videoDesc
            this.content = ""
            this.imageUrl = shareImageSmall
            this.largeImageUrl = shareImageLargeUrl
        }
        val shareToolsParamsModel = ShareToolsParamsModel(
            false,
            true,
            false,
            false,
            isOtherTid,
            false,
            false,
        )

        FragmentShareActivity.shareUrl(
            requireActivity(),
            shareUrlParams,
            shareToolsParamsModel,
            this,
            ShareFrom.SHARE_FROM_INDEX_SHORT_VIDEO
        )

    }

    companion object
}
