/*
 * Retrofit asks get for each service method's adapter; it accepts only a Call<Result<X>> return
 * type, tells Retrofit to convert the body as X, and wraps each raw call in ResultCall. ResultCall
 * forwards every Call operation to its delegate and changes only the outcome. Each delegate
 * response, and in enqueue each delegate failure, reaches the caller as a successful Retrofit
 * response whose body is the Result. A status outside 2xx becomes a failure holding a
 * RequestException with the status code and message.
 */
package network

import com.netease.talnolor.http.RequestException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets a service method answer kotlin.Result (a suspend fun returning Result<T>): the call always
 * completes with a Result, failed for an HTTP error status, a body the converters reject or an I/O
 * error, so callers branch on isSuccess instead of catching.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory; a raw Call with no type argument is
        // skipped as well.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            return null
        }
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != Result::class.java || resultType !is ParameterizedType) {
            return null
        }
        // Example: for Call<Result<User>>, bodyType is User, so the converters build a User and
        // ResultCall wraps it in a Result.
        val bodyType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<Any, Call<Result<Any>>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call)
        }
    }
}

private class ResultCall<T>(private val delegate: Call<T>) : Call<Result<T>> {

    override fun enqueue(callback: Callback<Result<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // An error status also goes through onResponse as a success; the failure lives
                // inside the Result, so the caller's onFailure is never called.
                callback.onResponse(this@ResultCall, Response.success(response.toResult()))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Network errors and converter exceptions land here and become Result.failure
                // holding the original throwable.
                callback.onResponse(this@ResultCall, Response.success(Result.failure(t)))
            }
        })
    }

    override fun execute(): Response<Result<T>> = Response.success(delegate.execute().toResult())

    /**
     * Cloning clones the delegate, so the copy can run again, since a Retrofit call runs only
     * once.
     */
    override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()

    @Suppress("UNCHECKED_CAST")
    private fun Response<T>.toResult(): Result<T> = if (isSuccessful) {
        // The cast is unchecked; a 2xx response with no body, such as 204, gives a success holding
        // null.
        Result.success(body() as T)
    } else {
        // code() and message() come from the HTTP status line, not from any body the server sent.
        Result.failure(RequestException(code(), message()))
    }
}
