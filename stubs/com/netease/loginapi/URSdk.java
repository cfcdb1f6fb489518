// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

import android.content.Context;

import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.URSErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the sign-in SDK: builders of requests for a product's config.
 */
public final class URSdk {
    private static final List<URSErrorHandler> ERROR_HANDLERS = new ArrayList<URSErrorHandler>();

    private URSdk() {
    }

    public static Context getContext() {
        return ConfigRegistry.context;
    }

    public static NEConfig getConfig(String product) {
        return ConfigRegistry.get(product).config;
    }

    public static void addGlobalErrorHandler(URSErrorHandler handler) {
        ERROR_HANDLERS.add(handler);
    }

    public static List<URSErrorHandler> getGlobalErrorHandlers() {
        return ERROR_HANDLERS;
    }

    /**
     * A builder for the first product that was set up.
     */
    public static URSAPIBuilder customize(URSAPICallback callback) {
        return new URSAPIBuilder(getContext(), callback).config(ConfigRegistry.first());
    }

    public static URSAPIBuilder customize(String product, URSAPICallback callback) {
        return new URSAPIBuilder(getContext(), callback).config(getConfig(product));
    }

    public static INELoginAPI attach(String product, URSAPICallback callback) {
        return customize(product, callback).build();
    }
}
