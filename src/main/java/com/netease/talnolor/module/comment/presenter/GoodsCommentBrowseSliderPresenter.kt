/*
 * Drives a full-screen slider that pages through comment photos and videos. init reads the
 * launching intent and fills one flat media list, either from a JSON string in preview mode or
 * from the comment pages of a shared CommentDataSource. It hands that list to the recycler
 * adapter, then scrolls or animates to the tapped item. Each time a page becomes fully visible,
 * the presenter records the position, updates the footer, starts video playback and warms the
 * image cache for the neighbouring item. Reaching the last page asks the data source for more, and
 * onCommentLoaded appends the new media to the same list and adapter.
 */
package com.netease.talnolor.module.comment.presenter

import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import app.dialog.LoadingDialogHelper
import app.comment.CommentTracker
import app.image2.BitmapCallback
import app.imagepipeline.ImageLoader2
import app.playback.ItemVisibilityListener
import app.tracking.preview.PreviewCommentTracker
import app.transition.RectUtils
import app.transition.TransitionListener
import app.util.JsonUtil
import comment.LikeCommentRequest
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.talnolor.httptask.comment.CommentMediaVO
import com.netease.talnolor.httptask.comment.GoodsCommentModel
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter
import com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseSliderActivity
import com.netease.yanxuan.module.comment.data.CommentDataSource
import com.netease.yanxuan.module.comment.view.PhotoRecyclerView
import com.netease.yanxuan.module.video.core.VideoPlayer

/**
 * 评价图片预览
 */
class GoodsCommentBrowseSliderPresenter(target: GoodsCommentBrowseSliderActivity) : BaseActivityPresenter<GoodsCommentBrowseSliderActivity?>(target), CommentDataSource.CommentListener, ItemVisibilityListener {

    /**
     * True when launched with "is_preview"; media then come from intent JSON, and liking, footer
     * updates and photo tracking are skipped.
     */
    var isWebView = false
        private set

    private var mCommentDataSource: CommentDataSource? = null
    private var mSharedCommentModel: GoodsCommentModel? = null
    /**
     * Flattened in comment order: each comment's own media, then its appended comment's media;
     * adapter positions index straight into this list.
     */
    private val mMediaList = ArrayList<CommentMediaVO>()
    private val mStatistic = PreviewCommentTracker()
    /**
     * Adapter position of the page on screen; -1 until init runs.
     */
    private var mCurPos = -1
    /**
     * Players started here, keyed by adapter position, so onItemCompletelyInvisible stops exactly
     * the one that left the screen.
     */
    private var playingPlayers = SparseArray<VideoPlayer>()

    /**
     * Works only once the holder at this position is laid out; during a transition it returns
     * early, because the transition listener's state 0 starts playback afterwards.
     */
    private fun playVideoIfViewHolderIsVideo(position: Int) {
        val recyclerView = target?.mRecyclerView
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position)
        if (viewHolder is PhotoRecyclerView.VideoViewHolder) {
            if (viewHolder.isTransitionActive) {
                return
            }
            val videoPlayer = viewHolder.binding.videoView.player
            videoPlayer.setVideoPath(mMediaList[position].url, true)
            videoPlayer.prepare()
            videoPlayer.start()
            playingPlayers.put(position, videoPlayer)
        }
    }

    /**
     * Targets the neighbour in the scroll direction, e.g. position 3 scrolled backward gives 2; an
     * out-of-range neighbour does nothing. Photos fetch their url, videos their frame picture.
     */
    private fun preLoadNextImage(position: Int, backward: Boolean) {
        val nextPos = if (backward) position - 1 else position + 1
        if (nextPos < 0 || nextPos >= mMediaList.size) {
            return
        }
        val recyclerView = target?.mRecyclerView
        val adapter = recyclerView?.adapter ?: return
        val mediaType = adapter.getItemViewType(nextPos)
        // 1: photo, 2: video (preload its frame picture)
        val imgUrl = when (mediaType) {
            1 -> mMediaList[nextPos].url
            2 -> mMediaList[nextPos].videoFramePicUrl
            else -> null
        }
        if (imgUrl == null) {
            return
        }
        // Only URLs that already hold a query string get webpPrefix appended; the cache check and
        // the fetch both use this same string.
        val actImgUrl = if (imgUrl.contains("?")) imgUrl + webpPrefix else imgUrl
        val imageLoader = ImageLoader2.with(target)
        if (!imageLoader.isCached(actImgUrl)) {
            imageLoader.load(actImgUrl).fetch(emptyCallBack)
        }
    }

    // Only used to warm the image cache, the loaded bitmap is ignored
    private val emptyCallBack = BitmapCallback { _, _ -> }

    /**
     * Turns the tapped comment id and media index into a flat list position and moves there.
     */
    private fun scrollToMatchedPos() {
        var commentId: Long = 0L
        var currentMediaPos = 0
        var needBackTransition = false
        var rect: Rect? = null
        target?.intent?.let {
            commentId = it.getLongExtra("comment_id", 0)
            currentMediaPos = it.getIntExtra("media_pos", 0)
            needBackTransition = it.getBooleanExtra("is_appended", false)
            it.getIntArrayExtra("img_location")?.let { rectArray ->
                rect = RectUtils.arrayToRect(rectArray)
            }
        }

        // In preview mode media_pos already indexes the flat list.
        if (!isWebView) {
            var count = 0
            // Example: comment A has 2 media and 1 appended, B has 3. B's second media gives
            // 2+1+1=4; B's first appended media (is_appended) gives 3+3+0=6.
            for (vo in mSharedCommentModel!!.result!!) {
                if (vo.commentId == commentId) {
                    if (needBackTransition) {
                        count += vo.mediaList?.size ?: 0
                    }
                    count += currentMediaPos
                    break
                }
                count += vo.mediaList?.size ?: 0
                if (vo.appendCommentVO?.mediaList?.size != null) {
                    count += vo.appendCommentVO?.mediaList?.size!!
                }
            }
            currentMediaPos = count
        }

        // With an "img_location" rect the list animates out of that rect; without one it jumps
        // directly.
        target?.mRecyclerView?.apply {
            if (rect == null) {
                this.scrollToPosition(currentMediaPos)
            } else {
                this.startTransition(currentMediaPos, rect)
            }
        }
        mCurPos = currentMediaPos
        updateFooter(mCurPos)

        // post defers these calls until after layout, so the holder can be found; with a rect,
        // playback waits for the transition's state 0 instead.
        if (mCurPos == 0 && rect == null) {
            target?.mRecyclerView?.post {
                playVideoIfViewHolderIsVideo(mCurPos)
                preLoadNextImage(mCurPos, false)
            }
        }
    }

    /**
     * Types other than 1 and 2 leave the footer as it is.
     */
    private fun updateFooter(pos: Int) {
        // 1: photo shows the comment footer, 2: video hides it
        if (mMediaList[pos].type == 1) {
            target?.setFooterComment(mMediaList[pos].parentComment)
        } else if (mMediaList[pos].type == 2) {
            target?.hideFooter()
        }
    }

    /**
     * Must run before like or any visibility callback, since both index mMediaList by position. A
     * missing hash code (0) leaves no data source and an empty list.
     */
    fun init() {
        isWebView = target?.intent?.getBooleanExtra("is_preview", false) ?: false
        if (isWebView) {
            val mediaListStr = target?.intent?.getStringExtra("item_media_list")
            val list = JsonUtil.parseArray(mediaListStr, CommentMediaVO::class.java)
            list?.let {
                mMediaList.addAll(it)
            }
        } else {
            val hashCode = target?.intent?.getIntExtra("activity_hash_code", 0) ?: 0
            if (hashCode != 0) {
                mCommentDataSource = CommentDataSource.getInstance(hashCode)
                mCommentDataSource?.addListener(this)
            }
            mSharedCommentModel = mCommentDataSource?.commentModel
            mSharedCommentModel?.result?.let {
                for (itemCommentModel in it) {
                    mMediaList.addAll(itemCommentModel.mediaList!!)
                    if (itemCommentModel.appendCommentVO != null) {
                        mMediaList.addAll(itemCommentModel.appendCommentVO!!.mediaList!!)
                    }
                }
            }
        }

        val recyclerView = target?.mRecyclerView
        recyclerView?.setPageRecyclerViewListener(this)
        // Data is set only when the adapter is the slider adapter.
        recyclerView?.adapter.apply {
            if (this is PhotoRecyclerView.CommentBrowseSliderAdapter) {
                this.setData(mMediaList)
                this.notifyDataSetChanged()
            }
        }
        // State 0 starts video at mCurPos and shows the background; state 2 closes the screen.
        // Animation type 0 starts fully transparent, and scale drives the alpha in between.
        recyclerView?.setTransitionListener(object : TransitionListener {
            override fun onStateChanged(state: Int) {
                if (state == 0) {
                    playVideoIfViewHolderIsVideo(mCurPos)
                    target?.setBackgroundViewsAlpha(1f)
                } else if (state == 2) {
                    target?.finish()
                }
            }

            override fun onAnimationStart(type: Int) {
                if (type == 0) {
                    target?.setBackgroundViewsAlpha(0f)
                }
            }

            override fun onScaleChanged(type: Int, scale: Float) {
                target?.setBackgroundViewsAlpha(scale)
            }
        })
        recyclerView?.photoSingleClickListener = View.OnClickListener { target?.reverseFooterVisibility() }

        // Returning here keeps mMediaList[0] below from being read on an empty list.
        if (mMediaList.size == 0) {
            target?.finish()
            return
        }
        val initialComment = mMediaList[0].parentComment
        if (initialComment != null) {
            target?.setFooterComment(initialComment)
        }
        // Provisional; scrollToMatchedPos overwrites it with the matched position.
        mCurPos = 0
        scrollToMatchedPos()
    }

    /**
     * Likes the comment that owns the current media. The loading dialog is dismissed on both
     * outcomes. On success the count is bumped locally by one and marked liked, without reading a
     * count back from the server.
     */
    fun like() {
        if (isWebView) {
            return
        }
        val itemCommentVO = mMediaList[mCurPos].parentComment ?: return
        target?.let {
            LoadingDialogHelper.showLoading(it, true)
        }
        LikeCommentRequest(itemCommentVO.commentId, itemCommentVO.itemId).query(object : HttpCallback {
            override fun onHttpErrorResponse(code: Int, httpTaskName: String, errorCode: Int, errorMsg: String) {
                target?.let {
                    LoadingDialogHelper.dismissLoading(it)
                }
            }

            override fun onHttpSuccessResponse(code: Int, message: String?, result: Any?) {
                target?.let {
                    LoadingDialogHelper.dismissLoading(it)
                }
                itemCommentVO.commentLikeVO.likeCount = itemCommentVO.commentLikeVO.likeCount + 1
                itemCommentVO.commentLikeVO.userLike = true
                target?.renderLike(itemCommentVO)
                CommentTracker.clickBigPictureLike(itemCommentVO.itemId, itemCommentVO.commentId)
            }
        })
    }

    /**
     * itemStartPos and itemSize index comments in mSharedCommentModel, not the result parameter.
     * Example: 10 media, new comments adding 4 give notifyItemRangeInserted(10, 4); nothing is
     * notified if no media were added.
     */
    override fun onCommentLoaded(result: GoodsCommentModel?, itemStartPos: Int, itemSize: Int, nextPage: Boolean) {
        val lastCount = mMediaList.size
        for (itemPos in itemStartPos until itemStartPos + itemSize) {
            mSharedCommentModel?.result?.get(itemPos)?.let {
                mMediaList.addAll(it.mediaList!!)
                it.appendCommentVO?.mediaList?.let { appended -> mMediaList.addAll(appended) }
            }
        }
        if (lastCount != mMediaList.size) {
            target?.mRecyclerView?.adapter?.notifyItemRangeInserted(lastCount, mMediaList.size - lastCount)
        }
    }

    override fun onCommentLoadedFail(httpTaskName: String, errorCode: Int, errorMsg: String) {
    }

    override fun onLikeLoaded(page: Int, pageSize: Int) {
    }

    override fun onLikeLoadedFail() {
    }

    /**
     * The next page arrives later through onCommentLoaded.
     */
    override fun onLastItemCompletelyVisible() {
        mCommentDataSource?.loadNextPage()
    }

    override fun onUserTryScrollWhenEnd() {
    }

    override fun onPageChanged(page: Int, isOverScroll: Boolean) {
    }

    /**
     * Unregisters so the data source stops calling back, reports viewed photos outside preview
     * mode, and releases the list's players.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCommentDataSource?.removeListener(this)
        if (!isWebView) {
            mStatistic.trackCommentPhotos()
        }
        target?.mRecyclerView?.releasePlayers()
    }

    /**
     * Stops only players this presenter started, then forgets them.
     */
    override fun onItemCompletelyInvisible(position: Int, backward: Boolean) {
        playingPlayers.get(position)?.apply {
            stop()
            playingPlayers.remove(position)
        }
    }

    /**
     * The position is recorded first, so like acts on the visible media. Playback and preloading
     * follow in the scroll direction.
     */
    override fun onItemCompletelyVisible(position: Int, backward: Boolean) {
        mCurPos = position
        if (!isWebView) {
            mStatistic.addPhotoId(position)
            updateFooter(position)
        }
        playVideoIfViewHolderIsVideo(position)
        preLoadNextImage(position, backward)
    }

    companion object {
        /**
         * Appended, despite its name, to the end of image URLs that contain a query string.
         */
        const val webpPrefix = "%7cimageView&type=webp"
    }
}
