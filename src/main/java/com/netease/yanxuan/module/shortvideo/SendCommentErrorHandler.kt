/*
 * Turns a failed comment send into a toast.
 */
package com.netease.yanxuan.module.shortvideo

import com.netease.retrofit.HttpErrorException

import app.util.ToastUtils

class SendCommentErrorHandler {
    suspend fun handle(error: Throwable) {
        val msg = when {
            // Only HttpErrorException with code 8000 gets this text; every other error gets the
            // fallback.
            error is HttpErrorException && error.code == 8000 -> "发言包含敏感词，请修改后发送"
            else -> "请求正在排队中，请稍后重试"
        }
        ToastUtils.show(msg)
    }
}
