/*
 * Maps each login-type code to a button style made of a background selector, a label string and a
 * white icon, where -1 means no icon. OneStepCheckButton looks up styles by the same codes that
 * CheckAccountWidgetsView uses. The strings are resolved once, when an instance is built.
 */
package com.netease.yanxuan.module.login.view

import android.util.SparseArray
import com.netease.yanxuan.R
import app.home.model.IconTextItem
import app.util.ResourceUtil

class StyleMap : SparseArray<IconTextItem>() {
    init {
        this.put(29, IconTextItem(R.drawable.selector_bg_red_redwithblack15_red, ResourceUtil.getString(R.string.check_email), -1))
        this.put(16, IconTextItem(R.drawable.selector_login_btn_wx, ResourceUtil.getString(R.string.check_wechat), R.mipmap.login_wechat_white_ic))
        this.put(11, IconTextItem(R.drawable.selector_login_btn_qq, ResourceUtil.getString(R.string.check_qq), R.mipmap.login_qq_white_ic))
        this.put(12, IconTextItem(R.drawable.selector_login_btn_wb, ResourceUtil.getString(R.string.check_webo), R.mipmap.login_wb_white_ic))
    }
}
