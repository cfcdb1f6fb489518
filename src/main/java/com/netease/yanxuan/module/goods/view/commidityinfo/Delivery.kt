/*
 * Renders the delivery section of a goods detail page, showing freight information and an optional
 * address composable together in one row. Delivery picks the SKU and decides whether the row
 * appears at all. It hands the freight to Freight, which wraps FreightContent in a DeliveryRow
 * ending in an arrow image. Freight also reports exposure and click events, and it keeps a
 * remembered flag that holds a policy-list dialog open.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tracking2.DetailEventTracker
import com.netease.yanxuan.R
import com.netease.yanxuan.compose.AppColors
import com.netease.talnolor.compose.DialogFragment
import com.netease.talnolor.httptask.goods.GoodsDetailModel
import com.netease.talnolor.httptask.goods.SkuFreightVO
import com.netease.yanxuan.httptask.goods.SkuVO
import com.netease.yanxuan.module.goods.activity.PolicyListDialogFragment

@Composable
fun Delivery(
    spu: GoodsDetailModel,
    vo: SkuVO?,
    addressContentState: State<(@Composable () -> Unit)?>
) {
    // Falls back to the spu's primary SKU when no SKU is passed; if that is also null, freight is
    // null and only the address content can show.
    val sku = vo ?: spu.fetchPrimarySku()
    val freight = sku?.freight
    val addressContent = addressContentState.value
    // The row is skipped entirely when there is neither freight nor address content, so an empty
    // "配送" row never appears.
    if (freight != null || addressContent != null) {
        ServiceRow(title = "配送", showArrow = false) {
            if (freight != null) {
                Freight(spu.id, freight, Modifier.height(20.dp).fillMaxWidth())
            }
            addressContent?.invoke()
        }
    }
}

@Composable
private fun DeliveryRow(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the content all width left over after the arrow image, so the arrow
        // stays at the row's end however long the text is.
        Row(modifier = Modifier.weight(1f)) {
            content()
        }
        // Trailing arrow indicating the row opens details
        Image(
            painter = painterResource(R.mipmap.detail_arrow),
            contentDescription = null,
            modifier = Modifier.padding(start = 14.dp, top = 5.dp)
        )
    }
}

@Composable
private fun Freight(
    id: Long,
    freight: SkuFreightVO,
    modifier: Modifier = Modifier
) {
    // Survives recomposition; the click sets it and the dialog's onDismiss clears it, so the
    // dialog is composed exactly while this is true.
    var policyDialogShown by remember { mutableStateOf(false) }
    DeliveryRow(
        modifier = modifier
            .clickable {
                DetailEventTracker.clickPostage(id, freight.type)
                policyDialogShown = true
            }
    ) {
        FreightContent(freight)
    }
    // Report exposure once per freight value
    DisposableEffect(freight) {
        DetailEventTracker.showPostage(id, freight.type)
        onDispose { }
    }
    if (policyDialogShown) {
        DialogFragment(
            freight,
            tag = "freight",
            onDismiss = { policyDialogShown = false },
        ) {
            // The dialog content is built from the same freight's title and policy list that the
            // row displays.
            PolicyListDialogFragment.newInstance(freight.title, freight.policyList)
        }
    }
}

@Composable
private fun FreightContent(
    freight: SkuFreightVO,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // Each part shows only when non-blank. For example, a blank freightInfo with a non-blank
        // vipFreightInfo shows just the pro logo and the VIP text.
        if (!freight.freightInfo.isNullOrBlank()) {
            Text(text = freight.freightInfo, fontSize = 14.sp, color = AppColors.colorSlate)
        }
        if (!freight.vipFreightInfo.isNullOrBlank()) {
            Image(painter = painterResource(R.mipmap.detail_freight_pro_logo), contentDescription = null)
            Text(text = freight.vipFreightInfo, fontSize = 14.sp, color = AppColors.colorSlate)
        }
    }
}
