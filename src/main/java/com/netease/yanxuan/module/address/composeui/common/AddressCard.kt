/*
 * Draws one shipping-address card in Compose and picks one of three forms for it from
 * AddressCardState. AddressCard is the entry point: a disabled address is drawn dimmed with no
 * handlers, an enabled non-deletable one is tappable, and an enabled deletable one is wrapped by
 * SwipeAddressCard. AddressCardInner draws the content shared by all three forms: name, default
 * badge, phone, tag logo, full address, incomplete tip, edit icon and selection bar. Every
 * callback receives the card's ShipAddressVO, so the caller decides what tapping, editing or
 * deleting does.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.netease.yanxuan.module.address.composeui.common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.kevinnzou.compose.swipebox.SwipeBox
import com.kevinnzou.compose.swipebox.SwipeDirection
import com.kevinnzou.compose.swipebox.widget.SwipeIcon
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.httptask.address.ShipAddressVO
import com.netease.talnolor.module.address.viewmodel.AddressCardState

/**
 * 地址卡片
 *
 * Parameters:
 * - addressCardState: 地址卡片状态
 * - handleAddress: 处理地址点击事件
 * - handleEdit: 处理编辑点击事件
 * - handleDelete: 处理删除事件
 * - handleSwipeState: 处理滑动状态
 */
@Composable
fun AddressCard(
    addressCardState: AddressCardState,
    handleAddress: (ShipAddressVO) -> Unit = {},
    handleEdit: (ShipAddressVO) -> Unit = {},
    handleDelete: (ShipAddressVO) -> Unit = {},
    handleSwipeState: (state: SwipeableState<Int>) -> Unit = {},
) {
    val addressVO = addressCardState.addressVO
    // isEnabled is checked before deletable, so a disabled address never gets a swipe box or tap
    // handler, even when the state marks it deletable.
    if (addressVO.isEnabled) {
        if (addressCardState.deletable) {
            SwipeAddressCard(addressCardState, handleAddress, handleEdit, handleDelete, handleSwipeState)
        } else {
            // The clickable modifier is passed into the inner Box, so a tap anywhere on the card
            // selects the address, and only the edit icon has its own handler.
            AddressCardInner(
                addressCardState = addressCardState,
                modifier = Modifier.clickable { handleAddress(addressCardState.addressVO) },
                handleEdit = handleEdit,
            )
        }
    } else {
        // The graphicsLayer alpha of 0.3 dims the whole card, edit icon included. Because no
        // handlers are passed, taps on the card do nothing and the edit icon calls the empty
        // default lambda.
        Box(modifier = Modifier.graphicsLayer(alpha = 0.3f).wrapContentSize()) {
            AddressCardInner(addressCardState = addressCardState)
        }
    }
}

/**
 * 地址卡片内容
 *
 * Parameters:
 * - addressCardState: 地址卡片状态
 */
@Composable
fun AddressCardInner(
    addressCardState: AddressCardState,
    modifier: Modifier = Modifier,
    alpha: Float = 1f,
    handleEdit: (ShipAddressVO) -> Unit = {},
) {
    val addressVO = addressCardState.addressVO
    // The remembered source survives recomposition and is shared with the edit icon's clickable
    // below, so the press state tracked here belongs to that icon only.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val isClick by interactionSource.collectIsPressedAsState()
    // While the edit icon is held down the pressed drawable is shown; this swap is the only press
    // feedback, because the clickable sets indication to null.
    val editIcon = if (isClick) {
        R.mipmap.all_receipt_edit_pressed_ic
    } else {
        R.mipmap.all_receipt_edit_nor_ic
    }
    // IntrinsicSize.Min fixes the Box height to its content, so the fillMaxHeight selection bar at
    // the end matches the card's height instead of stretching to the parent's.
    Box(
        modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(Color.White)
    ) {
        // The minimum height of 70dp keeps short cards, such as one with no name or phone, at a
        // steady size; padding of 15dp applies on all sides.
        Row(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 70.dp)
                .wrapContentHeight()
                .padding(15.dp), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The name column appears only for a non-empty name, which is what makes the !! below
            // hold. Its 66dp width includes the 15dp end padding, leaving 51dp for the name, which
            // is ellipsized to one line.
            if (!addressVO.name.isNullOrEmpty()) {
                Column(
                    Modifier
                        .wrapContentHeight()
                        .width(66.dp)
                        .padding(end = 15.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        addressVO.name!!, color = AppColors.colorSlate,
                        fontSize = 14.sp, overflow = TextOverflow.Ellipsis, maxLines = 1
                    )
                    // The default badge lives inside the name column, so an address with an empty
                    // name shows no badge even when isDft is true.
                    if (addressVO.isDft) {
                        Box(
                            Modifier
                                .padding(top = 4.dp)
                                .size(32.dp, 16.dp)
                                .border(
                                    0.5.dp,
                                    Color.Red
                                ), contentAlignment = Alignment.Center
                        ) {
                            Text("默认", color = Color.Red, fontSize = 11.sp)
                        }
                    }
                }
            }
            // A weight of 1f gives this column all the width left between the name column and the
            // edit slot, so long addresses wrap here instead of pushing the icon off the card.
            Column(
                Modifier
                    .weight(1f, fill = true)
                    .wrapContentHeight()
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The 6dp spacer is added only together with the phone text, so a tag logo
                    // with no phone starts flush at the left.
                    if (addressCardState.encodedPhoneNumber.isNotEmpty()) {
                        Text(
                            text = addressCardState.encodedPhoneNumber, color = AppColors.colorSlate,
                            fontSize = 14.sp,
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                    }
                    // The tag's width and height are halved to get dp sizes, for example a tag of
                    // 80 by 32 is drawn at 40dp by 16dp, and Crop fills that box.
                    addressVO.tag?.run {
                        AsyncImage(
                            model = logoUrl,
                            contentDescription = "Tag",
                            modifier = Modifier
                                .size((width / 2).dp, (height / 2).dp)
                                .run {
                                    // gray placeholder in previews, where the image is not loaded
                                    if (LocalInspectionMode.current) {
                                        this.background(Color.DarkGray)
                                    } else {
                                        this
                                    }
                                },
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop
                        )
                    }
                }

                // This gap is added only when the first row has content, so a card with neither
                // phone nor tag has no empty space above the address.
                if (addressCardState.encodedPhoneNumber.isNotEmpty() || addressVO.tag != null) {
                    Spacer(modifier = Modifier.height(6.dp))
                }

                // A null fullAddress is drawn as empty text, so the column keeps its layout.
                Text(
                    text = addressCardState.fullAddress ?: "", color = AppColors.colorSky,
                    fontSize = 12.sp
                )

                // The tip row shows addressVO.incompleteDesc with an 8dp gap above it, but only
                // when the state sets showIncomplete.
                if (addressCardState.showIncomplete) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        Modifier
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
                    ) {
                        Image(painter = painterResource(id = R.mipmap.all_tips_ic), contentDescription = "tip_ic")
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = addressVO.incompleteDesc, color = AppColors.colorOlive,
                            fontSize = 12.sp
                        )
                    }
                }
            }

            // Only an editable card gets the tappable icon. The alpha parameter fades just this
            // icon, which is how the swipe variant hides it as the delete area opens.
            if (addressCardState.editable) {
                Image(painter = painterResource(id = editIcon),
                    contentDescription = "Edit Address",
                    modifier = Modifier
                        .padding(start = 15.dp, top = 3.dp)
                        .alpha(alpha)
                        .clickable(interactionSource = interactionSource, indication = null) { handleEdit(addressVO) })
            } else {
                // When the card is not editable, an empty 16dp box with the same padding stands in
                // for the icon, so the address column keeps roughly the same width.
                Box(
                    Modifier
                        .padding(start = 15.dp, top = 3.dp)
                        .size(16.dp, 16.dp)
                        .background(Color.Transparent)
                )
            }
        }

        // The 3dp accent bar is the Box's second child, so it draws over the card's start edge and
        // is shown only for a checked, enabled address.
        if (addressVO.checked && addressVO.isEnabled) {
            Spacer(
                Modifier
                    .fillMaxHeight()
                    .width(3.dp)
                    .background(AppColors.colorCream)
            )
        }
    }
}

/**
 * 可滑动删除的地址卡片
 *
 * Parameters:
 * - addressCardState: 地址卡片状态
 * - handleAddress: 处理地址点击事件
 * - handleEdit: 处理编辑点击事件
 * - handleDelete: 处理删除事件
 * - handleSwipeState: 处理滑动状态
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwipeAddressCard(
    addressCardState: AddressCardState,
    handleAddress: (ShipAddressVO) -> Unit = {},
    handleEdit: (ShipAddressVO) -> Unit = {},
    handleDelete: (ShipAddressVO) -> Unit = {},
    handleSwipeState: (state: SwipeableState<Int>) -> Unit = {},
) {
    rememberCoroutineScope()
    // The card swipes from end to start to reveal a 70dp red delete button. Tapping that button
    // calls handleDelete with this card's address.
    SwipeBox(
        Modifier
            .fillMaxWidth(),
        swipeDirection = SwipeDirection.EndToStart,
        endContentWidth = 70.dp,
        endContent = { swipeableState, _ ->
            SwipeIcon(
                Color.Red,
                painterResource(id = R.mipmap.all_list_delete_ic),
                "Delete",
                20.dp,
                Color.White,
                1f
            ) { handleDelete(addressCardState.addressVO) }
        },
    ) { state, _, endSwipeProgress ->
        LaunchedEffect(state.targetValue) {
            // This effect is keyed on targetValue, so handleSwipeState runs on first composition
            // and then once each time the swipe target changes, not on every frame of the drag.
            handleSwipeState(state)
        }
        // As the card opens, the edit icon fades in step with the swipe. Closed means progress 0
        // and alpha 1, halfway means 0.5 and 0.5, and fully open means progress 1 and alpha 0.
        AddressCardInner(addressCardState,
            alpha = 1 - endSwipeProgress,
            handleEdit = handleEdit,
            modifier = Modifier.combinedClickable(onClick = { handleAddress(addressCardState.addressVO) },
                onLongClick = { handleDelete(addressCardState.addressVO) }))
    }
}
