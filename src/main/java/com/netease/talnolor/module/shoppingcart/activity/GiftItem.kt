/*
 * Turns a cart item response into a GiftCartItem and draws it as one gift row in the cart. The
 * conversion trims the prefix, flattens the spec list into a single tag string and keeps the badge
 * only when it has a name. The composable then reads only GiftCartItem fields. It shows a cropped
 * image with an optional badge, the prefix and name on one line, and the spec tag and quantity on
 * a second line. Tapping the row calls onView unless disabled is true.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.debouncedClickable
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO
import com.netease.yanxuan.module.shoppingcart.activity.CartItemPicLabel
import app.shoppingcart.model.CartBadge
import app.shoppingcart.model.GiftCartItem

/**
 * Spec values are joined with "; ", so specs "Red" and "L" become "Red; L", and a null specList
 * yields an empty tag. A tag with a null or blank name produces no badge. Its type is passed on as
 * the badge count.
 */
fun CartItemVO.toGiftItem(): GiftCartItem =
    GiftCartItem(
        id = itemId,
        prefix = prefix?.trim(),
        name = itemName.orEmpty(),
        pic = pic,
        tag = specList?.joinToString(separator = "; ") { it.specValue }.orEmpty(),
        quantity = cnt,
        badge = tag?.takeIf { !it.name.isNullOrBlank() }?.let { tag ->
            CartBadge(count = tag.type, name = tag.name)
        }
    )

@Composable
fun CartGiftItem(
    gift: GiftCartItem,
    disabled: Boolean,
    onView: () -> Unit,
) {
    // Modifier order matters here. The 10dp horizontal padding comes before the clickable and the
    // background, so those side margins are neither clickable nor white. The fixed 68dp height
    // minus 4dp top and 4dp bottom padding leaves exactly 60dp for the image.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .debouncedClickable(enabled = !disabled) {
                onView()
            }
            .background(Color.White)
            .height(68.dp)
            .padding(start = 35.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The clip wraps both the image and the badge, so the badge is also cut to the 8dp rounded
        // corners.
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // The rose background sits behind the picture and shows wherever no image has been
            // drawn, such as while loading or when pic is null.
            AsyncImage(
                model = gift.pic,
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.colorRose),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                contentDescription = null,
            )
            gift.badge?.let {
                // Badge names of three characters or fewer use 12sp, while longer ones drop to
                // 10sp; for example, a four-character name gets 10sp.
                CartItemPicLabel(
                    text = it.name,
                    type = it.count,
                    fontSize = if (it.name.length <= 3) 12.sp else 10.sp,
                    height = 18.dp,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
        }
        Column(
            modifier = Modifier.padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null prefix is skipped, but a prefix that trims to an empty string still
                // renders an empty Text with its 6dp end padding.
                gift.prefix?.let {
                    Text(
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .alignByBaseline(),
                        text = it,
                        style = TextStyle.Default.copy(color = AppColors.colorCream, fontSize = 14.sp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // Aligning both texts by baseline keeps the prefix and name on one text line. The
                // name is clipped rather than ellipsized when it runs too long.
                Text(
                    modifier = Modifier
                        .alignByBaseline(),
                    text = gift.name,
                    style = TextStyle.Default.copy(color = AppColors.colorSteel, fontSize = 14.sp),
                    overflow = TextOverflow.Clip,
                    maxLines = 1
                )
            }
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // After toGiftItem the tag is never null, so this check mainly skips the empty
                // string produced when there are no specs.
                if (!gift.tag.isNullOrBlank()) {
                    Text(
                        modifier = Modifier
                            .height(18.dp)
                            .wrapContentHeight()
                            .align(Alignment.CenterStart),
                        text = gift.tag,
                        color = AppColors.colorAzure,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // The quantity shares the same 18dp slot as the tag but is pinned to the end; a
                // quantity of 2 shows "x2".
                Text(
                    modifier = Modifier
                        .height(18.dp)
                        .wrapContentHeight()
                        .align(Alignment.CenterEnd),
                    text = "x" + gift.quantity, color = AppColors.colorAzure,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
