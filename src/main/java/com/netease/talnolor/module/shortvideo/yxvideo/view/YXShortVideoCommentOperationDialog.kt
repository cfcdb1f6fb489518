/*
 * Builds the action sheet for a short-video comment. The comment's own author gets delete and
 * copy; anyone else gets reply, copy, report and block. Delete, copy and reply go to the
 * OperationListener supplied by the host. Report and block ask for confirmation through
 * showConfirmDialog and then only show a toast, without calling the listener.
 */
package com.netease.talnolor.module.shortvideo.yxvideo.view

import app.operation.Operation
import app.util.ToastUtils
import com.netease.yanxuan.module.shortvideo.yxvideo.view.CommonBottomDialogFragment

class YXShortVideoCommentOperationDialog(
    val isSelfComment: Boolean,
    private val operationListener: OperationListener,
) : CommonBottomDialogFragment() {

    /**
     * Callbacks the host implements. None carries comment data, so the host must already know
     * which comment the sheet was opened for.
     */
    interface OperationListener {
        fun onDelete()
        fun onCopy()
        fun onReply()
    }

    override fun initView() {
        val operations = if (isSelfComment) {
            listOf(
                Operation(
                    "删除",
                    onClick = {
                        showConfirmDialog("确认删除这条评论吗？") {
                            // onDelete is passed as the confirm action, so the tap on "删除" alone
                            // does not call it.
                            operationListener.onDelete()
                        }
                    }
                ),
                Operation(
                    "复制",
                    onClick = {
                        operationListener.onCopy()
                    },
                ),
            )
        } else {
            listOf(
                Operation(
                    "回复",
                    onClick = {
                        operationListener.onReply()
                    },
                ),
                Operation(
                    "复制",
                    onClick = {
                        operationListener.onCopy()
                    },
                ),
                Operation(
                    "举报",
                    onClick = {
                        showConfirmDialog("确认举报这条评论吗？") {
                            ToastUtils.show("您的举报已收到，感谢您的反馈")
                        }
                    },
                ),
                Operation(
                    "屏蔽此评论作者",
                    onClick = {
                        showConfirmDialog("确认屏蔽TA吗？") {
                            ToastUtils.show("已完成屏蔽")
                        }
                    }
                ),
            )
        }
        setOperations(operations)
    }

}
