/*
 * Wraps a PrescriptionInfoVO for the status-bar row with its own constant view type.
 */
package com.netease.yanxuan.module.orderform.viewholder.patient

import common.adapter.ItemModel
import com.netease.yanxuan.module.pay.task.PrescriptionInfoVO

/**
 *  处方订单 处方状态提示条
 */
class PrescriptionStateinfoItem(val model: PrescriptionInfoVO) : ItemModel<PrescriptionInfoVO> {
    override fun getDataModel(): PrescriptionInfoVO = model
    /**
     * PrescriptioninfoItem also takes its id from the model's hash, so one PrescriptionInfoVO
     * wrapped in both gives equal ids.
     */
    val id: Int
        get() = model.hashCode()
    override fun getViewType(): Int = 0x7FFFFFC4
}
