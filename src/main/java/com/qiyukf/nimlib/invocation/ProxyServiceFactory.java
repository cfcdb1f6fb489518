/*
 * Builds a dynamic proxy for exactly one interface, with a new ProxyHandler per proxy.
 */
package com.qiyukf.nimlib.invocation;

import java.lang.reflect.Proxy;

public final class ProxyServiceFactory {

    public static Object newService(Class<?> iclass) {
        return Proxy.newProxyInstance(iclass.getClassLoader(),
                new Class[]{iclass}, new ProxyHandler());
    }
}
