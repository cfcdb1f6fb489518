/*
 * A Banner that also carries a video's URL and size string, both nullable.
 */
package com.netease.talnolor.module.goods.model

class VideoBanner(
    itemId: Long,
    itemName: String?,
    @JvmField val videoUrl: String?,
    @JvmField val size: String?
) : Banner(itemId, itemName)
