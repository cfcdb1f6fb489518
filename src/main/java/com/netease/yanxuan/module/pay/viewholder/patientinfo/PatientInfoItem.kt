/*
 * Wraps a PatientInfoVO as a list item that reports the fixed view type 125 and returns the
 * wrapped model unchanged.
 */
package com.netease.yanxuan.module.pay.viewholder.patientinfo

import common.adapter.ItemModel
import com.netease.talnolor.httptask.orderpay.PatientInfoVO

/**
 * 用于识别PatientInfoViewHolder的特殊模型
 */
class PatientInfoItem(val model: PatientInfoVO) : ItemModel<PatientInfoVO> {

    override fun getViewType(): Int {
        return 125
    }

    /**
     * The id comes from the model's hashCode, so two models with equal hashes share an id.
     */
    fun getId(): Int {
        return model.hashCode()
    }

    override fun getDataModel(): PatientInfoVO {
        return model
    }
}
