package com.netease.yanxuan.module.comment.view

import android.content.Context
import android.view.LayoutInflater
import com.netease.frescophotoview.transition.FrescoTransitionPhotoView
import com.netease.frescophotoview.transition.PhotoTransitionLayout
import com.netease.yanxuan.R

/**
 * 预览发评 图片页: the photo and its loading arc (item_comment_slider_photo_view) in a transition
 * layout, so the page can grow out of the thumbnail it was opened from.
 */
class CommentSliderPhotoView(context: Context) : PhotoTransitionLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_comment_slider_photo_view, this)
    }

    /**
     * The full image has replaced the thumbnail: from now on a horizontal drag on the zoomed photo
     * pans it instead of turning the slider's page.
     */
    fun onImageLoaded() {
        findViewById<FrescoTransitionPhotoView>(R.id.photo_view).setHorizontalNestedScrollEnabled(true)
    }
}
