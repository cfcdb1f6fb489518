// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The configs of the products that were set up, and the app's context.
 */
public class ConfigRegistry {
    public static Context context;
    private static final Map<String, ConfigRegistry> REGISTRY = new HashMap<String, ConfigRegistry>();

    public final NEConfig config;
    public final Settings settings = new Settings();

    /**
     * A product's own settings: the key that its stored values are encrypted with.
     */
    public static class Settings {
        public String aesKey;
    }

    private ConfigRegistry(NEConfig config) {
        this.config = config;
    }

    public static synchronized void register(NEConfig config) {
        ConfigRegistry entry = new ConfigRegistry(config);
        entry.settings.aesKey = config.getProduct();
        REGISTRY.put(config.getProduct(), entry);
    }

    /**
     * The product's entry; an entry with no config when the product was not set up.
     */
    public static synchronized ConfigRegistry get(String product) {
        ConfigRegistry entry = REGISTRY.get(product);
        return entry != null ? entry : new ConfigRegistry(null);
    }

    public static ConfigRegistry forProduct(String product) {
        return get(product);
    }

    static synchronized NEConfig first() {
        return REGISTRY.isEmpty() ? null : REGISTRY.values().iterator().next().config;
    }
}
