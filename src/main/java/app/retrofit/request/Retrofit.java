/*
 * Builds a dynamic proxy for an API interface, and its invocation handler sends each call to a
 * ServiceMethod. loadServiceMethod parses a method with ServiceMethod.create on its first call and
 * keeps the result in serviceMethodCache, so later calls reuse it. The two request classes are
 * kept as public fields of the instance that ServiceMethod.create receives.
 */
package app.retrofit.request;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Turns an annotated API interface into an object whose calls build requests: wzp requests as
 * wzpRequestClass, the others as defaultRequestClass (RequestBuilder.build). Each method is parsed
 * once and kept.
 */
public final class Retrofit {
    public final Class<? extends RequestSpec> wzpRequestClass;
    public final Class<? extends RequestSpec> defaultRequestClass;
    public final Map<Method, ServiceMethod<?>> serviceMethodCache = new ConcurrentHashMap<>();

    public Retrofit(Class<? extends RequestSpec> wzpRequestClass, Class<? extends RequestSpec> defaultRequestClass) {
        this.wzpRequestClass = wzpRequestClass;
        this.defaultRequestClass = defaultRequestClass;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        // Proxy can only implement interfaces, so a class is refused here with a clear message.
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // equals, hashCode and toString are the proxy's own.
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        // Proxy passes null args for a method without parameters. Replacing that
                        // with an empty array gives the service method one form of input.
                        return loadServiceMethod(method).invoke(args != null ? args : new Object[0]);
                    }
                });
    }

    public ServiceMethod<?> loadServiceMethod(Method method) {
        ServiceMethod<?> result = serviceMethodCache.get(method);
        // get and put are separate steps, so two calls that both miss may each parse the method,
        // and the later put is the one kept.
        if (result == null) {
            result = ServiceMethod.create(this, method);
            serviceMethodCache.put(method, result);
        }
        return result;
    }
}
