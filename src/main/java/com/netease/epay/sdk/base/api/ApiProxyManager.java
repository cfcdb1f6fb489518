package com.netease.epay.sdk.base.api;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's service registry: a module registers its implementation of a service interface and
 * others reach it by the interface (visit), without depending on the module.
 */
public final class ApiProxyManager {
    private static final ApiProxyManager INSTANCE = new ApiProxyManager();

    private final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ApiProxyManager() {
    }

    public static ApiProxyManager get() {
        return INSTANCE;
    }

    /**
     * Registers impl for service, in place of any earlier one; a null impl removes it.
     */
    public <T> void register(Class<T> service, T impl) {
        if (service == null) {
            return;
        }
        if (impl == null) {
            services.remove(service);
        } else {
            services.put(service, impl);
        }
    }

    /**
     * The registered implementation of service, or null when none is.
     */
    public <T> T visit(Class<T> service) {
        Object impl = service == null ? null : services.get(service);
        return impl == null ? null : service.cast(impl);
    }
}
