/*
 * Opens the comment media slider for the previewMedia bridge call, using a media list and a start
 * position parsed from the params. Any call it cannot serve is reported through FeedbackLog with
 * the raw params, and no response goes back to the page.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler

import android.app.Activity
import jsbridge2.JsBridgeAction
import com.netease.jsbridge.JSMessage
import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView
import com.netease.talnolor.httptask.comment.CommentMediaVO
import com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseSliderActivity
import app.jsbridge.JsBridge
import app.util.JsonUtil

class PreviewMediaJsHandler : JsBridgeAction() {
    override fun getActionName(): String {
        return "previewMedia"
    }

    /**
     * A null message returns silently, while empty params, a failed parse or a null activity all
     * fall through to the crash report.
     */
    override fun handle(message: JSMessage?, activity: Activity?, webWidget: YXWebView?, jsBridge: JsBridge?) {
        if (message == null) {
            return
        }
        if (!message.params.isNullOrEmpty()) {
            val previewMediaJsModel = JsonUtil.parseObject(message.params, PreviewMediaJsModel::class.java)
            if (previewMediaJsModel != null && activity != null) {
                // mediaList may be null, and mediaPos defaults to 0 when the page omits it.
                GoodsCommentBrowseSliderActivity.startForPreview(activity, previewMediaJsModel.mediaList, previewMediaJsModel.mediaPos)
                return
            }
        }
        FeedbackLog.reportCrash("JsBridge previewMedia error: ${message.params}")
    }

    data class PreviewMediaJsModel(
        var mediaList: ArrayList<CommentMediaVO>? = null,
        var mediaPos: Int = 0
    ) : BaseModel<Any>()
}
