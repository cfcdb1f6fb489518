package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.netease.yanxuan.compose.AppColors
import com.netease.yanxuan.module.shoppingcart.activity.CartItemPrices
import app.shoppingcart.model.CartItemInfo
import app.shoppingcart.model.SelectableCartItem
import cart.tracking.CartTracker
import router.SchemeRouter

/**
 * @param cartItem 购物车条目通用数据模型
 * @param disabled 该条目禁用：true-点击条目不可跳转详情、删除；
 * @param onDelete 长按删除该条目
 * @param modifier 条目样式
 * @param dimmed 该条目置灰状态
 * @param strikePrice 价格置灰 删除线状态
 * @param leading 最左侧样式
 * @param picOverlay 商品图片之上的视图
 * @param topTag 商品名称下方的标签
 * @param nameSuffix 商品名称之后的视图
 * @param priceExtra 价格行内，价格之后的视图
 * @param footer 购物车条目商品价格下方的视图
 * @param bottomTag 底部标签
 * */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BasicCartItem(
    cartItem: CartItemInfo,
    disabled: Boolean,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
    dimmed: Boolean = false,
    strikePrice: Boolean = false,
    leading: (@Composable RowScope.() -> Unit)? = null,
    picOverlay: (@Composable BoxScope.() -> Unit)? = null,
    topTag: (@Composable ColumnScope.() -> Unit)? = null,
    nameSuffix: (@Composable ColumnScope.() -> Unit)? = null,
    priceExtra: (@Composable RowScope.() -> Unit)? = null,
    footer: (@Composable ColumnScope.() -> Unit)? = null,
    bottomTag: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // The context is read during composition and captured by the click lambda, because
    // SchemeRouter.open needs it to navigate when the row is tapped.
    val ctx = LocalContext.current

    // Modifier order matters: the 10dp horizontal padding sits outside the clickable and the white
    // background, so the side margins neither take touches nor paint white. The 12dp vertical
    // padding sits inside both, so the top and bottom gaps are part of the tappable white row.
    // When disabled is true, both tap navigation and long-press deletion are turned off.
    Row(
        modifier
            .fillMaxWidth()
            // 该行左右边距
            .padding(
                horizontal = 10.dp,
            )
            .combinedClickable(
                enabled = !disabled,
                onLongClick = {
                    if (cartItem.isSelectable) {
                        // Long press deletes only when the item reports isSelectable; for any
                        // other item a long press does nothing, even though the row itself is
                        // enabled.
                        onDelete()
                    }
                },
                onClick = {
                    SchemeRouter.open(ctx, cartItem.vo.schemeUrl)
                },
            )
            .background(Color.White)
            // 每一行的上下间隔
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // 最左侧
        leading?.invoke(this)

        // 商品图片与信息的容器
        Column(
            Modifier.padding(end = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The image and the text column sit side by side; bottomTag below is placed under this
            // whole row, spanning the image as well as the text.
            Row {
                // A fixed 90dp square clipped to 8dp corners; the clip covers both the image and
                // anything picOverlay draws inside this Box.
                Box(
                    Modifier
                        .size(90.dp)
                        .clip(shape = RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // 商品图片
                    AsyncImage(
                        model = cartItem.pic,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .background(AppColors.colorRose)
                            .alpha(if (dimmed) 0.6f else 1f),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop,
                    )

                    // 商品图之上的视图
                    picOverlay?.invoke(this)
                }

                // 剩余区域 商品标题+名称+价格
                Column(
                    Modifier
                        .padding(start = 12.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The prefix and the name both use alignByBaseline, so their text lines up
                    // even when their styles differ.
                    Row {
                        // With a null prefix nothing is emitted, and the name starts at the left
                        // edge of the column.
                        cartItem.prefix?.let {
                            // The prefix is unweighted and comes first, so it is measured before
                            // the name and can take width from it. It ends with an ellipsis on
                            // overflow, while the name is simply clipped; each stays on one line.
                            Text(
                                text = it,
                                modifier = Modifier
                                    .padding(end = 6.dp)
                                    .alignByBaseline(),
                                style = TextStyle.Default.copy(
                                    fontSize = 14.sp,
                                    color = AppColors.colorCream
                                ),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }

                        // 商品名称
                        Text(
                            text = cartItem.name,
                            modifier = Modifier
                                .alpha(if (dimmed) 0.5f else 1f)
                                .alignByBaseline(),
                            color = AppColors.colorSteel,
                            fontSize = 14.sp,
                            overflow = TextOverflow.Clip,
                            maxLines = 1,
                        )
                    }

                    // 商品名称下方的标签
                    topTag?.invoke(this)

                    // 商品名称后的视图
                    nameSuffix?.invoke(this)

                    // This checks the item's own isEnabled flag, not the disabled parameter. When
                    // it is false, the price row and priceExtra are skipped, and footer follows
                    // the tags directly.
                    if (cartItem.isEnabled) {
                        // The fixed 28dp height keeps the price row the same height whatever
                        // CartItemPrices or priceExtra render.
                        Row(
                            Modifier
                                .padding(top = 8.dp)
                                .fillMaxWidth()
                                .height(28.dp)
                        ) {
                            // Because of weight(1f), the unweighted priceExtra is measured first,
                            // and the prices fill the width that is left. dimmed is passed as
                            // isInvalid and also drops the prices to 0.5 alpha; strikePrice is
                            // passed as isCustomCart.
                            CartItemPrices(
                                price = cartItem.price,
                                priceString = cartItem.subtitle,
                                priceTagString = cartItem.suffix,
                                originPriceString = cartItem.tag,
                                discountPriceString = cartItem.promoTag,
                                isInvalid = dimmed,
                                isCustomCart = strikePrice,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .weight(1f)
                                    .alpha(if (dimmed) 0.5f else 1f),
                            )

                            // 商品价格之后的视图
                            priceExtra?.invoke(this)
                        }
                    }

                    // The footer sits in the text column, under the price row, or under the tags
                    // when the price row is hidden.
                    footer?.invoke(this)
                }
            }

            // 底部标签
            bottomTag?.invoke(this)
        }
    }

    // 追踪条目展示事件
    DisposableEffect(cartItem) {
        // The effect is keyed on cartItem, so it runs again when a different item is supplied, not
        // on each recomposition.
        val data = cartItem.vo
        // Reporting happens only when shouldIgnoreShow returns false, and markShowInvoked is then
        // called on the same vo before any event is sent.
        if (!data.shouldIgnoreShow()) {
            data.markShowInvoked()
            // SelectableCartItem entries report the add-on events instead of showItem, and none of
            // them send the compare-less event.
            if (cartItem is SelectableCartItem) {
                // isSelectable picks the event: true sends showPlugPurchased, false sends
                // showPlugPurchase, both with the vo's itemId.
                if (cartItem.isSelectable) {
                    CartTracker.showPlugPurchased(data.itemId)
                } else {
                    CartTracker.showPlugPurchase(data.itemId)
                }
            } else {
                CartTracker.showItem(data.itemId)
                // The compare-less event fires only when cartPromotionPrice is non-null, and it
                // uses skuId rather than itemId, together with the promotion's type.
                data.cartPromotionPrice?.let {
                    CartTracker.showCompareLess(data.skuId, it.type)
                }
            }
        }


        // There is nothing to release. The show mark set above is not undone on disposal, so
        // whether a later show is reported depends only on what shouldIgnoreShow checks.
        onDispose {}
    }
}
