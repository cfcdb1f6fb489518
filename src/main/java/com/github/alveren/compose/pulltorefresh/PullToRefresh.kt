package com.github.alveren.compose.pulltorefresh

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import w0.a_2

/**
 * Forwards all three arguments unchanged, in order, to PullToRefreshIndicator.
 */
val indicatorLambda: @Composable() (a_2, Dp, Dp) -> Unit = { s: a_2, triggerDistance: Dp, refreshingOffset: Dp ->
    PullToRefreshIndicator( s, triggerDistance, refreshingOffset)
}
