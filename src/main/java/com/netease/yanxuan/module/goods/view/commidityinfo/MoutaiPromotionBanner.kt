/*
 * Hosts the promotion banner layout in Compose. The layout's root is the view that exposes
 * setPromotion, and the update block passes the current promotion to it on each run.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.netease.yanxuan.databinding.ViewGoodsDetailMoutaiPromotionBinding
import com.netease.talnolor.httptask.goods.MoutaiPromotionBanner

@Composable
fun MoutaiPromotionBanner(promotion: MoutaiPromotionBanner, modifier: Modifier = Modifier) {
    AndroidViewBinding(ViewGoodsDetailMoutaiPromotionBinding::inflate, modifier) {
        root.setPromotion(promotion)
    }
}
