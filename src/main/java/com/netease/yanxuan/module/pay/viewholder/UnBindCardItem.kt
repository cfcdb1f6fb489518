package com.netease.yanxuan.module.pay.viewholder

import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.httptask.orderpay.CreditCardInfoVO

/**
 * A card that is not bound yet; last hides the separator under the group's last row.
 */
data class UnBindCardItem(
    val item: CreditCardInfoVO = CreditCardInfoVO(),
    val last: Boolean = false
) : BaseModel<Any>()
