/*
 * Shows the shopping cart as a Compose screen inside a plain FrameLayout, and keeps the view model
 * registered on the event bus from onCreate to onDestroy. Hide/show and pause/resume changes both
 * lead to onCartShown and onCartHidden, and guards make each one run only while the fragment is
 * resumed and not hidden. Each show refreshes the cart, sends tracking events and creates or
 * re-creates the floating red-packet view. After that, the float's alpha follows whether the cart
 * list is scrolling, through RedPacketCollector.
 */
package com.netease.talnolor.module.shoppingcart.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.floaticon.FloatIconManager
import app.track.TrackEvents
import app.ui.StatusBarUtil
import app.util.ResourceUtil
import cart.tracking.CartTracker
import com.netease.hearttouch.hteventbus.EventBusManager
import com.netease.yanxuan.common.talnolor.view.ItemDecorationMarker
import com.netease.talnolor.compose.YxTheme
import com.netease.yanxuan.module.goods.view.crm.FloatDraggableViewManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartViewModel

class ShoppingCartFragment2 : Fragment(), ItemDecorationMarker {
    private val viewModel: ShoppingCartViewModel by viewModels()
    /**
     * Set only in initRedPacket, which leaves it unset when page 7 is enabled. Because of that,
     * each later show calls initRedPacket again until the manager exists.
     */
    lateinit var floatDraggableViewManager: FloatDraggableViewManager
    /**
     * Cancelled before each relaunch, so calling initRedPacket more than once never leaves two
     * collectors running at the same time.
     */
    private var redPacketJob: Job? = null


    private var hideBackIcon = true // true, 首Tab初始化或者首页显示购物车

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // 有Set进入的，显示返回按钮，否则不显示返回按钮
            hideBackIcon = !it.getBoolean("show_back_icon", false)
        }
        // The view model stays registered even while the fragment is hidden or paused, and is
        // unregistered only in onDestroy.
        EventBusManager.getInstance().register(viewModel)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Wrapping the content in a FrameLayout makes the root a ViewGroup. initRedPacket depends
        // on this when it casts requireView() to host the float.
        return FrameLayout(requireContext()).apply {
            addView(ComposeView(requireContext()).apply {
                setContent {
                    YxTheme {
                        ShoppingCart(viewModel, hideBackIcon)
                    }
                }
                // With show_back_icon true, no bottom padding is added and the content fills the
                // frame.
                if (hideBackIcon) {
                    setPadding(
                        0,
                        0,
                        0,
                        ResourceUtil.getDimensionPixelSize(com.netease.talnolor.R.dimen.size_50dp)
                    )
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this check, a float that was never created would throw when the lateinit
        // property is read.
        if (::floatDraggableViewManager.isInitialized) {
            floatDraggableViewManager.stopCountDown()
        }
        EventBusManager.getInstance().unregister(viewModel)

    }

    private fun initRedPacket() {
        // When page 7 is enabled, nothing here runs and the manager stays uninitialized.
        if (!FloatIconManager.getInstance().isPageEnabled(7)) {
            if (!::floatDraggableViewManager.isInitialized) {
                floatDraggableViewManager = FloatDraggableViewManager(
                    activity,
                    requireView() as ViewGroup
                )
            }
            if (FloatIconManager.getInstance()
                    .isOnPage(7)
            ) {
                floatDraggableViewManager.showFloat(7)
            } else {
                floatDraggableViewManager.removeFloatView()
            }
            redPacketJob?.cancel()
            // lifecycleScope cancels this collection when the fragment is destroyed. snapshotFlow
            // emits only when the scroll flag changes, for example true when a fling starts and
            // false when it stops.
            redPacketJob = lifecycleScope.launch {
                snapshotFlow { viewModel.listState.isScrollInProgress }.collect(RedPacketCollector((this@ShoppingCartFragment2)))
            }
        }
    }

    private fun onCartHidden() {
        viewModel.controlClickEventState = false
        viewModel.controlScrollState = false
    }

    private fun onCartShown() {
        viewModel.isCartPaused = false
        // Each time the cart shows, it loads afresh: items may have been added on other screens.
        viewModel.refreshCart(false)
        if (!::floatDraggableViewManager.isInitialized) {
            initRedPacket()
        } else {
            // When the view model has set this flag, the float is rebuilt and the flag is cleared.
            // Otherwise only a fresh show event is tracked.
            if (viewModel.floatingIconVisible) {
                // 重新创建
                initRedPacket()
                viewModel.floatingIconVisible = false
            } else {
                floatDraggableViewManager.trackFloatShow()
            }
        }
        // Source code 1 means the cart opened with no back icon, and 2 means it opened with one.
        TrackEvents.viewCart(if (hideBackIcon) 1 else 2)

        val globalInfoVO = viewModel.cart?.cartVo?.globalInfoVO
        // Falls back to the fetch_coupon string when no cart has loaded yet or the cart has no
        // coupon text.
        val couponText = globalInfoVO?.couponText ?: ResourceUtil.getString2(com.netease.talnolor.R.string.fetch_coupon)
        CartTracker.showCouponEntrance(couponText)

        StatusBarUtil.setLightStatusBar(requireActivity().window, true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hide/show changes while paused are ignored here, because onResume and onPause handle
        // visibility in that state.
        if (isResumed) {
            if (hidden) {
                onCartHidden()
            } else {
                onCartShown()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) {
            onCartHidden()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            onCartShown()
        }
    }


}
