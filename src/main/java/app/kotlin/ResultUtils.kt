/*
 * Wraps a failure in Result's internal form; throwOnFailure rethrows any stored exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.kotlin

@PublishedApi
internal fun createFailure(exception: Throwable): Any =
    Result.Failure(exception)

@PublishedApi
internal fun throwOnFailure(o: Any?) {
    if (o is Result.Failure) throw o.exception
}
