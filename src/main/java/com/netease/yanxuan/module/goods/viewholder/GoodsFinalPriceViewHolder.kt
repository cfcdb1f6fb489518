package com.netease.yanxuan.module.goods.viewholder

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import app.goods.detail.CouponPriceInfo
import com.github.alveren.inject.viewholder.ViewHolderInject
import com.github.alveren.registry.BinderViewHolder
import com.netease.yanxuan.compose.YxTheme

class GoodsFinalPriceViewHolder @ViewHolderInject constructor(
    context: Context
) : BinderViewHolder<CouponPriceInfo>(ComposeView(context)) {

    /**
     * Compose state, so the assignment in bind recomposes the content set once in init. It stays
     * null until the first bind.
     */
    private var data by mutableStateOf<CouponPriceInfo?>(null)

    init {
        (itemView as ComposeView).setContent {
            // Read once into a local so the null check and the use see the same value.
            val d = data
            d?.let {
                YxTheme { CouponFinalPrice(data = d) }
            }
        }
    }

    override fun bind(data: CouponPriceInfo) {
        this.data = data
    }

}
