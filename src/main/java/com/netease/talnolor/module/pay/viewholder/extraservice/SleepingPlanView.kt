/*
 * Binds a SleepingPlanVO into the sleeping-plan service view: it sets the description, the button
 * label and the tip, routes button clicks to the model's scheme URL, and reports click and show
 * events under the "orderconfirm" page.
 */
package com.netease.talnolor.module.pay.viewholder.extraservice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.common.text.ComplexTextHelper
import router.SchemeRouter
import analytics.EventTracker
import com.netease.yanxuan.databinding.ViewSleepingPlanServiceBinding
import com.netease.talnolor.httptask.orderpay.SleepingPlanVO

class SleepingPlanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(
    context, attrs
) {
    var binding: ViewSleepingPlanServiceBinding = ViewSleepingPlanServiceBinding.inflate(LayoutInflater.from(context), this, true)

    fun render(
        model: SleepingPlanVO
    ) {
        // serviceDesc goes through ComplexTextHelper, but the button name and tip are set as plain
        // text.
        binding.serviceDesc.text = ComplexTextHelper.buildText(model.serviceDesc)
        binding.actionBtn.text = model.actionBtnName
        binding.serviceTip.text = model.serviceTip
        // The click is tracked after routing, with a fixed type of 1, whatever the URL is.
        binding.actionBtn.setOnClickListener {
            SchemeRouter.open(context, model.schemeUrl)
            EventTracker.getInstance().trackWithParams(
                "click_orderconfirm_sleep",
                "orderconfirm",
                mapOf("type" to 1)
            )
        }
        // Sends the banner show event only when the model's flag allows it, and marks the model
        // first.
        if (!model.shouldIgnoreShow()) {
            model.markShowInvoked()
            EventTracker.getInstance().trackWithParams(
                "show_orderconfirm_resourcebanner",
                "orderconfirm",
                mapOf("type" to 1)
            )
        }
    }
}
