/*
 * Mutable holder pairing optional brand info with an optional item id.
 */
package com.netease.talnolor.module.goods.model

import com.netease.talnolor.httptask.goods.BrandInfo

class BrandInfoWrapper(
    var brandInfo: BrandInfo? = null,
    var itemId: Long? = null
) {
}
