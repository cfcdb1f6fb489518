/*
 * Turns a parsed RequestFactory into something a caller can invoke. create picks one of two
 * variants: a suspend variant when the method ends in a coroutine continuation, and otherwise a
 * plain variant paired with IdentityConverter, which returns the built RequestSpec as is. Both
 * variants build the RequestSpec with requestFactory.create(args). The suspend variant then passes
 * it, with the continuation, to KotlinExtensions.awaitRequest, and the plain variant passes it to
 * its converter. invoke wraps execute, so any Exception is printed and turned into a null result.
 */
package app.retrofit.request;

import androidx.annotation.Nullable;

import com.netease.retrofit.KotlinExtensions;

import java.lang.reflect.Method;

public abstract class AdapterServiceMethod<ReturnT> extends ServiceMethod<ReturnT> {


    /**
     * Holds the annotation parsing done once per method, shared by every call through this
     * instance.
     */
    public final RequestFactory requestFactory;

    public AdapterServiceMethod(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Nullable
    @Override
    public ReturnT invoke(Object[] args) {
        // Exceptions that escape execute are printed, and the caller gets null instead of a thrown
        // error.
        try {
            return execute(args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public abstract ReturnT execute(Object[] args);

    public static <ReturnT> AdapterServiceMethod<ReturnT> create(
            Retrofit retrofit, Method method, RequestFactory requestFactory) {
        // isSuspend is set only when the last parameter is an unannotated kotlin.coroutines.Continuation, so args always
        // ends with that value on this path.
        if (requestFactory.isSuspend) {
            return (AdapterServiceMethod<ReturnT>) new SuspendServiceMethod(requestFactory);
        } else {
            // Raw construction: because IdentityConverter returns its input, ReturnT on this path
            // is the RequestSpec itself.
            return new CallServiceMethod(requestFactory, new IdentityConverter());
        }
    }

    /**
     * Synchronous variant: it builds the request and returns whatever the converter makes of it,
     * or null if building or converting throws.
     */
    public static final class CallServiceMethod<ReturnT> extends AdapterServiceMethod<ReturnT> {

        public ResponseConverter<ReturnT> converter;

        public CallServiceMethod(
                RequestFactory requestFactory,
                ResponseConverter<ReturnT> converter) {
            super(requestFactory);
            this.converter = converter;
        }

        @Nullable
        @Override
        public ReturnT execute(Object[] args) {
            try {
                RequestSpec requestSpec = requestFactory.create(args);
                return converter.convert(requestSpec);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Coroutine variant: the value it returns comes from the await helper, which drives the
     * suspension through the continuation.
     */
    public static final class SuspendServiceMethod extends AdapterServiceMethod<Object> {

        public SuspendServiceMethod(RequestFactory requestFactory) {
            super(requestFactory);
        }

        @Nullable
        @Override
        public Object execute(Object[] args) {
            // Read before the try, so the catch branch can still hand the failure to this
            // continuation.
            kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) args[args.length - 1];
            try {
                RequestSpec requestSpec = requestFactory.create(args);
                // isList tells the await helper whether the response is a List of modelClass or a
                // single modelClass.
                return KotlinExtensions.awaitRequest(requestSpec, requestFactory.isList, continuation);
            } catch (Exception e) {
                // A failure while building the request goes through the continuation instead of
                // being thrown synchronously.
                return KotlinExtensions.suspendAndThrow(e, continuation);
            }
        }

    }

    public static final class IdentityConverter implements ResponseConverter<RequestSpec> {

        @Override
        public RequestSpec convert(RequestSpec requestSpec) {
            return requestSpec;
        }
    }
}
