/*
 * Wraps a suspending call as a cold flow, and collects a flow while printing and swallowing errors
 * thrown by the per-item handler.
 */
package com.netease.talnolor.common.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 执行挂起代码块，将结果发送给收集者
 */
suspend fun <T> requestFlow(block: suspend () -> T): Flow<T> {
    return flow {
        // The block runs again for every collector, not when requestFlow is called.
        emit(block())
    }
}

// 崩溃保护，Flow的扩展方法
inline suspend fun <T> Flow<T>.safeCollect(
    crossinline block: suspend (T) -> Unit
) {
    collect {
        // Only the handler is guarded; errors from the upstream flow still propagate out of
        // collect.
        try {
            block(it)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
