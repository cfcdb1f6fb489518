/*
 * Banner model holding logo, title, price description and content, all null by default, while
 * style defaults to 0.
 */
package com.netease.talnolor.httptask.category

import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.httptask.goods.PriceDescVO

data class SimpleBannerVO(

    var logo: String? = null,
    var title: String? = null,
    var price: PriceDescVO? = null,
    var content: String? = null,
    var style: Int? = 0

) : BaseModel<Any>()
