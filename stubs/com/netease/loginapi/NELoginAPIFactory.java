// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the sign-in SDK up for a product.
 */
public final class NELoginAPIFactory {
    private static final Map<String, Boolean> HTTP_DNS = new HashMap<String, Boolean>();

    private NELoginAPIFactory() {
    }

    public static void setHttpDnsEnable(String product, boolean enable) {
        HTTP_DNS.put(product, enable);
    }

    public static void createAPI(Context context, boolean debug, NEConfig config) {
        ConfigRegistry.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        NEConfig.setDebug(debug);
        ConfigRegistry.register(config);
    }
}
