/*
 * Hosts the brand card, a BrandView inflated from its binding, inside Compose on a white rounded
 * background. It passes the item, brand and optional promotion to the card on each update.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.netease.talnolor.compose.CornerShapes
import com.netease.yanxuan.databinding.ViewBrandBinding
import com.netease.talnolor.httptask.goods.BrandInfo
import com.netease.talnolor.httptask.goods.BrandPromotionVO

/**
 * Fixed sample brand whose qualificationTarget is non-null, so rendering it shows the
 * qualification row.
 */
val placeholderBrand: BrandInfo = BrandInfo().apply {
    title = "示例品牌饼干糕点馆"
    subTitle = "subTitle"
    desc = "以让“美好生活触手可及”为初心，示例品牌逐步发展成为中国新中产所喜爱的生活方式品牌。"
    qualificationText = "查看资质"
    qualificationTarget = "qualificationTarget"
}

@Composable
fun Brand(itemId: Long, brand: BrandInfo, vo: BrandPromotionVO?) {
    AndroidViewBinding(
        ViewBrandBinding::inflate,
        modifier = Modifier.background(Color.White, CornerShapes.roundedAll),
        update = {
            root.render(itemId, brand, vo)
        },
    )
}
