// Stand-in for androidx.paging (paging-common), which the registry does not serve: a paging source loads pages
// by key, a Pager hands out PagingData that loads the first page on demand and the next one as its end is read.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PagingConfig(
    val pageSize: Int,
    val prefetchDistance: Int = pageSize,
    val enablePlaceholders: Boolean = true,
    val initialLoadSize: Int = pageSize * 3,
)

abstract class PagingSource<Key : Any, Value : Any> {
    open val keyReuseSupported: Boolean
        get() = false

    abstract fun getRefreshKey(state: PagingState<Key, Value>): Key?

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    sealed class LoadParams<Key : Any>(val loadSize: Int, val placeholdersEnabled: Boolean) {
        abstract val key: Key?

        class Refresh<Key : Any>(override val key: Key?, loadSize: Int, placeholdersEnabled: Boolean) :
            LoadParams<Key>(loadSize, placeholdersEnabled)

        class Append<Key : Any>(override val key: Key, loadSize: Int, placeholdersEnabled: Boolean) :
            LoadParams<Key>(loadSize, placeholdersEnabled)
    }

    sealed class LoadResult<Key : Any, Value : Any> {
        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()

        data class Page<Key : Any, Value : Any>(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?,
        ) : LoadResult<Key, Value>()
    }
}

class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    val config: PagingConfig,
)

sealed class LoadState(val endOfPaginationReached: Boolean) {
    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached)

    object Loading : LoadState(false)

    class Error(val error: Throwable) : LoadState(false)
}

class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
)

/**
 * The paged data of one Pager: the pages loaded so far and their load states. A refresh takes a new source from
 * the factory and loads it from the old source's refresh key.
 */
class PagingData<T : Any> internal constructor(internal val loader: PageLoader<*, T>)

internal class PageLoader<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key?,
    private val factory: () -> PagingSource<Key, Value>,
) {
    private val mutex = Mutex()
    private var source: PagingSource<Key, Value>? = null
    private var pages = listOf<PagingSource.LoadResult.Page<Key, Value>>()
    private var failedAppend = false
    private var started = false
    val items = MutableStateFlow<List<Value>>(emptyList())
    val loadStates = MutableStateFlow(
        CombinedLoadStates(LoadState.NotLoading(false), LoadState.NotLoading(true), LoadState.NotLoading(false))
    )

    val prefetchDistance: Int
        get() = config.prefetchDistance

    suspend fun start() {
        if (!started) {
            started = true
            refresh()
        }
    }

    suspend fun refresh() = mutex.withLock {
        val key = source?.let { old ->
            old.getRefreshKey(PagingState(pages, items.value.size.takeIf { it > 0 }?.minus(1), config))
        } ?: initialKey
        source = factory()
        val states = loadStates.value
        loadStates.value = CombinedLoadStates(LoadState.Loading, states.prepend, states.append)
        when (val result = source!!.load(PagingSource.LoadParams.Refresh(key, config.initialLoadSize, config.enablePlaceholders))) {
            is PagingSource.LoadResult.Page -> {
                pages = listOf(result)
                items.value = result.data
                loadStates.value = CombinedLoadStates(
                    LoadState.NotLoading(false), LoadState.NotLoading(true), LoadState.NotLoading(result.nextKey == null)
                )
            }
            is PagingSource.LoadResult.Error ->
                loadStates.value = CombinedLoadStates(LoadState.Error(result.throwable), states.prepend, states.append)
        }
    }

    suspend fun append() = mutex.withLock {
        val last = pages.lastOrNull() ?: return@withLock
        val key = last.nextKey ?: return@withLock
        val current = source ?: return@withLock
        val states = loadStates.value
        loadStates.value = CombinedLoadStates(states.refresh, states.prepend, LoadState.Loading)
        when (val result = current.load(PagingSource.LoadParams.Append(key, config.pageSize, config.enablePlaceholders))) {
            is PagingSource.LoadResult.Page -> {
                failedAppend = false
                val next = if (!current.keyReuseSupported && result.nextKey == key) result.copy(nextKey = null) else result
                pages = pages + next
                items.value = items.value + next.data
                loadStates.value = CombinedLoadStates(states.refresh, states.prepend, LoadState.NotLoading(next.nextKey == null))
            }
            is PagingSource.LoadResult.Error -> {
                failedAppend = true
                loadStates.value = CombinedLoadStates(states.refresh, states.prepend, LoadState.Error(result.throwable))
            }
        }
    }

    /** Loads again what failed last: the first page, or the next one. */
    suspend fun retry() {
        when {
            loadStates.value.refresh is LoadState.Error -> refresh()
            failedAppend -> append()
        }
    }

    /** The next page is loaded when an item within the prefetch distance of the end is read. */
    fun needsAppend(index: Int): Boolean {
        val states = loadStates.value
        return index >= items.value.size - 1 - config.prefetchDistance && !failedAppend
                && states.refresh is LoadState.NotLoading && states.append is LoadState.NotLoading
                && !states.append.endOfPaginationReached
    }
}

class Pager<Key : Any, Value : Any>(
    config: PagingConfig,
    initialKey: Key? = null,
    pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    val flow: Flow<PagingData<Value>> = flow {
        emit(PagingData(PageLoader(config, initialKey, pagingSourceFactory)))
    }
}

/** Shares the PagingData in [scope], so that every collector sees the pages loaded so far. */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, 1)
