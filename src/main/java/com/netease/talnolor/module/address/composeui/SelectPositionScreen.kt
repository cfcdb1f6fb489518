/*
 * Shows a screen for choosing a delivery position, driven by the view model's viewState.
 * SelectPositionScreen shows a loading view or an error view with a retry, or passes a Success
 * state to SelectPositionScreenInner, and draws nothing for any other state. The inner layout
 * stacks an optional recommended-position card, a list of common addresses and a bottom area whose
 * click opens the edit-address page. Selections from either card go to the same onAddressSelected
 * callback, and while loadingState is true a loading overlay covers everything.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.netease.talnolor.module.address.composeui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.GrayDivider
import com.netease.yanxuan.compose.Reloadable
import com.netease.talnolor.compose.DefaultError
import com.netease.talnolor.compose.DefaultLoading
import com.netease.talnolor.httptask.address.ShipAddressVO
import com.netease.yanxuan.module.address.activity.EditAddressActivity
import com.netease.yanxuan.module.address.composeui.common.AddressCard
import com.netease.yanxuan.module.address.composeui.common.AddressListCard
import com.netease.yanxuan.module.address.composeui.common.BottomArea
import com.netease.talnolor.module.address.viewmodel.AddressCardState
import com.netease.talnolor.module.address.viewmodel.SelectPositionUIState
import com.netease.talnolor.module.address.viewmodel.SelectPositionViewModel

/**
 * 定位推荐
 */
@Composable
fun RecommendPositionCard(
    addressCardState: AddressCardState,
    onAddressSelected: (ShipAddressVO) -> Unit = {},
) {
    // Rounded card with a header row, a divider, then the address; onAddressSelected is handed to
    // AddressCard as its address handler.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(8.dp)
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
        ) {
            // The header has a fixed 45dp height, and its width wraps the label plus 10dp side
            // padding.
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(45.dp)
                    .padding(horizontal = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "当前位置", fontSize = 14.sp, textAlign = TextAlign.Center)
            }
            GrayDivider()

            AddressCard(
                addressCardState = addressCardState,
                handleAddress = onAddressSelected
            )
        }
    }
}

@Composable
fun SelectPositionScreen(
    modifier: Modifier = Modifier,
    viewModel: SelectPositionViewModel,
    onAddressSelected: (ShipAddressVO) -> Unit = {},
){
    Box(modifier = modifier
        .fillMaxSize()
        .background(AppColors.colorIvory)) {
        // Binding viewState to a local val lets each branch smart-cast it, so Error can read
        // exception and Success can be passed on as its subtype.
        when (val viewState = viewModel.viewState) {
            is SelectPositionUIState.Loading -> DefaultLoading()
            is SelectPositionUIState.Error -> DefaultError(viewState.exception, reloadable = object : Reloadable{
                // Retry asks the view model to load again through loadData.
                override fun reload() {
                    viewModel.loadData()
                }
            })
            is SelectPositionUIState.Success -> SelectPositionScreenInner(viewState, onAddressSelected)
            else -> {}
        }
    }
}

@Composable
fun SelectPositionScreenInner(
    viewState: SelectPositionUIState.Success,
    onAddressSelected: (ShipAddressVO) -> Unit = {},
) {
    // The context is read here during composition because the click lambda below runs outside
    // composition, where LocalContext.current cannot be read.
    val context = LocalContext.current

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) lets this scrolling column take whatever height is left after the 15dp
            // spacer and the bottom area, so the bottom area stays pinned below the scroll
            // content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 10.dp)
                    .verticalScroll(rememberScrollState())
            ) {

                //如果存在有效的定位地址
                if (viewState.recommendAddress != null){
                    Spacer(Modifier.height(10.dp))

                    // recommendAddress is smart-cast to non-null inside the if. This lambda
                    // ignores the value the card passes and always reports
                    // recommendAddress.addressVO.
                    RecommendPositionCard(viewState.recommendAddress){
                        onAddressSelected(viewState.recommendAddress.addressVO)
                    }
                }

                Spacer(Modifier.height(10.dp))

                //常用地址列表
                AddressListCard(
                    viewState.addressList,
                    "常用地址",
                    onClick = onAddressSelected
                )

                // Adds a 1dp gap after the list at the end of the scroll content.
                Spacer(Modifier.height(1.dp))
            }


            // Fixed 15dp gap between the scrolling content and the bottom area.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(15.dp))


            Box(modifier = Modifier.wrapContentSize()) {
                BottomArea(
                    viewState.bottomTip
                ){
                    // addressList may be null, which is treated the same as an empty list.
                    val addressList = viewState.addressList
                    //根据地址列表是否为空，传入不同参数启动编辑地址页
                    if (addressList.isNullOrEmpty()){
                        // The first argument is 1 when there are no saved addresses and 0
                        // otherwise. The second argument is 0 in both cases.
                        EditAddressActivity.startForResult(context, 1, 0)
                    } else {
                        EditAddressActivity.startForResult(context, 0, 0)
                    }
                }
            }

        }


        //loading部分
        if (viewState.loadingState) {
            // The overlay is drawn last in the Box, so it sits on top. Its empty clickable
            // consumes taps so the content underneath cannot be clicked while loading.
            DefaultLoading(modifier = Modifier.clickable {})
        }
    }
}
