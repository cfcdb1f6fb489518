/*
 * Hosts a Compose discount tag inside a classic Android view layout. updateProDiscount writes to
 * observable state that Content reads, so setting new text recomposes the tag.
 */
package com.netease.talnolor.module.goods.view.commidityinfo

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.netease.talnolor.compose.YxTheme
import com.netease.yanxuan.module.goods.view.commidityinfo.ProDiscountTag

class ProDiscountTagView(context: Context, attrs: AttributeSet?) : AbstractComposeView(context, attrs) {

    private val proDiscountState = mutableStateOf<String?>(null)

    @Composable
    override fun Content() {
        YxTheme {
            // A null value renders nothing inside the theme, which hides the tag.
            proDiscountState.value?.let {
                ProDiscountTag(it)
            }
        }
    }

    fun updateProDiscount(bannerDesc: String?) {
        proDiscountState.value = bannerDesc
    }
}
