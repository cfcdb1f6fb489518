/*
 * Holds the user's phone-binding state and reduces the two phone fields, mobile and ucMobile, to
 * one of the five type constants declared below; the other flags are carried as plain values.
 */
package com.netease.yanxuan.module.userpage.myphone.model

import com.netease.libs.neimodel.BaseModel

class MyPhoneInfoModel : BaseModel<MyPhoneInfoModel>() {
    var mobile: String? = null
    var ucMobile: String? = null

    /**
     * 频繁切换账号的标志位
     */
    var frequentlyAccount = false
    var limitTime = 0
    var logout = false
    var mobileBindFlowControl = false
    var mobileBindV2Degrade = false

    /**
     * 格式化的状态，用于区分直接绑定，切换和冲突三个流程
     */
    val type: Int
        get() = when {
            // The checks run in order, so each branch assumes the earlier ones failed, and an
            // empty string counts as unbound just like null: mobile null with ucMobile "a" gives
            // TYPE_ONLY_UCMOBLIE, both "a" gives TYPE_BOTH, and "a" with "b" gives
            // TYPE_BOTH_CONFLICT.
            mobile.isNullOrEmpty() && ucMobile.isNullOrEmpty() -> TYPE_NO_PHONE
            mobile.isNullOrEmpty() -> TYPE_ONLY_UCMOBLIE
            ucMobile.isNullOrEmpty() -> TYPE_ONLY_MOBILE
            mobile == ucMobile -> TYPE_BOTH
            else -> TYPE_BOTH_CONFLICT
        }

    companion object {
        /**
         * 没有绑定手机
         */
        const val TYPE_NO_PHONE = 1

        /**
         * 只绑定了手机，没有绑定网易手机
         */
        const val TYPE_ONLY_MOBILE = 2

        /**
         * 只绑定了网易手机，没有绑定手机
         */
        const val TYPE_ONLY_UCMOBLIE = 3

        /**
         * 绑定了手机，也绑定了网易手机
         */
        const val TYPE_BOTH = 4

        /**
         * 手机和网易手机冲突
         */
        const val TYPE_BOTH_CONFLICT = 5
    }
}
