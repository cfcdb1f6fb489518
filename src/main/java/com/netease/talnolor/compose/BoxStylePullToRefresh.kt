/*
 * Wraps the library's pull-to-refresh container and uses an inflated Android refresh view as its
 * indicator. The view slides with the pull offset, and each state change drives it: loading while
 * refreshing, otherwise progress toward the trigger distance. Both the trigger distance and the
 * view's resting position come from dimension resources.
 */
package com.netease.talnolor.compose

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.alveren.compose.pulltorefresh.PullToRefresh
import com.netease.talnolor.common.view.boxrefresh.BoxRefreshView
import com.github.alveren.compose.pulltorefresh.PullToRefreshState
import com.netease.yxabstract.R

@Composable
fun BoxStylePullToRefresh(
    state: PullToRefreshState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pinned: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Drag multiplier and refreshing offset keep the library defaults.
    PullToRefresh(
        state,
        onRefresh,
        modifier,
        enabled,
        refreshTriggerDistance = dimensionResource(R.dimen.box_refresh_header_height),
        indicatorPadding = contentPadding,
        indicator = { indicatorState: PullToRefreshState, refreshTriggerDistance: Dp, pullDistance: Dp ->
            val pullDistancePx = with(LocalDensity.current) { refreshTriggerDistance.toPx() }
            val boxViewHeightPx = with(LocalDensity.current) { dimensionResource(R.dimen.box_view_height).toPx() }
            AndroidView(
                factory = {
                    // Take the refresh view out of its inflated container so it can be hosted directly.
                    val refreshView = View.inflate(it, R.layout.view_box_refresh, null).run {
                        val refreshViewGroup = this as ViewGroup
                        // The view is detached from its inflated parent because AndroidView cannot
                        // host a view that already has a parent.
                        val boxRefreshView = (refreshViewGroup.findViewById<View>(R.id.refresh_view) as BoxRefreshView).apply {
                            refreshViewGroup.removeView(this)
                        }
                        boxRefreshView
                    }
                    refreshView
                },
                modifier = Modifier.graphicsLayer {
                    // Keeps the view's bottom edge at the pull offset: with offset 0 it sits a
                    // full box height above the top, and it is fully shown once offset equals that
                    // height.
                    translationY = state.offset - boxViewHeightPx
                }
            ) {
                // This update block runs again whenever the state it reads changes, so the view
                // follows every pull and refresh transition.
                if (indicatorState.isRefreshing) {
                    it.startLoading()
                } else {
                    // Once the finger is lifted without a refresh in progress, the view and its
                    // icon animation are reset before progress is applied.
                    if (indicatorState.isReleased) {
                        it.reset()
                        it.cancelIconAnimation()
                    }
                    // Progress is a fraction of the trigger distance: offset 30px over a 60px
                    // trigger gives 0.5, and it passes 1 when pulled further.
                    it.setProgress(indicatorState.offset / pullDistancePx)
                }
            }
        },
        clipIndicatorToPadding = pinned,
        content = content
    )
}
