/*
 * Renders a product page's channel card. The card has a clickable gradient header with a logo, a
 * title and one visible line of tags, an optional promotion banner, and a pager of tab items when
 * any exist. Channel reads nullable fields from ChannelVo and BrandPromotionVO and swaps in empty
 * strings or lists. It then passes plain values to the private Header, Tag and Banner composables.
 * Each click reports to DetailEventTracker first, then routes through SchemeRouter using the
 * Context captured from LocalContext during composition. Exposure events come from
 * DisposableEffect blocks, so they fire on entering composition and when their key changes, not on
 * every recomposition.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.tracking2.DetailEventTracker
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.module.goods.view.commidityinfo.CommodityCollectionPagers
import com.netease.talnolor.compose.CornerShapes
import com.netease.talnolor.httptask.goods.BrandPromotionVO
import com.netease.talnolor.httptask.goods.ChannelVo
import router.SchemeRouter

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Channel(goodsId: Long, channel: ChannelVo, banner: BrandPromotionVO?) {
    val tabItemList = channel.tabItemList

    Column(
        modifier = Modifier
            .clip(CornerShapes.roundedAll)
            .background(Color.White)
    ) {
        val context = LocalContext.current
        // Null picUrl, title and subTags become empty values, so Header needs no null checks. Each
        // gradient colour comes from a parse call that is given its own fallback constant.
        Header(
            picUrl = channel.picUrl ?: "",
            title = channel.title ?: "",
            tags = channel.subTags ?: emptyList(),
            startColor = Color(ColorUtil.parseColorOrDefault(channel.bkgGradientStartColor, 0x73FEECCD)),
            endColor = Color(ColorUtil.parseColorOrDefault(channel.bkgGradientEndColor, 0x8AFFFFFF.toInt())),
            modifier = Modifier.clickable {
                DetailEventTracker.clickChannel(goodsId)
                SchemeRouter.openScheme(context, channel.brandTargetUrl)
            }
        )

        // The banner is drawn only when both its image and its scheme are non-blank. If either is
        // missing, nothing is drawn and no banner exposure event is sent, because Banner's effect
        // never enters composition.
        banner?.let { banner ->
            val image = banner.entranceImg
            val scheme = banner.schemeUrl
            if (!image.isNullOrBlank() && !scheme.isNullOrBlank())
                Banner(image, scheme, goodsId, banner.promotionId)
        }

        // A null or empty tab list leaves the card with only the header and the optional banner.
        if (!tabItemList.isNullOrEmpty()) {
            CommodityCollectionPagers(tabItemList, 3) { vo, tab ->
                DetailEventTracker.clickChannelGoods(vo.id, tab.title)
            }
        }
    }

    // Keyed on channel, so the show event fires when the card first composes and again only when a
    // different ChannelVo arrives. The empty onDispose is required by the DisposableEffect API.
    DisposableEffect(channel) {
        DetailEventTracker.showChannel(goodsId)
        onDispose { }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Header(
    picUrl: String,
    title: String,
    tags: List<ChannelVo.TagVo>,
    startColor: Color,
    endColor: Color,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so its click area covers the whole row,
    // including the gradient and the padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(listOf(startColor, endColor))
            )
            .padding(start = 14.5.dp, end = 14.5.dp, top = 18.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.5.dp),
        verticalAlignment = Alignment.Top,
    ) {
        AsyncImage(model = picUrl, contentDescription = null, modifier = Modifier.size(48.dp))

        // Below the title row, unbounded wrapContentHeight lets the tag FlowRow measure at its
        // full natural height. The 13dp height and clipToBounds applied before it then cut the
        // visible area to the top row.
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp)
                    .height(22.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title whatever width the arrow leaves, which keeps the
                // arrow at the right edge.
                Text(
                    text = title,
                    color = AppColors.colorSlate,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.weight(1f)
                )
                Image(painter = painterResource(R.mipmap.detail_arrow), contentDescription = null)
            }

            // Only the first line of tags is visible; further rows are clipped.
            FlowRow(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .clipToBounds()
                    .height(13.dp)
                    .wrapContentHeight(align = Alignment.Top, unbounded = true),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // A null logo or description becomes an empty string, so every tag still takes up
                // an icon slot and a text slot in the flow.
                tags.forEach { tag ->
                    val logoUrl = tag.logoUrl ?: ""
                    val desc = tag.desc ?: ""
                    Tag(logoUrl, desc)
                }
            }
        }
    }
}

@Composable
private fun Tag(logoUrl: String, desc: String) {
    // The fixed 13dp height matches the FlowRow's visible height. Unbounded wrapping lets taller
    // content overflow, centred, instead of being squeezed; for example, a 12dp icon beside 10sp
    // text.
    Row(
        modifier = Modifier
            .height(13.dp)
            .wrapContentHeight(unbounded = true),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(model = logoUrl, contentDescription = null, modifier = Modifier.size(12.dp))
        Text(
            text = desc,
            color = AppColors.colorSlate,
            fontSize = 10.sp
        )
    }
}

@Composable
private fun Banner(imageUrl: String, schemeUrl: String, goodsId: Long, promotionId: Long) {
    val context = LocalContext.current
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = Modifier
            .padding(start = 15.dp, top = 4.dp, end = 15.dp)
            .fillMaxWidth()
            .height(52.dp)
            .clickable {
                DetailEventTracker.clickChannelBanner(goodsId, promotionId)
                SchemeRouter.openScheme(context, schemeUrl)
            }
    )

    // The exposure event fires on entering composition and again only when goodsId changes.
    // promotionId is read at that moment.
    DisposableEffect(goodsId) {
        DetailEventTracker.showChannelBanner(goodsId, promotionId)
        onDispose { }
    }
}
