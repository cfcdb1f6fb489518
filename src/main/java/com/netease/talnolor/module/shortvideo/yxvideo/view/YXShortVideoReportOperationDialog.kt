/*
 * Action sheet for a short video with two entries, report and block this person. Each asks for
 * confirmation and on confirm only shows a toast, so no callback or request leaves this dialog.
 */
package com.netease.talnolor.module.shortvideo.yxvideo.view

import app.operation.Operation
import app.util.ToastUtils
import com.netease.yanxuan.module.shortvideo.yxvideo.view.CommonBottomDialogFragment

class YXShortVideoReportOperationDialog : CommonBottomDialogFragment() {

    override fun initView() {
        setOperations(
            listOf(
                Operation(
                    "举报",
                    onClick = {
                        showConfirmDialog("确认举报这个视频吗？") {
                            ToastUtils.show("举报成功")
                        }
                    }
                ),
                Operation(
                    "屏蔽此人",
                    onClick = {
                        showConfirmDialog("确认屏蔽Ta吗？") {
                            ToastUtils.show("已完成屏蔽")
                        }
                    }
                )
            )
        )
    }
}
