/*
 * Lays out commodity cards as a fixed grid, pages that grid sideways, and nests those pagers
 * inside a tabbed outer pager. CommodityCollectionPagers draws a tab row and an outer
 * HorizontalPager that share one PagerState. Each outer page creates its own child PagerState and
 * passes one tab's items to CommodityCollectionPager. That function splits the items into chunks
 * of rowSize, shows one chunk per page as a three-column CommodityCollection, and adds a row of
 * dots below. Each inner pager gets a nested scroll connection that hands horizontal drags to the
 * outer pager while the outer pager is stopped between pages.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.netease.talnolor.module.goods.view.commidityinfo

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.netease.yanxuan.compose.AppColors
import com.netease.yanxuan.databinding.ItemCommodityCollectionBinding
import com.netease.talnolor.httptask.category.CategoryItemVO
import com.netease.talnolor.httptask.goods.ItemDetailRcmdTabVO
import com.netease.libs.neimodel.ItemTagVO
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * Fixed CategoryItemVO with a name, a retail price and a single tag entry.
 */
val sampleCommodity = CategoryItemVO().apply {
    name = "原创设计 元宝珐琅锅专属福字锅钮"
    primaryRetailPrice = 156.9
    this.itemTagList = listOf(
        ItemTagVO().apply {
            this.setType(4)
            this.setName("免息")
        }
    )
}

/**
 * Lays out rows × cols cells, each weighted 1f, so columns split the width equally.
 * commodityContent is called for every cell, so the caller decides what an empty cell shows. Zero
 * rows or cols gives an empty Column.
 */
@Composable
fun CommodityCollection(
    cols: Int,
    rows: Int,
    modifier: Modifier = Modifier,
    hSpacer: Dp = 8.dp,
    vSpacer: Dp = 4.dp,
    commodityContent: @Composable (row: Int, col: Int) -> Unit,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(vSpacer)) {
        repeat(rows) { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(hSpacer), verticalAlignment = Alignment.Top) {
                repeat(cols) { col ->
                    Box(Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        commodityContent(row, col)
                    }
                }
            }
        }
    }
}

@Composable
fun CommodityCollectionPager(
    commodities: List<CategoryItemVO>,
    rowSize: Int,
    modifier: Modifier = Modifier,
    state: PagerState = rememberPagerState(),
    onClick: (CategoryItemVO) -> Unit = {},
) {
    // Each chunk becomes one page, and chunked throws unless rowSize is positive. For example, 14
    // items with rowSize 6 give pages of 6, 6 and 2. The result is remembered against both inputs,
    // so it is only re-chunked when either one changes.
    val applicableEntries = remember(commodities, rowSize) {
        commodities.chunked(rowSize)
    }
    Column(modifier, verticalArrangement = Arrangement.Top) {
        // Each page uses 3 columns and ceil(rowSize / 3) rows, so rowSize 7 gives 3 rows. Cell
        // (row, col) reads index 3*row+col of the page's chunk. Indexes past the end return null
        // from getOrNull and draw nothing, so a last page of 2 items fills only the first two
        // cells of row 0.
        HorizontalPager(
            pageCount = applicableEntries.size,
            state = state,
        ) { page ->
            CommodityCollection(3, ceil(rowSize / 3f).toInt(), Modifier.padding(12.dp, 4.dp)) { row, col ->
                applicableEntries[page].getOrNull(3 * row + col)?.also {
                    SmallCommodityCard(it, onClick = onClick)
                }
            }
        }
        // Shows one dot per page. It reads state.currentPage, so the highlighted dot follows the
        // pager as it settles.
        PagerIndicator(
            dotCount = applicableEntries.size,
            currentPage = state.currentPage,
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
                .wrapContentWidth()
        )
    }
}

/**
 * The tab row and the outer pager share state, so tapping a tab scrolls the pager and swiping it
 * moves the selected tab.
 */
@Composable
fun CommodityCollectionPagers(
    tabs: List<ItemDetailRcmdTabVO>,
    rowSize: Int,
    modifier: Modifier = Modifier,
    state: PagerState = rememberPagerState(),
    onClick: (CategoryItemVO, ItemDetailRcmdTabVO) -> Unit = { _, _ -> },
) {
    // Providing null turns off overscroll effects for everything inside, including the inner
    // pagers.
    CompositionLocalProvider(
        LocalOverscrollConfiguration provides null,
    ) {
        Column(
            modifier,
            verticalArrangement = Arrangement.Top,
        ) {
            PagerTab(count = tabs.size, state = state, title = {
                tabs[it].title ?: ""
            })
            // Replaces the outer pager's page connection with one that consumes nothing, which
            // leaves drag coordination to the connection set on each inner page.
            HorizontalPager(
                pageCount = tabs.size,
                state = state,
                pageNestedScrollConnection = NoOpNestedScrollConnection,
            ) { page ->
                val childPagerState = rememberPagerState()
                // Keyed on both states, so the connection is only rebuilt when either pager state
                // changes.
                val combinedPagerNestedScrollConnection = remember(state, childPagerState) {
                    coordinatingPagerNestedScroll(state, childPagerState)
                }
                CommodityCollectionPager(
                    commodities = tabs[page].itemList ?: emptyList(),
                    rowSize = rowSize,
                    modifier = Modifier.nestedScroll(combinedPagerNestedScrollConnection),
                    state = childPagerState,
                ) {
                    // Passes the clicked item together with the tab it belongs to.
                    onClick(it, tabs[page])
                }
            }
        }
    }
}

@Composable
private fun PagerIndicator(dotCount: Int, currentPage: Int, modifier: Modifier = Modifier) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Only the dot whose index equals currentPage is coloured colorCream; every other dot is
        // colorFog.
        repeat(dotCount) { dot ->
            Spacer(
                Modifier.size(6.dp)
                    .background(if (currentPage == dot) AppColors.colorCream else AppColors.colorFog, CircleShape)
            )
        }
    }
}

@Composable
private fun PagerTab(count: Int, state: PagerState, title: (index: Int) -> String) {
    // animateScrollToPage is a suspend call, so tab clicks launch it in this composition-scoped
    // coroutine scope.
    val scope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .height(48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each tab gets equal weight. Because of IntrinsicSize.Max, the underline under the
        // selected tab is as wide as its padded title.
        repeat(count) { i ->
            val isSelected = i == state.currentPage
            Column(
                modifier = Modifier
                    .clickable { scope.launch { state.animateScrollToPage(i) } }
                    .height(24.dp)
                    .weight(1f)
                    .wrapContentWidth()
                    .width(IntrinsicSize.Max),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                Text(
                    title(i),
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .height(20.dp)
                        .wrapContentSize(),
                    color = if (isSelected) AppColors.colorCream else AppColors.colorSlate,
                    fontSize = 14.sp,
                )
                if (isSelected) {
                    Spacer(Modifier.height(2.dp).fillMaxWidth().background(AppColors.colorCream))
                }
            }
        }
    }
}

@Composable
private fun SmallCommodityCard(
    item: CategoryItemVO,
    modifier: Modifier = Modifier,
    onClick: (CategoryItemVO) -> Unit = {},
) {
    // The layout is inflated once. The update block runs again on recomposition, rebinding the
    // listener and the item. The aspect ratio of about 0.536 makes the card roughly 1.87 times as
    // tall as it is wide.
    AndroidViewBinding(
        ItemCommodityCollectionBinding::inflate,
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(0.53571427f)
    ) {
        root.setListener(onClick)
        root.bindItem(item)
    }
}

// 不消费任何嵌套滚动量
private val NoOpNestedScrollConnection = object : NestedScrollConnection {}

// 外层 pager 停在两页之间且内层无法继续滚动时，把横向滑动交给外层 pager
private fun coordinatingPagerNestedScroll(
    pagerState: PagerState,
    scrollableState: ScrollableState
) = object : NestedScrollConnection {
    // Runs before the inner pager consumes anything. It acts only when the outer pager sits
    // between pages (offset fraction not 0) and the inner state cannot scroll in the direction the
    // check pairs with the sign of x. In that case the outer pager takes the drag; otherwise
    // nothing is consumed. For example, x = -30 with the inner pager unable to scroll backward
    // dispatches 30 to the outer pager and reports -30 consumed, so nothing is left for the inner
    // pager.
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return if ((available.x > 0f && !scrollableState.canScrollForward && pagerState.currentPageOffsetFraction != 0f)
            || (available.x < 0f && !scrollableState.canScrollBackward && pagerState.currentPageOffsetFraction != 0f)
        ) {
            // dispatchRawDelta moves the outer pager at once, without animation, and returns how
            // much it took. The sign is flipped in both directions because pager scroll and finger
            // delta run opposite ways.
            val x = pagerState.dispatchRawDelta(-available.x)
            Offset(-x, 0f)
        } else {
            super.onPreScroll(available, source)
        }
    }
}
