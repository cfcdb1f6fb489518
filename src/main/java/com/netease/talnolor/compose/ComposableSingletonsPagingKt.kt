/*
 * Holds five composable lambdas for paging list rows (loading, error and end), each built once and
 * then reused wherever it is passed. Three draw their row on an ivory background, and two draw
 * plain rows and take a LazyItemScope.
 */
package com.netease.talnolor.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.netease.yanxuan.compose.AppColors

/**
 * 将 compose 后面（例如函数参数处）没有函数体的，实际是指向了单例
 */
internal object ComposableSingletonsPagingKt {
    /**
     * The LazyItemScope argument is ignored; it is there only so the lambda fits where lazy list
     * item content is expected.
     */
    val lambda1 = composableLambdaInstance(-960898884, false, @Composable { _: LazyItemScope ->
        PagingLoadingItem()
    })

    val lambda2 = composableLambdaInstance(1676801332, false, @Composable { _: LazyItemScope ->
        PagingEndItem()
    })

    val lambda3 = composableLambdaInstance(2104960475, false, @Composable {
        PagingLoadingItem(modifier = Modifier.background(AppColors.colorIvory))
    })

    val lambda4 = composableLambdaInstance(1433008399, false, @Composable {
        PagingErrorItem(Modifier.background(AppColors.colorIvory)) { }
    })

    val lambda5 = composableLambdaInstance(1138100252, false, @Composable {
        PagingEndItem(
            modifier = Modifier.background(AppColors.colorIvory)
        )
    })
}
