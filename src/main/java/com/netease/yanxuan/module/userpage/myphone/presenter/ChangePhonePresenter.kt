/*
 * Empty presenter attaching ChangePhoneActivity to BaseActivityPresenter; all behaviour comes from
 * the base class.
 */
package com.netease.yanxuan.module.userpage.myphone.presenter

import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter
import com.netease.yanxuan.module.userpage.myphone.ChangePhoneActivity

class ChangePhonePresenter(target: ChangePhoneActivity) : BaseActivityPresenter<ChangePhoneActivity>(target)
