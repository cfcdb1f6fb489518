/*
 * Holds a mobile-bind check result: a status code matched against the companion constants, alias
 * details and conflicting asset info, each nullable.
 */
package com.netease.talnolor.httptask.login

import com.netease.libs.neimodel.BaseModel
import com.netease.yanxuan.module.userpage.myphone.model.AliasDetailVOS
import com.netease.yanxuan.module.userpage.myphone.model.ConflictUserAssetsVO

/**
 * Unlike its sibling models, it passes its own type rather than Any to BaseModel.
 */
class MobileBindCheckModel : BaseModel<MobileBindCheckModel>() {

    /**
     * 状态, 1-快捷登陆, 2-绑定
     */
    var status: Int? = null

    /**
     * 绑定别名明细
     */
    var aliasDetails: List<AliasDetailVOS>? = null

    /**
     *  资产冲突详情
     */
    var userAssets: ConflictUserAssetsVO? = null

    companion object {
        /**
         * 状态, 1-快捷登陆, 2-绑定
         */
        const val STATUS_ONE = 1 // 快捷登陆
        const val STATUS_TWO = 2 // 绑定手机
    }
}
