/*
 * Converts a cart item from the HTTP layer into a CartLineItem and draws one cart row in Compose.
 * toCartItemModel builds the model from a CartItemVO plus the edit mode and a stock count, and
 * CartItem renders that model by filling the slots of BasicCartItem. The model keeps its source
 * VO, so the row can still read flags such as canCheck from it. In edit mode the checkbox writes
 * the selection onto the model itself, and outside edit mode it passes the new value to the
 * caller's callback.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.flowlayout.FlowRow
import com.google.common.collect.ImmutableList
import com.netease.yanxuan.compose.AppColors
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO

import app.shoppingcart.model.CartBadge
import app.shoppingcart.model.CartLineItem
import app.shoppingcart.model.ColoredLabel
import app.shoppingcart.model.TaggedValue
import com.netease.yanxuan.module.shoppingcart.activity.CartCheckBox
import com.netease.yanxuan.module.shoppingcart.activity.CartItemAmount
import com.netease.yanxuan.module.shoppingcart.activity.CartItemEditableAmount
import com.netease.yanxuan.module.shoppingcart.activity.CartItemExtraService
import com.netease.yanxuan.module.shoppingcart.activity.CartItemPicLabel
import com.netease.yanxuan.module.shoppingcart.activity.CartItemPicTag
import com.netease.yanxuan.module.shoppingcart.activity.CartItemPromotionCountdown
import com.netease.yanxuan.module.shoppingcart.activity.CartItemSpec
import com.netease.yanxuan.module.shoppingcart.activity.CartItemTag

/**
 * Empty and null fields are normalised here: a missing pic becomes "", a tag or top-left tag with
 * a blank name becomes null, and specs are joined with "; ", so values "Red" and "L" give "Red;
 * L". Spec switching is allowed only outside edit mode and only when canSwitchSpec is set.
 */
fun toCartItemModel(cartItemVO: CartItemVO, editMode: Boolean, stockCount: Long): CartLineItem {
    // The arguments are positional, so their order must match the CartLineItem constructor
    // exactly. Promotion price pieces are concatenated with no separator, or give null when
    // absent. Bottom tips are copied into an ImmutableList.
    return CartLineItem(
        cartItemVO.id,
        cartItemVO.prefix?.trim(),
        cartItemVO.itemName,
        cartItemVO.pic ?: "",
        cartItemVO.topLeftTag?.takeIf { !it.name.isNullOrBlank() }?.let {
            // The text colour and background colour fall back to fixed hex strings when the tag
            // omits them.
            ColoredLabel(it.name, it.color ?: "#FFFFFF", it.textColor ?: "#FA1E32")
        },
        cartItemVO.tag?.takeIf { !it.name.isNullOrBlank() }?.let { CartBadge(it.type, it.name) },
        cartItemVO.specList?.joinToString("; ") { it.specValue } ?: "",
        cartItemVO.cnt,
        cartItemVO.countSpinnerFlag == 0,
        !editMode && cartItemVO.canSwitchSpec,
        cartItemVO.showActualPrice ?: "",
        cartItemVO.discountPriceDesc,
        cartItemVO.discountPrice,
        cartItemVO.showRetailPrice,
        cartItemVO.priceExplanation,
        cartItemVO.deleteOption,
        cartItemVO.remainTime,
        cartItemVO.finishTip,
        stockCount,
        cartItemVO.cartPromotionPrice?.content?.joinToString("") { it.value },
        ImmutableList.copyOf(cartItemVO.bottomTips.map { tag -> TaggedValue(tag.picUrl, tag.value) }),
        cartItemVO.checked,
        cartItemVO
    )
}

/**
 * Edit mode disables the row through BasicCartItem and changes what the checkbox shows and
 * updates. isEditingAmount is a function rather than a value, so it is re-read each time the price
 * slot composes.
 */
@Composable
fun CartItem(
    cartItem: CartLineItem,
    isEditing: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onDelete: () -> Unit,
    onSwitchSpec: () -> Unit,

    isEditingAmount: () -> Boolean,
    onEditAmount: () -> Unit,
    onDecreaseAmount: () -> Unit,
    onIncreaseAmount: () -> Unit,
    onEditAmountWithKeyboard: () -> Unit,
) {
    BasicCartItem(
        cartItem = cartItem,
        disabled = isEditing,
        onDelete = onDelete,
        leading = {
            if (isEditing && !cartItem.isSelectable) {
                // Editing an unselectable item shows an empty 35dp box instead of a checkbox, so
                // the row keeps a leading space.
                Spacer(Modifier.size(35.dp))
            } else {
                // Outside edit mode the box reflects isNew rather than isChecked.
                val checked = if (isEditing) cartItem.isChecked else cartItem.isNew
                // In edit mode the box is always enabled; otherwise it depends on the VO's
                // canCheck flag.
                CartCheckBox(
                    modifier = Modifier.padding(
                        start = 12.dp,
                        top = 36.dp,
                        end = 5.dp
                    ),
                    checked = checked,
                    enabled = isEditing || cartItem.vo.canCheck,
                ) {
                    // While editing, the selection is only kept on the item itself
                    if (isEditing) {
                        cartItem.isChecked = it
                    } else {
                        onCheckedChange(it)
                    }
                }
            }
        },
        picOverlay = {
            cartItem.label?.let {
                // The label is pinned to the picture's top-left corner, and the badge below is
                // pinned to its bottom centre.
                CartItemPicTag(it, modifier = Modifier.align(Alignment.TopStart))
            }
            cartItem.badge?.let {
                // The badge's count field is passed as the label type.
                CartItemPicLabel(
                    text = it.name,
                    type = it.count,
                    fontSize = 12.sp,
                    height = 20.dp,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
        },
        topTag = {
            CartItemSpec(cartItem.spec, cartItem.soldOut, 1f, onClick = { onSwitchSpec() })
        },
        nameSuffix = {
            CartItemPromotionCountdown(cartItem.skuId, cartItem.stockCount, cartItem.specDesc)
        },
        priceExtra = {
            if (cartItem.limited) {
                // Only limited items get the editable stepper with keyboard entry; all other items
                // show a read-only quantity.
                CartItemEditableAmount(
                    cartItem.quantity,
                    isEditingAmount(),
                    onEditAmount,
                    onDecreaseAmount,
                    onIncreaseAmount,
                    onEditAmountWithKeyboard,
                )
            } else {
                CartItemAmount(cartItem.quantity)
            }
        },
        footer = {
            cartItem.brand?.let {
                // The brand line is cut to a single line inside a fixed 15dp height.
                Text(
                    it, modifier = Modifier
                        .height(15.dp)
                        .wrapContentHeight(), color = AppColors.colorCream, fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1
                )
            }
        },
        bottomTag = {
            if (cartItem.tags.isNotEmpty()) {
                // The row is skipped entirely when there are no tags, so its 4dp top padding is
                // not added to an empty row. Tags wrap with 5dp between items and 2dp between
                // lines.
                FlowRow(
                    modifier = Modifier.padding(top = 4.dp),
                    mainAxisSpacing = 5.dp,
                    crossAxisSpacing = 2.dp,
                ) {
                    cartItem.tags.forEach {
                        CartItemTag(it)
                    }
                }
            }
            CartItemExtraService(cartItem, onSwitchSpec)
        }
    )
}
