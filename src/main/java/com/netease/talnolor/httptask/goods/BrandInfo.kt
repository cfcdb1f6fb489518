/*
 * Holds one brand's display data as mutable fields, all starting null except version, so any field
 * the response omits stays unset.
 */
package com.netease.talnolor.httptask.goods

import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.neimodel.ComplexTextVO

class BrandInfo : BaseModel<Any>() {
    var brandId: Long? = null

    // 品牌头图
    var picUrl: String? = null

    // 品牌名
    var title: String? = null

    // 自营/代理
    var subTitle: String? = null

    // 描述文案
    var desc: String? = null

    // 跳转链接
    var brandTargetUrl: String? = null

    //资质文案
    var qualificationText: String? = null

    //资质跳转的链接
    var qualificationTarget: String? = null

    var merchantId: String? = null


    // 1品牌内容丰富 2 品牌内容空
    var version = -1

    //1代表歪默认样式,2代表加两个圈的样式
    var type: Int? = null

    /**
     * Nullable; the companion object's constants give its known codes, 0, 1 and 2.
     */
    var ownType: Int? = null

    companion object {
        /**
         * 品牌归属类型：0-无
         */
        const val OWN_TYPE_NONE = 0

        /**
         * 品牌归属类型：1-自营
         */
        const val OWN_TYPE_SELF = 1

        /**
         * 品牌归属类型：2-代理
         */
        const val OWN_TYPE_AGENCY = 2
    }

    var saleDesc: ArrayList<ComplexTextVO>? = null
}
