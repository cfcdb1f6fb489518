/*
 * Embeds the view-based full-refund policy entrance into Compose by inflating its view binding and
 * binding the given policy data onto the root view.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding

import com.netease.yanxuan.databinding.ViewGoodsDetailFullrefundPolicyEntranceBinding
import com.netease.talnolor.httptask.goods.FullRefundPolicyVO

private val fullRefundPolicy =
    FullRefundPolicyVO().apply {
        titles = listOf("全额返政策", "全额返政策", "全额返政策", "全额返政策")
    }

@Composable
fun FullRefundPolicies(policies: FullRefundPolicyVO) {
    AndroidViewBinding(ViewGoodsDetailFullrefundPolicyEntranceBinding::inflate) {
        // The update block runs again on recomposition, rebinding the latest policies.
        root.bindRefundPolicy(policies)
    }
}
