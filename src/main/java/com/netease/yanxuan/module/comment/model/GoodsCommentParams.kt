package com.netease.yanxuan.module.comment.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * @formatter:off
 * <p>
 * * [itemId] 商品Id
 * * [queryLabel] 查询的评论标签
 * * [isFromOldSpu] 当前商品是否属于旧系统
 * * [commentId] 评论id
 * @formatter:on
 */
@StabilityInferred(parameters = 0)
data class GoodsCommentParams(
        val itemId: Long = -1L,
        var queryLabel: String? = null,
        val isFromOldSpu: Boolean = false,
        var commentId: Long = -1,
        /**
         * 是否需要标签
         */
        val needTag: Boolean = false)
