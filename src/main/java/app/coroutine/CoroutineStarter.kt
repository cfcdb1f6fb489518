/*
 * Starts a suspend block on the current thread without dispatching, running it until its first
 * suspension. startCoroutineUndispatched delivers the outcome to a completion continuation. The
 * two ScopeCoroutine variants instead return either the result or COROUTINE_SUSPENDED to the
 * caller. Both drive the scope to completion through makeCompletingOnce. The IgnoreTimeout variant
 * differs only when the scope finished with its own timeout.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

public fun <R, T> (suspend (R) -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    // Every resume below goes to the continuation returned by this probe hook, not to completion
    // directly.
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The context's thread-local elements are installed only for the synchronous part of the
        // call; the finally block restores them even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            (this as (R, Continuation<T>) -> Any?).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw before the first suspension reaches the continuation as a failure instead of
        // propagating to the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes the continuation itself later, so only an immediate result is
    // delivered here.
    if (result !== COROUTINE_SUSPENDED) {
        actualCompletion.resume(result as T)
    }
}

public fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    var result: Any?
    try {
        result = (block as (R, Continuation<T>) -> Any?).invoke(receiver, this)
    } catch (e: Throwable) {
        result = CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // COMPLETING_WAITING_CHILDREN means child coroutines are still active, so the caller must
    // suspend until they finish.
    val state = makeCompletingOnce(result)
    return if (state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED
    else if (state is CompletedExceptionally) throw state.cause
    else state.unboxState()
}

public fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturnIgnoreTimeout(receiver: R, block: suspend R.() -> T): Any? {
    var result: Any?
    try {
        result = (block as (R, Continuation<T>) -> Any?).invoke(receiver, this)
    } catch (e: Throwable) {
        result = CompletedExceptionally(e)
    }
    return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
    else {
        val state = makeCompletingOnce(result)
        if(state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED
        else if(state is CompletedExceptionally){
            val exception = state.cause
            // A timeout raised by this same coroutine is not rethrown: the block's own outcome
            // wins, so a block that returned 5 yields 5 even though the state holds the timeout.
            if (exception is TimeoutCancellationException && exception.coroutine === this)
                if (result is CompletedExceptionally) throw result.cause
                else result
            else throw exception
        }else state.unboxState()
    }
}
