/*
 * A text view that shows the current page number and page count for an auto-scrolling pager,
 * through the PageIndicator interface. init fixes its padding, translucent dark background, small
 * bold white text and centred gravity. The pager only calls setCurrentPosition to replace the
 * text.
 */
package com.netease.yanxuan.module.home.newrecommend.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.util.ResourceUtil
import com.netease.yanxuan.R
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager

class DigitalPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleResId: Int = 0
) : AppCompatTextView(context, attrs, defStyleResId), AutoScrollViewPager.PageIndicator {

    init {
        setPadding(
            context.resources.getDimensionPixelSize(R.dimen.size_4dp),
            context.resources.getDimensionPixelSize(R.dimen.size_2_5dp),
            context.resources.getDimensionPixelSize(R.dimen.size_4dp),
            context.resources.getDimensionPixelSize(R.dimen.size_2_5dp)
        )
        // The colour string has eight hex digits, so its first byte sets the alpha, which makes
        // the background translucent.
        setBackgroundColor(Color.parseColor("#9912161c"))
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(R.dimen.size_10dp).toFloat()
        )
        setTextColor(Color.parseColor("#ffffff"))
        typeface = Typeface.DEFAULT_BOLD
        includeFontPadding = false
        gravity = Gravity.CENTER
    }

    /**
     * The zero-based current index is shifted to one-based before formatting. For example, current
     * 0 and total 5 pass 1 and 5 to the string resource.
     */
    override fun setCurrentPosition(current: Int, total: Int) {
        val s = String.format(
            ResourceUtil.getString2(R.string.card_focus_banner_indicator),
            current + 1,
            total
        )
        text = s
    }

}
