/*
 * Gives the short-video comment list's load-more footer a white background, keeping the footer the
 * box-style refresh holder builds.
 */
package com.netease.yanxuan.module.shortvideo

import app.util.ColorUtils

import android.content.Context
import android.view.View

import com.netease.yanxuan.R
import com.netease.talnolor.common.view.refreshviewholder.BoxStyleRefreshViewHolder

class CommentLoadMoreViewHolder(context: Context?) : BoxStyleRefreshViewHolder(context) {

    override fun onInitLoadMoreView(): View {
        val loadMoreView = super.onInitLoadMoreView()
        // Only the colour is changed on the view the superclass creates, so its layout and
        // children stay as built.
        loadMoreView.setBackgroundColor(ColorUtils.getColor(R.color.white))
        return loadMoreView
    }
}
