package com.netease.yanxuan.httptask.orderform

import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.neimodel.ComplexTextVO

// 精神激励
class SpiritIncentiveVO : BaseModel<Any?>() {
    // 激励文案描述
    var incentiveContents: ArrayList<ComplexTextVO> = arrayListOf()

    // 红包冗余描述
    var redEnvelopeDesc: String = ""

    // 功能按钮文案
    var actionBtnName: String = ""

    // 按钮跳转地址
    var actionBtnSchemeUrl: String = ""

    // 显示图片URL
    var picBannerUrl: String = ""

    // 是否跳新页面
    var jumpNewPage: Boolean? = false
}
