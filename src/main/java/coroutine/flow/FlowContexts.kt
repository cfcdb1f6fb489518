package coroutine.flow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.UndispatchedContextCollector
import kotlinx.coroutines.internal.ThreadContextKt

/**
 * Runs [block] with [value] in [context] without dispatching, restoring the previous
 * thread context afterwards.
 */
suspend fun <T, V> withThreadContext(
    context: CoroutineContext,
    value: V,
    contextValue: Any? = ThreadContextKt.b(context),
    block: suspend (V) -> T,
): T = suspendCoroutineUninterceptedOrReturn { uCont ->
    val oldValue = ThreadContextKt.c(context, contextValue)
    // The previous thread context is restored whether block returns, suspends or throws.
    try {
        block.startCoroutineUninterceptedOrReturn(value, ScopedCollector(uCont, context))
    } finally {
        ThreadContextKt.a(context, oldValue)
    }
}

/**
 * Wraps [collector] into an [UndispatchedContextCollector] for [context], unless it already is a
 * [SharedFlowBase] or [StateFlowBase] collector.
 */
@Suppress("UNCHECKED_CAST")
fun <T> undispatchedCollector(
    collector: FlowCollector<T>,
    context: CoroutineContext
): FlowCollector<T> {
    // Shared and state flow collectors are returned as they are, without a wrapper.
    return if (collector is SharedFlowBase<*> || collector is StateFlowBase<*>) {
        collector as FlowCollector<T>
    } else UndispatchedContextCollector(collector, context)
}

/**
 * Delegates unchanged to undispatchedCollector.
 */
fun <T> undispatched(flow: FlowCollector<T>, context: CoroutineContext): FlowCollector<T> {
    return undispatchedCollector(flow, context)
}
