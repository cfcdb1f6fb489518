/*
 * Mutable data model for one item: id, name, picture, scheme link and prices.
 */
package com.netease.talnolor.module.shortvideo.task.vo

import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.httptask.category.FinalPriceInfoVO

/**
 * Prices stay as text; strings default to empty but accept null, and finalPriceInfo defaults to
 * null.
 */
data class ItemVO(
        var itemId: Int = 0,
        var name: String? = "",
        var picUrl: String? = "",
        var originPrice: String? = "",
        var realPrice: String? = "",
        var schemeUrl: String? = "",

        var finalPriceInfo: FinalPriceInfoVO? = null
) : BaseModel<Any>()
