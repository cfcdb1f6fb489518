// Stand-in for the compose pull-to-refresh library (com.github.alveren.compose.pulltorefresh, not served):
// the state, its remember function, the PullToRefresh box that tracks the pull through nested scrolling,
// and the default indicator.
package com.github.alveren.compose.pulltorefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp

/**
 * offset: how far (px) the content is pulled down; isReleased: the finger has let go since the last pull.
 */
class PullToRefreshState(isRefreshing: Boolean) {
    var isRefreshing by mutableStateOf(isRefreshing)
    var offset by mutableStateOf(0f)
    var isReleased by mutableStateOf(false)
}

@Composable
fun rememberPullToRefreshState(isRefreshing: Boolean): PullToRefreshState {
    return remember { PullToRefreshState(isRefreshing) }.apply { this.isRefreshing = isRefreshing }
}

/**
 * Pulling the content down past refreshTriggerDistance and letting go calls onRefresh; while the state
 * is refreshing the content stays at refreshingOffset.
 */
@Composable
fun PullToRefresh(
    state: PullToRefreshState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    dragMultiplier: Float = 0.5f,
    refreshTriggerDistance: Dp = 80.dp,
    refreshingOffset: Dp = refreshTriggerDistance,
    indicatorPadding: PaddingValues = PaddingValues(0.dp),
    indicator: @Composable (state: PullToRefreshState, refreshTriggerDistance: Dp, refreshingOffset: Dp) -> Unit =
        { s, trigger, refreshing -> PullToRefreshIndicator(s, trigger, refreshing) },
    clipIndicatorToPadding: Boolean = true,
    content: @Composable () -> Unit,
) {
    val triggerPx = with(LocalDensity.current) { refreshTriggerDistance.toPx() }
    val refreshingPx = with(LocalDensity.current) { refreshingOffset.toPx() }
    if (state.isRefreshing) {
        state.offset = refreshingPx
    } else if (state.isReleased) {
        state.offset = 0f
    }
    val connection = remember(state, enabled, triggerPx) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Scrolling back up first takes back the pull.
                if (!enabled || state.isRefreshing || available.y >= 0 || state.offset <= 0f) return Offset.Zero
                val consumed = maxOf(available.y, -state.offset)
                state.offset += consumed
                return Offset(0f, consumed)
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                // What the list could not scroll at its top pulls the content down.
                if (!enabled || state.isRefreshing || available.y <= 0 || source != NestedScrollSource.Drag) return Offset.Zero
                state.isReleased = false
                state.offset += available.y * dragMultiplier
                return Offset(0f, available.y)
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                if (state.offset <= 0f || state.isRefreshing) return Velocity.Zero
                state.isReleased = true
                if (state.offset >= triggerPx) {
                    onRefresh()
                } else {
                    state.offset = 0f
                }
                return available
            }
        }
    }
    Box(modifier.nestedScroll(connection)) {
        Box(Modifier.graphicsLayer { translationY = state.offset }) {
            content()
        }
        Box(
            Modifier
                .padding(indicatorPadding)
                .fillMaxWidth()
                .then(if (clipIndicatorToPadding) Modifier.clipToBounds() else Modifier),
            contentAlignment = Alignment.TopCenter,
        ) {
            indicator(state, refreshTriggerDistance, refreshingOffset)
        }
    }
}

/**
 * The default indicator: a spinner while refreshing.
 */
@Composable
fun PullToRefreshIndicator(state: PullToRefreshState, refreshTriggerDistance: Dp, refreshingOffset: Dp) {
    if (state.isRefreshing) {
        CircularProgressIndicator(Modifier.padding(top = 8.dp).size(24.dp))
    }
}
