/*
 * Immutable patient display record; every field is nullable and defaults to null, so callers must
 * handle absent values. @JvmField exposes each as a plain Java field without getters. Age is kept
 * as a string, not a number.
 */
package com.netease.talnolor.httptask.orderpay

import androidx.compose.runtime.internal.StabilityInferred
import com.netease.libs.neimodel.BaseModel

@StabilityInferred(parameters = 0)
data class PatientInfoVO(
    @JvmField val title: String? = null, ///< 就诊人展示标题
    @JvmField val name: String? = null, ///< 就诊人姓名
    @JvmField val sex: String? = null, ///< 就诊人性别
    @JvmField val age: String? = null, ///< 就诊人年龄
    @JvmField val mobile: String? = null, ///< 就诊人电话
    @JvmField val id: Long? = null, ///< 就诊人id
    @JvmField val relationTag: String? = null ///< 就诊人关系
) : BaseModel<Any>()
