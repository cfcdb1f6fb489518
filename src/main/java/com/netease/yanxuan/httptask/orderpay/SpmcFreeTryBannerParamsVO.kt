package com.netease.yanxuan.httptask.orderpay

import com.netease.libs.neimodel.BaseModel
import androidx.annotation.Keep

/**
 * 免费试用
 */
@Keep
class SpmcFreeTryBannerParamsVO(
    var checked: Boolean = false
) : BaseModel<Any>()
