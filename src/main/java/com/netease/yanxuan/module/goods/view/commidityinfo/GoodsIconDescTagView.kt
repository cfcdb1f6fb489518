/*
 * Shows a small tag made of an optional remote icon and a text label inside a FrameLayout whose
 * layout is inflated in the constructor. bindTag applies an optional background, starts loading
 * the icon and picks which text to show. The icon loads asynchronously, so its listener resizes
 * the image when the load succeeds or hides it when it fails. Either callback can run after
 * bindTag has returned and made the icon visible.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.ColorInt

import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewCreditCardInstallmentTagBinding
import com.netease.talnolor.httptask.goods.GoodsIconDescTagVO

import app.util.ResourceUtil

import app.imagepipeline.ImageLoadListener
import app.imagepipeline.ImageSize
import app.imagepipeline.ImageLoader2

/**
 * 信用卡分期标签
 */
class GoodsIconDescTagView : FrameLayout {
    var binding: ViewCreditCardInstallmentTagBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewCreditCardInstallmentTagBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 绑定数据
     *
     * @param iconDrawable    背景drawable
     * @param tagVO           icon信息
     * @param showName        是否显示name字段
     */
    fun bindTag(iconDrawable: Drawable?, @ColorInt textColor: Int, tagVO: GoodsIconDescTagVO, showName: Boolean) {
        if (iconDrawable != null) {
            // A null drawable leaves whatever background the container already has.
            binding.container.background = iconDrawable
        }
        if (!TextUtils.isEmpty(tagVO.iconUrl)) {
            ImageLoader2.with(context).load(tagVO.iconUrl)
                .listener(object : ImageLoadListener {
                    override fun onSuccess(timestamp: Long, imageSize: ImageSize?, animatable: Animatable?) {
                        if (imageSize != null) {
                            binding.img.run {
                                val params = layoutParams
                                // The height keeps the image's aspect ratio against the size_11dp
                                // dimension: for a 40x20 image it is that dimension times 20,
                                // divided by 40, in integer arithmetic.
                                params.height = ResourceUtil.getDimensionPixelSize(R.dimen.size_11dp) * imageSize.height / imageSize.width
                                layoutParams = params
                            }
                        }
                    }

                    override fun onStart(timestamp: Long) {
                        // NO-OP
                    }

                    override fun onFailure(timestamp: Long, throwable: Throwable?) {
                        binding.img.visibility = GONE
                    }
                }).into(binding.img)
            binding.img.visibility = VISIBLE
        } else {
            binding.img.visibility = GONE
        }
        // showName chooses name over tagName, and the same choice decides visibility below, where
        // a null or empty chosen text hides the label.
        binding.desc.text = if (showName) tagVO.name else tagVO.tagName
        binding.desc.setTextColor(textColor)
        binding.desc.visibility = if (TextUtils.isEmpty(if (showName) tagVO.name else tagVO.tagName)) GONE else VISIBLE
    }
}
