/*
 * Renders a product card for short videos in Jetpack Compose: a white, rounded, clickable box that
 * holds a cropped product image, the item name, a price row and a cream pill with "马上抢" and an
 * arrow. ShortVideoGoodsCard reads ItemVO fields directly and passes finalPriceInfo to GoodsPrice,
 * which lays out the final price and an optional struck-through counter price.
 * setShortVideoGoodsCard connects this to the View system: it puts the card, wrapped in YxTheme,
 * into a ComposeView at a fixed 270 by 100 dp.
 */
package com.netease.talnolor.module.shortvideo.yxvideo.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.view.ext.ensurePrefix
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.gilroyFontFamily
import com.netease.talnolor.compose.YxTheme
import com.netease.talnolor.httptask.category.FinalPriceInfoVO
import com.netease.talnolor.module.shortvideo.task.vo.ItemVO
import font.FontUtils

@Composable
fun GoodsPrice(priceInfoVO: FinalPriceInfoVO, modifier: Modifier = Modifier) {
    // Bottom alignment alone would line up the bottoms of the text boxes, so each Text also calls
    // alignByBaseline. This keeps the 10sp currency sign, the 18sp price and the 10sp counter
    // price on one shared baseline.
    Row (
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            modifier = Modifier.padding(end = 0.5.dp).alignByBaseline(),
            text = "¥",
            color = AppColors.colorCream,
            fontSize = 10.sp,
            fontFamily = FontUtils.gilroyFontFamily,
            fontWeight = FontWeight.Bold,
        )
        // If priceInfo or finalPrice is null, the price is an empty string, and the currency sign
        // is still drawn on its own.
        Text(
            modifier = Modifier.alignByBaseline(),
            text = priceInfoVO.priceInfo?.finalPrice?.price ?: "",
            color = AppColors.colorCream,
            fontSize = 18.sp,
            fontFamily = FontUtils.gilroyFontFamily,
            fontWeight = FontWeight.Bold,
        )

        // The counter price is shown only when it is non-null and not blank. It is passed through
        // ensurePrefix with the yen sign, and orEmpty turns a null result into an empty string. It
        // stays on one line, with an ellipsis, so it cannot wrap under the larger price.
        priceInfoVO.priceInfo?.counterPrice?.run {
            if (!isBlank()) {
                val counterPriceText = ensurePrefix("¥").orEmpty()
                Text(
                    modifier = Modifier.alignByBaseline().padding(start = 2.dp),
                    text = counterPriceText,
                    color = AppColors.colorLavender,
                    fontSize = 10.sp,
                    style = TextStyle(textDecoration = TextDecoration.LineThrough),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

        }
    }
}

@Composable
fun ShortVideoGoodsCard(model: ItemVO, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // The modifier order matters. Clip comes before clickable, so the press ripple stays inside
    // the 8dp corners. Background comes before padding, so white fills the 8dp inset as well as
    // the content.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable{
                onClick.invoke()
            }
            .background(Color.White)
            .padding(8.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        )   {
            // The image is a fixed 90dp square with its own 8dp corners. The rose background sits
            // on the image modifier, so it shows whenever the image draws nothing, for example
            // before loading finishes.
            Box(
                modifier = Modifier
                    .size(90.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.TopStart,
            ) {
                AsyncImage(
                    model = model.picUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize().background(AppColors.colorRose),
                    alignment = Alignment.Center,
                )
            }
            // fillMaxHeight with SpaceBetween pins the name to the top and the price row to the
            // bottom. With the 100dp height from setShortVideoGoodsCard minus 8dp padding on each
            // side, this column is 84dp tall.
            Column(
                modifier =  Modifier
                    .fillMaxHeight()
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null name draws nothing, so the price row becomes the column's only child. The
                // name is limited to two lines, and no overflow is set.
                model.name?.run {
                    Text(
                        modifier= Modifier, text = this,
                        color = AppColors.colorSlate, fontSize = 14.sp,
                        maxLines = 2)
                }

                Row (
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // If finalPriceInfo is null, the pill is the row's only child, and
                    // SpaceBetween then places it at the start instead of the end.
                    model.finalPriceInfo?.let {
                        GoodsPrice(it)
                    }

                    // The pill is fixed at 56 by 24 dp. Its 32dp corner radius is larger than half
                    // of the 24dp height, so both ends are fully round.
                    Box(
                        modifier = Modifier
                            .size(width = 56.dp, height = 24.dp)
                            .clip(RoundedCornerShape(32.dp))
                            .background(AppColors.colorCream),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            modifier = Modifier.wrapContentSize(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = "马上抢",
                                color = Color.White,
                                fontSize = 10.sp,
                                textAlign = TextAlign.Center,
                                fontWeight = FontWeight(600)
                            )
                            Icon(
                                modifier = Modifier.size(12.dp).align(Alignment.CenterVertically),
                                imageVector = Icons.Default.KeyboardArrowRight,
                                contentDescription = "Arrow Right",
                                tint = Color.White
                            )
                        }
                    }
                }

            }

        }
    }
}


// Shows the goods card for the item; leaves the view untouched when there is no item.
fun ComposeView.setShortVideoGoodsCard(item: ItemVO?, onClick : () -> Unit) {
    item ?: let {
        return
    }

    // After the null check, item is smart-cast to ItemVO, so the card gets a non-null model. Each
    // call replaces whatever content the view already had.
    setContent {
        YxTheme {
            ShortVideoGoodsCard(
                model = item,
                modifier = Modifier
                    .width(270.dp)
                    .height(100.dp),
                onClick = onClick
            )
        }
    }

}
