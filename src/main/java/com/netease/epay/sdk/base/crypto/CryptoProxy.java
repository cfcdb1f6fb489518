package com.netease.epay.sdk.base.crypto;

/**
 * Holds the crypto state of one SDK business; quit drops it when the business ends.
 */
public class CryptoProxy {
    private static CryptoProxy proxy;

    public static synchronized CryptoProxy getProxy() {
        if (proxy == null) {
            proxy = new CryptoProxy();
        }
        return proxy;
    }

    public void quit() {
        synchronized (CryptoProxy.class) {
            proxy = null;
        }
    }
}
