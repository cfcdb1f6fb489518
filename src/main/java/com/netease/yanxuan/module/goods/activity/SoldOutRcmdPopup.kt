/*
 * Shows a full-width popup over the area above an anchor view, with a title and recommended items
 * for a sold-out product. Construction sizes the window and binds the data, and show() places the
 * popup at the top-left and slides the content in. dismissWithAnimation() is public and is also
 * wired to the backdrop container and the close view. It slides the content out and dismisses the
 * window when that animation ends. Clicks and long clicks on items go to the event tracker under
 * sold-out tip event names.
 */
package com.netease.yanxuan.module.goods.activity

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.PopupGoodSoldOutRcmdBinding
import com.netease.talnolor.httptask.category.CategoryItemVO
import com.netease.talnolor.httptask.goods.SoldOutRcmdVO
import com.netease.yanxuan.module.goods.view.rcmd.RcmdsView
import analytics.EventTracker

class SoldOutRcmdPopup(private val anchorView: View, private val soldOutData: SoldOutRcmdVO) : PopupWindow(anchorView.context) {

    private val binding = PopupGoodSoldOutRcmdBinding.inflate(LayoutInflater.from(anchorContext))
    /**
     * Kept in a field so that hasStarted() can block a second exit animation.
     */
    private val outAnimation = AnimationUtils.loadAnimation(anchorContext, R.anim.popwindow_push_bottom_out)

    init {
        width = WindowManager.LayoutParams.MATCH_PARENT
        // Covers the window from the top down to the anchor's position
        height = IntArray(2).also {
            // For example, an anchor at y=900 in the window gives a popup 900px tall.
            anchorView.getLocationInWindow(it)
        }[1]
        this.setBackgroundDrawable(ColorDrawable(0x00000000))
        // Allows the window to extend beyond the screen bounds.
        this.isClippingEnabled = false

        this.contentView = binding.root

        binding.apply {
            title.text = soldOutData.title
            // A null itemList becomes an empty list, so the view receives no items rather than
            // null.
            rcmdsView.setRcmds(soldOutData.itemList ?: emptyList())
            rcmdsView.listener = SoldOutRcmdListener()
        }

        // The backdrop container and the close view share this animated close.
        val listener = View.OnClickListener {
            dismissWithAnimation()
        }
        binding.container.setOnClickListener(listener)
        binding.close.setOnClickListener(listener)
    }

    fun dismissWithAnimation() {
        // Returns once the exit animation has started, so rapid taps neither restart it nor
        // register a second dismiss.
        if (outAnimation.hasStarted()) {
            return
        }
        outAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        // Only the content view animates; dismiss() runs when the animation ends.
        binding.content.startAnimation(outAnimation)
    }

    /**
     * Has no backing field and is read on each access, so the initializers above can use it before
     * this line.
     */
    private val anchorContext: Context
        get() = anchorView.context

    fun show() {
        // Gravity 0 with zero offsets places the popup at the window's top-left, covering the
        // region above the anchor.
        showAtLocation(anchorView, 0, 0, 0)
        // A new entry animation is loaded on each show, while the exit animation is cached in
        // outAnimation.
        val inAnimation = AnimationUtils.loadAnimation(anchorContext, R.anim.popwindow_push_bottom_in)
        binding.content.startAnimation(inAnimation)
    }

    private class SoldOutRcmdListener : RcmdsView.OnRcmdItemListener {
        /**
         * Position is 0-based and sequen adds 1, so the first item reports 1.
         */
        override fun onItemClick(item: CategoryItemVO, position: Int) {
            EventTracker.getInstance().trackAsyncWithParams(
                    "click_detail_soldouttip",
                    "detail",
                    mapOf(
                            "itemId" to item.id,
                            "name" to item.name,
                            "rcmdVer" to item.rcmdVer,
                            "sequen" to position + 1,
                            "extra" to item.extra))
        }

        /**
         * A long press reports the show event with the same parameters as a click.
         */
        override fun onItemLongClick(item: CategoryItemVO, position: Int) {
            EventTracker.getInstance().trackAsyncWithParams(
                    "show_detail_soldouttip",
                    "detail",
                    mapOf(
                            "itemId" to item.id,
                            "name" to item.name,
                            "rcmdVer" to item.rcmdVer,
                            "sequen" to position + 1,
                            "extra" to item.extra))
        }

    }

}
