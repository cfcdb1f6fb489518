/*
 * Draws a centered, pill-shaped row of anchor tabs, one for each NamedIndex, and draws only a 12dp
 * spacer when there is one entry or none. The caller owns the selection. selectedIndex picks the
 * highlighted tab by its position. A tap reports the tab and its position through onSelect and
 * changes nothing locally, so the highlight moves only when the caller recomposes with a new
 * selectedIndex. Each tab is a fixed-width, radio-role selectable inside a selectable group.
 */
package com.netease.yanxuan.module.goods.view.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.goods.media.NamedIndex
import com.netease.yanxuan.compose.AppColors

/**
 * The row background and each selected tab use this same shape, so the highlight's rounded corners
 * line up with the container's.
 */
private val cornerShape = RoundedCornerShape(14.dp)
private val anchorTabs = listOf(
    NamedIndex(2001, "3D"),
    NamedIndex(2002, "功能"),
    NamedIndex(2003, "评价"),
    NamedIndex(2004, "推荐")
)

@Composable
fun anchors(list: List<NamedIndex>, selectedIndex: Int, onSelect: (NamedIndex, Int) -> Unit) {
    // With fewer than two entries there is nothing to switch between, so the tab bar is replaced
    // by a fixed gap.
    if (list.size > 1) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(35.dp),
        ) {
            // wrapContentWidth with Center alignment sizes the row to the tab count times 52dp and
            // centers it in the 35dp box. For example, 4 tabs give a 208dp row.
            Row(
                modifier = Modifier
                    .selectableGroup()
                    .align(Alignment.Center)
                    .wrapContentWidth()
                    .height(22.dp)
                    .background(Color.White, cornerShape),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Highlighting compares by position, so a selectedIndex outside 0 until list.size
                // highlights no tab.
                list.forEachIndexed { index, tab ->
                    val isSelected = index == selectedIndex
                    // The click lambda is keyed on onSelect, tab and index. The same instance is
                    // reused across recompositions, and a new one is built only when the caller
                    // passes a different callback or the entry at this position changes.
                    val onClick: () -> Unit = remember(onSelect, tab, index) {
                        { onSelect(tab, index) }
                    }
                    // padding comes before background, so the colored highlight is inset 0.94dp on
                    // every side, and a thin rim of the row's white background shows around the
                    // selected tab.
                    Box(
                        modifier = Modifier
                            .width(52.dp)
                            .fillMaxHeight()
                            .padding(0.94f.dp)
                            .background(
                                color = if (isSelected) AppColors.colorCream else Color.Transparent,
                                shape = cornerShape
                            )
                            .selectable(
                                selected = isSelected,
                                enabled = true,
                                role = Role.RadioButton,
                                onClick = onClick
                            )
                    ) {
                        // The colors invert with the selection: white text on cream when selected,
                        // and slate text on a transparent background otherwise.
                        Text(
                            text = tab.name,
                            modifier = Modifier
                                .align(Alignment.Center),
                            style = TextStyle.Default.copy(
                                color = if (isSelected) Color.White else AppColors.colorSlate,
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                }
            }
        }
    } else {
        Spacer(Modifier.height(12.dp))
    }
}
