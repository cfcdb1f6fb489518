/*
 * Holds a tip banner's text, left icon, help link and flag, plus which page it belongs to.
 */
package com.netease.yanxuan.httptask.orderpay

import com.netease.talnolor.statistics.BaseStatisticsModel

class BigSizeDeliveryVO : BaseStatisticsModel<Any?>() {
    /**
     * The values pageBelong may take.
     */
    companion object {
        const val ORDER_CONFIRM = 0
        const val ORDER_DETAIL = 1
    }

    /**
     * 提示文案
     */
    var tips: String? = ""

    /**
     * 右边帮助按钮和关闭按钮显示
     */
    var rightTextFlag = false

    /**
     * 右侧帮助文档
     */
    var rightTextUrl: String? = ""

    /**
     * Starts as ORDER_CONFIRM; set ORDER_DETAIL for the other page.
     */
    var pageBelong = ORDER_CONFIRM

    /**
     * 左侧icon
     */
    var leftIconUrl: String? = ""
}
