/*
 * Shows a flat list of short-video comments, where each item's isSubComment flag picks its view
 * type and so which holder binds it. The two holders share one base that logs a show event, opens
 * the reviewer's profile, formats relative times and opens the reply and operation dialogs. Each
 * user action goes to the CommentActionListener, and the adapter never changes its own data. The
 * listener is handed to each holder when the holder is created, so setListener should be called
 * before the list first lays out. Holders created earlier keep the listener they were given.
 */
package com.netease.yanxuan.module.shortvideo

import app.account.UserSession
import analytics.EventBuilderFactory
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemShortVideoCommentMainBinding
import com.netease.yanxuan.databinding.ItemShortVideoCommentSubBinding
import com.netease.talnolor.module.shortvideo.task.vo.CommentDetailVO
import com.netease.talnolor.module.shortvideo.yxvideo.view.YXShortVideoCommentOperationDialog
import app.view.ext.dpToPx
import app.view.ext.formatCount
import app.imagepipeline.ImageLoader2
import router.SchemeRouter
import span.showSpan
import app.util.ClipboardUtils
import app.util.ToastUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 短视频评论适配器
 */
class ShortVideoCommentAdapter(
    private val scene: Int = 0
) : RecyclerView.Adapter<ShortVideoCommentAdapter.VideoCommentViewHolder>() {
    
    /**
     * Callbacks for user actions. The delete, like and show-more callbacks get the holder's
     * layoutPosition at click time. onReplySubmit gets whatever the edit dialog passes to its send
     * listener, plus the dialog itself.
     */
    interface CommentActionListener {
        fun onReplyClick(comment: CommentDetailVO)
        fun onDeleteClick(comment: CommentDetailVO, position: Int)
        fun onLikeClick(comment: CommentDetailVO, position: Int)
        fun onShowMoreClick(parentId: String, commentId: String?, position: Int)
        fun onReplySubmit(comment: CommentDetailVO?, position: Int, reply: String, dialog: DialogFragment)
    }

    /**
     * Read only in onCreateViewHolder. Changing it later does not reach holders that already
     * exist.
     */
    private var listener: CommentActionListener? = null

    /**
     * Any view type other than mainViewType is inflated as a sub-comment row.
     */
    private val mainViewType = 1
    private val subViewType = 2

    /**
     * Assigning a new list does not notify the RecyclerView, so the caller must call a notify
     * method afterwards.
     */
    var data: List<CommentDetailVO> = emptyList()

    /**
     * The concrete holder type, chosen in onCreateViewHolder from getItemViewType, decides which
     * bind override runs.
     */
    override fun onBindViewHolder(holder: VideoCommentViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoCommentViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The listener and scene are copied into the holder here, so every row shares the values
        // current at inflation time.
        return if (viewType == mainViewType) {
            val binding = ItemShortVideoCommentMainBinding.inflate(inflater, parent, false)
            VideoMainCommentViewHolder(binding, listener, scene)
        } else {
            val binding = ItemShortVideoCommentSubBinding.inflate(inflater, parent, false)
            VideoSubCommentViewHolder(binding, listener, scene)
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Each position is checked again on every call, so replacing data can change which holder type
     * a position needs.
     */
    override fun getItemViewType(position: Int): Int =
        if (data[position].isSubComment) subViewType else mainViewType
    
    /**
     * 设置评论操作监听器
     */
    fun setListener(listener: CommentActionListener?) {
        this.listener = listener
    }

    // 视频评论视图持有器基类
    open class VideoCommentViewHolder(
        itemView: View,
        protected val listener: CommentActionListener?,
        protected val scene: Int
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Overrides call this first, so each bind of each row logs a show event unless the scene
         * is YXVIDEO.
         */
        open fun bind(comment: CommentDetailVO) {
            if (scene != ShortVideoScene.YXVIDEO.value) {
                EventBuilderFactory.newBuilder("communityvideo").addParam("id", comment.commentId)
                    .trackShow("communityvideo_comments")
            }
        }

        protected fun openUserProfile(comment: CommentDetailVO) {
            // When the reviewer is null, an empty scheme is passed to the router.
            SchemeRouter.open(itemView.context, comment.reviewer?.schemeUrl ?: "")
            if (scene != ShortVideoScene.YXVIDEO.value) {
                EventBuilderFactory.newBuilder("communityvideo").trackClick("communityvideo_comment_personal")
            }
        }

        /**
         * Returns a relative label from the millisecond gap. For example, a 30 s gap gives 0
         * minutes, raised to "1分钟前", and a 9,000,000 ms gap gives "2小时前". Gaps of 864,000,000 ms
         * (ten days) or more show a yyyy-MM-dd date. A time in the future gives a negative gap and
         * lands in the first branch as "1分钟前".
         */
        protected fun formatTime(time: Long): String {
            val now = System.currentTimeMillis()
            val diff = now - time
            
            return when {
                diff < 3600000L -> "${(diff / 60000).coerceAtLeast(1L)}分钟前"
                diff < 86400000L -> "${(diff / 3600000).coerceAtLeast(1L)}小时前"
                diff < 864000000L -> "${(diff / 86400000).coerceAtLeast(1L)}天前"
                else -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))
            }
        }
        
        protected fun isSelfComment(comment: CommentDetailVO): Boolean {
            // Compares the reviewer id's string form against the session user id. The result
            // decides which operations the long-press dialog offers.
            return comment.reviewer?.userId.toString() == UserSession.getUserId()
        }

        /**
         * 回复评论
         */
        protected fun replyComment(comment: CommentDetailVO, position: Int) {
            // The listener is told about the reply first, even when no fragment manager is found
            // and no dialog opens.
            listener?.onReplyClick(comment)
            getFragmentManager()?.let {
                val dialog = ShortVideoCommentEditDialog()
                dialog.comment = comment
                // Callers pass CommentType.SUB.value here, not an adapter position, so the
                // dialog's commentType is the comment type.
                dialog.commentType = position
                // The lambda's comment and position come from the dialog and shadow the outer
                // parameters.
                dialog.onSendListener = { comment, position, reply -> listener?.onReplySubmit(comment, position, reply, dialog) }
                dialog.show(it, "ShortVideoCommentEditDialog")
            }
        }

        /**
         * 显示操作弹窗
         */
        protected fun showOperationDialog(comment: CommentDetailVO) {
            // Nothing happens when no FragmentActivity can be found behind the item's context.
            getFragmentManager()?.let {
                YXShortVideoCommentOperationDialog(isSelfComment(comment), object : YXShortVideoCommentOperationDialog.OperationListener {
                    override fun onCopy() {
                        ClipboardUtils.setClipboardText(itemView.context, comment.commentContext ?: "")
                        ToastUtils.show("复制成功")
                    }

                    override fun onDelete() {
                        // layoutPosition is read when delete is chosen, so it reflects any moves
                        // made since the row was bound.
                        listener?.onDeleteClick(comment, layoutPosition)
                    }

                    override fun onReply() {
                        // Replying from the menu follows the same path as tapping the content.
                        replyComment(comment, CommentType.SUB.value)
                    }
                }).show(it, "YXShortVideoCommentOperationDialog")
            }
        }

        // 只认 ContextThemeWrapper 包装的 FragmentActivity
        private fun getFragmentManager(): FragmentManager? {
            // Returns null unless the item's context is a ContextThemeWrapper wrapping a
            // FragmentActivity directly. In that case both dialogs are skipped without any
            // message.
            val context = (itemView.context as? ContextThemeWrapper)?.baseContext
            return (context as? FragmentActivity)?.supportFragmentManager
        }
    }

    // 主评论视图持有器
    class VideoMainCommentViewHolder(
        private val binding: ItemShortVideoCommentMainBinding,
        listener: CommentActionListener?,
        scene: Int
    ) : VideoCommentViewHolder(binding.root, listener, scene) {

        override fun bind(comment: CommentDetailVO) {
            super.bind(comment)
            // The top padding is set on every bind because holders are recycled. The first row
            // gets 15dp and every other row gets 30dp.
            binding.root.setPadding(
                binding.root.paddingLeft,
                if (layoutPosition == 0) 15.dpToPx() else 30.dpToPx(),
                binding.root.paddingRight,
                binding.root.paddingBottom
            )
            // Only an explicit true shows the tag. A null reviewer or a null flag hides it.
            binding.mainCommentAuthorTag.visibility = when (comment.reviewer?.trendOwner) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            ImageLoader2.with(itemView.context).load(comment.reviewer?.getAvatar())
                .into(binding.mainCommentAvatar)
            
            // Click handlers are replaced on every bind so that they capture the comment now
            // shown, not the one from an earlier binding.
            binding.mainCommentAvatar.setOnClickListener {
                openUserProfile(comment)
            }

            binding.mainCommentName.text = comment.reviewer?.getName() ?: ""
            binding.mainCommentContent.text = comment.commentContext ?: ""
            binding.mainCommentTime.text = formatTime(comment.createTime)
            binding.mainCommentIp.text = comment.ipLocation ?: ""

            // A tap on the content opens the reply dialog. A long press opens the copy, delete and
            // reply menu instead.
            binding.mainCommentContent.setOnClickListener {
                replyComment(comment, CommentType.SUB.value)
                if (scene != ShortVideoScene.YXVIDEO.value) {
                    EventBuilderFactory.newBuilder("communityvideo")
                        .trackClick("communityvideo_comment_lv1")
                }
            }

            binding.mainCommentContent.setOnLongClickListener {
                showOperationDialog(comment)
                true
            }
            
            // 处理点赞功能
            if (comment.likeNum >= 0) {
                // A like count of zero or more shows the like icon and count. A negative count
                // hides both.
                binding.mainCommentLike.visibility = View.VISIBLE
                binding.mainCommentLikeCount.visibility = View.VISIBLE
                binding.mainCommentLikeCount.text = formatCount(comment.likeNum)
                // The liked flag picks the icon, and likeNum alone decides whether the icon shows.
                binding.mainCommentLike.setImageResource(if (comment.like) {
                    R.mipmap.community_comment_list_like
                } else {
                    R.mipmap.video_comment_list_unlike
                })
                binding.mainCommentLike.setOnClickListener {
                    // The listener receives the position at click time, so it can update that item
                    // itself.
                    listener?.onLikeClick(comment, layoutPosition)
                }
            } else {
                // INVISIBLE keeps the icon's space in the layout, so rows stay aligned.
                binding.mainCommentLike.visibility = View.INVISIBLE
                binding.mainCommentLikeCount.visibility = View.INVISIBLE
            }
        }
    }

    // 子评论视图持有器
    class VideoSubCommentViewHolder(
        private val binding: ItemShortVideoCommentSubBinding,
        listener: CommentActionListener?,
        scene: Int
    ) : VideoCommentViewHolder(binding.root, listener, scene) {

        override fun bind(comment: CommentDetailVO) {
            super.bind(comment)
            binding.subCommentAuthorTag.visibility = when (comment.reviewer?.trendOwner) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            // The link shows only when hasMore is set. Its text is still assigned when it is
            // hidden.
            binding.subCommentShowMore.visibility = if (comment.hasMore) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.subCommentShowMore.text = comment.hasMoreString
            binding.subCommentShowMore.setOnClickListener {
                // Passes the parent's realCommentId, or "" when there is no father comment, along
                // with this row's own id and its current position.
                listener?.onShowMoreClick(
                    comment.fatherComment?.realCommentId ?: "",
                    comment.realCommentId,
                    layoutPosition
                )
                if (scene != ShortVideoScene.YXVIDEO.value) {
                    EventBuilderFactory.newBuilder("communityvideo")
                        .trackClick("communityvideo_cmment_more")
                }
            }
            // Avatar, name and IP are set on each bind, so a recycled row does not show the
            // previous comment's values.
            ImageLoader2.with(itemView.context).load(comment.reviewer?.getAvatar())
                .into(binding.subCommentAvatar)
            binding.subCommentAvatar.setOnClickListener {
                openUserProfile(comment)
            }
            binding.subCommentName.text = comment.reviewer?.getName() ?: ""
            binding.subCommentIp.text = comment.ipLocation ?: ""

            // 构造评论内容
            binding.subCommentContent.showSpan {
                // When the comment answers someone, the content is prefixed with "回复 ", the
                // answered name in gray, and ": ". Otherwise only the comment text is shown. The
                // other pieces keep the view's text colour.
                comment.answer?.apply {
                    text("回复 ")
                    text(getName(), textColor = itemView.context.getColor(R.color.gray_7f))
                    text(": ")
                }
                text(comment.commentContext ?: "")
            }
            
            binding.subCommentContent.setOnClickListener {
                // Tapping a sub-comment replies to that sub-comment and logs the lv2 click outside
                // the YXVIDEO scene.
                replyComment(comment, CommentType.SUB.value)
                if (scene != ShortVideoScene.YXVIDEO.value) {
                    EventBuilderFactory.newBuilder("communityvideo")
                        .trackClick("communityvideo_comment_lv2")
                }
            }

            binding.subCommentContent.setOnLongClickListener {
                showOperationDialog(comment)
                true
            }

            // The time is formatted at bind time, so the relative label only changes when the row
            // is bound again.
            binding.subCommentTime.text = formatTime(comment.createTime)
            
            // 处理点赞功能
            if (comment.likeNum >= 0) {
                // Uses the same like rules as the main row: zero or more shows the icon and count,
                // and a negative count leaves their space blank.
                binding.subCommentLike.visibility = View.VISIBLE
                binding.subCommentLikeCount.visibility = View.VISIBLE
                binding.subCommentLikeCount.text = formatCount(comment.likeNum)
                binding.subCommentLike.setImageResource(if (comment.like) {
                    R.mipmap.community_comment_list_like
                } else {
                    R.mipmap.video_comment_list_unlike
                })
                binding.subCommentLike.setOnClickListener {
                    // Reads layoutPosition at click time, like the main row.
                    listener?.onLikeClick(comment, layoutPosition)
                }
            } else {
                binding.subCommentLike.visibility = View.INVISIBLE
                binding.subCommentLikeCount.visibility = View.INVISIBLE
            }
        }
    }
}
