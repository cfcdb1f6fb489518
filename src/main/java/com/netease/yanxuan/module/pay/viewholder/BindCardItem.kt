/*
 * Data model pairing a CreditCardInfoVO with two Boolean flags, last and checked; each property
 * has a default, so it can be built with no arguments.
 */
package com.netease.yanxuan.module.pay.viewholder

import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.httptask.orderpay.CreditCardInfoVO

data class BindCardItem(
    val item: CreditCardInfoVO = CreditCardInfoVO(),
    val last: Boolean = false,
    val checked: Boolean = false
) : BaseModel<Any>()
