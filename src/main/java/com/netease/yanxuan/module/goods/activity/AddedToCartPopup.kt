/*
 * Shows a full-width popup over the area above an anchor view after an item is added to the cart.
 * It shows a benefit line, recommended items, close controls and a button that opens the cart. The
 * constructor sizes the window, binds the data and wires the clicks. show() places the popup and
 * slides the content in. The back key, the backdrop container and both close views all go through
 * dismissWithAnimation(), which dismisses the window only when the slide-out animation ends. A
 * nested listener sends clicks and long clicks on recommended items to the event tracker.
 */
package com.netease.yanxuan.module.goods.activity

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import analytics.EventTracker
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.PopupGoodAddedToCartRcmdBinding
import com.netease.talnolor.httptask.category.CategoryItemVO
import com.netease.talnolor.httptask.goods.AddedToCartRcmdVO
import com.netease.yanxuan.module.goods.view.rcmd.RcmdsView
import http.request.misc.EventReportRequest

class AddedToCartPopup(private val anchorView: View, private val rcmdData: AddedToCartRcmdVO) : PopupWindow(anchorView.context) {

    companion object {
        /**
         * Shared by both bottom buttons: it clips each one to a rounded rectangle of its current
         * width and height, using the size_18dp dimension as the corner radius.
         */
        private val roundOutline: ViewOutlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width,
                        view.height, view.resources.getDimension(R.dimen.size_18dp))
            }
        }
    }

    private val binding = PopupGoodAddedToCartRcmdBinding.inflate(LayoutInflater.from(anchorContext))
    /**
     * Loaded once and kept, so its hasStarted() state can stop the exit animation from being
     * started twice.
     */
    private val outAnimation = AnimationUtils.loadAnimation(anchorContext, R.anim.popwindow_push_bottom_out)

    init {
        width = WindowManager.LayoutParams.MATCH_PARENT
        // Covers the window from the top down to the anchor's position
        height = IntArray(2).also {
            anchorView.getLocationInWindow(it)
        }[1]
        this.setBackgroundDrawable(ColorDrawable(0x00000000))
        // Lets the window extend beyond the screen bounds instead of being clamped to them.
        this.isClippingEnabled = false
        // Focusable so that the content view can receive the back key handled below; touches
        // outside the window are passed to PopupWindow's own outside-touch handling, which does
        // not run the exit animation.
        isFocusable = true
        isOutsideTouchable = true

        this.contentView = binding.root
        // The content view needs focus in touch mode to see key events at all.
        contentView.isFocusableInTouchMode = true
        contentView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismissWithAnimation()
                true
            } else {
                false
            }
        }

        binding.apply {
            desc.text = rcmdData.benefitSpot
            // The recommendations are drawn by RcmdsView, and taps on items are reported through
            // AddedToCartRcmdListener.
            rcmdsView.setRcmds(rcmdData.itemList)
            rcmdsView.listener = AddedToCartRcmdListener()
        }

        // One listener for every dismiss control, so the backdrop container, the close view and
        // the close button all run the same animated close.
        val listener = View.OnClickListener {
            dismissWithAnimation()
        }
        binding.container.setOnClickListener(listener)
        binding.close.setOnClickListener(listener)
        binding.btnClose.apply {
            outlineProvider = roundOutline
            clipToOutline = true
            setOnClickListener(listener)
        }
        binding.btnToCart.apply {
            outlineProvider = roundOutline
            clipToOutline = true
            setOnClickListener {
                // Opens the cart screen and does not dismiss the popup.
                GoodsToShoppingCartActivity.start(context)
            }
        }
    }

    private fun dismissWithAnimation() {
        // Repeated taps during the exit animation return here, so the end listener is set once and
        // dismiss() runs once.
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
        // Only the content area animates; the window stays until onAnimationEnd calls dismiss().
        binding.content.startAnimation(outAnimation)
    }

    fun show() {
        // Gravity 0 with offsets (0,0) pins the popup to the window's top-left; with the height
        // from init, it spans exactly the area above the anchor.
        showAtLocation(anchorView, 0, 0, 0)
        // Loaded fresh on each show, unlike the exit animation, which is kept in a field.
        val inAnimation = AnimationUtils.loadAnimation(anchorContext, R.anim.popwindow_push_bottom_in)
        binding.content.startAnimation(inAnimation)
        EventReportRequest(18).query(null)
    }

    /**
     * Has no backing field and is read on every access, which is why the property initializers
     * above can use it before this declaration.
     */
    private val anchorContext: Context
        get() = anchorView.context

    private class AddedToCartRcmdListener : RcmdsView.OnRcmdItemListener {
        override fun onItemClick(item: CategoryItemVO, position: Int) {
            // sequen is 1-based, so the item at position 0 is reported as 1.
            EventTracker.getInstance().trackAsyncWithParams(
                    "click_detail_addmore",
                    "detail",
                    mapOf(
                            "itemId" to item.id,
                            "name" to item.name,
                            "rcmdVer" to item.rcmdVer,
                            "sequen" to position + 1,
                            "extra" to item.extra))
        }

        /**
         * A long press is tracked as the show event, with the same parameters as a click.
         */
        override fun onItemLongClick(item: CategoryItemVO, position: Int) {
            EventTracker.getInstance().trackAsyncWithParams(
                    "show_detail_addmore",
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
