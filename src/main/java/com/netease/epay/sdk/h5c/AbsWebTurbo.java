package com.netease.epay.sdk.h5c;

import android.content.Context;
import android.webkit.WebResourceResponse;

import androidx.fragment.app.FragmentActivity;

/**
 * Speeds up the H5 container: prepared WebViews, preloaded resources, offline packages.
 */
public abstract class AbsWebTurbo {

    public abstract void init(Context context, WebTurboConfig config);

    public abstract void initOfflinePkg(FragmentActivity activity);

    /**
     * The local copy of a page resource, or null to load it from the network.
     */
    public abstract WebResourceResponse interceptRequest(String path, String extension);

    public abstract void destroy();
}
