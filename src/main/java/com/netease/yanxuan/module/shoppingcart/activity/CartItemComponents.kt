/*
 * Composable building blocks for one shopping-cart item row: a checkbox, picture tags and labels,
 * a promotion countdown, spec chips, a free-try button, quantity display and stepper, a price row,
 * an extra-service block and an overlay for invalid items. Every function except the countdown
 * keeps no state of its own, so callers pass the current values and callbacks and recompose them
 * on change. CartItemEditableAmount picks between the stepper in CartItemAmountEditor and a plain
 * amount pill. CartItemPrices splits one price string into styled parts. CartItemExtraService
 * hosts a classic Android View inside Compose.
 */
package com.netease.yanxuan.module.shoppingcart.activity

import android.os.SystemClock
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.gilroyFontFamily
import com.netease.talnolor.compose.debouncedClickable
import com.netease.talnolor.compose.extension.alignByGilroyBaseline
import com.netease.yanxuan.module.shoppingcart.view.ExtraServiceView
import app.shoppingcart.model.CartItemInfo
import app.shoppingcart.model.ColoredLabel
import app.shoppingcart.model.TaggedValue
import app.util.ColorUtils
import font.FontUtils
import kotlinx.coroutines.delay

/**
 * 购物车单品Composable组件集合
 */

@Composable
fun CartCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    // One of four images is picked from enabled × checked. toggleable passes the inverted value to
    // onCheckedChange, and when enabled is false it takes no clicks, so the callback never fires
    // for a disabled box.
    val painterRes = if (enabled) {
        if (checked) R.mipmap.all_cart_cb_checked_enabled else R.mipmap.all_cart_cb_not_checked_enabled
    } else {
        if (checked) R.mipmap.all_cart_cb_checked_disabled else R.mipmap.all_cart_cb_not_checked_disabled
    }
    Image(
        painter = painterResource(id = painterRes),
        contentDescription = null,
        modifier = modifier
            .toggleable(value = checked, enabled = enabled, onValueChange = onCheckedChange)
            .wrapContentSize()
    )
}
 
 /**
  * 图片标签
  */
 @Composable
 fun CartItemPicTag(
    tag: ColoredLabel,
    modifier: Modifier = Modifier,
) {
    // The name is trimmed before display. Both colors go through ColorUtils.parseColor with an
    // ARGB int as the second argument. The background one, 0xFFFFFF, has a zero alpha byte, so if
    // that value is used the background is transparent. The outer 4dp padding sits outside the
    // 16dp background. wrapContentHeight then centres the text vertically in it, and the inner
    // horizontal padding lies inside the colored area.
    Text(
        text = tag.name.trim(),
        fontSize = 9.sp,
        color = Color(
            ColorUtils.parseColor(tag.textColor, 0xFFFA1E32.toInt())
        ),
        modifier = modifier.padding(horizontal = 4.dp, vertical = 4.dp)
            .height(16.dp)
            .background(
                color = Color(ColorUtils.parseColor(tag.color, 0xFFFFFF)),
                shape = RoundedCornerShape(2.dp)
            )
            .wrapContentHeight()
            .padding(horizontal = 4.dp)
    )
}

/**
 * Full-width single-line strip with white text on a colored background; the caller sets the height
 * and font size.
 */
@Composable
fun CartItemPicLabel(
    text: String,
    type: Int,
    fontSize: TextUnit,
    height: Dp,
    modifier: Modifier = Modifier,
) {
    // type 1 maps to gray and 2 to yellow; any other value, including 0 or negatives, falls back
    // to red.
    val resource = when (type) {
        1 -> R.color.tag_bg_style_gray
        2 -> R.color.tag_bg_style_yellow
        else -> R.color.tag_bg_style_red
    }
    // Width and height are fixed before the background is drawn, so the color fills the whole
    // strip. wrapContentSize then centres the one ellipsized line inside it.
    Text(
        text = text,
        color = Color.White,
        fontSize = fontSize,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(colorResource(resource))
            .wrapContentSize()
    )
}

/**
 * Shows a countdown that updates itself. remainTime is the remaining milliseconds as measured at
 * leftTimeStart, and leftTimeStart must be a SystemClock.elapsedRealtime reading. The elapsed time
 * is measured on that monotonic clock, so changes to the wall clock do not affect it.
 */
@Composable
fun CartItemPromotionCountdown(
    remainTime: Long,
    leftTimeStart: Long,
    endTimeDesc: String?,
) {
    // Keyed on both inputs, so new values from the caller reset the state at once instead of
    // waiting for the next tick.
    var restDuration by remember(remainTime, leftTimeStart) {
        mutableStateOf(remainTime - (SystemClock.elapsedRealtime() - leftTimeStart))
    }

    // Once restDuration reaches zero or below, nothing is composed. The LaunchedEffect then leaves
    // composition and its coroutine is cancelled, which is what stops the otherwise endless loop.
    if (restDuration > 0) {
        LaunchedEffect(remainTime, leftTimeStart) {
            // Each tick recomputes from the clock rather than subtracting 1000. Any drift from
            // delay is corrected, and every write to the state triggers a recomposition.
            while (true) {
                delay(1000)
                restDuration = remainTime - (SystemClock.elapsedRealtime() - leftTimeStart)
            }
        }
        // Example: 90061000 ms gives days 1, hours 1, minutes 1, seconds 1, and only "1天" is
        // shown. 3723000 ms gives days 0 and displays 01:02:03.
        val days = restDuration / (3600000 * 24)
        val hours = restDuration % (3600000 * 24) / 3600000
        val minutes = restDuration % 3600000 / 60000
        val seconds = restDuration % 60000 / 1000
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .height(21.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(
                            Color(0x33F48218),
                            Color(0x33FFFFFF)
                        )
                    )
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The description text comes before the numbers and is skipped when it is null or
            // blank.
            if (!endTimeDesc.isNullOrBlank()) {
                Text(
                    text = endTimeDesc,
                    color = AppColors.colorCream,
                    fontSize = 10.sp,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
            // From one full day upward, only the day count is shown and the hour, minute and
            // second fields are hidden.
            if (days >= 1) {
                Text(
                    text = days.toString(),
                    color = AppColors.colorCream,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .height(17.dp)
                        .padding(horizontal = 2.dp)
                        .wrapContentHeight()
                )
                Text(text = "天", color = AppColors.colorCream, fontSize = 10.sp)
            } else {
                // %02d pads each field to two digits. In this branch days is 0, so hours is
                // between 0 and 23.
                Text(
                    text = String.format("%02d", hours),
                    color = AppColors.colorCream,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .height(17.dp)
                        .padding(horizontal = 2.dp)
                        .wrapContentHeight()
                )
                Text(
                    text = ":",
                    color = AppColors.colorCream,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = String.format("%02d", minutes),
                    color = AppColors.colorCream,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .height(17.dp)
                        .padding(horizontal = 2.dp)
                        .wrapContentHeight()
                )
                Text(
                    text = ":",
                    color = AppColors.colorCream,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium
                )
                // Only start padding is used, so the final seconds field ends flush with the row.
                Text(
                    text = String.format("%02d", seconds),
                    color = AppColors.colorCream,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .height(17.dp)
                        .padding(start = 2.dp)
                        .wrapContentHeight()
                )
            }
        }
    }
}

/**
 * Small icon-plus-text tag. tag.value is used as the Coil image model and tag.name as the caption.
 */
@Composable
fun CartItemTag(tag: TaggedValue) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val modifier = Modifier.size(11.dp)
        AsyncImage(
            model = tag.value,
            contentDescription = null,
            modifier = if (LocalInspectionMode.current) modifier.background(color = Color.DarkGray) else modifier
        )
        Text(
            text = tag.name,
            color = AppColors.colorAzure,
            fontSize = 10.sp,
            modifier = Modifier.padding(start = 2.dp)
        )
    }
}

/**
 * An expandable spec is a rose chip with a down arrow and a debounced click. Otherwise it is
 * plain, non-clickable text faded by alpha. Both are capped at 190dp wide.
 */
@Composable
fun CartItemSpec(
    name: String,
    expandable: Boolean,
    alpha: Float,
    onClick: () -> Unit,
) {
    if (expandable) {
        Row(
            modifier = Modifier
                .widthIn(max = 190.dp)
                .padding(top = 4.dp)
                .height(18.dp)
                .background(AppColors.colorRose, RoundedCornerShape(9.dp))
                .debouncedClickable(onClick = onClick)
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // weight(1f, false) lets the name shrink and ellipsize inside the 190dp cap, so the
            // arrow is never pushed out; false keeps the chip from stretching when the text is
            // short.
            Text(
                text = name,
                color = AppColors.colorAzure,
                fontSize = 10.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f, false)
            )
            Image(
                painter = painterResource(R.mipmap.cart_arrow_down_ic),
                contentDescription = null,
                modifier = Modifier.width(6.dp)
            )
        }
    } else {
        // Here padding(top) comes after height, so the 4dp is taken from inside the 18dp box
        // rather than added above it as in the chip branch.
        Text(
            text = name,
            modifier = Modifier
                .widthIn(max = 190.dp)
                .height(18.dp)
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(top = 4.dp)
                .alpha(alpha),
            color = AppColors.colorAzure,
            fontSize = 10.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Same rose chip styling as the expandable spec, but with no arrow and no click handling.
 */
@Composable
fun CrmCartItemSpec(name: String) {
    Text(
        text = name,
        modifier = Modifier
            .widthIn(max = 190.dp)
            .padding(top = 4.dp)
            .height(18.dp)
            .background(AppColors.colorRose, RoundedCornerShape(9.dp))
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(horizontal = 8.dp),
        color = AppColors.colorAzure,
        fontSize = 10.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Only statuses 0, 1 and 5 have labels. Any other status renders an empty bordered pill that still
 * calls onClick.
 */
@Composable
fun CartFreeTryButton(status: Int, onClick: () -> Unit) {
    val text = when (status) {
        0 -> "加入购物车"
        1 -> "取消领取"
        5 -> "更换为此商品"
        else -> ""
    }
    // Status 0 uses cream for both text and border. Every other status uses steel text with an
    // azure border.
    val color = if (status == 0) AppColors.colorCream else AppColors.colorSteel
    val borderColor = if (status == 0) AppColors.colorCream else AppColors.colorAzure
    // clickable comes before border and padding, so the whole 22dp-high pill is the tap target.
    Text(
        text = text,
        modifier = Modifier
            .height(22.dp)
            .clickable(onClick = onClick)
            .border(BorderStroke(0.5.dp, borderColor), RoundedCornerShape(24.dp))
            .wrapContentHeight()
            .padding(horizontal = 8.dp),
        fontSize = 10.sp,
        color = color
    )
}

/**
 * Read-only quantity shown as "x" plus the count, 28dp high so it lines up with the editor.
 */
@Composable
fun CartItemAmount(count: Int) {
    Text(
        text = "x$count",
        fontSize = 12.sp,
        color = AppColors.colorSteel,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
            .height(28.dp)
            .wrapContentHeight(Alignment.CenterVertically),
    )
}

/**
 * When editable, the stepper's centre number calls onEditWithKeyboard. When not editable, tapping
 * the "x count" pill calls onEdit instead, so the two callbacks serve different states.
 */
@Composable
fun CartItemEditableAmount(
    count: Int,
    editable: Boolean,
    onEdit: () -> Unit,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit,
    onEditWithKeyboard: () -> Unit,
) {
    if (editable) {
        CartItemAmountEditor(
            count = count,
            onDecrease = onDecrease,
            onIncrease = onIncrease,
            onEdit = onEditWithKeyboard,
            modifier = Modifier
        )
    } else {
        Text(
            text = "x$count",
            fontSize = 12.sp,
            color = AppColors.colorSteel,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .clickable(onClick = onEdit)
                .height(28.dp)
                .border(BorderStroke(0.5.dp, AppColors.colorFog), RoundedCornerShape(24.dp))
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(horizontal = 10.dp),
        )
    }
}

@Composable
fun CartItemAmountEditor(
    modifier: Modifier = Modifier,
    count: Int,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit,
    onEdit: () -> Unit
) {
    // The minus button is disabled and shows its disabled icon at a count of 1 or less. The plus
    // button has no upper bound here, so any maximum must be enforced by the caller in onIncrease.
    val subEnabled = count > 1
    // Fixed 74.5×28dp outlined box. Its three children are placed by alignment at start, centre
    // and end rather than laid out in a row.
    Box(
        modifier =
            modifier
                .width(74.5.dp)
                .height(28.dp)
                .border(BorderStroke(0.5.dp, AppColors.colorFog), RoundedCornerShape(24.dp))
    ) {
        // clickable is applied before the padding and size, so the 4dp start padding is part of
        // the tap area.
        Image(
            painter = painterResource(
                if (subEnabled) R.mipmap.cart_count_edit_sub_enabled_ic else R.mipmap.cart_count_edit_sub_disabled_ic
            ),
            contentDescription = null,
            modifier =
                Modifier
                    .align(Alignment.CenterStart)
                    .clickable(enabled = subEnabled, onClick = onDecrease)
                    .padding(start = 4.dp)
                    .size(18.dp),
        )

        // defaultMinSize keeps a single digit at least 18dp wide, so the tap target for keyboard
        // entry does not shrink.
        Text(
            text = count.toString(),
            fontSize = 12.sp,
            color = AppColors.colorSteel,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .defaultMinSize(minWidth = 18.dp)
                    .clickable(onClick = onEdit)
        )

        // The plus icon is always drawn enabled and always clickable; as with minus, the end
        // padding is inside the tap area.
        Image(
            painter = painterResource(R.mipmap.cart_count_edit_add_enabled_ic),
            contentDescription = null,
            modifier =
                Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = onIncrease)
                    .padding(end = 4.dp)
                    .size(18.dp),
        )
    }
}

/**
 * Fixed 84×26dp cream-outlined pill; wrapContentSize centres the caller-supplied label inside it.
 */
@Composable
fun CartItemFindSimilarButton(findSimilarText: String, onClick: () -> Unit) {
    Text(
        text = findSimilarText,
        fontSize = 12.sp,
        color = AppColors.colorCream,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier
            .width(84.dp)
            .height(26.dp)
            .clickable(onClick = onClick)
            .border(BorderStroke(0.5.dp, AppColors.colorCream), RoundedCornerShape(24.dp))
            .wrapContentSize()
    )
}

/**
 * Renders the price row. The price string is split into an optional small prefix, a large number
 * and an optional points suffix, followed by optional tag, original and discount prices.
 */
@Composable
fun CartItemPrices(
    price: String,
    priceString: String?,
    priceTagString: String?,
    originPriceString: String?,
    discountPriceString: String?,
    isInvalid: Boolean,
    isCustomCart : Boolean,
    modifier: Modifier
) {
    // A blank string counts as absent for all three optional prices.
    val hasPriceTag = !priceTagString.isNullOrBlank()
    val hasOriginPrice = !originPriceString.isNullOrBlank()
    val hasDiscountPrice = !discountPriceString.isNullOrBlank()
    // Color priority: an invalid item always uses azure, then a present price tag switches to
    // steel, and cream is the default.
    val priceColor = when {
        isInvalid -> AppColors.colorAzure
        hasPriceTag -> AppColors.colorSteel
        else -> AppColors.colorCream
    }
    // 兼容特殊价格格式 (icon + 积分)
    val yenIndex = price.indexOf("¥")
    // Example: "¥99.9" has yenIndex 0, so the prefix is "¥" and the number is "99.9". "100积分" has
    // no yen sign and pointIndex 3, so the number is "100" and "积分" is added as a suffix. The yen
    // branch is checked first.
    val pointIndex = price.indexOf("积分")
    val priceNum = when {
        yenIndex != -1 -> price.substring(yenIndex + 1)
        pointIndex != -1 -> price.substring(0, pointIndex)
        else -> price
    }
    // Bottom alignment plus baseline alignment on each child makes texts of 10–18sp sit on one
    // baseline within the 24dp row.
    Row(
        verticalAlignment = Alignment.Bottom,
        modifier = modifier.height(24.dp)
    ) {
        if (yenIndex != -1) {
            // The prefix keeps everything up to and including the yen sign, so any text before it
            // stays in the small font.
            Text(
                text = price.substring(0, yenIndex + 1),
                fontSize = 10.sp,
                color = priceColor,
                fontFamily = FontUtils.gilroyFontFamily,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .padding(end = 0.5.dp)
                    .alignByBaseline()
            )
        }
        Text(
            text = priceNum,
            fontSize = 18.sp,
            color = priceColor,
            fontFamily = FontUtils.gilroyFontFamily,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .alignByBaseline()
                .padding(top = 2.dp)
        )
        if (pointIndex != -1) {
            Text(
                text = "积分",
                fontSize = 15.sp,
                color = priceColor,
                fontFamily = FontUtils.gilroyFontFamily,
                fontWeight = FontWeight.Bold,
                modifier = alignByGilroyBaseline(Modifier)
                    .padding(start = 2.dp)
            )
        }

        // Tag prices are hidden in a custom cart even when a tag is present. priceString is shown
        // next to the tag with orEmpty, so a null or blank value just renders nothing.
        if (hasPriceTag && isCustomCart.not()) {
            Text(
                text = priceString.orEmpty(),
                fontSize = 10.sp,
                color = AppColors.colorCream,
                fontWeight = FontWeight.SemiBold,
                modifier = alignByGilroyBaseline(Modifier)
                    .padding(start = 2.dp)
            )
            Text(
                text = priceTagString.orEmpty(),
                fontSize = 14.sp,
                color = AppColors.colorCream,
                fontFamily = FontUtils.gilroyFontFamily,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .padding(start = 1.dp)
                    .alignByBaseline()
            )
        }

        // The original price is struck through and ellipsized to one line.
        if (hasOriginPrice) {
            Text(
                text = originPriceString.orEmpty(),
                fontSize = 10.sp,
                color = AppColors.colorLavender,
                style = TextStyle(textDecoration = TextDecoration.LineThrough),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .padding(start = 2.dp)
                    .alignByBaseline()
            )
        }

        // The end padding of 10dp applies only to this last item, spacing the row from what
        // follows it.
        if (hasDiscountPrice) {
            Text(
                text = discountPriceString.orEmpty(),
                fontSize = 10.sp,
                color = AppColors.colorLavender,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = alignByGilroyBaseline(Modifier)
                    .padding(start = 2.dp, end = 10.dp)
            )
        }
    }
}

/**
 * Shows the extra-service block by embedding ExtraServiceView, and only when the item has any
 * extra-service info, custom info or a non-empty tips list.
 */
@Composable
fun CartItemExtraService(
    cartItem: CartItemInfo,
    onClicked: () -> Unit
) {
    // The parameter is shadowed by its vo, so every later use of cartItem refers to the inner
    // object.
    val cartItem = cartItem.vo
    val hasExtraService = (cartItem.extraServiceInfo != null
            || cartItem.customInfo != null
            || !cartItem.tipsList.isNullOrEmpty())
    if (hasExtraService) {
        // The factory runs once to create the view, while update runs on each recomposition. Each
        // update rebinds the current item with a new listener that forwards to onClicked.
        AndroidView(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            factory = { ExtraServiceView(it) },
            update = {
                it.bind(
                    cartItem,
                    View.OnClickListener { onClicked() }
                )
            }
        )
    }
}
 
 /**
  * 70dp circle in 60% opaque steel with the text centred by wrapContentSize, meant to sit over an
  * invalid item's picture.
  */
 @Composable
 fun InvalidCartItemPicOverlay(
     text: String,
     modifier: Modifier = Modifier
 ) {
     Text(
         text = text,
         fontSize = 12.sp,
         color = Color.White,
         modifier = modifier
             .size(70.dp)
             .background(AppColors.colorSteel.copy(alpha = 0.6f), CircleShape)
             .wrapContentSize()
     )
 }
