package com.qiyukf.nimlib.sdk;

import com.qiyukf.nimlib.invocation.ServiceManager;

/**
 * Entry to the SDK's services: each service interface is answered by a proxy that runs the call.
 */
public final class NIMClient {

    private static final ServiceManager serviceManager = new ServiceManager();

    private NIMClient() {
    }

    public static <T> T getService(Class<T> service) {
        return serviceManager.getService(service);
    }
}
