/*
 * Shows or hides a promotion banner from a nullable data object. The binding is attached once
 * inflation finishes, and each bindBanner call either collapses the view for null input or shows
 * it and copies the price and three description strings into their text views.
 */
package com.netease.yanxuan.module.goods.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.yanxuan.databinding.ViewGoodsDetailMoutaiPromotionBinding
import com.netease.talnolor.httptask.goods.MoutaiPromotionBanner

class MoutaiPromotionView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private lateinit var viewBinding: ViewGoodsDetailMoutaiPromotionBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewBinding = ViewGoodsDetailMoutaiPromotionBinding.bind(this)
    }

    /**
     * Must run after onFinishInflate, because reading the lateinit binding before it is set
     * throws.
     */
    fun bindBanner(info: MoutaiPromotionBanner?) {
        if (info == null) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        viewBinding.price.text = info.price
        viewBinding.desc1.text = info.desc1
        viewBinding.desc2.text = info.desc2
        viewBinding.desc3.text = info.desc3
    }
}
