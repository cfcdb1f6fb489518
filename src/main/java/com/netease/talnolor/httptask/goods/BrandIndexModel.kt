/*
 * Carries a brand index response: optional brand details, an extra info string, a category item
 * list and a nullable more-items flag, each defaulting to null.
 */
package com.netease.talnolor.httptask.goods

import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.httptask.category.CategoryItemVO

class BrandIndexModel(
        val brandInfo: BrandInfo? = null,
        val extInfo: String? = null,
        val itemList: List<CategoryItemVO>? = null,
        val hasMore: Boolean? = null
) : BaseModel<Any>()
