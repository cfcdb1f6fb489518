/*
 * A product card that inflates its own layout, sets full-width, wrap-content layout params and a
 * background when constructed. bindData then fills the image, the name and a two-part price line
 * from one ItemVO, and can be called again to rebind.
 */
package com.netease.yanxuan.module.shortvideo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.VideoGoodsItemViewBinding
import com.netease.talnolor.module.shortvideo.task.vo.ItemVO
import app.view.ext.resToColor
import app.imagepipeline.ImageLoader2
import span.showSpan

class VideoGoodsItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: VideoGoodsItemViewBinding

    /**
     * The two-argument inflate attaches the inflated views directly under this ConstraintLayout. A
     * parent that adds this view with its own params replaces the params set here.
     */
    init {
        binding = VideoGoodsItemViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.drawable.bg_short_video_goods)
    }

    fun bindData(vo: ItemVO) {
        ImageLoader2.with(context).load(vo.picUrl).into(binding.sdvGoodsImg)
        binding.tvGoodsName.text = vo.name

        // The real price plus a trailing space is shown at 14sp, and the original price follows at
        // 11sp in grey. Null prices become empty strings, so realPrice "59" with a null
        // originPrice shows just "59 ".
        binding.tvGoodsPrice.showSpan {
            text(vo.realPrice.orEmpty() + " ", textSize = 14, textColor = R.color.color_5B5F6C.resToColor())
            text(vo.originPrice.orEmpty(), textSize = 11, textColor = R.color.gray_7f.resToColor())
        }

    }
}
