/*
 * Builds a pill-shaped outlined button for the cart button bar by inflating a layout into a card
 * and restyling the card as a bare outline. Text and colour calls go straight to the inner button
 * view.
 */
package com.netease.yanxuan.module.goods.view.shopingcart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.google.android.material.card.MaterialCardView
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewCartButtonbarLeftButtonBinding

class LeftButton(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    @JvmField
    val binding = ViewCartButtonbarLeftButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        elevation = 0f
        strokeWidth = resources.getDimensionPixelSize(R.dimen.size_0_5dp)
        setContentPadding(0, 0, 0, 0)
        // Colour 0 is fully transparent, so only the stroke shows.
        setCardBackgroundColor(0)
    }

    /**
     * Runs after each layout size change, so a height of 40 px gives a radius of 20.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rounded ends: corner radius is half the height
        radius = h / 2.0f
    }

    fun setText(@StringRes stringId: Int) {
        binding.button.setText(stringId)
    }

    fun setText(text: CharSequence?) {
        binding.button.text = text
    }

    /**
     * Returns the inner button, not this card.
     */
    fun getContentView(): View {
        return binding.button
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.button.setTextColor(color)
    }
}
