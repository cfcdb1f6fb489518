/*
 * Renders shipping addresses as a vertical list, either bare or inside a rounded card with an
 * optional title and decorative image. AddressListCard draws the card chrome and passes its
 * addresses and all four callbacks unchanged to AddressList. AddressList either shows
 * BlankAddressScreen or emits one AddressCard per entry, in list order. The file-level opt-in is
 * needed because the swipe callback exposes SwipeableState, an experimental Material API.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.netease.yanxuan.module.address.composeui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.GrayDivider
import com.netease.talnolor.httptask.address.ShipAddressVO
import com.netease.talnolor.module.address.viewmodel.AddressCardState

@Composable
fun AddressList(
    addresses: List<AddressCardState>?,
    onClick: (ShipAddressVO) -> Unit = {},
    onEdit: (ShipAddressVO) -> Unit = {},
    onDelete: (ShipAddressVO) -> Unit = {},
    onSwipeStateChange: (SwipeableState<Int>) -> Unit = {},
) {
    // Null and empty lists both lead to the empty-state screen. The isNullOrEmpty contract lets
    // the compiler treat addresses as non-null in the else branch, so forEachIndexed needs no null
    // check.
    if (addresses.isNullOrEmpty()) {
        BlankAddressScreen()
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A divider goes before every entry except the first, so n addresses give n-1
            // dividers; three addresses get dividers above the second and third cards only.
            addresses.forEachIndexed{index: Int, address: AddressCardState ->
                // Optional divider
                if (index != 0) {
                    GrayDivider()
                }

                // Keyed by address id so card state follows its address
                key(address.addressVO.id) {
                    // Arguments go in by position, so this order must stay in step with
                    // AddressCard's parameter list.
                    AddressCard(address, onClick, onEdit, onDelete, onSwipeStateChange)
                }
            }
        }
    }
}

/**
 * Wraps the list in a card with 8dp rounded corners, drawing the title, the envelope image and
 * then the addresses, top to bottom.
 */
@Composable
fun AddressListCard(
    addresses: List<AddressCardState>?,
    title: String? = null,
    showEnvelope: Boolean = false,
    onClick: (ShipAddressVO) -> Unit = {},
    onEdit: (ShipAddressVO) -> Unit = {},
    onDelete: (ShipAddressVO) -> Unit = {},
    onSwipeStateChange: (SwipeableState<Int>) -> Unit = {},
) {
    Card(
        modifier = Modifier.wrapContentSize(),
        shape = RoundedCornerShape(8.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Optional title
            title?.let {
                // The height is fixed at 45dp and the width wraps the text plus 10dp on each side,
                // so long titles make the box wider rather than taller.
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(45.dp)
                        .padding(horizontal = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = it,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    )
                }
                // This divider sits inside the let block, so it is drawn only when a title is
                // given and always separates the title from the content below.
                GrayDivider()
            }

            // Optional Decor above the addresses
            if (showEnvelope && !addresses.isNullOrEmpty()) {
                // Crop scaling fills the full card width and trims any overflow, so the image is
                // not letterboxed on wide screens.
                Image(
                    painter = painterResource(id = R.mipmap.address_envelope_bg),
                    contentDescription = "Top Decor",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentScale = ContentScale.Crop
                )
            }

            // Addresses List
            AddressList(
                addresses = addresses,
                onClick = onClick,
                onEdit = onEdit,
                onDelete = onDelete,
                onSwipeStateChange = onSwipeStateChange,
            )
        }
    }
}

/**
 * The empty state uses a fixed 350dp white area whatever the parent size, with a 124dp icon, an
 * 8dp gap and a short message centred inside it.
 */
@Composable
fun BlankAddressScreen() {
    // Because the height is fixed, the icon, spacer and text are centred as one group inside the
    // 350dp area instead of sitting at the top.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(350.dp)
            .background(Color.White), // White background
        verticalArrangement = Arrangement.Center,  // Center vertically
        horizontalAlignment = Alignment.CenterHorizontally  // Center horizontally
    ) {
        // Icon above the text
        Image(
            painter = painterResource(id = R.mipmap.address_empty_ic),
            contentDescription = "Empty address",
            modifier = Modifier.size(124.dp)
        )

        // Space between the icon and text
        Spacer(modifier = Modifier.height(8.dp))

        // Text below the icon
        Text(
            text = "暂无可用地址",
            color = AppColors.colorAzure,
            fontSize = 12.sp
        )
    }
}
