/*
 * Renders the large-delivery benefit strip from a BigSizeDeliveryVO: the whole strip is hidden
 * unless the model passes the visibility check, and only then are its text, click handlers and
 * optional right section set up. Clicks open the model's URLs through SchemeRouter, or show a
 * network-error toast when the URL is empty. Tracking goes to OrderTracker when pageBelong is 0
 * and to OrderDetailTracker when it is 1; any other value fires no events. Show events are gated
 * by the model's shouldIgnoreShow() and markShowInvoked().
 */
package com.netease.talnolor.module.pay.viewholder.extraservice

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import router.SchemeRouter
import app.track.order.OrderDetailTracker
import app.tracking3.OrderTracker
import app.userutil.NetworkErrorToast
import com.netease.yanxuan.databinding.ItemOrderformCommodityLargeDeliveryBenefitBinding
import com.netease.yanxuan.httptask.orderpay.BigSizeDeliveryVO

class LargeDeliveryBenefitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(
    context, attrs
) {
    /**
     * Inflated with attachToParent true, so the layout is added as this FrameLayout's child and
     * binding.root is that child.
     */
    var binding: ItemOrderformCommodityLargeDeliveryBenefitBinding = ItemOrderformCommodityLargeDeliveryBenefitBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Example: leftIconUrl "a", tips "b", rightTextFlag false gives a visible strip with the right
     * container gone. Setting rightTextFlag true with a blank rightTextUrl hides the whole strip.
     */
    fun render(
        model: BigSizeDeliveryVO
    ) {
        // Shown only when icon and tips are present, and a right link exists whenever the right part is enabled
        binding.root.visibility =
            if (model.leftIconUrl.isNullOrBlank() || model.tips.isNullOrBlank() || (model.rightTextFlag && model.rightTextUrl.isNullOrBlank())) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // Everything below runs only for a visible strip, so a hidden strip fires no show
        // tracking.
        if (binding.root.visibility == View.VISIBLE) {
            binding.largeDeliveryServiceDesc.text = model.tips
            // Each render replaces the listener, and the lambda reads the model passed to this
            // call.
            binding.ivDeliveryLeftIc.setOnClickListener {
                if (!TextUtils.isEmpty(model.leftIconUrl)) {
                    SchemeRouter.open(context, model.leftIconUrl)
                    if (model.pageBelong == 0) {
                        OrderTracker.clickDjdjModule()
                    }
                    if (model.pageBelong == 1) {
                        OrderDetailTracker.clickDjdjModule(0)
                    }
                } else {
                    NetworkErrorToast.showNetworkError()
                }
            }
            // The right container has its own flag, separate from the strip's visibility, and is
            // shown only when rightTextFlag is true.
            binding.llLargeDeliveryBenefitRightContainer.visibility = if (model.rightTextFlag) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (binding.llLargeDeliveryBenefitRightContainer.visibility == View.VISIBLE) {
                // This is checked before markShowInvoked() is called further down, and it fires
                // only on the order-detail page (pageBelong 1).
                if (!model.shouldIgnoreShow() && model.pageBelong == 1) {
                    OrderDetailTracker.showDjdjFeedback()
                }
                binding.llLargeDeliveryBenefitRightContainer.setOnClickListener {
                    if (!TextUtils.isEmpty(model.rightTextUrl)) {
                        SchemeRouter.open(context, model.rightTextUrl)
                        // A right-side click is tracked only on the order-detail page; pageBelong
                        // 0 tracks nothing here.
                        if (model.pageBelong == 1) {
                            OrderDetailTracker.clickDjdjModule(1)
                        }
                    } else {
                        NetworkErrorToast.showNetworkError()
                    }
                }
            }
            // Marks the model before tracking, so the same model decides whether later renders
            // report the show again.
            if (!model.shouldIgnoreShow()) {
                model.markShowInvoked()
                if (model.pageBelong == 0) {
                    OrderTracker.showDjdjModule()
                }
                if (model.pageBelong == 1) {
                    OrderDetailTracker.showDjdjModule()
                }
            }
        }
    }
}
