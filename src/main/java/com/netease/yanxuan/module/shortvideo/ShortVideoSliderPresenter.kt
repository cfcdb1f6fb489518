/*
 * Runs a vertically paged feed of short videos. getRecommend loads pages into mDataList and the
 * activity's adapter. Visibility callbacks then set mCurVideoPos and call
 * loopingPlayVideoAndTryPreLoadNext, which starts a looping player for that position. Each
 * player's VideoPlaybackListener preloads the next item once the current one is fully buffered and
 * tracks the furthest position played for the "shortvideo_time" event. Playing views and preloaded
 * players are both keyed by adapter position, so removals and deletions must keep those keys
 * matched to mDataList. mIsLoadingData keeps requests from overlapping, and page advances after
 * each successful response.
 */
package com.netease.yanxuan.module.shortvideo

import android.net.Uri
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.account.UserSession
import app.dialog.LoadingDialogHelper
import app.live.NetworkMonitor
import app.option.NetworkChangeListener
import app.playback.ItemVisibilityListener
import app.playback.ShortVideoRepository
import app.request.MiniCartNumRequest
import app.util.ClipboardUtils
import app.util.ResourceUtil
import app.util.ToastUtils
import app.util3.CollectionUtils
import analytics.EventBuilderFactory
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.yanxuan.R
import com.netease.talnolor.common.extension.requestFlow
import com.netease.talnolor.common.extension.safeCollect
import com.netease.talnolor.http.UrlGenerator
import com.netease.yanxuan.module.base.presenter.BasePresenter
import com.netease.talnolor.module.shortvideo.task.vo.VideoDetailVO
import com.netease.yanxuan.module.video.core.PlayerListener
import com.netease.yanxuan.module.video.core.VideoPlayer
import com.netease.yanxuan.module.video.core.YXVideoView
import com.netease.talnolor.share.PlatformType
import com.netease.talnolor.share.ShareFrom
import com.netease.talnolor.share.ShareUtil
import com.netease.talnolor.share.http.ShortUrlModel
import com.netease.talnolor.share.listener.ShareListener
import com.netease.talnolor.share.model.ShareToolsParamsModel
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity
import intent.IntentUtils
import kotlinx.coroutines.flow.catch
import player.PlayerFactory
import share.request.ShortUrlRequest
import toast.Toaster
import com.netease.talnolor.module.shortvideo.ShortVideoSliderViewHolder

class ShortVideoSliderPresenter(activity: ShortVideoSliderActivity?) : BasePresenter<ShortVideoSliderActivity>(activity), ItemVisibilityListener,
    NetworkChangeListener, ShareListener {

    /**
     * Adapter position of the fully visible item. Sharing, deleting and the current author and
     * video id lookups all index mDataList with it.
     */
    @JvmField
    var mCurVideoPos = 0

    /**
     * Set before a request starts and cleared when it succeeds or fails, so loadInitData and
     * tryLoadMore never launch a second request meanwhile.
     */
    @JvmField
    var mIsLoadingData = false

    /**
     * Views whose player has been started, keyed by adapter position. An entry is removed when its
     * item becomes completely invisible or is deleted.
     */
    private val mPlayingVideoViews = SparseArray<YXVideoView>()

    @JvmField
    var mDataList = arrayListOf<VideoDetailVO>()

    /**
     * Players that already hold the video path of a not-yet-visible item, keyed by that item's
     * position. loopingPlayVideoAndTryPreLoadNext takes the player out of this map when that item
     * becomes visible.
     */
    @JvmField
    val mPreLoadPlayers = SparseArray<VideoPlayer>(1)

    @JvmField
    var mTopVideoList: List<Long> = emptyList()

    @JvmField
    var hasMore = true

    private val mNetWorkManger = NetworkMonitor.getInstance()

    /**
     * Furthest playback position in milliseconds seen for each player. It is set to 0 when
     * playback starts, raised by VideoPlaybackListener, and reported and removed by
     * recordMaxPlayTime.
     */
    @JvmField
    val mMaxPlayTimeMap = hashMapOf<VideoPlayer, Long>()

    /**
     * Video id reported together with mMaxPlayTimeMap for the same player.
     */
    private val mMaxPlayTimeIdMap = hashMapOf<VideoPlayer, Long>()

    /**
     * Next page to request. loadInitData resets it to 1, and each successful response increments
     * it.
     */
    @JvmField
    var page = 1

    @JvmField
    var pageSize = 10

    @JvmField
    var scene = ShortVideoScene.COMMUNITY.value

    @JvmField
    var userId: Long? = null

    /**
     * Model built by the most recent performShare. The copy-link branch of onShareBtnClicked reads
     * its shareUrl.
     */
    private var _shareParamsModel: ShareUrlParamsModel? = null

    init {
        val videoIdsQuery: String? = IntentUtils.getStringExtra(activity?.intent, "videolist", null)
        videoIdsQuery?.let {
            // Each comma-separated entry should be a decimal id: "12,34" gives [12, 34]. Other
            // entries are skipped. The ids go to every recommend request as mTopVideoList.
            mTopVideoList = it.split(",").mapNotNull { vId ->
                vId.trim().toLongOrNull()
            }
        }

        scene = IntentUtils.getIntExtra(activity?.intent, "scene", ShortVideoScene.HOME.value)

        userId = IntentUtils.getLongExtra(activity?.intent, "userid", Long.MIN_VALUE)

        // Long.MIN_VALUE marks a missing user id
        if (userId == Long.MIN_VALUE) {
            userId = null
        }


        // Starts the first page request. It runs on the target's lifecycleScope, so nothing is
        // requested without an activity.
        loadInitData()
    }

    /**
     * With no data yet, this shows a loading dialog and requests recommendations instead of
     * sharing. That load does not open the share panel, so the user has to tap share again.
     */
    private fun doShare() {
        if (mDataList.isEmpty()) {
            LoadingDialogHelper.showDialog(target!!, true)
            getRecommend()
        } else {
            performShare(mDataList[mCurVideoPos])
        }
    }

    /**
     * A null url gives "" and an empty url is returned unchanged. Otherwise the source is added as
     * a "from" query parameter, so a link with query a=1 ends up with a=1&from=source.
     */
    private fun getUrlAppendSource(url: String?, source: String): String {
        var link = url ?: return ""
        if (!TextUtils.isEmpty(link)) {
            link = Uri.parse(link).buildUpon().appendQueryParameter("from", source).build().toString()
        }
        return link
    }

    private fun performShare(info: VideoDetailVO?) {
        if (info == null) {
            return
        }
        // The author id is compared as a string with the session's user id. A missing author gives
        // "0".
        val isMySelf = getCurrentVideoAuthorId().toString() == UserSession.getUserId()
        val coverUrl = info.videoInfo?.coverUrl
        var coverUrlLarge: String? = null
        var coverUrlThumb: String? = null
        if (coverUrl != null) {
            // The large image is the cover at quality 75. The thumbnail is a square of
            // share_image_size pixels.
            coverUrlLarge = UrlGenerator.qualityUrl(coverUrl, 75)
            val thumbSize = ResourceUtil.getDimensionPixelSize2(R.dimen.share_image_size)
            coverUrlThumb = UrlGenerator.thumbnailUrlX(coverUrl, thumbSize, thumbSize, 100)
        }
        // A new model replaces the previous one on every share, so the copy-link handler always
        // uses the video shared last.
        _shareParamsModel = ShareUrlParamsModel()
        _shareParamsModel!!.shareUrl = info.shareUrl
        _shareParamsModel!!.title = info.title
        _shareParamsModel!!.content = info.content
        _shareParamsModel!!.imageUrl = coverUrlThumb
        _shareParamsModel!!.largeImageUrl = coverUrlLarge
        EventBuilderFactory.newBuilder("communityvideo").show("communityvideo_share_panel")
        FragmentShareActivity.shareUrl(
            target,
            _shareParamsModel!!,
            ShareToolsParamsModel(false, true, false, false, !isMySelf, isMySelf, false),
            this,
            ShareFrom.SHARE_FROM_COMMUNITY_VIDEO
        )
    }

    /**
     * Sends the player's video id and its furthest position in seconds, so 12500 ms is sent as
     * "12.5". Removing both map entries ends tracking for that player; a player that was never
     * tracked reports "null" for both values.
     */
    private fun recordMaxPlayTime(yxVideoView: YXVideoView) {
        yxVideoView.player?.let {
            EventBuilderFactory.newBuilder("shortvideo")
                .addParam("id", mMaxPlayTimeIdMap[it].toString())
                .addParam("time", mMaxPlayTimeMap[it]?.div(1000f).toString())
                .special("shortvideo_time")
            mMaxPlayTimeMap.remove(it)
            mMaxPlayTimeIdMap.remove(it)
        }

    }

    /**
     * True unless pos is the last index. With 5 items, positions 0 to 3 have a next item.
     */
    fun hasNext(pos: Int): Boolean {
        return pos < mDataList.size - 1
    }

    /**
     * pos must be a valid index into mDataList. Only the first entry of itemList is reported, and
     * nothing is sent when that list is null or empty.
     */
    fun recordShowVideoItem(pos: Int) {
        val videoInfo = mDataList[pos]
        val videoDetail = videoInfo.itemList
        if (!videoDetail.isNullOrEmpty()) {
            val detail = videoDetail[0]
            EventBuilderFactory.newBuilder("shortvideo")
                .addParam("id", videoInfo.videoInfo?.vid.toString())
                .addParam("itemId", detail.itemId.toLong())
                .show("shortvideo_item")
        }
    }


    /**
     * Releases the players of every view still playing and every preloaded player, so no player
     * outlives the screen.
     */
    private fun releaseAllVideo() {
        for (i in 0 until mPlayingVideoViews.size()) {
            mPlayingVideoViews.valueAt(i).let { vv ->
                vv.player?.releasePlayer()
                recordMaxPlayTime(vv)
            }
        }

        for (i in 0 until mPreLoadPlayers.size()) {
            mPreLoadPlayers.valueAt(i).apply {
                stop()
                releasePlayer()
            }
        }

    }

    private fun releaseVideoAtPos(pos: Int) {
        // Only one player is stopped here, and a preloaded player at pos takes priority over the
        // view's player. Both map entries are then cleared.
        val player = mPreLoadPlayers[pos] ?: mPlayingVideoViews[pos]?.player
        player?.apply {
            stop()
            releasePlayer()
        }

        mPlayingVideoViews[pos]?.reset()

        mPlayingVideoViews.remove(pos)
        mPreLoadPlayers.remove(pos)

    }

    private fun setUrlToClipboard(url: String?) {
        url ?: return
        if (ClipboardUtils.setClipboardText(target, url)) {
            ToastUtils.show(R.string.share_copy_success)
        }
    }


    private fun tryLoadMore() {
        if (!mIsLoadingData && hasMore) {
            mIsLoadingData = true
            getRecommend()
        }
    }

    fun deleteCurrentVideo() {
        // Deleting the only remaining item closes the screen instead of leaving an empty feed.
        if (mDataList.size <= 1) {
            target?.finish()
        } else {
            mDataList.removeAt(mCurVideoPos)
            target?.run {
                this.mFullScreenAdapterShort?.notifyItemRemoved(mCurVideoPos)
            }
            target?.apply {
                // Posting defers the release and replay until after the removal has been passed to
                // the RecyclerView. The holder lookup in loopingPlayVideoAndTryPreLoadNext then
                // sees the shifted items.
                mRecyclerView?.post {
                    releaseVideoAtPos(mCurVideoPos)
                    if (mCurVideoPos < (mDataList.size)) {
                        if (mPreLoadPlayers[mCurVideoPos + 1] != null) {
                            // Every later item moved down by one, so the player preloaded for the
                            // old next item is moved to its new position. For example, deleting
                            // item 2 of 5 moves the player at key 3 to key 2. When the deleted
                            // item was last, mCurVideoPos equals the new size and nothing is
                            // played.
                            mPreLoadPlayers.put(mCurVideoPos, mPreLoadPlayers[mCurVideoPos + 1])
                            mPreLoadPlayers.remove(mCurVideoPos + 1)
                        }
                        recordShowVideoItem(mCurVideoPos)
                        loopingPlayVideoAndTryPreLoadNext(mCurVideoPos)
                    }
                }
            }
        }
    }

    fun loadInitData() {
        // Ignored while a request is pending. Resetting page to 1 makes the response replace the
        // whole list.
        if (mIsLoadingData) {
            return
        }
        mIsLoadingData = true
        page = 1
        getRecommend()
    }

    /**
     * pos must be a valid index. Reaching position 1 means the user has swiped once, so the swipe
     * guide is hidden.
     */
    fun loopingPlayVideoAndTryPreLoadNext(pos: Int) {
        val detailVO = mDataList[pos]
        EventBuilderFactory.newBuilder("communityvideo")
            .addParam("id", "${detailVO.videoInfo?.videoId}")
            .show("communityvideo_page")
        if (pos == 1) {
            target?.hideSwipeGuide()
        }

        // Nothing is played when no holder is bound at pos yet.
        target?.mRecyclerView?.findViewHolderForAdapterPosition(pos)?.let { holder ->
            val binding = (holder as ShortVideoSliderViewHolder).binding
            val yxVideoView = binding.videoView
            // A view already playing at this position, for example on a retry, has its time
            // reported and its player released before a new player is attached.
            mPlayingVideoViews[pos]?.let { oldView ->
                oldView.player?.let { oldPlayer ->
                    recordMaxPlayTime(oldView)
                    oldPlayer.stop()
                    oldPlayer.releasePlayer()
                }
            }
            // A preloaded player already has its data source, so the setVideoPath call below is
            // skipped for it.
            if (mPreLoadPlayers[pos] == null) {
                yxVideoView.player = getCachePlayer()
            } else {
                yxVideoView.player = mPreLoadPlayers[pos]
                mPreLoadPlayers.remove(pos)
            }
            val player = yxVideoView.player
            if (!player.hasDataSource()) {
                player.setVideoPath(detailVO.videoInfo?.videoUrl, true)
            }
            // Tracking restarts from 0 for this player. A missing video id is recorded as 0.
            mMaxPlayTimeMap[player] = 0L
            mMaxPlayTimeIdMap[player] = detailVO.videoInfo?.videoId ?: 0L
            player.setLooping(true)
            player.start()
            // The listener keeps pos, so its preloading and retry refer to this item even after
            // the list scrolls.
            player.addListener(VideoPlaybackListener(player, this, pos, player, holder))
            mPlayingVideoViews.put(pos, yxVideoView)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v ?: return
        // Only the share container is handled here; all other clicks go to the superclass alone.
        if (v.id == R.id.video_share_container) {
            EventBuilderFactory.newBuilder("communityvideo").click("communityvideo_share")
            doShare()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseAllVideo()
    }

    /**
     * Once an item leaves the screen completely, its player is stopped and released and its view
     * is reset and forgotten. Reporting the time first keeps the furthest position from being
     * lost.
     */
    override fun onItemCompletelyInvisible(position: Int, hasRealVisibleOnScreen: Boolean) {
        val yxVideoView = mPlayingVideoViews[position]
        if (yxVideoView != null) {
            mPlayingVideoViews[position]?.player?.let { player ->
                recordMaxPlayTime(yxVideoView)
                player.stop()
                player.releasePlayer()
                yxVideoView.reset()
                mPlayingVideoViews.remove(position)
            }
        }

    }

    override fun onItemCompletelyVisible(position: Int, hasRealVisibleOnScreen: Boolean) {
        recordShowVideoItem(position)
        // the preloaded player of the next item is dropped when the user did not move to it
        if (position != mCurVideoPos + 1) {
            mPreLoadPlayers[mCurVideoPos + 1]?.run {
                stop()
                releasePlayer()
                mPreLoadPlayers.remove(mCurVideoPos + 1)
            }
        }
        // Updated before playback starts, so share, delete and the id getters already refer to the
        // new item. Scrolling back from 3 to 2 releases the preload at 4 and then sets this to 2.
        mCurVideoPos = position
        loopingPlayVideoAndTryPreLoadNext(position)
    }

    override fun onPageChanged(page: Int, hasRealVisibleOnScreen: Boolean) {
    }

    override fun onLastItemCompletelyVisible() {
        tryLoadMore()
    }

    override fun onNetworkChanged(isConnected: Boolean, type: Int) {
        // The no-Wi-Fi toast appears only when the device connects over a mobile network, not when
        // it disconnects.
        if (isConnected && mNetWorkManger.isMobileNetwork) {
            target?.showNoWifiToast()
        }
    }

    override fun onPause() {
        super.onPause()
        // The listener is registered only while the screen is resumed. Changes made while paused
        // are therefore caught by the check in onResume.
        mNetWorkManger.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        if (mNetWorkManger.isMobileNetwork) {
            target?.showNoWifiToast()
        }
        refreshShoppingCardNum()
        mNetWorkManger.addListener(this)
    }

    override fun onShareBtnClicked(platform: String?, shareType: Int, shareInput: String?, shareFrom: ShareFrom?) {
        val code = ShareUtil.getShareTypeCode(platform, shareType)
        EventBuilderFactory.newBuilder("communityvideo").addParam("type", code)
            .click("communityvideo_share_channel")
        if (platform == PlatformType.SHARE_COPY.toString()) {
            // The copied link carries this fixed source value. On error the long link is copied;
            // on success only a ShortUrlModel result copies its short url.
            val link = getUrlAppendSource(_shareParamsModel?.shareUrl, "yhtx_product_fuzhilianjie_4")
            if (!TextUtils.isEmpty(link)) {
                target?.let {
                    LoadingDialogHelper.show(it)
                }
                ShortUrlRequest(link).query(object : HttpCallback {
                    override fun onHttpErrorResponse(tid: Int, httpTaskName: String, errorCode: Int, errorMsg: String) {
                        target?.let {
                            LoadingDialogHelper.dismiss(it)
                        }
                        setUrlToClipboard(link)
                    }

                    override fun onHttpSuccessResponse(tid: Int, httpTaskName: String, result: Any) {
                        target?.let {
                            LoadingDialogHelper.dismiss(it)
                        }
                        if (result is ShortUrlModel) {
                            setUrlToClipboard(result.shortUrl)
                        }
                    }
                })
            }
        }
        // Delete and report both pass the current author id. These platform checks are independent
        // string comparisons with the platform names.
        if (platform == PlatformType.DELETE.toString()) {
            target?.showDeleteDialog(getCurrentVideoAuthorId())
        }
        if (platform == PlatformType.REPORT.toString()) {
            target?.showReportDialog(getCurrentVideoAuthorId())
        }
    }

    override fun onShareSuccess(platform: String?, shareType: Int, shareInput: String?, shareFrom: Int) {
        Toaster.showResId(R.string.share_success)
    }

    override fun onShareFailed(platform: String?, shareType: Int, shareInput: String?, shareFrom: Int, errorCode: Int, errorMsg: String?) {
        ToastUtils.show(R.string.share_failure)
    }

    /**
     * Scrolling past the end shows a toast once no pages remain, and otherwise tries to load the
     * next page.
     */
    override fun onUserTryScrollWhenEnd() {
        if (!hasMore) {
            target?.showNoMoreVideoToast()
        } else {
            tryLoadMore()
        }
    }

    /**
     * One listener is added per playback start. It removes itself when the player goes idle, so a
     * released player drops it.
     */
    class VideoPlaybackListener(private val player: VideoPlayer, private val presenter: ShortVideoSliderPresenter, private val position: Int, private val trackedPlayer: VideoPlayer, private val holder: RecyclerView.ViewHolder) : PlayerListener {

        override fun onIdle(released: Boolean) {
            player.removeListener(this)
        }

        override fun onProgressUpdated(posMs: Long, bufferMs: Long, durationMs: Long) {
            // Preloading starts once the whole video is buffered and its duration is known. For
            // example, buffer 15000 with duration 15000 at position 3 preloads item 4, unless item
            // 3 is last or a player for item 4 already exists.
            if (durationMs != 0L && bufferMs == durationMs && presenter.hasNext(position)) {
                if (presenter.mPreLoadPlayers[position + 1] == null) {
                    presenter.preLoadNextVideo(position)
                }
            }

            val maxPlayTime = presenter.mMaxPlayTimeMap[trackedPlayer]
            // Only raises a value that already exists. After recordMaxPlayTime removes the entry,
            // late progress updates do not recreate it.
            if (maxPlayTime != null && maxPlayTime < posMs) {
                presenter.mMaxPlayTimeMap[trackedPlayer] = posMs
            }
        }

        override fun onError(errorCode: Int, finalState: VideoPlayer.PlaybackState) {
            (holder as ShortVideoSliderViewHolder).binding.apply {
                // The retry button replays this listener's position, not the current one.
                errorRetryBtn.setOnClickListener {
                    retryPlayback(presenter, position, it)
                }
            }
        }

        companion object {
            @JvmStatic
            fun retryPlayback(presenter: ShortVideoSliderPresenter, position: Int, v: View) {
                // Replaying releases whatever player the view at this position holds and starts a
                // preloaded or newly created one.
                presenter.loopingPlayVideoAndTryPreLoadNext(position)
            }
        }

    }

    fun preLoadNextVideo(pos: Int) {
        // Does nothing when the next item already has a player or pos is the last index.
        if (mPreLoadPlayers[pos + 1] == null) {
            if (hasNext(pos)) {
                getCachePlayer().let { player ->
                    player.setVideoPath(mDataList[pos + 1].videoInfo?.videoUrl, true)
                    mPreLoadPlayers.put(pos + 1, player)
                }
            }
        }

    }


    /**
     * Every playing and preloaded player comes from PlayerFactory.create through this method.
     */
    private fun getCachePlayer(): VideoPlayer {
        return PlayerFactory.create()
    }

    /**
     * The request uses the current page, page size, top video ids, scene and user id. Collection
     * starts once the activity is at least CREATED; with no target, nothing is launched and null
     * is returned.
     */
    private fun getRecommend() = target?.lifecycleScope?.launchWhenCreated {
        requestFlow {
            ShortVideoRepository.getRecommendVideos(page, pageSize, mTopVideoList, scene, userId)
        }.catch {
            // A failure leaves page unchanged, so the next attempt asks for the same page. The
            // error view appears only when nothing has been loaded.
            mIsLoadingData = false
            if (CollectionUtils.isEmpty(mDataList)) {
                target?.showErrorView()
                target?.hideLoadingView()
                LoadingDialogHelper.hideLoading(target)
            }
        }.safeCollect { recommend ->
            hasMore = recommend.hasNext
            target?.hideLoadingView()
            LoadingDialogHelper.hideLoading(target)
            val records = recommend.records ?: emptyList()
            for (detail in records) {
                // Each record is tagged with the scene it was loaded for.
                detail.scene = scene
            }
            if (page == 1) {
                // An empty first page shows the error view and keeps the old list.
                if (records.isEmpty()) {
                    target?.showErrorView()
                } else {
                    // A first page replaces the list and refreshes the whole adapter. Playback of
                    // item 0 is posted so its holder is bound before the lookup.
                    mDataList.clear()
                    mDataList.addAll(records)
                    target?.let { activity ->
                        activity.mFullScreenAdapterShort?.apply {
                            setData(mDataList)
                            notifyDataSetChanged()
                        }
                    }
                    target?.apply {
                        mRecyclerView?.post {
                            mCurVideoPos = 0
                            loopingPlayVideoAndTryPreLoadNext(0)
                            recordShowVideoItem(0)
                        }
                    }
                }
            } else {
                // An empty later page ends paging even if the response reported more.
                if (recommend.records == null || recommend.records?.isEmpty() == true) {
                    hasMore = false
                } else {
                    val pos = mDataList.size
                    mDataList.addAll(records)
                    target?.let {
                        // Appending 10 records to a list of 10 notifies an insertion at 10 with a
                        // count of 10.
                        it.mFullScreenAdapterShort?.notifyItemRangeInserted(pos, records.size)
                    }
                }
            }
            mIsLoadingData = false
            // Incremented after every successful response, including an empty one.
            page++
            target?.showSwipeGuide()
        }

    }

    private fun refreshShoppingCardNum() {
        // The presenter itself is the callback, and the returned request is passed to putRequest.
        MiniCartNumRequest().query(this).let {
            putRequest(it)
        }
    }

    fun getCurrentVideoAuthorId(): Long {
        // Returns 0 when mCurVideoPos is out of range or the item has no creator.
        return mDataList.getOrNull(mCurVideoPos)?.creator?.userId ?: 0
    }

    fun getCurrentVideoId(): Long {
        // Uses the item's bizId, or 0 when there is no item at mCurVideoPos.
        return mDataList.getOrNull(mCurVideoPos)?.bizId ?: 0
    }

}
