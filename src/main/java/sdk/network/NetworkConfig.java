/*
 * Holds the resolver's settings, built from a ConfigBuilder whose defaults and fluent setters are
 * copied field by field into a NetworkConfig. The two lists are passed by reference, so a config
 * and the builder that made it share the same domain and service lists.
 */
package sdk.network;

import java.util.ArrayList;
import java.util.List;

import sdk.storage.SharedPreferencesProvider;

/**
 * http 请求的配置。
 */
public class NetworkConfig {

    /**
     * Only enabled, preloadEnabled and serviceList have fluent setters; timeoutMs, cacheEnabled,
     * ttl, domainList and provider are set through the public fields.
     */
    public static class ConfigBuilder {
        /**
         * Defaults are a 12000 ms timeout, every flag off, ttl -2, empty lists and no provider.
         */
        public int timeoutMs = 12000;
        public boolean enabled = false;
        public boolean cacheEnabled = false;
        public boolean preloadEnabled = false;
        public long ttl = -2;
        public List<String> domainList = new ArrayList<String>(8);
        public List<String> serviceList = new ArrayList<String>(8);
        public SharedPreferencesProvider provider;

        public static boolean getEnabled(ConfigBuilder builder) {
            return builder.enabled;
        }

        public static boolean getPreloadEnabled(ConfigBuilder builder) {
            return builder.preloadEnabled;
        }

        public static boolean getCacheEnabled(ConfigBuilder builder) {
            return builder.cacheEnabled;
        }

        public static long getTtl(ConfigBuilder builder) {
            return builder.ttl;
        }

        public static List<String> getDomainList(ConfigBuilder builder) {
            return builder.domainList;
        }

        public static List<String> getServiceList(ConfigBuilder builder) {
            return builder.serviceList;
        }

        public static int getTimeoutMs(ConfigBuilder builder) {
            return builder.timeoutMs;
        }

        public static SharedPreferencesProvider getProvider(ConfigBuilder builder) {
            return builder.provider;
        }

        /**
         * Builds a config with every default untouched.
         */
        public static NetworkConfig create() {
            return new ConfigBuilder().build();
        }

        public NetworkConfig build() {
            return new NetworkConfig(this);
        }

        public ConfigBuilder withEnabled(boolean enabled){
            this.enabled = enabled;
            return this;
        }
        public ConfigBuilder withPreloadEnabled(boolean preload){
            this.preloadEnabled = preload;
            return this;
        }
        /**
         * Copies into the builder's own list rather than keeping the argument, so later changes to
         * the caller's list do not reach the config; null leaves the list unchanged.
         */
        public ConfigBuilder withServiceList(List<String> serviceList){
            if (serviceList != null) {
                this.serviceList.clear();
                this.serviceList.addAll(serviceList);
            }
            return this;
        }


    }

    public int timeoutMs;
    public boolean enabled;
    public boolean cacheEnabled;
    public boolean preloadEnabled;
    public long ttl;
    public List<String> domainList;
    public List<String> serviceList;
    public SharedPreferencesProvider provider;

    /**
     * The lists are assigned, not copied, so a later withServiceList on the same builder also
     * changes this config's service list.
     */
    public NetworkConfig(ConfigBuilder configBuilder){
        this.timeoutMs = ConfigBuilder.getTimeoutMs(configBuilder);
        this.enabled = ConfigBuilder.getEnabled(configBuilder);
        this.cacheEnabled = ConfigBuilder.getCacheEnabled(configBuilder);
        this.preloadEnabled= ConfigBuilder.getPreloadEnabled(configBuilder);
        this.ttl = ConfigBuilder.getTtl(configBuilder);
        this.domainList = ConfigBuilder.getDomainList(configBuilder);
        this.serviceList = ConfigBuilder.getServiceList(configBuilder);
        this.provider = ConfigBuilder.getProvider(configBuilder);
    }

    public List<String> getDomainList() {
        return domainList;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public SharedPreferencesProvider getProvider() {
        return provider;
    }

    public long getTtl() {
        return ttl;
    }

    public List<String> getServiceList() {
        return serviceList;
    }

    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
