/*
 * Renders a horizontally scrolling strip of add-on purchase cards for the shopping cart with
 * Jetpack Compose. AddBuyPreviewRow turns each PromoPreviewItem into an AddBuyItem, reports
 * exposure from an effect, and can append a "view all" tile at the end. AddBuyItem wraps the
 * generic PreviewItem card and puts a cart icon in its trailing slot. Callbacks hand back the
 * item's position in the list together with the item. The shared disabled flag turns off all three
 * kinds of click target: the card, the cart icon and the view-all tile.
 */
package com.netease.yanxuan.module.shoppingcart.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.common.collect.ImmutableList
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.gilroyFontFamily
import com.netease.talnolor.compose.extension.alignByGilroyBaseline
import app.shoppingcart.model.PromoPreviewItem
import font.FontUtils

/**
 * One add-on card. The cart icon looks active or greyed depending on isSelected. A tap on it calls
 * onAdd only when isSelected is true and disabled is false, so a greyed icon silently ignores
 * taps.
 */
@Composable
fun AddBuyItem(
    pic: String,
    name: String,
    spec: String,
    priceTag: String,
    price: String,
    originalPrice: String?,
    isSelected: Boolean,
    disabled: Boolean,
    onAdd: () -> Unit,
    onView: () -> Unit,
) {
    // priceTag goes into PreviewItem's tag slot, which is drawn before the price. onView becomes
    // the click handler for the whole card.
    PreviewItem(
        pic,
        name,
        spec,
        priceTag,
        price,
        originalPrice,
        disabled,
        onView = onView
    ) {
        // This lambda runs inside PreviewItem's price row, so the icon sits after the
        // struck-through original price.
        Image(
            painterResource(if (isSelected) R.mipmap.cart_shoppingcart_cart_ic else R.mipmap.cart_shoppingcart_cart_ic_disable),
            contentDescription = null,
            modifier = Modifier
                .size(22.dp)
                .clickable(enabled = !disabled, onClick = { if (isSelected) onAdd() })
        )
    }
}
/**
 * The callbacks receive the index from items plus the item itself. Every click target is disabled
 * when disabled is true.
 */
@Composable
fun AddBuyPreviewRow(
    items: ImmutableList<PromoPreviewItem>,
    disabled: Boolean,
    showViewAll: Boolean,
    onAdd: (Int, PromoPreviewItem) -> Unit,
    onView: (Int, PromoPreviewItem) -> Unit,
    onExpose: (Int, PromoPreviewItem) -> Unit,
    onViewAll: () -> Unit
) {
    // 凑单区域单个条目高度70，加上上边距4dp、下边距8dp，共82dp
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(82.dp)
            .padding(horizontal = 10.dp)
            .background(Color.White)
            .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Each entry becomes its own lazy item, so it is composed only when it is scrolled near
        // view. No key is given, so items are identified by position.
        items.forEachIndexed { index, item ->
            item {
                // item.tag is passed as the struck-through originalPrice, and item.available
                // controls whether the cart icon is active.
                AddBuyItem(
                    pic = item.pic,
                    name = item.name,
                    spec = item.spec,
                    priceTag = item.priceTag,
                    price = item.price,
                    originalPrice = item.tag,
                    isSelected = item.available,
                    disabled = disabled,
                    onAdd = { onAdd(index, item) },
                    onView = { onView(index, item) },
                )
                // Lazy items are disposed when they scroll off and recomposed when they return, so
                // this effect can run again for the same item. The shouldIgnoreShow check and
                // markShowInvoked call on item.vo are all that decide whether onExpose fires
                // again.
                DisposableEffect(item) {
                    if (!item.vo.shouldIgnoreShow()) {
                        onExpose(index, item)
                        item.vo.markShowInvoked()
                    }
                    // There is nothing to release, but DisposableEffect requires an onDispose
                    // block.
                    onDispose { }
                }
            }
        }
        // The tile comes after all items. It matches a card's 70dp height but is only 77dp wide.
        if (showViewAll) {
            item {
                Row(
                    modifier = Modifier
                        .width(77.dp)
                        .height(70.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(AppColors.colorSand)
                        .clickable(enabled = !disabled, onClick = { onViewAll() }),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text("查看全部", fontSize = 12.sp, color = AppColors.colorCream)
                    Image(painterResource(R.mipmap.cart_arrow_red_ic), modifier = Modifier.padding(start = 8.dp), contentDescription = null)
                }
            }
        }
    }
}
/**
 * A fixed 225×70dp card with a 70dp square image on the left and three text lines on the right.
 * The whole card calls onView unless disabled is true. The optional content slot is drawn at the
 * end of the price row.
 */
@Composable
fun PreviewItem(
    pic: String,
    name: String,
    spec: String,
    tag: String?,
    price: String,
    originalPrice: String?,
    disabled: Boolean,
    onView: () -> Unit,
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .width(225.dp)
            .height(70.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.colorSand)
            .clickable(enabled = !disabled, onClick = onView),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Crop scales the picture to fill the 70dp square and trims whatever overflows.
        AsyncImage(
            model = pic,
            modifier = Modifier.size(70.dp),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 6.dp, horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // MARK: 商品名字
            Text(
                text = name,
                modifier = Modifier
                    .height(19.dp)
                    .wrapContentHeight(),
                overflow = TextOverflow.Clip,
                maxLines = 1,
                textAlign = TextAlign.Start,
                fontSize = 12.sp,
                color = AppColors.colorSteel,
            )
            // Unlike the name above, which clips, the spec line ends with an ellipsis when it is
            // too long.
            Text(
                text = spec,
                modifier = Modifier
                    .height(15.dp)
                    .wrapContentHeight(),
                maxLines = 1,
                color = AppColors.colorAzure,
                overflow = TextOverflow.Ellipsis,
                fontSize = 10.sp,
            )
            Row(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .height(22.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The text is shown only for a non-null, non-blank tag. The smart cast lets tag be
                // passed as a String.
                if (!tag.isNullOrBlank()) {
                    Text(
                        text = tag,
                        modifier = alignByGilroyBaseline(Modifier.padding(end = 1.dp)),
                        color = AppColors.colorCream,
                        fontSize = 10.sp,
                        maxLines = 1
                    )
                }

                // MARK: 价格区域
                val yuanIndex = price.indexOf("¥")
                // Everything up to and including the first ¥ is dropped. For example, "¥19.9"
                // gives yuanIndex 0 and priceStr "19.9". "约¥19.9" also gives "19.9", losing the
                // prefix. A plain "19.9" has yuanIndex -1 and is shown whole with no symbol.
                val priceStr = if (yuanIndex != -1) {
                    price.substring(yuanIndex + 1)
                } else price
                // The symbol is drawn in its own 10sp text so it stays small next to the 18sp
                // number.
                if (yuanIndex != -1) { // 有 ¥ 符号，展示 ¥
                    Text(
                        "¥",
                        modifier = Modifier.alignByBaseline(),
                        color = AppColors.colorCream,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontUtils.gilroyFontFamily
                    )
                }
                // alignByBaseline lines up the ¥, the number and the original price on one
                // baseline despite their different font sizes.
                Text(
                    text = priceStr,
                    modifier = Modifier
                        .alignByBaseline()
                        .height(22.dp)
                        .wrapContentHeight(),
                    color = AppColors.colorCream,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontUtils.gilroyFontFamily
                )
                // weight(1f) takes all remaining row width, which pushes the content slot to the
                // right edge. A null originalPrice renders empty text that still takes that space.
                Text(
                    text = originalPrice ?: "",
                    modifier = Modifier
                        .padding(start = 1.dp)
                        .alignByBaseline()
                        .weight(1f),
                    color = AppColors.colorLavender,
                    fontSize = 10.sp,
                    maxLines = 1,
                    style = TextStyle(
                        textDecoration = TextDecoration.LineThrough
                    )
                )
                // Invoking with this RowScope lets the caller's content use row modifiers such as
                // weight or alignment. AddBuyItem uses it for the cart icon.
                content?.invoke(this)
            }
        }
    }
}
