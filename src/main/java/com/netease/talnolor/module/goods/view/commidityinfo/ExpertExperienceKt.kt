/*
 * Hosts an inflated XML layout for a goods item's expert experience inside Compose, giving it a
 * white rounded background with 10dp horizontal and 12dp vertical padding, and leaves the layout's
 * root view to fill itself from the goods id and experience data.
 */
package com.netease.talnolor.module.goods.view.commidityinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.netease.talnolor.compose.CornerShapes
import com.netease.yanxuan.databinding.ViewGoodDetailExpertExperienceBinding
import com.netease.talnolor.httptask.goods.ExpertExperienceVO

@Composable
fun ExpertExperience(goodsId: Long, expertExperience: ExpertExperienceVO) {
    AndroidViewBinding(
        factory = ViewGoodDetailExpertExperienceBinding::inflate,
        modifier = Modifier
            .background(Color.White, CornerShapes.roundedAll)
            .padding(horizontal = 10.dp, vertical = 12.dp)
    ) {
        // The update block runs after inflation and again on each recomposition, so the root view
        // is rebound whenever goodsId or expertExperience changes.
        root.bind(goodsId, expertExperience)
    }
}
