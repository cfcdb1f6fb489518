/*
 * Shows a list of picked PhotoInfo items full screen in a RecyclerView, with one row type for
 * videos and one for images. getItemViewType sends video items to VideoViewHolder and everything
 * else, null entries included, to PhotoViewHolder. onBindViewHolder passes each item's fileUri, or
 * its file path when that is null, to the matching holder. Image rows load GIFs through a Fresco
 * controller and other images through PreviewPhotoView, and show a progress view until a load
 * listener hides it. Video holders each own a player, which the adapter collects so releasePlayers
 * can free them all.
 */
package com.netease.yanxuan.module.ordercomment

import android.app.Activity
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import color.ColorResources
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo
import com.netease.libs.yxcommonbase.net.NetworkUtil
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemImgFullscreenBinding
import com.netease.yanxuan.databinding.ItemOrderCommentPreviewVideoBinding
import com.netease.talnolor.http.UrlGenerator
import com.netease.yanxuan.module.image.preview.view.PreviewPhotoView
import com.netease.yanxuan.module.video.core.PlayerListener
import com.netease.yanxuan.module.video.core.VideoPlayer
import app.dialog.LoadingDialogHelper
import java.util.Locale
import player.PlayerFactory
import util.ScreenUtils2
import app.util.ToastUtils

class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_PHOTO = 1

        private const val TYPE_VIDEO = 2
    }

    /**
     * onCreateViewHolder fills this for every TYPE_VIDEO holder and nothing removes entries, so it
     * keeps players whose holders have been recycled.
     */
    private val videoPlayers = ArrayList<VideoPlayer>()

    /**
     * The default setter does not notify observers, so callers must refresh the adapter after
     * assigning a new list.
     */
    var photos: List<PhotoInfo>? = null

    /**
     * Released players stay in the list, so a second call releases them again.
     */
    fun releasePlayers() {
        for (player in videoPlayers) {
            player.releasePlayer()
        }
    }

    class PhotoViewHolder(val binding: ItemImgFullscreenBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The screen size is read once, when the holder is created, and serves both as the decode
         * bound and as the GIF display width.
         */
        private var maxWidth = ScreenUtils2.getScreenWidth()

        private val maxHeight = ScreenUtils2.getScreenHeight()

        private var controllerListener: ControllerListener<ImageInfo>? = null

        /**
         * Each load path has its own listener: PreviewPhotoView's callback for static images and
         * the Fresco controller listener for GIFs. Both hide the progress view on success and on
         * failure, but only the static path also stops its animation.
         */
        init {
            binding.imgFullscreen.setImageLoadListener(object : PreviewPhotoView.ImageLoadListener {
                override fun onLoadSuccess(photoView: PreviewPhotoView, id: String, imageInfo: ImageInfo?, anim: Animatable?) {
                    binding.progressFullscreen.stopAnimation()
                    binding.progressFullscreen.visibility = View.GONE
                }

                override fun onLoadFailure(photoView: PreviewPhotoView, id: String, throwable: Throwable) {
                    ToastUtils.showToast(R.string.network_load_fail)
                    binding.progressFullscreen.stopAnimation()
                    binding.progressFullscreen.visibility = View.GONE
                }

            })
            controllerListener = object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                    imageInfo ?: return
                    // The height is scaled from the screen width to keep the aspect ratio. For
                    // example, a 400x200 GIF on a 1080-wide screen gives a ratio of 2.0 and a
                    // 1080x540 view.
                    val ratio: Float = (imageInfo.width.toFloat()) / (imageInfo.height.toFloat())
                    var width = maxWidth
                    val lp = binding.imgGifFullscreen.layoutParams
                    lp.width = width
                    lp.height = (width / ratio).toInt()
                    binding.imgGifFullscreen.layoutParams = lp
                    binding.progressFullscreen.visibility = View.GONE
                }

                override fun onFailure(id: String, throwable: Throwable) {
                    ToastUtils.showToast(R.string.network_load_fail)
                    binding.progressFullscreen.visibility = View.GONE
                }

                // Hides the spinner when a controller is released, for example when a rebind
                // replaces it, so no stale progress stays visible.
                override fun onRelease(id: String) {
                    super.onRelease(id)
                    binding.progressFullscreen.visibility = View.GONE
                }

                override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
                }
            }
        }

        fun bind(url: String?) {
            // A null or empty url leaves the holder as it was, still showing what it showed
            // before.
            if (!TextUtils.isEmpty(url)) {
                url ?: return
                // The match ignores case, so ".GIF" also takes the animated path. A URL with text
                // after ".gif", such as a query string, goes to the static path.
                val lowerCase = url.lowercase(Locale.getDefault())
                if (lowerCase.endsWith(".gif")) {
                    // 设置GIF标签，显示Gif
                    binding.imgGifFullscreen.visibility = View.VISIBLE
                    binding.imgFullscreen.visibility = View.GONE
                    // Clears the static view so a recycled holder stops showing its previous image
                    // behind the GIF view.
                    binding.imgFullscreen.setImageUrl("")
                    // 使用最大宽度设置
                    val resizeOptions = if (maxWidth > 0 && maxHeight > 0) ResizeOptions(maxWidth, maxHeight) else null
                    val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                        .setResizeOptions(resizeOptions)
                        .setRotationOptions(RotationOptions.autoRotate())
                        .build()
                    val controller = Fresco.newDraweeControllerBuilder()
                        .setControllerListener(controllerListener)
                        .setImageRequest(imageRequest)
                        .setAutoPlayAnimations(true)
                        .setUri(Uri.parse(url))
                        .build()
                    binding.imgGifFullscreen.controller = controller
                } else {
                    // Only the static path rewrites the URL through UrlGenerator; the GIF path
                    // loads the raw url.
                    val imageUrl = UrlGenerator.defaultQualityUrl(url, ScreenUtils2.getScreenWidth(), 0)
                    binding.imgGifFullscreen.visibility = View.GONE
                    binding.imgFullscreen.visibility = View.VISIBLE
                    binding.imgFullscreen.setImageUri(imageUrl, if (maxWidth > 0) maxWidth else ScreenUtils2.getScreenWidth(), if (maxHeight > 0) maxHeight else ScreenUtils2.getScreenHeight(), ColorResources.gray_f4)
                    binding.imgFullscreen.tag = binding.progressFullscreen
                }
                // The spinner is shown after either branch starts its load, and the listeners set
                // in init hide it again.
                binding.progressFullscreen.visibility = View.VISIBLE
                binding.progressFullscreen.startAnimation()
            }
        }
    }

    class VideoViewHolder(val binding: ItemOrderCommentPreviewVideoBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder and reused across binds; each TYPE_VIDEO holder's player is
         * registered in videoPlayers.
         */
        val player = PlayerFactory.create()

        /**
         * Set on bind but only handed to the player when a tap or play() starts a player that is
         * not yet prepared.
         */
        var videoUrl: String? = null

        init {
            binding.videoView.setPlayer(player)
            // Buffering shows the loading dialog, while error, idle and playing dismiss it. Idle
            // and paused show the play button again. Every call casts the view's context to
            // Activity, so the host context must be an Activity.
            player.setPlayerListener(object : PlayerListener {
                override fun onError(errorCode: Int, state: VideoPlayer.PlaybackState) {
                    LoadingDialogHelper.dismiss(binding.root.context as Activity)
                    ToastUtils.showText("视频无法播放")
                }

                override fun onIdle(idle: Boolean) {
                    LoadingDialogHelper.dismiss(binding.root.context as Activity)
                    if (idle) {
                        binding.playIv.visibility = View.VISIBLE
                    }
                }

                override fun onPlaying(playing: Boolean) {
                    if (playing) {
                        LoadingDialogHelper.dismiss(binding.root.context as Activity)
                        binding.playIv.visibility = View.GONE
                    }
                }

                override fun onBuffering() {
                    LoadingDialogHelper.show(binding.root.context as Activity, true)
                }

                override fun onPaused() {
                    binding.playIv.visibility = View.VISIBLE
                }
            })
            // A tap prepares the player with videoUrl if needed and then starts it. start() is
            // still called when no url is set.
            binding.playIv.setOnClickListener {
                if (!player.isPrepared() && videoUrl != null) {
                    player.setVideoPath(videoUrl!!, true)
                }
                player.start()
            }
        }

        fun play() {
            // autoplay only on network type 1, otherwise show the play button
            if (NetworkUtil.getNetworkTypeCode() == 1 && videoUrl != null) {
                if (!player.isPrepared()) {
                    player.setVideoPath(videoUrl!!, true)
                }
                player.start()
                binding.playIv.visibility = View.GONE
            } else {
                binding.playIv.visibility = View.VISIBLE
            }
        }

        fun stop() {
            player.stop()
        }
    }

    /**
     * A null list or a null entry counts as a photo, which keeps this check in step with the casts
     * in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val photos = this.photos
        val photoInfo = photos?.get(position)
        return if (photoInfo != null && photoInfo.isVideo()) {
            TYPE_VIDEO
        } else {
            TYPE_PHOTO
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photos = this.photos
        val photoInfo = photos?.get(position)
        if (photoInfo != null) {
            // Prefers the content URI and falls back to the file path when it is null.
            var url = photoInfo.fileUri
                    ?: photoInfo.getFilePath()
            // The cast relies on the same isVideo test used in getItemViewType, so the holder type
            // matches the item.
            if (photoInfo.isVideo()) {
                val videoHolder = holder as VideoViewHolder
                videoHolder.videoUrl = url
                // Binding only stores the url and sets the cover; playback waits for play() or a
                // tap.
                videoHolder.binding.videoView.setCover(photoInfo.getThumbnailUri())
            } else {
                val photoHolder = holder as PhotoViewHolder
                photoHolder.bind(url)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_VIDEO) {
            val videoBinding = ItemOrderCommentPreviewVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val viewHolder = VideoViewHolder(videoBinding)
            videoPlayers.add(viewHolder.player)
            return viewHolder
        } else if (viewType == TYPE_PHOTO) {
            val photoBinding = ItemImgFullscreenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PhotoViewHolder(photoBinding)
        } else {
            // getItemViewType only returns the two constants, so this branch is not reached
            // through this adapter.
            val videoBinding = ItemOrderCommentPreviewVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VideoViewHolder(videoBinding)
        }
    }

    /**
     * A null list shows zero rows.
     */
    override fun getItemCount() = photos?.size ?: 0
}
