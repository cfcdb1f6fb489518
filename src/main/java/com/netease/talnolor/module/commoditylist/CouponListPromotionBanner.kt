/*
 * Renders promotional banners for a commodity list in Compose, picking one of two layouts from an
 * integer type. A generic text composable lowers its font size on each layout that overflows and
 * stays invisible until the size settles. The notice layout runs the same loop inline for its
 * price and uses the generic composable for its title. The other layout draws a coupon chip, using
 * the title's placed bounds to position notches punched into an offscreen layer.
 */
package com.netease.talnolor.module.commoditylist

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import font.FontUtils

import com.netease.talnolor.common.util.LogUtil
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.YxTheme
import com.netease.talnolor.compose.gilroyFontFamily
import com.netease.talnolor.httptask.category.SimpleBannerVO
import app.category2.FontSizeRange

/**
 * Fits text by repeated layout: each onTextLayout that reports visual overflow lowers the size by
 * step, and the state change causes another layout, until a pass fits or the minimum is reached.
 * For example, with max 20, step 2 and min 12, overflow at 20, 18, 16 and 14 sets 12 directly and
 * marks it fitted without testing 12. Only the numeric values of the range are used, and they are
 * applied as sp.
 */
@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current
) {
    // Starts at the largest size and only ever shrinks. Both states survive recomposition until
    // the text changes, which starts the fitting again from the largest size.
    var fontSize by remember(text) { mutableStateOf(fontSizeRange.max.value) }
    var fitted by remember(text) { mutableStateOf(false) }

    // Nothing is drawn until the font size has settled, so intermediate sizes are never shown.
    Text(
        text = text,
        modifier = modifier.drawWithContent {
            if (fitted) {
                drawContent()
            }
        },
        color = color,
        fontSize = fontSize.sp,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = {
            LogUtil.logDebugNoThrowable("autoResize", "onTextLayout")

            if (it.hasVisualOverflow && !fitted) {
                LogUtil.logDebugNoThrowable("autoResize", "Did Overflow width, calculate next font size value")

                LogUtil.logDebugNoThrowable("autoResize", "width  = ${it.didOverflowWidth} and height = ${it.didOverflowHeight}")
                LogUtil.logDebugNoThrowable("autoResize", "text = $text")

                // Works on raw floats, so a step larger than the gap to min goes straight to the
                // minimum branch: max 10, step 10, min 9 gives 0.
                val nextFontSizeValue = fontSize - fontSizeRange.step.value
                // The comparison is inclusive, so landing exactly on min ends the loop instead of
                // scheduling another pass.
                if (nextFontSizeValue <= fontSizeRange.min.value) {
                    // Reached the minimum, stop trying and use the minimum
                    fontSize = fontSizeRange.min.value
                    fitted = true
                } else {
                    // It did overflow, so we'll decrease the font size, let's get another pass
                    fontSize = nextFontSizeValue
                }
            } else {
                // Runs when the text fits and on every layout after fitting, so fitted text keeps
                // its size even if later constraints make it overflow, until the text key resets
                // the state.
                fitted = true
            }
        },
        style = style
    )
}

/**
 * Draws a 16dp chip made of a cream title block and red single-line content on white with a cream
 * border, and leaves the rest of the outer row to a spacer. The title's placed bounds tell the
 * draw pass where to cut notches into the top and bottom edges.
 */
@Composable
fun Coupon(title: String, content: String) {
    // Starts as Rect.Zero, so the notches sit at x = 0 until the first placement. It is read
    // inside the draw lambda, so a new placement redraws them.
    var rightBound by remember { mutableStateOf(Rect.Zero) }
    Row(verticalAlignment = Alignment.Top) {
        // Offscreen compositing gives the chip its own buffer, so the BlendMode.Clear circles
        // erase only the chip's pixels and not what lies behind it.
        Row(
            modifier = Modifier
                .graphicsLayer { this.compositingStrategy = CompositingStrategy.Offscreen }
                .drawWithContent {
                    // The draw modifier comes before height, background and border, so drawContent
                    // paints those and the children first, and the notches go on top.
                    drawContent()
                    // Notches at the right edge of the title: a cream ring with a cleared centre, top and bottom
                    val cx = rightBound.right
                    val topCy = (-0.25).dp.toPx()
                    val bottomCy = size.height + (0.25).dp.toPx()

                    // Each notch is a cream disc of radius 2.5dp under a cleared disc of radius
                    // 1.75dp. This leaves a 0.75dp ring around a transparent hole, centred 0.25dp
                    // outside the edge.
                    drawCircle(
                        color = AppColors.colorCream,
                        radius = 2.5.dp.toPx(),
                        center = Offset(x = cx, y = topCy)
                    )
                    drawCircle(
                        color = Color.Black,
                        radius = 1.75.dp.toPx(),
                        center = Offset(x = cx, y = topCy),
                        blendMode = BlendMode.Clear
                    )
                    drawCircle(
                        color = AppColors.colorCream,
                        radius = 2.5.dp.toPx(),
                        center = Offset(x = cx, y = bottomCy)
                    )
                    drawCircle(
                        color = Color.Black,
                        radius = 1.75.dp.toPx(),
                        center = Offset(x = cx, y = bottomCy),
                        blendMode = BlendMode.Clear
                    )
                }
                .height(16.dp)
                .background(Color.White, RoundedCornerShape(2.dp))
                .border(0.5.dp, AppColors.colorCream, RoundedCornerShape(2.dp)),
            verticalAlignment = Alignment.Top
        ) {
            // fillMaxHeight lets the cream background span the full 16dp. The unbounded
            // wrapContentHeight after it centres the text vertically within that height.
            Text(
                title,
                modifier = Modifier
                    .onPlaced { rightBound = it.boundsInParent() }
                    .fillMaxHeight()
                    .background(AppColors.colorCream, RoundedCornerShape(2.dp))
                    .wrapContentHeight(unbounded = true)
                    .padding(horizontal = 2.5.dp),
                color = Color.White,
                fontSize = 9.sp,
                fontWeight = FontWeight.SemiBold
            )

            // The content is limited to the width left in the row. Ellipsis with one line
            // trims it when it does not fit.
            Text(
                content,
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentHeight(unbounded = true)
                    .wrapContentWidth()
                    .padding(horizontal = 4.dp),
                color = Color.Red,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

        }
        // Only the spacer is weighted, so the chip is measured at its own width first and the
        // spacer takes what is left, keeping the chip at the start.
        Spacer(
            Modifier.weight(1f, true) // 再将剩余空间填充剩余空位
        )
    }
}

@Composable
fun CouponPromotionBannerScreen(bannerVO: SimpleBannerVO, type: Int) {
    // Type 1 selects the notice layout; every other value falls back to the coupon layout.
    when (type) {
        1 -> NoticeBanner(bannerVO)
        else -> OfficialBanner(bannerVO)
    }
}

@Composable
fun NoticeBanner(bannerVO: SimpleBannerVO) {
    YxTheme {
        // A fixed 28dp cream strip that two weight-1 children split into equal halves: the price
        // on the left, and the title and content on the right.
        Row(
            modifier = Modifier
                .background(AppColors.colorCream, RoundedCornerShape(4.dp))
                .fillMaxWidth()
                .height(28.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 4.dp, end = 4.dp)
                    .fillMaxHeight()
                    .wrapContentHeight()
                    .weight(1f, true),
                verticalAlignment = Alignment.Top
            ) {
                // Min, middle and max are all 10sp with a 12sp step, so the first overflow gives
                // 10 - 12 = -2, which is at or below min. Both sizes are then set to 10sp and
                // fitted after one pass.
                val bannerFontSizeRange = FontSizeRange(
                    min = 10.sp,
                    middle = 10.sp,
                    max = 10.sp,
                    step = 12.sp
                )
                // The prefix and sign start at middle while the price starts at max, and both are
                // lowered by the same step, so the gap between them holds while they shrink.
                var cellPriceFontSize = remember {
                    mutableStateOf(bannerFontSizeRange.middle.value)
                }

                var priceFontSize = remember {
                    mutableStateOf(bannerFontSizeRange.max.value)
                }

                // Remembered without a key, unlike in AutoResizeText, so it keeps its value across
                // recompositions, including ones where the price text changes.
                var fitted by remember { mutableStateOf(false) }

                // A null price or prefix shows as an empty string.
                Text(
                    text = bannerVO.price?.prefix ?: "",
                    modifier = Modifier.alignByBaseline(),
                    color = AppColors.colorWhite,
                    fontSize = cellPriceFontSize.value.sp,
                    fontWeight = FontWeight.Bold
                )

                Text(
                    text = "¥",
                    modifier = Modifier.alignByBaseline(),
                    color = AppColors.colorWhite,
                    fontSize = cellPriceFontSize.value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontUtils.gilroyFontFamily
                )

                // Only the price is weighted in this row, so it gets the width left after the
                // prefix and sign. With one line, that width is what produces the overflow checked
                // below.
                Text(
                    text = bannerVO.price?.price ?: "",
                    modifier = Modifier
                        .graphicsLayer { this.compositingStrategy = CompositingStrategy.Offscreen }
                        .weight(1f, true)
                        .alignByBaseline()
                        .drawWithContent {
                            if (fitted) {
                                drawContent()
                            }
                        },
                    color = AppColors.colorWhite,
                    fontSize = priceFontSize.value.sp,
                    fontFamily = FontUtils.gilroyFontFamily,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    onTextLayout = { textLayoutResult ->
                        if (textLayoutResult.hasVisualOverflow && !fitted) {
                            // Both next sizes come from one step, so the prefix and sign shrink
                            // with the price; only the price's value decides whether the minimum
                            // is reached.
                            val nextFontSizeValue = priceFontSize.value - bannerFontSizeRange.step.value
                            val nextCellFontSizeValue = cellPriceFontSize.value - bannerFontSizeRange.step.value
                            if (nextFontSizeValue <= bannerFontSizeRange.min.value) {
                                // Reached the minimum, stop trying and use the minimum
                                priceFontSize.value = bannerFontSizeRange.min.value
                                cellPriceFontSize.value = bannerFontSizeRange.min.value
                                fitted = true
                            } else {
                                // It did overflow, so we'll decrease the font size, let's get another pass
                                priceFontSize.value = nextFontSizeValue
                                cellPriceFontSize.value = nextCellFontSizeValue
                            }
                        } else {
                            fitted = true
                        }
                    }
                )
            }


            //权益产品描述
            Row(
                modifier = Modifier
                    .padding(start = 3.dp, top = 1.5f.dp, end = 1.5f.dp, bottom = 1.5f.dp)
                    .fillMaxHeight()
                    .weight(1f, true)
            ) {
                // Corners are given as top-start, top-end, bottom-end and bottom-start, so only
                // the right-hand corners are rounded and the side facing the price stays square.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(AppColors.colorWhite, RoundedCornerShape(0.dp, 4.dp, 4.dp, 0.dp))
                        .padding(start = 3.dp, top = 1.dp, end = 2.dp, bottom = 1.5f.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // One overflow gives 10 - 10 = 0, which is at or below 9, so the title drops
                    // straight to 9sp and stays there; if it still overflows, the ellipsis cuts
                    // it.
                    AutoResizeText(
                        text = bannerVO.title ?: "",
                        fontSizeRange = FontSizeRange(
                            min = 9.sp,
                            middle = 9.5.sp,
                            max = 10.sp,
                            step = 10.sp
                        ),
                        color = AppColors.colorCream,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // The content has a fixed size and is not auto-fitted; a null value shows as
                    // an empty string.
                    Text(
                        text = bannerVO.content ?: "",
                        color = AppColors.colorBlack,
                        fontSize = 6.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Maps a null title or content to an empty string before handing both to the coupon chip.
 */
@Composable
fun OfficialBanner(bannerVO: SimpleBannerVO) {
    Coupon(
        title = bannerVO.title ?: "",
        content = bannerVO.content ?: ""
    )
}
