/*
 * Spacer row model whose height defaults to 10 dp, converted to pixels when the object is
 * constructed.
 */
package com.netease.yanxuan.module.pay.viewholder

import app.view.ext.dpToPx
import com.netease.libs.neimodel.BaseModel

data class EmptyItem(
    val height: Int = 10.dpToPx()
) : BaseModel<Any>()
