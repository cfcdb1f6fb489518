/*
 * Loads an image URL into an ImageView through ImageLoadHelper with fixed placeholder drawables.
 * The receiver must really be a SimpleDraweeView, or the cast throws ClassCastException.
 */
package app.view.ext

import android.text.TextUtils
import android.widget.ImageView
import app.gallery.ImageHelper
import app.util.ResourceUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.yanxuan.R
import ui.image.ImageLoadHelper

fun <T : ImageView> T.loadTransparentPlaceholder(imgUrl: String?, w: Int, h: Int) {
    // All four corner radii are 0f, and the transparent drawable is passed in both drawable slots.
    ImageLoadHelper.loadRoundedWithDrawables(this as SimpleDraweeView, imgUrl, w, h, 0f, 0f, 0f, 0f,
        null, ResourceUtil.getDrawable(R.drawable.transparent), ResourceUtil.getDrawable(R.drawable.transparent))
}

fun <T : ImageView> T.loadAvatar(imgUrl: String?, diameter: Int) {
    // A null or empty URL falls back to the resource URI of the default avatar, so something is
    // always requested.
    val url = if (TextUtils.isEmpty(imgUrl)) ImageHelper.getResourceUri(R.mipmap.all_default_avatar) else imgUrl
    // Half the diameter on every corner gives a circle. For example, a diameter of 80 gives a
    // radius of 40.
    val radius = 0.5f * diameter
    ImageLoadHelper.loadRoundedWithDrawables(this as SimpleDraweeView, url, diameter, diameter, radius, radius, radius, radius,
        null, ResourceUtil.getDrawable(R.mipmap.all_default_avatar),
        ResourceUtil.getDrawable(R.mipmap.all_default_avatar))
}
