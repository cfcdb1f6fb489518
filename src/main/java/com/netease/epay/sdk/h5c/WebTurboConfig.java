/*
 * Holds five on/off switches for the H5 container's speed-ups, fixed once the config is built.
 * Each Builder setter records one flag and returns the builder so calls can be chained, and
 * build() copies the flags into a new config whose fields are final.
 */
package com.netease.epay.sdk.h5c;

/**
 * Which of the H5 container's speed-ups are on.
 */
public class WebTurboConfig {
    public final boolean enableWebViewPrepare;
    public final boolean enableWebResourcePreload;
    public final boolean enableDnsPrefetch;
    public final boolean enableOfflinePkg;
    public final boolean enableOfflinePkgPrefetch;

    /**
     * Private, so a config can only come from Builder.build(); later setter calls on the same
     * builder do not change a config already built.
     */
    private WebTurboConfig(Builder builder) {
        enableWebViewPrepare = builder.enableWebViewPrepare;
        enableWebResourcePreload = builder.enableWebResourcePreload;
        enableDnsPrefetch = builder.enableDnsPrefetch;
        enableOfflinePkg = builder.enableOfflinePkg;
        enableOfflinePkgPrefetch = builder.enableOfflinePkgPrefetch;
    }

    /**
     * Every switch stays false until its setter is called, so new Builder().build() turns all the
     * speed-ups off.
     */
    public static class Builder {
        private boolean enableWebViewPrepare;
        private boolean enableWebResourcePreload;
        private boolean enableDnsPrefetch;
        private boolean enableOfflinePkg;
        private boolean enableOfflinePkgPrefetch;

        public Builder enableWebViewPrepare(boolean enable) {
            enableWebViewPrepare = enable;
            return this;
        }

        public Builder enableWebResourcePreload(boolean enable) {
            enableWebResourcePreload = enable;
            return this;
        }

        public Builder enableDnsPrefetch(boolean enable) {
            enableDnsPrefetch = enable;
            return this;
        }

        public Builder enableOfflinePkg(boolean enable) {
            enableOfflinePkg = enable;
            return this;
        }

        public Builder enableOfflinePkgPrefetch(boolean enable) {
            enableOfflinePkgPrefetch = enable;
            return this;
        }

        public WebTurboConfig build() {
            return new WebTurboConfig(this);
        }
    }
}
