/*
 * Shows a full-screen dialog with the title and content from bannerVO's ruleDialog, and closes it
 * from either the close icon or the confirm button. Callers must set outContext and bannerVO
 * before the view is created, because both are lateinit and reading them while unset throws.
 */
package com.netease.yanxuan.module.pay.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenDialogWithoutDowngrade
import com.netease.yanxuan.databinding.SpmcFreeVirtualDialogBinding
import com.netease.talnolor.httptask.orderpay.SpmcFreeTryBannerVO

class ConfirmFullScreenDialogWithoutDowngrade : FullScreenDialogWithoutDowngrade() {
    /** 外部context */
    lateinit var outContext: Context

    /** banner VO*/
    lateinit var bannerVO: SpmcFreeTryBannerVO

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates from outContext instead of the supplied inflater; a null ruleDialog leaves both
        // texts empty.
        val binding = SpmcFreeVirtualDialogBinding.inflate(LayoutInflater.from(outContext))
        binding.tvTitle.text = bannerVO.ruleDialog?.title
        binding.tvContent.text = bannerVO.ruleDialog?.content
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            dismiss()
        }
        return binding.root
    }
}
