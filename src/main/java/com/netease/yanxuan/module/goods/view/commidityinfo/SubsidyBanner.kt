/*
 * Renders the subsidy banner by inflating a view-binding layout inside Compose and passing the
 * banner data to its root view. previewBanner is a filled-in sample banner that includes a pop-up
 * window.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.netease.yanxuan.databinding.ViewGoodDetailSubsidyBannerBinding
import com.netease.talnolor.httptask.goods.SubsidyBannerVO
import com.netease.talnolor.httptask.goods.SubsidyPopWindowVO

val previewBanner = SubsidyBannerVO().apply {
    title = "品类首单礼"
    content = "食品新客首单优惠 下单折上减"
    suffix = "\u00a530.45"
    popWindow = SubsidyPopWindowVO().apply {
        title = "品类首单礼"
        content = "食品新客首单优惠 下单折上减"
    }
}

@Composable
fun SubsidyBanner(banner: SubsidyBannerVO) {
    // The layout is inflated once, and update binds the banner into the root view after inflation
    // and again on recompositions that supply a new banner. The clip comes after the padding, so
    // the 2dp rounded corners apply to the inner area.
    AndroidViewBinding(ViewGoodDetailSubsidyBannerBinding::inflate, Modifier
        .padding(horizontal = 10.dp, vertical = 4.dp)
        .clip(RoundedCornerShape(2.dp)), update = {
        root.bindBanner(banner)
    })
}
