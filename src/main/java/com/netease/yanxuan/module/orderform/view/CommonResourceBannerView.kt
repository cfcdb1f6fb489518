/*
 * Renders a resource banner from a CommonResourceBannerVO: background, main icon, title,
 * description with a small leading icon, and an action button. Each image is sized to fixed dp
 * dimensions through applySize. bindData fills the views and wires clicks that log a click event
 * and open the model's scheme URL. It logs a show event only when the model's shouldIgnoreShow
 * returns false, calling markShowInvoked first.
 */
package com.netease.yanxuan.module.orderform.view

import app.view.ext.dpToPx
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.netease.yanxuan.databinding.ViewCommonResourceBannerBinding
import com.netease.yanxuan.httptask.orderform.CommonResourceBannerVO
import router.SchemeRouter
import app.common.text.ComplexTextHelper
import app.http.order.applySize
import analytics.EventTracker

class CommonResourceBannerView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null
) : FrameLayout(context, set) {

    var binding: ViewCommonResourceBannerBinding =
        ViewCommonResourceBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Takes the shorter screen side so the background width matches the portrait width even in
     * landscape. For example, a 2340x1080 landscape screen gives 1080.
     */
    private val screenWidth: Int = context.resources.displayMetrics.widthPixels.coerceAtMost(
        context.resources.displayMetrics.heightPixels
    )
    /**
     * The background is the short screen side minus 30dp, by 80dp tall. If dpToPx scales by a
     * density of 3, a 1080px side gives 990 by 240 pixels.
     */
    private val bgSize = Size(screenWidth - 30.dpToPx(), 80.dpToPx())
    private val iconSize = Size(46.dpToPx(), 50.dpToPx())
    private val textIconSize = Size(20.dpToPx(), 20.dpToPx())
    private val buttonSize = Size(68.dpToPx(), 35.dpToPx())

    private fun onBannerClick(vo: CommonResourceBannerVO) {
        EventTracker.getInstance()
            .trackWithParams(
                "click_default_resourcebanner",
                "default",
                mapOf("type" to vo.type, "source" to vo.source)
            )
        SchemeRouter.open(context, vo.schemeUrl)
    }

    fun bindData(model: CommonResourceBannerVO) {
        // The container only gets match-parent params when it has none, so params already set by a
        // parent layout are kept.
        if (binding.resourceContainer.layoutParams == null) {
            binding.resourceContainer.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // 背景
        model.bgPic.applySize(binding.resourceBg, bgSize, listOf(binding.resourceContainer))
        // 主图
        model.iconPic.applySize(binding.resourceIcon, iconSize)
        // 大字
        binding.resourceTitle.text = ComplexTextHelper.buildText(model.title)
        // The title is hidden when null or empty, so no blank line takes space.
        binding.resourceTitle.isVisible = model.title.isNullOrEmpty().not()
        // 小字
        binding.resourceDesc.text = ComplexTextHelper.buildText(model.text)
        binding.resourceDesc.isVisible = model.text.isNullOrEmpty().not()
        // 小字前面的小图标
        model.textIcon.applySize(binding.textDescIcon, textIconSize)
        // 按钮背景
        model.btnPic.applySize(binding.actionBtnBg, buttonSize, listOf(binding.btnContainer, binding.actionBtn))
        // 按钮文案
        binding.actionBtn.text = ComplexTextHelper.buildText(model.buttonText)
        // The button shows only when both the button text and the scheme URL are non-empty. Text
        // without a URL stays hidden because a tap would have nowhere to go.
        binding.actionBtn.isVisible = model.buttonText.isNullOrEmpty().not() && TextUtils.isEmpty(model.schemeUrl).not()

        binding.actionBtn.setOnClickListener { onBannerClick(model) }
        // With an empty scheme URL the root's listener is cleared and it is made non-clickable, so
        // tapping the banner body no longer logs or navigates.
        if (model.schemeUrl.length > 0) {
            binding.root.setOnClickListener { onBannerClick(model) }
        } else {
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
        }
        // markShowInvoked is called before logging, which lets a later bind of the same model see
        // the flag through shouldIgnoreShow.
        if (model.shouldIgnoreShow().not()) {
            model.markShowInvoked()
            EventTracker.getInstance()
                .trackWithParams(
                    "show_default_resourcebanner",
                    "default",
                    mapOf("type" to model.type, "source" to model.source)
                )
        }
    }
}
