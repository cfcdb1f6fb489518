/*
 * Shows a shipping-address picker driven by the view model's state: a loading indicator, an error
 * view with retry, or the address list. The success case is drawn by SelectAddressScreenInner. It
 * shows a scrollable column of address cards above a bottom action area, and it remembers the card
 * that was swiped open so the next touch anywhere closes it. Deleting goes through a confirmation
 * dialog before reaching the view model, while editing and adding open EditAddressActivity for a
 * result. A blocking loading overlay covers everything while the success state reports
 * loadingState.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.netease.yanxuan.module.address.composeui

import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.dialog.DialogUtil
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.DefaultError
import com.netease.talnolor.compose.DefaultLoading
import com.netease.talnolor.compose.extension.thenIf
import com.netease.talnolor.httptask.address.ShipAddressVO
import com.netease.yanxuan.module.address.activity.EditAddressActivity
import com.netease.yanxuan.module.address.composeui.common.AddressListCard
import com.netease.yanxuan.module.address.composeui.common.BottomArea
import com.netease.talnolor.module.address.viewmodel.SelectAddressUIState
import com.netease.talnolor.module.address.viewmodel.SelectAddressViewModel
import kotlinx.coroutines.launch

@Composable
fun SelectAddressScreen(
    modifier: Modifier = Modifier,
    viewModel: SelectAddressViewModel,
    onAddressSelected: (ShipAddressVO) -> Unit = { }
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.colorIvory)
    ) {
        // States other than the three listed render nothing inside the ivory background, and the
        // error view's retry simply calls loadData again.
        when (val state = viewModel.viewState) {
            is SelectAddressUIState.Loading -> DefaultLoading()
            is SelectAddressUIState.Error -> DefaultError(state.exception) { viewModel.loadData() }
            is SelectAddressUIState.Success -> SelectAddressScreenInner(state, viewModel, onAddressSelected)
            else -> {}
        }
    }
}

@Composable
fun SelectAddressScreenInner(
    viewState: SelectAddressUIState.Success,
    viewModel: SelectAddressViewModel? = null,
    onAddressSelected: (ShipAddressVO) -> Unit = { }
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // This holds the swipe state of the card last moved toward value 1, or null when none is
    // tracked. onSwipeStateChange writes it and the pointer filter reads and clears it.
    var swipeState: SwipeableState<Int>? by remember { mutableStateOf(null) }
    // 列表和底部部分
    Box(
        Modifier
            .fillMaxSize()
            .thenIf(viewModel != null && !viewModel.isClickToSelect) {
                this.pointerInteropFilter {
                    if (it.action == MotionEvent.ACTION_DOWN) {
                        if (swipeState != null) {
                            scope.launch {
                                // The state is copied and the field cleared before the suspending
                                // animateTo(0). A second ACTION_DOWN during the animation then
                                // finds null and does not launch another close.
                                val tempSwipeState = swipeState
                                swipeState = null
                                tempSwipeState!!.animateTo(0)
                            }
                        }
                    }
                    // Returning false leaves the event unconsumed, so cards, buttons and scrolling
                    // still receive the same touch that closes the open card.
                    return@pointerInteropFilter false
                }
            }
    ) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the list all height left after the 16dp spacer and the bottom area.
            // The bottom action therefore stays visible and only the list scrolls.
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 10.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.fillMaxWidth().height(10.dp))
                // The list rendered is viewState.addressList, and tapping a card passes that
                // card's address straight to onAddressSelected.
                AddressListCard(
                    addresses = viewState.addressList, showEnvelope = true,
                    onEdit = {
                        EditAddressActivity.startForResult(context, it, 50)
                    }, onClick = onAddressSelected,
                    onDelete = {
                        DialogUtil.createBuilder(context)
                            .setMessageRes(R.string.dialog_confirm_delete_hint_text)
                            .setConfirmTextRes(R.string.dialog_confirm_delete_btn_text)
                            .setCancelTextRes(R.string.dialog_cancel_btn_text)
                            .setConfirmListener { _, _, _ ->
                                viewModel?.deleteAddress(it)
                                // Deletion happens only when the user confirms. With no view
                                // model, confirming deletes nothing.
                                true
                            }
                            .buildAndShow()
                    }, onSwipeStateChange = {
                        if (it.targetValue == 1) {
                            swipeState = it
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
            Box(
                Modifier
                    .wrapContentSize()
            ) {
                BottomArea(tip = viewState.bottomTip) {
                    // isNullOrEmpty treats a null list the same as an empty one. For example, with
                    // no addresses the call becomes startForResult(context, 1, 0), and with any
                    // addresses it becomes startForResult(context, 0, 0).
                    if (viewState.addressList.isNullOrEmpty()) {
                        // 去新建
                        EditAddressActivity.startForResult(context, 1, 0)
                    } else {
                        // 添加新的收货地址
                        EditAddressActivity.startForResult(context, 0, 0)
                    }
                }
            }
        }
        if (viewState.loadingState) {
            // The empty click handler absorbs taps, so the list and bottom button beneath cannot
            // be used while the overlay is shown.
            DefaultLoading(Modifier.clickable(onClick = {}))
        }
    }
}
