/*
 * Shows a bottom-sheet list of comments and their replies for one short video, with paging, reply
 * expansion, liking, sending and deleting. The nested CommentDataHelper holds the comment rows and
 * launches each request on the owner activity's lifecycle scope. Results come back into the dialog
 * through its refresh, insert and remove methods, which only notify the adapter. The rows keep
 * each main comment followed by its replies, and the reply merge, reply insert and thread delete
 * all find a thread's bounds from that order. The owner activity must be set before the first
 * load, because the helper's scope is read from it.
 */
package com.netease.talnolor.module.shortvideo

import analytics.EventBuilderFactory
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.netease.hearttouch.hteventbus.EventBusManager
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView
import com.netease.talnolor.common.extension.hide
import com.netease.talnolor.common.extension.requestFlow
import com.netease.talnolor.common.extension.safeCollect
import com.netease.talnolor.common.extension.show
import com.netease.yanxuan.databinding.DialogShortVideoCommentBinding
import com.netease.talnolor.module.shortvideo.task.vo.CommentDetailVO
import com.netease.talnolor.module.shortvideo.task.vo.DeleteCommentSuccess
import com.netease.talnolor.module.shortvideo.task.vo.SendCommentSuccess
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.loading.LoadingOverlay
import app.ui.recycler.RecyclerViewUtils
import ext.clickEvent
import app.util.ToastUtils
import com.netease.yanxuan.module.shortvideo.CommentLoadMoreViewHolder
import com.netease.yanxuan.module.shortvideo.PostLikeCommentCollector
import com.netease.yanxuan.module.shortvideo.PostLikeCommentErrorHandler
import com.netease.yanxuan.module.shortvideo.SendCommentJob
import com.netease.yanxuan.module.shortvideo.ShortVideoCommentAdapter
import com.netease.yanxuan.module.shortvideo.ShortVideoCommentEditDialog
import com.netease.yanxuan.module.shortvideo.ShortVideoScene

/**
 * 短视频-评论弹窗
 *
 * @param replyCount 评论数量
 */
class ShortVideoCommentDialog(
    context: Context,
    private val ownerId: Long = 0,
    private val targetId: Long = 0,
    private val sceneType: Int = 0,
    private var replyCount: Int = 0,
    private val scene: Int = 0,
    private val videoId: String = "",
    private val replyId: String = "",
    listener: DialogInterface.OnDismissListener? = null,
) : BottomSheetDialog(context, 0) {
    private lateinit var viewBinding: DialogShortVideoCommentBinding
    /**
     * Built once at the end of initView around the commentEmpty view; it stays null until then, so
     * the safe calls on it do nothing before that.
     */
    private var emptyState: LoadingOverlay? = null
    private lateinit var recyclerView: HTRefreshRecyclerView
    /**
     * The scene passed here is the same value that isYxVideoScene compares.
     */
    private val adapter = ShortVideoCommentAdapter(scene)
    private val dataHelper = CommentDataHelper(this)

    /**
     * Holds the paging state and the row list and runs the network calls; every list change is
     * followed by a call back into target so the adapter is told about it.
     */
    class CommentDataHelper(val target: ShortVideoCommentDialog) {
        var latestTimestamp = 0L

        var targetId = 0L

        var sortType = 0

        /**
         * 当前短视频页面是否是严选视频tab
         */
        var yxVideoScene: Boolean = false

        /**
         * 每页数量
         */
        private val pageSize = 20

        var cursor: String = ""

        var pageNumber = 1

        /**
         * 短视频评论列表
         */
        var comments = mutableListOf<CommentDetailVO>()

        /**
         * 评论页码，用于请求下一页
         */
        var nextPage = 1

        // Cleared in init before the first page is requested.
        var commentIndexMap = hashMapOf<String, Int>()

        /**
         * 已经加载过副评论的主评论id
         */
        var loadedSubCommentIds = mutableSetOf<String>()

        // While this is true, the scroll listener keeps requesting the next page; once it is
        // false, scrolling does nothing.
        var hasMore = true

        /**
         * 短视频id
         */
        var sceneKey: String = ""

        /**
         * 评论id
         */
        var fatherId: String = ""

        var draftContent = ""
        var draftReply = ""

        /**
         * 合并加载到的副评论
         *
         * @param fatherCommentId 评论id
         * @param list 副评论列表
         */
        fun replaceSubComments(fatherCommentId: String, list: List<CommentDetailVO>) {
            // Both a main comment and a reply can be the one tapped, so the search covers every
            // row.
            val index = comments.indexOfFirst {
                it.realCommentId == fatherCommentId
            }
            if (index < 0) {
                return
            }
            val fatherComment = comments[index]
            val subComments = list.map {
                // Every reply is attached to the thread's main comment, never to another reply, so
                // a reply tapped under a reply still links to the top of the thread.
                it.fatherComment = if (fatherComment.isSubComment) {
                    fatherComment.fatherComment
                } else {
                    fatherComment
                }
                it.isSubComment = true
                it
            }
            val replyNum = if (fatherComment.isSubComment) {
                fatherComment.fatherComment?.replyNum ?: 0
            } else {
                fatherComment.replyNum
            }
            // For a tapped reply, the search walks back to the first row that is not a reply,
            // which is its main comment; if none is found it falls back to 0.
            var startIndex = if (fatherComment.isSubComment) {
                (index downTo 0).firstOrNull {
                    comments.getOrNull(it)?.isSubComment == false
                }?.coerceAtLeast(0) ?: 0
            } else {
                index
            }
            // The search starts one past the tapped comment and stops at the next main comment.
            // That index is the exclusive end of this thread; with no later main comment it falls
            // back to the list size.
            val nextFatherIndex = ((index + 1).coerceAtMost(comments.lastIndex)..comments.lastIndex).firstOrNull {
                comments.getOrNull(it)?.isSubComment == false
            }
            // 下一个主评论的位置
            var endIndex = nextFatherIndex?.coerceAtMost(comments.lastIndex) ?: comments.size
            // 已经加载的副评论
            val subCommentLoadedSize = (endIndex - startIndex - 1).coerceAtLeast(0)
            val leftSubCommentCount = replyNum - subCommentLoadedSize
            // 过滤掉已经加载的评论
            val loadedIds = (startIndex..endIndex).map {
                comments.getOrNull(it)?.realCommentId ?: ""
            }
            val subCommentsNotLoaded = subComments.filterNot {
                loadedIds.contains(it.realCommentId)
            }
            // 只在最后一个新增的副评论上展示是否还有更多
            val needLoadMore = leftSubCommentCount > subCommentsNotLoaded.size
            (startIndex until endIndex).forEach {
                comments.getOrNull(it)?.hasMore = false
            }
            subCommentsNotLoaded.lastOrNull()?.hasMore = needLoadMore
            subCommentsNotLoaded.lastOrNull()?.hasMoreString = "展开更多回复"
            // New replies go right after the tapped row, ahead of replies already shown under a
            // tapped main comment, and the whole list is then redrawn.
            comments.addAll(index + 1, subCommentsNotLoaded)
            target.refreshComments()
        }

        /**
         * 添加首条评论
         *
         * @param commentBase 评论
         */
        fun addTopComment(commentBase: CommentDetailVO) {
            // An empty list here means the empty view was showing; showEmptyState hides it before
            // the first row arrives.
            if (comments.isEmpty()) {
                target.showEmptyState()
            }
            comments.add(0, commentBase)
            // Re-enables the load-more footer after the list has grown.
            target.setLoadComplete(false)
            target.refreshComments()
        }

        /**
         * 插入副评论到对应主评论之后
         *
         * @param fatherId 评论id
         * @param commentBase 副评论
         */
        fun insertSubComment(fatherId: String, commentBase: CommentDetailVO) {
            val index = comments.indexOfFirst {
                it.realCommentId == fatherId
            }
            if (index < 0) {
                return
            }
            // Steps back only one row from a reply; if that row is also a reply, its fatherComment
            // is used as the thread's main comment. Example: [A, a1, a2] with a reply to a2 at 2
            // gives fatherIndex 1, and the new row goes in at 2, ahead of a2.
            val fatherIndex = if (comments[index].isSubComment) {
                index - 1
            } else {
                index
            }.coerceAtLeast(0)
            val fatherComment = comments[fatherIndex]
            val finalFatherComment = if (fatherComment.isSubComment) {
                fatherComment.fatherComment
            } else {
                fatherComment
            }
            commentBase.fatherComment = finalFatherComment
            commentBase.isSubComment = true
            commentBase.hasMore = false
            // Only one row is notified as inserted, so the list change and the notification must
            // stay at the same index.
            comments.add(fatherIndex + 1, commentBase)
            target.insertItems(fatherIndex + 1, 1)
        }

        /**
         * 请求评论列表
         */
        fun loadCommentList() = scope?.launchWhenStarted {
            if (nextPage == 1) {
                target.showEmptyHint()
                comments.clear()
            }
            requestFlow {
                loadCommentPage()
            }.catch {
                onCommentListError()
            }.collect(CommentListCollector(this@CommentDataHelper))
        }

        // Returns null and does nothing when the owner activity is not a LifecycleOwner, as do the
        // other launching methods.
        fun loadSubCommentList(fatherCommentId: String, commentId: String) = scope?.launchWhenStarted {
            // loadSubCommentPage marks the comment while its replies load; a failure clears the mark,
            // so the request can be retried.
            if (loadedSubCommentIds.contains(commentId)) {
                return@launchWhenStarted
            }
            requestFlow {
                loadSubCommentPage(commentId, fatherCommentId)
            }.catch {
                onSubCommentError(commentId)
            }.safeCollect {
                onSubCommentLoaded(commentId, fatherCommentId, it)
            }
        }

        fun postLikeComment(comment: CommentDetailVO, position: Int) = scope?.launchWhenStarted {
            requestFlow {
                postLikeComment(comment)
            }.catch {
                PostLikeCommentErrorHandler().handle(it)
            }.collect(PostLikeCommentCollector(comment, this@CommentDataHelper, position))
        }

        // Uses launchWhenCreated rather than launchWhenStarted, so a send can run while the owner
        // is only created.
        fun sendComment(commentBase: CommentDetailVO?, adapterPosition: Int, context: String, dialog: DialogFragment) =
            scope?.launchWhenCreated {
                SendCommentJob(commentBase, this@CommentDataHelper, adapterPosition, context, dialog).run()
            }

        fun deleteComment(commentBase: CommentDetailVO?, position: Int) {
            // Stops early on a missing comment or an adapter position of -1 or less, so no request
            // is sent for a row that is not in the list.
            if (commentBase == null || position < 0) {
                return
            }
            scope?.launch {
                deleteCommentRequest(commentBase, this@CommentDataHelper, position)
            }
        }

        /**
         * 删除指定位置的评论
         *
         * @param commentBase 指定评论
         * @param adapterPosition 指定评论位置
         */
        fun deleteCommentAt(commentBase: CommentDetailVO, adapterPosition: Int) {
            // A reply is removed alone, while a main comment also takes its whole thread with it.
            if (commentBase.isSubComment) {
                comments.removeAt(adapterPosition)
                target.removeItem(adapterPosition)
            } else {
                // 主评论连同其后的副评论一起删除
                val startIndex = comments.subList(adapterPosition + 1, comments.size)
                    .indexOfFirst {
                        !it.isSubComment
                    }
                    .takeIf { it >= 0 }
                    ?.plus(adapterPosition + 1) ?: comments.size
                (startIndex - 1 downTo adapterPosition)
                    .forEach {
                        comments.removeAt(it)
                    }
                // Here 3 - 0 = 3 rows are reported removed, matching the rows just taken out.
                target.removeItems(adapterPosition, startIndex - adapterPosition)
            }
            ToastUtils.show("删除成功")
            target.onCommentDeleted()
        }

        // Read on each use, so it follows the dialog's current owner activity and is null when
        // that activity is not a LifecycleOwner.
        private val scope: LifecycleCoroutineScope?
            get() = (target.ownerActivity as? LifecycleOwner)?.lifecycleScope
    }

    init {
        initView()
        // The cast throws if the context is not an Activity.
        ownerActivity = context as Activity
        // Copies the constructor values into the helper fields as assigned here; this must happen
        // before loadCommentList, since the request reads them.
        dataHelper.apply {
            this.latestTimestamp = ownerId
            this.targetId = this@ShortVideoCommentDialog.targetId
            this.pageNumber = sceneType
            this.sortType = scene
            this.sceneKey = videoId
            this.fatherId = replyId
            yxVideoScene = isYxVideoScene
            // With no replies, no request is made and the empty view is shown with its icon.
            if (replyCount != 0) {
                nextPage = 1
                commentIndexMap.clear()
                loadCommentList()
            } else {
                hideEmptyState()
            }
        }
        setOnDismissListener(listener)
    }

    private fun initView() {
        val layoutInflater = LayoutInflater.from(context)
        viewBinding = DialogShortVideoCommentBinding.inflate(layoutInflater, null, false)
        setContentView(viewBinding.root)
        (viewBinding.root.parent as ViewGroup).setBackgroundColor(Color.TRANSPARENT)
        window?.setDimAmount(0f)
        window?.decorView?.background =
            ContextCompat.getDrawable(context, android.R.color.transparent)
        adapter.data = dataHelper.comments
        viewBinding.commentEmpty.hide()
        viewBinding.commentList.apply {
            setAdapter(this@ShortVideoCommentDialog.adapter)
            setLayoutManager(LinearLayoutManager(context))
            setLoadMoreViewShow(true)
            enableLoadMore(true)
            // The footer requests a page only when the video has replies, matching the check in
            // init.
            setOnLoadMoreListener {
                if (replyCount != 0) {
                    dataHelper.loadCommentList()
                }
            }
            setItemAnimator(null)
            setRefreshViewHolder(CommentLoadMoreViewHolder(context))
            setOnRefreshListener(null)
            // hasMore is still true at this point, so this passes true to the list.
            setRefreshCompleted(dataHelper.hasMore)
        }
        recyclerView = viewBinding.commentList
        viewBinding.commentList.addOnScrollListener(object :
            HTBaseRecyclerView.OnScrollListener {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged(
                recyclerView: RecyclerView?,
                newState: Int,
            ) {
                if (dataHelper.hasMore == false) {
                    return
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE ||
                    newState == RecyclerView.SCROLL_STATE_SETTLING
                ) {
                    recyclerView ?: return
                    val layoutManager = recyclerView.layoutManager ?: return
                    val lastVisibleItem: Int =
                        RecyclerViewUtils.findLastVisiblePosition(layoutManager, false)
                    val totalItemCount = layoutManager.itemCount
                    // Prefetches before the end is reached. Example: with 40 items, a last visible
                    // position of 31 exceeds 30 and starts the next page.
                    if (lastVisibleItem > totalItemCount - 10) {
                        loadNextPage()
                    }
                }
            }
        })
        viewBinding.commentListClose.setOnClickListener {
            dismiss()
        }
        viewBinding.sendComment.setOnClickListener {
            showEditCommentDialog()
            trackCommentClick()
        }

        adapter.setListener(object : ShortVideoCommentAdapter.CommentActionListener {
            override fun onShowMoreClick(fatherCommentId: String, commentId: String?, position: Int) {
                // A null reply id becomes the empty string before the loaded-id check.
                dataHelper.loadSubCommentList(fatherCommentId, commentId.orEmpty())
            }

            override fun onLikeClick(comment: CommentDetailVO, position: Int) {
                dataHelper.postLikeComment(comment, position)
                // The like event is sent only outside the YXVIDEO scene, while trackCommentClick
                // sends only inside it.
                if (!isYxVideoScene) {
                    EventBuilderFactory.newBuilder("communityvideo").send("communityvideo_comment_panel_like")
                }
            }

            override fun onReplySubmit(vo: CommentDetailVO?, position: Int, context: String, dialog: DialogFragment) {
                dataHelper.sendComment(vo, position, context, dialog)
            }

            override fun onDeleteClick(vo: CommentDetailVO, position: Int) {
                dataHelper.deleteComment(vo, position)
            }

            override fun onReplyClick(commentDetailVO: CommentDetailVO) {
                trackCommentClick()
            }
        })
        viewBinding.commentListHead.text = "评论与回复"
        if (emptyState == null) {
            emptyState = LoadingOverlay(viewBinding.commentEmpty)
        }
    }

    /**
     * Unlike onCommentSent, this changes only the count, not the header text.
     */
    fun onCommentDeleted() {
        EventBusManager.getInstance().post(DeleteCommentSuccess())
        replyCount--
    }

    fun showEmptyState() {
        emptyState?.dismiss()
        viewBinding.commentEmpty.hide()
    }

    fun onCommentSent(dialog: DialogFragment) {
        ToastUtils.show("评论成功")
        // Dismissing with state loss avoids the exception a plain dismiss throws once the activity
        // has saved its state.
        dialog.dismissAllowingStateLoss()
        EventBusManager.getInstance().post(SendCommentSuccess())
        replyCount++
        if (!isYxVideoScene) {
            // The header shows the count only outside the YXVIDEO scene; in that scene it keeps
            // the text set in initView.
            viewBinding.commentListHead.text = "$replyCount 条回复"
        }
    }

    fun showEditCommentDialog() {
        // Nothing opens when the owner activity is not a FragmentActivity.
        val fragmentActivity = ownerActivity as? FragmentActivity
        if (fragmentActivity != null) {
            val fragmentManager = fragmentActivity.supportFragmentManager
            ShortVideoCommentEditDialog()
                .apply {
                    // Here this is the edit dialog, which is passed on to sendComment with the
                    // reply target, position and text.
                    onSendListener = { vo, position, context ->
                        dataHelper.sendComment(vo, position, context, this)
                    }
                    show(fragmentManager, "")
                }
        }
    }

    /**
     * Shows the empty view with its icon and dismisses the overlay; showEmptyState does the
     * opposite.
     */
    fun hideEmptyState() {
        viewBinding.commentEmpty.show()
        viewBinding.commentEmptyIcon.show()
        emptyState?.dismiss()
    }

    /**
     * Used on a first-page load: the empty view is shown without its icon while the overlay is
     * hidden.
     */
    fun showEmptyHint() {
        viewBinding.commentEmpty.show()
        viewBinding.commentEmptyIcon.hide()
        emptyState?.hide()
    }

    private fun trackCommentClick() {
        if (isYxVideoScene) {
            // Sends the click event only in the YXVIDEO scene, tagged with the video id.
            clickEvent(this, "click_shortvideotab_panel_comment", "shortvideotab") {
                putSafely("videoId", videoId)
            }
        }
    }

    /**
     * 是否是严选视频tab
     *
     * @return 是否是严选视频tab
     */
    private val isYxVideoScene: Boolean
        get() = scene == ShortVideoScene.YXVIDEO.value

    /**
     * 刷新全部评论
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshComments() {
        // Redraws every row, which is needed after merges that insert rows at positions the helper
        // does not report.
        adapter.notifyDataSetChanged()
    }

    /**
     * 刷新指定位置的评论
     *
     * @param position 指定评论位置
     */
    fun refreshItem(position: Int) {
        adapter.notifyItemChanged(position)
    }

    /**
     * 插入多条评论
     *
     * @param position 插入的位置
     * @param count 插入的数量
     */
    @SuppressLint("NotifyDataSetChanged")
    fun insertItems(position: Int, count: Int) {
        // Only notifies; the caller must already have changed the list at the same position.
        adapter.notifyItemRangeInserted(position, count)
    }

    /**
     * 删除多条评论
     *
     * @param position 删除的位置
     * @param count 删除的数量
     */
    fun removeItems(position: Int, count: Int) {
        // Count is the number of rows already taken out of the list, starting at position.
        adapter.notifyItemRangeRemoved(position, count)
    }

    /**
     * 删除指定位置的评论
     *
     * @param position 指定评论位置
     */
    fun removeItem(position: Int) {
        adapter.notifyItemRemoved(position)
    }

    /**
     * 通知列表到底了
     *
     * @param isComplete 是否到底
     */
    fun setLoadComplete(isComplete: Boolean) {
        // Called with false after a new top comment so the footer can load again.
        viewBinding.commentList.setRefreshCompleted(isComplete)
    }

    fun loadNextPage() {
        // Called from the scroll listener when the last visible row comes within 10 rows of the
        // end.
        recyclerView.startLoadMore()
    }

    companion object
}
