/*
 * Tints the fetch-coupon button of the coupon bar nested in the goods detail page to match the
 * highlight flag given to bindData, on top of what CouponInfoBarLayout binds. The button is looked
 * up once in onFinishInflate, so bindData must not run before inflation finishes.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.netease.yanxuan.R
import com.netease.yanxuan.module.goods.model.DataModel

/**
 * 商品详情嵌套存在的领券条view
 */
class NestedCouponInfoBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) : CouponInfoBarLayout(context, attrs) {
    private lateinit var fetchCouponButton: TextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        fetchCouponButton = findViewById(R.id.fetch_coupon_button)
    }

    override fun bindData(model: DataModel, highlight: Boolean) {
        super.bindData(model, highlight)
        fetchCouponButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, if (highlight) R.color.yx_pro_black else R.color.yellow))
        fetchCouponButton.setTextColor(ContextCompat.getColor(context, if (highlight) R.color.yx_pro_gold else R.color.white))
    }
}
