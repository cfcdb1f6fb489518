/*
 * Draws the shopping cart's top bar in Compose: an optional back arrow, the cart title, the
 * checked shipping address and a row of right-side buttons. CartTopBar reads the address list from
 * the view model and builds the address click handler. It then passes plain values to
 * CartTopBarContent, which only lays them out. Tapping the address opens a picker in a coroutine,
 * through the view model's picker host state, and a chosen address is sent back through
 * pickAddress. The right buttons are a classic Android view bound to the same view model.
 */
package com.netease.yanxuan.module.shoppingcart.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.yanxuan.module.shoppingcart.view.RightButtonsView
import kotlinx.coroutines.launch
import app.util.ActivityUtils
import com.netease.talnolor.module.shoppingcart.activity.AddressPickResult
import com.netease.talnolor.module.shoppingcart.activity.AddressPickerHost

@Composable
fun CartTopBar(
    viewModel: ShoppingCartViewModel,
    isRoot: Boolean,
    modifier: Modifier = Modifier
) {
    // This scope belongs to the composition, so a suspended picker call started from it is
    // cancelled if the bar leaves composition.
    val scope = rememberCoroutineScope()

    val shipAddressList = viewModel.cart?.cartVo?.cartAddressVO?.shipAddressList
    // The last checked address is the one shown in the bar
    val defaultAddress = shipAddressList?.lastOrNull { it.checked }
    val addressStr = defaultAddress?.address

    // When no address is checked the lambda does nothing, and addressStr is then null as well, so
    // the clickable address row is not drawn at all.
    val onAddressClicked: () -> Unit = {
        defaultAddress?.let {
            scope.launch {
                // show suspends until the picker returns a result. It gets the current address id
                // and the full list, which cannot be null here because defaultAddress was found in
                // it.
                val result = viewModel.addressPickerHostState.show(
                    it.id,
                    shipAddressList,
                    false
                )
                // Any result other than Selected leaves the cart's address unchanged.
                if (result is AddressPickResult.Selected) {
                    val addressVO = result.address
                    // The picked address's province id is converted to Long, as pickAddress takes
                    // it.
                    viewModel.pickAddress(addressVO.localAddressId, addressVO.provinceName, addressVO.provinceId.toLong())
                }
            }
        }

    }


    CartTopBarContent(
        isRoot = isRoot,
        modifier = modifier,
        address = addressStr,
        onAddressClicked = onAddressClicked,
        buttons = { RightButtons(Modifier.wrapContentSize(), viewModel) }
    )
    // The host is composed next to the bar content, not inside it. It shares the state object that
    // show is called on, so the picker it draws is the one onAddressClicked waits for.
    AddressPickerHost(state = viewModel.addressPickerHostState)
}

@Composable
fun CartTopBarContent(
    isRoot: Boolean,
    modifier: Modifier = Modifier,
    address: String?,
    onAddressClicked: () -> Unit,
    buttons: @Composable () -> Unit
) {
    // statusBarsPadding is applied before height, so the inset is added outside the 44dp. The
    // bar's full height is the status bar inset plus 44dp.
    Row(
        modifier = modifier
            .statusBarsPadding()
            .height(44.dp)
            .padding(start = 15.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The back arrow appears only when the cart is not the root screen. A tap calls
        // onBackPressed on the activity resolved from the context, and does nothing if none is
        // found.
        if (!isRoot) {
            val activity = ActivityUtils.getActivity(LocalContext.current)
            Image(
                painter = painterResource(id = R.mipmap.nav_back_ic),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .width(20.dp)
                    .wrapContentHeight()
                    .clickable { activity?.onBackPressed() }
            )
        }
        // weight(1f) gives this middle row all space left after the arrow and the buttons, which
        // keeps the buttons pushed to the right edge.
        Row(
            modifier = Modifier
                .padding(start = 4.dp)
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(R.string.mainpage_tab_shoppingcart),
                modifier = Modifier.padding(start = 2.dp),
                style = TextStyle.Default.copy(
                    color = AppColors.colorSteel,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 20.sp,
                )
            )

            // The 40dp end padding keeps a gap between the address and the right buttons.
            address?.let {
                CartSelectedAddress(
                    address = it,
                    modifier = Modifier
                        .padding(start = 4.dp, end = 40.dp)
                        .clickable(onClick = onAddressClicked)
                )
            }
        }
        buttons()
    }
}

@Composable
private fun CartSelectedAddress(
    address: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Image(painter = painterResource(R.drawable.icon_cart_address), modifier = Modifier.size(12.dp), contentDescription = null)
        // weight(1f, false) lets the text shrink but not stretch. A long address is cut to one
        // line with an ellipsis, while the trailing arrow stays right after the text and in view.
        Text(
            text = address,
            modifier = Modifier.weight(1f, false),
            color = Color(0xFF1E1E1E),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Image(painter = painterResource(R.drawable.arrow_cart_address), modifier = Modifier.size(11.dp), contentDescription = null)
    }
}


@Composable
private fun RightButtons(
    modifier: Modifier = Modifier,
    viewModel: ShoppingCartViewModel
) {
    // factory creates the view once. update binds it to the view model after creation and may run
    // again on later recompositions.
    AndroidView(
        factory = { context ->
            RightButtonsView(context)
        },
        modifier = modifier.wrapContentSize(),
        update = { view ->
            view.bind(viewModel)
        }
    )
}
