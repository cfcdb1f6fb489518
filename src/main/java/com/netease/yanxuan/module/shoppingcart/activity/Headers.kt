/*
 * Turns cart group records (CartGroupVO) into promotion group models and draws the cart's group
 * header rows with Jetpack Compose. The builder functions all use CartPromotion for the header
 * data. They then attach preview or gift items and cart items, which toCartItemModel converts with
 * the same currentTime. The composables take those models plus enable flags and callbacks, and
 * most clicks go back to the caller through the callbacks. Both promotion headers report an
 * exposure through CartTracker from an effect keyed on the promotion, gated by state kept on its
 * VO. CartGroupHeader reports its own subtitle exposure and opens a route itself.
 */
package com.netease.yanxuan.module.shoppingcart.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.common.collect.ImmutableList
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.CornerShapes
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO
import app.shoppingcart.model.PromoGiftItem
import app.shoppingcart.model.PromoPreviewItem
import app.shoppingcart.model.PromotionInfo
import app.shoppingcart.model.PromotionItemGroup
import app.shoppingcart.model.ProductPromotionGroup
import com.netease.talnolor.module.shoppingcart.activity.toCartItemModel
import app.shoppingcart.model.TipPromotionGroup
import app.track.TrackEvents
import cart.tracking.CartTracker
import router.SchemeRouter
import com.netease.talnolor.module.shoppingcart.activity.CartGroup
import com.netease.talnolor.module.shoppingcart.activity.CartItem

/**
 * Builds an add-buy group from three parts: header info from CartPromotion, preview items from
 * addBuyPreview, and the group's cart items. A null preview or list gives an empty preview list
 * and hasMore false. Spec values are joined with "; ", so Red and L give "Red; L", and a null
 * specList gives "". A null priceTag becomes "" and a null or blank schemeUrl becomes null.
 * Guava's ImmutableList.copyOf freezes the preview list. Each cart item's flag is true only when
 * its type is 2.
 */
fun CartAddBuyGroup(itemGroup: CartGroupVO, currentTime: Long): ProductPromotionGroup {
    return ProductPromotionGroup(
        CartPromotion(itemGroup),
        ImmutableList.copyOf(
            (itemGroup.addBuyPreview?.addBuyPreviewItemList ?: emptyList()).map { item ->
                PromoPreviewItem(
                    item.skuId,
                    item.pic,
                    item.itemName,
                    item.specList?.joinToString("; ") { it.specValue } ?: "",
                    item.priceTag ?: "",
                    item.showActualPrice,
                    item.showRetailPrice,
                    item.canAddCart,
                    item.schemeUrl.takeUnless { it.isNullOrBlank() },
                    item
                )
            }
        ),
        (itemGroup.cartItemList ?: emptyList()).map { item ->
            toCartItemModel(item, item.type == 2, currentTime)
        },
        itemGroup.addBuyPreview?.hasMore ?: false
    )
}

/**
 * Mirrors CartAddBuyGroup but reads freeTryCartVO, and its list and hasMore are used with no null
 * fallback. Gift items also carry freeTryStatus and promotionId. The tipUrl goes in unchanged, and
 * the cart item flag is true only when type is 101.
 */
fun CartFreeTryGroup(itemGroup: CartGroupVO, currentTime: Long): TipPromotionGroup {
    return TipPromotionGroup(
        CartPromotion(itemGroup),
        itemGroup.tipUrl,
        ImmutableList.copyOf(
            itemGroup.freeTryCartVO.cartFreeTrySkuVOList.map { item ->
                PromoGiftItem(
                    item.skuId,
                    item.pic,
                    item.itemName,
                    item.specList?.joinToString("; ") { it.specValue } ?: "",
                    item.priceTag ?: "",
                    item.showActualPrice,
                    item.showRetailPrice,
                    item.freeTryStatus,
                    item.promotionId,
                    item.schemeUrl.takeUnless { it.isNullOrBlank() },
                    item
                )
            }
        ),
        (itemGroup.cartItemList ?: emptyList()).map { item ->
            toCartItemModel(item, item.type == 101, currentTime)
        },
        itemGroup.freeTryCartVO.hasMore
    )
}

/**
 * Shared by all three group builders. When showPromotionPrice is non-null it is appended to
 * promTip after one space, so "Buy 2" and "¥59" give "Buy 2 ¥59". When it is null, promTip is used
 * alone. A null promotionTip becomes "". The whole group VO is passed along as well.
 */
fun CartPromotion(groupVO: CartGroupVO): PromotionInfo {
    return PromotionInfo(
        groupVO.promId,
        groupVO.promType,
        groupVO.logoUrl,
        groupVO.promTitle,
        groupVO.showPromotionPrice?.let {
            "${groupVO.promTip} $it"
        } ?: groupVO.promTip,
        groupVO.promotionTip ?: "",
        groupVO
    )
}

/**
 * Unlike the other builders, this one leaves item conversion to the group's own toItemList, called
 * with the same currentTime.
 */
fun CartPromotionGroup(itemGroup: CartGroupVO, currentTime: Long): PromotionItemGroup {
    return PromotionItemGroup(CartPromotion(itemGroup), itemGroup.showTable, itemGroup.toItemList(currentTime))
}

/**
 * Draws one promotion row inside a group: a small label, a one-line tip, button text and a tinted
 * arrow. The whole row calls onClick unless isDisabled is set.
 */
@Composable
fun CartPromotionHeader(
    promotion: PromotionInfo,
    isDisabled: Boolean,
    onClick: () -> Unit
) {
    // The outer 10dp padding comes before clickable and background, so that margin is neither
    // clickable nor white. The 11dp inner padding then insets the content inside the 42dp white
    // bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .clickable(
                enabled = !isDisabled,
                onClick = onClick
            )
            .background(Color.White)
            .height(42.dp)
            .padding(horizontal = 11.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 15dp height with a 12dp corner radius makes a pill shape, and
        // wrapContentHeight centres the 10sp text vertically inside it.
        Text(
            text = promotion.name,
            modifier = Modifier
                .height(15.dp)
                .background(color = AppColors.colorCream, shape = RoundedCornerShape(12.dp))
                .wrapContentHeight()
                .padding(horizontal = 6.dp),
            color = Color.White,
            fontSize = 10.sp
        )

        // weight(1f) gives the tip all the width left over and clips it to one line, so the button
        // text and arrow keep their full size.
        Text(
            text = promotion.tip,
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .weight(1f),
            color = AppColors.colorSteel,
            fontSize = 12.sp,
            overflow = TextOverflow.Clip,
            maxLines = 1
        )

        Text(
            text = promotion.buttonText,
            modifier = Modifier.padding(start = 8.dp),
            color = AppColors.colorCream,
            fontSize = 12.sp
        )

        Image(
            painter = painterResource(id = R.mipmap.cart_arrow_red_ic),
            contentDescription = null,
            modifier = Modifier.padding(start = 4.dp),
            colorFilter = ColorFilter.tint(AppColors.colorCream)
        )
    }

    // Report the exposure only once per statistics model
    DisposableEffect(promotion) {
        // The check and the mark happen before the report, and the effect re-runs only when a
        // promotion that is not equal to the previous one arrives.
        val model = promotion.vo

        if (!model.shouldIgnoreShow()) {
            model.markShowInvoked()

            CartTracker.showActivity(promotion.id, promotion.threshold, promotion.buttonText)
        }

        // Nothing needs releasing, since the effect only reports.
        onDispose {  }
    }

}

/**
 * Draws the rounded top of the invalid-items section: a fixed title on the left and a clear action
 * on the right, which SpaceBetween pushes to the edges.
 */
@Composable
fun InvalidGroupHeader(
    clearDisabled: Boolean,
    onClear: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp, top = 10.dp)
            .fillMaxWidth()
            .height(44.dp)
            .background(color = Color.White, shape = CornerShapes.roundedTop),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "失效商品",
            modifier = Modifier.padding(start = 12.dp),
            color = AppColors.colorSteel,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )

        // Only this text is clickable, and the end padding is placed before clickable so the 12dp
        // margin does not react. It is disabled while clearDisabled is true.
        Text(
            text = "清空",
            modifier = Modifier
                .padding(end = 12.dp)
                .clickable(
                    enabled = !clearDisabled,
                    onClick = onClear
                ),
            color = AppColors.colorCream,
            fontSize = 12.sp
        )
    }
}

/**
 * A plain title bar with the same 44dp rounded-top card as the other section headers.
 * wrapContentHeight centres the text vertically, and the last padding insets it 12dp inside the
 * white area.
 */
@Composable
fun WelfareGroupHeader(name: String) {
    Text(
        text = name,
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp, top = 10.dp)
            .fillMaxWidth()
            .height(44.dp)
            .background(color = Color.White, shape = CornerShapes.roundedTop)
            .wrapContentHeight()
            .padding(start = 12.dp),
        color = AppColors.colorSteel,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Start
    )
}

/**
 * Draws a section-level promotion header with an optional remote badge, the name, a right-aligned
 * tip, button text and an arrow. The whole card calls onViewAll unless isDisabled is set.
 */
@Composable
fun CartGlobalPromotionHeader(
    promotion: PromotionInfo,
    isStandalone: Boolean,
    isDisabled: Boolean,
    onViewAll: () -> Unit
) {
    // A standalone header rounds all four corners because no item card follows it. Otherwise only
    // the top corners are rounded so it joins the items below.
    Row(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp, top = 10.dp)
            .fillMaxWidth()
            .height(44.dp)
            .background(
                color = Color.White,
                shape = if (isStandalone) CornerShapes.roundedAll else CornerShapes.roundedTop
            )
            .clickable(
                enabled = !isDisabled,
                onClick = onViewAll
            )
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge image is only added for a non-blank URL. FillHeight at 16dp scales it to that
        // height while the width follows its aspect ratio.
        if (!promotion.badge.isNullOrBlank()) {
            AsyncImage(
                model = promotion.badge,
                contentDescription = null,
                modifier = Modifier
                    .height(16.dp)
                    .wrapContentWidth()
                    .padding(end = 2.dp),
                contentScale = ContentScale.FillHeight
            )
        }

        Text(
            text = promotion.name,
            color = AppColors.colorSteel,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )

        // Takes the leftover width and right-aligns the tip so it sits next to the button text,
        // clipped to one line.
        Text(
            text = promotion.tip,
            modifier = Modifier
                .weight(1f),
            color = AppColors.colorSteel,
            fontSize = 12.sp,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Clip,
            maxLines = 1
        )

        Text(
            text = promotion.buttonText,
            modifier = Modifier.padding(start = 8.dp),
            color = AppColors.colorCream,
            fontSize = 12.sp
        )

        Image(
            painter = painterResource(id = R.mipmap.cart_arrow_red_ic),
            contentDescription = null,
            modifier = Modifier.padding(start = 4.dp),
            colorFilter = ColorFilter.tint(AppColors.colorCream)
        )
    }

    // Report the exposure only once per statistics model
    DisposableEffect(promotion) {
        // Uses the same exposure gating as CartPromotionHeader: report only if shouldIgnoreShow is
        // false, and call markShowInvoked first.
        val model = promotion.vo

        if (!model.shouldIgnoreShow()) {
            model.markShowInvoked()

            CartTracker.showActivity(promotion.id, promotion.threshold, promotion.buttonText)
        }

        onDispose {  }
    }
}

/**
 * Draws a thin line between sub-groups inside a white card strip.
 */
@Composable
fun CartSubGroupDivider() {
    // The 8.5dp vertical padding on both sides of the 0.5dp height makes a white strip 17.5dp
    // tall. The later 35dp and 12dp insets mean only the line itself gets the fog colour.
    Spacer(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .background(Color.White)
            .padding(vertical = 8.5.dp)
            .height(0.5.dp)
            .padding(start = 35.dp, end = 12.dp)
            .background(AppColors.colorFog)
            .fillMaxWidth()
    )
}

/**
 * Draws a group's top bar: a checkbox, the name, a right-aligned tip and, when a subtitle exists,
 * a link that opens group.footer.
 */
@Composable
fun CartGroupHeader(
    group: CartGroup,
    isReadOnly: Boolean,
    isCheckEnabled: Boolean,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp, top = 10.dp)
            .fillMaxWidth()
            .height(44.dp)
            .background(color = Color.White, shape = CornerShapes.roundedTop)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checked state lives with the caller: the box shows isChecked and passes each change
        // to onCheckedChange.
        CartCheckBox(
            modifier = Modifier.padding(end = 8.dp),
            checked = isChecked,
            enabled = isCheckEnabled,
            onCheckedChange = onCheckedChange,
        )

        Text(
            text = group.name,
            color = AppColors.colorSteel,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )

        Text(
            text = group.tip,
            modifier = Modifier
                .weight(1f),
            color = AppColors.colorSteel,
            fontSize = 12.sp,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Clip,
            maxLines = 1
        )

        // The subtitle, its arrow and its exposure effect are only composed when subtitle is
        // non-null. LocalContext is read here because the click lambda is not composable and
        // cannot read it.
        group.subtitle?.let { subtitle ->
            val context = LocalContext.current

            // The click is blocked in read-only mode. Otherwise it logs the click first and then
            // routes with the context captured during composition.
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .clickable(
                        enabled = !isReadOnly,
                        onClick = {
                            TrackEvents.clickCartFreeShippingMerge()
                            SchemeRouter.open(context, group.footer)
                        }
                    ),
                color = AppColors.colorCream,
                fontSize = 12.sp,
            )

            Image(
                painter = painterResource(id = R.mipmap.cart_arrow_red_ic),
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp),
                colorFilter = ColorFilter.tint(AppColors.colorCream)
            )

            // Keyed on Unit, so it fires once each time the subtitle branch enters composition,
            // and again if the subtitle disappears and later returns.
            DisposableEffect(Unit) {
                TrackEvents.showCartFreeShippingMerge()

                onDispose {  }
            }
        }
    }
}
