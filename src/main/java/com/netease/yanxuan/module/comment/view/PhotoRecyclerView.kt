/*
 * A horizontally scrolling pager shows comment photos and videos and animates from a start
 * rectangle into the chosen item. startTransition stores the position and rectangle, raises the
 * shared transitioning flag and scrolls. The adapter then binds that item: if its thumbnail is
 * cached, it loads the thumbnail and starts the enter transition on the item's
 * PhotoTransitionLayout; otherwise it drops the flag and loads normally. Each holder's listener
 * runs the holder's own hook, then relays to transitionCallback, which clears the flag and
 * forwards to the outside listener. Every video holder creates a player that is tracked so
 * releasePlayers can release them together.
 */
package com.netease.yanxuan.module.comment.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.image.ImagePerformanceReporter
import app.imagepipeline.ImageLoadListener
import app.imagepipeline.ImageLoader2
import app.imagepipeline.ImageSize
import app.task.MainThreadUtils
import app.transition.TransitionListener
import ext.inflate

import com.netease.frescophotoview.transition.PhotoTransitionLayout
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemCommentSliderPhotoViewBinding
import com.netease.yanxuan.databinding.ItemCommentSliderVideoViewBinding
import com.netease.talnolor.httptask.comment.CommentMediaVO
import com.netease.yanxuan.module.shortvideo.PageRecyclerView
import com.netease.yanxuan.module.video.core.VideoPlayer

import player.PlayerFactory

/**
 * All three constructors wire the same adapter and a horizontal LinearLayoutManager, so
 * getAdapter's cast holds unless a different adapter is set later.
 */
class PhotoRecyclerView : PageRecyclerView {
    /**
     * Raised by startTransition. It drops when transitionCallback reports a state change, or when
     * a bind finds the thumbnail uncached. While it is up, touches are swallowed and each bound
     * holder becomes currentHolder.
     */
    private var transitioning = false
    private var currentHolder: AnimationViewHolder? = null
    /**
     * Read with !! in onBindViewHolder while transitioning, so it must be set before the flag is
     * raised; startTransition does both.
     */
    private var startLocation: Rect? = null
    /**
     * Index of the item the transition opened, used later by PhotoViewHolder.onTransitionFinished
     * in place of the holder's own position.
     */
    private var startPosition = 0
    var photoSingleClickListener: View.OnClickListener? = null
    private var transitionListener: TransitionListener? = null
    /**
     * Filled by each VideoViewHolder init and never emptied, so releasePlayers reaches every
     * player this view has created.
     */
    private val players: MutableList<VideoPlayer> = mutableListOf()

    override fun getAdapter(): CommentBrowseSliderAdapter {
        return super.getAdapter() as CommentBrowseSliderAdapter
    }

    constructor(context: Context) : super(context) {
        setAdapter(CommentBrowseSliderAdapter(getContext()))
        layoutManager = LinearLayoutManager(getContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setAdapter(CommentBrowseSliderAdapter(getContext()))
        layoutManager = LinearLayoutManager(getContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setAdapter(CommentBrowseSliderAdapter(getContext()))
        layoutManager = LinearLayoutManager(getContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    /**
     * Returning false while transitioning means neither this view nor its children handle the
     * gesture, so paging cannot start mid-animation.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (transitioning) false else super.dispatchTouchEvent(ev)
    }

    /**
     * The position and flag are stored before scrolling so the bind that follows the scroll
     * already sees transitioning as true and starts the enter animation.
     */
    fun startTransition(currentItem: Int, startLocation: Rect) {
        startPosition = currentItem
        transitioning = true
        this.startLocation = startLocation
        scrollToPosition(currentItem)
    }

    fun setTransitionListener(transitionListener: TransitionListener) {
        this.transitionListener = transitionListener
    }

    fun releasePlayers() {
        players.forEach {
            it.releasePlayer()
        }
    }

    /**
     * Shared by every holder. The flag is cleared before the outside listener is told, so touches
     * already work when that listener runs.
     */
    private val transitionCallback: TransitionListener = object : TransitionListener {
        override fun onAnimationStart(state: Int) {
            transitionListener?.onAnimationStart(state)
        }

        override fun onScaleChanged(state: Int, scale: Float) {
            transitionListener?.onScaleChanged(state, scale)
        }

        override fun onStateChanged(state: Int) {
            transitioning = false
            transitionListener?.onStateChanged(state)
        }
    }

    /**
     * Builds and binds the pager's pages. It reads the outer view's transitioning, startLocation
     * and currentHolder directly.
     */
    inner class CommentBrowseSliderAdapter(private val context: Context) :
        RecyclerView.Adapter<AnimationViewHolder>() {
        private var mediaList: List<CommentMediaVO>? = null

        /**
         * Only stores the list; nothing is notified here, so the caller must refresh the adapter
         * afterwards.
         */
        fun setData(commentMedias: List<CommentMediaVO>) {
            this.mediaList = commentMedias
        }

        fun getMediaList(): List<CommentMediaVO>? = mediaList

        /**
         * Type 2 inflates the video layout; every other type gets a photo view sized to fill the
         * parent.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimationViewHolder {
            return if (viewType == 2) {
                VideoViewHolder(parent.inflate(R.layout.item_comment_slider_video_view))
            } else {
                PhotoViewHolder(CommentSliderPhotoView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                })
            }
        }

        override fun onBindViewHolder(holder: AnimationViewHolder, position: Int) {
            // A null list or a null entry leaves the holder as it was, with nothing loaded.
            if (mediaList == null || mediaList!![position] == null) {
                return
            }
            val mediaVO = mediaList!![position]
            if (transitioning) {
                currentHolder = holder
            }

            val loader = ImageLoader2.with(context)

            // Only types 1 and 2 are bound. Any other type gets a PhotoViewHolder from
            // onCreateViewHolder but no image.
            when (getItemViewType(position)) {
                1 -> {
                    val viewHolder = holder as PhotoViewHolder
                    if (transitioning) {
                        // The enter animation starts only when the thumbnail is already cached, so
                        // it never animates an empty frame.
                        if (loader.isCached(mediaVO.thumbNosUrl)) {
                            ImageLoader2.with(context)
                                .load(mediaVO.thumbNosUrl)
                                .scaleType(ImageView.ScaleType.FIT_CENTER)
                                .into(viewHolder.binding.photoView)
                            (viewHolder.binding.root as PhotoTransitionLayout).startEnterTransition(startLocation!!)
                        } else {
                            // Without a cached thumbnail, no animation runs; clearing the flag
                            // re-enables touches, and the photo loads as a normal bind would.
                            transitioning = false
                            viewHolder.loadThumbnail(mediaVO)
                        }
                    } else {
                        viewHolder.loadThumbnail(mediaVO)
                    }
                }

                2 -> {
                    val videoViewHolder = holder as VideoViewHolder
                    if (transitioning) {
                        if (loader.isCached(mediaVO.thumbNosUrl)) {
                            loader.load(mediaVO.thumbNosUrl)
                                .scaleType(ImageView.ScaleType.FIT_CENTER)
                                .into(videoViewHolder.binding.videoView.coverView)
                            // The video layout's root is already a PhotoTransitionLayout, so
                            // unlike the photo branch it needs no cast.
                            videoViewHolder.binding.root.startEnterTransition(startLocation!!)
                        } else {
                            // As with photos, an uncached thumbnail skips the animation and
                            // re-enables touches.
                            transitioning = false
                        }
                    } else {
                        // Ask the image service for a webp rendition
                        val framePicUrl = if (mediaVO.videoFramePicUrl?.contains("?") == true) {
                            // Only a URL that already has a query gets the suffix; %7c is an
                            // encoded "|" that chains a further operation, e.g. "a.jpg?op" becomes
                            // "a.jpg?op%7cimageView&type=webp". A URL without "?" is used
                            // unchanged.
                            mediaVO.videoFramePicUrl + "%7cimageView&type=webp"
                        } else mediaVO.videoFramePicUrl
                        loader.load(framePicUrl)
                            .scaleType(ImageView.ScaleType.FIT_CENTER)
                            .into(videoViewHolder.binding.videoView.coverView)
                    }
                    val controller =
                        videoViewHolder.binding.videoView.getController(0) as? CommentBrowseSliderController
                    controller?.setUrl(mediaVO.url)
                }
            }
        }

        /**
         * Falls back to 1 (photo) when the list or the entry is null, matching onBindViewHolder's
         * early return.
         */
        override fun getItemViewType(position: Int): Int {
            if (mediaList != null) {
                val media = mediaList!![position]
                if (media != null) {
                    return media.type
                }
            }
            return 1
        }

        override fun getItemCount(): Int {
            return mediaList?.size ?: 0
        }
    }

    /**
     * Base holder: its listener calls the subclass hook first, then the shared transitionCallback,
     * so holder UI updates happen before the flag clears.
     */
    open inner class AnimationViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val listener: TransitionListener = object : TransitionListener {
            override fun onAnimationStart(state: Int) {
                onTransitionStateChanged(state)
                transitionCallback.onAnimationStart(state)
            }

            override fun onScaleChanged(state: Int, scale: Float) {
                onTransitionProgress(state, scale)
                transitionCallback.onScaleChanged(state, scale)
            }

            override fun onStateChanged(state: Int) {
                onTransitionFinished(state)
                transitionCallback.onStateChanged(state)
            }
        }

        fun attachTransitionListener(layout: PhotoTransitionLayout) {
            layout.setTransitionListener(listener)
        }

        open fun onTransitionStateChanged(state: Int) {
        }

        open fun onTransitionProgress(state: Int, scale: Float) {
        }

        open fun onTransitionFinished(state: Int) {
        }

        /**
         * Reads the view-wide flag, so every holder reports the same value.
         */
        val isTransitionActive: Boolean
            get() = transitioning
    }

    open inner class PhotoViewHolder(itemView: View) : AnimationViewHolder(itemView) {
        val binding: ItemCommentSliderPhotoViewBinding = ItemCommentSliderPhotoViewBinding.bind(
            itemView
        )

        init {
            // Registers the holder's relay listener so this page's animation events reach
            // transitionCallback.
            attachTransitionListener(binding.root as PhotoTransitionLayout)

            binding.photoView.setTapListener(PhotoTapListener(this@PhotoRecyclerView, this))
        }


        /**
         * When the transition ends with state 0, the item at startPosition is reloaded into this
         * holder, not the item at the holder's own position.
         */
        override fun onTransitionFinished(state: Int) {
            if (state == 0) {
                getAdapter().getMediaList()?.get(startPosition)?.let {
                    loadThumbnail(it)
                }
            }
        }

        /**
         * A cached thumbnail is decoded to a bitmap and wrapped in a BitmapDrawable. The full load
         * is then posted to the main thread, using that drawable as placeholder. With no thumbnail
         * URL or no cache hit, the full image loads with no placeholder.
         */
        fun loadThumbnail(media: CommentMediaVO) {
            val loader = ImageLoader2.with(context)
            var drawable: Drawable? = null
            if (media.thumbNosUrl != null && loader.isCached(media.thumbNosUrl)) {
                loader
                    .load(media.thumbNosUrl)
                    .intoRequestListener { _, bitmap: Bitmap ->
                        drawable = BitmapDrawable(resources, bitmap)
                        MainThreadUtils.runOnMainThread {
                            loadMedia(media, drawable as BitmapDrawable)
                        }
                    }
            } else {
                loadMedia(media, null)
            }
        }

        fun loadMedia(vo: CommentMediaVO, drawable: Drawable?) {
            // Ask the image service for a webp rendition
            val url = if (vo.url?.contains("?") == true) vo.url + "%7cimageView&type=webp" else vo.url
            ImageLoader2.with(context)
                .load(url)
                .placeholder(drawable, ImageView.ScaleType.FIT_CENTER)
                .listener(object : ImageLoadListener {
                    override fun onStart(id: Long) {
                        binding.progressBar.visibility = VISIBLE
                        binding.progressBar.startAnimation()
                        // The start time is kept under the request id so onSuccess can compute how
                        // long the load took.
                        loadTimes[id] = SystemClock.uptimeMillis()
                    }

                    override fun onSuccess(requestId: Long, size: ImageSize?, anim: Animatable?) {
                        binding.progressBar.visibility = INVISIBLE
                        binding.progressBar.stopAnimation()
                        (binding.root as CommentSliderPhotoView).onImageLoaded()
                        // A missing start time reports 0. For example, a start at 1000 ms and
                        // success at 1250 ms reports 250. A null size is reported as "null*null".
                        val cost = if (loadTimes[requestId] == null) 0L else {
                            val preTime = loadTimes[requestId]!!
                            SystemClock.uptimeMillis() - preTime
                        }
                        ImagePerformanceReporter.INSTANCE.reportBigImage(
                            url,
                            size?.width.toString() + "*" + size?.height,
                            cost
                        )
                        // Entries are removed on success and on failure so the shared map does not
                        // keep finished requests.
                        loadTimes.remove(requestId)
                    }

                    override fun onFailure(requestId: Long, throwable: Throwable?) {
                        binding.progressBar.stopAnimation()
                        binding.progressBar.visibility = INVISIBLE
                        loadTimes.remove(requestId)
                    }
                })
                .scaleType(ImageView.ScaleType.FIT_CENTER)
                .into(binding.photoView)
        }
    }

    /**
     * Each holder makes its own player, registers it in players for releasePlayers, and adds its
     * controller to the video view.
     */
    open inner class VideoViewHolder(itemView: View) : AnimationViewHolder(itemView) {
        val binding: ItemCommentSliderVideoViewBinding = ItemCommentSliderVideoViewBinding.bind(
            itemView
        )
        private val controller: CommentBrowseSliderController = CommentBrowseSliderController(
            context
        )

        init {
            binding.videoView.addController(controller)
            binding.videoView.player = PlayerFactory.create()
            players.add(binding.videoView.player)
            attachTransitionListener(binding.root)
        }

        /**
         * State 3 hides the controls and pauses playback; state 0 only hides the controls.
         */
        override fun onTransitionStateChanged(state: Int) {
            if (state == 3) {
                controller.visibility = INVISIBLE
                binding.videoView.player?.pause()
            }
            if (state == 0) {
                controller.visibility = INVISIBLE
            }
        }

        /**
         * Controls come back for states 0 and 1, and playback starts again only for state 1.
         */
        override fun onTransitionFinished(state: Int) {
            if (state == 0) {
                controller.visibility = VISIBLE
            } else if (state == 1) {
                controller.visibility = VISIBLE
                binding.videoView.player?.start()
            }
        }
    }

    /**
     * Lives in the companion, so one map is shared by every PhotoRecyclerView and holder.
     */
    companion object {
        // Submit time of each image request, keyed by request id
        val loadTimes: MutableMap<Long, Long> = LinkedHashMap()
    }
}
