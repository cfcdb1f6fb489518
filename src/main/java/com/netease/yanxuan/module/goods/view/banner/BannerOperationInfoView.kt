/*
 * Shows an icon and a formatted description for an operation bar in the product image area, or
 * hides itself when either part is missing. The binding is created in onFinishInflate, so bindData
 * must only run after the view has been inflated from XML.
 */
package com.netease.yanxuan.module.goods.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.netease.yanxuan.databinding.ItemDetailBannerImgOperationInfoBinding
import com.netease.talnolor.httptask.goods.DetailPicOperationBarVO
import ui.image.ImageLoadHelper
import app.common.text.ComplexTextHelper

/**
 * 商品详情页 - 商品图区载入操作信息
 */
class BannerOperationInfoView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Assigned in onFinishInflate, so calling bindData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemDetailBannerImgOperationInfoBinding

    fun bindData(operationBar: DetailPicOperationBarVO) {
        // Both parts are required, but they are checked differently: an iconUrl of " " hides the
        // view because it is blank, while a desc of " " still shows because it is only checked for
        // empty.
        val isVisible = !operationBar.iconUrl.isNullOrBlank() && !operationBar.desc.isNullOrEmpty()
        binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (!isVisible) {
            return
        }
        ImageLoadHelper.loadDefault(binding.ivLeftPic, operationBar.iconUrl)
        binding.tvDesc.text = ComplexTextHelper.buildText(operationBar.desc)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ItemDetailBannerImgOperationInfoBinding.bind(this)
    }
}
