/*
 * Shows a horizontally scrolling row of share icons. Construction inflates a layout into this
 * scroll view, and addIcons fills its container with the given share views, styled alike and each
 * at a fixed width, between two empty spacers.
 */
package com.netease.talnolor.share.view

import com.netease.yanxuan.common.talnolor.util.share.view.OneShareView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.netease.yxabstract.R
import com.netease.yxabstract.databinding.ViewHorizontalShareIconsBinding
import app.util.ResourceUtil

class HorizontalShareIconsView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : HorizontalScrollView(context, attrs, defStyleAttr) {
    private val root: View
    private val mBinding: ViewHorizontalShareIconsBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflating with this as the parent makes the layout the scroll view's only direct child, as
     * HorizontalScrollView requires.
     */
    init {
        root = View.inflate(context, R.layout.view_horizontal_share_icons, this)
        mBinding = ViewHorizontalShareIconsBinding.bind(root)
        setBackground(ResourceUtil.getDrawable(R.color.white))
        setScrollIndicators(0)
    }

    /**
     * Appends without clearing, so repeated calls add more icons and spacers; a view that already
     * has a parent makes addView throw.
     */
    fun addIcons(icons: List<OneShareView>) {
        val llShareIcons = mBinding.shareBtnContainer
        // This zero-height spacer adds horizontal space before the first icon, and the last
        // addView adds a matching spacer after the final icon.
        llShareIcons.addView(View(context), ViewGroup.LayoutParams(ResourceUtil.getDimensionPixelSize(R.dimen.share_sub_view_weight), 0))
        val shareSubWidth = ResourceUtil.getDimensionPixelSize(R.dimen.share_sub_view_weight2)
        val shareIconSize = ResourceUtil.getDimensionPixelSize(R.dimen.share_icon_size)
        for (view in icons) {
            view.apply {
                setVisibility(View.VISIBLE)
                setIconSize(shareIconSize)
                setTextColor(R.color.gray_33)
                setGap(ResourceUtil.getDimensionPixelSize(R.dimen.share_icon_gap))
                llShareIcons.addView(this, LinearLayout.LayoutParams(shareSubWidth, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }
        llShareIcons.addView(View(context), ViewGroup.LayoutParams(ResourceUtil.getDimensionPixelSize(R.dimen.share_sub_view_weight), 0))
    }
}
