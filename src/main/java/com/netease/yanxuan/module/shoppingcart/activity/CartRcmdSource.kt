/*
 * Pages cart recommendations for a Compose paging list, two products per row. Each load sends the
 * page key, the itemIds echoed by the previous response and the load size, then stores the
 * response's desc as the title, which readers get through the delegated State<String?>. An odd
 * leftover item is held in pendingItem and put in front of the next page. A request failure with
 * code 600 is read as the end of the data.
 */
package com.netease.yanxuan.module.shoppingcart.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.shoppingcart.model.CategoryCommodityItem
import com.netease.talnolor.http.RequestException
import com.netease.talnolor.http.awaitResult
import com.netease.talnolor.httptask.category.CategoryItemVO
import com.netease.talnolor.httptask.related.RecGoodsListVO
import recommend.CartRecommendRequest

class CartRcmdSource(
    private val titleState: MutableState<String?> = mutableStateOf(null)
) : PagingSource<Long, Pair<CategoryCommodityItem, CategoryCommodityItem?>>(), CartRcmdTitleState, State<String?> by titleState {
    /**
     * itemIds and pendingItem live on the instance and carry from one load to the next. A refresh
     * does not reset them.
     */
    private var itemIds: String? = null
    private var pendingItem: CategoryItemVO? = null

    override fun getRefreshKey(state: PagingState<Long, Pair<CategoryCommodityItem, CategoryCommodityItem?>>): Long {
        // A refresh always restarts from the first-page key -1, whatever the current scroll
        // position.
        return -1L
    }

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, Pair<CategoryCommodityItem, CategoryCommodityItem?>> {
        val result = CartRecommendRequest(
            params.key ?: -1L,
            this.itemIds,
            params.loadSize
        ).awaitResult<RecGoodsListVO>()
        return if (result.isSuccess) {
            // A successful result with no body ends paging with an empty page.
            val value = result.getOrNull() ?: return LoadResult.Page(emptyList(), null, null)
            titleState.value = value.desc
            itemIds = value.itemIds
            val rcmdVer = value.rcmdVer
            val itemList = value.itemList.orEmpty().filterNotNull().toMutableList()
            // nextKey is read before the pending item is added or the last item is held back, so
            // it is the id of the server's last item even when that item is deferred.
            val nextKey: Long? = itemList.lastOrNull()?.id
            // An empty item list stops paging even if the server reports hasMore.
            val hasMore = value.hasMore && itemList.isNotEmpty()
            pendingItem?.let {
                itemList.add(0, it)
                pendingItem = null
            }
            // 两个一行，奇数时最后一个留到下一页
            if (itemList.size % 2 == 1 && hasMore) {
                pendingItem = itemList.removeLast()
            }
            val pairs = itemList.map { it: CategoryItemVO ->
                CategoryCommodityItem(rcmdVer, it)
            }.chunked(2).map {
                it[0] to it.getOrNull(1)
            }
            LoadResult.Page(
                data = pairs,
                prevKey = null,
                nextKey = nextKey
            )
        } else {
            val exception = result.exceptionOrNull()
            if (exception is RequestException && exception.code == 600) {
                // http 分页已经加载完了
                LoadResult.Page(emptyList(), null, null)
            } else {
                // Any failure other than code 600 is reported as a paging error; the result must
                // carry its exception here.
                LoadResult.Error(exception!!)
            }
        }
    }

    override val keyReuseSupported: Boolean
        get() = true
}
