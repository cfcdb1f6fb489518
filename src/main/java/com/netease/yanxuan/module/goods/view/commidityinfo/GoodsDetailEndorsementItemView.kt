/*
 * A LinearLayout item that inflates its endorsement layout into itself at construction;
 * bindEndorsement then fills the icon, title and subtitle from one EndorsementVO.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.netease.yanxuan.databinding.ViewGoodsDetailEndorsementItemBinding
import com.netease.talnolor.httptask.goods.EndorsementVO

import app.imagepipeline.ImageLoader2

class GoodsDetailEndorsementItemView(context: Context) : LinearLayout(context) {
    var binding: ViewGoodsDetailEndorsementItemBinding

    init {
        binding = ViewGoodsDetailEndorsementItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindEndorsement(vo: EndorsementVO) {
        // Zero width with weight 1 makes sibling items in a horizontal LinearLayout share the row
        // equally.
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        // Image loading is skipped in the layout editor preview, where only the texts are filled.
        if (!binding.root.isInEditMode) {
            ImageLoader2.with(context).load(vo.icon).into(binding.sdvProofIcon)
        }
        binding.tvProofTitle.text = vo.title
        binding.tvProofSubtitle.text = vo.subtitle
    }
}
