/*
 * Binds a list of video detail records to RecyclerView pages: each bound holder gets the record's
 * cover, its video URL set on the holder's controller, and the whole record shown in its info
 * panel. The list lives in videoList and is replaced by setData. Attaching a holder hides its
 * error view, and recycling releases its info panel.
 */
package com.netease.talnolor.module.shortvideo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.netease.yanxuan.databinding.ItemShortVideoSliderViewholerBinding
import com.netease.talnolor.module.shortvideo.task.vo.VideoDetailVO

@StabilityInferred(parameters = 0)
class ShortVideoSliderAdapter(val context: Context) : RecyclerView.Adapter<ShortVideoSliderViewHolder>() {
    var videoList: List<VideoDetailVO>? = null

    override fun onBindViewHolder(holder: ShortVideoSliderViewHolder, position: Int) {
        // If videoList is null, each lookup yields null, so the cover, the URL and the panel all
        // receive null.
        holder.binding.videoView.setCover(videoList?.get(position)?.videoInfo?.coverUrl)
        holder.controller.url = videoList?.get(position)?.videoInfo?.videoUrl
        holder.infoPanel.showVideo(videoList?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortVideoSliderViewHolder {
        return ShortVideoSliderViewHolder(ItemShortVideoSliderViewholerBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onViewAttachedToWindow(holder: ShortVideoSliderViewHolder) {
        super.onViewAttachedToWindow(holder)
        // This runs on every attach, so a page coming back into view starts with its error view
        // hidden.
        holder.hideErrorView()
    }

    override fun onViewRecycled(holder: ShortVideoSliderViewHolder) {
        holder.infoPanel.release()
        super.onViewRecycled(holder)
    }

    fun setData(data: List<VideoDetailVO>) {
        videoList = data
    }

    override fun getItemCount(): Int {
        // A null list counts as zero items, so no page binds until setData has supplied a list.
        return videoList?.size ?: 0
    }
}
