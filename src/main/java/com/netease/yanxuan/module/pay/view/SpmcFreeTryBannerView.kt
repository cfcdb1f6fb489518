/*
 * Shows a free-trial banner for a virtual privilege, with a styled title and description, two
 * icons, either a status text or a checkbox, and a rule dialog. bind fills the views from
 * SpmcFreeTryBannerVO. Checkbox clicks run checkCallBack, which can be replaced through
 * setCheckListener or by assigning it directly.
 */
package com.netease.yanxuan.module.pay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.util3.CollectionUtils
import com.netease.yanxuan.databinding.SpmcFreeVirtualBannerBinding
import com.netease.talnolor.httptask.orderpay.SpmcFreeTryBannerVO
import androidx.annotation.Keep
import app.common.text.ComplexTextHelper
import app.dialog.DialogFactory

/**
 * 虚拟特权免费试用 banner
 */
@Keep
class SpmcFreeTryBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    var checkCallBack: () -> Unit = {}
    lateinit var binding: SpmcFreeVirtualBannerBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding exists only after inflation from XML finishes, so bind must not run before
        // then.
        binding = SpmcFreeVirtualBannerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(vo: SpmcFreeTryBannerVO) {
        binding.tvDesc.text = ComplexTextHelper.buildText(vo.descSecondLine)
        binding.tvTitle.text = ComplexTextHelper.buildText(vo.titleFirstLine)
        binding.vipIcon.setImageURI(vo.iconLeftTop)
        binding.vipQuestion.setImageURI(vo.iconDescDetail)
        // A null or empty icon address hides the question icon.
        binding.vipQuestion.isVisible = !vo.iconDescDetail.isNullOrEmpty()
        binding.tvStatus.text = ComplexTextHelper.buildText(vo.rightBottomText)
        binding.spmChosen.isChecked = vo.checked
        // 右下角文案为空时才显示选择框
        binding.spmChosen.isVisible = CollectionUtils.isEmpty(vo.rightBottomText)
        // The callback runs without reading isChecked; the default callback does nothing.
        binding.spmChosen.setOnClickListener {
            checkCallBack.invoke()
        }
        binding.vipQuestion.setOnClickListener {
            // With no ruleDialog, tapping the question icon does nothing.
            vo.ruleDialog?.let {
                DialogFactory.buildOnlyStringContentDialog(context, it.title, listOf(it.content), null).show()
            }
        }
    }

    fun setCheckListener(callback: (() -> Unit)) {
        this.checkCallBack = callback
    }
}
