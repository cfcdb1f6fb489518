/*
 * Maps each banner to an anchor id and name. It keeps the id for each position, the first position
 * of each distinct nonzero id, and the distinct anchors in order of first appearance.
 * findAnchorIndex turns a banner position into an index in anchors, and getIndexForAnchor turns an
 * anchor id back into a banner position.
 */
package com.netease.talnolor.module.goods.view.banner

import android.util.SparseIntArray
import app.goods.media.NamedIndex
import app.goods.media.BannerUtilsKt.anchorNameOf
import app.goods.media.BannerUtilsKt.anchorTypeOf
import com.netease.talnolor.module.goods.model.Banner

// Anchor信息
internal class AnchorsInfo(
    val startTime: Long,
    banners: List<Banner>,
) {
    // anchor id -> position of the first banner carrying it
    @JvmField
    val anchorIndexes = SparseIntArray()

    @JvmField
    val anchorIds = IntArray(banners.size)

    val anchors = mutableListOf<NamedIndex>()

    init {
        banners.asSequence()
            .map { NamedIndex(anchorTypeOf(it), anchorNameOf(it)) }
            .forEachIndexed { index, item ->
                anchorIds[index] = item.index
                // Id 0 is skipped and a repeated id keeps only its first position, so ids [0, 5,
                // 5, 7] give anchors 5 and 7 at positions 1 and 3.
                if (item.index != 0 && anchorIndexes.indexOfKey(item.index) < 0) {
                    anchorIndexes.put(item.index, index)
                    anchors.add(item)
                }
            }
    }

    fun findAnchorIndex(position: Int): Int {
        // An out-of-range position gives -1, and so does a position with id 0, since no anchor
        // carries it.
        val value = anchorIds.getOrNull(position) ?: return -1
        return anchors.indexOfFirst { it.index == value }
    }

    fun getIndexForAnchor(position: Int): Int {
        // The argument is an anchor id; an id that is not stored returns the SparseIntArray
        // default of 0.
        return anchorIndexes.get(position)
    }

    companion object {
        val EMPTY = AnchorsInfo(startTime = 0, banners = emptyList())
    }
}
