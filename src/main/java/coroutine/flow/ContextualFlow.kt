/*
 * Wraps an upstream flow in a ChannelFlowOperator that carries a coroutine context, buffer
 * capacity and overflow policy, and collects the upstream straight into the collector it is given.
 */
package coroutine.flow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

class ContextualFlow<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : ChannelFlowOperator<T, T>(flow, context, capacity, onBufferOverflow) {
    /**
     * Builds a fresh wrapper around the same upstream flow with the new settings, rather than
     * around this wrapper.
     */
    override fun h(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = ContextualFlow(flow, context, capacity, onBufferOverflow)

    override fun i(): Flow<T> = flow

    override suspend fun p(collector: FlowCollector<T>): Unit = flow.collect(collector)
}
