/*
 * Provides a pill-shaped card button with a primary and a secondary text line. It inflates its own
 * layout and stays flat and transparent. Its corner radius follows its height on every size
 * change. All text setters go through the two-argument setText, which autosizes the primary text
 * up to 15dp and hides the secondary line when that text is blank.
 */
package com.netease.yanxuan.module.goods.view.shopingcart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import app.ui.span.setUniformAutoSizeText
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewCartButtonbarRightButtonBinding

/**
 * <p>
 *     购物车右侧按钮
 * </p>
 */
@SuppressLint("ViewConstructor")
class RightButton @JvmOverloads constructor(context: Context, set: AttributeSet?) :
    CardView(context, set) {

    /**
     * Passing true attaches the inflated layout as this card's child; this runs before init
     * because property initializers and init blocks run in source order.
     */
    private val binding = ViewCartButtonbarRightButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        elevation = 0F
        setCardBackgroundColor(Color.TRANSPARENT)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the height gives fully rounded ends; for example, h = 40 gives a radius of 20.
        radius = h / 2F
    }

    fun setText(@StringRes id: Int) {
        val text = resources.getString(id)
        setText(text, null)
    }

    /**
     * The same color is applied to both lines.
     */
    fun setTextColor(@ColorInt color: Int) {
        binding.primaryButton.setTextColor(color)
        binding.secondaryButton.setTextColor(color)
    }

    fun setText(text: CharSequence?) {
        setText(text, null)
    }

    fun setText(primaryText: CharSequence?, secondaryText: CharSequence?) {
        val maxTextSize = resources.getDimensionPixelSize(R.dimen.size_15dp)
        binding.primaryButton.setUniformAutoSizeText(primaryText, maxTextSize)
        binding.secondaryButton.text = secondaryText
        // Null or whitespace-only text hides the line, so the one-argument setters clear any
        // earlier secondary text.
        binding.secondaryButton.visibility = if (secondaryText.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * This returns the inflated inner content view, not the card itself.
     */
    fun getContentView(): View = binding.content
}
