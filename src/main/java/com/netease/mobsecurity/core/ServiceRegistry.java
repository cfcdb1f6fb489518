/*
 * Keeps an eight-slot provider list, filled at construction with an InfoProviderImpl at index 5, a
 * NetworkProviderImpl at index 6 and null elsewhere. getInstance creates the registry on its first
 * call and returns the same one afterwards.
 */
package com.netease.mobsecurity.core;

import android.content.Context;

import com.netease.mobsecurity.core.network.NetworkProviderImpl;
import com.netease.mobsecurity.core.provider.InfoProviderImpl;

import java.util.ArrayList;
import java.util.List;

public class ServiceRegistry {
    public static int mode = 2;
    public static int state = 0;
    public static ServiceRegistry instance = null;
    public List providers;
    public Context context;

    public ServiceRegistry(Context context) {
        this.context = context;
        this.initProviders();
    }

    /**
     * The index must be 0 to 7 or get throws IndexOutOfBoundsException; indexes other than 5 and 6
     * return null.
     */
    public final Provider getProvider(int i) {
        return (Provider)this.providers.get(i);
    }

    public static ServiceRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceRegistry(context);
        }
        return instance;
    }

    private void initProviders() {
        // Nulls are added first because ArrayList.set only replaces existing elements; the
        // capacity alone creates no slots.
        this.providers = new ArrayList(8);
        for (int i = 0; i < 8; i++) {
            this.providers.add(null);
        }
        this.providers.set(5, new InfoProviderImpl(this.context));
        this.providers.set(6, new NetworkProviderImpl(this.context));
    }
}
