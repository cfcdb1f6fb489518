/*
 * Footer rows for a paged lazy list: a centred spinner, a retry button and a "no more" label
 * between two short lines, each in a 40dp full-width row. loadStateItem reads the
 * CombinedLoadStates of a LazyPagingItems and adds zero or more of these rows to the
 * LazyListScope. It checks loading first, then error, then end of pagination. Its only link back
 * to paging is the retry callback handed to the error row.
 */
package com.netease.talnolor.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.netease.yanxuan.compose.AppColors
import com.netease.yxabstract.R

@Composable
fun PagingLoadingItem(modifier: Modifier = Modifier) {
    // requiredHeight pins the row at 40dp even against the parent's constraints, as the other two
    // rows do, so the footer keeps the same height whichever state it shows.
    Box(modifier = modifier
        .requiredHeight(40.dp)
        .fillMaxWidth(),
        contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier.size(22.dp), color = AppColors.colorCream, strokeWidth = 2.dp
        )
    }
}

@Composable
fun PagingErrorItem(
    modifier: Modifier = Modifier,
    text: String = "点击重试",
    retry: () -> Unit
) {
    Box(modifier = modifier
        .requiredHeight(40.dp)
        .fillMaxWidth(),
        contentAlignment = Alignment.Center) {
        // The remembered source lives across recompositions and is passed to the button, so
        // isPressed follows presses on that button and drives its background below.
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        OutlinedButton(
            modifier = Modifier
                .height(32.dp)
                .clickable {
                    retry()
                },
            interactionSource = interactionSource,
            shape = RoundedCornerShape(2.dp),
            border = BorderStroke(0.6.dp, Color(0xFFCCCCCC)),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = if (isPressed) {
                    Color(0xFFCCCCCC)
                } else {
                    Color.Transparent
                }, contentColor = Color.Transparent
            ),
            contentPadding = PaddingValues(horizontal = 10.dp),
            onClick = {
                retry()
            }
        ) {
            Text(text, style = TextStyle.Default.copy(color = AppColors.colorSlate, fontSize = 14.sp))
        }
    }
}

@Composable
fun PagingEndItem(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .requiredHeight(40.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Two 35dp by 0.6dp spacers with a background act as thin rules on either side of the
        // label.
        Spacer(modifier = Modifier.size(35.dp, 0.6.dp).background(AppColors.colorLilac))
        Text(
            stringResource(R.string.load_no_more),
            modifier = Modifier.padding(horizontal = 10.dp),
            style = TextStyle.Default.copy(color = AppColors.colorLavender, fontSize = 12.sp)
        )
        Spacer(modifier = Modifier.size(35.dp, 0.6.dp).background(AppColors.colorLilac))
    }
}

/**
 * @param includeRefresh 刷新时是否也显示加载中和加载失败
 */
fun LazyListScope.loadStateItem(items: LazyPagingItems<*>, includeRefresh: Boolean) {
    // Inside apply, append and refresh are the CombinedLoadStates properties of items.
    items.loadState.apply {
        // For example, with includeRefresh false, refresh Loading and append NotLoading, no
        // spinner is added. With includeRefresh true the spinner shows during the initial load.
        if (append is LoadState.Loading || (includeRefresh && refresh is LoadState.Loading)) {
            // The contentType strings set these footer rows apart from data items for composition
            // reuse. No key is given.
            item(contentType = "Paging: Loading") {
                PagingLoadingItem()
            }
        }
        // This is separate from the loading check, so append Loading with refresh Error and
        // includeRefresh true adds both rows.
        if (append is LoadState.Error || (includeRefresh && refresh is LoadState.Error)) {
            item(contentType = "Paging: Error") {
                PagingErrorItem {
                    items.retry()
                }
            }
        }
        // The itemCount check keeps the end label off an empty result. This check uses only append
        // and ignores includeRefresh.
        if (append.endOfPaginationReached && items.itemCount != 0) {
            item(contentType = "Paging: EndReached") {
                PagingEndItem()
            }
        }
    }
}
