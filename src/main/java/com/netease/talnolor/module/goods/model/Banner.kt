/*
 * Sealed banner base with item id, image URL and an exposure flag.
 */
package com.netease.talnolor.module.goods.model

sealed class Banner(
    @JvmField val itemId: Long,
    @JvmField val imgUrl: String?
) {
    /**
     * Only markExposed sets this; nothing resets it.
     */
    private var exposed: Boolean = false

    val isModelBanner get() = this is ImageBanner && anchorType == 2001

    val isCommentBanner get() = this is ImageBanner && anchorType == 2003

    val isExposed get() = exposed

    fun markExposed() {
        exposed = true
    }
}
