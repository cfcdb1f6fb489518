/*
 * Adapts a list of VideoDetailVO into full-item short video holders that share one EventNotifier.
 * Binding sets the cover scale type, the cover image, the player URL and the panel data, then
 * resets the seek bar. Attaching hides the error view and resets the seek bar again, and recycling
 * releases the panel binding. setData replaces the list but does not call any notify method
 * itself.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.yanxuan.databinding.ItemYxShortVideoViewholerBinding
import com.netease.talnolor.module.shortvideo.task.vo.VideoDetailVO
import com.netease.talnolor.module.shortvideo.yxvideo.viewholder.YXShortVideoViewHolder
import events.EventNotifier
import kotlin.math.abs

class YXShortVideoAdapter(
    val context: Context,
    val eventListener: EventNotifier
) : RecyclerView.Adapter<YXShortVideoViewHolder>() {

    var videos: List<VideoDetailVO>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YXShortVideoViewHolder {
        val mBinding =
            ItemYxShortVideoViewholerBinding.inflate(LayoutInflater.from(context), parent, false)
        return YXShortVideoViewHolder(mBinding, eventListener)
    }

    override fun onBindViewHolder(holder: YXShortVideoViewHolder, position: Int) {
        // With a null list getItemCount is 0, so this runs only when videos is non-null.
        val item = videos?.get(position)

        val ratio = item?.videoInfo?.videoRatio ?: 0f
        // A ratio of 0.56 differs by 0.0025, within 0.01, and gets scale type 1; 0.75 gets type 2.
        // A missing or zero ratio skips the call, so the holder keeps its previous scale type.
        if (ratio != 0f) {
            if (abs(ratio - 0.5625f) <= 0.01) {
                holder.mBinding.videoView.setCoverScaleType(1)
            } else {
                holder.mBinding.videoView.setCoverScaleType(2)
            }
        }

        //player绑定视频URL,效果：直接显示cover
        holder.mBinding.videoView.setCover(item?.videoInfo?.coverUrl)
        // The URL is only assigned here; the shown code does not start playback.
        holder.mShortVideoController.url = item?.videoInfo?.videoUrl
        // mPanelBinding 绑定视频
        holder.mPanelBinding.setVideoDetail(item)
        //重置进度条
        holder.resetSeekBar()
    }

    override fun getItemCount(): Int {
        return videos?.size ?: 0
    }

    override fun onViewAttachedToWindow(holder: YXShortVideoViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A holder coming back on screen may still show an error view from an earlier failure.
        holder.hideErrorView()
        //重置进度条
        holder.resetSeekBar()
    }

    override fun onViewRecycled(holder: YXShortVideoViewHolder) {
        // The panel binding is released before the holder goes back to the pool.
        holder.mPanelBinding.release()
        super.onViewRecycled(holder)
    }

    fun setData(data: List<VideoDetailVO>) {
        // Only the reference is swapped, so the caller must trigger the refresh.
        videos = data
    }
}
