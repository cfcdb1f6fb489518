package com.qiyukf.basesdk;

import android.content.Context;

/**
 * What the base library needs from the SDK that uses it: the application context, the app key,
 * the storage server addresses, and a way to ask for more upload tokens.
 */
public final class BaseSdk {

    /**
     * Storage server addresses; an empty value keeps the built-in default.
     */
    public static class Addresses {
        public String lbs;
        public String nosDownload;
        public String nosUpload;
    }

    /**
     * Asks the server for upload tokens; NosUploadManager is given them when they arrive.
     */
    public interface TokenFetcher {
        void fetchTokens(int count);
    }

    private static Context context;
    private static String appKey;
    private static Addresses addresses;
    private static TokenFetcher tokenFetcher;

    private BaseSdk() {
    }

    public static void init(Context context, String appKey, Addresses addresses, TokenFetcher tokenFetcher) {
        BaseSdk.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        BaseSdk.appKey = appKey;
        BaseSdk.addresses = addresses;
        BaseSdk.tokenFetcher = tokenFetcher;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static Addresses getAddresses() {
        return addresses;
    }

    public static void fetchTokens(int count) {
        if (tokenFetcher != null) {
            tokenFetcher.fetchTokens(count);
        }
    }
}
