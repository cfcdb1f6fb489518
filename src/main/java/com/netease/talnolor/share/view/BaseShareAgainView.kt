/*
 * Base frame layout for share panels. Subclasses inflate their content and point mIconsLayout at a
 * horizontal icon row, and ShareIconBuilder's icons are then added to that row. Icon clicks reach
 * onClick, which forwards them to shareIconsClickListener.
 */
package com.netease.talnolor.share.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

abstract class BaseShareAgainView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val iconBuilder = ShareIconBuilder()
    var mIconsLayout: HorizontalShareIconsView? = null
    var shareIconsClickListener: View.OnClickListener? = null
    /**
     * Only populateIcons reads this, during construction, so setting a new order afterwards does
     * not rebuild the icons.
     */
    private var shareIconLayoutOrder: List<Int> = ShareIconBuilder.SHARE_ICON_ORDER_DEFAULT

    /**
     * This must stay below the field initializers above, because it already reads iconBuilder and
     * shareIconLayoutOrder.
     */
    init {
        initViews()
        populateIcons()
    }

    fun setShareIconLayoutOrder(order: List<Int>) {
        shareIconLayoutOrder = order
    }

    private fun initViews() {
        inflateViews()
        bindIconsLayout()
    }

    protected abstract fun inflateViews()

    protected abstract fun bindIconsLayout()

    private fun populateIcons() {
        val icons = iconBuilder.build(context, null, shareIconLayoutOrder, this)
        // No icons are added if no subclass set mIconsLayout.
        if (null != mIconsLayout) {
            mIconsLayout!!.addIcons(icons)
        }
    }

    override fun onClick(v: View?) {
        if (shareIconsClickListener != null) {
            shareIconsClickListener!!.onClick(v)
        }
    }
}
