/*
 * Implements InfoProvider by forwarding every call to an InfoFactory built from the same Context;
 * ServiceRegistry places one in slot 5.
 */
package com.netease.mobsecurity.core.provider;

import android.content.Context;

import com.netease.mobsecurity.factory.InfoFactory;

public class InfoProviderImpl implements InfoProvider {
    public Context context;
    public InfoFactory infoFactory;

    public InfoProviderImpl(Context context) {
        this.context = context;
        this.infoFactory = new InfoFactory(context);
    }

    @Override
    public final String getInfo() {
        return this.infoFactory.getInfo();
    }

    @Override
    public final String getInfoByType(int type) {
        // Always passes 1 as the first argument, so callers choose only the type.
        return this.infoFactory.getInfoByType(1, type);
    }

    @Override
    public final String formatValue(double after, double pre, String str) {
        return this.infoFactory.formatValue(after, pre, str);
    }
}
