/*
 * Shows one product card in the brand index grid. The init block stretches the card's image to the
 * parent's width, fixes its height to REQUEST_IMAGE_SIZE and removes the item padding. bind()
 * hands all card filling to CategoryGoodsItemHelper, passing the same image size together with the
 * adapter position and that position minus 3.
 */
package com.netease.yanxuan.module.goods.viewholder

import android.view.View
import android.view.ViewGroup
import app.util.ResourceUtil
import app.util.ScreenUtils2
import com.facebook.drawee.view.SimpleDraweeView
import com.github.alveren.inject.viewholder.Inflate
import com.github.alveren.inject.viewholder.ViewHolderInject
import com.github.alveren.registry.BinderViewHolder
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.category.CategoryItemVO
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper
import events.EventNotifier

/**
 * 品牌首页商品 Item ViewHolder
 */
class BrandIndexGoodViewHolder @ViewHolderInject constructor(@Inflate(R.layout.item_brand_index_good) itemView: View, val listener: EventNotifier) : BinderViewHolder<CategoryItemVO>(itemView) {

    init {
        val simpleDraweeView: SimpleDraweeView = itemView.findViewById(R.id.img_goods)
        val layoutParams = simpleDraweeView.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = REQUEST_IMAGE_SIZE
        itemView.setPadding(0, 0, 0, 0)
    }

    override fun bind(data: CategoryItemVO) {
        CategoryGoodsItemHelper.bindGoodsCardDefaultRadius(itemView, data, REQUEST_IMAGE_SIZE, itemView.context,
                listener, itemView, bindingAdapterPosition, data.categoryId,
                bindingAdapterPosition - 3, null)
    }

    companion object {
        /**
         * This is computed once, when the companion object is first used. For example, screen
         * width 1080, spacing 30 and gap 20 give (1080 - 60 - 20) / 2 = 500 pixels.
         */
        private val REQUEST_IMAGE_SIZE: Int =
                (ScreenUtils2.getScreenWidth() - (ResourceUtil.getDimensionPixelSize2(R.dimen.yx_spacing) * 2)
                        - ResourceUtil.getDimensionPixelSize2(R.dimen.category_left_right_gap)) / 2
    }
}
