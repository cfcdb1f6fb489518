/*
 * Wraps a PrescriptionInfoVO for the basic-info row with a constant view type next to the status
 * row's.
 */
package com.netease.yanxuan.module.orderform.viewholder.patient

import common.adapter.ItemModel
import com.netease.yanxuan.module.pay.task.PrescriptionInfoVO

/**
 *  处方订单 订单基本信息
 *
 */
class PrescriptioninfoItem(
    val model: PrescriptionInfoVO
) : ItemModel<PrescriptionInfoVO> {
    override fun getDataModel(): PrescriptionInfoVO = model
    /**
     * This hashes the model, so it matches the id of a PrescriptionStateinfoItem built on the same
     * model.
     */
    val id: Int
        get() = model.hashCode()
    override fun getViewType(): Int = 0x7FFFFFC5
}
