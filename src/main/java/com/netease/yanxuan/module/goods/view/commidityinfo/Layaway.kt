/*
 * Renders a list of layaway offers in Compose. It inflates a view-binding layout on a white, fully
 * rounded background and hands the list to the layout's root view.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.netease.talnolor.compose.CornerShapes
import com.netease.yanxuan.databinding.ViewGoodDetailLayawayBinding
import com.netease.talnolor.httptask.goods.LayawaySimpleVO

private val sampleLayaway = LayawaySimpleVO().apply {
    name = "[季度套餐] 澳大利亚脱脂高钙奶粉"
    phaseNum = 3
    retailPrice = "¥156.9"
    favorPrice = "省¥72.00"
}

@Composable
fun Layaway(layawayList: List<LayawaySimpleVO>) {
    AndroidViewBinding(
        ViewGoodDetailLayawayBinding::inflate,
        modifier = Modifier.background(Color.White, CornerShapes.roundedAll),
    ) {
        // The update block runs after inflation and again on recompositions, so the root always
        // receives the current list.
        root.setData(layawayList)
    }
}
