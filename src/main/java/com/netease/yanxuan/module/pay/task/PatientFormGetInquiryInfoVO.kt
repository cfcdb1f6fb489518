/*
 * Immutable model pairing an inquiry page URL with an integer status; missing values default to
 * null and zero.
 */
package com.netease.yanxuan.module.pay.task

import androidx.compose.runtime.internal.StabilityInferred
import com.netease.libs.neimodel.BaseModel

@StabilityInferred(parameters = 0)
data class PatientFormGetInquiryInfoVO(
    val inquiryUrl: String? = null, //问诊中为问诊表单，未支付为问诊介绍 url，支付后为问诊记录 url
    val prescriptionStatus: Int = 0 //问诊状态
) : BaseModel<Any>()
