/*
 * Shows a recommendation text and a row of images, one image view per entry in rcmd.items. Each
 * image view is inflated from its own layout and loaded with a gray placeholder, 2dp rounded
 * corners and a half-dp gray border. The binding comes from onFinishInflate, so bindData is only
 * valid after inflation.
 */
package com.netease.yanxuan.module.goods.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemDetailBannerImgRcmdBinding
import com.netease.talnolor.httptask.goods.BannerRcmdVO
import app.imagepipeline.ImageLoader2
import util.ScreenUtils2

/**
 * 商品详情页 - 商品图区推荐信息
 */
class BannerRcmdView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private lateinit var binding: ItemDetailBannerImgRcmdBinding

    fun bindData(rcmd: BannerRcmdVO) {
        binding.desc.text = rcmd.desc
        // Clearing first lets bindData be called again safely: rebinding with 3 items after 5
        // leaves 3 children, not 8.
        binding.rcmdItemsContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        // A null items list leaves the container empty, and each element is passed to load as the
        // image source.
        rcmd.items?.forEach {
            // Inflated without attaching so it can be added explicitly after loading starts; the
            // cast requires the layout's root to be a SimpleDraweeView.
            val v = inflater.inflate(R.layout.item_detail_banner_img_rcmd_item, binding.rcmdItemsContainer, false) as SimpleDraweeView
            ImageLoader2.with(context)
                .load(it)
                .placeholder(R.color.gray_f4)
                .cornerRadius(resources.getDimension(R.dimen.size_2dp))
                .border(ContextCompat.getColor(context, R.color.gray_e5), ScreenUtils2.dpToPx(0.5f))
                .into(v)
            binding.rcmdItemsContainer.addView(v)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ItemDetailBannerImgRcmdBinding.bind(this)
    }
}
