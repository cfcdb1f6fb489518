/*
 * Inflates a layout with an icon and a close button into a ConstraintLayout, and loads a remote
 * image into the icon as a 60dp square. Addresses ending in .gif go through the transparent loader
 * with a listener that starts the animation once the final image is set, and all other addresses
 * use the plain loader.
 */
package com.netease.yanxuan.module.activitydlg.others

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.yanxuan.R
import core.image.ImageLoader
import app.view.ext.dpToPx

/**
 * 全局触发悬浮窗
 */
class GlobalTriggerFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This pixel value is passed as both width and height to the image loader, so every image is
     * requested as a 60dp square.
     */
    private val iconSize = 60.dpToPx()

    private var floatIcon: SimpleDraweeView? = null
    /**
     * The setter is private, and the owning helper only reads this view to attach its own click
     * listener to the close button.
     */
    var closeView: ImageView? = null
        private set

    init {
        View.inflate(context, R.layout.item_global_trigger_float_view_layout, this)
        floatIcon = findViewById<SimpleDraweeView?>(R.id.spv_float_icon)
        closeView = findViewById<ImageView?>(R.id.iv_float_close)
    }

    /**
     * 加载图标
     */
    fun setImage(imageUrl: String?) {
        // A null or blank address, or a missing icon view, leaves the current image as it is.
        if (imageUrl.isNullOrBlank() || floatIcon == null) return
        // The suffix check is case-sensitive, so an address ending in .GIF, or one with a query
        // after .gif, takes the static branch.
        if (imageUrl.endsWith(".gif")) {
            ImageLoader.loadTransparent(floatIcon!!, imageUrl, iconSize, iconSize, AnimatedImageListener())
        } else {
            ImageLoader.loadImage(floatIcon!!, imageUrl, iconSize, iconSize)
        }
    }

    /**
     * gif动图加载监听
     */
    class AnimatedImageListener : BaseControllerListener<Any?>() {
        override fun onFinalImageSet(id: String?, imageInfo: Any?, animatable: Animatable?) {
            super.onFinalImageSet(id, imageInfo, animatable)
            // Playback starts only when the loaded image yields an Animatable; static results pass
            // null and nothing runs.
            animatable?.start()
        }
    }

}
