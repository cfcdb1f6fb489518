/*
 * Renders the cart's free-trial preview as a horizontally scrolling row of gift cards, optionally
 * ending with a "查看全部" tile. FreeTryPreviewRow builds one FreeTryItem per gift and passes each
 * card's clicks back with the gift's position, while FreeTryItem hands its display fields to
 * PreviewItem with a CartFreeTryButton as trailing content. An effect keyed on the item list
 * reports exposure.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.shoppingcart.model.PromoGiftItem
import app.shoppingcart.model.TipPromotionGroup

import com.google.common.collect.ImmutableList

import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors

@Composable
fun FreeTryItem(
    pic: String,
    name: String,
    spec: String,
    priceTag: String?,
    price: String,
    tag: String?,
    quantity: Int,
    selected: Boolean,
    onClick: () -> Unit,
    onView: () -> Unit
) {
    // The shared selected flag and onView go to PreviewItem; quantity and onClick reach only the
    // trailing button.
    PreviewItem(pic, name, spec, priceTag, price, tag, selected, onView) {
        CartFreeTryButton(quantity, onClick)
    }
}

@Composable
fun FreeTryPreviewRow(
    data: TipPromotionGroup,
    items: ImmutableList<PromoGiftItem>,
    showViewAll: Boolean,
    selected: Boolean,
    onClick: (index: Int, gift: PromoGiftItem) -> Unit,
    onView: (gift: PromoGiftItem) -> Unit,
    onExpose: () -> Unit,
    onViewAll: () -> Unit,
) {
    // The outer horizontal padding is applied before the white background, so a 10dp margin on
    // each side stays outside the white area. The inner padding then insets the cards by 12dp.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(82.dp)
            .padding(horizontal = 10.dp)
            .background(Color.White)
            .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The index captured here is the gift's position in items, and it is what onClick reports.
        // For example, tapping the third card calls onClick(2, thatGift).
        items.forEachIndexed { index, item ->
            item {
                FreeTryItem(
                    pic = item.pic,
                    name = item.name,
                    spec = item.spec,
                    priceTag = item.priceTag,
                    price = item.price,
                    tag = item.tag,
                    quantity = item.quantity,
                    selected = selected,
                    onClick = { onClick(index, item) },
                    onView = { onView(item) },
                )
            }
        }
        // The tile is clickable only while selected is false. When selected is true, taps on it do
        // nothing.
        if (showViewAll) {
            item {
                Row(
                    modifier = Modifier
                        .width(77.dp)
                        .height(70.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(AppColors.colorSand)
                        .clickable(!selected, onClick = { onViewAll() }),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    Text(text = "查看全部", color = AppColors.colorCream, fontSize = 12.sp)
                    Image(
                        painter = painterResource(R.mipmap.cart_arrow_red_ic),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
            }
        }
    }
    // Report the exposure unless it should be ignored, then record that it was shown
    DisposableEffect(items) {
        // Because the effect is keyed on items, it runs on first composition and again whenever a
        // different list is passed in. Each run can report exposure anew.
        if (!data.promotion.vo.shouldIgnoreShow()) {
            onExpose()
        }
        data.promotion.vo.markShowInvoked()
        // The empty onDispose only satisfies DisposableEffect's required return value.
        onDispose { }
    }
}
