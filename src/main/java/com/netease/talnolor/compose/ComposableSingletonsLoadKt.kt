/*
 * Keeps two composable lambdas, built once when the object is first used, that show the default
 * loading view and the default error view.
 */
package com.netease.talnolor.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.netease.yanxuan.compose.Reloadable

internal object ComposableSingletonsLoadKt {
    val lambda1 = composableLambdaInstance(-150671208, false, @Composable {
        DefaultLoading()
    })

    /**
     * Passes the Throwable and Reloadable straight on to DefaultError.
     */
    val lambda2 = composableLambdaInstance(1878859563, false, @Composable { t: Throwable, reloadable: Reloadable ->
        DefaultError(t, reloadable = reloadable)
    })
}
