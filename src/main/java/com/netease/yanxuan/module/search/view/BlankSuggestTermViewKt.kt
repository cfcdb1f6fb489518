/*
 * Draws a white panel with a title above centered, wrapping chips, one for each suggested term
 * that has a word. A chip click passes that word to onClick. The chip area reports at most 58dp of
 * height, so only the rows that fit in that height are allotted space.
 */
@file:JvmName("BlankSuggestTermViewKt")

package com.netease.yanxuan.module.search.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.httptask.search.SuggestTermVO

@Composable
internal fun List<SuggestTermVO>.SuggestTermItem(onClick: (String) -> Unit) {
    Column(
        modifier = Modifier
            .background(color = Color.White)
            .padding(start = 10.dp,top = 15.dp,end = 10.dp,bottom = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.sa_blank_suggest_term_text),
            color = AppColors.colorSteel,
            fontSize = 14.sp,
        )
        // Converts 58dp to pixels with the current density; at density 3 this gives 174 px.
        val px=LocalDensity.current.run { 58.dp.toPx() }
        FlowRow(
            modifier = Modifier
                .padding(top = 12.dp)
                // Caps the visible height of the term rows at 58dp
                .layout { measurable, constraints ->
                    val placeable=measurable.measure(constraints)
                    // The reported height is the smaller of measured and cap: content measured at
                    // 200 px reports 174. With 24dp chips and 10dp cross spacing, two rows need
                    // exactly 24+10+24 = 58dp, so the cap leaves room for two rows.
                    layout(width = placeable.width, height = placeable.height.coerceAtMost(px.toInt())) {
                        placeable.place(0, 0)
                    }
                },
            mainAxisSize = SizeMode.Expand,
            mainAxisAlignment = MainAxisAlignment.Center,
            mainAxisSpacing = 16.dp,
            crossAxisSpacing = 10.dp
        ) {
            forEach {
                // Terms whose word is null are skipped. Background comes before padding, so the
                // grey rounded fill and the click area both include the 8dp horizontal padding.
                it.word?.let { word ->
                    Text(
                        text = word,
                        modifier = Modifier
                            .background(
                                color = Color(0xFFF1F2F3),
                                shape = RoundedCornerShape(12.dp),
                            )
                            .height(24.dp)
                            .clickable { onClick(word) }
                            .padding(horizontal = 8.dp)
                            .wrapContentSize(),
                        color = AppColors.colorSteel,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}
