/*
 * Compose wrapper that inflates the combination layout on a rounded white background, with 4dp
 * vertical padding inside that background, and passes all binding to the layout's root view.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.netease.talnolor.compose.CornerShapes
import com.netease.yanxuan.databinding.ViewGoodDetailCombineAddBinding
import com.netease.talnolor.httptask.category.CategoryItemVO
import com.netease.talnolor.httptask.goods.CombinationAddCartVO
import com.netease.libs.neimodel.ItemTagVO

private val sampleItem = CategoryItemVO().apply {
    name = "原创设计 元宝珐琅锅专属福字锅钮"
    primaryRetailPrice = 156.9
    itemTagList = listOf(ItemTagVO().apply {
        type = 4
        name = "免息"
    })
}

/**
 * Sample data shaped like a real response, with a title, a total-price label and a list of items.
 */
private val sampleCombinationAddCart =
    CombinationAddCartVO().apply {
        title = "经常一起买"
        totalPrice = "一键加购¥597"
        // The same item instance is repeated three times, matching the three items the view
        // displays at most.
        itemList = List(3) { sampleItem }
    }

@Composable
fun CombinationAddCart(id: Long, combinationAddCart: CombinationAddCartVO) {
    AndroidViewBinding(
        factory = ViewGoodDetailCombineAddBinding::inflate,
        modifier = Modifier
            .background(Color.White, CornerShapes.roundedAll)
            .padding(vertical = 4.dp)
    ) {
        // The root view's bindCombination sets the adapter, texts, click handler and show
        // tracking, and it runs again each time this block runs.
        root.bindCombination(id, combinationAddCart)
    }
}
