/*
 * Renders a member upsell banner in Compose by inflating an XML view binding and passing the goods
 * id, banner data and optional discount detail to the root view's bindBanner. The view is padded
 * and clipped to small rounded corners.
 */
package com.netease.talnolor.module.goods.view.commidityinfo

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.netease.yanxuan.databinding.ViewGoodDetailVipBannerBinding
import com.netease.talnolor.httptask.goods.ItemDiscountDetailVO
import com.netease.talnolor.httptask.goods.ItemSpmcInfoVO

/**
 * A fixed banner value with preset description, price and button text, built once when the file
 * loads.
 */
val spmcBannerInfo: ItemSpmcInfoVO = ItemSpmcInfoVO().apply {
    spmcDesc = "开通Pro会员，预计再省"
    spmcPrice = "38"
    btnDesc = "开通"
}

@Composable
fun ProBanner(goodsId: Long, banner: ItemSpmcInfoVO, discountDetail: ItemDiscountDetailVO?) {
    AndroidViewBinding(
        ViewGoodDetailVipBannerBinding::inflate, modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(2.dp))
    ) {
        // The update block runs after inflation and again on recomposition, so the view is rebound
        // with the latest arguments. discountDetail may be null.
        root.bindBanner(goodsId, banner, discountDetail)
    }
}
