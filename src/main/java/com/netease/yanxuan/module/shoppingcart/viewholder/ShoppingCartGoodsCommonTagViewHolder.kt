/*
 * Renders one goods tag as an optional icon loaded from a URL plus the tag's name as text. The
 * icon's height is set so its width-to-height ratio matches the loaded image at an 11dp scale, and
 * the icon is hidden when the URL is empty or loading fails. The text is hidden when the tag name
 * is empty. inflate() must run before refresh(), since refresh uses the binding it creates.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder

import android.content.Context
import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemShippingcartGoodsCommonTagBinding
import com.netease.talnolor.httptask.goods.GoodsIconDescTagVO
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartGoodsCommonTagItem

import app.imagepipeline.ImageLoadListener
import imageloader.ImageInfo
import imageloader.ImageLoader

import common.adapter.ViewHolderParams
import common.adapter.ItemModel

import app.util.ResourceUtil

/**
 *   商品通用标签
 */
@ViewHolderParams(params = ShoppingCartGoodsCommonTagViewHolder.Params::class)
class ShoppingCartGoodsCommonTagViewHolder(view: View, context: Context, recyclerView: RecyclerView) :
    TRecycleViewHolder<GoodsIconDescTagVO>(view, context, recyclerView) {
    /**
     * Created in inflate(). refresh() fails with UninitializedPropertyAccessException if it is
     * called first.
     */
    lateinit var binding: ItemShippingcartGoodsCommonTagBinding

    override fun inflate() {
        binding = ItemShippingcartGoodsCommonTagBinding.bind(view)
    }

    override fun refresh(model: ItemModel<GoodsIconDescTagVO>) {
        // The model must be a ShoppingCartGoodsCommonTagItem, otherwise this cast throws
        // ClassCastException.
        val item = model as ShoppingCartGoodsCommonTagItem
        if (!TextUtils.isEmpty(item.tagVO.iconUrl)) {
            ImageLoader.with(context).load(item.tagVO.iconUrl)
                .listener(object : ImageLoadListener() {
                    override fun onImageReady(reqId: Long, image: ImageInfo?, animatable: Animatable?) {
                        if (image != null) {
                            val layoutParams = binding.img.layoutParams
                            // Scales the image height by the 11dp pixel value over the image
                            // width. For example, a 44×22 image with 11dp = 33px gives 22*33/44 =
                            // 16px, and the integer division truncates.
                            layoutParams.height = image.height() * ResourceUtil.getDimensionPixelSize(R.dimen.size_11dp) / image.width()
                            binding.img.layoutParams = layoutParams
                        }
                    }

                    override fun onImageFail(reqId: Long, e: Throwable?) {
                        binding.img.visibility = View.GONE
                    }

                    override fun onPreImageRequest(reqId: Long) {}
                }).into(binding.img)
            // The icon is shown as soon as loading starts; onImageFail may hide it again
            // afterwards.
            binding.img.visibility = View.VISIBLE
        } else {
            binding.img.visibility = View.GONE
        }
        binding.desc.text = item.tagVO.tagName
        binding.desc.visibility = if (TextUtils.isEmpty(item.tagVO.tagName)) View.GONE else View.VISIBLE
    }

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_shippingcart_goods_common_tag
        }
    }
}
