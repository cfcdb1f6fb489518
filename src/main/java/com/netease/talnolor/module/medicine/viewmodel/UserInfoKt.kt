/*
 * Builds a UserInfo from a response object, turning a null name or authNo into an empty string.
 */
package com.netease.talnolor.module.medicine.viewmodel

import com.netease.talnolor.httptask.medicine.MedicineVerifyUserVO

fun UserInfo(userVO: MedicineVerifyUserVO): UserInfo {
    val id = userVO.id
    val userId = userVO.userId
    val realName = userVO.realName ?: ""
    val authType = userVO.authType
    val authNo = userVO.authNo ?: ""
    // Any unmapped relationType gets the same label as key 4.
    val relationName = UserInfo.authMap[userVO.relationType] ?: "其他"
    // Only dft == 1 counts as default; 0 or any other value is false.
    val isDft = userVO.dft == 1
    // Gender 0 selects the first prefix and every other value the second.
    val info = if(userVO.gender == 0) "男 ${userVO.age}岁，${userVO.mobile}"
                else "女 ${userVO.age}岁，${userVO.mobile}"
    return UserInfo(id, userId, realName, authType, authNo, relationName, isDft, info, userVO)
}
