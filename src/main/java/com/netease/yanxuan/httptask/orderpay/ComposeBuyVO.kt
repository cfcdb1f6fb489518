package com.netease.yanxuan.httptask.orderpay

import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.httptask.orderpay.OrderCartItemVO

/**
 * @description 凑单数据
 */
data class ComposeBuyVO(
    var orderCartItem: OrderCartItemVO? = null,
    var checked: Boolean = false, // 选中状态
    var extra: Any? = null,
    var reloadToast: String? = "", // 页面刷新的文案提示
    var bizInfo: String? = "", // 业务信息
    var headerPicUrl: String? = null, // 头图
    // 能否切换规格，默认不支持
    var canSwitchSpec: Boolean = false
) : BaseModel<Any>()
