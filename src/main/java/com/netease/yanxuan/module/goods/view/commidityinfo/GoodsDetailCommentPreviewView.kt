/*
 * Renders one product comment as a preview card. bindComment copies the comment's avatar, name,
 * time, member level, joined SKU text and content into the inflated binding. When the comment has
 * media, it also sets up a horizontal RecyclerView backed by a fresh MediaAdapter. That adapter
 * reads the enclosing view's mediaList, mediaItemSize and action fields, so bindComment must
 * assign them before creating it. Each media cell forwards its clicks to the listener given to
 * bindComment.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.util.CollectionUtils
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemGoodsDetailsCommentAbt2Binding
import com.netease.talnolor.httptask.comment.CommentMediaVO
import com.netease.talnolor.httptask.comment.ItemCommentVO
import app.util3.ResourceUtil
import common.ScreenUtils
import imageloader.ImageLoader
import member.MemberLevelUtils
import resource.ResourceUriUtils
import text.StringUtils2

/**
 * 商品详情页的评价预览
 */
class GoodsDetailCommentPreviewView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var binding: ItemGoodsDetailsCommentAbt2Binding = ItemGoodsDetailsCommentAbt2Binding.inflate(LayoutInflater.from(context), this, true)
    lateinit var mediaList: List<CommentMediaVO>
    val avatarSize = ResourceUtil.getDimen(R.dimen.comment_avatar_size)
    /**
     * Fits four square cells and five margins across the screen width: a 1080 px screen with a 30
     * px margin gives (1080 - 150) / 4 = 232.5, truncated to 232 for both the cell size and the
     * list height.
     */
    val mediaItemSize = (ScreenUtils.getScreenWidth() - ResourceUtil.getDimen(R.dimen.yx_margin) * 5) / 4f
    var action: View.OnClickListener? = null

    lateinit var itemCommentVO: ItemCommentVO

    fun bindComment(_comment: ItemCommentVO, listener: View.OnClickListener) {
        itemCommentVO = _comment
        action = listener
        // 头像
        ImageLoader.with(context)
            .load(itemCommentVO.frontUserAvatar ?: ResourceUriUtils.getResourceUri(R.mipmap.all_default_avatar))
            .resize(avatarSize, avatarSize)
            .into(binding.commentAvatar)
        binding.commentName.text = itemCommentVO.frontUserName
        binding.commentTime.text = StringUtils2.formatTime(itemCommentVO.createTime)
        MemberLevelUtils.setMemberLevel(binding.commentMemberLevel, itemCommentVO.memLevel)
        // sku信息
        val skuInfo = StringBuilder()
        // Joins the SKU entries with "; " and leaves no trailing separator, so ["red", "XL"] gives
        // "red; XL" and an empty list gives empty text.
        for (i in itemCommentVO.skuInfo.indices) {
            skuInfo.append(itemCommentVO.skuInfo[i])
            if (i != itemCommentVO.skuInfo.size - 1) {
                skuInfo.append("; ")
            }
        }
        binding.commentSpecification.text = skuInfo.toString()
        // 评论文字内容
        if (TextUtils.isEmpty(itemCommentVO.content)) {
            binding.commentContent.visibility = View.GONE
        } else {
            binding.commentContent.visibility = View.VISIBLE
            binding.commentContent.text = itemCommentVO.content
        }
        // 评论图片列表
        mediaList = itemCommentVO.mediaList
        if (!CollectionUtils.isEmpty(mediaList)) {
            binding.commentMediaRv.visibility = View.VISIBLE
            binding.commentMediaRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The same view can be bound again with another comment; removing the previous
            // decoration keeps a single CommentItemDecoration instead of adding more spacing on
            // every bind.
            if (binding.commentMediaRv.itemDecorationCount > 0) {
                binding.commentMediaRv.removeItemDecorationAt(0)
            }
            // Makes the list exactly one cell tall; this is skipped if the view has no layout
            // params yet.
            binding.commentMediaRv.layoutParams?.apply {
                width = FrameLayout.LayoutParams.MATCH_PARENT
                height = mediaItemSize.toInt()
            }
            binding.commentMediaRv.addItemDecoration(CommentItemDecoration())
            // Must be created after mediaList is assigned, because the adapter's init reads that
            // lateinit field.
            binding.commentMediaRv.adapter = MediaAdapter()
            (binding.commentMediaRv.adapter as MediaAdapter).notifyDataSetChanged()
        } else {
            binding.commentMediaRv.visibility = View.GONE
        }
    }

    inner class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var hasVideo = false

        /**
         * Scans the whole list, not just the first four items shown, and the resulting flag is
         * passed to every cell.
         */
        init {
            for (vo in mediaList) {
                if (vo.type == 2) {
                    hasVideo = true
                    break
                }
            }
        }

        override fun getItemCount(): Int {
            //最多显示前4个
            return mediaList.take(4).size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val rootView = LayoutInflater.from(context).inflate(R.layout.item_goods_detail_comment_media_preview, parent, false)
            val viewHolder = object : RecyclerView.ViewHolder(rootView) {
                init {
                    // Reads action at click time, so the listener from the latest bindComment call
                    // is used.
                    itemView.setOnClickListener {
                        action?.onClick(it)
                    }
                }
            }
            return viewHolder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The root of the inflated layout must be a GoodsDetailCommentMediaPreviewView or this
            // cast throws; each cell receives the whole list plus its position rather than a
            // single item.
            val v = holder.itemView as GoodsDetailCommentMediaPreviewView
            v.bindMediaItem(mediaList, position,
                mediaItemSize.toInt(), hasVideo)
        }
    }
}
