package com.netease.yanxuan.module.comment.view

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * A single tap on a slider photo goes to the slider's photoSingleClickListener, with the page's
 * view.
 */
class PhotoTapListener(
    private val recyclerView: PhotoRecyclerView,
    private val holder: PhotoRecyclerView.PhotoViewHolder
) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        recyclerView.photoSingleClickListener?.onClick(holder.itemView)
        return true
    }
}
