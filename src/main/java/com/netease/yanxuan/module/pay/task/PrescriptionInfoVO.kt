package com.netease.yanxuan.module.pay.task

import androidx.compose.runtime.internal.StabilityInferred
import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.httptask.orderpay.PatientInfoVO

/**
 * 处方订单购买后的处方信息
 */
@StabilityInferred(parameters = 0)
data class PrescriptionInfoVO (
    val patientInfo: PatientInfoVO? = null,
    val doctorName: String? = null,
    val pharmacistName: String? = null,
    val prescriptionImgUrl: String? = null,
    val inquiryRecordUrl: String? = null,
    val needInquiry: Boolean = false,
    val prescriptionStatusDesc: String? = null,
    val prescriptionOrderPeriodDescList: List<String>? = null,
    // 是否需要展示当前信息
    val showPrescriptionInfo: Boolean = false
): BaseModel<Any>()
