/*
 * Image banner adding model URL, anchor fields, operation bar and comment-entrance flag;
 * anchorType drives the base class's model and comment checks.
 */
package com.netease.talnolor.module.goods.model

import com.netease.talnolor.httptask.goods.BannerRcmdVO
import com.netease.talnolor.httptask.goods.DetailPicOperationBarVO

class ImageBanner(
    itemId: Long,
    imgUrl: String?,
    @JvmField val modelUrl: String? = null,
    @JvmField val anchorType: Int,
    @JvmField val anchorName: String?,
    @JvmField val operationBar: DetailPicOperationBarVO?,
    @JvmField val showCommentsEntrance: Boolean,
) : Banner(itemId, imgUrl) {
    /**
     * Set after construction; starts as null.
     */
    @JvmField
    var giftPicUrl: String? = null

    @JvmField
    var rcmd: BannerRcmdVO? = null
}
