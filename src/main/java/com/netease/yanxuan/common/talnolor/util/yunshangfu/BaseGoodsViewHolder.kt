/*
 * Shared base for goods rows in a RecyclerView list: each subclass turns its own data model into
 * picture, name, description and price strings and passes them to refreshItem, which fills the
 * views of the item_viewed_goods_new layout. The binding is created in inflate from the holder's
 * view, so refreshItem can run only after inflate has set it.
 */
package com.netease.yanxuan.common.talnolor.util.yunshangfu

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemViewedGoodsNewBinding
import app.imagepipeline.ImageLoader2
import app.util3.ResourceUtil
import span.showSpan

abstract class BaseGoodsViewHolder<TDataModel> : TRecycleViewHolder<TDataModel> {

    lateinit var binding: ItemViewedGoodsNewBinding

    fun refreshItem(picUrl: String, name: String, des: String, price: String, originPrice: String) {
        ImageLoader2.with(context).load(picUrl).into(binding.sdvSkuImg)
        binding.skuName.text = name
        binding.skuDesc.text = des
        // One spanned text: a small red currency sign, then the larger red amount with any sign
        // already in price removed so it is not shown twice, then the gray struck-through original
        // price, which may be empty.
        binding.skuPrice.showSpan {
            text("\u00a5", textSize = 14, textColor = ResourceUtil.getColor(R.color.price_red))
            text(price.replace("\u00a5", ""), textSize = 20, textColor = ResourceUtil.getColor(R.color.price_red))
            text(originPrice, textSize = 12, textColor = ResourceUtil.getColor(R.color.gray_7f), strikethrough = true)
        }
    }

    constructor(view: View, context: Context, recyclerView: RecyclerView) : super(view, context, recyclerView)

    override fun inflate() {
        binding = ItemViewedGoodsNewBinding.bind(view)
    }

    /**
     * Supplies the layout id; subclasses name this class in their ViewHolderParams annotation, so
     * they all share this layout.
     */
    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_viewed_goods_new
        }
    }

}
