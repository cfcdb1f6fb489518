package com.netease.yanxuan.module.pay.viewholder

import com.netease.libs.neimodel.BaseModel

/**
 * Title row above the cards that are not bound yet.
 */
data class UnBindCardTitle(val desc: String = "") : BaseModel<Any>()
