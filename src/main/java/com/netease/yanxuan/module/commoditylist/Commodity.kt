/*
 * Embeds the existing one-goods card view in a Compose layout. The factory inflates the card once
 * per view and fixes its image height. The remembered update lambda then binds the CategoryItemVO
 * through CategoryGoodsItemHelper, with card corners of 8dp. Clicks reach the caller's onClick
 * through a BundleClickCallback that unwraps the click Bundle.
 */
package com.netease.yanxuan.module.commoditylist

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.netease.yanxuan.databinding.ViewOneGoodsBinding
import com.netease.talnolor.httptask.category.CategoryItemVO
import com.netease.yanxuan.module.category.viewholder.CategoryRadiusUtil
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder

/**
 * @description 普通的横向两列排布商品
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Commodity(item: CategoryItemVO, position: Int, modifier: Modifier = Modifier, id: Long = 0, tag: String? = null, onClick: ((data: Bundle) -> Unit)? = null) {
    AndroidView({ context ->
        ViewOneGoodsBinding.inflate(LayoutInflater.from(context), null, false).apply {
            imgGoods.apply {
                val layoutParams = layoutParams
                // The same REQUEST_IMAGE_SIZE is passed to the binder below, so the image view's
                // height matches the size used when binding.
                layoutParams.height = CategoryGoodsViewHolder.REQUEST_IMAGE_SIZE
                this.layoutParams = layoutParams
            }
        }.root
    }, {}, modifier, remember(item, onClick, position, id, tag) {
        { view: LinearLayout ->
            val context = view.context
            // position + 1 is passed next to the zero-based position, and position % 2 == 0 gives
            // true for positions 0, 2, 4. For example, position 3 passes 4 and false.
            CategoryGoodsItemHelper.bindGoodsCardWithRadius(view,
                item,
                CategoryGoodsViewHolder.REQUEST_IMAGE_SIZE,
                context,
                BundleClickCallback(onClick),
                view,
                position,
                id,
                position + 1,
                tag,
                null,
                position % 2 == 0,
                CategoryRadiusUtil.RADIUS_8_DP)
        }
    })
}
