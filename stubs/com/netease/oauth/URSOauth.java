// Stand-in for the sign-in SDK's third-party authorization pieces (URS oauth), which the tree lacks: written from their callers.
package com.netease.oauth;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * A product's third-party authorization: the context its authorizers run in.
 */
public class URSOauth {
    private static final Map<String, URSOauth> INSTANCES = new HashMap<String, URSOauth>();

    private final Context context;

    private URSOauth(Context context) {
        this.context = context;
    }

    public static synchronized URSOauth init(String product, Context context) {
        URSOauth oauth = new URSOauth(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        INSTANCES.put(product, oauth);
        return oauth;
    }

    /**
     * The product's instance; init must have run for it.
     */
    public static synchronized URSOauth obtain(String product) {
        URSOauth oauth = INSTANCES.get(product);
        if (oauth == null) {
            throw new IllegalStateException("URSOauth not initialized for " + product);
        }
        return oauth;
    }

    public Context getContext() {
        return context;
    }
}
