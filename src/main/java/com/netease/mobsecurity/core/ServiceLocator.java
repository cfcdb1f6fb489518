/*
 * Process-wide entry point that hands out providers from the ServiceRegistry by fixed slot: slot 5
 * is the InfoProvider and slot 6 the NetworkProvider. The first getInstance call with a non-null
 * Context builds the locator. The constructor fetches the registry and initialises the shared
 * CryptoProvider with that context. Later calls return the same instance whatever context they
 * pass.
 */
package com.netease.mobsecurity.core;

import android.content.Context;

import com.netease.mobsecurity.core.network.NetworkProvider;
import com.netease.mobsecurity.core.nativeload.CryptoProvider;
import com.netease.mobsecurity.core.nativeload.CryptoProviderImpl;
import com.netease.mobsecurity.core.provider.InfoProvider;

/**
 * 服务定位器
 */
public class ServiceLocator {
    public static volatile CryptoProvider cryptoProvider = null;
    public static volatile ServiceLocator instance = null;
    public Context context = null;
    public ServiceRegistry registry = null;

    public ServiceLocator(Context context) {
        this.registry = ServiceRegistry.getInstance(context);
        this.context = context;
        getCryptoProvider().init(context);
    }

    /**
     * Created lazily on first use. Callers can reach it before a locator exists, but init runs
     * only in the locator's constructor.
     */
    public static CryptoProvider getCryptoProvider() {
        if (cryptoProvider == null) {
            cryptoProvider = new CryptoProviderImpl();
        }
        return cryptoProvider;
    }

    private Provider getProvider(int i) {
        return this.registry.getProvider(i);
    }

    /**
     * Uses double-checked locking on the volatile field. Returns null when no instance exists and
     * context is null, or when construction throws, because the Throwable is swallowed.
     */
    public static ServiceLocator getInstance(Context context) {
        ServiceLocator current = instance;
        ServiceLocator serviceLocator = null;
        if (current == null) {
            if (context != null) {
                try {
                    synchronized (ServiceLocator.class) {
                        if (instance == null) {
                            instance = new ServiceLocator(context);
                        }
                    }
                    serviceLocator = instance;
                } catch (Throwable ignored) {
                    // 初始化失败时返回 null
                }
            }
        } else {
            serviceLocator = instance;
        }
        return serviceLocator;
    }

    public InfoProvider getInfoProvider() {
        return (InfoProvider) getProvider(5);
    }

    public NetworkProvider getNetworkProvider() {
        return (NetworkProvider) getProvider(6);
    }
}
