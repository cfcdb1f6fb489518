/*
 * Holds three display switches the app fixes when it builds the object; they are final and can
 * only be read through the getters.
 */
package com.netease.epay.sdk.base.core;

/**
 * The app's choices for the SDK's pages.
 */
public class AppConfig {
    /**
     * Each flag is stored as given; nothing here checks or combines them.
     */
    private final boolean showFailToast;
    private final boolean showPayResult;
    private final boolean showPayFullScreen;

    public AppConfig(boolean showFailToast, boolean showPayResult, boolean showPayFullScreen) {
        this.showFailToast = showFailToast;
        this.showPayResult = showPayResult;
        this.showPayFullScreen = showPayFullScreen;
    }

    public boolean isShowFailToast() {
        return showFailToast;
    }

    public boolean isShowPayResult() {
        return showPayResult;
    }

    public boolean isShowPayFullScreen() {
        return showPayFullScreen;
    }
}
