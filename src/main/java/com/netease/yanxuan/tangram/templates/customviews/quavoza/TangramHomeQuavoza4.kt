/*
 * Renders a home-page section of up to fifteen labeled icons, laid out as at most three rows of
 * five, over either a cropped background image or a white fill. TangramHomeQuavoZa4 reads the
 * section data from the state and slices the label list into rows. It hands each label to
 * BasicQuavoZaItem, which draws a square image above a one-line caption and forwards taps to the
 * callback it receives. Taps on items whose type is not 1 open the item's scheme URL and then send
 * a tracking event.
 */
package com.netease.yanxuan.tangram.templates.customviews.quavoza

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.extension.thenIf
import com.netease.talnolor.httptask.home.newrecommend.QuavoZaLabel
import compose.debugPlaceholder
import app.quavoza.QuavoZaState
import app.scm.ScmTracker
import router.SchemeRouter

// 分三行, 每行分五列的专区

@Composable
fun BasicQuavoZaItem(
    modifier: Modifier = Modifier,
    data: QuavoZaLabel,
    width: Dp? = null,
    onItemExposed: () -> Unit,
    onItemClicked: () -> Unit,
) {
    // BoxWithConstraints exposes maxWidth, which the width fallback below needs. The clickable
    // covers the whole cell, both image and caption.
    BoxWithConstraints(modifier = modifier
        .clickable { onItemClicked() }
    ) {
        // With no explicit width, the image side is the cell's max width minus 18dp, so a 68dp
        // cell gives a 50dp square. The image's top padding sits inside this size, so the picture
        // gets itemWidth minus 8dp of height, and Fit scales it within that.
        val itemWidth = width ?: (maxWidth - 18.dp)  // 没有指定宽度时自适应宽度
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 图片
            AsyncImage(
                model = data.picUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(itemWidth)
                    .padding(top = 8.dp),
                placeholder = debugPlaceholder(R.mipmap.cate_food_meet_3),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )

            // 下标
            Box(
                modifier = Modifier
                    .padding(
                        top = 0.dp
                    )
                    .wrapContentWidth()
                    .height(18.dp),
                contentAlignment = Alignment.Center
            ) {
                // The caption is held to one line in an 18dp-high box, so long text ends in an
                // ellipsis instead of wrapping and changing the row height.
                Text(
                    text = data.text,
                    color = AppColors.colorSlate,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Draws nothing when state.data is null. The container is inset 10dp on each side and clipped to
 * 8dp rounded corners, so the background image is rounded as well.
 */
@Composable
fun TangramHomeQuavoZa4(
    state: QuavoZaState,
    modifier: Modifier = Modifier,
) {
    // 获取数据
    val data = state.data ?: return

    // Only the first 15 entries are shown. For example, 12 entries give rows of 5, 5 and 2.
    val quavoZaList = data.quavoZaList

    // 容器
    Box(
        modifier = modifier
            .padding(horizontal = 10.dp)
            .clip(RoundedCornerShape(8.dp))
            .thenIf(data.background == null || data.background.isEmpty()) {
                // The white fill is requested only when the background URL is null or empty.
                // Otherwise the image below covers the area.
                background(Color.White)
            },
        contentAlignment = Alignment.TopStart,
    ) {

        // The context is read here during composition because LocalContext cannot be read inside
        // the non-composable click lambda. Each item's click handler captures it for
        // SchemeRouter.open.
        val context = LocalContext.current
        // 背景图片
        if (!data.background.isNullOrEmpty()) {
            // matchParentSize makes the image match the Box's size, which the content column sets,
            // so the background follows the grid's height. Crop fills that area without
            // distortion.
            AsyncImage(
                model = data.background,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                placeholder = debugPlaceholder(R.mipmap.order_savemoney_bg),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )
        }

        // 内容
        Column(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 2.dp,
                    end = 0.dp,
                    bottom = 10.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 每行 5 个控件, 最多3行
            quavoZaList.take(15).chunked(5).forEach { row ->
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Every item in a row gets weight 1f, so the row's space is split evenly among
                    // its items. A short last row therefore has fewer, wider cells and larger
                    // images.
                    row.forEach { item ->
                        BasicQuavoZaItem(
                            modifier = Modifier.weight(1f),
                            data = item,
                            width = null,
                            onItemExposed = {
                            },
                            onItemClicked = {
                                if (item.type != 1) {
                                    // 不注册跳转的也不处理
                                    val schemeUrl = item.schemeUrl?.takeIf { it.isNotEmpty() } ?: return@BasicQuavoZaItem
                                    // Type 1 items, and items with a null or empty schemeUrl, do
                                    // nothing on tap. The return leaves only this lambda, so the
                                    // tracking call below runs only after a URL has been opened.
                                    SchemeRouter.open(context, schemeUrl)

                                    // Click
                                    ScmTracker.trackScmEvent(item.nesScmExtra, false)
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}
