/*
 * Lazily creates and caches one proxy per service interface, and rejects non-interface classes.
 */
package com.qiyukf.nimlib.invocation;

import java.util.HashMap;
import java.util.Map;

public final class ServiceManager {

    public final Map<Class<?>, Object> services = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> iclass) {
        if (!iclass.isInterface()) {
            throw new IllegalArgumentException("Only accept interface: " + iclass);
        }
        // Lookup and creation share the map lock, so concurrent first requests for an interface
        // get the same proxy.
        synchronized (services) {
            Object service = services.get(iclass);
            if (service == null) {
                service = ProxyServiceFactory.newService(iclass);
                if (service != null) {
                    services.put(iclass, service);
                }
            }
            return (T) service;
        }
    }
}
