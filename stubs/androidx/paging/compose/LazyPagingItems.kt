// Stand-in for androidx.paging.compose (paging-compose), which the registry does not serve: the paged items that a
// lazy list shows; reading an item near the end loads the next page.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class LazyPagingItems<T : Any> internal constructor(
    private val data: PagingData<T>?,
    private val scope: CoroutineScope,
    items: List<T>,
    val loadState: CombinedLoadStates,
) {
    private val snapshot = items

    val itemCount: Int
        get() = snapshot.size

    operator fun get(index: Int): T? {
        val loader = data?.loader
        if (loader != null && loader.needsAppend(index)) {
            scope.launch { loader.append() }
        }
        return snapshot[index]
    }

    fun retry() {
        val loader = data?.loader ?: return
        scope.launch { loader.retry() }
    }
}

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> {
    val flow = this
    val data by remember(flow) { flow }.collectAsState(initial = null)
    val scope = rememberCoroutineScope()
    val current = data ?: return LazyPagingItems(null, scope, emptyList(), CombinedLoadStates(
        LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false)
    ))
    LaunchedEffect(current) { current.loader.start() }
    val items by current.loader.items.collectAsState()
    val states by current.loader.loadStates.collectAsState()
    return LazyPagingItems(current, scope, items, states)
}
