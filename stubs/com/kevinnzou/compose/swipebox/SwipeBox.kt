// Stand-in for the compose-swipebox library (com.kevinnzou; not served by the registry here): a box whose content
// slides sideways to uncover action content behind it, on compose material's swipeable.
package com.kevinnzou.compose.swipebox

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

enum class SwipeDirection {
    /** The content slides towards the start and uncovers the end content. */
    EndToStart
}

/**
 * The state's value is 0 while closed and 1 while the end content is uncovered; the progress passed to the
 * contents is the uncovered share of the end content, from 0 to 1.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeBox(
    modifier: Modifier = Modifier,
    swipeDirection: SwipeDirection,
    endContentWidth: Dp,
    endContent: @Composable RowScope.(state: SwipeableState<Int>, endSwipeProgress: Float) -> Unit,
    content: @Composable BoxScope.(state: SwipeableState<Int>, startSwipeProgress: Float, endSwipeProgress: Float) -> Unit,
) {
    val state = rememberSwipeableState(0)
    val endWidthPx = with(LocalDensity.current) { endContentWidth.toPx() }
    val anchors = when (swipeDirection) {
        SwipeDirection.EndToStart -> mapOf(0f to 0, -endWidthPx to 1)
    }
    val endSwipeProgress = if (endWidthPx > 0f) (-state.offset.value / endWidthPx).coerceIn(0f, 1f) else 0f
    Box(
        modifier.swipeable(
            state = state,
            anchors = anchors,
            orientation = Orientation.Horizontal,
            thresholds = { _, _ -> FractionalThreshold(0.5f) }
        )
    ) {
        Row(Modifier.matchParentSize(), horizontalArrangement = Arrangement.End) {
            Row(Modifier.width(endContentWidth).fillMaxHeight()) {
                endContent(state, endSwipeProgress)
            }
        }
        Box(Modifier.offset { IntOffset(state.offset.value.roundToInt(), 0) }) {
            content(state, 0f, endSwipeProgress)
        }
    }
}
