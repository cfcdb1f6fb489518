/*
 * Turns a reflected interface method into an invokable ServiceMethod. create first parses the
 * method's annotations into a RequestFactory. It then rejects return types that contain a type
 * variable, or a void return type, and passes the factory to AdapterServiceMethod.create to pick
 * the suspend or plain variant. invoke is then called with each call's arguments.
 */
package app.retrofit.request;

import static app.retrofit.request.ServiceUtils.hasTypeVariable;
import static app.retrofit.request.ServiceUtils.methodError;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public abstract class ServiceMethod<T> {

    public static <T> ServiceMethod<T> create(Retrofit retrofit, Method method) {
        // Parsing runs before the return type checks, so annotation errors are reported first.
        RequestFactory requestFactory = RequestFactory.parse(retrofit, method);

        Type returnType = method.getGenericReturnType();
        // A type variable or wildcard here would leave the response model unresolved.
        if (hasTypeVariable(returnType)) {
            throw methodError(
                    method,
                    "Method return type must not include a type variable or wildcard: %s",
                    returnType);
        }
        if (returnType == void.class) {
            throw methodError(method, "Service methods cannot return void.");
        }

        return AdapterServiceMethod.create(retrofit, method, requestFactory);
    }

    @Nullable
    public abstract T invoke(Object[] args);
}
