/*
 * Holds on/off flags for which share icons a share panel should show: cover image, link, command
 * code, QR code, report, delete and the third-party app button.
 */
package com.netease.talnolor.share.model

import com.netease.libs.neimodel.BaseModel

/**
 * 用来构建分享icon布局的参照model.
 */
class ShareToolsParamsModel(
    /**
     * 是否显示分享图片
     */
    var isShowShareCover: Boolean = false,
    // 链接
    var isShowShareLink: Boolean = false,
    // 口令分享
    var isShowCommandCode: Boolean = false,
    // 二维码分享
    var isShowQrCode: Boolean = false,
    // 举报分享
    var isShowReport: Boolean = false,
    // 删除分享
    var isShowDelete: Boolean = false,
    // 是否显示点击后，跳转第三方App分享的Intent的分享按钮
    var isShowThirdPartyApp: Boolean = true,
) : BaseModel<Any>() {

    companion object {
        /**
         * 使用默认的构造参数，只显示通用分享
         */
        @JvmStatic
        fun defaultModel(): ShareToolsParamsModel {
            // Every flag spelled out here matches the constructor defaults, so only the
            // third-party app entry is on.
            return ShareToolsParamsModel(
                isShowShareCover = false,
                isShowShareLink = false,
                isShowCommandCode = false,
                isShowQrCode = false,
                isShowReport = false,
                isShowDelete = false,
                isShowThirdPartyApp = true
            )
        }
    }
}
