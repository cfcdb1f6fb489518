/*
 * Binds MyPhoneActivity to the base activity presenter, listening for its view clicks and
 * implementing g.
 */
package com.netease.yanxuan.module.userpage.myphone.presenter

import android.view.View
import com.netease.hearttouch.a.g
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter
import com.netease.yanxuan.module.userpage.myphone.MyPhoneActivity

class MyPhonePresenter(target: MyPhoneActivity) : BaseActivityPresenter<MyPhoneActivity>(target), View.OnClickListener, g
