/*
 * Activity presenter for ChangeEmailActivity that only records the binding step passed to init; it
 * handles no requests or callbacks itself.
 */
package com.netease.yanxuan.module.userpage.myphone.presenter

import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter
import com.netease.yanxuan.module.userpage.myphone.ChangeEmailActivity

class ChangeEmailPresenter(target: ChangeEmailActivity) : BaseActivityPresenter<ChangeEmailActivity>(target) {
    private var mBindStep = 0
    fun init(bindMobileStep: Int) {
        mBindStep = bindMobileStep
    }
}
