/*
 * Shows a failed like request's exception message as a toast.
 */
package com.netease.yanxuan.module.shortvideo

import app.util.ToastUtils

class PostLikeCommentErrorHandler {
    suspend fun handle(error: Throwable) {
        ToastUtils.show(error.message)
    }
}
