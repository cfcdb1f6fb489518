/*
 * Draws the coupon and promotion strip of a goods detail page. Coupons picks the promotion list
 * from the SKU when one is given and from the SPU otherwise. It then chooses one of two strip
 * layouts by promotionStatus and wraps the strip in a click that logs the tap and opens
 * GetCouponActivity. Each strip lays its chips out in a FlowRow that is clipped to one line and
 * adds a claim pill at the end. Items of type 2 use the red-packet chips and all other types use
 * coupon chips, which record a child's bounds during placement so a later draw pass can punch
 * notches at that x.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package com.netease.talnolor.module.goods.view.commidityinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tracking2.DetailEventTracker
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.httptask.goods.AvailablePromotionVO
import com.netease.talnolor.httptask.goods.GoodsDetailModel
import com.netease.yanxuan.httptask.goods.SkuVO
import com.netease.yanxuan.module.goods.activity.GetCouponActivity
import com.netease.talnolor.module.goods.model.selectedPurchaseType

/**
 * Four sample promotions: three of type 1 with styles 2, 1 and 0, and one of type 2 with style 3.
 */
val COUPONS_LIST = listOf(
    AvailablePromotionVO().apply {
        type = 1
        name = "优惠券"
        desc = "每满300减70元"
        style = 2
    },
    AvailablePromotionVO().apply {
        type = 1
        name = "优惠券"
        desc = "每满300减30元"
        style = 1
    },
    AvailablePromotionVO().apply {
        type = 1
        name = "优惠券"
        desc = "每满300减30元"
        style = 0
    },
    AvailablePromotionVO().apply {
        type = 2
        name = "红包"
        desc = "满100减20元"
        style = 3
    }
)

/**
 * One type 1 promotion whose desc repeats the same phrase five times, for checking how a chip
 * behaves when its text is very long.
 */
val LONG_DESC_COUPON = AvailablePromotionVO().apply {
    type = 1
    name = "优惠券"
    desc = "每满300减30元每满300减30元每满300减30元每满300减30元每满300减30元"
    style = 3
}

/**
 * Bordered coupon chip. The left edge of the notches follows the name label's right edge, which is
 * read back from layout.
 */
@Composable
private fun Coupon(name: String, desc: String) {
    // Holds the name label's bounds in the Row's coordinates. It starts as Rect.Zero, so the first
    // frame can draw the notches at x = 0 until onPlaced writes the real rect. That write then
    // triggers a redraw.
    val name1Rect = remember { mutableStateOf(Rect.Zero) }
    val name1RectState = name1Rect

    Row(
        modifier = Modifier
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .drawWithContent {
                // The content is drawn first, including the background and border from the
                // modifiers below, so the circles are painted over it. The offscreen layer makes
                // BlendMode.Clear erase only this chip's pixels, which leaves real transparent
                // holes instead of black dots.
                drawContent()
                // Outlined notches at the top and bottom edge, right after the name label
                val x = name1RectState.value.right
                // Each notch is a 2.5dp cream circle with a 1.75dp circle cleared out of it. This
                // leaves a 0.75dp cream ring that continues the border around the cut. The centre
                // sits 0.25dp above the top edge, so only the lower part of the ring falls inside
                // the chip.
                drawCircle(
                    color = AppColors.colorCream,
                    radius = 2.5.dp.toPx(),
                    center = Offset(x, -0.25.dp.toPx())
                )
                drawCircle(
                    color = Color.Black,
                    radius = 1.75.dp.toPx(),
                    center = Offset(x, -0.25.dp.toPx()),
                    blendMode = BlendMode.Clear
                )
                // Mirror of the top notch: the centre sits 0.25dp below the bottom edge, at
                // size.height + 0.25dp.
                drawCircle(
                    color = AppColors.colorCream,
                    radius = 2.5.dp.toPx(),
                    center = Offset(x, size.height + 0.25.dp.toPx())
                )
                drawCircle(
                    color = Color.Black,
                    radius = 1.75.dp.toPx(),
                    center = Offset(x, size.height + 0.25.dp.toPx()),
                    blendMode = BlendMode.Clear
                )
            }
            .height(16.dp)
            .background(Color.White, RoundedCornerShape(2.dp))
            .border(0.5.dp, AppColors.colorCream, RoundedCornerShape(2.dp)),
        horizontalArrangement = Arrangement.spacedBy((-0.5).dp),
        verticalAlignment = Alignment.Top
    ) {
        // The negative spacing of -0.5dp makes the description overlap this label by half a border
        // width.
        Text(
            text = name,
            modifier = Modifier
                .onPlaced {
                    // boundsInParent is in the Row's coordinate space, which is the same space
                    // drawWithContent uses, so right can be used directly as the notch x.
                    name1RectState.value = it.boundsInParent()
                }
                .fillMaxHeight()
                .background(AppColors.colorCream, RoundedCornerShape(2.dp))
                .wrapContentHeight(unbounded = true)
                .padding(horizontal = 2.5.dp),
            color = Color.White,
            fontSize = 9.sp,
            fontWeight = FontWeight.SemiBold
        )
        // fillMaxHeight followed by wrapContentHeight(unbounded = true) centres the text in the
        // 16dp row without clipping taller glyphs. A single line with ellipsis keeps the chip one
        // line tall.
        Text(
            text = desc,
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentHeight(unbounded = true)
                .padding(horizontal = 4.dp),
            color = Color.Red,
            fontSize = 10.sp,
            maxLines = 1,
            fontWeight = FontWeight.Medium,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Filled promotion-style coupon chip: a white name pill, a dashed divider, then the description.
 * Semicircle notches are cut above and below the divider.
 */
@Composable
private fun CouponPromotion(name: String, desc: String) {
    // Holds the divider Spacer's bounds. Its centre x places the notches, and it starts at
    // Rect.Zero until the first placement.
    val nameRect = remember { mutableStateOf(Rect.Zero) }
    val nameRectState = nameRect

    Row(
        modifier = Modifier
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .drawWithContent {
                // Only cleared circles are drawn here, with no ring. Against the filled cream
                // background each one becomes a plain semicircular bite of radius 1.75dp.
                drawContent()
                // Cut notches at the top and bottom edge, centered on the dashed divider
                val x = nameRectState.value.center.x
                drawCircle(
                    color = Color.Black,
                    radius = 1.75.dp.toPx(),
                    center = Offset(x, -0.25.dp.toPx()),
                    blendMode = BlendMode.Clear
                )
                drawCircle(
                    color = Color.Black,
                    radius = 1.75.dp.toPx(),
                    center = Offset(x, size.height + 0.25.dp.toPx()),
                    blendMode = BlendMode.Clear
                )
            }
            .height(18.dp)
            .background(AppColors.colorCream, RoundedCornerShape(4.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
            // The outer padding comes before the background, so the white pill is inset from the
            // cream chip. Its height is 18 - 2.5 - 2.5 = 13dp.
            Text(
                text = name,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = 3.dp, end = 2.5.dp, top = 2.5.dp, bottom = 2.5.dp)
                    .background(Color.White, RoundedCornerShape(3.dp))
                    .wrapContentHeight(unbounded = true)
                    .padding(horizontal = 1.5.dp),
                color = AppColors.colorCream,
                fontSize = 9.sp,
                fontWeight = FontWeight.SemiBold
            )
        // onPlaced is first in the chain, so the recorded bounds cover the whole 0.5dp-wide,
        // full-height spacer and not the padded area where the line is drawn.
        Spacer(
            modifier = Modifier
                .onPlaced {
                    nameRectState.value = it.boundsInParent()
                }
                .fillMaxHeight()
                .width(0.5.dp)
                .padding(vertical = 3.5.dp)
                .drawBehind {
                    // The vertical padding of 3.5dp limits the line to 18 - 7 = 11dp. The dash
                    // pattern is 3dp on and 2dp off, started 1dp into the pattern, at 60% alpha.
                    drawLine(
                        color = Color.White,
                        start = Offset(x = center.x, y = 0f),
                        end = Offset(x = center.x, y = size.height),
                        strokeWidth = 0.5.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(3.dp.toPx(), 2.dp.toPx()), 1.dp.toPx()),
                        alpha = .6f
                    )
                },
        )
        // The 6dp end padding keeps the text clear of the chip's rounded right edge.
        Text(
            text = desc,
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentHeight(unbounded = true)
                .padding(start = 3.dp, end = 6.dp),
            color = Color.White,
            fontSize = 11.sp,
            maxLines = 1,
            fontWeight = FontWeight.SemiBold,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Entry point for the strip. It draws nothing, and logs no show event, when the chosen list is
 * null or empty.
 */
@Composable
fun Coupons(spu: GoodsDetailModel, sku: SkuVO?) {
    // A non-null SKU always wins. If the SKU's list is empty, nothing is shown even when the SPU
    // has promotions.
    val promotionSimpleList = if (sku == null) {
        spu.promotionSimpleList
    } else {
        sku.promotionSimpleList
    }

    if (!promotionSimpleList.isNullOrEmpty()) {
        val ctx = LocalContext.current
        // The click logs first, then opens the coupon screen. It passes the SKU id, falls back to
        // the SPU's primarySkuId when no SKU is selected, and includes the purchase type derived
        // from both.
        val modifier = Modifier
            .clickable {
                DetailEventTracker.clickCouponEntry(spu.id)
                GetCouponActivity.start(ctx, spu.id, sku?.id ?: spu.primarySkuId, selectedPurchaseType(spu, sku))
            }
        // Any promotionStatus other than 1 uses the filled promotion chips with 4dp vertical
        // padding. A value of 1 uses the bordered chips with 2dp.
        if (spu.promotionStatus != 1) {
            // The padding comes before .then(modifier), so the padded margin lies outside the
            // clickable area.
            CouponsContentPromotion(
                coupons = promotionSimpleList,
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 4.dp)
                    .then(modifier)
            )
        } else {
            CouponsContent(
                coupons = promotionSimpleList,
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 2.dp)
                    .then(modifier)
            )
        }

        // Keyed on spu and sku, the show event fires on first composition and again whenever
        // either key changes. The effect has nothing to release on dispose.
        DisposableEffect(spu, sku) {
            DetailEventTracker.showCouponEntry(spu.id)
            onDispose { }
        }
    }
}

/**
 * Tinted strip of bordered chips. The background colour has alpha 0x4D, which is 77/255 ≈ 30%.
 */
@Composable
fun CouponsContent(coupons: List<AvailablePromotionVO>, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .height(28.dp)
            .background(Color(0x4DFFE9EB), RoundedCornerShape(2.dp))
            .padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // FlowRow measures with unbounded height and aligns to the top, so extra chips wrap to
        // later lines. clipToBounds comes before height(16dp), so only the first 16dp line, the
        // chip height, stays visible. weight(1f) gives the chips all the width left after the
        // claim pill.
        FlowRow(
            modifier = Modifier
                .clipToBounds()
                .weight(1f)
                .height(16.dp)
                .wrapContentHeight(align = Alignment.Top, unbounded = true),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Null names or descs are drawn as empty strings. Type 2 selects the red-packet chip
            // and every other type, including unknown ones, selects the coupon chip.
            for(couponVo in coupons) {
                val name = couponVo.name ?: ""
                val desc = couponVo.desc ?: ""
                when(couponVo.type) {
                    2 -> RedPacket(name, desc)
                    else -> Coupon(name, desc)
                }
            }
        }
        // A 19dp height with CircleShape gives the claim pill fully rounded ends.
        Text(
            text = "领取",
            modifier = Modifier
                .height(19.dp)
                .background(Color(0xFFFFE9EB), CircleShape)
                .padding(horizontal = 8.dp)
                .wrapContentSize(),
            color = AppColors.colorCream,
            fontSize = 10.sp,
            fontWeight = FontWeight(600),
        )
    }
}

/**
 * Same layout as CouponsContent without the tinted background. The clip height is 18dp to match
 * the taller filled chips.
 */
@Composable
fun CouponsContentPromotion(coupons: List<AvailablePromotionVO>, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .height(28.dp)
            .padding(end = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same one-line clipping as in CouponsContent, sized to the 18dp promotion chips.
        FlowRow(
            modifier = Modifier
                .clipToBounds()
                .weight(1f)
                .height(18.dp)
                .wrapContentHeight(align = Alignment.Top, unbounded = true),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for(couponVo in coupons) {
                val name = couponVo.name ?: ""
                val desc = couponVo.desc ?: ""
                when(couponVo.type) {
                    2 -> RedPacketPromotion(name, desc)
                    else -> CouponPromotion(name, desc)
                }
            }
        }
        Text(
            text = "领取",
            modifier = Modifier
                .height(19.dp)
                .background(Color(0xFFFFE9EB), CircleShape)
                .padding(horizontal = 8.dp)
                .wrapContentSize(),
            color = AppColors.colorCream,
            fontSize = 10.sp,
            fontWeight = FontWeight(600),
        )
    }
}

/**
 * Bordered red-packet chip: the same layout as Coupon but without notches or bounds tracking, and
 * with slightly wider name padding.
 */
@Composable
private fun RedPacket(name: String, desc: String) {
    Row(
        modifier = Modifier
            .height(16.dp)
            .background(Color.White, RoundedCornerShape(2.dp))
            .border(0.5.dp, AppColors.colorCream, RoundedCornerShape(2.dp)),
        horizontalArrangement = Arrangement.spacedBy((-0.5).dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = name,
            modifier = Modifier
                .fillMaxHeight()
                .background(AppColors.colorCream, RoundedCornerShape(2.dp))
                .wrapContentHeight(unbounded = true)
                .padding(horizontal = 3.dp),
            color = Color.White,
            fontSize = 9.sp,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            text = desc,
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentHeight(unbounded = true)
                .padding(horizontal = 4.dp),
            color = Color.Red,
            fontSize = 10.sp,
            maxLines = 1,
            fontWeight = FontWeight.Medium,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Filled red-packet chip. The name pill is inset 2.5dp top and bottom, giving it a height of 13dp,
 * and there is no divider.
 */
@Composable
private fun RedPacketPromotion(name: String, desc: String) {
    Row(
        modifier = Modifier
            .height(18.dp)
            .background(AppColors.colorCream, RoundedCornerShape(4.dp))
            .padding(start = 3.dp, end = 4.5.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Vertical padding comes before fillMaxHeight and the background, so the white pill fills
        // only the inset height and not the full 18dp.
        Text(
            text = name,
            modifier = Modifier
                .padding(vertical = 2.5.dp)
                .fillMaxHeight()
                .background(Color.White, RoundedCornerShape(3.dp))
                .wrapContentHeight(unbounded = true)
                .padding(horizontal = 1.5.dp),
            color = AppColors.colorCream,
            fontSize = 9.sp,
            fontWeight = FontWeight.SemiBold
        )
        // With no horizontal padding on this text, its right margin comes from the Row's 4.5dp end
        // padding.
        Text(
            text = desc,
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentHeight(unbounded = true),
            color = Color.White,
            fontSize = 11.sp,
            maxLines = 1,
            fontWeight = FontWeight.SemiBold,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
