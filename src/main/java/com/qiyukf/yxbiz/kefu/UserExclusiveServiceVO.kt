/*
 * Carries an exclusive-service flag and member level, defaulting to false and 0.
 */
package com.qiyukf.yxbiz.kefu

import com.netease.libs.neimodel.BaseModel

data class UserExclusiveServiceVO(
    var exclusiveService: Boolean = false,
    var memberLevel: Int = 0
) : BaseModel<Any>()
