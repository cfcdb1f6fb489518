/*
 * Converts a cart item response into a CartItemWithSimilarSkus and draws it as a dimmed cart row
 * for an item that cannot be bought. toCartItem builds the model that InvalidCartItem reads.
 * InvalidCartItem fills the slots of BasicCartItem and uses isNew and the similar-sku list to
 * choose between a spec tag with a reselect prompt and a row of similar products.
 * SimilarRecommend, SimilarCommodityItem and InvalidItemCheckOtherSpec report exposures to
 * CartTracker from DisposableEffect blocks and report clicks from their handlers. Navigation is
 * left to callbacks or SchemeRouter.
 */
package com.netease.yanxuan.module.shoppingcart.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import font.FontUtils
import coil.compose.AsyncImage
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.gilroyFontFamily
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO
import com.netease.talnolor.neimodel.CartSkuSimpleVO
import app.shoppingcart.model.CartItemWithSimilarSkus
import cart.tracking.CartTracker
import router.SchemeRouter
import kotlin.collections.emptyList
import com.netease.talnolor.module.shoppingcart.activity.BasicCartItem

/**
 * Nullable fields are replaced with empty strings or an empty list. For example, a specList with
 * values Red and L gives the spec text "Red; L", and a null specList gives "". brand and skuDesc
 * are passed through unchanged and can stay null.
 */
fun toCartItem(cartItemVO: CartItemVO) = with(cartItemVO) {
    CartItemWithSimilarSkus(
        id,
        itemName,
        pic ?: "",
        specList?.joinToString("; ") { it.specValue } ?: "",
        cnt,
        canSwitchSpec,
        price = showActualPrice ?: "",
        tag = showRetailPrice,
        promoTag = priceExplanation,
        isSelectable = deleteOption,
        // out of stock for the whole SPU and no similar items to recommend
        isNew = !hasInventoryFromSPU && similarSkuList.isNullOrEmpty(),
        brand = leftTag?.name,
        skuDesc = this.findSimilarText,
        isEnabled = this.hasInventoryFromSPU,
        similarSkuList = similarSkuList ?: emptyList(),
        vo = this
    )
}

@Composable
fun InvalidCartItem(
    cartItem: CartItemWithSimilarSkus,
    selectable: Boolean,
    onDelete: () -> Unit,
    onSwitchSpec: () -> Unit,
    onFindSimilar: () -> Unit,
) {
    BasicCartItem(
        cartItem = cartItem,
        disabled = false,
        onDelete = onDelete,
        dimmed = true,
        leading = {
            if (selectable) {
                // A tick is written straight into cartItem.isChecked. No callback tells the caller
                // about it.
                CartCheckBox(
                    modifier = Modifier.padding(start = 12.dp, end = 5.dp, top = 36.dp),
                    checked = cartItem.isChecked,
                    enabled = true,
                ) {
                    cartItem.isChecked = it
                }
            } else {
                // When the row is not selectable, this fixed 35dp slot stands in for the checkbox.
                Spacer(modifier = Modifier.size(35.dp))
            }
        },
        picOverlay = {
            val brand = cartItem.brand
            if (!brand.isNullOrBlank()) {
                // The brand overlay is centered on the picture and appears only when brand has
                // non-blank text.
                InvalidCartItemPicOverlay(
                    brand,
                    Modifier.align(Alignment.Center)
                )
            }
        },
        topTag = {
            if (cartItem.isNew || cartItem.similarSkuList.isEmpty()) {
                CartItemSpec(cartItem.spec, cartItem.sellable, 0.5f) {
                    onSwitchSpec()
                }
            }
        },
        nameSuffix = {
            if (!cartItem.isNew && cartItem.similarSkuList.isNotEmpty()) {
                SimilarRecommend(cartItem) {
                    onFindSimilar()
                    // The callback runs first, then the click is tracked against this item's
                    // skuId.
                    CartTracker.clickMoreSkus(cartItem.vo.skuId)
                }
            } else if (cartItem.isNew) {
                val skuDesc = cartItem.skuDesc
                if (!skuDesc.isNullOrBlank()) {
                    InvalidItemCheckOtherSpec(skuDesc, cartItem) {
                        onSwitchSpec()
                        CartTracker.clickReselect(cartItem.vo.skuId)
                    }
                }
            }
        },
        priceExtra = {
            val skuDesc = cartItem.skuDesc
            if (!skuDesc.isNullOrBlank()) {
                // This check ignores isNew, so any non-blank skuDesc adds the find-similar button
                // in every case. For an isNew item it appears next to the reselect prompt.
                CartItemFindSimilarButton(skuDesc, onFindSimilar)
            }
        },
        bottomTag = {
            CartItemExtraService(cartItem, onSwitchSpec)
        }
    )
}

@Composable
fun InvalidItemCheckOtherSpec(
    findSimilarText: String,
    item: CartItemWithSimilarSkus,
    onClick: () -> Unit,
) {
    Box(
        Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .height(26.dp), contentAlignment = Alignment.TopStart
    ) {
        // The hint text sits at the start of the 26dp box, and the bordered button below is pinned
        // to the end of the same box.
        Text(
            text = "其他规格有货可选择",
            modifier = Modifier.align(Alignment.CenterStart),
            color = AppColors.colorSteel,
            fontSize = 12.sp
        )

        // clickable is applied before border and wrapContentSize, so the whole 72x26dp pill can be
        // tapped while the text is centered inside it.
        Text(
            text = findSimilarText,
            modifier = Modifier
                .width(72.dp)
                .height(26.dp)
                .clickable(onClick = onClick)
                .border(0.5.dp, AppColors.colorCream, RoundedCornerShape(24.dp))
                .wrapContentSize()
                .align(Alignment.CenterEnd),
            color = AppColors.colorCream,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
    // The reselect exposure is sent when this prompt enters composition and again whenever item
    // changes. Nothing is done on dispose.
    DisposableEffect(key1 = item){
        CartTracker.showReselect(item.vo.skuId)
        onDispose {  }
    }
}

@Composable
fun SimilarCommodityItem(index: Int, vo: CartSkuSimpleVO, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    Column(modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable {
            // Clicking opens the product's scheme URL and then records the click. The position is
            // reported 1-based, so index 0 is sent as 1.
            SchemeRouter.open(context, vo.schemeUrl)
            CartTracker.clickSimilarItem(vo.skuId, index + 1, vo.itemId)
        }, horizontalAlignment = Alignment.CenterHorizontally) {
        // aspectRatio(1f) makes the picture a square as wide as its weighted column. The
        // background color fills that square behind the cropped image.
        AsyncImage(
            model = vo.picUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(4.dp))
                .background(AppColors.colorRose),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
        Text(
            text = vo.retailPrice,
            fontSize = 12.sp,
            color = AppColors.colorSteel,
            fontFamily = FontUtils.gilroyFontFamily,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(top = 5.dp, bottom = 3.dp)
        )
    }
    DisposableEffect(key1 = vo){
        // When vo.shouldIgnoreShow() is true, no exposure is reported. Otherwise the exposure is
        // reported and vo.markShowInvoked() is called on the same object.
        if(!vo.shouldIgnoreShow()){
            CartTracker.showSimilarItem(vo.skuId,index + 1, vo.itemId)
            vo.markShowInvoked()
        }
        onDispose {  }
    }
}

@Composable
fun SimilarRecommend(cartItem: CartItemWithSimilarSkus, onClick: () -> Unit) {
    Column(
        modifier = Modifier
    ) {
        Text(
            text = "相似推荐",
            fontSize = 12.sp,
            color = AppColors.colorSteel,
            lineHeight = 18.sp,
            modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
        )
        // IntrinsicSize.Min sets the row to the height of its tallest child. That lets the
        // fillMaxHeight column for more items match the product tiles.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Every similar item gets weight 2.7 and the more-items column gets weight 1. With
            // three items, each tile takes 2.7/9.1 of the width left after the 8dp gaps, and the
            // more-items column takes 1/9.1.
            cartItem.similarSkuList.forEachIndexed { index: Int, vo: CartSkuSimpleVO ->
                SimilarCommodityItem(index, vo, modifier = Modifier.weight(2.7f))
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(AppColors.colorSand, RoundedCornerShape(4.dp))
                    .padding(horizontal = 4.dp)
                    .clickable { onClick() },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // At 12sp, a 13dp width makes the label wrap into a narrow vertical stack above
                // the arrow.
                Text(
                    text = "看更多",
                    lineHeight = 14.sp,
                    fontSize = 12.sp,
                    color = AppColors.colorAzure,
                    modifier = Modifier.width(13.dp)
                )
                Image(
                    painter = painterResource(id = R.mipmap.cart_arrow_right_ic),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .width(4.dp)
                        .height(7.dp)
                )
            }
            // The more-items exposure is sent once per cartItem value, whatever the number of
            // similar tiles.
            DisposableEffect(key1 = cartItem){
                CartTracker.showMaybeMore(cartItem.vo.skuId)
                onDispose {  }
            }
        }
    }
}
