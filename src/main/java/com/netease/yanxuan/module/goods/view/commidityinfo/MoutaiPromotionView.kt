/*
 * A constraint layout that binds its own children once inflation finishes, then fills in the
 * price, three description lines and an optional logo from a promotion object. setPromotion
 * depends on that binding, so it works only after onFinishInflate has run.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import font.FontUtils
import com.netease.yanxuan.databinding.ViewGoodsDetailMoutaiPromotionBinding
import com.netease.talnolor.httptask.goods.MoutaiPromotionBanner

class MoutaiPromotionView : ConstraintLayout {

    /**
     * Assigned in onFinishInflate; reading it before then throws because it is still
     * uninitialized.
     */
    private lateinit var viewBinding: ViewGoodsDetailMoutaiPromotionBinding

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
    ) : super(context, attributeSet)

    fun setPromotion(promotion: MoutaiPromotionBanner) {
        viewBinding.price.text = promotion.price?.formatPrice()
        viewBinding.desc1.text = promotion.desc1
        viewBinding.desc2.text = promotion.desc2
        viewBinding.desc3.text = promotion.desc3
        // A null or blank icon URL hides both the logo and its divider. Otherwise both are shown
        // and the logo loads the URL.
        if (promotion.iconUrl.isNullOrBlank()) {
            viewBinding.logo.isVisible = false
            viewBinding.divider.isVisible = false
        } else {
            viewBinding.logo.isVisible = true
            viewBinding.divider.isVisible = true
            viewBinding.logo.setImageURI(promotion.iconUrl)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        viewBinding = ViewGoodsDetailMoutaiPromotionBinding.bind(this)
        viewBinding.price.typeface = FontUtils.getTypeface(context)
    }
}
