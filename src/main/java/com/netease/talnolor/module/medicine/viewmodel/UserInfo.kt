/*
 * Holds the display fields for one verified user next to the response object they came from. The
 * init block copies every constructor argument into the matching property. authMap supplies the
 * relation label that the factory in UserInfoKt looks up.
 */
package com.netease.talnolor.module.medicine.viewmodel

import com.netease.talnolor.httptask.medicine.MedicineVerifyUserVO

class UserInfo(id: Long, userId: Long, realName: String, authType: Int, authNo: String, relationName: String, dft: Boolean, info: String, userVO: MedicineVerifyUserVO) {
    /**
     * These defaults are always overwritten by init straight away.
     */
    var id = 0L
    var userId = 0L
    var realName = ""
    var authType = 0
    var authNo = ""
    var relationName = ""
    var dft = false
    var info: String = ""
    var userVO: MedicineVerifyUserVO

    companion object {
        /**
         * Keys 0 to 4; codes outside them get the fallback label in the factory.
         */
        val authMap = mapOf(
            0 to "本人",
            1 to "朋友",
            2 to "夫妻",
            3 to "亲子",
            4 to "其他"
        )
    }

    init {
        this.id = id
        this.userId = userId
        this.realName = realName
        this.authType = authType
        this.authNo = authNo
        this.relationName = relationName
        this.dft = dft
        this.info = info
        this.userVO = userVO
    }
}
