// Stand-in for androidx.paging.compose (paging-compose): the registry serves it only in versions built on Compose 1.10,
// newer than the app's Compose 1.4. The paged items that a lazy list shows, over paging-common's PagingDataPresenter:
// reading an item tells the presenter where the list stands, so it loads the next page near the end.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class LazyPagingItems<T : Any> internal constructor() {
    private var items by mutableStateOf<List<T?>>(emptyList())

    var loadState by mutableStateOf(
        LoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false)).let {
            CombinedLoadStates(it.refresh, it.prepend, it.append, it, null)
        }
    )
        private set

    internal val presenter = object : PagingDataPresenter<T>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            items = snapshot()
        }
    }

    val itemCount: Int
        get() = items.size

    operator fun get(index: Int): T? {
        presenter[index]
        return items[index]
    }

    fun retry() {
        presenter.retry()
    }

    internal suspend fun collectLoadStates() {
        presenter.loadStateFlow.filterNotNull().collect { loadState = it }
    }
}

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> {
    val flow = this
    val paged = remember(flow) { LazyPagingItems<T>() }
    LaunchedEffect(paged) { flow.collectLatest { paged.presenter.collectFrom(it) } }
    LaunchedEffect(paged) { paged.collectLoadStates() }
    return paged
}
