/*
 * Holds one reportable banner module delivered to the client, built from styled-text lists for
 * title, body and button, four optional images, a jump URL and two open-ended maps. It extends
 * BaseStatisticsModel, and source starts as SOURCE_ORDER_DETAIL.
 */
package com.netease.yanxuan.httptask.orderform

import com.netease.talnolor.neimodel.ComplexTextVO
import com.netease.talnolor.statistics.BaseStatisticsModel
import com.netease.talnolor.httptask.orderform.PicUrlVO

/**
 * 可下发到客户端的标准化模块(曝光，点击，关闭等需上报)
 */
class CommonResourceBannerVO : BaseStatisticsModel<Any>() {
    /**
     * 唯一收敛关键字段
     */
    var type = 0

    /**
     * 状态
     */
    var status = 0

    /**
     * 数据源 1：订单详情 2:支付成功后
     */
    var source = SOURCE_ORDER_DETAIL

    /**
     * 主标题
     */
    var title: ArrayList<ComplexTextVO>? = null

    /**
     * Body text as styled segments; null when not delivered.
     */
    var text: ArrayList<ComplexTextVO>? = null

    /**
     * Button label as styled segments; null when not delivered.
     */
    var buttonText: ArrayList<ComplexTextVO>? = null

    /**
     * 主图
     */
    var bgPic: PicUrlVO? = null

    /**
     * 按钮ICON
     */
    var btnPic: PicUrlVO? = null

    /**
     * text前置icon
     */
    var textIcon: PicUrlVO? = null

    /**
     * 头部的icon
     */
    var iconPic: PicUrlVO? = null

    /**
     * 跳转的地址
     */
    var schemeUrl: String = ""

    /**
     * Free-form key/value data; null when not delivered.
     */
    var ext: HashMap<String, Any>? = null

    /**
     * A second free-form map, also null when not delivered.
     */
    var extra: HashMap<String, Any>? = null

    /**
     * The values source may take.
     */
    companion object {
        /**
         * 订单详情
         */
        const val SOURCE_ORDER_DETAIL = 1

        /**
         * 支付成功后
         */
        const val SOURCE_PAY_SUCCESS = 2
    }
}
