/*
 * Hosts the ExposedSkus composable inside a classic Android view. bind chooses the first spec
 * group whose values all carry a picture, decides visibility and stores a GoodsPicDesc in Compose
 * state. Content reads that state, so nothing is drawn until bind has set a non-null value.
 */
package com.netease.talnolor.module.goods.view.commidityinfo

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.core.view.isVisible
import com.netease.talnolor.compose.YxTheme
import com.netease.talnolor.httptask.goods.GoodsDetailModel
import com.netease.yanxuan.module.goods.view.commidityinfo.GoodsPicDesc

class ExposedSkusView(context: Context, attrs: AttributeSet) : AbstractComposeView(context, attrs) {

    /**
     * Backed by Compose state, so each assignment in bind triggers recomposition of Content.
     */
    private var viewModel: GoodsPicDesc? by mutableStateOf(null)

    @Composable
    override fun Content() {
        YxTheme {
            viewModel?.also {
                ExposedSkus(it)
            }
        }
    }

    fun bind(model: GoodsDetailModel) {
        // all() is true for an empty value list, so a spec with no values can still be chosen
        // here; its count of 0 then hides the view.
        val skuSpecVO = model.skuSpecList?.find {
            it.skuSpecValueList.orEmpty().all { sepValue -> !sepValue.picUrl.isNullOrBlank() } // 优先取到第一个全部带图片的规格
        }
        val specValues = skuSpecVO?.skuSpecValueList.orEmpty()
        val specCount = specValues.size
        // Example: displaySpecPic true with 3 values shows the view, while 1 value or no matching
        // spec hides it.
        isVisible = model.displaySpecPic && specCount > 1 // 存在购买需选择才展示
        viewModel = if (isVisible) {
            // The !! holds because isVisible requires specCount > 1, which needs a found spec.
            // Only the first five picture URLs are kept, but the text counts every value.
            GoodsPicDesc(specValues.asSequence().take(5).map { it.picUrl }.toList(), "共${specCount}种${skuSpecVO!!.name}可选")
        } else {
            null
        }
    }
}
