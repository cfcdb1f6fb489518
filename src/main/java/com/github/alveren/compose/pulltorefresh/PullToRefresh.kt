/*
 * Provides a composable lambda that draws PullToRefreshIndicator with the given state, trigger
 * distance and refreshing offset.
 */
package com.github.alveren.compose.pulltorefresh

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

val indicatorLambda: @Composable() (PullToRefreshState, Dp, Dp) -> Unit = { s: PullToRefreshState, triggerDistance: Dp, refreshingOffset: Dp ->
    PullToRefreshIndicator( s, triggerDistance, refreshingOffset)
}
