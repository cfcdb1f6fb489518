/*
 * Wraps a SpmcFreeTryBannerVO as a list item with the fixed view type 126, which differs from the
 * patient-info item's 125, and returns the wrapped banner model.
 */
package com.netease.yanxuan.module.pay.viewholder.patientinfo

import common.adapter.ItemModel
import com.netease.talnolor.httptask.orderpay.SpmcFreeTryBannerVO

/**
 * 用于识别SpmcFreeTryViewHolder的特殊模型
 */
class SpmcFreeTryItem(val model: SpmcFreeTryBannerVO) : ItemModel<SpmcFreeTryBannerVO> {

    override fun getViewType(): Int {
        return 126
    }

    fun getId(): Int {
        return model.hashCode()
    }

    override fun getDataModel(): SpmcFreeTryBannerVO {
        return model
    }
}
