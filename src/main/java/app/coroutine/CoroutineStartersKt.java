/*
 * Helpers that start Kotlin coroutines through intercepted continuations and send start-up
 * failures to the completion continuation. startCoroutine and resumeWithUnit both resume with the
 * Unit value via resumeCancellableWith. On failure they call resumeWithException, which resumes
 * completion with a failure result and then rethrows.
 */
package app.coroutine;

import functions.Function1;
import functions.Function2;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import app.kotlin.ResultUtils;
import app.kotlin.UnitObject;

import kotlin.coroutines.Continuation;

public final class CoroutineStartersKt {
    /**
     * @param receiver 协程接受的参数
     * @param completion: 协程完成后的回调
     * @param onCancellation:  如果协程被取消后会执行的回调
     */
    public static final <R, T> void startCoroutine(
            Function2<? super R, ? super Continuation<? super T>, ?> function2R,
            R receiver,
            Continuation<? super T> completion,
            Function1<? super Throwable, UnitObject> onCancellation
    ) {
        try {
            // createCoroutineUnintercepted builds the coroutine body from function2R and receiver.
            // intercepted wraps it so that resumption is dispatched by the context's interceptor.
            Continuation startCorContinuation =
                    IntrinsicsKt__IntrinsicsJvmKt.intercepted(
                            IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(
                                    function2R,
                                    receiver,
                                    completion

                            )
                    );
            Object result = Result.b(UnitObject.INSTANCE);
            // 以 UnitObject 恢复被拦截的续体，即启动协程
            DispatchedContinuationKt.resumeCancellableWith(startCorContinuation, result, onCancellation);
        } catch (Throwable e) {
            // Failures while creating or starting are delivered to completion, and the call then
            // rethrows them to this caller.
            CoroutineStartersKt.resumeWithException(completion, e);
        }
    }

    public static final void resumeWithException(
            Continuation<?> continuation, Throwable e
    ) {
        try {
            Object result = Result.b(ResultUtils.createFailure(e));
            continuation.resumeWith(result);
            // Always reached after resumeWith. The catch below rethrows e, or whatever resumeWith
            // threw, through sneakyThrow, so checked exceptions need no declaration.
            throw e;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void startCoroutine$default(
            Function2 function2R, Object receiver,
            Continuation completion, Function1 onCancellation,
            int mask, Object obj
    ) {
        // Mask value 4 discards the passed onCancellation, so the coroutine starts with no
        // cancellation handler.
        if ((mask & 4) != 0) onCancellation = null;
        startCoroutine(function2R, receiver, completion, onCancellation);
    }

    public static final void resumeWithUnit(
            Continuation<? super UnitObject> continuation,
            Continuation<?> completion
    ) {
        try {
            Continuation intercepted =
                    IntrinsicsKt__IntrinsicsJvmKt.intercepted(continuation);
            Object result = Result.b(UnitObject.INSTANCE);
            // Starts an already created continuation with no cancellation callback. Errors go to
            // completion, not to continuation.
            DispatchedContinuationKt.resumeCancellableWith$default(
                    intercepted, result, null, 2, null
            );
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so thrown propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
